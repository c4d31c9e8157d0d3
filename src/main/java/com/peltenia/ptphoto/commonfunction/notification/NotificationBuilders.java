/*
 * Builds NotificationCompat builders bound to the right notification channel and then fills them
 * with a click action and a custom RemoteViews layout. A caller first gets a builder from
 * createChannelBuilder or createSilentBuilder, which on API 26+ register the channel with the
 * given manager before returning, and then passes it through withContentIntent and one of the
 * apply*Layout methods. Each of those methods changes the builder it is given and returns it, so
 * the calls chain. The channel ids and names are static strings fixed when the class loads.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;

/**
 * 推送Builder
 */
public class NotificationBuilders {

    /**
     * 高优先级/默认通道id
     */
    public static final String channelIdAlert = StringDecoder.decode("", "");

    /**
     * 静默通道id
     */
    public static final String channelIdSilent = StringDecoder.decode("", "");

    /**
     * 频道名
     */
    public static final String channelName = StringDecoder.decode("", "");

    /**
     * 弱提醒频道 id
     */
    public static final String channelIdMinor = StringDecoder.decode("", "");

    public static final String channelNameMinor = StringDecoder.decode("", "");

    /**
     * 创建频道 --创建Builder
     * withLight 是否展示呼吸灯
     */
    public static Builder createChannelBuilder(NotificationManager manager, boolean withLight) {
        Builder builder;
        // Channels exist only from API 26, so with a null manager or on an older system the
        // builder is made without a channel id and importance comes from the builder's own
        // priority and defaults.
        if (manager != null && Build.VERSION.SDK_INT >= 26) {
            //创建对应频道
            NotificationChannel channel;

            if (withLight) {
                // Lights are on and vibration is off; the one-entry zero pattern goes with that.
                // Sound is left at the channel default, unlike the silent channel, which clears
                // it.
                channel = new NotificationChannel(channelIdAlert, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                // On Android, registering an id that already exists does not change that channel's
                // importance, lights, vibration or sound, so changes to these settings reach only
                // devices where the channel does not exist yet.
                manager.createNotificationChannel(channel);
                builder = new Builder(YoYoApplication.instance.getApplicationContext(), channelIdAlert);
            } else {
                // Uses the same display name as the alert channel but its own id, so the two keep
                // separate settings; setSound(null, null) makes it play no sound.
                channel = new NotificationChannel(channelIdSilent, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
                builder = new Builder(YoYoApplication.instance.getApplicationContext(), channelIdSilent);
            }
        } else {
            builder = new Builder(YoYoApplication.instance.getApplicationContext());
            // Before API 26 only the sound default is added for withLight; no light flag is set on
            // this path.
            if (withLight) {
                //无频道时使用默认提示音
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Public visibility lets the full content show on the lock screen.
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        return builder;
    }

    /**
     * Same setup as the silent branch above, but on its own minor channel id and name; on older
     * systems no defaults are added at all.
     */
    public static Builder createSilentBuilder(NotificationManager manager) {
        Builder builder;
        if (manager != null && Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelIdMinor, channelNameMinor, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
            builder = new Builder(YoYoApplication.instance.getApplicationContext(), channelIdMinor);
        } else {
            builder = new Builder(YoYoApplication.instance.getApplicationContext());
        }

        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }

        return builder;
    }

    /**
     * 通知行为
     */
    public static Builder withContentIntent(Builder builder, PendingIntent pendingIntent) {
        // A null intent leaves any content intent already on the builder unchanged.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        return builder;
    }

    /**
     * 通用通知栏样式
     */
    public static Builder applyOngoingLayout(Builder builder, RemoteViews remoteViews) {
        // The same RemoteViews is set as the legacy content, the collapsed view and the expanded
        // view. Max priority matters only where there are no channels, and setOngoing stops the
        // user from swiping it away.
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(YoYoApplication.instance.getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher).setContent(remoteViews);
        builder.setCustomBigContentView(remoteViews);
        builder.setCustomContentView(remoteViews);
        builder.setOngoing(true);
        return builder;
    }

    public static Builder applyTitledLayout(Builder builder, String title, String describe, RemoteViews remoteViews) {
        // The setters return the same builder, so builder1 is the builder passed in; title and
        // text are set next to the custom views.
        Builder builder1 = builder.setContentTitle(title)
                .setContentText(describe).setOngoing(true).setPriority(NotificationCompat.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(YoYoApplication.instance.getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher).setContent(remoteViews);
        builder1.setCustomBigContentView(remoteViews);
        builder1.setCustomContentView(remoteViews);
        return builder1;
    }

    public static Builder applyAutoCancelLayout(Builder builder, String title, String text, RemoteViews remoteViews) {
        // Unlike the other layouts this one is not ongoing: auto-cancel removes the notification
        // once it is tapped.
        builder.setAutoCancel(true);
        builder = builder.setContentTitle(title)
                .setContentText(text).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(YoYoApplication.instance.getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher).setContent(remoteViews);
        builder.setCustomBigContentView(remoteViews);
        builder.setCustomContentView(remoteViews);

        return builder;
    }
}
