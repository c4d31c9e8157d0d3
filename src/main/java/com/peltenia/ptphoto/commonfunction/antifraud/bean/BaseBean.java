package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import java.io.Serializable;

/** Envelope of the attribution and anti-fraud replies. */
public class BaseBean implements Serializable {
    private String resp_status;

    public String getResp_status() { return resp_status; }
    public void setResp_status(String resp_status) { this.resp_status = resp_status; }
}
