/*
 * Sends the phone's UTC offset, with the current date and time, to the robot through a SetTimezone
 * command when a Completable is subscribed. The protocol-version flow uses kind 0 for versions
 * from 6033 to 6035, which sends the offset only. Any other kind also sends the default time
 * zone's id as zone name and hands both name and offset to its callback. subscribe only starts the
 * command; signalling the emitter is left to the callback.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.commands.SetTimezoneRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.util.Calendar
import java.util.TimeZone

class TimeZoneSender(val receiver: BranerexRobotInfosActionsReceiver, val kind: Int) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            0 -> {
                val cal = Calendar.getInstance()
                val day = cal.get(Calendar.DAY_OF_MONTH)
                // The month stays zero-based as Calendar returns it, unlike RobotCommandEmitter,
                // which adds 1 before sending.
                val month = cal.get(Calendar.MONTH)
                val year = cal.get(Calendar.YEAR)
                val hours = cal.get(Calendar.HOUR_OF_DAY)
                val minutes = cal.get(Calendar.MINUTE)
                val zoneOffset = BranerexRobotInfosActionsReceiver.getUtcOffset()

                val connector = BranerexSDKFactory.getInstance().connector
                val command = SetTimezoneRobotCommand(SendTimeWithOffsetCallback(emitter)).apply {
                    requestParams.add(RequestParam("zone_offset", zoneOffset))
                    addDateTimeParams(year, month, day, hours, minutes)
                }

                connector.runCommand(command)
            }
            else -> {
                // The default zone id is an identifier such as "Europe/Paris", sent next to the
                // numeric offset.
                val zoneName = TimeZone.getDefault().id
                val cal = Calendar.getInstance()
                // The offset comes from a separate call, not from cal, while all date and time
                // fields below are read from the one Calendar instance.
                val zoneOffset = BranerexRobotInfosActionsReceiver.getUtcOffset()

                val connector = BranerexSDKFactory.getInstance().connector
                val command = SetTimezoneRobotCommand(SendTimeZoneOffsetCallback(emitter, zoneName, zoneOffset)).apply {
                    requestParams.add(RequestParam("zone_offset", zoneOffset))
                    requestParams.add(RequestParam("zone_name", zoneName))
                    addDateTimeParams(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
                }

                connector.runCommand(command)
            }
        }
    }
}
