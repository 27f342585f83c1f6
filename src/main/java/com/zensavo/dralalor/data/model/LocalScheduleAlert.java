/*
 * Stores a schedule alert in Realm, keyed by task id, with the days of the week as a comma-joined
 * string, a period id, a local date and an enabled flag. An alert is built either from a
 * LocalScheduleTask, taking its id and day list and switching the alert on, or as a copy of
 * another alert. getDaysOfWeekFormatted turns a day list into the stored string form.
 */
package com.zensavo.dralalor.data.model;

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Defines cache schedule event object for realm database.
 */
public class LocalScheduleAlert extends RealmObject implements io.realm.com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxyInterface {

    /**
     * Values meant for mPeriodId; setPeriodId accepts any int and does not check against them.
     */
    public static final int PERIOD_ID_YESTERDAY = 0;
    public static final int PERIOD_ID_TODAY = 1;
    /**
     * Matches the name of the primary key field below, so keep the two in step if either is
     * renamed.
     */
    public static final String TASK_ID_FIELD_NAME = "mTaskId";

    @PrimaryKey
    private int mTaskId;
    private String mDaysOfWeek;
    private int mPeriodId;
    private Date mLocalDate;
    private boolean mIsAlertEnabled;

    public LocalScheduleAlert() {
    }

    public LocalScheduleAlert(LocalScheduleTask dataScheduleTask, int periodId, Calendar localDate) {
        setTaskId(dataScheduleTask.getId());
        setDaysOfWeek(dataScheduleTask.getDaysOfWeek());
        setPeriodId(periodId);
        setLocalDate(localDate.getTime());
        setAlertEnabled(true);
    }

    /**
     * Copies the days string straight into the field, because setDaysOfWeek takes a list and would
     * format it again.
     */
    public LocalScheduleAlert(LocalScheduleAlert localScheduleAlert) {
        setTaskId(localScheduleAlert.getTaskId());
        this.mDaysOfWeek = localScheduleAlert.getDaysOfWeek();
        setPeriodId(localScheduleAlert.getPeriodId());
        setLocalDate(localScheduleAlert.getLocalDate());
        setAlertEnabled(localScheduleAlert.isAlertEnabled());
    }

    public String getDaysOfWeek() {
        return mDaysOfWeek;
    }

    /**
     * Joins the days in list order. With separator true a comma goes between items but not after
     * the last, so [1, 3, 5] gives "1,3,5"; with false it gives "135". An empty list gives an
     * empty string, and a null list fails on size(). Uses no instance state.
     */
    public String getDaysOfWeekFormatted(List<Integer> daysOfWeek, boolean separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < daysOfWeek.size(); i++) {
            builder.append(daysOfWeek.get(i));
            if (separator) {
                if (i != daysOfWeek.size() - 1) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    public Date getLocalDate() {
        return mLocalDate;
    }

    public int getPeriodId() {
        return mPeriodId;
    }

    public int getTaskId() {
        return mTaskId;
    }

    public boolean isAlertEnabled() {
        return mIsAlertEnabled;
    }

    public void setAlertEnabled(boolean isAlertEnabled) {
        this.mIsAlertEnabled = isAlertEnabled;
    }

    /**
     * Always stores the comma-separated form, so days 2 and 4 are stored as "2,4".
     */
    public void setDaysOfWeek(List<Integer> daysOfWeek) {
        this.mDaysOfWeek = getDaysOfWeekFormatted(daysOfWeek, true);
    }

    public void setLocalDate(Date localDate) {
        this.mLocalDate = localDate;
    }

    public void setPeriodId(int periodId) {
        this.mPeriodId = periodId;
    }

    public void setTaskId(int taskId) {
        this.mTaskId = taskId;
    }

    @Override
    public int realmGet$mPeriodId() {
        return mPeriodId;
    }

    @Override
    public void realmSet$mPeriodId(int value) {
        this.mPeriodId = value;
    }

    @Override
    public int realmGet$mTaskId() {
        return mTaskId;
    }

    @Override
    public void realmSet$mTaskId(int value) {
        this.mTaskId = value;
    }

    @Override
    public boolean realmGet$mIsAlertEnabled() {
        return mIsAlertEnabled;
    }

    @Override
    public void realmSet$mIsAlertEnabled(boolean value) {
        this.mIsAlertEnabled = value;
    }

    @Override
    public String realmGet$mDaysOfWeek() {
        return mDaysOfWeek;
    }

    @Override
    public void realmSet$mDaysOfWeek(String value) {
        this.mDaysOfWeek = value;
    }

    @Override
    public Date realmGet$mLocalDate() {
        return mLocalDate;
    }

    @Override
    public void realmSet$mLocalDate(Date value) {
        this.mLocalDate = value;
    }
}
