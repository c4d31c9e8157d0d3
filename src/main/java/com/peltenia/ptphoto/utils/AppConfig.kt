package com.peltenia.ptphoto.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore

/**
 * The app's build, channel and consent switches. The code also reaches them as config.AppConfig,
 * config.GlobalConfig, state.AppState, session.UserSession, privacy.PrivacyConfig, utils.ConfigUtil,
 * utils.AdPolicy and app.util.FeatureConfig. This is the default build: no flavour flag is set, it shows ads
 * and belongs to no channel. Consent and login come from the flags the code stores.
 */
object AppConfig {
    private var lastLaunchTime = 0L

    /** The privacy agreement, stored by SplashActivity when the user agrees. */
    @JvmStatic fun isAgreed() = KeyValueStore.getBoolean(StringDecoder.decode("", ""))

    /** The login flag, stored by RequestLoginViewModel when a login succeeds. */
    @JvmStatic fun isLoggedIn() = KeyValueStore.getBoolean(StringDecoder.decode("", ""))

    /** Whether a user is already logged in, so that a binding must answer for that same user. */
    @JvmStatic fun checkVersionResult() = isLoggedIn()

    // Device info, attribution, risk control and analytics run only after the agreement.
    @JvmStatic fun isEnabled() = isAgreed()
    @JvmStatic fun isAllowed() = isAgreed()
    @JvmStatic fun isRequestAllowed() = isAgreed()

    /** A feature switch looked up by the key it is stored under. */
    @JvmStatic fun isEnabled(feature: String) = KeyValueStore.getBoolean(feature)

    @JvmStatic fun isAdAllowed() = true
    @JvmStatic fun isAdDisabled() = !isAdAllowed()
    @JvmStatic fun isSwitchOn() = isAdAllowed()
    @JvmStatic fun isLocationPromptEnabled() = isAdAllowed()

    @JvmStatic fun getChannelType() = 0
    @JvmStatic fun getAppKey(): String = PrefUtils.getAppKey()
    @JvmStatic fun getDeviceKey() = StringDecoder.decode("", "")
    @JvmStatic fun getVersionCode() = AppUtils.getAppVersionCode()
    @JvmStatic fun getScreenWidth() = ScreenUtils.getScreenWidth()
    @JvmStatic fun getScreenHeight() = ScreenUtils.getScreenHeight()
    @JvmStatic fun setLastLaunchTime(time: Long) { lastLaunchTime = time }

    // Flavour switches: off in the default build.
    @JvmStatic fun useTabIcons() = false
    @JvmStatic fun useAlternateColor() = false
    @JvmStatic fun isAltStyle() = false
    @JvmStatic fun isAltIconChannel() = false
    @JvmStatic fun isAltIconFlavor() = false
    @JvmStatic fun isReviewMode() = false
    @JvmStatic fun isSimpleMode() = false
    @JvmStatic fun isWeatherEnabled() = false
    @JvmStatic fun isMonthlyMemberEnabled() = false
    @JvmStatic fun isFeatureA() = false
    @JvmStatic fun isFeatureB() = false
    @JvmStatic fun isFeatureC() = false
    @JvmStatic fun isFeatureD() = false
    @JvmStatic fun isFeatureE() = false
    @JvmStatic fun isFeatureF() = false
    @JvmStatic fun isFeatureG() = false
    @JvmStatic fun isFeatureH() = false
    @JvmStatic fun isFeatureI() = false
    @JvmStatic fun isFeatureJ() = false
    @JvmStatic fun isFeatureL() = false
    @JvmStatic fun isFeatureM() = false
    @JvmStatic fun isFeatureN() = false
    @JvmStatic fun isFeatureO() = false
    @JvmStatic fun isFeatureP() = false
    @JvmStatic fun isFeatureQ() = false
    @JvmStatic fun isFeatureR() = false
    @JvmStatic fun isFeatureS() = false
    @JvmStatic fun isFeatureT() = false
    @JvmStatic fun isFeatureU() = false
    @JvmStatic fun isFeatureV() = false
    @JvmStatic fun isFeatureW() = false
    @JvmStatic fun isFeatureX() = false
    @JvmStatic fun isFeatureY() = false
    @JvmStatic fun isFeatureZ() = false
    @JvmStatic fun isFeatureB0() = false
    @JvmStatic fun isFeatureC0() = false
    @JvmStatic fun isFeatureD0() = false
    @JvmStatic fun isFeatureE0() = false
    @JvmStatic fun isFeatureF0() = false
    @JvmStatic fun isFeatureG0() = false
    @JvmStatic fun isFeatureH0() = false
    @JvmStatic fun isFeatureI0() = false
    @JvmStatic fun isFeatureLowerE() = false
    @JvmStatic fun isFeatureLowerF() = false
    @JvmStatic fun isFeatureLowerG() = false
    @JvmStatic fun isFeatureLowerH() = false
    @JvmStatic fun isFeatureLowerI() = false
    @JvmStatic fun isFeatureLowerJ() = false
    @JvmStatic fun isFeatureLowerM() = false
    @JvmStatic fun isFeatureLowerN() = false
    @JvmStatic fun isFeatureLowerO() = false
    @JvmStatic fun isFeatureLowerP() = false
    @JvmStatic fun isFeatureLowerQ() = false
    @JvmStatic fun isFeatureLowerR() = false
    @JvmStatic fun isFeatureLowerS() = false
    @JvmStatic fun isFeatureLowerT() = false
    @JvmStatic fun isFeatureLowerU() = false
    @JvmStatic fun isFeatureLowerV() = false
    @JvmStatic fun isFeatureLowerW() = false
    @JvmStatic fun isFeatureLowerX() = false
    @JvmStatic fun isFeatureLowerY() = false
}
