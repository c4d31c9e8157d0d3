/*
 * Decides whether a tip may be shown by keeping a per-key counter and a cooldown timestamp. All
 * tips share one map, stored as a single JSON string in TIPS_PREF_FILE. checkTipsLimit first
 * applies an optional time window, then loads the map, finds or creates the bean for the key, and
 * updates the count or cooldown. After any change it writes the whole map back. The bean inside
 * the map is itself stored as a JSON string.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.yyplat.util.JsonUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.notification.bean.TipsLocalBean;

import java.util.HashMap;
import java.util.Map;

public class TipsFrequencyLimiter {

    public static final String TIPS_PREF_FILE = StringDecoder.decode("", "");
    private static final String LOG_TAG = TipsFrequencyLimiter.class.getSimpleName();

    public static String buildKey(String prefix, String content, String suffix) {
        // The content must be non-null because its hashCode is taken; two contents with equal hash
        // codes produce the same key.
        return StringDecoder.decode("", "")+prefix+StringDecoder.decode("", "")+ content.hashCode()+StringDecoder.decode("", "") + suffix;
    }

    /**
     * A missing key, or a value that is not a String, yields a new bean built from the key and
     * zeros, and that bean is not stored until the caller saves it.
     */
    private static TipsLocalBean findTipsBean(Map<String, Object> map, String itemKey) {
        if (null != map && map.size()>0) {
            for (String key : map.keySet()) {
                if (TextUtils.equals(key, itemKey)) {
                    Object tipsBeanObj = map.get(key);
                    if (tipsBeanObj instanceof String) {
                        TipsLocalBean tipsBean = JSON.parseObject((String) tipsBeanObj, TipsLocalBean.class);
                        return tipsBean;
                    }
                }
            }
        }
        return new TipsLocalBean(itemKey, 0, 0);
    }


    private static Map<String, Object> loadTipsMap() {
        Object object = NotificationPrefs.getPreferenceValue(YoYoApplication.instance.getApplicationContext(),
                StringDecoder.decode("", ""), "", TIPS_PREF_FILE);
        // When the stored text does not parse to a map (null result), an empty HashMap is used so
        // that put and save still work.
        Map<String, Object> map = JSON.parseObject((String) object);
        if(null == map){
            map = new HashMap<>();
        }

        return map;
    }


    public static boolean shouldShowTips(int clickedTimesLimit,
                                         int cooldownPeriodInHours, String key, int waitTime) {
        // Passing 0 for both beginTime and endTime disables the time window, because currentTime
        // is never below 0 and endTime 0 removes the upper bound.
        return checkTipsLimit(0,0,clickedTimesLimit,waitTime,key,cooldownPeriodInHours);//时间限制为始终
    }

    /**
     * 检查tips是否在展示即返回提示
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param clickedTimesLimit 点击次数限制
     * @param waitTime 点击次数增量
     * @param key 标识码
     * @param cooldownPeriodInHours 冷却时间
     * @return 是否提示
     */

    public static boolean checkTipsLimit(long beginTime, long endTime,
                                         int clickedTimesLimit, int waitTime, String key, int cooldownPeriodInHours) {

        // 秒级时间戳
        long currentTime = System.currentTimeMillis()/1000;    //当前时间

        //不在时间范围内不提示
        if(currentTime < beginTime || (currentTime > endTime && endTime!=0)) {
            // Times are compared in seconds, so beginTime and endTime must be in seconds too.
            return false;
        }

        //无点击监听限制按活动周期提示
        if(clickedTimesLimit == 0) {
            return true;
        }

        //获取全部tips存储数据
        Map<String, Object> map = loadTipsMap();
        //获取单个tips存储数据
        TipsLocalBean tipsBean = findTipsBean(map, key);
        //拿到单个提示的信息
        int clickedTimes = tipsBean.clickedTimes;
        //没到应提示次数
        if(clickedTimes < clickedTimesLimit) {

            LogUtils.e(LOG_TAG,StringDecoder.decode("", "")+clickedTimes+StringDecoder.decode("", "")+clickedTimesLimit+StringDecoder.decode("", "")+waitTime);
            // With limit 3, a stored count of 1 and waitTime 1, the count becomes 2 and the tip is
            // shown. The next call reaches 3, records the time and returns false. With waitTime 0
            // or below the count never grows, so the tip keeps showing.
            if(waitTime > 0){
                clickedTimes += waitTime;
                tipsBean.clickedTimes = clickedTimes;//点击次数保存
            }

            //没到应提示次数需更新点击次数
            if(clickedTimes < clickedTimesLimit) {
                //提示
                map.put(key, JsonUtils.toJson(tipsBean));
                //更新数据
                saveTipsMap(map);
                return true;
            }
            //次数已到，记录时间并不再提示
            tipsBean.lastClickTime = currentTime;//点击时间保存
            map.put(key, JsonUtils.toJson(tipsBean));
            //更新数据
            saveTipsMap(map);
            return false;
        }

        //次数到了不提示
        long lastClickTime = tipsBean.lastClickTime;//拿到上次点击时间
        // Once the limit is reached, a cooldown of 0 means the tip never shows again for this key.
        if(cooldownPeriodInHours == 0) {
            return false;
        } else if(currentTime - lastClickTime > cooldownPeriodInHours*60*60) {
            //清零
            tipsBean.clickedTimes = 0;
            tipsBean.lastClickTime = 0;
            map.put(key, JsonUtils.toJson(tipsBean));
            //更新数据
            saveTipsMap(map);
            return true;
        } else{
            return false;
        }
    }

    private static void saveTipsMap(Map<String, Object> map) {
        String jsonString = JSON.toJSONString(map);
        NotificationPrefs.putPreferenceValue(YoYoApplication.instance.getApplicationContext(),
                StringDecoder.decode("", ""), jsonString, TIPS_PREF_FILE);
    }

}
