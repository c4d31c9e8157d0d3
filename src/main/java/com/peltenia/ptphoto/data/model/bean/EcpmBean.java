/*
 * Carries the details of one ad result, keyed by a request ID, as a serializable bean with getters
 * and setters and no other logic. Fields that are never set keep their initial values: adSource
 * and biddingType stay 0, displayMode stays 2, pkgChannel keeps a default from
 * StringDecoder.decode, and the other strings stay null.
 */
package com.peltenia.ptphoto.data.model.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

public class EcpmBean implements Serializable {
    /**
     * 请求ID
     */
    private String requestId;

    /**
     * ECPM
     */
    private String ecpm;

    /**
     * 广告ID
     */
    private int adId;
    /**
     * 广告类型
     */
    private int adType;
    /**
     * 广告位置
     */
    private int adPlacement;


    /**
     * 广告渠道
     */
    private int adSource = 0;

    /**
     * 广告样式
     */
    private int displayMode = 2;

    /**
     * 广告竞价类型
     */
    private int biddingType = 0;

    /**
     * 媒体包渠道
     */
    private String pkgChannel = StringDecoder.decode("", "");

    /**
     * 平台广告ID
     */
    private String platformAdId;

    public int getAdId() {
        return adId;
    }

    public int getAdPlacement() {
        return adPlacement;
    }

    public int getAdSource() {
        return adSource;
    }

    public int getAdType() {
        return adType;
    }

    public int getBiddingType() {
        return biddingType;
    }

    /**
     * Returns 2 until setDisplayMode is called, since the field starts at 2 rather than 0.
     */
    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * The ECPM is kept as a String, not a number, and is null until set; nothing here parses it or
     * checks its range.
     */
    public String getEcpm() {
        return ecpm;
    }

    /**
     * Until set, returns the default that StringDecoder.decode produced when the instance was
     * created, not null.
     */
    public String getPkgChannel() {
        return pkgChannel;
    }

    public String getPlatformAdId() {
        return platformAdId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdPlacement(int adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setPkgChannel(String pkgChannel) {
        this.pkgChannel = pkgChannel;
    }

    public void setPlatformAdId(String platformAdId) {
        this.platformAdId = platformAdId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
