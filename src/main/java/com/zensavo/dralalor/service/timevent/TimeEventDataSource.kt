package com.zensavo.dralalor.service.timevent

/**
 * Stores the time (in milliseconds) at which an app event last happened, such as the last in-app
 * feedback request.
 */
interface TimeEventDataSource {

    fun saveTime(timeEventType: TimeEventType, timeInMillis: Long)

    /**
     * The saved time, or null when none was saved.
     */
    fun getTime(timeEventType: TimeEventType): Long?

    fun removeTime(timeEventType: TimeEventType)

    enum class TimeEventType {
        LAST_APP_FEEDBACK_TIME,
    }
}
