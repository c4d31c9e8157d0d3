// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.bean;

public class RequestAdInfo {
    private int position;
    private int requestCode;
    private int requestPlace;
    private int width = -1;
    private int height;
    private int adCount = 1;
    private int sdkTimeOutMillis;
    private long timeOutMillis;
    private boolean expressDrawFeedAd;
    private SdkInfo sdkInfo;

    public int getPosition() { return position; }

    public int getRequestCode() { return requestCode; }

    public int getRequestPlace() { return requestPlace; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public int getAdCount() { return adCount; }

    public int getSdkTimeOutMillis() { return sdkTimeOutMillis; }

    public long getTimeOutMillis() { return timeOutMillis; }

    public boolean isExpressDrawFeedAd() { return expressDrawFeedAd; }

    public void setExpressDrawFeedAd(boolean expressDrawFeedAd) { this.expressDrawFeedAd = expressDrawFeedAd; }

    public SdkInfo getSdkInfo() { return sdkInfo; }

    public void setSdkInfo(SdkInfo sdkInfo) { this.sdkInfo = sdkInfo; }

    public static class Builder {
        private final RequestAdInfo info = new RequestAdInfo();

        public Builder setPosition(int position) { info.position = position; return this; }

        public Builder setRequestCode(int requestCode) { info.requestCode = requestCode; return this; }

        public Builder setRequestPlace(int requestPlace) { info.requestPlace = requestPlace; return this; }

        public Builder setWidth(int width) { info.width = width; return this; }

        public Builder setHeight(int height) { info.height = height; return this; }

        public Builder setAdCount(int adCount) { info.adCount = adCount; return this; }

        public Builder setSdkTimeOutMillis(int millis) { info.sdkTimeOutMillis = millis; return this; }

        public Builder setTimeOutMillis(long millis) { info.timeOutMillis = millis; return this; }

        public RequestAdInfo build() { return info; }
    }
}
