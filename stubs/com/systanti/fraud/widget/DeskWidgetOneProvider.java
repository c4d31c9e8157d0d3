// Stand-in for the vendor's desktop widget provider of style One (com.systanti.fraud.widget, not in the tree):
// the app itself lays the widget out (WidgetViewFactory) and pushes it through AppWidgetManager, so the provider
// names the widget to the system (style 1).
package com.systanti.fraud.widget;

public class DeskWidgetOneProvider extends DeskWidgetProvider {
    public DeskWidgetOneProvider() {
        super(1);
    }
}
