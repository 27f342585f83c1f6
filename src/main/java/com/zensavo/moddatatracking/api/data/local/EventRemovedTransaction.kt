/*
 * Handles the result of the asynchronous delete of fully sent events. Both paths clear the
 * repository's check-in-progress flag, so a later send check can start again whether the delete
 * succeeded or failed. A failure is also reported through FenlaVelApi. A success logs the size of
 * the task's event list.
 */
package com.zensavo.moddatatracking.api.data.local

import com.zensavo.moddatatracking.api.data.RemoveEventsTask
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import io.realm.Realm

internal class EventRemovedTransaction(private val removeEvents: RemoveEventsTask) : Realm.Transaction.OnSuccess, Realm.Transaction.OnError {
    override fun onError(error: Throwable) {
        FenlaVelApi.logThrowable(error)
        FenlaVelLogger.e(TAG + " Error on delete events on database: " + error.message)
        removeEvents.repository.setCheckInProgress(false)
    }

    override fun onSuccess() {
        FenlaVelLogger.d(TAG + " Success on " + removeEvents.javaClass.simpleName + " - " + removeEvents.events.size + " events have been removed")
        removeEvents.repository.setCheckInProgress(false)
    }

    companion object {
        private val TAG = EventRemovedTransaction::class.java.simpleName
    }
}
