package com.zensavo.dralalor.data.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

/**
 * Defines cache event object for realm database.
 */
public class CacheRobotActivityLog extends RealmObject {

    /**
     * Primary key; the constructor sets it to -1, so a record must get a real id before insert, or
     * all unset records share that key.
     */
    @PrimaryKey
    private int mActivityLogId;
    /**
     * Indexed because records are looked up by day.
     */
    @Index
    private int mDayId;
    private String mContext;
    private String mMessage;
    private String mRobotMood;
    private String mShortMessage;
    private String mType;
    private Date mRobotDate;

    public CacheRobotActivityLog() {
        mActivityLogId = -1;
    }

    public int getActivityLogId() {
        return mActivityLogId;
    }

    /**
     * Builds a new Calendar on each call, so editing it does not change the stored date; throws if
     * no robot date is set.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mRobotDate);
        return calendar;
    }

    public String getContext() {
        return mContext;
    }

    public int getDayId() {
        return mDayId;
    }

    public String getMessage() {
        return mMessage;
    }

    public Date getRobotDate() {
        return mRobotDate;
    }

    public String getRobotMood() {
        return mRobotMood;
    }

    public String getShortMessage() {
        return mShortMessage;
    }

    public String getType() {
        return mType;
    }

    public void setActivityLogId(int activityLogId) {
        this.mActivityLogId = activityLogId;
    }

    public void setContext(String context) {
        this.mContext = context;
    }

    public void setDayId(int dayId) {
        this.mDayId = dayId;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setRobotDate(Date date) {
        this.mRobotDate = date;
    }

    /**
     * Only the instant is kept; the calendar's time zone is lost.
     */
    public void setRobotDate(Calendar calendar) {
        this.mRobotDate = calendar.getTime();
    }

    public void setRobotMood(String robotMood) {
        this.mRobotMood = robotMood;
    }

    public void setShortMessage(String shortMessage) {
        this.mShortMessage = shortMessage;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
