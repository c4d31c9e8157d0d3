package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import java.io.Serializable;

/** One entry of the app blacklist. */
public class BlackAppBean implements Serializable {

}
