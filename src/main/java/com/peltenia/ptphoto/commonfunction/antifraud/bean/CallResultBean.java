package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import java.io.Serializable;

/** Decrypted data of CallResultResp. */
public class CallResultBean implements Serializable {

}
