/*
 * Read-only holder of the ad report reply, carrying only the server's system time.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import java.io.Serializable;

/** Decrypted data of AdReportResp. */
public class AdReportBean implements Serializable {
    private long systemTime;

    public long getSystemTime() { return systemTime; }
}
