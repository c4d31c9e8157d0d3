/*
 * The top level of the risk configuration: an id, a list of RiskAdClickConfigBean rules and one
 * RiskThirdPartyConfigBean. It has plain accessors and no checks, so either part may be null when
 * it is absent from the source data.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class RiskConfigBean implements Serializable {
    private int id;
    private List<RiskAdClickConfigBean> riskAdClickConfig;
    private RiskThirdPartyConfigBean riskThirdPartyConfig;

    public int getId() {
        return this.id;
    }

    public List<RiskAdClickConfigBean> getRiskAdClickConfig() {
        return this.riskAdClickConfig;
    }

    public RiskThirdPartyConfigBean getRiskThirdPartyConfig() {
        return this.riskThirdPartyConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRiskAdClickConfig(List<RiskAdClickConfigBean> riskAdClickConfig) {
        this.riskAdClickConfig = riskAdClickConfig;
    }

    public void setRiskThirdPartyConfig(RiskThirdPartyConfigBean riskThirdPartyConfig) {
        this.riskThirdPartyConfig = riskThirdPartyConfig;
    }


    @Override
    public String toString() {
        // Prints the third-party part before the ad click list, each through its own toString.
        return StringDecoder.decode("", "") + this.id + StringDecoder.decode("", "") + this.riskThirdPartyConfig + StringDecoder.decode("", "") + this.riskAdClickConfig + "";
    }
}
