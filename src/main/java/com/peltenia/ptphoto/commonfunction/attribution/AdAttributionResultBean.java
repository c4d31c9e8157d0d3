/*
 * Read-only holder of the attribution reply: whether the report matched, and the server time. It
 * has getters only.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import java.io.Serializable;

/** Decrypted data of AdAttributionResp. */
public class AdAttributionResultBean implements Serializable {
    private boolean matchReport;
    private long systemTime;

    public boolean isMatchReport() { return matchReport; }
    public long getSystemTime() { return systemTime; }
}
