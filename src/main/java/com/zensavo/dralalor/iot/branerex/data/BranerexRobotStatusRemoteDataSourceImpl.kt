package com.zensavo.dralalor.iot.branerex.data

import cc.branerex.robartsdk2.commands.GetRobotFlagsCommand
import cc.branerex.robartsdk2.commands.GetRobotStatusRobotCommand
import cc.branerex.robartsdk2.commands.BaseCommand
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.modcore.extension.rx.RetryWithDelayFlowable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Holds the last saved cleaning history detail; RobotStatusCallback reads it to tell a paused
 * robot from a stopped one.
 */
internal class BranerexRobotStatusRemoteDataSourceImpl : BranerexRobotStatusRemoteDataSource {
    var cleaningHistoryDetail: LocalCleaningHistoryDetail? = null

    override fun observeStatus(iotApplianceId: String): Observable<LocalRobotStatusValidity> {
        // Polls the status every 5 seconds, retries forever with a 5 second delay on
        // error, and shares one upstream among all subscribers.
        return getStatus(iotApplianceId)
                .subscribeOn(Schedulers.computation())
                .repeatWhen { done -> done.delay(5L, TimeUnit.SECONDS) }
                .retryWhen(RetryWithDelayFlowable(Integer.MAX_VALUE, 5, TimeUnit.SECONDS))
                .toObservable()
                .share()
    }

    /**
     * Two requests are issued in order: status, then flags. The last step is the only one that
     * emits, combining what the first two wrote into the refs.
     */
    override fun getStatus(iotApplianceId: String): Single<LocalRobotStatusValidity> {
        val statusRef = Ref.ObjectRef<LocalRobotStatus?>()
        // Filled by RobotFlagsCallback; stays null if the flags request fails.
        val alertRef = Ref.ObjectRef<LocalRobotAlert?>()
        // Shared between the flags callback (writer) and the last step (reader)
        val waterTankRef = Ref.ObjectRef<Boolean?>()
        // The status carries the battery, cleaning parameter and pump volume the robot reports.
        return runCommand(RobotStatusCallback(statusRef, iotApplianceId, this)) { GetRobotStatusRobotCommand(it) }
                .andThen(runCommand(RobotFlagsCallback(alertRef, waterTankRef)) { GetRobotFlagsCommand(it) })
                .andThen(Single.create { LatestStatusCallback(statusRef, it, alertRef, waterTankRef).onSuccess(null) })
    }

    /** Runs the robot command built around [callback] and completes once it answered, either way. */
    private fun <T> runCommand(callback: RequestCallbackWithResult<T>, command: (RequestCallbackWithResult<T>) -> BaseCommand<*>) =
            Completable.create { emitter ->
                BranerexSDKFactory.getInstance().connector.runCommand(command(object : RequestCallbackWithResult<T> {
                    override fun onSuccess(response: T) {
                        callback.onSuccess(response)
                        emitter.onComplete()
                    }

                    override fun onError(exception: Exception) {
                        callback.onError(exception)
                        emitter.onComplete()
                    }
                }))
            }

    override fun saveCleaningHistoryDetail(detail: LocalCleaningHistoryDetail) {
        this.cleaningHistoryDetail = detail
    }
}
