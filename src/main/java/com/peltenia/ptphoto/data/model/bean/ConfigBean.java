/*
 * Holds one configuration payload as a serializable bean: a common-config object, lists of ad
 * configs and risk tips, an int attribute source and a boolean flag. Every member is a plain
 * getter or setter with no validation, so callers fill it field by field, and toString joins three
 * of the fields for logging.
 */
package com.peltenia.ptphoto.data.model.bean;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskTipsBean;

import java.io.Serializable;
import java.util.List;

public class ConfigBean implements Serializable {
    private CommonConfigBean commonConfig;
    private List<AdConfigBean> adConfig;
    private List<RiskTipsBean> riskTips;
    /**
     * Starts at -1 rather than Java's default 0, so an instance whose setter is never called
     * reports -1.
     */
    private int attributeSource = -1;
    private boolean haveYuanBaoExtract;

    public void setAdConfig(List<AdConfigBean> adConfig) {
        this.adConfig = adConfig;
    }

    public void setCommonConfig(CommonConfigBean commonConfig) {
        this.commonConfig = commonConfig;
    }

    public List<AdConfigBean> getAdConfig() {
        return adConfig;
    }

    public CommonConfigBean getCommonConfig() {
        return commonConfig;
    }

    public List<RiskTipsBean> getRiskTips() {
        return riskTips;
    }

    public void setRiskTips(List<RiskTipsBean> riskTips) {
        this.riskTips = riskTips;
    }

    public boolean isHaveYuanBaoExtract() {
        return haveYuanBaoExtract;
    }

    public void setHaveYuanBaoExtract(boolean haveYuanBaoExtract) {
        this.haveYuanBaoExtract = haveYuanBaoExtract;
    }

    public int getAttributeSource() {
        return attributeSource;
    }

    public void setAttributeSource(int attributeSource) {
        this.attributeSource = attributeSource;
    }

    @Override
    public String toString() {
        // Only commonConfig, adConfig and riskTips appear here, each after a label from
        // StringDecoder.decode; a null field prints as the text null.
        return StringDecoder.decode("", "") + commonConfig +
                StringDecoder.decode("", "") + adConfig +
                StringDecoder.decode("", "") + riskTips +
                "";
    }
}
