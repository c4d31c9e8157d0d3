/*
 * Serializable holder for one app's name, icon, package name, install time and state, filled
 * through setters and read through getters. It has no logic besides a toString for display or
 * logging.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import android.graphics.drawable.Drawable;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

public class UserAppInfoBean implements Serializable {
    private String appName;
    private Drawable icon;
    private String packageName;
    private long installTime;
    private int state;

    public UserAppInfoBean() {
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getState() {
        return state;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Joins name, package, icon, install time and state in that order with fixed labels
        // between them; a null field prints as "null", and the icon prints through the Drawable's
        // own toString.
        return StringDecoder.decode("", "")+appName + "" +StringDecoder.decode("", "")+ packageName+ ""  +StringDecoder.decode("", "")+ icon+StringDecoder.decode("", "") + installTime+ StringDecoder.decode("", "")+ state+"" ;
    }

}
