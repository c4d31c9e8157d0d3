/*
 * Posts and cancels the app's notifications through one lazily created NotificationManager held by
 * a holder-class singleton. fetchResidentConfig asks RequestConfigViewModel for the ongoing-notice
 * configuration, and when its first entry allows display, showResidentNotification cancels and
 * re-posts a non-clearable notification under the fixed id 874456. That method remembers the
 * configuration so refreshOngoing can post it again later. showNotice posts a one-off notification
 * keyed by the bean's notification id whose tap opens HandleNotificationClickActivity. Failures in
 * posting or cancelling are logged rather than thrown.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean;
import com.peltenia.ptphoto.utils.HighlightSpans;
import com.peltenia.ptphoto.utils.AnalyticsUtil;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.HashMap;
import java.util.regex.Pattern;

public class NotificationNewUtils {

    private final String TAG = StringDecoder.decode("", "");
    public static String noticeKeyA=StringDecoder.decode("", "");
    public static String noticeKeyB=StringDecoder.decode("", "");
    public static String noticeKeyC=StringDecoder.decode("", "");
    public static String noticeKeyD=StringDecoder.decode("", "");
    public static String noticeKeyE=StringDecoder.decode("", "");
    public static String noticeKeyF=StringDecoder.decode("", "");
    public static String noticeKeyG=StringDecoder.decode("", "");
    public static String noticeKeyH=StringDecoder.decode("", "");
    public static String noticeKeyI=StringDecoder.decode("", "");
    public static String noticeKeyJ=StringDecoder.decode("", "");
    public static String noticeKeyK=StringDecoder.decode("", "");
    public static String noticeKeyL=StringDecoder.decode("", "");
    public static String noticeKeyM=StringDecoder.decode("", "");
    public static String noticeKeyN =StringDecoder.decode("", "");
    public static String noticeKeyO =StringDecoder.decode("", "");

    /**
     * Created on first use from whichever context the calling method has, then reused by every
     * method of this instance.
     */
    private NotificationManager notificationManager;

    public static NotificationNewUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class, which
     * gives one lazily built instance without explicit locking.
     */
    private static class InstanceHolder {
        private static NotificationNewUtils instance = new NotificationNewUtils();
    }


    private CountDownTimer countDownTimer;
    private long tickIntervalMillis = 1000 ;
    /**
     * 60 * 1000 = 60000 ms, which at the one-second tick above means 60 ticks.
     */
    private long durationMillis = 60 * 1000 ;

    private int noticeCount = 0;
    private int noticeFailCount = 0;
    private Gson gson=new Gson();

    /**
     * The analytics event carrying the id is sent only after cancel returns; if the service lookup
     * yields null, nothing is cancelled or tracked.
     */
    public void cancelNotification(Context context,int id) {
        try {
            if (notificationManager==null){
                notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
            }
            if(notificationManager!=null) {
                notificationManager.cancel(id);

                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), new HashMap<String, String>() {{
                    put(StringDecoder.decode("", ""), id + "");
                }});
            }
        }
        catch (Exception e) {
            LogUtils.e(TAG,StringDecoder.decode("", "")+e);
        }
    }

    public  void requestNoticeConfig(int type) {
        RequestConfigViewModel requestConfigViewModel=new RequestConfigViewModel();
        requestConfigViewModel.bindConfigCallback(new RequestConfigViewModel.ConfigCallback() {

        });
    }


    /**
     * 请求常驻提醒配置
     */
    public void fetchResidentConfig(int type){
        RequestConfigViewModel viewObject=new RequestConfigViewModel();
        viewObject.getResidentNoticeConfig(new RequestConfigViewModel.ResidentNoticeListener() {
            @Override
            public void onSuccess(@Nullable ResidentNoticeConfigBean bean) {
                if(bean!=null){
                    // Only the first configuration entry decides both whether to show the
                    // notification and the stored permission-request flag.
                    if(bean.getResidentNoticeConfigVOList().size()!=0){
                        if(bean.getResidentNoticeConfigVOList().get(0).getResidentNotificationBarDisplay()>0) {
                            showResidentNotification(bean);
                        }
                        // Stores 0 when the permission-request field is 0 and 1 for any other
                        // value, reducing it to a flag.
                        if (bean.getResidentNoticeConfigVOList().get(0).getNotificationBarPermissionRequest()==0) {
                            KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), 0);
                        } else {
                            KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), 1);
                        }
                    }
                }else {
                    // Only a null bean stops the countdown; an empty list leaves it running.
                    cancelCountDown();
                }

            }
            @Override
            public void onFailed(@Nullable String errorMsg) {
                LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+errorMsg) ;
            }
        });
    }

    /**
     * 展示常驻消息
     */
    public void showResidentNotification(ResidentNoticeConfigBean residentBean) {
        // Saved before posting, so refreshOngoing can retry with this configuration even if
        // posting below fails.
        lastResidentBean = residentBean;
        // Cancelling the same id first makes this a replacement rather than a second notification,
        // and it also sends the cancel analytics event on every show.
        cancelNotification(YoYoApplication.instance.getApplicationContext(),874456);
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) YoYoApplication.instance.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
            }
            NotificationCompat.Builder mBuilder = NotificationBuilders.createSilentBuilder(notificationManager);
            NotificationBuilders.applyOngoingLayout(mBuilder, NotificationViewFactory.buildNormalViews(null, new NotificationViewFactory.ViewsCallback() {
                @Override
                public void onViewsReady(RemoteViews views) {

                }
            }));
            Notification notification = mBuilder.build();
            // Assignment rather than OR replaces any flags the builder set, leaving only
            // FLAG_NO_CLEAR so the user cannot clear the notification.
            notification.flags = Notification.FLAG_NO_CLEAR ;
            notification.priority = Notification.PRIORITY_MAX;
            // The id matches the one cancelled above, so at most one resident notification exists
            // at a time.
            notificationManager.notify(874456, notification);
        }
        catch (Throwable e) {
            LogUtils.e(TAG,StringDecoder.decode("", "")+e);
        }
    }


    private ResidentNoticeConfigBean lastResidentBean;

    /** Shows the ongoing (resident) notification again with the configuration it was last shown with. */
    public void refreshOngoing() {
        // Does nothing until showResidentNotification has run at least once while this instance is
        // alive, since the configuration is held only in memory.
        if (lastResidentBean != null) {
            showResidentNotification(lastResidentBean);
        }
    }

    /** Shows a notice; a tap on it goes through HandleNotificationClickActivity. */
    public void showNotice(NotificationBean bean) {
        try {
            Context context = YoYoApplication.instance.getApplicationContext();
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
            }
            NotificationCompat.Builder builder = NotificationBuilders.createChannelBuilder(notificationManager, true);
            // Using the notification id as request code gives each notice its own PendingIntent
            // instead of one notice's intent replacing another's.
            NotificationBuilders.withContentIntent(builder, PendingIntent.getActivity(context, bean.getNotificationId(),
                    HandleNotificationClickActivity.getIntent(bean), PendingIntent.FLAG_IMMUTABLE));
            notificationManager.notify(bean.getNotificationId(), NotificationBuilders.applyAutoCancelLayout(builder, bean.getTitle(), null, null).build());
        } catch (Throwable e) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + e);
        }
    }

    /** The text with every occurrence of the keyword in the given colour. */
    public CharSequence highlightMatches(CharSequence raw, String keyword, int color) {
        // Pattern.quote makes the keyword match literally, so a keyword such as 1.5 does not also
        // match 135.
        return HighlightSpans.highlight(raw.toString(), Pattern.quote(keyword), color, 1f, null);
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the reference lets a later null check see that no timer is running.
            countDownTimer = null;
        }
    }
}
