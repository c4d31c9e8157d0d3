/*
 * Carries one ad click rule of the risk configuration: lists of integer platform codes and click
 * ad type codes, plus int values for an execution strategy, an execution time, a range and a
 * count. The fields have plain getters and setters with no validation, so unset ints read as 0 and
 * unset lists as null. RiskConfigBean keeps a list of these rules. toString joins the fields with
 * labels produced by StringDecoder.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class RiskAdClickConfigBean implements Serializable {
    private int id;
    /**
     * The getter returns this same list instance, so a caller that changes the list changes this
     * bean too.
     */
    private List<Integer> singleRepeatedAdPlatform;

    private List<Integer> singleRepeatedClickAdType;
    /**
     * An int code; RiskThirdPartyConfigBean names the codes 1, 2, 4 and 7 for its own strategy
     * field, but nothing in this class ties this field to them.
     */
    private int singleRepeatedExecutionStrategy;
    private int singleRepeatedExecutionTime;
    private int singleRepeatedJudgeAdNumRange;
    /**
     * Paired with the range above, but this class never compares the two or checks that either is
     * positive.
     */
    private int singleRepeatedNum;

    public int getId() {
        return this.id;
    }

    public List<Integer> getSingleRepeatedAdPlatform() {
        return this.singleRepeatedAdPlatform;
    }

    public List<Integer> getSingleRepeatedClickAdType() {
        return this.singleRepeatedClickAdType;
    }

    public int getSingleRepeatedExecutionStrategy() {
        return this.singleRepeatedExecutionStrategy;
    }

    public int getSingleRepeatedExecutionTime() {
        return this.singleRepeatedExecutionTime;
    }

    public int getSingleRepeatedJudgeAdNumRange() {
        return this.singleRepeatedJudgeAdNumRange;
    }

    public int getSingleRepeatedNum() {
        return this.singleRepeatedNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSingleRepeatedAdPlatform(List<Integer> singleRepeatedAdPlatform) {
        this.singleRepeatedAdPlatform = singleRepeatedAdPlatform;
    }

    public void setSingleRepeatedClickAdType(List<Integer> singleRepeatedClickAdType) {
        this.singleRepeatedClickAdType = singleRepeatedClickAdType;
    }

    public void setSingleRepeatedExecutionStrategy(int singleRepeatedExecutionStrategy) {
        this.singleRepeatedExecutionStrategy = singleRepeatedExecutionStrategy;
    }

    public void setSingleRepeatedExecutionTime(int singleRepeatedExecutionTime) {
        this.singleRepeatedExecutionTime = singleRepeatedExecutionTime;
    }

    public void setSingleRepeatedJudgeAdNumRange(int singleRepeatedJudgeAdNumRange) {
        this.singleRepeatedJudgeAdNumRange = singleRepeatedJudgeAdNumRange;
    }

    public void setSingleRepeatedNum(int singleRepeatedNum) {
        this.singleRepeatedNum = singleRepeatedNum;
    }

    @Override
    public String toString() {
        // Each field follows its own decoded label, and a null list prints as the text null, so
        // this never throws on unset fields.
        return StringDecoder.decode("", "") + this.id + StringDecoder.decode("", "") + this.singleRepeatedAdPlatform + StringDecoder.decode("", "") + this.singleRepeatedClickAdType + StringDecoder.decode("", "") + this.singleRepeatedExecutionStrategy + StringDecoder.decode("", "") + this.singleRepeatedExecutionTime + StringDecoder.decode("", "") + this.singleRepeatedJudgeAdNumRange + StringDecoder.decode("", "") + this.singleRepeatedNum + "";
    }
}
