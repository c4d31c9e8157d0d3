/*
 * Fetches the desk-widget config, saves its template limits and switches to KeyValueStore, then
 * acts by style code. Code -9 seeds a per-notice send-count list. Code 0 refreshes each style
 * flagged as shown. Code -1 pins at most one notice under interval and count limits. Any other
 * value updates only that style. One CountDownTimer drives the loop: it saves its remaining time
 * on each tick so a later start can resume, and when it finishes it fetches again with style 0.
 * That fetch restarts the timer whenever the loop time is non-zero.
 */
package com.peltenia.ptphoto.commonfunction.desktopWidget;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetStatusBean;
import com.peltenia.ptphoto.commonfunction.notification.NotificationTimeUtil;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理控件配置获取与倒计时的单例调度器
 */
public class WidgetConfigScheduler {

    public WidgetConfigScheduler() {}

    private static class InstanceHolder {
        private static WidgetConfigScheduler INSTANCE = new WidgetConfigScheduler();
    }

    public static WidgetConfigScheduler getInstance() { return InstanceHolder.INSTANCE; }

    /**
     * Null means no countdown is running; startCountdown builds a timer only while this is null
     * and cancelCountdown resets it, so this instance never references more than one timer.
     */
    private CountDownTimer timer;

    public static final String prefKeyA = StringDecoder.decode("", "");
    public static final String prefKeyB = StringDecoder.decode("", "");
    public static final String prefKeyC = StringDecoder.decode("", "");
    public static final String prefKeyD = StringDecoder.decode("", "");
    public static final String prefKeyE = StringDecoder.decode("", "");
    public static final String prefKeyF = StringDecoder.decode("", "");

    /**
     * KeyValueStore keys. The fetched template values are written under the first group;
     * DesktopWidgetController reads singleStartMaxNumKey and allRequestMaxNumKey as its pin
     * limits.
     */
    public static String loopMonitorTimeKey = StringDecoder.decode("", "");
    public static String answerXTriggerKey = StringDecoder.decode("", "");
    public static String extractSuccessPopCloseKey = StringDecoder.decode("", "");
    public static String shortVideoStaySecondsKey = StringDecoder.decode("", "");
    public static String startupAppTimeKey = StringDecoder.decode("", "");
    public static String singleStartMaxNumKey = StringDecoder.decode("", "");
    public static String extractAuditPopCloseKey = StringDecoder.decode("", "");
    public static String tab4ToTab1SwitchKey = StringDecoder.decode("", "");
    public static String tab4ToTab2SwitchKey = StringDecoder.decode("", "");
    public static String tab4ToTab3SwitchKey = StringDecoder.decode("", "");
    public static String allRequestMaxNumKey = StringDecoder.decode("", "");
    public static String extractFailurePopCloseKey = StringDecoder.decode("", "");
    public static String intervalMinutesKey = StringDecoder.decode("", "");
    public static String countdownMillisKey = StringDecoder.decode("", "");
    public static String monitorStateKey = StringDecoder.decode("", "");
    public static String lastSendTimeKey = StringDecoder.decode("", "");
    /**
     * Counters owned by DesktopWidgetController, which increments both on each pin attempt.
     */
    public static String pinRequestCountKey = StringDecoder.decode("", "");
    public static String updateRequestCountKey =StringDecoder.decode("", "");
    /**
     * Holds a JSON array of DeskWidgetStatusBean, one per config entry in server order. The -9
     * branch writes it; the -1 branch reads and rewrites it.
     */
    public static String statusListKey =StringDecoder.decode("", "");
    private final String pendingKeyLocal = StringDecoder.decode("", "");

    private long pollIntervalMillis = 1000L;
    private long intervalMillis = 1000L * 60L;
    /**
     * Duration of the most recently built timer, recomputed on each startCountdown.
     */
    private int countdownMillis = 0;

    private Gson gson = new Gson();

    /**
     * 获取配置并决定是否启动倒计时（单次）
     */
    public void fetchAndApplyConfig(final int style, final boolean fromBroadcast) {
        new RequestConfigViewModel().getDeskWidgetConfig(new RequestConfigViewModel.DeskWidgetConfigListener() {
            @RequiresApi(api = 26)
            @Override
            public void onSuccess(@Nullable DeskWidgetConfigBean result) {
                // A null result or a failed request saves nothing and shows nothing.
                if (result != null) {
                    LogUtils.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                    // Every template limit and switch is written before any branch runs, so the
                    // controller's pin limits always reflect the latest fetch.
                    KeyValueStore s = KeyValueStore.INSTANCE;
                    s.putInt(loopMonitorTimeKey,result.getDesktopPendantTemplateVO().getLoopMonitorTime());
                    s.putInt(answerXTriggerKey,result.getDesktopPendantTemplateVO().getAnswerXTrigger());
                    s.putInt(shortVideoStaySecondsKey,result.getDesktopPendantTemplateVO().getShortVideoPageStayXSeconds());
                    s.putInt(singleStartMaxNumKey,result.getDesktopPendantTemplateVO().getSingleStartRequestAddMaxNum());
                    s.putInt(extractAuditPopCloseKey,result.getDesktopPendantTemplateVO().getExtractAuditPopCloseSwitch());
                    s.putInt(allRequestMaxNumKey,result.getDesktopPendantTemplateVO().getAllRequestAddMaxNum());
                    s.putInt(extractSuccessPopCloseKey,result.getDesktopPendantTemplateVO().getExtractSuccessPopCloseSwitch());
                    s.putInt(extractFailurePopCloseKey,result.getDesktopPendantTemplateVO().getExtractFailurePopCloseSwitch());
                    s.putInt(tab4ToTab1SwitchKey,result.getDesktopPendantTemplateVO().getTab4ToTab1Switch());
                    s.putInt(tab4ToTab2SwitchKey,result.getDesktopPendantTemplateVO().getTab4ToTab2Switch());
                    s.putInt(tab4ToTab3SwitchKey,result.getDesktopPendantTemplateVO().getTab4ToTab3Switch());
                    s.putInt(startupAppTimeKey,result.getDesktopPendantTemplateVO().getStartupAppTime());

                    // The loop time doubles as the timer length in minutes: startCountdown
                    // multiplies it by 60000, so a value of 5 gives a 300000 ms countdown once no
                    // remainder is saved.
                    setIntervalMinutes(result.getDesktopPendantTemplateVO().getLoopMonitorTime());
                    if (style == -9) {//初始化数据
                        // Resumes the loop on initialisation only if monitoring was switched on
                        // earlier, no timer is already running and the loop time is non-zero.
                        if (s.getIntOr(monitorStateKey,0) > 0 && timer == null && result.getDesktopPendantTemplateVO().getLoopMonitorTime() != 0) {
                            restartTimer();
                        }
                        // Rebuilds the status list with every send count at zero, keyed by config
                        // id; this resets the per-notice limit that the -1 branch checks.
                        List<DeskWidgetStatusBean> ststusList = new ArrayList<>();

                        for (int i = 0; i < result.getDesktopPendantConfigVOList().size(); i++) {
                            DeskWidgetStatusBean  statusBean = new DeskWidgetStatusBean();
                            statusBean.setId(result.getDesktopPendantConfigVOList().get(i).getId());
                            statusBean.setReminderMinInterval(result.getDesktopPendantConfigVOList().get(i).getReminderMinInterval());
                            statusBean.setCurrentSendNumber(0);
                            ststusList.add(statusBean);
                        }
                        s.putString(statusListKey,  gson.toJson(ststusList));
                    } else if (style == 0) {//动态轮循监控
                        for (int i = 0; i < result.getDesktopPendantConfigVOList().size(); i++) {
                            // A style counts as shown when its per-style boolean flag is true;
                            // only those styles are refreshed, each with its own config entry and
                            // the caller's fromBroadcast value.
                            boolean showMode =s.getBoolean(StringDecoder.decode("", "") + result.getDesktopPendantConfigVOList().get(i).getNotificationBarStyle());
                            if (showMode) {
                                DesktopWidgetController.getInstance().showWidget(result.getDesktopPendantConfigVOList().get(i), result.getDesktopPendantConfigVOList().get(i).getNotificationBarStyle(), fromBroadcast);
                            }
                        }
                        // Rearming here keeps the loop alive: onFinish calls back with style 0, so
                        // each refresh schedules the next one.
                        if (result.getDesktopPendantTemplateVO().getLoopMonitorTime() != 0) {
                            restartTimer();
                        }
                    } else if (style == -1) {//动态轮循请求
                        // The stored list is matched to the config list by position, so it must
                        // have been seeded by the -9 branch from a config list in the same order.
                        List<DeskWidgetStatusBean> ststusList = gson.fromJson(s.getString(statusListKey), new TypeToken<List<DeskWidgetStatusBean>>() {}.getType());
                        // Computed once from the saved last send time and the template's minimum
                        // gap; the same result gates every entry in the loop below.
                        boolean isAcquiesce=  NotificationTimeUtil.isWithinInterval(getLastSendTime(), result.getDesktopPendantTemplateVO().getRequestAddMinInterval());
                        for (int i = 0; i < result.getDesktopPendantConfigVOList().size(); i++) {
                            int noticeStyle = result.getDesktopPendantConfigVOList().get(i).getNotificationBarStyle();
                            int currentSendNumber = ststusList.get(i).getCurrentSendNumber();
                            boolean hasBeenAtdisplayed =s.getBoolean(StringDecoder.decode("", "") + noticeStyle);
                            // The first entry that is not shown yet, whose send count is below its
                            // own limit, and that passes the interval gate is taken; the break
                            // limits each call to one. Example: limit 2, counts [2,1], neither
                            // shown: entry 0 is skipped, entry 1 rises to 2 and is shown.
                            if (!hasBeenAtdisplayed && currentSendNumber < result.getDesktopPendantConfigVOList().get(i).getSingleStartRequestAddMaxNum() && isAcquiesce) {
                                // The send time and the new count are saved before showWidget
                                // runs, and fromBroadcast is forced to true so the controller
                                // takes its pin path whenever its own counters allow.
                                setLastSendTime(System.currentTimeMillis());
                                ststusList.get(i).setCurrentSendNumber(currentSendNumber+1);
                                s.putString( statusListKey, gson.toJson(ststusList));
                                DesktopWidgetController.getInstance().showWidget(result.getDesktopPendantConfigVOList().get(i), noticeStyle, true);
                                break;
                            }
                        }
                    } else {//指定样式只操作该控件
                        // Only the first config entry with the requested style is shown, and the
                        // loop restarts only when such an entry exists and the loop time is
                        // non-zero.
                        for (int i = 0; i < result.getDesktopPendantConfigVOList().size(); i++) {
                            int noticeStyle = result.getDesktopPendantConfigVOList().get(i).getNotificationBarStyle();
                            if (noticeStyle == style) {
                                DesktopWidgetController.getInstance().showWidget(result.getDesktopPendantConfigVOList().get(i), style, fromBroadcast);
                                if (result.getDesktopPendantTemplateVO().getLoopMonitorTime() != 0) {
                                    restartTimer();
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(@Nullable String errorMsg) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorMsg);
            }
        });
    }

    /**
     * Each getter reads KeyValueStore on every call. getCountdownMillis narrows the stored long to
     * int, and getIntervalMinutes returns 5 when nothing has been saved.
     */
    public long getLastSendTime() { return KeyValueStore.INSTANCE.getLongOr(lastSendTimeKey,0); }
    public int getCountdownMillis() { return (int) KeyValueStore.INSTANCE.getLongOr(countdownMillisKey,0); }
    public int getIntervalMinutes() { return KeyValueStore.INSTANCE.getIntOr(intervalMinutesKey,5); }

    public void setLastSendTime(long time) { KeyValueStore.INSTANCE.putLong(lastSendTimeKey,time); }
    public void setCountdownMillis(long countdown) { KeyValueStore.INSTANCE.putLong(countdownMillisKey,countdown); }
    public void setIntervalMinutes(int interval) {   KeyValueStore  .INSTANCE.putInt(intervalMinutesKey,interval); }

    /**
     * Cancelling first clears timer, which startCountdown needs to be null; calling startCountdown
     * alone while a timer runs does nothing.
     */
    public void restartTimer() {
        cancelCountdown();
        startCountdown();
    }
    /**
     * 启动倒计时（单次）。保存的剩余时间不足5秒时，取设定的定时时长作为计时器时长；否则取剩余时间作为计时器时长。
     */
    public void startCountdown() {
        if (timer == null) {

            if (getCountdownMillis() < 5000) {

                // Math.max keeps the duration at least 1 ms when the interval is zero or negative,
                // or when the product overflows. Example: interval 3 gives 180000 ms, while a
                // saved remainder of 42000 resumes with 42000.
                countdownMillis = getIntervalMinutes()*60*1000;
                countdownMillis = Math.max(countdownMillis, 1);
            } else {
                countdownMillis = getCountdownMillis();
            }

            // Ticks every 10 s, and each tick saves the remaining time so that a later
            // startCountdown resumes from it instead of the full interval.
            timer = new CountDownTimer(countdownMillis, 10000) {
                @Override
                public void onFinish() {

                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                    // Zeroing the saved remainder makes the next start use the full interval. The
                    // timer field is still set at this point, so the style 0 fetch restarts it
                    // through restartTimer, which clears the field first.
                    setCountdownMillis(0);

                    fetchAndApplyConfig(0, false);

                }

                @Override
                public void onTick(long millisUntilFinished) {

                    setCountdownMillis(millisUntilFinished);

                    LogUtils.i(StringDecoder.decode("", ""),
                        millisUntilFinished + StringDecoder.decode("", ""));
                }

            }.start();
        }
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // The null check makes repeated cancels do nothing; clearing the field lets the next
        // startCountdown build a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
