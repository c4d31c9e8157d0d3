// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.confusion;

/** Which network SDKs were initialised: of the networks, only Sigmob and Windmill (their stand-ins) are in this build. */
public class Sp {
    private static final Sp INSTANCE = new Sp();

    public static Sp getInstance() { return INSTANCE; }

    public boolean isSigmobInit() { return true; }
    public boolean isBaiduInit() { return false; }
    public boolean isTencentInit() { return false; }
    public boolean isToutiaoInit() { return false; }
    public boolean isKsInit() { return false; }
    public boolean isGromoreInit() { return false; }
    public boolean isOppoInit() { return false; }
    public boolean isHuaweiInit() { return false; }
    public boolean isVivoInit() { return false; }
    public boolean isXiaomiInit() { return false; }
    public boolean isWindmillInit() { return true; }
    public boolean isToponInit() { return false; }
    public boolean isYyInit() { return false; }

    public String getAdSourceName(int sourceId) { return AdStrings.s(sourceId); }
}
