/*
 * Runs as a started, unbound service that moves itself to the foreground as soon as it is created.
 * On API 26 and later it first registers a notification channel. It then builds a notification
 * with NotificationCompat and passes it to startForeground. If building fails, an empty
 * Notification is used instead, so the call still receives one.
 */
package com.peltenia.ptphoto.nav.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * 前台Service
 */
public class ForegroundService extends Service {

    //android 8.0后使用通知通道
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(String id, String name) {
        // IMPORTANCE_NONE keeps the channel silent, and private lockscreen visibility hides the
        // notification's content on a secure lock screen.
        NotificationChannel chan = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(StringDecoder.decode("", ""));
        manager.createNotificationChannel(chan);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String CHANNEL_ONE_ID = StringDecoder.decode("", "");
        //创建前台Service
        if (Build.VERSION.SDK_INT >= 26) {
            createChannel(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        // This default is kept if the builder throws, so startForeground still has a notification
        // to show.
        Notification notification = new Notification();
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ONE_ID)
                    .setSmallIcon(com.xzy.gjcxfwzs.R.mipmap.ic_launcher)
                    .setTicker(StringDecoder.decode("", ""))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(StringDecoder.decode("", ""))
                    .setContentText(getResources().getString(R.string.app_name));
            notification = builder.build();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        startForeground(com.xzy.gjcxfwzs.R.layout.activity_bus_line_go_there, notification);
    }
}
