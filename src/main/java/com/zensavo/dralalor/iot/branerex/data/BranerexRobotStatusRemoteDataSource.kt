/*
 * Contract for reading a robot's status once or as a stream, and for saving cleaning-history
 * details.
 */
package com.zensavo.dralalor.iot.branerex.data

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import io.reactivex.Observable
import io.reactivex.Single

interface BranerexRobotStatusRemoteDataSource {
    /**
     * The star-projected result type leaves casting the emitted values to callers.
     */
    fun getStatus(robotId: String): Single<*>
    fun observeStatus(robotId: String): Observable<*>
    fun saveCleaningHistoryDetail(detail: LocalCleaningHistoryDetail)
}
