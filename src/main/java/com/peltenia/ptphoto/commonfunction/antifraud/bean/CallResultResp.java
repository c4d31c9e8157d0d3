/*
 * Holds a server response whose payload arrives either as an already parsed resp_data object or as
 * a compressed string, and turns that string into a CallResultBean the first time the getter is
 * called. The getter decompresses the string with GzipUtils, applies two regex replacements,
 * passes the text to NativeLib.d with the application context and the value 2, then parses the
 * result with Gson. It then clears the string, so later calls skip the work until a new string is
 * set.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.utils.GzipUtils;

import java.io.Serializable;

public class CallResultResp extends BaseBean implements Serializable  {
    /**
     * Gson fills this from the resp_data key; when it is already set, the getter returns it as is
     * and leaves the compressed string alone.
     */
    @SerializedName(value = "resp_data")
    private CallResultBean callResultBean;


    private String encrypt_compress_resp_data = null;

    /**
     * On first access, decompresses and natively decrypts the encrypted payload and parses it.
     */
    public CallResultBean getCallResultBean() {
        if(callResultBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String unzipResult = GzipUtils.decompressString(encrypt_compress_resp_data);

                if (unzipResult != null) {
                    unzipResult = unzipResult.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    unzipResult = NativeLib.d(YoYoApplication.instance.getApplicationContext(), unzipResult, 2);
                    LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "") + unzipResult);

                    // A parse failure or any earlier exception is caught below and logged, and the
                    // bean stays null.
                    callResultBean = GsonUtils.fromJson(unzipResult, CallResultBean.class);
                }else {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            }

            // Cleared even after a failure, so a bad payload is not retried and the getter keeps
            // returning null until a new string is set.
            encrypt_compress_resp_data = null;
        }

        return callResultBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setCallResultBean(CallResultBean callResultBean) {
        this.callResultBean = callResultBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}
