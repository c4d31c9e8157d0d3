/*
 * Carries the reply of the user attribution source lookup and decodes its compressed, encrypted
 * payload into an AttributionSourceBean on first read. Decoding follows the same steps as the
 * other response types: gzip decompression, two regex replacements, NativeLib.d in mode 3, then
 * Gson parsing. The nested bean holds a server time, a source code and an area type. Its defaults
 * stay in place for any key the reply lacks.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BaseBean;
import com.peltenia.ptphoto.utils.GzipUtils;

import java.io.Serializable;

/**
 * 用户归因来源返回数据
 */
public class AttributionSourceResp extends BaseBean implements Serializable {

    /**
     * Has no SerializedName annotation, so Gson matches the JSON key resp_data by the field name
     * itself.
     */
    private AttributionSourceBean resp_data;
    private String encrypt_compress_resp_data = null;

    public AttributionSourceBean getAttributionSourceBean() {
        // Runs only while no bean exists and the raw text is non-empty; a bean set through the
        // setter is returned without any decoding.
        if (resp_data == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            // 解密数据
            try {
                String decompressed = GzipUtils.decompressString(encrypt_compress_resp_data);
                if(decompressed != null){
                    decompressed = decompressed.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    String nativeString = NativeLib.d(YoYoApplication.instance.getApplicationContext(), decompressed, 3);
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + nativeString);
                    resp_data = com.blankj.utilcode.util.GsonUtils.fromJson(nativeString, AttributionSourceBean.class);
                }else{
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }

            } catch (Exception e) {
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            }
            // Cleared after one attempt, so if decoding throws, resp_data stays null for every
            // later call unless the setter fills it.
            encrypt_compress_resp_data = null;
        }
        return resp_data;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setAttributionSourceBean(AttributionSourceBean resp_data) {
        this.resp_data = resp_data;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    /**
     * Gson builds this class through its implicit no-arg constructor, so the field initializers
     * below run first, and keys missing from the JSON leave those values in place.
     */
    public static class AttributionSourceBean implements Serializable {
        /**
         * Stays 0 when the reply has no systemTime key.
         */
        private long systemTime;
        /**
         * Stays -1 when the reply has no source key, so callers see -1 instead of 0 for an absent
         * source.
         */
        private int source = -1;
        /**
         * Stays 0 when the reply has no areaType key.
         */
        private int areaType = 0;

        public int getAreaType() {
            return areaType;
        }

        public int getSource() {
            return source;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        @Override
        public String toString() {
            // Joins decoded labels with the three field values in order; the trailing empty string
            // changes nothing.
            return StringDecoder.decode("", "")
                    + systemTime
                    + StringDecoder.decode("", "")
                    + source
                    + StringDecoder.decode("", "")
                    + areaType
                    + "";
        }
    }
}
