/*
 * Declares getter and setter pairs for a schedule alert: integer period and task ids, an enabled
 * flag, a days-of-week string and a java.util.Date.
 */
package io.realm;

import java.util.Date;

public interface com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxyInterface {
    public int realmGet$mPeriodId();
    public void realmSet$mPeriodId(int value);
    public int realmGet$mTaskId();
    public void realmSet$mTaskId(int value);
    public boolean realmGet$mIsAlertEnabled();
    public void realmSet$mIsAlertEnabled(boolean value);
    public String realmGet$mDaysOfWeek();
    public void realmSet$mDaysOfWeek(String value);
    public Date realmGet$mLocalDate();
    public void realmSet$mLocalDate(Date value);
}
