// Stand-in for the vendor's desktop widget provider of style Six (com.systanti.fraud.widget, not in the tree):
// the app itself lays the widget out (WidgetViewFactory) and pushes it through AppWidgetManager, so the provider
// names the widget to the system (style 6).
package com.systanti.fraud.widget;

public class DeskWidgetSixProvider extends DeskWidgetProvider {
    public DeskWidgetSixProvider() {
        super(6);
    }
}
