/*
 * Wraps a server response carrying an SmResultBean, either parsed directly from the resp_data key
 * or delivered as a compressed string that the getter unpacks on demand. On the first call with a
 * non-empty string and no bean, the getter decompresses the string, applies two regex
 * replacements, passes the text through NativeLib.d and parses it with Gson. Whether or not that
 * succeeds, the string is then cleared, so the conversion runs once per string that is set.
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

public class SmResultResp extends BaseBean implements Serializable {
    /**
     * Gson fills this from resp_data; when it is present, the compressed string is never looked
     * at.
     */
    @SerializedName(value = "resp_data")
    private SmResultBean smResultBean;

    private String encrypt_compress_resp_data = null;

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    /**
     * On first access, decompresses and natively decrypts the encrypted payload and parses it.
     */
    public SmResultBean getSmResultBean() {
        // Both conditions are needed: an existing bean is kept, and a null or empty string leaves
        // the result null.
        if(smResultBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String unzipResult = GzipUtils.decompressString(encrypt_compress_resp_data);

                if (unzipResult != null) {
                    unzipResult = unzipResult.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // Needs YoYoApplication.instance to be set before this getter runs, because
                    // its context is read here.
                    unzipResult = NativeLib.d(YoYoApplication.instance.getApplicationContext(), unzipResult, 2);
                    LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "") + unzipResult);

                    smResultBean = GsonUtils.fromJson(unzipResult, SmResultBean.class);
                }else {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            }

            // Cleared on every path through this block, including after an exception, so a failed
            // payload yields null without a retry.
            encrypt_compress_resp_data = null;
        }
        return smResultBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    public void setSmResultBean(SmResultBean smResultBean) {
        this.smResultBean = smResultBean;
    }
}
