/*
 * Plain Serializable holder for one answer's fields, so an instance can be put whole into an
 * Intent extra or Bundle. Only item_select and isSubmit have setters; every other field has a
 * getter alone.
 */
package com.peltenia.ptphoto.home.play.entity;

import java.io.Serializable;

/** One quiz answer option. */
public class AnswerModule implements Serializable {
    private String answer_name;
    private boolean item_select;
    /**
     * isSubmit is an int rather than a boolean and holds whatever number setIsSubmit is given.
     */
    private int isSubmit;
    private int wrong_status;
    private int wrong_mask;
    private int showRedAdInterval;
    private String videoId;

    public String getAnswer_name() { return answer_name; }
    public boolean isItem_select() { return item_select; }
    public void setItem_select(boolean item_select) { this.item_select = item_select; }
    public int getIsSubmit() { return isSubmit; }
    public void setIsSubmit(int isSubmit) { this.isSubmit = isSubmit; }
    public int getWrong_status() { return wrong_status; }
    public int getWrong_mask() { return wrong_mask; }
    public int getShowRedAdInterval() { return showRedAdInterval; }
    public String getVideoId() { return videoId; }
}
