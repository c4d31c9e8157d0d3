/*
 * Holds a fixed set of event-name strings as static final fields, each computed once by a call to
 * StringDecoder.decode while the class is initialised, so every reader of a field gets the same
 * String object rather than a fresh decode. An exception thrown by any decode call surfaces as an
 * ExceptionInInitializerError on first use of the class, and no field can be read after that.
 */
package com.peltenia.ptphoto.utils;

import com.peltenia.ptphoto.StringDecoder;

/** Analytics event ids (also called EventNames in AdHelper). */
public class StringConstants {
    public static final String AD_CLICK_GROUP_A = StringDecoder.decode("", "");
    public static final String AD_REWARD_CLOSE_GROUP_B = StringDecoder.decode("", "");
    public static final String AD_SHOW_GROUP_A = StringDecoder.decode("", "");
    public static final String AD_SHOW_GROUP_B = StringDecoder.decode("", "");
    /**
     * No field reads another, so the order of these lines does not matter, and each constant added
     * costs one more decode call at class load.
     */
    public static final String BACK_EVENT = StringDecoder.decode("", "");
    public static final String COMPLAINT_BACK = StringDecoder.decode("", "");
    public static final String COMPLAINT_SUBMIT_INVALID = StringDecoder.decode("", "");
    public static final String FEATURE_AD_CLICK = StringDecoder.decode("", "");
    public static final String FEATURE_AD_SHOW = StringDecoder.decode("", "");
    public static final String LOGIN_DIALOG_CLOSE_CLICKED = StringDecoder.decode("", "");
    public static final String LOGIN_DIALOG_SHOW = StringDecoder.decode("", "");
    public static final String LOGIN_DIALOG_WECHAT_LOGIN = StringDecoder.decode("", "");
    public static final String LOGIN_DIALOG_ALIPAY_LOGIN = StringDecoder.decode("", "");
    public static final String NATIVE_AD_CLICK = StringDecoder.decode("", "");
    public static final String NATIVE_AD_SHOW = StringDecoder.decode("", "");
    public static final String REWARD_PLACE_AD_REWARDED = StringDecoder.decode("", "");
    public static final String REWARD_PLACE_AD_SHOW = StringDecoder.decode("", "");
    public static final String SUBMIT_FAIL_EVENT = StringDecoder.decode("", "");
    public static final String SUBMIT_SUGGESTION_FAILED = StringDecoder.decode("", "");
    public static final String SUBMIT_SUGGESTION_SUCCESS = StringDecoder.decode("", "");
}
