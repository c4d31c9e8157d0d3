/*
 * Notification payload from the notice config. It has ids and type codes, a click target, flags
 * for where the notification is shown, and title parts with two numeric min/max pairs and keyword
 * fields. Only the two ...KeywordReplace fields have setters, so callers can overwrite them after
 * parsing. Unset ints read 0, booleans false, and strings and lists null.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Push/notification payload of the notice config. */
public class NotificationBean implements Serializable {
    private int id;
    private int notificationId;
    private int noticeType;
    private int from;
    private String clickUrl;
    /**
     * Held as ArrayList<Integer>, so elements are boxed and may be null. The getter returns this
     * stored list itself, so a caller's changes show up in the bean.
     */
    private ArrayList<Integer> privateUserPath;
    /**
     * An int with no unit given; 0 when unset.
     */
    private int privateUserPathDelayTime;
    private boolean openSplash;
    private boolean noticeBoardDisplay;
    private boolean messageCenterDisplay;
    private boolean openSuspension;
    private int cleanType;
    private String title;
    /**
     * Two min/max pairs; nothing here checks that min is at most max, so code that picks a number
     * between them has to handle min greater than max.
     */
    private int titleMinValue1;
    private int titleMaxValue1;
    private int titleMinValue2;
    private int titleMaxValue2;
    /**
     * titleKeyword is read-only, while titleKeywordReplace and subtitleKeywordReplace are separate
     * fields and the only ones with setters.
     */
    private String titleKeyword;
    private String titleKeywordReplace;
    private String subtitleKeywordReplace;

    public int getId() { return id; }
    public int getNotificationId() { return notificationId; }
    public int getNoticeType() { return noticeType; }
    public int getFrom() { return from; }
    public String getClickUrl() { return clickUrl; }
    public ArrayList<Integer> getPrivateUserPath() { return privateUserPath; }
    public int getPrivateUserPathDelayTime() { return privateUserPathDelayTime; }
    public boolean isOpenSplash() { return openSplash; }
    public boolean isNoticeBoardDisplay() { return noticeBoardDisplay; }
    public boolean isMessageCenterDisplay() { return messageCenterDisplay; }
    public boolean isOpenSuspension() { return openSuspension; }
    public int getCleanType() { return cleanType; }
    public String getTitle() { return title; }
    public int getTitleMinValue1() { return titleMinValue1; }
    public int getTitleMaxValue1() { return titleMaxValue1; }
    public int getTitleMinValue2() { return titleMinValue2; }
    public int getTitleMaxValue2() { return titleMaxValue2; }
    public String getTitleKeyword() { return titleKeyword; }
    public String getTitleKeywordReplace() { return titleKeywordReplace; }
    public void setTitleKeywordReplace(String titleKeywordReplace) { this.titleKeywordReplace = titleKeywordReplace; }
    public String getSubtitleKeywordReplace() { return subtitleKeywordReplace; }
    public void setSubtitleKeywordReplace(String subtitleKeywordReplace) { this.subtitleKeywordReplace = subtitleKeywordReplace; }
}
