/*
 * Reports whether the app may post notifications, reading the answer through reflection on
 * internal platform methods. On Android O and later it calls a method on the NotificationManager's
 * internal service with the package name and uid. On earlier versions it asks AppOpsManager's
 * check method for the mode of an op code read from a static field. Both paths answer true when
 * reflection fails, so an error counts as enabled.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.peltenia.ptphoto.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionChecker {

    private static final String opCheckMethodName = StringDecoder.decode("", "");
    private static final String opModeFieldName = StringDecoder.decode("", "");


    /**
     * 通过 NotificationManager 内部服务反射判断，出错时视为已开启
     */
    private static boolean isEnabledViaService(Context context) {
        boolean isOpen=false;
        // 获取应用信息
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            NotificationManager mService = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));

            Method getServiceMethod = mService.getClass().getDeclaredMethod(StringDecoder.decode("", ""));
            getServiceMethod.setAccessible(true);
            Object invoke = getServiceMethod.invoke(mService);
            Method areNotificationsEnabledMethod = null;
            // If the service lookup returns null the method stays null; the invoke below then
            // throws and the catch reports true.
            if (invoke != null) {
                areNotificationsEnabledMethod = invoke.getClass().getDeclaredMethod(StringDecoder.decode("", ""), String.class, int.class);
                areNotificationsEnabledMethod.setAccessible(true);
            }
            isOpen=(boolean) areNotificationsEnabledMethod.invoke(invoke, pkg, uid);
        }
        catch (Exception e) {
            isOpen=true;
        }
        return isOpen;
    }

    /**
     * 通过 AppOpsManager 反射判断，出错时视为已开启
     */
    private static boolean isEnabledViaAppOps(Context context) {
        boolean enable=true;
        // 获取 AppOpsManager 系统服务
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode("", ""));

        // 获取应用信息
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(opCheckMethodName, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(opModeFieldName);
            // The field is static, so the object passed to get is ignored and only the op code's
            // int value matters.
            int value = (int) opPostNotificationValue.get(Integer.class);

            // Enabled only when the mode equals MODE_ALLOWED; any other mode, such as ignored,
            // gives false.
            enable=((int) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        }
        catch (Exception e) {
            e.printStackTrace();
            enable=true;
        }
        return enable;
    }

    public static boolean areNotificationsEnabled(Context context) {
        boolean notificationEnable=true;
        // The initial true is always overwritten, since both branches assign the result of a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationEnable=isEnabledViaService(context);
        }
        else {
            notificationEnable=isEnabledViaAppOps(context);
        }
        return notificationEnable;
    }

}
