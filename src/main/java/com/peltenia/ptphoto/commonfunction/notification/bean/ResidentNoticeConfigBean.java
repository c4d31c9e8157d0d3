/*
 * Resident notice config reply: a list of entries, each with two int settings, one for the
 * resident notification bar display and one for the notification permission request.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of getResidentNoticeConfig. */
public class ResidentNoticeConfigBean implements Serializable {
    private List<ResidentNoticeConfigVOBean> residentNoticeConfigVOList;

    public List<ResidentNoticeConfigVOBean> getResidentNoticeConfigVOList() { return residentNoticeConfigVOList; }

    public static class ResidentNoticeConfigVOBean implements Serializable {
        /**
         * Ints rather than booleans, so callers compare values; both are 0 when absent.
         */
        private int residentNotificationBarDisplay;
        private int notificationBarPermissionRequest;

        public int getResidentNotificationBarDisplay() { return residentNotificationBarDisplay; }
        public int getNotificationBarPermissionRequest() { return notificationBarPermissionRequest; }
    }
}
