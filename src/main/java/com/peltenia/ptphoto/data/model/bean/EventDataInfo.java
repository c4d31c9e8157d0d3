/*
 * Defines one stored record for a LiteOrm table, with an auto-increment id and text columns for
 * the event type, title, start and end times, birthday, jnDay, several remind values, repeat and
 * remark. The class only holds values: LiteOrm reads and writes rows through the annotated fields,
 * and toString dumps every field for logging.
 */
package com.peltenia.ptphoto.data.model.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

@Table("event")
public class EventDataInfo implements Serializable {
    //主键
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    //事件类型
    @Column("eventType")
    private String eventType;

    //事件标题
    @Column("title")
    private String title;

    //开始时间
    @Column("startTime")
    private String startTime;

    //结束时间
    @Column("endTime")
    private String endTime;

    //出生日期
    @Column("birthday")
    private String birthday;

    /**
     * Stored as free text like the other columns; this class checks no format.
     */
    @Column("jnDay")
    private String jnDay;

    //提醒日期
    @Column("dayRemind")
    private String dayRemind;

    //提醒日期
    @Column("birthRemind")
    private String birthRemind;

    /**
     * A text column like the other remind fields; no code here ties its value to jnDay.
     */
    @Column("jnRemind")
    private String jnRemind;

    //重复提醒
    @Column("repeat")
    private String repeat;

    //备注信息
    @Column("remark")
    private String remark;

    public String getBirthRemind() {
        return birthRemind;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDayRemind() {
        return dayRemind;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * The database assigns the id through AUTO_INCREMENT; a fresh instance holds Java's default 0
     * until one is assigned.
     */
    public int getId() {
        return id;
    }

    public String getJnDay() {
        return jnDay;
    }

    public String getJnRemind() {
        return jnRemind;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setBirthRemind(String birthRemind) {
        this.birthRemind = birthRemind;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDayRemind(String dayRemind) {
        this.dayRemind = dayRemind;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * As the primary key, this value decides which row the ORM treats this object as.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setJnDay(String jnDay) {
        this.jnDay = jnDay;
    }

    public void setJnRemind(String jnRemind) {
        this.jnRemind = jnRemind;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists all twelve fields in declaration order, each behind a StringDecoder.decode label; null
     * fields print as the text null.
     */
    @Override
    public String toString() {
        return
                StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + eventType + "" +
                StringDecoder.decode("", "") + title + "" +
                StringDecoder.decode("", "") + startTime + "" +
                StringDecoder.decode("", "") + endTime + "" +
                StringDecoder.decode("", "") + birthday + "" +
                StringDecoder.decode("", "") + jnDay + "" +
                StringDecoder.decode("", "") + dayRemind + "" +
                StringDecoder.decode("", "") + birthRemind + "" +
                StringDecoder.decode("", "") + jnRemind + "" +
                StringDecoder.decode("", "") + repeat + "" +
                StringDecoder.decode("", "") + remark + "";
    }
}
