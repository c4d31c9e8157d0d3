/*
 * Builds custom RemoteViews for notifications, attaching PendingIntents to their clickable areas
 * and then loading remote icons before handing the finished views to a ViewsCallback; it never
 * posts a notification itself. buildOngoingViews binds text, visibility and click targets and
 * collects one IconSlot per image to load. bindIconsSequentially then walks those slots one at a
 * time on the main thread, loading each through loadBitmap with Glide, retrying and finally
 * falling back to a resource. Request codes are the notification id times 1000 plus a fixed
 * offset, so each clickable area of each notification gets its own PendingIntent. The callback
 * fires after the builder has returned, and the retry counter and ROM check cache are static state
 * shared by all calls.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.transition.Transition;
import com.elvetor.yyplat.util.PropertyReader;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.StepOngoingNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * 常驻栏样式工厂:配置样式、绑定数据、异步加载图片、构建 RemoteViews。
 * 不主动 notify，由调用方统一展示。
 */
public class NotificationViewFactory {

    private static final String logTag = "";
    /**
     * Retries left for the icon currently failing. The field is static, so every icon chain
     * running at the same time draws from it; it is set back to 3 after a success or after giving
     * up on an icon.
     */
    private static int retryCount = 3;
    /**
     * Null until isCustomBackgroundRom first runs; after that it holds the result for the rest of
     * the process.
     */
    private static Boolean customBackgroundCache = null;

    /**
     * 基础样式，当前直接调用自身。
     */
    public static RemoteViews buildBasicViews(NotificationBean notificationBean, ViewsCallback callback) {
        return buildBasicViews(notificationBean, callback);
    }

    /**
     * 提现类样式，点击整个布局跳转。
     */
    public static RemoteViews buildNormalViews(
            NoticeConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVO,
            ViewsCallback callback) {
        RemoteViews customRemoteView = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_normal_notification_layout_type_withdrawl);
        Intent iReward = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), 1, 2, 0, 1000);
        // The request code is a fixed 10110 (round(100.0) + 10010), so with FLAG_UPDATE_CURRENT
        // every call reuses one PendingIntent and replaces its extras.
        PendingIntent pIntent1Reward = PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100.0F) + 10010, iReward, PendingIntent.FLAG_UPDATE_CURRENT);
        customRemoteView.setOnClickPendingIntent(R.id.notification_layout, pIntent1Reward);

        // With an empty slot list, index 0 equals size 0, so the callback runs at once on the
        // caller's thread, before this method returns.
        bindIconsSequentially(0, customRemoteView, new ArrayList<>(), callback);
        return customRemoteView;
    }

    /**
     * 常驻样式。绑定背景/主标题/副标题/按钮/关闭入口，并顺序加载所有图标后回调。
     */
    public static RemoteViews buildOngoingViews(
            OngoingNotificationBean ongoingNotificationBean,
            StepOngoingNotification stepNotification,
            ViewsCallback callback) {
        RemoteViews customRemoteView = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_ongoing_notification_layout);
        if (isCustomBackgroundRom()) {
            // Calls a setter named by the decoded string on the root layout to swap in the
            // drawable background, only on the ROM that isCustomBackgroundRom detects.
            customRemoteView.setInt(R.id.notification_layout, StringDecoder.decode("", ""), R.drawable.custom_notification_bg);
        }

        // 绑定 整个布局的点击
        String url = stepNotification.getClickUrl();
        // Without a click URL no intent is attached to the root layout, so tapping the body of the
        // notification does nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intentWifiConnect = HandleNotificationClickActivity.getIntent(ongoingNotificationBean, url, 0, 0, true, stepNotification.getPrivateUserPath(), stepNotification.getPrivateUserPathDelayTime());
            intentWifiConnect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentWifiConnect.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            intentWifiConnect.putExtra(StringDecoder.decode("", ""), true);
            // Offset 141 on the notification id; for example id 5 gives request code 5141.
            PendingIntent pIntent = PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), 1000 * ongoingNotificationBean.getNotificationId() + 141, intentWifiConnect, PendingIntent.FLAG_UPDATE_CURRENT);
            customRemoteView.setOnClickPendingIntent(R.id.notification_layout, pIntent);
        }

        // 绑定 主副标题
        String noticeTitle = stepNotification.getTitle();
        if (!TextUtils.isEmpty(noticeTitle)) {
            // Empty titles are hidden rather than set to blank, so the layout closes up around
            // them.
            customRemoteView.setViewVisibility(com.kwad.sdk.R.id.title, View.VISIBLE);
            setKeywordText(noticeTitle, stepNotification.getTitleKeyword(), stepNotification.getTitleKeyWorldColor(), customRemoteView, com.kwad.sdk.R.id.title);
        } else {
            customRemoteView.setViewVisibility(com.kwad.sdk.R.id.title, View.GONE);
        }

        String noticeDesc = stepNotification.getSubtitle();
        if (!TextUtils.isEmpty(noticeDesc)) {
            customRemoteView.setViewVisibility(com.kwad.sdk.R.id.text, View.VISIBLE);
            setKeywordText(noticeDesc, stepNotification.getSubtitleKeyword(), stepNotification.getSubtitleKeywordColor(), customRemoteView, com.kwad.sdk.R.id.text);
        } else {
            customRemoteView.setViewVisibility(com.kwad.sdk.R.id.text, View.GONE);
        }

        // 绑定 三个按钮
        List<IconSlot> iconSlots = new ArrayList<>();
        // The main icon is always the first slot and falls back to the blue resource, so this list
        // is never empty and the callback always comes through a main-thread post.
        iconSlots.add(new IconSlot(stepNotification.getIcon(), R.id.iv_icon, R.mipmap.custom_ongoing_notification_blue));
        String singleBtnText = ongoingNotificationBean.getSingleButtonText();
        if (!TextUtils.isEmpty(singleBtnText)) {
            customRemoteView.setTextViewText(R.id.tv_single, singleBtnText);
            customRemoteView.setViewVisibility(R.id.tv_single, View.VISIBLE);
            String singleBtnUrl = ongoingNotificationBean.getClickUrl();
            // Offset 124; for example id 5 gives 5124. This button uses the bean's own click URL,
            // not the step's.
            int requestCode = 1000 * ongoingNotificationBean.getNotificationId() + 124;
            // 就一个按钮，不传展示次数与间隔
            Intent intentSingle = HandleNotificationClickActivity.getIntent(ongoingNotificationBean, singleBtnUrl, 0, 0, false, ongoingNotificationBean.getEntry1PrivateUserPath(), ongoingNotificationBean.getEntry1PrivateUserPathDelayTime());
            intentSingle.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentSingle.putExtra(StringDecoder.decode("", ""), true);
            intentSingle.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            PendingIntent pIntentSingle = PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), requestCode, intentSingle, PendingIntent.FLAG_UPDATE_CURRENT);
            customRemoteView.setOnClickPendingIntent(R.id.tv_single, pIntentSingle);
        } else {
            customRemoteView.setViewVisibility(R.id.tv_single, View.GONE);
        }


        // 绑定第一个入口
        String entry1PicInfo = ongoingNotificationBean.getEntry1PicInfo();
        if (!TextUtils.isEmpty(entry1PicInfo)) {
            iconSlots.add(new IconSlot(ongoingNotificationBean.getEntry1PicInfo(), R.id.iv_click_btn1, 0));
            String entryPicName = ongoingNotificationBean.getEntry1PicName();
            if (!TextUtils.isEmpty(entryPicName)) {
                customRemoteView.setTextViewText(R.id.tv_btn1, entryPicName);
            }
            String entryLandUrl = ongoingNotificationBean.getEntry1LandingUrl();
            // Display count and interval are passed on only when tips are enabled for the entry;
            // otherwise both are 0.
            int showDetailTimes = ongoingNotificationBean.isEntry1ShowTips() ? ongoingNotificationBean.getEntry1DisplayTimes() : 0;
            int showDetailCircle = ongoingNotificationBean.isEntry1ShowTips() ? ongoingNotificationBean.getEntry1CircleTimeInterval() : 0;
            int requestCode = 1000 * ongoingNotificationBean.getNotificationId() + 121;

            String keyForTipsCount = TipsFrequencyLimiter.buildKey(String.valueOf(ongoingNotificationBean.getNotificationId()), entryLandUrl, null);
            // The && short-circuits, so the frequency limiter is asked only when there is a flag
            // image. The flag slot is added after the entry picture, which fixes its place in the
            // load order.
            if (!TextUtils.isEmpty(ongoingNotificationBean.getEntry1IconInfo()) && TipsFrequencyLimiter.shouldShowTips(showDetailTimes, showDetailCircle, keyForTipsCount, 0)) {
                iconSlots.add(new IconSlot(ongoingNotificationBean.getEntry1IconInfo(), R.id.iv_btn1_flag, 0));
                customRemoteView.setViewVisibility(R.id.iv_btn1_flag, View.VISIBLE);
            } else {
                customRemoteView.setViewVisibility(R.id.iv_btn1_flag, View.GONE);
            }

            Intent intent1Salary = HandleNotificationClickActivity.getIntent(ongoingNotificationBean, entryLandUrl, showDetailTimes, showDetailCircle, false, ongoingNotificationBean.getEntry1PrivateUserPath(), ongoingNotificationBean.getEntry1PrivateUserPathDelayTime());
            intent1Salary.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1Salary.putExtra(StringDecoder.decode("", ""), true);
            intent1Salary.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            PendingIntent pIntent1Salary = PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), requestCode, intent1Salary, PendingIntent.FLAG_UPDATE_CURRENT);
            // The click goes on the whole entry container with offset 121. Entry 2 uses 122, close
            // uses 123, the single button uses 124 and the layout uses 141, so areas of one
            // notification never share a request code.
            customRemoteView.setOnClickPendingIntent(R.id.click_layout_1, pIntent1Salary);
        } else {
            // With no entry picture the whole entry, including its text and flag, is hidden and no
            // click is bound.
            customRemoteView.setViewVisibility(R.id.click_layout_1, View.GONE);
        }


        // 绑定第二个入口
        String entry2PicInfo = ongoingNotificationBean.getEntry2PicInfo();
        if (!TextUtils.isEmpty(entry2PicInfo)) {
            iconSlots.add(new IconSlot(ongoingNotificationBean.getEntry2PicInfo(), R.id.iv_click_btn2, 0));
            String entryPicName = ongoingNotificationBean.getEntry2PicName();
            if (!TextUtils.isEmpty(entryPicName)) {
                customRemoteView.setTextViewText(R.id.tv_btn2, entryPicName);
            }
            String entryLandUrl = ongoingNotificationBean.getEntry2LandingUrl();
            int showDetailTimes = ongoingNotificationBean.isEntry2ShowTips() ? ongoingNotificationBean.getEntry2DisplayTimes() : 0;
            int showDetailCircle = ongoingNotificationBean.isEntry2ShowTips() ? ongoingNotificationBean.getEntry2CircleTimeInterval() : 0;
            int requestCode = 1000 * ongoingNotificationBean.getNotificationId() + 122;
            String keyForTipsCount = TipsFrequencyLimiter.buildKey(String.valueOf(ongoingNotificationBean.getNotificationId()), entryLandUrl, null);
            // 有提示图片且满足展示频次时才展示标记
            if (!TextUtils.isEmpty(ongoingNotificationBean.getEntry2IconInfo()) && TipsFrequencyLimiter.shouldShowTips(showDetailTimes, showDetailCircle, keyForTipsCount, 0)) {
                customRemoteView.setViewVisibility(R.id.iv_btn2_flag, View.VISIBLE);
                iconSlots.add(new IconSlot(ongoingNotificationBean.getEntry2IconInfo(), R.id.iv_btn2_flag, 0));
            } else {
                customRemoteView.setViewVisibility(R.id.iv_btn2_flag, View.GONE);
            }
            Intent intent2FindJob = HandleNotificationClickActivity.getIntent(ongoingNotificationBean, entryLandUrl, showDetailTimes, showDetailCircle, false, ongoingNotificationBean.getEntry2PrivateUserPath(), ongoingNotificationBean.getEntry2PrivateUserPathDelayTime());
            intent2FindJob.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2FindJob.putExtra(StringDecoder.decode("", ""), true);
            intent2FindJob.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            PendingIntent pIntent2FindJob = PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), requestCode, intent2FindJob, PendingIntent.FLAG_UPDATE_CURRENT);
            customRemoteView.setOnClickPendingIntent(R.id.click_layout_2, pIntent2FindJob);
        } else {
            customRemoteView.setViewVisibility(R.id.click_layout_2, View.GONE);
        }

        // 绑定关闭按钮
        customRemoteView.setViewVisibility(R.id.iv_delete, ongoingNotificationBean.isCloseEntry() ? View.VISIBLE : View.GONE);
        Intent cancelIntent = new Intent(YoYoApplication.instance.getApplicationContext(), MyReceiver.class);
        cancelIntent.setAction(StringDecoder.decode("", ""));
        cancelIntent.putExtra(StringDecoder.decode("", ""), ongoingNotificationBean.getNotificationId());
        cancelIntent.putExtra(StringDecoder.decode("", ""), ongoingNotificationBean.getFrom());
        // A broadcast to MyReceiver that carries the notification id and source. FLAG_ONE_SHOT
        // lets this PendingIntent be sent only once; it uses offset 123.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(YoYoApplication.instance.getApplicationContext(), ongoingNotificationBean.getNotificationId() * 1000 + 123, cancelIntent, PendingIntent.FLAG_ONE_SHOT);
        customRemoteView.setOnClickPendingIntent(R.id.iv_delete, cancelPendingIntent);

        // 顺序加载所有图标后回调
        bindIconsSequentially(0, customRemoteView, iconSlots, callback);

        return customRemoteView;
    }

    /**
     * 仅在 Android 7.0 上按系统属性判断是否需要设置自定义背景，结果缓存。
     */
    public static boolean isCustomBackgroundRom() {
        if (customBackgroundCache != null) {
            return customBackgroundCache;
        }
        // Only API 24 is checked; on every other version the cached answer is false.
        if (Build.VERSION.SDK_INT == 24) {
            String ver = PropertyReader.get(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // A null property value counts as not matching rather than throwing.
            if (ver != null && ver.startsWith(StringDecoder.decode("", ""))) {
                customBackgroundCache = true;
                return true;
            }
        }
        customBackgroundCache = false;
        return false;
    }

    public static void loadBitmap(Context context, String imageUrl, BitmapLoadCallback callback) {
        try {
            // Glide runs the request and delivers the result to the callback. Exceptions thrown
            // while starting it become onLoadFailed(null), and a null callback is simply skipped.
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (callback != null) {
                                callback.onLoadFailed(errorDrawable);
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (callback != null) {
                                callback.onBitmapLoaded(bitmap, transition);
                            }
                        }
                    });
        } catch (Exception e) {
            if (callback != null) {
                callback.onLoadFailed(null);
            }
        }
    }

    public interface BitmapLoadCallback {
        void onLoadFailed(@Nullable Drawable errorDrawable);

        void onBitmapLoaded(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition);
    }

    /**
     * 每张图标的绑定参数：URL、控件 id、加载失败/无 URL 时的兜底资源。
     */
    public static class IconSlot {
        public String iconUrl;
        public int viewId;
        public int fallbackResId;

        public IconSlot(String iconUrl, int viewId, int fallbackResId) {
            this.iconUrl = iconUrl;
            this.viewId = viewId;
            this.fallbackResId = fallbackResId;
        }
    }

    /**
     * 按 iconSlots 顺序递归加载图标，全部加载完成后回调。
     */
    public static void bindIconsSequentially(int index, RemoteViews views, List<IconSlot> slots, ViewsCallback callback) {
        // Ends the chain once every slot is handled; callback must be non-null. Except for the
        // empty-list case, this is reached on the main thread.
        if (index == slots.size()) {
            callback.onViewsReady(views);
            return;
        }

        // 切换到主线程执行
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            String iconUrl = slots.get(index).iconUrl;
            int viewId = slots.get(index).viewId;
            int fallbackResId = slots.get(index).fallbackResId;

            // An empty URL skips the network: it applies the fallback if there is one and moves to
            // the next slot.
            if (TextUtils.isEmpty(iconUrl)) {
                LogUtils.e(logTag, StringDecoder.decode("", ""));
                if (fallbackResId != 0) {
                    views.setImageViewResource(viewId, fallbackResId);
                }
                bindIconsSequentially(index + 1, views, slots, callback);
                return;
            }

            loadBitmap(YoYoApplication.instance.getApplicationContext(), iconUrl, new BitmapLoadCallback() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    LogUtils.e(logTag, StringDecoder.decode("", "") + iconUrl);
                    // Retries the same index. With the counter at 3, a URL that always fails is
                    // tried 4 times before the fallback is used and the counter goes back to 3.
                    if (retryCount != 0) {
                        retryCount--;
                        bindIconsSequentially(index, views, slots, callback);
                    } else {
                        retryCount = 3;
                        if (fallbackResId != 0) {
                            views.setImageViewResource(viewId, fallbackResId);
                        }
                        bindIconsSequentially(index + 1, views, slots, callback);
                    }
                }

                @Override
                public void onBitmapLoaded(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // A success restores the full retry budget, so the next icon starts with 3
                    // retries.
                    retryCount = 3;
                    views.setImageViewBitmap(viewId, resource);
                    bindIconsSequentially(index + 1, views, slots, callback);
                }
            });
        });
    }

    /**
     * RemoteViews 构建完成后的回调。
     */
    public interface ViewsCallback {
        void onViewsReady(RemoteViews remoteViews);
    }

    /**
     * 设置带关键词高亮的文本到 RemoteViews。
     */
    private static void setKeywordText(CharSequence raw, String keyword, String colorStr, RemoteViews views, int viewId) {
        if (!TextUtils.isEmpty(keyword)) {
            // Default highlight colour, used when colorStr fails to parse (for example a malformed
            // or null value makes parseColor throw).
            int keywordColor = 0xFFF04A34;
            try {
                keywordColor = Color.parseColor(colorStr);
            } catch (Exception e) {
                LogUtils.e(logTag, StringDecoder.decode("", "") + e);
            }
            // The raw text, keyword and colour go to highlightMatches, and its result is set as
            // the view's text.
            views.setTextViewText(viewId, NotificationNewUtils.getInstance().highlightMatches(raw, keyword, keywordColor));
        } else {
            views.setTextViewText(viewId, raw);
        }
    }
}
