/*
 * Runs an Alipay authorization on a pool thread and reports the outcome on the UI thread through
 * AuthCallback. authenticate builds an AuthTask for the given Activity, calls authV2 with the auth
 * info and wraps the returned map in a PayResult. When both the result code and the status match
 * the expected values from StringDecoder, the user id is saved to SPUtils and the open id to
 * KeyValueStore, and then onSuccess is called. Otherwise, or when anything throws, a message is
 * shown and onFailure is called. With a null callback nothing is shown or called.
 */
package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.text.TextUtils;

import base.common.util.MessageUtils;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.data.model.bean.PayResult;

import java.util.Map;

public class AlipayAuthHelper {
    private static final String TAG = StringDecoder.decode("", "");

    public static void authenticate(Activity activity, String auth_info, final AuthCallback callback) {
        // The whole exchange with the SDK runs on the IO pool, and every callback is posted back
        // to the UI thread.
        ThreadUtils.getIoPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    AuthTask authTask = new AuthTask(activity);
                    Map<String, String> result = authTask.authV2(auth_info, true);
                    final PayResult authResult = new PayResult(result);
                    // Success needs both the code and the status to equal their expected strings;
                    // a mismatch in either one takes the failure branch.
                    if (StringDecoder.decode("", "").equals(authResult.getResultCode()) && StringDecoder.decode("", "").equals(authResult.getResultStatus())) {
                        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + authResult.toString());
                        String alipay_identified = authResult.getUserId();
                        String alipay_open_id = authResult.getAlipay_open_id();
                        // The open id is written here whether or not it is empty, but only when a
                        // user id is present; the next check writes it again when it has text.
                        if (!TextUtils.isEmpty(alipay_identified)) {
                            SPUtils.getInstance().put(StringDecoder.decode("", ""), alipay_identified);
                            KeyValueStore.INSTANCE.putString(StringDecoder.decode("", ""), alipay_open_id);
                        }
                        if (!TextUtils.isEmpty(alipay_open_id)) {
                            KeyValueStore.INSTANCE.putString(StringDecoder.decode("", ""), alipay_open_id);
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(true, authResult);
                                }
                            }
                        });
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    MessageUtils.show(StringDecoder.decode("", ""));
                                    // result is the raw map from authV2. When it is non-null, the
                                    // message joins the code and the status; otherwise a fixed
                                    // message is used.
                                    if (result != null) {
                                        callback.onFailure(authResult.getResultStatus(), StringDecoder.decode("", "") + authResult.getResultCode() + StringDecoder.decode("", "") + authResult.getResultStatus());
                                    } else {
                                        callback.onFailure(authResult.getResultStatus(), StringDecoder.decode("", ""));
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception from AuthTask, PayResult or the storage calls ends here.
                    // onFailure gets a fixed error code and the exception message, and the toast
                    // comes after the callback, the reverse of the failure branch.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
                                MessageUtils.show(StringDecoder.decode("", ""));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * onSuccess is always passed true by this class; onFailure gets an error code and a readable
     * message.
     */
    public interface AuthCallback {
        void onSuccess(boolean success, PayResult payResult);

        void onFailure(String errorCode,String message);
    }
}
