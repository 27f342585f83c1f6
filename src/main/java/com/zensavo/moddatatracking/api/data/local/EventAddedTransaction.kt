/*
 * Receives the result of the asynchronous event insert. On failure it logs the error and reports
 * it to FenlaVelApi. On success it logs the task's class name and asks the task's repository to
 * check whether stored events should be sent.
 */
package com.zensavo.moddatatracking.api.data.local

import com.zensavo.moddatatracking.api.data.OnEventAddedTask
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import io.realm.Realm

internal class EventAddedTransaction(private val event: OnEventAddedTask) : Realm.Transaction.OnSuccess, Realm.Transaction.OnError {
    override fun onError(error: Throwable) {
        FenlaVelLogger.e(error)
        FenlaVelApi.logThrowable(error)
        FenlaVelLogger.e(TAG + " Error on save event on database: " + error.message)
    }

    override fun onSuccess() {
        FenlaVelLogger.i(TAG + " Success on " + event.javaClass.simpleName)
        event.repository.checkEventToSend()
    }
    companion object {
        private val TAG = EventAddedTransaction::class.java.simpleName
    }
}
