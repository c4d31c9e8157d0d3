/*
 * Turns a notice config into RemoteViews, then either asks the launcher to pin the widget of a
 * given style or pushes the views to widgets of that style already placed. showWidget gets the
 * AppWidgetManager on first use and hands the bean to WidgetViewFactory. The factory's callback
 * routes the built views into pinOrUpdateWidget, which maps style 1 to 6 to a provider class. Pin
 * requests are throttled by two counters in KeyValueStore, compared with limits that
 * WidgetConfigScheduler stores from the server config. requestWidgetUpdate only forwards to the
 * scheduler, which later calls back into showWidget.
 */
package com.peltenia.ptphoto.commonfunction.desktopWidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.systanti.fraud.widget.DeskWidgetFiveProvider;
import com.systanti.fraud.widget.DeskWidgetFourProvider;
import com.systanti.fraud.widget.DeskWidgetOneProvider;
import com.systanti.fraud.widget.DeskWidgetSixProvider;
import com.systanti.fraud.widget.DeskWidgetThreeProvider;
import com.systanti.fraud.widget.DeskWidgetTwoProvider;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean;

public class DesktopWidgetController {

    public static String TAG = StringDecoder.decode("", "");
    /**
     * Created from the application context on the first showWidget call; pinOrUpdateWidget is
     * reached only through showWidget's callback, so the field is set by the time it is used.
     */
    public AppWidgetManager mAppWidgetManager;

    /**
     * The holder class delays creating the shared instance until getInstance first touches it; the
     * public constructor still allows separate instances, each with its own manager field.
     */
    private static class InstanceHolder {
        static DesktopWidgetController INSTANCE = new DesktopWidgetController();
    }

    public DesktopWidgetController() {
    }

    public static DesktopWidgetController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Any Throwable raised while building the views is logged and swallowed, so the caller never
     * sees a bad config; exceptions from pinning or updating are caught again inside
     * pinOrUpdateWidget.
     */
    @RequiresApi(api = 26)
    public void showWidget(final DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean bean, final int style, final boolean fromBroadcast) {
        if (mAppWidgetManager == null) {
            mAppWidgetManager = AppWidgetManager.getInstance(YoYoApplication.instance.getApplicationContext());
        }

        try {
            WidgetViewFactory.createViewsForStyle(bean, view ->
                pinOrUpdateWidget(style, fromBroadcast, view));
        } catch (Throwable throwable) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + throwable);
        }
    }

    /**
     * 固定或更新小部件
     */
    private void pinOrUpdateWidget(int style, boolean fromBroadcast, RemoteViews remoteViews) {
        // Each style number 1 to 6 selects its own provider class; any other value leaves
        // componentName null because the switch has no default.
        ComponentName componentName = null;

        switch (style) {
            case 1:
                componentName = new ComponentName(
                    YoYoApplication.instance.getApplicationContext(),
                    DeskWidgetOneProvider.class);
                break;
            case 2:
                componentName = new ComponentName(
                    YoYoApplication.instance.getApplicationContext(),
                    DeskWidgetTwoProvider.class);
                break;
            case 3:
                componentName = new ComponentName(
                    YoYoApplication.instance.getApplicationContext(),
                    DeskWidgetThreeProvider.class);
                break;
            case 4:
                componentName = new ComponentName(
                    YoYoApplication.instance.getApplicationContext(),
                    DeskWidgetFourProvider.class);
                break;
            case 5:
                componentName = new ComponentName(
                    YoYoApplication.instance.getApplicationContext(),
                    DeskWidgetFiveProvider.class);
                break;
            case 6:
                componentName = new ComponentName(
                    YoYoApplication.instance.getApplicationContext(),
                    DeskWidgetSixProvider.class);
                break;
        }

        // Pinning is chosen only for broadcast calls where both counters are below their limits,
        // and each limit defaults to 1 when the scheduler has not stored one. Example: limits 2
        // and 5 with counters 1 and 4 lead to one more pin request, leaving counters at 2 and 5,
        // so the next broadcast call falls through to an update.
        KeyValueStore s = KeyValueStore.INSTANCE;
        int pinRequestCount = s.getIntOr(WidgetConfigScheduler.pinRequestCountKey, 0);
        int updateRequestCount = s.getIntOr(WidgetConfigScheduler.updateRequestCountKey, 0);
        try {
            if (fromBroadcast &&
                    pinRequestCount < s.getIntOr(WidgetConfigScheduler.singleStartMaxNumKey,1) &&
                    updateRequestCount < s.getIntOr(WidgetConfigScheduler.allRequestMaxNumKey,1)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    mAppWidgetManager.requestPinAppWidget(componentName, null, null);  //锁定小部件 必须为8.0及以上
                }

                // Both counters grow even when the SDK check skips the pin request, so the limits
                // count attempts rather than dialogs shown.
                s.putInt( WidgetConfigScheduler.pinRequestCountKey, pinRequestCount + 1);
                s.putInt( WidgetConfigScheduler.updateRequestCountKey, updateRequestCount + 1);

                LogUtils.i(TAG, StringDecoder.decode("", ""));
            } else {
                // Non-broadcast calls, and broadcast calls past either limit, only refresh widgets
                // of this provider that are already placed.
                LogUtils.i(TAG, StringDecoder.decode("", ""));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    mAppWidgetManager.updateAppWidget(componentName, remoteViews);
                }
            }
        } catch (Exception e) {
            // If requestPinAppWidget throws, neither counter is incremented, because the exception
            // lands here before the writes.
            LogUtils.d(TAG, e.toString());
        }
    }

    /**
     * 请求更新通知栏控件
     */
    public void requestWidgetUpdate(Context context, boolean fromBroadcast, int style) {
        // 使用单例调度器处理配置获取和应用逻辑
        WidgetConfigScheduler.getInstance().fetchAndApplyConfig(style, fromBroadcast);
    }

}
