/*
 * Serializable payload of the system config response: a server time and a list of BlackAppBean
 * entries, wrapped in Response by AntiFraudApi.getSystemConfigInfo.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BlackAppBean;

import java.io.Serializable;
import java.util.List;

public class BlackAppListBean implements Serializable {

    private long systemTime;
    private List<BlackAppBean> appBlacklist;

    public List<BlackAppBean> getAppBlacklist() {
        return appBlacklist;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setAppBlacklist(List<BlackAppBean> appBlacklist) {
        this.appBlacklist = appBlacklist;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public String toString() {
        // Joins labels produced by StringDecoder with systemTime and the list's own toString.
        return StringDecoder.decode("", "") + systemTime
                + StringDecoder.decode("", "") + appBlacklist;
    }
}
