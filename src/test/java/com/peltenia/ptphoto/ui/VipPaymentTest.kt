package com.peltenia.ptphoto.ui

import android.content.res.Resources
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import backend.BackendServer
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.ui.activity.TryOpenVipActivity
import com.peltenia.ptphoto.ui.activity.TipLogOffActivity
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.ui.fragment.me.ComplaintFragment
import com.peltenia.ptphoto.ui.fragment.setting.AccountLogOffFragment
import com.peltenia.ptphoto.ui.fragment.setting.PersonalRecommendFragment
import com.peltenia.ptphoto.ui.widget.dialog.AccountLogOffDialog
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.ui.widget.dialog.UserLoginOutDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginDialog
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.security.Permission

/** Billing answers unpaid; its own class, apart from the other screens' state. */
@RunWith(RobolectricTestRunner::class)
class VipPaymentTest {
    private val backend = BackendServer.shared()

    @org.junit.Before
    fun init() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        com.peltenia.ptphoto.app.util.MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
    }

    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what())
    }

    private fun visitorLogin() {
        val users = backend.users.size
        RequestLoginViewModel().visitorLogin(null)
        waitUntil { backend.users.size == users + 1 && KeyValueStore.getBoolean(StringDecoder.decode("", "")) }
    }

    @Test
    fun vipPaymentAnswersUnpaidAndAMemberIsNotChargedAgain() {
        visitorLogin()
        val controller = Robolectric.buildActivity(TryOpenVipActivity::class.java).setup()
        val pays = backend.reportCount("tradeAppPay")
        controller.get().mViewBind.btnOpenVip.performClick()
        waitUntil { backend.reportCount("tradeAppPay") == pays + 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog() is OpenVipSuccessDialog)
        assertTrue(backend.users.values.none { it.has("memberType") })

        backend.users.values.forEach { it.addProperty("memberType", 1) }
        appViewModel().userLoginInfo.value = UserLoginInfo()
        waitUntil { controller.get().isFinishing }
    }
}
