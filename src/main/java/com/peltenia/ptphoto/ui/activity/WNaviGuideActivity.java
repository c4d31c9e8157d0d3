/*
 * Hosts a walking-navigation guidance screen driven by the Baidu map SDK's WalkNavigateHelper
 * singleton. onCreate sets display options, embeds the helper's view, registers status and speech
 * callbacks, starts guidance, and then attaches a route-guidance listener whose callbacks mostly
 * log their arguments under one shared tag. The activity's pause, resume and destroy callbacks
 * forward to that same helper instance, and a granted camera-permission result makes the helper
 * start its camera and map view.
 */
package com.peltenia.ptphoto.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.model.IWRouteIconInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.mapapi.walknavi.model.WalkSimpleMapInfo;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;
import com.peltenia.ptphoto.StringDecoder;

public class WNaviGuideActivity extends Activity {

    /**
     * Set once in onCreate; the lifecycle methods below dereference it and so rely on onCreate
     * having run first.
     */
    private WalkNavigateHelper naviHelper;
    private boolean naviStarted = false;
    /**
     * Shared log tag; the anonymous listeners inside onCreate reach it through getLogTag.
     */
    private static final String TAG = WNaviGuideActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取诱导导航实例
        naviHelper = WalkNavigateHelper.getInstance();
        // 设置诱导界面参数
        WalkNaviDisplayOption displayOption = new WalkNaviDisplayOption()
                //显示AR转向图
                .showImageToAr(true)
                .showCalorieLayoutEnable(true)
                .showLocationImage(true);
        // Applied before naviHelper.onCreate below, so the options are in place when the helper
        // builds its view and starts guidance.
        naviHelper.setWalkNaviDisplayOption(displayOption);
        // 开启诱导导航
        try {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setLayoutParams(layoutParams);
            // The helper supplies its own guidance view; it is wrapped in a full-size FrameLayout
            // and set as the content only when non-null, otherwise this code sets no content view.
            View view = naviHelper.onCreate(this);
            if (view != null) {
                frameLayout.addView(view);
                setContentView(frameLayout);
            }
        } catch (Exception e) {
            // A failure while building the view is only printed; onCreate still goes on to
            // register the listeners and start guidance.
            e.printStackTrace();
        }

        // 导航状态监听回调
        naviHelper.setWalkNaviStatusListener(new IWNaviStatusListener() {

            @Override
            public void onNaviExit() {
                Log.d(getLogTag(), StringDecoder.decode("", ""));
            }

            @Override
            public void onWalkNaviModeChange(int mode, WalkNaviModeSwitchListener listener) {
                Log.d(getLogTag(), StringDecoder.decode("", "") + mode);
                // The mode change is handed back to the helper together with this activity and the
                // SDK's listener, so the helper performs the switch itself.
                naviHelper.switchWalkNaviMode(WNaviGuideActivity.this, mode, listener);
            }
        });

        // TTs播报回调
        naviHelper.setTTsPlayer(new IWTTSPlayer() {
            @Override
            public int playTTSText(String s, boolean b) {
                Log.d(getLogTag(), StringDecoder.decode("", "") + s);
                // Speech text is only logged here; returning 0 is the entire response given to the
                // SDK.
                return 0;
            }
        });


        // 开始诱导
        boolean isSuccess = naviHelper.startWalkNavi(this);
        // 设置诱导过程事件回调
        Log.e(TAG, StringDecoder.decode("", "") + isSuccess);
        // Registered after startWalkNavi, whose result above is only logged, so guidance callbacks
        // are attached whether or not the start reported success.
        naviHelper.setRouteGuidanceListener(this, new IWRouteGuidanceListener() {
            @Override
            public void onRouteGuideIconUpdate(Drawable drawable) {
                // 诱导面板路标图标回调
                Log.d(getLogTag(), StringDecoder.decode("", "") + drawable);
            }

            @Override
            public void onRouteGuideKind(RouteGuideKind routeGuideKind) {
                // 诱导信息回调
                Log.d(getLogTag(), StringDecoder.decode("", "") + routeGuideKind);
            }

            @Override
            public void onRoadGuideTextUpdate(CharSequence charSequence, CharSequence charSequence1) {
                // 道路诱导文字回调
                Log.d(getLogTag(), StringDecoder.decode("", "") + charSequence
                        + StringDecoder.decode("", "") + charSequence1);
            }

            @Override
            public void onRemainDistanceUpdate(CharSequence charSequence) {
                // 剩余距离回调
                Log.d(getLogTag(), StringDecoder.decode("", "") + charSequence);
            }

            @Override
            public void onRemainTimeUpdate(CharSequence charSequence) {
                // 剩余时间回调
                Log.d(getLogTag(), StringDecoder.decode("", "") + charSequence);
            }

            @Override
            public void onGpsStatusChange(CharSequence charSequence, Drawable drawable) {
                // GPS状态发现变化
                Log.d(getLogTag(), StringDecoder.decode("", "") + charSequence);
            }

            @Override
            public void onRouteFarAway(CharSequence charSequence, Drawable drawable) {
                // 偏航通知
                Log.d(getLogTag(), StringDecoder.decode("", "") + charSequence);
            }

            @Override
            public void onRoutePlanYawing(CharSequence charSequence, Drawable drawable) {
                // 新算路通知
                Log.d(getLogTag(), StringDecoder.decode("", "") + charSequence);
            }

            @Override
            public void onReRouteComplete() {
                // 新算路完成回调
            }

            @Override
            public void onArriveDest() {
                // 到达终点通知
            }

            @Override
            public void onVibrate() {
                // 震动回调
            }

            @Override
            public void onNaviLocationUpdate() {
                // 诱导中位置更新回调
            }

            @Override
            public void onIndoorEnd(Message message) {
                // 室内诱导结束回调
            }

            @Override
            public void onFinalEnd(Message message) {
                //诱导中，到达最终终点回调
            }

            @Override
            public void onSimpleMapInfoUpdate(WalkSimpleMapInfo walkSimpleMapInfo) {
                // 简易地图信息更新回调
            }

            @Override
            public void onRouteGuideIconInfoUpdate(IWRouteIconInfo iconInfo) {
                // 诱导面板箭头图标更新回调
                if (iconInfo != null) {
                    // Appends both the drawable, through String.valueOf, and the icon name; the
                    // null check above skips logging when the SDK passes no info.
                    Log.d(getLogTag(), StringDecoder.decode("", "")
                            + String.valueOf(iconInfo.getIconDrawable()) + StringDecoder.decode("", "")
                            + iconInfo.getIconName());
                }
            }

            // These int overloads sit beside the CharSequence versions above; the numeric forms do
            // nothing here.
            @Override
            public void onRemainDistanceUpdate(int remainDistance) {
                //剩余距离回调
            }

            @Override
            public void onRemainTimeUpdate(int remainTime) {
                //剩余时间回调
            }

        });

    }

    /**
     * Static accessor for TAG, used by the anonymous listener classes created in onCreate.
     */
    static String getLogTag() {
        return TAG;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the helper when the activity is destroyed; onPause and onResume below likewise
        // mirror the activity lifecycle onto the helper.
        naviHelper.quit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviHelper.resume();
    }

    /**
     * Only request code 3001 is acted on; any other code reaches just the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AR相机权限请求码
        if (requestCode == 3001) {
            // Both branches need a non-empty grantResults, so an empty array, as from a cancelled
            // request, does nothing, and only the first result is checked; denied shows a short
            // toast, granted starts the camera and map view.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(WNaviGuideActivity.this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                naviHelper.startCameraAndSetMapView(this);
            }
        }
    }
}
