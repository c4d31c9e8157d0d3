// Stand-in base of the vendor's desktop widget providers (com.systanti.fraud.widget, not in the tree): the app itself
// lays a widget out (WidgetViewFactory) and pushes it through AppWidgetManager; when the system asks a provider for
// an update, it has the app lay its style out again.
package com.systanti.fraud.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.peltenia.ptphoto.commonfunction.desktopWidget.DesktopWidgetController;

abstract class DeskWidgetProvider extends AppWidgetProvider {
    private final int style;

    DeskWidgetProvider(int style) {
        this.style = style;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        DesktopWidgetController.getInstance().requestWidgetUpdate(context, true, style);
    }
}
