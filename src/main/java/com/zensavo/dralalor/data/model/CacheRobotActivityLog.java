/*
 * Stores one robot activity log entry in Realm: an integer id as primary key, an indexed day id, a
 * timestamp, and text fields for context, message, mood, short message and type. The timestamp is
 * kept as a Date, and it can be set from a Calendar or read back as one. The realmGet$ and
 * realmSet$ methods expose every field to the Realm proxy interface, working on the same fields as
 * the getters and setters.
 */
package com.zensavo.dralalor.data.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

/**
 * Defines cache event object for realm database.
 */
public class CacheRobotActivityLog extends RealmObject implements io.realm.com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxyInterface {

    @PrimaryKey
    private int mActivityLogId;
    /**
     * Indexed so Realm queries that filter by day id can use the index; unlike the primary key,
     * many entries can share one day id.
     */
    @Index
    private int mDayId;
    private String mContext;
    private String mMessage;
    private String mRobotMood;
    private String mShortMessage;
    private String mType;
    private Date mRobotDate;

    /**
     * Starts the id at -1 instead of the int default 0, until setActivityLogId assigns one.
     */
    public CacheRobotActivityLog() {
        mActivityLogId = -1;
    }

    public int getActivityLogId() {
        return mActivityLogId;
    }

    /**
     * Builds a new Calendar in the default time zone, set to the stored instant, so changing the
     * returned Calendar leaves the stored date alone. A date must be set first, since setTime
     * reads it.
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
     * Keeps only the Calendar's instant as a Date, so later changes to the Calendar do not reach
     * this entry.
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

    /**
     * These accessors serve the Realm proxy interface and read and write the same fields as the
     * getters and setters above.
     */
    @Override
    public int realmGet$mActivityLogId() {
        return mActivityLogId;
    }

    @Override
    public void realmSet$mActivityLogId(int value) {
        this.mActivityLogId = value;
    }

    @Override
    public Date realmGet$mRobotDate() {
        return mRobotDate;
    }

    @Override
    public void realmSet$mRobotDate(Date value) {
        this.mRobotDate = value;
    }

    @Override
    public int realmGet$mDayId() {
        return mDayId;
    }

    @Override
    public void realmSet$mDayId(int value) {
        this.mDayId = value;
    }

    @Override
    public String realmGet$mShortMessage() {
        return mShortMessage;
    }

    @Override
    public void realmSet$mShortMessage(String value) {
        this.mShortMessage = value;
    }

    @Override
    public String realmGet$mMessage() {
        return mMessage;
    }

    @Override
    public void realmSet$mMessage(String value) {
        this.mMessage = value;
    }

    @Override
    public String realmGet$mType() {
        return mType;
    }

    @Override
    public void realmSet$mType(String value) {
        this.mType = value;
    }

    @Override
    public String realmGet$mContext() {
        return mContext;
    }

    @Override
    public void realmSet$mContext(String value) {
        this.mContext = value;
    }

    @Override
    public String realmGet$mRobotMood() {
        return mRobotMood;
    }

    @Override
    public void realmSet$mRobotMood(String value) {
        this.mRobotMood = value;
    }
}
