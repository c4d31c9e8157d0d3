/*
 * Holds the third-party risk settings: a strategy code, an execution time, three long intervals
 * and a list of integer risk levels, with plain getters and setters. The public constants name the
 * strategy codes 1, 2, 4 and 7, which callers can compare with executionStrategy. The class itself
 * never reads these constants or checks that the stored code is one of them. Any field missing
 * from the source data keeps its Java default: 0 for numbers and null for the list.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class RiskThirdPartyConfigBean implements Serializable {
    //命中风险名单停用所有广告联盟
    public static final  int EXECUTION_TYPE_DISABLE_AD = 7;

    //命中风险执行策略 1=弹窗警告
    public static final int EXECUTION_TYPE_WARING =  1;
    //命中风险执行策略 2=退出应用
    public static final int EXECUTION_TYPE_EXIT =  2;
    //命中风险执行策略 4=后台请求数美确认
    public static final int EXECUTION_TYPE_REQUEST_SHU_MEI =  4;


    private int executionStrategy; //命中风险执行策略 1=弹窗警告 2=退出应用 4=后台请求数美确认
    /**
     * An int, unlike the three intervals below, which are long; no unit is set anywhere in this
     * class.
     */
    private int executionTime;
    private int id;
    /**
     * Read back unchanged by its getter. A value of 0 means the field was either absent or sent as
     * zero, and the code cannot tell these apart.
     */
    private long initializationInterval;
    private long queryInterval;
    private long requestInterval;
    /**
     * Integer risk levels, null when not supplied; the getter hands out the stored list itself
     * rather than a copy.
     */
    private List<Integer> shieldAdRiskLevel;

    public int getExecutionStrategy() {
        return this.executionStrategy;
    }

    public int getExecutionTime() {
        return this.executionTime;
    }

    public int getId() {
        return this.id;
    }

    public long getInitializationInterval() {
        return this.initializationInterval;
    }

    public long getQueryInterval() {
        return this.queryInterval;
    }

    public long getRequestInterval() {
        return this.requestInterval;
    }

    public List<Integer> getShieldAdRiskLevel() {
        return this.shieldAdRiskLevel;
    }

    public void setExecutionStrategy(int executionStrategy) {
        this.executionStrategy = executionStrategy;
    }

    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitializationInterval(long initializationInterval) {
        this.initializationInterval = initializationInterval;
    }

    public void setQueryInterval(long queryInterval) {
        this.queryInterval = queryInterval;
    }

    public void setRequestInterval(long requestInterval) {
        this.requestInterval = requestInterval;
    }

    public void setShieldAdRiskLevel(List<Integer> shieldAdRiskLevel) {
        this.shieldAdRiskLevel = shieldAdRiskLevel;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration: id, the three intervals,
        // the level list, then strategy and time.
        return StringDecoder.decode("", "") + this.id + StringDecoder.decode("", "") + this.initializationInterval + StringDecoder.decode("", "") + this.requestInterval + StringDecoder.decode("", "") + this.queryInterval + StringDecoder.decode("", "") + this.shieldAdRiskLevel + StringDecoder.decode("", "") + this.executionStrategy + StringDecoder.decode("", "") + this.executionTime + "";
    }
}
