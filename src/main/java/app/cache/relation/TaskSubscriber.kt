/*
 * Runs one of several jobs, chosen by taskId, behind three entry points: an RxJava
 * SingleOnSubscribe, a CompletableOnSubscribe, and the run() of SmartCacheRelationManager.bdpdqbp.
 * taskOwner and taskParam are untyped, and each branch casts them to the types it needs. The
 * creator must therefore pair the id with the entry point that will be called; a mismatch ends in
 * a ClassCastException. In the Single path, id 2 builds a two-command batch for robot status and
 * flags whose callbacks share reference holders, and any other id looks up an appliance by id. The
 * Completable path edits a schedule list, and run() calls into SmartCacheEntityManager.
 */
package app.cache.relation

import app.appliance.lookup.ApplianceLookupFunction

import cc.branerex.robartsdk2.commands.GetRobotFlagsCommand
import cc.branerex.robartsdk2.commands.GetRobotStatusRobotCommand
import cc.branerex.robartsdk2.commands.base.BatchCommand
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.exceptions.RobRuntimeException
import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.branerex.data.LatestStatusCallback
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSourceImpl
import com.zensavo.dralalor.iot.branerex.data.RobotFlagsCallback
import com.zensavo.dralalor.iot.branerex.data.RobotStatusCallback
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceStubDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modiotseb.scheduling.ScheduleListUpdater
import com.zensavo.modscheduling.service.schedule.ScheduleStubGateway
import com.calverex.sdk.device.cache.SmartCacheEntityManager
import com.calverex.sdk.device.cache.SmartCacheRelationManager
import com.calverex.smart.cache.bean.CacheObj

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import kotlin.jvm.internal.Ref

class TaskSubscriber(

    val taskId: Int,
    val taskOwner: Any?,
    val taskParam: Any?

) : SmartCacheRelationManager.bdpdqbp, SingleOnSubscribe<Any>, CompletableOnSubscribe {

    /**
     * When this is used through Single.create, RxJava catches anything thrown here, including a
     * failed cast, and passes it to the emitter's onError instead of letting it escape.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (taskId) {
            2 -> {
                // If the chain's `a` field, or the value its u() returns, is null, no command is
                // built. The emitter then gets LocalRobotStatusValidity.Invalid as a success
                // value, not as an error.
                if (BranerexSDKFactory.d().c().a == null
                        || BranerexSDKFactory.d().c().a.u() == null) {

                    emitter.successSingleIfActive(LocalRobotStatusValidity.Invalid)
                } else {
                    // Each ObjectRef is one mutable slot. The same three slots are handed to the
                    // command callbacks and to LatestStatusCallback below, so all of them read and
                    // write shared values.
                    val robotStatusRef: Ref.ObjectRef<Any?> = Ref.ObjectRef()
                    val alertRef: Ref.ObjectRef<Any?> = Ref.ObjectRef()
                    val waterTankRef: Ref.ObjectRef<Any?> = Ref.ObjectRef()

                    // In this branch taskOwner must be the appliance id String and taskParam the
                    // remote data source. Either cast throws before any command is built if the
                    // types differ.
                    val applianceId = taskOwner as String
                    val robotStatusDataSource = taskParam as BranerexRobotStatusRemoteDataSourceImpl

                    val robotStatusCallback =  RobotStatusCallback(robotStatusRef, applianceId, robotStatusDataSource)
                    val getRobotStatusCommand = GetRobotStatusRobotCommand(robotStatusCallback)

                    val robotFlagCallback = RobotFlagsCallback(alertRef, waterTankRef)
                    val getRobotFlagsCommand = GetRobotFlagsCommand(robotFlagCallback)
                    val connector = BranerexSDKFactory.d().c()

                    /*
                     * BATCH COMMAND BUILDER CONTENT FROM HERE
                     */
                    val sharedInstance = BatchCommand.f

                    val commands = listOf(getRobotStatusCommand, getRobotFlagsCommand)
                    // Only LatestStatusCallback receives the emitter, so the Single is resolved
                    // through it and not directly by this method. It also serves as the builder's
                    // callback and is invoked directly when the size check fails.
                    val errorCallback = LatestStatusCallback(robotStatusRef, emitter, alertRef, waterTankRef)
                    val batchCommandBuilder = BatchCommand(errorCallback, BranerexSDKFactory.d().c().b)

                    // The list above always holds two commands, and 2 lies inside 1..10, so the
                    // true branch runs and the list is assigned to the builder's d field.
                    when (commands.size != 0 && commands.size <= 10) {
                        true -> batchCommandBuilder.d = commands
                        false -> errorCallback.onError(
                            IllegalArgumentException(
                                "The list of commands is either " +
                                        "empty or exceeds the maximum number of items: 10"
                            )
                        )
                    }

                    // send the batch through the connector's configuration
                    val config = connector.a
                    // The configuration is read once into config. If it is null, or of any type
                    // other than RobotIotConfiguration, the builder's onError receives the failure
                    // and h is never called.
                    if (config == null) {
                        batchCommandBuilder.onError(
                            RobRuntimeException("sdk not initialised")
                        )
                    } else {
                        when (config) {
                            is RobotIotConfiguration -> batchCommandBuilder.h(config)
                            else -> batchCommandBuilder.onError(
                                IllegalStateException("BatchCommand can only be sent via IoTConfiguration")
                            )
                        }
                    }
                }
            }

            else -> {
                val appliances = (taskOwner as ApplianceStubDataSource).appliances
                val applianceId = taskParam as String

                // find returns the first appliance whose id equals applianceId, or null when none
                // matches or the list is empty.
                val appliance: Appliance? = appliances.find {
                    it.id == applianceId
                }

                // let returns the Unit from onSuccess, which is non-null, so the elvis branch runs
                // only when no appliance was found. For example, an id "a9" that is absent from
                // the list produces IllegalStateException "No applianceId with id a9 found".
                appliance?.let {
                    emitter.onSuccess(appliance)
                } ?: emitter.onError(IllegalStateException("No applianceId with id $applianceId found"))
            }
        }
    }

    /**
     * Only id 3 takes the first branch; every other id, including 0 and 2, is handled as adding a
     * schedule to the list.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        when (taskId) {
            // ApplianceLookupFunction receives the appliance id String and 0. onComplete runs only
            // after update returns, so if update throws, completion is never signalled.
            3 -> (taskOwner as ScheduleStubGateway).schedules.update(
                ApplianceLookupFunction(taskParam as String, 0)
            ).also {
                emitter.onComplete()
            }
            else -> (taskOwner as ScheduleStubGateway).run {
                val schedule = taskParam as Schedule
                // The list is updated with ScheduleListUpdater(schedule, 1) before the schedule
                // itself is added, and completion is signalled only after both steps have run.
                schedules.update(
                    ScheduleListUpdater(schedule, 1)
                )
                schedules.add(schedule)
                emitter.onComplete()
            }
        }
    }

    /**
     * Id 0 passes an EntityKey to d; any other id passes a CacheObj to a. taskOwner is the manager
     * in both cases, and the result is returned unchanged.
     */
    override fun run(): Any? {
        return when (taskId) {
            0 -> SmartCacheEntityManager.d(taskOwner as SmartCacheEntityManager, taskParam as SmartCacheEntityManager.EntityKey)
            else -> SmartCacheEntityManager.a(taskOwner as SmartCacheEntityManager, taskParam as CacheObj)
        }
    }
}
