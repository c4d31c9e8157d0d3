/*
 * Config of a resident notification with a single button and two entries. Entry 1 and entry 2 each
 * have the same nine fields, prefixed entry1 and entry2: picture info and name, landing url, icon
 * info, show-tips flag, display times, circle interval, private user path and its delay. A change
 * to one entry's fields needs the same change in the other's. Everything is read-only except the
 * two ...KeywordReplace strings.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Resident (ongoing) notification config. */
public class OngoingNotificationBean implements Serializable {
    private int id;
    private int notificationId;
    private int noticeType;
    private int from;
    private int cleanType;
    private String singleButtonText;
    /**
     * A plain string; nothing here checks that it is a valid URL.
     */
    private String clickUrl;
    /**
     * A single flag covering both entries; false when unset.
     */
    private boolean closeEntry;
    /**
     * Entry 1's fields start here; entry 2 repeats them in the same order below.
     */
    private String entry1PicInfo;
    private String entry1PicName;
    private String entry1LandingUrl;
    private String entry1IconInfo;
    private boolean entry1ShowTips;
    /**
     * Display times and circle interval are ints with no unit or limit given; 0 when unset.
     */
    private int entry1DisplayTimes;
    private int entry1CircleTimeInterval;
    /**
     * The boxed list is returned as the stored instance, so a caller's edits change this bean, and
     * elements may be null.
     */
    private ArrayList<Integer> entry1PrivateUserPath;
    private int entry1PrivateUserPathDelayTime;
    /**
     * Entry 2's fields, with the same shape as entry 1's.
     */
    private String entry2PicInfo;
    private String entry2PicName;
    private String entry2LandingUrl;
    private String entry2IconInfo;
    private boolean entry2ShowTips;
    private int entry2DisplayTimes;
    private int entry2CircleTimeInterval;
    private ArrayList<Integer> entry2PrivateUserPath;
    private int entry2PrivateUserPathDelayTime;
    /**
     * Only these two fields have setters, the same pair as in NotificationBean.
     */
    private String titleKeywordReplace;
    private String subtitleKeywordReplace;

    public int getId() { return id; }
    public int getNotificationId() { return notificationId; }
    public int getNoticeType() { return noticeType; }
    public int getFrom() { return from; }
    public int getCleanType() { return cleanType; }
    public String getSingleButtonText() { return singleButtonText; }
    public String getClickUrl() { return clickUrl; }
    public boolean isCloseEntry() { return closeEntry; }
    public String getEntry1PicInfo() { return entry1PicInfo; }
    public String getEntry1PicName() { return entry1PicName; }
    public String getEntry1LandingUrl() { return entry1LandingUrl; }
    public String getEntry1IconInfo() { return entry1IconInfo; }
    public boolean isEntry1ShowTips() { return entry1ShowTips; }
    public int getEntry1DisplayTimes() { return entry1DisplayTimes; }
    public int getEntry1CircleTimeInterval() { return entry1CircleTimeInterval; }
    public ArrayList<Integer> getEntry1PrivateUserPath() { return entry1PrivateUserPath; }
    public int getEntry1PrivateUserPathDelayTime() { return entry1PrivateUserPathDelayTime; }
    public String getEntry2PicInfo() { return entry2PicInfo; }
    public String getEntry2PicName() { return entry2PicName; }
    public String getEntry2LandingUrl() { return entry2LandingUrl; }
    public String getEntry2IconInfo() { return entry2IconInfo; }
    public boolean isEntry2ShowTips() { return entry2ShowTips; }
    public int getEntry2DisplayTimes() { return entry2DisplayTimes; }
    public int getEntry2CircleTimeInterval() { return entry2CircleTimeInterval; }
    public ArrayList<Integer> getEntry2PrivateUserPath() { return entry2PrivateUserPath; }
    public int getEntry2PrivateUserPathDelayTime() { return entry2PrivateUserPathDelayTime; }
    public String getTitleKeywordReplace() { return titleKeywordReplace; }
    public void setTitleKeywordReplace(String titleKeywordReplace) { this.titleKeywordReplace = titleKeywordReplace; }
    public String getSubtitleKeywordReplace() { return subtitleKeywordReplace; }
    public void setSubtitleKeywordReplace(String subtitleKeywordReplace) { this.subtitleKeywordReplace = subtitleKeywordReplace; }
}
