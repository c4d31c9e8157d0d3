/*
 * Carries one feedback submission as a serializable bean: an int experience rating plus text for
 * the problem type, description and contact. It only holds values through getters and setters, and
 * toString joins all four for logging.
 */
package com.peltenia.ptphoto.data.model.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

public class SubmitSuggestionBean implements Serializable {
    /**
     * 体验评分
     */
    private int experienceEvaluation;
    /**
     * 问题类型
     */
    private String problemType;
    /**
     * 问题描述
     */
    private String problemDescription;

    /**
     * 联系方式
     */
    private String contact;

    public String getContact() {
        return contact;
    }

    /**
     * Returns 0 until set; no range is enforced on the rating.
     */
    public int getExperienceEvaluation() {
        return experienceEvaluation;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setExperienceEvaluation(int experienceEvaluation) {
        this.experienceEvaluation = experienceEvaluation;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    @Override
    public String toString() {
        // Each field follows a StringDecoder.decode label, with the rating first; a null text
        // field prints as null.
        return StringDecoder.decode("", "") +
                experienceEvaluation +
                StringDecoder.decode("", "") + problemType + "" +
                StringDecoder.decode("", "") + problemDescription + "" +
                StringDecoder.decode("", "") + contact + "";
    }
}
