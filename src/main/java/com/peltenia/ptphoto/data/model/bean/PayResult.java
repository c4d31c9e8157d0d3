/*
 * Turns a map of payment or authorization results into a serializable bean. The map constructor
 * walks every entry. It copies one key straight into resultStatus and another into memo. It splits
 * a third key's value with URLRequest into parameters that fill authCode, resultCode, userId,
 * alipay_open_id and isSuccess. The no-arg constructor and the setters let callers build the same
 * bean by hand.
 */
package com.peltenia.ptphoto.data.model.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayResult implements Serializable {
    private String resultStatus;
    private String memo;
    private String authCode;
    private String resultCode;
    private String userId;
    private String alipay_open_id;
    /**
     * Defaults to false, so it stays false whenever the parameter it is derived from is absent.
     */
    private boolean isSuccess;

    public PayResult() {}

    /**
     * Create a new instance
     *
     * @param rawResult map
     */
    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null and isSuccess false instead of throwing.
        if (rawResult == null) {
            return;
        }

        // Keys that match none of the three labels are ignored, and each matching key sets only
        // its own fields, so entry order does not matter.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
                // A null value here makes URLRequest throw a NullPointerException at split, and
                // that exception leaves the constructor.
                String resultContent = rawResult.get(key);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + resultContent);
                Map<String, String> resultParams = URLRequest(resultContent);
                if (resultParams != null) {
                    authCode = resultParams.get(StringDecoder.decode("", ""));

                    resultCode = resultParams.get(StringDecoder.decode("", ""));
                    userId = resultParams.get(StringDecoder.decode("", ""));
                    alipay_open_id = resultParams.get(StringDecoder.decode("", ""));
                    // Calling equals on the fixed label means a missing parameter arrives as null
                    // and simply yields false.
                    isSuccess = StringDecoder.decode("", "").equals(resultParams.get(StringDecoder.decode("", "")));
                }
            } else if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * Splits the string into segments, then each segment into key and value, both through
     * String.split, so the separators act as regular expressions. Only the first two parts of a
     * segment are used, and a later duplicate key overwrites an earlier one. An empty input splits
     * into one empty segment, which is skipped, so the result is an empty map.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = url;
        //每个键值为一组
        arrSplit = strUrlParam.split(StringDecoder.decode("", ""));

        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split(StringDecoder.decode("", ""));

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // A segment with no separator becomes a key with an empty value; an empty segment,
                // such as one between two adjacent separators, is dropped.
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @param resultStatus the resultStatus to set
     */
    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @param memo the memo to set
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * @param authCode the authCode to set
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }


    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * @return the userID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userID the userID to set
     */
    public void setUserId(String userID) {
        this.userId = userID;
    }


    /**
     * @return the alipay_open_id
     */
    public String getAlipay_open_id() {
        return alipay_open_id;
    }

    /**
     * @param alipay_open_id the alipay_open_id to set
     */
    public void setAlipay_open_id(String alipay_open_id) {
        this.alipay_open_id = alipay_open_id;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString() {
        // Prints six fields, each after a StringDecoder.decode label; alipay_open_id is left out.
        return StringDecoder.decode("", "") + resultStatus +
                StringDecoder.decode("", "") + memo +
                StringDecoder.decode("", "") + authCode +
                StringDecoder.decode("", "") + resultCode +
                StringDecoder.decode("", "") + userId +
                StringDecoder.decode("", "") + isSuccess;
    }
}
