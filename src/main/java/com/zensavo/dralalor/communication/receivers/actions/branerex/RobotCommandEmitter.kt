/*
 * Starts a robot command on the SDK connector when an Rx Completable or Single is subscribed, with
 * kind choosing the command. Each branch takes the shared connector from the factory singleton and
 * builds a command around a callback that holds the emitter. It then runs the command. subscribe
 * never signals the emitter itself; that is left to the callback. The Completable path sets the
 * robot time (kind 0) or a live parameter (other kinds). The Single path reads the time zone (kind
 * 1), the protocol version (kind 3) or the schedule (other kinds).
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.commands.GetProtocolVersionRobotCommand
import cc.branerex.robartsdk2.commands.GetTimezoneRobotCommand
import cc.branerex.robartsdk2.commands.SetLiveParameterRobotCommand
import cc.branerex.robartsdk2.commands.SetRobotTimeRobotCommand
import cc.branerex.robartsdk2.commands.schedule.GetScheduleRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.factory.RxRequestCallbackWithResult
import cc.branerex.robartsdk2.internal.RequestParam
import com.zensavo.dralalor.beans.branerex_local.LocalProtocolVersion
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.Calendar

class RobotCommandEmitter(val kind: Int) : CompletableOnSubscribe, SingleOnSubscribe<Any?> {
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            0 -> {
                // All fields read one Calendar, so they describe a single instant.
                val now = Calendar.getInstance()
                val year = now.get(Calendar.YEAR)
                val month = now.get(Calendar.MONTH)
                val day = now.get(Calendar.DAY_OF_MONTH)
                val hour = now.get(Calendar.HOUR_OF_DAY)
                val minutes = now.get(Calendar.MINUTE)

                val connector = BranerexSDKFactory.getInstance().connector

                val command = SetRobotTimeRobotCommand(SendTimeCallback(emitter)).apply {
                    requestParams.add(RequestParam("year", year))
                    // Calendar.MONTH is zero-based, so January is read as 0 and sent as 1.
                    requestParams.add(RequestParam("month", month + 1))
                    requestParams.add(RequestParam("day", day))
                    requestParams.add(RequestParam("hour", hour))
                    requestParams.add(RequestParam("min", minutes))
                }
                connector.runCommand(command)
            }
            else -> {
                val connector = BranerexSDKFactory.getInstance().connector

                // The protocol-version flow reaches this branch with kind 2 and labels the step
                // DisableAddRoom. Unlike the time command, no request params are added here.
                val command = SetLiveParameterRobotCommand(DisableAddRoomCallback(emitter))
                connector.runCommand(command)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (kind) {
            1 -> {
                val connector = BranerexSDKFactory.getInstance().connector
                // The cast is unchecked because of erasure. The caller must subscribe this as a
                // Single of TimeZoneOffsetResponse, or a mismatch only shows up where the value is
                // used.
                val command = GetTimezoneRobotCommand(TimeZoneOffsetCallback(emitter as SingleEmitter<BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse>))
                connector.runCommand(command)
            }
            3 -> {
                val connector = BranerexSDKFactory.getInstance().connector
                val command = GetProtocolVersionRobotCommand(ProtocolVersionCallback(emitter as SingleEmitter<LocalProtocolVersion>))
                connector.runCommand(command)
            }
            else -> {
                val connector = BranerexSDKFactory.getInstance().connector
                // Kinds 0 and 2 also land here on the Single path. The Any? emitter is handed to
                // the generic callback without a cast.
                val command = GetScheduleRobotCommand(RxRequestCallbackWithResult(emitter))
                connector.runCommand(command)
            }
        }
    }
}
