/*
 * Declares getter and setter pairs for an activity log entry: integer log id and day id, a
 * java.util.Date robot date, and strings for short message, message, type, context and mood.
 */
package io.realm;

import java.util.Date;

public interface com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxyInterface {
    public int realmGet$mActivityLogId();
    public void realmSet$mActivityLogId(int value);
    public Date realmGet$mRobotDate();
    public void realmSet$mRobotDate(Date value);
    public int realmGet$mDayId();
    public void realmSet$mDayId(int value);
    public String realmGet$mShortMessage();
    public void realmSet$mShortMessage(String value);
    public String realmGet$mMessage();
    public void realmSet$mMessage(String value);
    public String realmGet$mType();
    public void realmSet$mType(String value);
    public String realmGet$mContext();
    public void realmSet$mContext(String value);
    public String realmGet$mRobotMood();
    public void realmSet$mRobotMood(String value);
}
