// Stand-in for com.yy.common.safe.XiaobaiSaveSpUtils (vendor safety SDK store, not served): the values the
// SDK would record; nothing on this host records them, so they keep their initial values.
package com.yy.common.safe;

public final class XiaobaiSaveSpUtils {
    private static final XiaobaiSaveSpUtils INSTANCE = new XiaobaiSaveSpUtils();
    private int count;
    private String userId = "";
    private int status;

    public static XiaobaiSaveSpUtils getInstance() { return INSTANCE; }
    public static XiaobaiSaveSpUtils getmInstance() { return INSTANCE; }

    public int getCount() { return count; }
    public String getUserId() { return userId; }
    /** The recorded status (named so by the SDK). */
    public int setStatus() { return status; }
}
