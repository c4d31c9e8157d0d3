// Stand-in for the vendor's desktop widget provider of style Two (com.systanti.fraud.widget, not in the tree):
// the app itself lays the widget out (WidgetViewFactory) and pushes it through AppWidgetManager, so the provider
// names the widget to the system (style 2).
package com.systanti.fraud.widget;

public class DeskWidgetTwoProvider extends DeskWidgetProvider {
    public DeskWidgetTwoProvider() {
        super(2);
    }
}
