/*
 * Handles a broadcast by turning an integer type extra into an activity launch. When the intent's
 * action equals one fixed action string, the receiver picks MainActivity if the application
 * reports it is in the background and SplashActivity otherwise. It copies type values 1 through 8
 * onto that intent as an extra and starts it in a new task. Any other action does nothing, and any
 * Throwable along the way is logged and swallowed, so the broadcast never crashes the process.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.ui.activity.MainActivity;
import com.peltenia.ptphoto.ui.activity.SplashActivity;

public class MyReceiver extends BroadcastReceiver {
    public final String TAG = StringDecoder.decode("", "");

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            LogUtils.e(TAG,StringDecoder.decode("", "")+action);
            if(StringDecoder.decode("", "").equals(action)){
                // A missing extra yields -1, which matches no case below, so the activity still
                // launches but carries no type extra.
                int type= intent.getIntExtra(StringDecoder.decode("", ""),-1);
                Intent intent1;
                if (YoYoApplication.instance.isBackground()) {
                    intent1 = new Intent(context, MainActivity.class);
                }else{
                    intent1 = new Intent(context, SplashActivity.class);
                }
                // Only the values 1 to 8 are forwarded, each case writing the value it matched
                // (type 5 puts 5); any other value leaves the intent without this extra.
                switch (type){
                    case 1:
                        intent1.putExtra(StringDecoder.decode("", ""),1);
                        break;
                    case 2:
                        intent1.putExtra(StringDecoder.decode("", ""),2);
                        break;
                    case 3:
                        intent1.putExtra(StringDecoder.decode("", ""),3);
                        break;
                    case 4:
                        intent1.putExtra(StringDecoder.decode("", ""),4);
                        break;
                    case 5:
                        intent1.putExtra(StringDecoder.decode("", ""),5);
                        break;
                    case 6:
                        intent1.putExtra(StringDecoder.decode("", ""),6);
                        break;
                    case 7:
                        intent1.putExtra(StringDecoder.decode("", ""),7);
                        break;
                    case 8:
                        intent1.putExtra(StringDecoder.decode("", ""),8);
                        break;
                }
                // The context here is a receiver context, not an Activity, and starting an
                // activity from outside an Activity requires FLAG_ACTIVITY_NEW_TASK.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        }catch (Throwable throwable){
            LogUtils.e(TAG,StringDecoder.decode("", "")+throwable);
        }
    }
}
