package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;

/** Click count and time of one tip, kept as JSON by TipsFrequencyLimiter. */
public class TipsLocalBean implements Serializable {
    public String itemKey;
    public int clickedTimes;
    public long lastClickTime;

    public TipsLocalBean() {}

    public TipsLocalBean(String itemKey, int clickedTimes, long lastClickTime) {
        this.itemKey = itemKey;
        this.clickedTimes = clickedTimes;
        this.lastClickTime = lastClickTime;
    }
}
