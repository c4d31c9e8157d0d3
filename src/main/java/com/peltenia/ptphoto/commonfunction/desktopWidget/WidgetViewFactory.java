/*
 * Builds RemoteViews for a desktop widget from a DeskWidgetConfigBean notice config, choosing one
 * of six layouts by getNotificationBarStyle. Each builder fills text rows and click PendingIntents
 * synchronously. It then collects the remote images it needs as ImageSpec entries and hands them
 * to applyImagesInOrder. That method loads them one after another on the main looper through Glide
 * and calls ViewsCallback.onViewsReady with the same RemoteViews once the last image is set or
 * skipped. The RemoteViews a builder returns is therefore incomplete until that callback fires.
 * Shared static state is clickSource, copied into every click intent built, and retryCount, the
 * failure budget that every image chain reads and resets.
 */
package com.peltenia.ptphoto.commonfunction.desktopWidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean;
import com.peltenia.ptphoto.commonfunction.notification.HandleNotificationClickActivity;
import com.peltenia.ptphoto.commonfunction.notification.NotificationNewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so callers use it without creating an instance; the only state is the
 * two static fields clickSource and retryCount.
 */
public class WidgetViewFactory {
    private static final String TAG = "";

    /**
     * Passed as the fourth argument of HandleNotificationClickActivity.getIntent in every click
     * intent. It is read when a builder runs, so it must be set before createViewsForStyle for the
     * new value to reach that widget's intents.
     */
    public static int clickSource = 0;

    // ---------- 回调定义 ----------

    public interface BitmapLoadCallback {
        /**
         * Receives the outcome of loadBitmap: onBitmapReady with the loaded bitmap, or
         * onLoadFailed with Glide's drawable, or with null when starting the request threw.
         */
        void onBitmapReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition);
        void onLoadFailed(@Nullable Drawable drawable);
    }

    /**
     * Completion hook for the builders: onViewsReady gets the very RemoteViews the builder
     * returned, after every queued image has been applied or replaced by its placeholder.
     */
    public interface ViewsCallback {
        void onViewsReady(RemoteViews remoteViews);
    }

    // ---------- 对外入口 ----------
    public static RemoteViews createViewsForStyle(
            DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVO,
            ViewsCallback callback
    ){
        // Styles 1 to 6 map to their own builders; any other value, such as 0 or 7, falls back to
        // style two. The result comes back at once, before any image has loaded.
        RemoteViews remoteViews = null;
        switch (ordinaryNoticeConfigVO.getNotificationBarStyle()){
            case 1:
                remoteViews = buildStyleOne(ordinaryNoticeConfigVO,callback);
                break;
            case 2:
                remoteViews = buildStyleTwo(ordinaryNoticeConfigVO,callback);
                break;
            case 3:
                remoteViews = buildStyleThree(ordinaryNoticeConfigVO,callback);
                break;
            case 4:
                remoteViews = buildStyleFour(ordinaryNoticeConfigVO,callback);
                break;
            case 5:
                remoteViews = buildStyleFive(ordinaryNoticeConfigVO,callback);
                break;
            case 6:
                remoteViews = buildStyleSix(ordinaryNoticeConfigVO,callback);
                break;
            default:
                remoteViews = buildStyleTwo(ordinaryNoticeConfigVO,callback);
                break;
        }
        return remoteViews ;
    }
    // ======================================================================
    // 以下为各布局样式的构建方法，图片加载完成后通过回调返回
    // ======================================================================
    public static RemoteViews buildStyleFive(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVO, ViewsCallback callback) {
        // Reads only the first relation entry, so getDesktopPendantConfigRelationVOList must hold
        // at least one item or get(0) throws. Two text rows are filled from TextContent1 and
        // TextContent2, and a row with empty content is hidden with GONE. The only queued image is
        // the outer background, loaded into bg_img.
        RemoteViews remoteViews = new RemoteViews( YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_five);
        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> entranceList = ordinaryNoticeConfigVO.getDesktopPendantConfigRelationVOList();

        // 第一行
        String sTextContent1 = entranceList.get(0).getTextContent1();
        // Only a non-empty first line gets color, text and the click handler; when it is empty,
        // notification_layout gets no click intent from this builder.
        if(!TextUtils.isEmpty(sTextContent1)){
            remoteViews.setViewVisibility(R.id.title_one,View.VISIBLE);
            if(!TextUtils.isEmpty(entranceList.get(0).getTextColor1())){
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB"; nothing catches
                // its IllegalArgumentException here, so a malformed color stops the whole builder.
                remoteViews.setTextColor(R.id.title_one, Color.parseColor(entranceList.get(0).getTextColor1()));
            }

            // getKeyWord1 must be non-null because contains is called on it directly. When the
            // keyword holds the decoded substring, that substring is replaced by
            // getxDefinitionNumBer1 in both keyword and text, so the keyword still matches the
            // text it is meant to highlight.
            String sKeyWord1 = entranceList.get(0).getKeyWord1();
            if (sKeyWord1.contains(StringDecoder.decode("", ""))) {
                sKeyWord1 = sKeyWord1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
                sTextContent1 = sTextContent1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
            }
            setStyledText(sTextContent1, sKeyWord1, entranceList.get(0).getKeyWordColor1(), remoteViews, R.id.title_one);
            // The third getIntent argument is a per-layout number; this builder passes 5.
            Intent titleIntent1 = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), entranceList.get(0).getJumpScene(),5,clickSource,entranceList.get(0).getId());
            // Request code is Math.round(100f) + 10010 = 10110. With FLAG_UPDATE_CURRENT, an equal
            // intent under the same request code reuses the existing PendingIntent and replaces
            // its extras with this intent's.
            remoteViews.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100f) + 10010, titleIntent1, PendingIntent.FLAG_UPDATE_CURRENT));
        }else{
            remoteViews.setViewVisibility(R.id.title_one,View.GONE);
        }
        // 第二行
        String sTextContent2 = entranceList.get(0).getTextContent2();
        // The second line reads the same first entry, through its TextContent2, TextColor2,
        // KeyWord2, KeyWordColor2 and xDefinitionNumBer2 fields.
        if(!TextUtils.isEmpty(sTextContent2)){
            remoteViews.setViewVisibility(com.kwad.sdk.R.id.text,View.VISIBLE);
            if(!TextUtils.isEmpty(entranceList.get(0).getTextColor2())){
                remoteViews.setTextColor(R.id.title_two, Color.parseColor(entranceList.get(0).getTextColor2()));
            }
            // Same substitution as the first line, using getxDefinitionNumBer2; getKeyWord2 must
            // be non-null here as well.
            String sKeyWord2 = entranceList.get(0).getKeyWord2();
            if (sKeyWord2.contains(StringDecoder.decode("", ""))) {
                sKeyWord2 = sKeyWord2.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer2());
                sTextContent2 = sTextContent2.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer2());
            }
            setStyledText(sTextContent2, sKeyWord2, entranceList.get(0).getKeyWordColor2(), remoteViews, R.id.title_two);
        }else{
            remoteViews.setViewVisibility(R.id.title_two,View.GONE);
        }
        // The list holds at most the outer background. When it stays empty, applyImagesInOrder
        // calls the callback synchronously, before this method returns.
        List<ImageSpec> imagesList = new ArrayList<>();
        if(!TextUtils.isEmpty(ordinaryNoticeConfigVO.getOuterBackgroundImage())){
            imagesList.add(new ImageSpec(ordinaryNoticeConfigVO.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }
        // Loading starts at index 0; images are set later on the main looper, mutating the object
        // returned below.
        applyImagesInOrder(0,remoteViews, imagesList, callback);
        return remoteViews;
    }
    /**
     * Single-line layout type four: the first entry's text goes into title_one, the click goes on
     * notification_layout with style argument 4, and only the outer background is queued for
     * bg_img. The list must hold at least one entry.
     */
    public static RemoteViews buildStyleFour(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVO, ViewsCallback callback){
        RemoteViews remoteViews = new RemoteViews( YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_four);
        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> entranceList = ordinaryNoticeConfigVO.getDesktopPendantConfigRelationVOList();

        // 第一行
        String sTextContent1 = entranceList.get(0).getTextContent1();
        if(!TextUtils.isEmpty(sTextContent1)){
            remoteViews.setViewVisibility(R.id.title_one,View.VISIBLE);
            if(!TextUtils.isEmpty(entranceList.get(0).getTextColor1())){
                remoteViews.setTextColor(R.id.title_one, Color.parseColor(entranceList.get(0).getTextColor1()));
            }
            String sKeyWord1 = entranceList.get(0).getKeyWord1();
            if (sKeyWord1.contains(StringDecoder.decode("", ""))) {
                sKeyWord1 = sKeyWord1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
                sTextContent1 = sTextContent1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
            }
            setStyledText(sTextContent1, sKeyWord1, entranceList.get(0).getKeyWordColor1(), remoteViews, R.id.title_one);
            Intent titleIntent1 = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), entranceList.get(0).getJumpScene(),4,clickSource,entranceList.get(0).getId());
            // Same request code 10110 as the other single-entry builders; only the intent contents
            // differ.
            remoteViews.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100f) + 10010, titleIntent1, PendingIntent.FLAG_UPDATE_CURRENT));
        }else{
            remoteViews.setViewVisibility(R.id.title_one,View.GONE);
        }


        List<ImageSpec> imagesList = new ArrayList<>();
        if(!TextUtils.isEmpty(ordinaryNoticeConfigVO.getOuterBackgroundImage())){
            imagesList.add(new ImageSpec(ordinaryNoticeConfigVO.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }
        applyImagesInOrder(0,remoteViews, imagesList, callback);
        return remoteViews;
    }
    /**
     * Single-line layout type six. It differs from types three and four in two points: the text
     * goes into text_content, and the queued image is the first entry's getEntranceBackgroundImage
     * loaded into image_bg rather than the outer background. It passes 3 as the style argument to
     * getIntent.
     */
    public static RemoteViews buildStyleSix(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVO, ViewsCallback callback){
        RemoteViews remoteViews = new RemoteViews( YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_six);
        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> entranceList = ordinaryNoticeConfigVO.getDesktopPendantConfigRelationVOList();

        // 第一行
        String sTextContent1 = entranceList.get(0).getTextContent1();
        if(!TextUtils.isEmpty(sTextContent1)){
            remoteViews.setViewVisibility(R.id.text_content,View.VISIBLE);
            if(!TextUtils.isEmpty(entranceList.get(0).getTextColor1())){
                remoteViews.setTextColor(R.id.text_content, Color.parseColor(entranceList.get(0).getTextColor1()));
            }
            String sKeyWord1 = entranceList.get(0).getKeyWord1();
            if (sKeyWord1.contains(StringDecoder.decode("", ""))) {
                sKeyWord1 = sKeyWord1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
                sTextContent1 = sTextContent1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
            }
            setStyledText(sTextContent1, sKeyWord1, entranceList.get(0).getKeyWordColor1(), remoteViews, R.id.text_content);
            Intent titleIntent1 = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), entranceList.get(0).getJumpScene(),3,clickSource,entranceList.get(0).getId());
            remoteViews.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100f) + 10010, titleIntent1, PendingIntent.FLAG_UPDATE_CURRENT));
        }else{
            remoteViews.setViewVisibility(R.id.text_content,View.GONE);
        }
        List<ImageSpec> imagesList = new ArrayList<>();
        // The image comes from the entry, not from ordinaryNoticeConfigVO, so the outer background
        // field has no effect in this style.
        if(!TextUtils.isEmpty(entranceList.get(0).getEntranceBackgroundImage())){
            imagesList.add(new ImageSpec(entranceList.get(0).getEntranceBackgroundImage(), R.id.image_bg, R.mipmap.ic_launcher));
        }
        applyImagesInOrder(0,remoteViews, imagesList, callback);
        return remoteViews;
    }
    /**
     * Single-line layout type three: the first entry's text goes into title_one, the click goes on
     * notification_layout with style argument 3, and the outer background is queued for bg_img.
     */
    public static RemoteViews buildStyleThree(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVO, ViewsCallback callback) {
        RemoteViews remoteViews = new RemoteViews( YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_three);
        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> entranceList = ordinaryNoticeConfigVO.getDesktopPendantConfigRelationVOList();

        // 第一行
        String sTextContent1 = entranceList.get(0).getTextContent1();
        if(!TextUtils.isEmpty(sTextContent1)){
            remoteViews.setViewVisibility(R.id.title_one,View.VISIBLE);
            if(!TextUtils.isEmpty(entranceList.get(0).getTextColor1())){
                remoteViews.setTextColor(R.id.title_one, Color.parseColor(entranceList.get(0).getTextColor1()));
            }
            String sKeyWord1 = entranceList.get(0).getKeyWord1();
            if (sKeyWord1.contains(StringDecoder.decode("", ""))) {
                sKeyWord1 = sKeyWord1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
                sTextContent1 = sTextContent1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
            }
            setStyledText(sTextContent1, sKeyWord1, entranceList.get(0).getKeyWordColor1(), remoteViews, R.id.title_one);
            Intent titleIntent1 = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), entranceList.get(0).getJumpScene(),3,clickSource,entranceList.get(0).getId());
            remoteViews.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100f) + 10010, titleIntent1, PendingIntent.FLAG_UPDATE_CURRENT));
        }else{
            remoteViews.setViewVisibility(R.id.title_one,View.GONE);
        }

        List<ImageSpec> imagesList = new ArrayList<>();
        if(!TextUtils.isEmpty(ordinaryNoticeConfigVO.getOuterBackgroundImage())){
            imagesList.add(new ImageSpec(ordinaryNoticeConfigVO.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }
        applyImagesInOrder(0,remoteViews, imagesList, callback);
        return remoteViews;
    }
    /**
     * Also used for any unrecognized style value. Two text rows come from the first entry, as in
     * style five, with style argument 2 and the outer background as the only image.
     */
    public static RemoteViews buildStyleTwo(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVO, ViewsCallback callback) {
        RemoteViews remoteViews = new RemoteViews( YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_two);
        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> entranceList = ordinaryNoticeConfigVO.getDesktopPendantConfigRelationVOList();

        // 第一行
        String sTextContent1 = entranceList.get(0).getTextContent1();
        if(!TextUtils.isEmpty(sTextContent1)){
            remoteViews.setViewVisibility(R.id.title_one,View.VISIBLE);
            if(!TextUtils.isEmpty(entranceList.get(0).getTextColor1())){
                remoteViews.setTextColor(R.id.title_one, Color.parseColor(entranceList.get(0).getTextColor1()));
            }
            String sKeyWord1 = entranceList.get(0).getKeyWord1();
            if (sKeyWord1.contains(StringDecoder.decode("", ""))) {
                sKeyWord1 = sKeyWord1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
                sTextContent1 = sTextContent1.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer1());
            }
            setStyledText(sTextContent1, sKeyWord1, entranceList.get(0).getKeyWordColor1(), remoteViews, R.id.title_one);
            // Style argument 2 marks clicks from this layout in the intent built by getIntent.
            Intent titleIntent1 = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), entranceList.get(0).getJumpScene(),2,clickSource,entranceList.get(0).getId());
            remoteViews.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100f) + 10010, titleIntent1, PendingIntent.FLAG_UPDATE_CURRENT));
        }else{
            remoteViews.setViewVisibility(R.id.title_one,View.GONE);
        }
        // 第二行
        String sTextContent2 = entranceList.get(0).getTextContent2();
        if(!TextUtils.isEmpty(sTextContent2)){
            remoteViews.setViewVisibility(com.kwad.sdk.R.id.text,View.VISIBLE);
            if(!TextUtils.isEmpty(entranceList.get(0).getTextColor2())){
                remoteViews.setTextColor(R.id.title_two, Color.parseColor(entranceList.get(0).getTextColor2()));
            }
            String sKeyWord2 = entranceList.get(0).getKeyWord2();
            if (sKeyWord2.contains(StringDecoder.decode("", ""))) {
                sKeyWord2 = sKeyWord2.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer2());
                sTextContent2 = sTextContent2.replace(StringDecoder.decode("", ""), entranceList.get(0).getxDefinitionNumBer2());
            }
            setStyledText(sTextContent2, sKeyWord2, entranceList.get(0).getKeyWordColor1(), remoteViews, R.id.title_two);
        }else{
            remoteViews.setViewVisibility(R.id.title_two,View.GONE);
        }
        List<ImageSpec> imagesList = new ArrayList<>();
        if(!TextUtils.isEmpty(ordinaryNoticeConfigVO.getOuterBackgroundImage())){
            imagesList.add(new ImageSpec(ordinaryNoticeConfigVO.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }
        applyImagesInOrder(0,remoteViews, imagesList, callback);
        return remoteViews;
    }



    // ---------- 支持的多图工具 ----------

    // 图片加载失败时剩余的重试次数
    private static int retryCount = 3;
    /**
     * Starts an asynchronous Glide bitmap request tied to context and forwards the result to
     * callback; with a null callback the result is dropped. Any exception thrown while starting
     * the request is reported as onLoadFailed(null), so a caller waiting on the callback still
     * gets an answer.
     */
    public static void loadBitmap(Context context, String url, BitmapLoadCallback callback) {
        try {
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {
                            super.onLoadFailed(placeholder);
                            if (callback != null) callback.onLoadFailed(placeholder);
                        }
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (callback != null) callback.onBitmapReady(resource, transition);
                        }

                    });
        } catch (Exception e) {
            // This failure is reported on the calling thread before loadBitmap returns, unlike
            // results delivered through the target.
            if (callback != null) callback.onLoadFailed(null);
        }
    }

    /**
     * One queued image load. url is fetched into the ImageView viewId, and placeholderRes is set
     * on that view when the url is empty or every attempt fails; 0 leaves the view as it was.
     */
    public static class ImageSpec {
        public String url;
        public int viewId;
        public int placeholderRes;

        public ImageSpec(String url, int viewId, int placeholderRes) {
            this.url = url;
            this.viewId = viewId;
            this.placeholderRes = placeholderRes;
        }
    }
    /**
     * Loads list entries one at a time by recursion on index, so images are applied in list order
     * and a chain has at most one load in flight. Each step is posted to the main looper, and
     * every completion re-enters with index + 1, or with the same index on a retryable failure.
     * This repeats until index equals list.size(), where callback.onViewsReady runs. With an empty
     * list that happens at once on the calling thread, without any post. index must start within
     * 0..list.size().
     */
    public static void applyImagesInOrder(int index, final RemoteViews rv, final List<ImageSpec> list, @NonNull final ViewsCallback callback) {
        if (index == list.size()) {
            callback.onViewsReady(rv);
            return;
        }
        // Posting to the main looper keeps the Glide into(...) call, which requires the main
        // thread, and the RemoteViews updates on that thread even when a builder runs elsewhere.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            final String url = list.get(index).url;
            final int viewId = list.get(index).viewId;
            final int placeholderRes = list.get(index).placeholderRes;

            // 空 URL：直接跳到下一个（可设置占位图）
            if (TextUtils.isEmpty(url)) {
                // An empty url is logged and skipped without touching retryCount, so it does not
                // use up the retry budget.
                LogUtils.e(TAG,StringDecoder.decode("", ""));
                if(placeholderRes != 0){
                    rv.setImageViewResource(viewId, placeholderRes);
                }
                // The next step is posted again rather than run inline, except at the end of the
                // list, where onViewsReady runs right here on the main thread.
                applyImagesInOrder(index+1, rv, list, callback);
                return;
            }
            // 允许循环失败重试
            loadBitmap(
                    YoYoApplication.instance.getApplicationContext(),
                    url,
                    new BitmapLoadCallback() {
                        @Override
                        public void onBitmapReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Success resets the shared counter to 3, so the next image starts
                            // with a full retry budget.
                            retryCount = 3;
                            rv.setImageViewBitmap(viewId, bitmap);
                            applyImagesInOrder(index + 1, rv, list, callback);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            LogUtils.e(TAG,StringDecoder.decode("", "")+url);
                            // retryCount is static and read by every chain. Traced from 3 with one
                            // chain, failures leave it at 2, 1 and then 0, each retrying the same
                            // index. The fourth failure finds 0, so an image gets four attempts
                            // before its placeholder is set and the chain moves on.
                            if(retryCount == 0){
                                retryCount = 3;
                                if(placeholderRes != 0){
                                    rv.setImageViewResource(viewId, placeholderRes);
                                }
                                applyImagesInOrder(index + 1, rv, list, callback);
                            }else{
                                retryCount--;
                                // The retry re-posts the same index immediately, with no delay
                                // between attempts.
                                applyImagesInOrder(index, rv, list, callback);
                            }
                        }
                    }
            );
        });
    }

    // ---------- 样式一：多入口布局 ----------
    public static RemoteViews buildStyleOne(
            DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVO,
            ViewsCallback callback
    ){
        // Multi-entrance layout: walks every relation entry, and only entries whose
        // getEntranceStyle is 2 or 3 touch the views; other values are skipped and keep the
        // layout's defaults. The outer background, if any, is queued first, then each entrance
        // background in list order, and images load in that sequence.
        RemoteViews remoteViews = new RemoteViews( YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_one);
        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> entranceList = ordinaryNoticeConfigVO.getDesktopPendantConfigRelationVOList();

        List<ImageSpec> imagesList = new ArrayList<>();
        if(!TextUtils.isEmpty(ordinaryNoticeConfigVO.getOuterBackgroundImage())){
            imagesList.add(new ImageSpec(ordinaryNoticeConfigVO.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }
        // Index i drives both the resource-name suffix and the request code, so an entry's
        // position in the list decides which slot it fills.
        for (int i = 0; i < entranceList.size(); i++) {
            if(entranceList.get(i).getEntranceStyle() == 2){
                // 按序号查找对应入口的视图 id
                int rootId = YoYoApplication.instance.getApplicationContext().getResources().getIdentifier(StringDecoder.decode("", "") + (i+1), StringDecoder.decode("", ""), YoYoApplication.instance.getApplicationContext().getPackageName());
                // Like rootId, these ids come from getIdentifier with the suffix i + 1 (index 0
                // gives 1, index 2 gives 3), and getIdentifier returns 0 when no resource has that
                // name.
                int bigImageView = YoYoApplication.instance.getApplicationContext().getResources().getIdentifier(StringDecoder.decode("", "") + (i+1), StringDecoder.decode("", ""), YoYoApplication.instance.getApplicationContext().getPackageName());
                int imageSpecView = YoYoApplication.instance.getApplicationContext().getResources().getIdentifier(StringDecoder.decode("", "") + (i+1), StringDecoder.decode("", ""), YoYoApplication.instance.getApplicationContext().getPackageName());

                remoteViews.setViewVisibility(rootId, View.VISIBLE);

                Intent titleIntent1 = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), entranceList.get(i).getJumpScene(),1,clickSource,entranceList.get(i).getId());
                // Request code i + 10010 differs per entry (index 0 gives 10010, index 1 gives
                // 10011), so each entrance keeps its own PendingIntent even when the intents
                // compare equal.
                remoteViews.setOnClickPendingIntent(rootId, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), i + 10010, titleIntent1, PendingIntent.FLAG_UPDATE_CURRENT));
                // bindFirstText hides this view when the entry's TextContent1 is empty.
                bindFirstText(bigImageView, remoteViews, entranceList.get(i));

                if(!TextUtils.isEmpty(entranceList.get(i).getEntranceBackgroundImage())){
                    imagesList.add(new ImageSpec(entranceList.get(i).getEntranceBackgroundImage(), imageSpecView, R.mipmap.ic_launcher));
                }

            }else if(entranceList.get(i).getEntranceStyle() == 3){
                // Style 3 entries all target the fixed notice_item4 views, so later calls
                // overwrite what earlier entries set on the same view.
                remoteViews.setViewVisibility(R.id.notice_item4, View.VISIBLE);
                // getTextContent1, 2 and 3 must be non-null, since isEmpty is called on them
                // directly. An empty text skips binding and leaves that view as the layout defines
                // it, unlike the bind methods, which would hide it.
                if (!entranceList.get(i).getTextContent1().isEmpty()) {
                    bindFirstText(R.id.notice_item4_content1, remoteViews, entranceList.get(i));
                }
                if (!entranceList.get(i).getTextContent2().isEmpty()) {
                    bindSecondText(R.id.notice_item4_content2, remoteViews, entranceList.get(i));
                }
                if (!entranceList.get(i).getTextContent3().isEmpty()) {
                    bindThirdText(R.id.notice_item4_content3, remoteViews, entranceList.get(i));
                }
                if(!TextUtils.isEmpty(entranceList.get(i).getEntranceBackgroundImage())){
                    // Queued after any earlier entrance images, so this background is applied in
                    // list order too.
                    imagesList.add(new ImageSpec(entranceList.get(i).getEntranceBackgroundImage(), R.id.notice_item4_bg4, R.mipmap.ic_launcher));
                }

                Intent titleIntent1 = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), entranceList.get(i).getJumpScene(),1,clickSource,entranceList.get(i).getId());
                remoteViews.setOnClickPendingIntent(R.id.notice_item4, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), i + 10010, titleIntent1, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }

        applyImagesInOrder(0,remoteViews, imagesList, callback);
        return remoteViews;
    }

    /**
     * Sets text on view, routed through NotificationNewUtils.highlightMatches when a keyword is
     * given. The keyword color falls back to 0xFFF04A34 when Color.parseColor throws on a missing
     * or malformed string, and the parse error is only logged. With no keyword, the text is set
     * unchanged.
     */
    private static void setStyledText(CharSequence text, String highWord, String highWordColor, RemoteViews remoteViews, int view) {
        if (!TextUtils.isEmpty(highWord)) {
            int highWordColorInt = 0xFFF04A34;
            try {
                highWordColorInt = Color.parseColor(highWordColor);
            }catch (Exception e){
                LogUtils.e(TAG,StringDecoder.decode("", "")+e);
            }

            remoteViews.setTextViewText(
                    view,
                    NotificationNewUtils.getInstance().highlightMatches(
                            text,
                            highWord,
                            highWordColorInt
                    )
            );
        } else {
            remoteViews.setTextViewText(view, text);
        }
    }

    // 第一文本
    public static void bindFirstText(int viewId, RemoteViews rv, DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean item) {
        // Tolerates an empty or null keyword, which the inline code in styles two to six does not.
        // The decoded substring in the text is still replaced with getxDefinitionNumBer1, and the
        // text is set without highlighting. An empty TextContent1 hides viewId with GONE.
        // TextColor1, if present, must parse, since Color.parseColor is not guarded.
        String raw = item.getTextContent1();
        if (!TextUtils.isEmpty(raw)) {
            if (!TextUtils.isEmpty(item.getTextColor1())) {
                rv.setTextColor(viewId, Color.parseColor(item.getTextColor1()));
            }
            String kw1 = item.getKeyWord1();
            if (!TextUtils.isEmpty(kw1)) {
                if (kw1.contains(StringDecoder.decode("", ""))) {
                    kw1 = kw1.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer1());
                    raw = raw.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer1());
                }
                setStyledText(raw, kw1, item.getKeyWordColor1(), rv, viewId);
            } else {
                // With no keyword only the text is substituted, because there is nothing to
                // highlight.
                if (raw.contains(StringDecoder.decode("", ""))) {
                    raw = raw.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer1());
                }
                rv.setTextViewText(viewId, raw);
            }
        } else {
            rv.setViewVisibility(viewId, View.GONE);
        }
    }

    // 第二文本
    public static void bindSecondText(int viewId, RemoteViews rv, DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean item) {
        // Same flow as bindFirstText on the second field set: TextContent2, TextColor2, KeyWord2,
        // KeyWordColor2 and xDefinitionNumBer2.
        String raw = item.getTextContent2();
        if (!TextUtils.isEmpty(raw)) {
            if (!TextUtils.isEmpty(item.getTextColor2())) {
                rv.setTextColor(viewId, Color.parseColor(item.getTextColor2()));
            }
            String kw2 = item.getKeyWord2();
            if (!TextUtils.isEmpty(kw2)) {
                if (kw2.contains(StringDecoder.decode("", ""))) {
                    kw2 = kw2.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer2());
                    raw = raw.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer2());
                }
                setStyledText(raw, kw2, item.getKeyWordColor2(), rv, viewId);
            } else {
                if (raw.contains(StringDecoder.decode("", ""))) {
                    raw = raw.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer2());
                }
                rv.setTextViewText(viewId, raw);
            }
        } else {
            rv.setViewVisibility(viewId, View.GONE);
        }
    }

    // 第三文本
    public static void bindThirdText(int viewId, RemoteViews rv, DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean item) {
        // Same flow again on the third field set. It ends in setTextViewText on viewId, or hides
        // viewId with GONE when TextContent3 is empty.
        String raw = item.getTextContent3();
        if (!TextUtils.isEmpty(raw)) {
            if (!TextUtils.isEmpty(item.getTextColor3())) {
                rv.setTextColor(viewId, Color.parseColor(item.getTextColor3()));
            }
            String kw3 = item.getKeyWord3();
            if (!TextUtils.isEmpty(kw3)) {
                if (kw3.contains(StringDecoder.decode("", ""))) {
                    kw3 = kw3.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer3());
                    raw = raw.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer3());
                }
                setStyledText(raw, kw3, item.getKeyWordColor3(), rv, viewId);
            } else {
                if (raw.contains(StringDecoder.decode("", ""))) {
                    raw = raw.replace(StringDecoder.decode("", ""), item.getxDefinitionNumBer3());
                }
                rv.setTextViewText(viewId, raw);
            }
        } else {
            rv.setViewVisibility(viewId, View.GONE);
        }
    }
}
