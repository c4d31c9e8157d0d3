// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.confusion;

/** Network names by network id (the ids AdFactory routes on). */
public class AdStrings {
    public static String s(int sourceId) {
        switch (sourceId) {
            case 1: return "baidu";
            case 2: return "tencent";
            case 3: return "toutiao";
            case 6: return "yy";
            case 10: return "ks";
            case 12: return "gromore";
            case 13: return "sigmob";
            case 15: return "vivo";
            case 16: return "oppo";
            case 17: return "topon";
            case 19: return "xiaomi";
            case 20: return "windmill";
            case 22: return "huawei";
            default: return String.valueOf(sourceId);
        }
    }
}
