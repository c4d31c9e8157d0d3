package com.peltenia.ptphoto.commonfunction.desktopWidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.ui.activity.SplashActivity
import com.systanti.fraud.widget.DeskWidgetTwoProvider
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/** Robolectric's AppWidgetManager drops updates sent to a whole provider; a home screen hands them to its widgets. */
@Implements(AppWidgetManager::class)
class HomeScreenWidgets : ShadowAppWidgetManager() {
    /**
     * Forwards the views to every widget id currently placed for the provider, so one call updates
     * all of them.
     */
    @Implementation
    fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeScreenWidgets::class])
class DesktopWidgetTest {
    @Test
    fun aPlacedWidgetShowsTheServedEntryAndItsTapOpensTheApp() {
        BackendServer.shared()
        val app = YoYoApplication.instance
        Utils.init(app)
        MmkvInitializer.initMmkv(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(DeskWidgetTwoProvider::class.java, R.layout.custom_desk_widget_layout_type_two)
        // ifEmpty turns an empty title into null, so await keeps running the looper until the
        // served text has been set.
        val title = await { widgets.getViewFor(id).findViewById<TextView>(R.id.title_one).text.toString().ifEmpty { null } }
        assertEquals("Bus 1 arrives in 3 min", title)
        widgets.getViewFor(id).findViewById<View>(R.id.notification_layout).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSecondLineWithoutItsOwnColourIsShown() {
        val app = YoYoApplication.instance
        // Only the first entry has a textColor; textColor2 is absent, and the second title must
        // still be shown.
        val line = """{"textContent1": "Bus 1", "textContent2": "Bus 2 in 5 min", "textColor1": "#333333",
            "keyWord1": "", "keyWord2": "", "xDefinitionNumBer1": "", "xDefinitionNumBer2": ""}"""
        val config = Gson().fromJson("""{"notificationBarStyle": 5, "desktopPendantConfigRelationVOList": [$line]}""",
            DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean::class.java)
        // The lambda passed is empty; apply inflates the RemoteViews into a real view tree so the
        // text can be read.
        val views = WidgetViewFactory.createViewsForStyle(config) {}.apply(app, FrameLayout(app))
        assertEquals("Bus 2 in 5 min", views.findViewById<TextView>(R.id.title_two).text.toString())
    }
}
