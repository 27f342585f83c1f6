package com.zensavo.dralalor.iot.branerex.data

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import io.reactivex.internal.operators.observable.ObservableRefCount
import io.reactivex.internal.operators.single.SingleCreate

/**
 * Return types are RxJava internal operator classes, so implementations must return exactly those
 * concrete types.
 */
interface BranerexRobotStatusRemoteDataSource {
    fun getStatus(robotId: String): SingleCreate<*>
    /**
     * A ref-counted observable shares one upstream status stream among all current subscribers.
     */
    fun observeStatus(robotId: String): ObservableRefCount<*>
    fun saveCleaningHistoryDetail(detail: LocalCleaningHistoryDetail)
}
