package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.main.YyAd;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdHelper {
    private static final String tag = StringDecoder.decode("", "");
    private static Disposable timerDisposable;


    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> lastShowTimes = new HashMap<>();
    private static final Object lock = new Object();

    private static WeakReference<Activity> activityRef;

    private static PagLoadingDialog loadingDialog;

    public interface AdEventListener {
        void onEcpmReady(EcpmBean ecpm);

        void onLoaded(EcpmBean ecpm, boolean showd);

        void onError(String msg);

        void onClick();

        void onDismissed();
    }

    public interface AdLoadListener {
        void onLoaded();

        void onError(String msg);
    }

    public static void scheduleAdReport() {
        KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
        keyValueStore.putBoolean(StringDecoder.decode("", ""), false);
        AdReportBean adReportBean = keyValueStore.getObjectByClass(StringDecoder.decode("", ""), AdReportBean.class);
        if (adReportBean != null) {
            final CountDownTimerSupport countdownTimer2 = new CountDownTimerSupport(60000, 1000);
            countdownTimer2.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Reports once, the first time the app is seen in the background
                    if (YoYoApplication.instance.isBackground()
                            && !KeyValueStore.INSTANCE.getBooleanOr(StringDecoder.decode("", ""), false)) {
                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);
                        long elapsed = 60000L - millisUntilFinished;
                        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + elapsed);
                        AdHelper.uploadAdReportIfEnabled(elapsed / 1000, adReportBean);
                        countdownTimer2.i();
                        countdownTimer2.p();
                        onFinish();
                    }

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
            countdownTimer2.o();
        }
    }

    public static void release() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private static View createInfoView(int type) {
        TextView tv = new TextView(YoYoApplication.instance.getApplicationContext());
        String mark = UserTraceUtils.INSTANCE.getMarkText();
        String code = UserTraceUtils.INSTANCE.getTraceId();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(code)) {
            if (!TextUtils.isEmpty(mark)) {
                sb.append(mark);
            }
            sb.append(code);
        } else {
            sb.append(StringDecoder.decode("", ""));
        }
        tv.setText(sb.toString());
        tv.setTextSize(10);
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        if (type == 3) {
            tv.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            tv.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            tv.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        }
        return tv;
    }

    private static Activity getActivity2() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static YyAd getAd(int type) {
        return getValidAd(type, false, 1800 * 1000);
    }

    private static YyAd getValidAd(int type, boolean remove, long timeout) {
        YyAd ad = null;

        if (lastShowTimes.containsKey(type)) {
            long gap = Math.abs(
                    System.currentTimeMillis() - lastShowTimes.get(type));

            if (gap < timeout) {
                synchronized (lock) {
                    if (remove) {
                        lastShowTimes.remove(type);
                        ad = adCache.remove(type);
                    } else {
                        ad = adCache.get(type);
                    }
                }
                if (ad != null && ad.isValid()) {
                    return ad;
                } else {
                    synchronized (lock) {
                        lastShowTimes.remove(type);
                        adCache.remove(type);
                    }
                }
            } else {
                synchronized (lock) {
                    lastShowTimes.remove(type);
                    adCache.remove(type);
                }
            }
        }
        return null;
    }

}
