// Stand-in for the vendor's desktop widget provider of style Two (com.systanti.fraud.widget, not in the tree):
// the app itself lays the widget out (WidgetViewFactory) and pushes it through AppWidgetManager, so the provider
// only names the widget to the system.
package com.systanti.fraud.widget;

import android.appwidget.AppWidgetProvider;

public class DeskWidgetTwoProvider extends AppWidgetProvider {
}
