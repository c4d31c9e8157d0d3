/*
 * Carries the reply of an ad report and decodes its compressed, encrypted payload into an
 * AdReportBean on first access. The getter gzip-decompresses the text, runs two regex
 * replacements, decrypts it with NativeLib.d in mode 3 and parses it with Gson. The result is
 * cached in the bean field and the raw string is discarded, so the work happens at most once.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BaseBean;
import com.peltenia.ptphoto.utils.GzipUtils;

import java.io.Serializable;

/**
 * 广告上报返回数据
 */
public class AdReportResp extends BaseBean implements Serializable {

    /**
     * Set by Gson when resp_data arrives as an object; otherwise it is built lazily from the raw
     * string.
     */
    @SerializedName(value = "resp_data")
    private AdReportBean adReportBean;
    private String encrypt_compress_resp_data = null;

    public AdReportBean getAdReportBean() {
        // Skipped once a bean exists, or when the raw text is null or empty; in those cases the
        // field is returned as it stands.
        if (adReportBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            // 解密数据
            try {
                String decompressed = GzipUtils.decompressString(encrypt_compress_resp_data);
                if(decompressed != null){
                    decompressed = decompressed.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // Mode 3 is the same argument the other response types pass for this step.
                    String nativeString = NativeLib.d(YoYoApplication.instance.getApplicationContext(), decompressed, 3);
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + nativeString);
                    adReportBean = com.blankj.utilcode.util.GsonUtils.fromJson(nativeString, AdReportBean.class);
                }else{
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }

            } catch (Exception e) {
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            }
            // Dropped after a single attempt, whether or not it succeeded, so a failed decode
            // leaves adReportBean null until the setter supplies one.
            encrypt_compress_resp_data = null;
        }
        return adReportBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setAdReportBean(AdReportBean adReportBean) {
        this.adReportBean = adReportBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}
