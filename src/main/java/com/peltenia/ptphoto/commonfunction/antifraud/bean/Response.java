/*
 * Generic reply envelope: the status string comes from BaseBean, and the payload of type T is in
 * data.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import java.io.Serializable;

/** Reply envelope of AntiFraudApi. */
public class Response<T> extends BaseBean implements Serializable {
    private T data;

    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
