package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;

/** Reply of getNoticeConfig (no caller reads its content). */
public class NoticeConfigResp implements Serializable {
}
