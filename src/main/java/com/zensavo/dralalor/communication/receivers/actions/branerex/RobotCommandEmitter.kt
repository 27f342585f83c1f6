package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.commands.GetProtocolVersionRobotCommand
import cc.branerex.robartsdk2.commands.GetTimezoneRobotCommand
import cc.branerex.robartsdk2.commands.SetLiveParameterRobotCommand
import cc.branerex.robartsdk2.commands.SetRobotTimeRobotCommand
import cc.branerex.robartsdk2.commands.schedule.GetScheduleRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.Calendar

/**
 * One class serves both Completable and Single creation; f and h each dispatch on kind, so a kind
 * meant for one entry point falls into the other's else branch.
 */
class RobotCommandEmitter(val kind: Int) : CompletableOnSubscribe, SingleOnSubscribe<Any?> {
    override fun f(emitter: CompletableEmitter) {
        when (kind) {
            0 -> {
                // Each field reads a fresh Calendar, so a minute or day rollover between reads can
                // mix values.
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val month = Calendar.getInstance().get(Calendar.MONTH)
                val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val minutes = Calendar.getInstance().get(Calendar.MINUTE)

                val connector = BranerexSDKFactory.d().c()

                val command = SetRobotTimeRobotCommand(SendTimeToRobotCallback(emitter)).apply {
                    a.add(RequestParam("year", year))
                    // Calendar.MONTH is zero-based; the robot receives 1–12, e.g. March 2 becomes
                    // 3.
                    a.add(RequestParam("month", month + 1))
                    a.add(RequestParam("day", day))
                    a.add(RequestParam("hour", hour))
                    a.add(RequestParam("min", minutes))
                }
                connector.a(command)
            }
            else -> {
                val connector = BranerexSDKFactory.d().c()

                val command = SetLiveParameterRobotCommand(DisableAddRoomCallback(emitter))
                connector.a(command)
            }
        }
    }

    override fun h(emitter: SingleEmitter<Any?>) {
        when (kind) {
            1 -> {
                val connector = BranerexSDKFactory.d().c()
                val command = GetTimezoneRobotCommand(GetTimeZoneOffsetCallback(emitter))
                connector.a(command)
            }
            3 -> {
                val connector = BranerexSDKFactory.d().c()
                val command = GetProtocolVersionRobotCommand(GetProtocolVersionCallback(emitter))
                connector.a(command)
            }
            else -> {
                val connector = BranerexSDKFactory.d().c()
                val command = GetScheduleRobotCommand(GetScheduleSingleCallback(emitter))
                connector.a(command)
            }
        }
    }
}
