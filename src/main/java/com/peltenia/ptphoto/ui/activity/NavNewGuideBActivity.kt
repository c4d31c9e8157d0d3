/*
 * Runs a three-step guide screen where the user agrees to or refuses each step, and then hands
 * over to MainActivity. The current step and each step's state are read from and written to
 * NavNewGuideViewModel, and showStep redraws the ad, the image or video, the texts and the three
 * state rows from them. Agreeing on step 2 can open the app details settings screen. The
 * pendingPermissionCheck flag then holds the guide until onActivityResult or onResume moves it to
 * step 3, after a one second delay and only while the screen is still resumed. Every call to
 * finish opens MainActivity first, and the back key is swallowed, so the buttons are the way out.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.collection.arrayMapOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.databinding.ActivityNavNewGuideContentBBinding
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.NavNewGuideViewModel
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class NavNewGuideBActivity : BaseActivity1<NavNewGuideViewModel, ActivityNavNewGuideContentBBinding>(),
    WakeSplashActivity {

    companion object {
        @JvmField
        val EXTRA_ROUTE_LINE_TYPE = StringDecoder.decode("", "")
    }

    /**
     * Step being shown, normally 1 to 3; at 3 or above, either button finishes the activity
     * instead of advancing.
     */
    private var currentStep = 0
    /**
     * Set in onResume and cleared in onPause; the delayed coroutines check it so they do nothing
     * if the screen was left during their one second wait.
     */
    private var isResumed = false
    /**
     * True while the settings screen opened by requestLocationPermission is outstanding; it stops
     * the agree click from advancing and lets onResume jump to step 3.
     */
    private var pendingPermissionCheck = false
    /**
     * internal so PermissionRequestCallback can dismiss it once the permission request ends.
     */
    internal var permissionDialog: PermissionDescriptionDialog? = null
    val TAG: String = NavNewGuideBActivity::class.java.simpleName

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        setupListeners()
        restoreStep()
    }

    private fun setupListeners() {
        mViewBind.apply {
            // Both buttons share one handler that branches on the clicked view.
            setOnclickNoRepeat(btnAgree, btnRefuse) {
                when (it) {
                    btnAgree -> {
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to titleForStep(currentStep),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                        // State 2 marks the current step as agreed; updateOptionViews later shows
                        // it with the agree icon and text.
                        mViewModel.updateGuideState(currentStep, 2)

                        // Only agreeing on step 2 can start the permission flow, and only when the
                        // stored flag, which defaults to true, has been set false. The pending
                        // flag is cleared first so a stale value cannot block this step.
                        if (currentStep == 2) {
                            pendingPermissionCheck = false
                            if (KeyValueStore.getBooleanOr(
                                    StringDecoder.decode("", ""), true
                                ).not()
                            ) {
                                requestLocationPermission()
                            }
                        }

                        // From step 3 on, agreeing ends the guide; the overridden finish opens
                        // MainActivity before closing.
                        if (currentStep >= 3) {
                            LogUtils.d(TAG, StringDecoder.decode("", ""))
                            finish()
                            return@setOnclickNoRepeat
                        }

                        // Wait for the result of the settings screen before moving on
                        if (pendingPermissionCheck) {
                            LogUtils.d(TAG, StringDecoder.decode("", ""))
                            return@setOnclickNoRepeat
                        }
                        LogUtils.d(TAG, StringDecoder.decode("", ""))
                        // For example, agreeing on step 1 stores state 2 for step 1, then
                        // advanceStep shows step 2 with state 1.
                        advanceStep()
                    }

                    btnRefuse -> {
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to titleForStep(currentStep),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                        // State 3 marks a refusal. Refusing never requests the permission; it only
                        // advances or, from step 3, finishes.
                        mViewModel.updateGuideState(currentStep, 3)
                        if (currentStep >= 3) {
                            finish()
                            return@setOnclickNoRepeat
                        }
                        advanceStep()
                    }
                }
            }
        }
    }

    /**
     * Moves to the next step, marks it selected (state 1) in the view model and redraws it. Since
     * the buttons finish at step 3 and above before calling this, the usual last move is from 2 to
     * 3.
     */
    private fun advanceStep() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        currentStep++
        mViewModel.updateGuideState(currentStep, 1)
        setStep(currentStep)
        if (currentStep > 3) {
            setStep(3)
        }
    }

    private fun setupVideo() {
        // The video uri is built from the package name placed between two decoded parts.
        val uri = Uri.parse(StringDecoder.decode("", "") + packageName + StringDecoder.decode("", ""))
        mViewBind.videoView.setVideoURI(uri)
        mViewBind.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            mViewBind.videoView.start()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and only the log entry remains.
        mViewBind.videoView.setOnErrorListener { _, what, extra ->
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + what + StringDecoder.decode("", "") + extra)
            true
        }
    }

    // State per guide item: 0 unselected, 1 selected, 2 agreed, otherwise refused
    private fun updateOptionViews() {
        // Guide entries at indices 0, 1 and 2 drive rows 1, 2 and 3; any further entries match no
        // branch and are ignored. States 0 and 1 share the same text and differ only in the icon.
        mViewModel.loadGuides().forEachIndexed { index, item ->
            when (index) {
                0 -> when (item.state) {
                    0, 1 -> {
                        mViewBind.tvStepState1.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState1.setImageResource(
                            if (item.state == 1)
                                R.drawable.ic_nav_new_guide_select
                            else
                                R.drawable.ic_nav_new_guide_unselect
                        )
                    }

                    2 -> {
                        mViewBind.tvStepState1.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState1.setImageResource(R.drawable.ic_nav_new_guide_argee)
                    }

                    else -> {
                        mViewBind.tvStepState1.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState1.setImageResource(R.drawable.ic_nav_new_guide_refuse)
                    }
                }

                1 -> when (item.state) {
                    0, 1 -> {
                        mViewBind.tvStepState2.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState2.setImageResource(
                            if (item.state == 1)
                                R.drawable.ic_nav_new_guide_select
                            else
                                R.drawable.ic_nav_new_guide_unselect
                        )
                    }

                    2 -> {
                        mViewBind.tvStepState2.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState2.setImageResource(R.drawable.ic_nav_new_guide_argee)
                    }

                    else -> {
                        mViewBind.tvStepState2.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState2.setImageResource(R.drawable.ic_nav_new_guide_refuse)
                    }
                }

                2 -> when (item.state) {
                    0, 1 -> {
                        mViewBind.tvStepState3.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState3.setImageResource(
                            if (item.state == 1)
                                R.drawable.ic_nav_new_guide_select
                            else
                                R.drawable.ic_nav_new_guide_unselect
                        )
                    }

                    2 -> {
                        mViewBind.tvStepState3.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState3.setImageResource(R.drawable.ic_nav_new_guide_argee)
                    }

                    else -> {
                        mViewBind.tvStepState3.text = StringDecoder.decode("", "")
                        mViewBind.ivStepState3.setImageResource(R.drawable.ic_nav_new_guide_refuse)
                    }
                }
            }
        }
    }

    /**
     * Keeps currentStep and the screen in step; each redraw of a new step goes through here.
     */
    private fun setStep(step: Int) {
        currentStep = step
        showStep(step)
    }

    /**
     * Ad code passed to AdHelper.showAd: 307 for steps 1 to 3, 0 for anything else.
     */
    private fun getStepCode(step: Int) = when (step) {
        1, 2, 3 -> 307
        else -> 0
    }

    /**
     * Step name sent with the analytics events; steps outside 1 to 3 get an empty title.
     */
    private fun titleForStep(step: Int): String = when (step) {
        1 -> StringDecoder.decode("", "")
        2 -> StringDecoder.decode("", "")
        3 -> StringDecoder.decode("", "")
        else -> ""
    }

    /**
     * Resumes from the step stored in the view model, capped at 3; for example, a stored 5 shows
     * step 3.
     */
    private fun restoreStep() {
        setStep(mViewModel.getCurrentGuideStep())
        if (currentStep > 3) {
            setStep(3)
        }
    }

    private fun requestLocationPermission() {
        // Does nothing when both permissions are already granted.
        if (XXPermissions.isGranted(this, arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }
        // This flag is written true at the end of this method, so from the second call on, the
        // tips dialog is shown instead of the settings screen.
        if (KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            LocationPermissionTipsDialog(this) {
                // Choice 1 shows the description dialog and asks for both permissions;
                // PermissionRequestCallback dismisses the dialog on either outcome. Any other
                // choice only shows a toast and tracks the refusal.
                if (it == 1) {
                    permissionDialog = PermissionDescriptionDialog(this, arrayListOf(1))
                    permissionDialog?.show()
                    XXPermissions.with(this)
                        .permission(arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                        .request(PermissionRequestCallback(this))

                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )

                } else {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }.show()
            // Tracked each time the tips dialog is shown, before the user picks an option.
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
            )
            // Returning here leaves pendingPermissionCheck false, so the agree click advances
            // right away.
            return
        }
        // First request: open the settings screen, the result arrives in onActivityResult
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
        AppUtils.launchAppDetailsSettings(this, 1001)
        // Set after launching so the agree handler, which checks this flag next, returns without
        // advancing.
        pendingPermissionCheck = true
    }

    private fun pauseVideo() {
        if (mViewBind.videoView.isPlaying) {
            mViewBind.videoView.pause()
        }
    }

    private fun navigateToMain() {
        // The route extra is read only when the source extra equals 1. For example, source 2 leads
        // to MainActivity.launch(this, 2, 0).
        val source = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val route = if (source > 0 && source == 1) {
            intent?.getIntExtra(StringDecoder.decode("", ""), 0) ?: 0
        } else {
            0
        }
        MainActivity.launch(this, source, route)
    }

    override fun createObserver() {

    }

    // The guide cannot be left with the back key
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    private fun showStep(step: Int) {
        // The delayed coroutines may call setStep late, so nothing is drawn once the activity is
        // closing.
        if (isDestroyed || isFinishing) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }
        LogUtils.d(TAG, StringDecoder.decode("", "") + step)
        AdHelper.showAd(this, getStepCode(step), null)

        // When the app type resource is 2, step 2 shows the looping video instead of the
        // background image; every other case shows the image and pauses the video.
        if (YoYoApplication.instance().resources.getInteger(R.integer.common_app_type) == 2 && step == 2) {
            mViewBind.layoutGuideImage.visibility = View.GONE
            mViewBind.layoutGuideVideo.visibility = View.VISIBLE
            setupVideo()
        } else {
            mViewBind.layoutGuideImage.visibility = View.VISIBLE
            mViewBind.ivGuideImage.setImageResource(mViewModel.getGuideBackground(step))
            mViewBind.layoutGuideVideo.visibility = View.GONE
            pauseVideo()
        }
        mViewBind.apply {
            tvGuideContent.text = mViewModel.getGuideDescription(step)
            tvStepTitle1.text = mViewModel.getGuideTitle(1)
            tvStepTitle2.text = mViewModel.getGuideTitle(2)
            tvStepTitle3.text = mViewModel.getGuideTitle(3)
            updateOptionViews()
            // Tracks each step display with the step's title.
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to titleForStep(step))
            )
        }
    }

    /**
     * Each finish, including those from both buttons, starts MainActivity first, so the guide
     * always hands over to it.
     */
    override fun finish() {
        navigateToMain()
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // Reloads the video on return, since onPause paused it.
        if (YoYoApplication.instance().resources.getInteger(R.integer.common_app_type) == 2 && currentStep == 2) {
            setupVideo()
        }
        isResumed = true
        // After one second, if still resumed and the settings flow is pending, marks step 3
        // selected and jumps to it. The IO context only hosts the delay.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                if (!isResumed) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                    return@launch
                }
                if (pendingPermissionCheck) {
                    pendingPermissionCheck = false
                    mViewModel.updateGuideState(3, 1)
                    setStep(3)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, StringDecoder.decode("", "") + e.message)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // The video is paused before leaving, so onResume must load it again.
        pauseVideo()
        mViewBind.videoView.pause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 matches the launch in requestLocationPermission. Unlike onResume, this
        // path moves to step 3 without checking the pending flag. If this coroutine runs first, it
        // clears the flag, so the one started in onResume does not repeat the jump.
        if (requestCode == 1001) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        delay(1000)
                    }
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                    if (!isResumed) {
                        LogUtils.d(TAG, StringDecoder.decode("", ""))
                        return@launch
                    }
                    pendingPermissionCheck = false
                    mViewModel.updateGuideState(3, 1)
                    setStep(3)
                } catch (e: Exception) {
                    LogUtils.e(TAG, StringDecoder.decode("", "") + e.message)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the delayed coroutines so they cannot reach the view model or views after
        // destruction.
        lifecycleScope.coroutineContext.cancel()
    }
}
