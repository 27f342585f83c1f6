package com.zensavo.dralalor.iot.branerex.data

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.extension.pollSingle
import com.zensavo.modcore.extension.rx.RetryWithDelayFlowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Holds the last saved cleaning history detail; RobotStatusCallback reads it to tell a paused
 * robot from a stopped one.
 */
class BranerexRobotStatusRemoteDataSourceImpl : BranerexRobotStatusRemoteDataSource {
    var cleaningHistoryDetail: LocalCleaningHistoryDetail? = null

    override fun observeStatus(iotApplianceId: String): Observable<LocalRobotStatusValidity> {
        // Polls the status every 5 units via pollSingle, retries forever with a 5 second delay on
        // error, and shares one upstream among all subscribers.
        return getLatestStatus(iotApplianceId)
                .subscribeOn(Schedulers.c)
                .pollSingle(5L)
                .retryWhen(RetryWithDelayFlowable(Integer.MAX_VALUE, 5, TimeUnit.SECONDS))
                .toObservable()
                .share()
    }

    /**
     * Three requests are issued in order: status, flags, then a batch. The batch callback is the
     * only one that emits, combining what the first two wrote into the refs.
     */
    override fun getLatestStatus(iotApplianceId: String): Single<LocalRobotStatusValidity> = Single.create {
        val statusRef = Ref.ObjectRef<LocalRobotStatus?>()
        BranerexRoot.getRobotApi().getRobotStatus(iotApplianceId, RobotStatusCallback(statusRef, iotApplianceId, this))

        // Filled by RobotFlagsCallback; stays null if the flags request fails.
        val alertRef = Ref.ObjectRef<LocalRobotAlert?>()
        // Shared between the flags callback (writer) and the batch callback (reader)
        val waterTankRef = Ref.ObjectRef<Boolean?>()
        BranerexRoot.getRobotApi().getRobotFlags(iotApplianceId, RobotFlagsCallback(alertRef, waterTankRef))

        // The battery, cleaning parameter and pump volume requests are batched; completion of this
        // batch triggers assembly of the final status.
        BranerexRoot.getRobotApi().batch(iotApplianceId, { requests: EmptyRequestBuilder ->
            requests.requestBatteryStatus()
            requests.requestCleaningParameterSet()
            requests.requestActivePumpVolume()
        }, null, LatestStatusCallback(statusRef, it, alertRef, waterTankRef))
    }

    override fun saveCleaningHistoryDetail(cleaningHistoryDetail: LocalCleaningHistoryDetail?) {
        this.cleaningHistoryDetail = cleaningHistoryDetail
    }
}
