/*
 * Handles robot-info results for the receiver, with kind choosing the branch. Kinds 0 to 2 and 4
 * report a time-zone result or publish a robot status, then return Unit. Kind 3 turns a protocol
 * version into a Completable that syncs time or time zone first and then disables automatic room
 * adding. The last kind decides whether the robot's stored offset needs an update and returns a
 * Completable for it. Kind 3 builds a handler of that last kind itself, so the two branches work
 * as one chain.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.branerex_local.LocalProtocolVersion
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class RobotInfosResultHandler(val receiver: BranerexRobotInfosActionsReceiver, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val it = argument as Throwable
                // A failed time-zone read is reported as null under the same key that a valid
                // offset uses, so the consumer cannot tell a failure from a missing zone.
                receiver.sendResult(null, RobotInfosDictionary.Results.GET_ROBOT_TIMEZONE.key)
            }
            1 -> {
                val it = argument as LocalRobotStatusValidity
                receiver.publishRobotStatus(it)
            }
            2 -> {
                val result = argument as BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse
                when (result) {
                    is BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse.Valid -> {
                        receiver.sendResult(result.timezoneOffset, RobotInfosDictionary.Results.GET_ROBOT_TIMEZONE.key)
                    }
                    is BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse.Invalid -> {
                        receiver.sendResult(null, RobotInfosDictionary.Results.GET_ROBOT_TIMEZONE.key)
                    }
                }
            }
            3 -> {
                val protocolVersion = argument as LocalProtocolVersion
                // The protocol version decides how time and time zone are sent to the robot
                val timezone = (if (protocolVersion.versionCode < 6033) {
                    // Example: version 6020 only sets the clock, with no offset. Version 6034
                    // sends offset plus date and time. Version 6040 first reads the robot's zone
                    // and compares it.
                    Completable.create(RobotCommandEmitter(0))
                } else if (protocolVersion.versionCode < 6036) {
                    Completable.create(TimeZoneSender(receiver, 0))
                } else {
                    // The time-zone response goes to a handler with kind 5, which takes the last
                    // branch. Its Unit-typed return is cast back to the Completable that branch
                    // builds.
                    Single.create(RobotCommandEmitter(1))
                            .flatMapCompletable { response -> RobotInfosResultHandler(receiver, 5).invoke(response) as Completable }
                }).onErrorComplete()

                // Example: version 6040 skips the room step even though it runs the full time-zone
                // read.
                val removeRooms = (if (protocolVersion.versionCode < 6041) {
                    Timber.d("DisableAddRoom # Not supported according to Version Protocol: ${protocolVersion.versionCode}")
                    Completable.complete()
                } else if (!GSGenericPrefHelper.getPrefs().getBoolean("auto_add_room_feature", true)) {
                    Timber.d("DisableAddRoom # Already disabled")
                    Completable.complete()
                } else {
                    Completable.create(RobotCommandEmitter(2))
                            .retry(2L)
                }).onErrorComplete()

                // andThen subscribes removeRooms only after timezone completes. Each step is
                // guarded by onErrorComplete, so one failing step does not stop the next.
                return timezone.andThen(removeRooms)
            }
            4 -> {
                val it = argument as LocalRobotStatusValidity
                receiver.publishRobotStatus(it)
            }
            else -> {
                val result = argument as BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse
                return when (result) {
                    is BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse.Valid -> {
                        // An equal offset means the robot already holds the phone's zone, so
                        // nothing is sent.
                        if (result.timezoneOffset == BranerexRobotInfosActionsReceiver.getUtcOffset()) {
                            Timber.d("Branerex # SendTimeZone # Not necessary (${result.timezoneOffset} stored in robot)")
                            Completable.complete()
                        } else {
                            Timber.d("Branerex # SendTimeZone # Update required (${result.timezoneOffset} stored in robot)")
                            // Kind 1 also sends the zone name, which the version-below-6036 path
                            // does not.
                            Completable.create(TimeZoneSender(receiver, 1))
                        }
                    }
                    is BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse.Invalid -> {
                        Timber.d("Branerex # SendTimeZone # Update required (No timezone stored in robot)")
                        Completable.create(TimeZoneSender(receiver, 1))
                    }
                }
            }
        }
        return Unit
    }
}
