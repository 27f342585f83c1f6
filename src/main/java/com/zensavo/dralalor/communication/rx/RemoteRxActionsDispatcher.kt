package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary.Results
import com.zensavo.dralalor.communication.receivers.results.RemoteResultReceiver
import com.zensavo.dralalor.interfaces.results.RemoteResultInterface
import com.zensavo.modcore.extension.rx.safeOnSuccess
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * This class provides methods to send actions to the robot through the
 * [RemoteActionsDispatcher] and wait for their results.
 */
class RemoteRxActionsDispatcher(private val remoteActionsDispatcher: RemoteActionsDispatcher,
                                private val remoteResultReceiver: RemoteResultReceiver) {

    /**
     * Asks the robot to clean one room.
     *
     * @param vacuumPower power to use for the cleaning
     * @param mapId id of the map
     * @param roomId id of the room to clean
     */
    fun actionClean(vacuumPower: LocalVacuumPower, mapId: Long, roomId: Int): Completable {
        // A false result becomes an error carrying the room id, so callers only see success when
        // the robot reports true.
        return waitingForResult(Results.CLEAN)
            .doOnSubscribe { disposable ->
                this.remoteActionsDispatcher.actionClean(vacuumPower, mapId, roomId)
            }
            .flatMapCompletable { result -> if (result) Completable.complete() else Completable.error(Throwable("actionClean Error roomId = $roomId")) }
    }

    /**
     * Asks the robot to resume its cleaning.
     */
    fun actionResumeCleaning(): Single<Boolean> {
        // Completes with the robot's boolean as reported on the CLEAN result channel, not as an
        // error on false.
        return waitingForResult(Results.CLEAN)
            .doOnSubscribe { disposable ->
                this.remoteActionsDispatcher.actionResumeCleaning()
            }
    }

    /**
     * Asks the robot to perform a clean, this API offers capacity to specify the rooms to clean.
     *
     * @param vacuumPower power of the vacuum
     * @param mapId id of the current map
     * @param roomIds rooms to clean in the current map
     * @param localCleaningMethod cleaning method to use
     */
    fun actionClean(vacuumPower: LocalVacuumPower, mapId: Long = -1L,
                    roomIds: List<Int>? = null,
                    localCleaningMethod: LocalCleaningMethod = LocalCleaningMethod.RANDOM): Single<Boolean> {
        // The defaults of -1 for the map and null for the room list are passed on unchanged to the
        // dispatcher.
        return waitingForResult(Results.CLEAN)
            .doOnSubscribe { disposable ->
                this.remoteActionsDispatcher.actionClean(vacuumPower, mapId, roomIds,
                        localCleaningMethod)
            }
    }

    /**
     * Asks the robot to stop the current action.
     */
    fun actionStop(): Single<Boolean> {
        // Waits on the CLEAN result channel, so only onRobotCleanActionResult can complete this
        // Single.
        return waitingForResult(Results.STOP)
            .doOnSubscribe { disposable ->
                this.remoteActionsDispatcher.actionStop()
            }
    }

    /**
     * Asks the robot to go on its charging dock.
     */
    fun actionCharge(): Single<Boolean> {
        return waitingForResult(Results.CHARGE)
            .doOnSubscribe { disposable ->
                this.remoteActionsDispatcher.actionCharge()
            }
    }

    /**
     * Asks the robot to clean in spot mode.
     */
    fun actionCleanSpot(): Single<Boolean> {
        return waitingForResult(Results.SPOT)
            .doOnSubscribe { disposable ->
                this.remoteActionsDispatcher.actionCleanSpot()
            }
    }

    /**
     * Sets the power of the suction.
     *
     * @param parameterSet the new aspiration power mode
     */
    fun actionSetSuctionSystem(parameterSet: LocalVacuumPower): Single<Boolean> {
        return waitingForResult(Results.SET_VACUUM_POWER)
            .doOnSubscribe { disposable ->
                this.remoteActionsDispatcher.actionSetSuctionSystem(parameterSet)
            }
    }

    /**
     * Each returned Single sends its command only when subscribed, so an unsubscribed Single never
     * reaches the robot.
     */
    private fun waitingForResult(resultType: Results): Single<Boolean> {
        // The listener is installed per subscription and reacts to only one result type. Callbacks
        // for other types are ignored, so the Single stays pending until a matching result
        // arrives.
        return Single.create<Boolean> { emitter ->
            this.remoteResultReceiver.initRemoteResultInterface(object : RemoteResultInterface {
                override fun onRobotCleanActionResult(result: Boolean) {
                    if (resultType == Results.CLEAN) {
                        emitter.safeOnSuccess(result)
                    }
                }

                override fun onRobotStopActionResult(result: Boolean) {
                    if (resultType == Results.STOP) {
                        emitter.safeOnSuccess(result)
                    }
                }

                override fun onRobotChargeActionResult(result: Boolean) {
                    if (resultType == Results.CHARGE) {
                        emitter.safeOnSuccess(result)
                    }
                }

                override fun onRobotSpotActionResult(result: Boolean) {
                    if (resultType == Results.SPOT) {
                        emitter.safeOnSuccess(result)
                    }
                }

                override fun onRobotSetSuctionSystemActionResult(result: Boolean) {
                    if (resultType == Results.SET_VACUUM_POWER) {
                        emitter.safeOnSuccess(result)
                    }
                }
            })
        }
            .doOnSubscribe { disposable ->
                this.remoteResultReceiver.registerBroadcastReceiver()
            }
            .doFinally {
                // Runs on success, error or dispose. Without it the broadcast receiver would stay
                // registered after the action ends.
                this.remoteResultReceiver.unRegisterBroadcastReceiver()
            }
    }
}
