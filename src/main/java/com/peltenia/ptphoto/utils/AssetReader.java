/*
 * Reads a whole text file from the app's assets into one String, line by line. Each line gets a
 * trailing "\n", so the result ends in a newline even when the file does not. On any failure the
 * error is logged and whatever was read so far is returned, which is an empty string if the open
 * failed.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @desc 读取assets下的固定文件
 */

public class AssetReader {
    public static String readAsset(Context ctx, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader rd = null;
        try {
            AssetManager assetManager = ctx.getAssets();
            // With no charset given, InputStreamReader uses the platform default, which is UTF-8
            // on Android.
            rd = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = rd.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Exception e) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
        } finally {
            try {
                if (null != rd) {
                    // The reader is closed in finally, and errors from close are ignored.
                    rd.close();
                }
            } catch (IOException ioe) {
            }
        }
        return sb.toString();
    }
}
