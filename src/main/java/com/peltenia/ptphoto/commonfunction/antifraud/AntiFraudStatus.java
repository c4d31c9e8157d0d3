package com.peltenia.ptphoto.commonfunction.antifraud;

import com.elvetor.ad.confusion.AdFactory;

/** Anti-fraud state sent with ad reports: 1 while risk control blocks ad requests, else 0. */
public class AntiFraudStatus {
    public static int getStatus() {
        return AdFactory.adRequestBlocked ? 1 : 0;
    }
}
