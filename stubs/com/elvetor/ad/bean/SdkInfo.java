// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.bean;

/** What one ad request carries from the request through the networks to the listeners. */
public class SdkInfo {
    private int uuAdId;
    private int requestCode;
    private int requestPlace;
    private long requestId;
    private int adType;
    private String adPlaceId;
    private String source;
    private int sourceInt;
    private String sdkVersion;
    private int requestTimes;
    private long requestStartTime;
    private long requestEndTime;
    private long showStartTime;
    private int clickTimes;
    private int adNum;
    private boolean nativeExpress;
    private String ECPM;
    private int errorCode;
    private String gromoreAdPlaceId;
    private String gromoreSource;
    private int gromoreSourceInt;
    private String gromoreCustomSource;
    private int gromoreBiddingType = -1;

    public SdkInfo(RequestAdInfo requestAdInfo) {
        uuAdId = requestAdInfo.getPosition();
        requestCode = requestAdInfo.getRequestCode();
        requestPlace = requestAdInfo.getRequestPlace();
    }

    public void adClick() { clickTimes++; }

    public int getClickTimes() { return clickTimes; }

    public int getUuAdId() { return uuAdId; }

    public int getRequestPlace() { return requestPlace; }

    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }

    public long getRequestId() { return requestId; }

    public String getRequestIdStr() { return String.valueOf(requestId); }

    public void setRequestId(long requestId) { this.requestId = requestId; }

    public int getAdType() { return adType; }

    public void setAdType(int adType) { this.adType = adType; }

    public String getAdPlaceId() { return adPlaceId; }

    public void setAdPlaceId(String adPlaceId) { this.adPlaceId = adPlaceId; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public int getSourceInt() { return sourceInt; }

    public String getSdkVersion() { return sdkVersion; }

    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }

    public int getRequestTimes() { return requestTimes; }

    public void setRequestTimes(int requestTimes) { this.requestTimes = requestTimes; }

    public long getRequestStartTime() { return requestStartTime; }

    public void setRequestStartTime(long time) { requestStartTime = time; }

    public long getRequestEndTime() { return requestEndTime; }

    public void setRequestEndTime(long time) { requestEndTime = time; }

    public long getShowStartTime() { return showStartTime; }

    public void setShowStartTime(long time) { showStartTime = time; }

    public void setAdNum(int adNum) { this.adNum = adNum; }

    public void setNativeExpress(boolean nativeExpress) { this.nativeExpress = nativeExpress; }

    public String getECPM() { return ECPM; }

    public int getErrorCode() { return errorCode; }

    public String getGromoreAdPlaceId() { return gromoreAdPlaceId; }

    public String getGromoreSource() { return gromoreSource; }

    public int getGromoreSourceInt() { return gromoreSourceInt; }

    public String getGromoreCustomSource() { return gromoreCustomSource; }

    public int getGromoreBiddingType() { return gromoreBiddingType; }
}
