/*
 * Holds a config response whose payload arrives either as a plain resp_data object or as a string
 * in encrypt_compress_resp_data, and decodes that string lazily on first access. The getter
 * gunzips the string, applies two regex substitutions, passes the result through NativeLib.d,
 * parses the output with Gson and caches the bean.
 */
package com.peltenia.ptphoto.data.model.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BaseBean;
import com.peltenia.ptphoto.utils.GzipUtils;

import java.io.Serializable;

public class PhraseConfigResp extends BaseBean implements Serializable {
    @SerializedName("resp_data")
    private PhrasesRespBean phrasesRespBean;

    private String encrypt_compress_resp_data = null;

    public PhrasesRespBean getPhrasesRespBean() {
        // Decoding runs only when no plain bean was set and the string is non-empty.
        if (phrasesRespBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String dataGZip = GzipUtils.decompressString(encrypt_compress_resp_data);
                if (dataGZip != null) {
                    dataGZip = dataGZip.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            .replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    String data = NativeLib.d(YoYoApplication.instance.getApplicationContext(), dataGZip, 1);
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data);
                    phrasesRespBean = GsonUtils.fromJson(data, PhrasesRespBean.class);
                } else {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            } catch (Exception ex) {
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex);
            }
            // The string is cleared after success or failure, so decoding is tried once and later
            // calls return the cached bean or null.
            encrypt_compress_resp_data = null;
        }
        return phrasesRespBean;
    }

    public void setPhrasesRespBean(PhrasesRespBean phrasesRespBean) {
        this.phrasesRespBean = phrasesRespBean;
    }
}
