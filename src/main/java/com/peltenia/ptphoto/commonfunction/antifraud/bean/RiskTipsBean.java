/*
 * Pairs a tip text with an integer type code, with plain accessors and no checks; toString prints
 * the type before the text.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

public class RiskTipsBean implements Serializable {
    private String tips;
    /**
     * Defaults to 0 when not supplied.
     */
    private int type;

    public String getTips() {
        return this.tips;
    }

    public int getType() {
        return this.type;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + this.type + StringDecoder.decode("", "") + this.tips + "";
    }
}
