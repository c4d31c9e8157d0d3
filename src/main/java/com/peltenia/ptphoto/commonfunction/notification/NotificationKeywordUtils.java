/*
 * Fills placeholder keywords in notification titles and subtitles with live values. The apply
 * methods hand a bean's text, number ranges and the caller's parameters to createKeywordResult.
 * That method merges the caller's map with generated values (two random numbers, the device brand,
 * counters and money amounts read from KeyValueStore) and runs replaceKeywords over the main text
 * and an optional second text. Each apply method writes the replaced second text back into the
 * bean and returns the replaced main text, or an empty string when the bean or main text is
 * missing.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.text.TextUtils;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.AppChannelHelper;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.app.util.TextFormatUtils;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NotificationKeywordUtils {

    /**
     *生成关键字替换结果
     */
    public static KeywordResult createKeywordResult(String originalText,
                                                    int titleMinValue1,
                                                    int titleMaxValue1,
                                                    int titleMinValue2,
                                                    int titleMaxValue2,
                                                    Map<String, String> keywordMap,
                                                    String subtitleKeyword,
                                                    int cleanType, String source) {
        // Copying into a fresh map keeps the caller's map free of the generated entries below; a
        // generated key that equals a caller key overwrites the caller's value.
        Map<String, String> processedMap = new HashMap<>();
        if (keywordMap != null) {
            processedMap.putAll(keywordMap);
        }
        // Stays null when originalText is null or empty, so the subtitle is not processed either;
        // the apply callers turn null into an empty string.
        KeywordResult result=null;
        if (!TextUtils.isEmpty(originalText)) {
            result=new KeywordResult();
            int randomNum1 = randomInRange(titleMinValue1, titleMaxValue1);
            int randomNum2 = randomInRange(titleMinValue2, titleMaxValue2);

            result.setRandomValue1(randomNum1);
            result.setRandomValue2(randomNum2);

            KeyValueStore store = KeyValueStore.INSTANCE;
            // Each stored counter reads as 0 when it has never been written.
            int todayTotalCount = store.getIntOr(StringDecoder.decode("", ""), 0);
            int todayUsedCount = store.getIntOr(StringDecoder.decode("", ""), 0);
            int extraDoubleCount = store.getIntOr(StringDecoder.decode("", ""), 0);
            int todayDoubleCount = store.getIntOr(StringDecoder.decode("", ""), 0);
            double storedMoney = store.getDoubleOr(StringDecoder.decode("", ""), 0.00);
            double nextHighAmount = AppChannelHelper.INSTANCE.getFirstMoneyAbove(storedMoney);
            // For example, a stored amount of 3.0 with a next amount of 5.0 formats the difference
            // 2.0; a difference of 0 or less gets the fixed fallback string below.
            String leftMoneyStr = TextFormatUtils.INSTANCE.formatFloor(nextHighAmount - storedMoney);
            if (!(Double.parseDouble(leftMoneyStr) > 0)) {
                leftMoneyStr = StringDecoder.decode("", "");
            }
            // Read with getDouble rather than getDoubleOr, so no explicit default is supplied
            // here.
            double lastMoneyRecord = store.getDouble(StringDecoder.decode("", ""));
            processedMap.put(StringDecoder.decode("", ""), String.valueOf(randomNum1));
            processedMap.put(StringDecoder.decode("", ""), String.valueOf(randomNum2));
            processedMap.put(StringDecoder.decode("", ""), android.os.Build.BRAND);
            processedMap.put(StringDecoder.decode("", ""), source);
            processedMap.put(StringDecoder.decode("", ""), String.valueOf(todayTotalCount));
            processedMap.put(StringDecoder.decode("", ""), String.valueOf(todayUsedCount));
            // Integer percentage of used over total: 3 used of 8 gives 3*100/8 = 37 before the
            // suffix is appended; a total of 0 gives 0 and avoids division by zero.
            processedMap.put(StringDecoder.decode("", ""), String.valueOf(todayTotalCount == 0 ? 0 : todayUsedCount * 100 / todayTotalCount)+StringDecoder.decode("", ""));
            // Remaining extra count clamped at zero: 5 extra with 2 used today gives 3, while 2
            // extra with 5 used gives 0.
            processedMap.put(StringDecoder.decode("", ""), String.valueOf(extraDoubleCount > todayDoubleCount ? extraDoubleCount - todayDoubleCount : 0));
            processedMap.put(StringDecoder.decode("", ""), leftMoneyStr);
            processedMap.put(StringDecoder.decode("", ""), String.valueOf(nextHighAmount));
            processedMap.put(StringDecoder.decode("", ""), TextFormatUtils.INSTANCE.toPlainNumber(String.valueOf(lastMoneyRecord)));

            // Keys are replaced in HashMap iteration order, which is unspecified, so if one key
            // contains another, or a value contains a key, the result can depend on that order.
            String titleReplace = replaceKeywords(originalText, processedMap);
            result.setText(titleReplace);


            // The subtitle is filled from the same map, so both texts show the same random numbers
            // and counters.
            if (!TextUtils.isEmpty(subtitleKeyword)) {
                String subtitleReplaceStr = replaceKeywords(subtitleKeyword, processedMap);
                result.setSubtitle(subtitleReplaceStr);
            }
        }
        return result;
    }

    /**
     * 随机数
     */
    public  static int randomInRange(int min, int max) {
        // Starts at min and adds a value from 0 to the span inclusive, so min 3, max 7 gives 3 to
        // 7, and equal bounds always return min.
        Random random = new Random();
        int range = Math.abs(max - min);
        return min + random.nextInt(range + 1);
    }

    /**
     * rawText is the main text and keyword the secondary text; the replaced secondary text is
     * stored on the bean as its subtitle replacement, and a null source makes that placeholder
     * disappear from both texts.
     */
    public  static String applyOngoingSubtitle(OngoingNotificationBean data,
                                               String rawText,
                                               String keyword,
                                               int min1,
                                               int max1,
                                               int min2,
                                               int max2,
                                               Map<String, String> params) {
        if (data != null) {

            KeywordResult result = createKeywordResult(
                    rawText,
                    min1,
                    max1,
                    min2,
                    max2,
                    params,
                    keyword,
                    data.getCleanType(), null
            );

            if (result!=null) {
                data.setSubtitleKeywordReplace(result.getSubtitle());
                return result.getText();
            }
        }
        return "";
    }


    /**
     * Uses the bean's title as the main text and its title keyword as the secondary text; the
     * replaced keyword goes back to the bean, the replaced title is returned.
     */
    public  static String applyTitle(NotificationBean data,Map<String, String> params) {
        if (data != null) {
            KeywordResult result = createKeywordResult(
                    data.getTitle(),
                    data.getTitleMinValue1(),
                    data.getTitleMaxValue1(),
                    data.getTitleMinValue2(),
                    data.getTitleMaxValue2(),
                    params,
                    data.getTitleKeyword(),
                    data.getCleanType(), null
            );
            if (result!=null) {
                data.setTitleKeywordReplace(result.getSubtitle());
                return result.getText();
            }
        }
        return "";
    }

    /**
     * Here the subtitle argument is the main text and title the secondary one, and the second
     * range is fixed at 0 to 0, so the second random value is always 0.
     */
    public  static String applyOngoingTitle(OngoingNotificationBean data, String subtitle,String title, int min1, int max1, Map<String, String> params) {
        if (data != null) {

            KeywordResult result = createKeywordResult(
                    subtitle,
                    min1,
                    max1,
                    0,
                    0,
                    params,
                    title,
                    data.getCleanType(), null
            );

            if (result!=null) {
                data.setTitleKeywordReplace(result.getSubtitle());
                return result.getText();
            }
        }
        return "";
    }


    /**
     * Replaces every literal occurrence of each non-empty key, with no regular-expression
     * handling; a null value deletes the key text, and a null text or map returns the text
     * unchanged.
     */
    public static String replaceKeywords(String originalText, Map<String, String> params) {
        if (params != null && originalText != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    String value = entry.getValue();
                    if (value != null) {
                        originalText = originalText.replace(key, value);
                    } else {
                        originalText = originalText.replace(key, "");
                    }
                }
            }
        }
        return originalText;
    }

    /**
     * 内部类用于存储替换结果
     */
    public static class KeywordResult {
        private String subtitle;
        private String text;

        private int randomValue1;

        private int randomValue2;

        public String getSubtitle() {
            return subtitle;
        }


        public String getText() {
            return text;
        }
        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setRandomValue1(int randomValue1) {
            this.randomValue1 = randomValue1;
        }

        public void setRandomValue2(int randomValue2) {
            this.randomValue2 = randomValue2;
        }

        public void setText(String text) {
            this.text = text;
        }
    }


}
