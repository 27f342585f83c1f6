package com.zensavo.dralalor.service.timevent

import com.orhanobut.hawk.Hawk

/**
 * [TimeEventDataSource] kept in the app's Hawk storage, one key per event type.
 */
class TimeEventLocalDataSource : TimeEventDataSource {

    override fun saveTime(timeEventType: TimeEventDataSource.TimeEventType, timeInMillis: Long) {
        Hawk.put(timeEventType.key(), timeInMillis)
    }

    override fun getTime(timeEventType: TimeEventDataSource.TimeEventType): Long? =
        Hawk.get<Long>(timeEventType.key())

    override fun removeTime(timeEventType: TimeEventDataSource.TimeEventType) {
        Hawk.delete(timeEventType.key())
    }

    private fun TimeEventDataSource.TimeEventType.key() = "TIME_EVENT_$name"
}
