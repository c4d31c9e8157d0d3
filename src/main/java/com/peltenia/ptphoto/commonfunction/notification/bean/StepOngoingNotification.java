/*
 * Read-only content of a step-count ongoing notification. It holds a click target, a private user
 * path with its delay, a title and a subtitle (each with a keyword and a keyword colour), and an
 * icon string.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Step-count ongoing notification content. */
public class StepOngoingNotification implements Serializable {
    private String clickUrl;
    /**
     * The stored list is returned directly, so a caller's edits show in the bean, and the boxed
     * Integers may be null.
     */
    private ArrayList<Integer> privateUserPath;
    private int privateUserPathDelayTime;
    private String title;
    private String titleKeyword;
    /**
     * The field and its getter are spelled titleKeyWorldColor, unlike subtitleKeywordColor; use
     * the name as it stands.
     */
    private String titleKeyWorldColor;
    private String subtitle;
    private String subtitleKeyword;
    private String subtitleKeywordColor;
    private String icon;

    public String getClickUrl() { return clickUrl; }
    public ArrayList<Integer> getPrivateUserPath() { return privateUserPath; }
    public int getPrivateUserPathDelayTime() { return privateUserPathDelayTime; }
    public String getTitle() { return title; }
    public String getTitleKeyword() { return titleKeyword; }
    public String getTitleKeyWorldColor() { return titleKeyWorldColor; }
    public String getSubtitle() { return subtitle; }
    public String getSubtitleKeyword() { return subtitleKeyword; }
    public String getSubtitleKeywordColor() { return subtitleKeywordColor; }
    public String getIcon() { return icon; }
}
