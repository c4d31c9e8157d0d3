/*
 * Holds one risk lookup result: device and event ids, a risk level string, a long system time and
 * a flag marking cached data. The class declares five string level constants and matching int
 * codes 1 to 5, plus 0 for unknown, but has no method that maps one to the other.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

public class SmResultBean implements Serializable {

    /**
     * Filled by StringDecoder when the class is loaded, so these are not compile-time constants
     * and cannot be used as switch case labels.
     */
    public static final String PASS = StringDecoder.decode("", "");
    public static final String REVIEW = StringDecoder.decode("", "");
    public static final String REJECT = StringDecoder.decode("", "");
    public static final String VERIFY = StringDecoder.decode("", "");
    public static final String NONE = StringDecoder.decode("", "");

    /**
     * The int codes follow the order of the string constants above, and 0 is kept for a level that
     * matches none of them.
     */
    public static final int INT_PASS = 1;
    public static final int INT_REVIEW = 2;
    public static final int INT_REJECT = 3;
    public static final int INT_VERIFY = 4;
    public static final int INT_NONE = 5;
    public static final int INT_UNKNOWN = 0;

    private String deviceId;
    private String eventId;
    private String riskLevel;
    private long systemTime;
    /**
     * False unless setCacheData is called; nothing in this class sets it on its own.
     */
    private boolean cacheData;

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getRiskLevel() {
        return this.riskLevel;
    }

    public long getSystemTime() {
        return this.systemTime;
    }

    public boolean isCacheData() {
        return this.cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
