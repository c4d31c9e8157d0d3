// Stand-in for the vendor's desktop widget provider of style Four (com.systanti.fraud.widget, not in the tree):
// the app itself lays the widget out (WidgetViewFactory) and pushes it through AppWidgetManager, so the provider
// names the widget to the system (style 4).
package com.systanti.fraud.widget;

public class DeskWidgetFourProvider extends DeskWidgetProvider {
    public DeskWidgetFourProvider() {
        super(4);
    }
}
