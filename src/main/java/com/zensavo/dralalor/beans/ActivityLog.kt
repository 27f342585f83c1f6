package com.zensavo.dralalor.beans

import android.os.Parcel
import android.os.Parcelable
import com.zensavo.dralalor.data.model.CacheRobotActivityLog
import java.util.Calendar

/**
 * Represent an activity log item which contain a message about what happened,
 * a date, some metadata to provider some context, etc..
 */
class ActivityLog(
    /**
     * Unique identifier of this log.
     */
    val uid: Int,
    /**
     * Message of this log, usually a human readable description about what happened.
     */
    val message: String,
    /**
     * A short version of the message.
     */
    val shortMessage: String?,
    /**
     * Date of the event that triggered this log relative to the robot.
     */
    val robotDate: Calendar,
    /**
     * Represent the type of this activity log.
     */
    val type: ActivityLogType,
    /**
     * Represent the state of the robot during this activity log.
     */
    val robotMood: ActivityLogRobotMood,
    /**
     * Provide some additional context on what the robot was doing
     */
    val context: ActivityLogContext
) : Comparable<ActivityLog>, Parcelable {

    /**
     * Type of this activityLog which provide some context on what the robot was trying to do
     */
    enum class ActivityLogContext {
        NONE,
        CLEANING,
        PAUSED,
        BLOCKED,
        BATTERY_ISSUE,
        UPGRADING
    }

    /**
     * Represent the state of the robot during this activity log.
     */
    enum class ActivityLogRobotMood {
        NEUTRAL,
        HAPPY,
        SAD
    }

    /**
     * Type of activity log
     */
    enum class ActivityLogType {
        HISTORY,
        NORMAL,
        ERROR
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel; the enums travel by name, so
     * renaming a constant breaks reading older parcels.
     */
    override fun writeToParcel(parcel: Parcel, code: Int) {
        parcel.writeInt(uid)
        parcel.writeString(message)
        parcel.writeString(shortMessage)
        parcel.writeLong(robotDate.timeInMillis)
        parcel.writeString(type.name)
        parcel.writeString(robotMood.name)
        parcel.writeString(context.name)
    }

    /**
     * Returns a daily key for an activity log entry.
     *
     * @return The daily key
     */
    val dateKey: Int
        get() = robotDate[Calendar.YEAR] * 10000 + (robotDate[Calendar.MONTH] + 1) * 100 + robotDate[Calendar.DATE]

    /**
     * Logs in different minutes, or in the same minute but a different year or day of year, are
     * ordered by full date. Within one minute the uid decides, and only equal uids fall back to
     * the date.
     */
    override operator fun compareTo(other: ActivityLog): Int {
        val activityLogCalendar = other.robotDate
        val myDate = robotDate

        return if (myDate[Calendar.YEAR] != activityLogCalendar[Calendar.YEAR] ||
            myDate[Calendar.DAY_OF_YEAR] != activityLogCalendar[Calendar.DAY_OF_YEAR] ||
            myDate[Calendar.HOUR_OF_DAY] != activityLogCalendar[Calendar.HOUR_OF_DAY] ||
            myDate[Calendar.MINUTE] != activityLogCalendar[Calendar.MINUTE]) {
            myDate.compareTo(other.robotDate)
        } else if (uid < other.uid) {
            -1
        } else if (uid > other.uid) {
            1
        } else {
            myDate.compareTo(other.robotDate)
        }

        // Within the same minute, logs are ordered by uid.
    }

    /**
     * Compares every field, including the full robotDate, so two logs with the same uid but
     * different content are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ActivityLog) {
            return false
        }

        if (uid != other.uid) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (shortMessage != other.shortMessage) {
            return false
        }
        if (robotDate != other.robotDate) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (robotMood != other.robotMood) {
            return false
        }
        return if (context != other.context) {
            false
        } else true
    }

    /**
     * Uses the same fields as equals, so equal logs always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = uid
        result = 31 * result + message.hashCode()
        result = 31 * result + (shortMessage?.hashCode() ?: 0)
        result = 31 * result + robotDate.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + robotMood.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityLog(uid=$uid, message=$message, shortMessage=$shortMessage, robotDate=$robotDate, type=$type, robotMood=$robotMood, context=$context)"
    }


    /**
     * Returns the Realm cache object of this log, stored under its uid and daily key.
     */
    fun cache(): CacheRobotActivityLog {
        val cachedLog = CacheRobotActivityLog()
        cachedLog.setActivityLogId(uid)
        cachedLog.setMessage(message)
        cachedLog.setShortMessage(shortMessage)
        cachedLog.setRobotDate(robotDate)
        cachedLog.setDayId(dateKey)
        cachedLog.setType(type.name)
        cachedLog.setRobotMood(robotMood.name)
        cachedLog.setContext(context.name)
        return cachedLog
    }

    /**
     * Rebuilds the log in the order writeToParcel wrote it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityLog> = object : Parcelable.Creator<ActivityLog> {
            override fun createFromParcel(parcel: Parcel): ActivityLog {
                val uid = parcel.readInt()
                // A null message becomes an empty string, since the property cannot be null.
                val message = parcel.readString() ?: ""
                val shortMessage = parcel.readString() ?: null
                // The date is restored from its epoch milliseconds in the default time zone, not
                // the zone of the written Calendar.
                val robotDate = Calendar.getInstance()
                robotDate.timeInMillis = parcel.readLong()
                // valueOf throws IllegalArgumentException for an unknown name, including the empty
                // string used when the value is null.
                val activityLogType = ActivityLogType.valueOf(parcel.readString() ?: "")
                val activityLogRobotMood = ActivityLogRobotMood.valueOf(parcel.readString() ?: "")
                val activityLogContext = ActivityLogContext.valueOf(parcel.readString() ?: "")

                return ActivityLog(uid,
                    message,
                    shortMessage,
                    robotDate,
                    activityLogType,
                    activityLogRobotMood,
                    activityLogContext)
            }

            override fun newArray(size: Int): Array<ActivityLog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
