package app.callbacks2

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.hexListToInt
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import timber.log.Timber

/**
 * Callbacks of the Tuya schedule list requests, [kind] selects the one that runs.
 */
class ScheduleResultHandler(val receiver: TuyaScheduleActionsReceiver, val kind: Int) : (Any?) -> Any? {

    /**
     * Each branch casts value to the type its callback receives, so a handler built with the wrong
     * kind for its callback fails with a ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val error = value as Throwable
                Timber.e("Tuya # Schedules # Fail to get Schedules Quantity: $error")
                receiver.sendResult(null, SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key)

                return Unit
            }
            1 -> {
                val error = value as Throwable
                Timber.e("Tuya # Schedules # Fail to get Schedules: $error")
                receiver.sendResult(null, SchedulesDictionary.Results.SCHEDULE_GET_LIST.key)
                return Unit
            }
            2 -> {
                val response = value as List<*>

                Timber.d(
                    "Tuya # Schedules # Get Schedules: [${response.joinToString()}]"
                )

                receiver.sendResult(response.toMutableList(), SchedulesDictionary.Results.SCHEDULE_GET_LIST.key)

                return Unit
            }
            3 -> {
                val response = value as List<*>
                receiver.sendResult(response.count(), SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key)
                return Unit
            }
            // The result is a stream of pairs that is later fed back into the final branch, which
            // expects exactly this pair of string and map state.
            4 -> {
                val response = value as String
                // Pair the schedule command data with the current map state
                return receiver.currentMapsDataSource.mapStateUpdates
                    .firstOrError()
                    .map { curMapState: CurrentMapState -> response to curMapState }
            }
            else -> {
                val (dps, curMapState) = value as Pair<*, *>
                dps as String
                curMapState as CurrentMapState
                return when {
                    // 14 hex characters is 7 bytes, so a string this short carries only the
                    // command framing and no schedule payload.
                    dps.length < 14 -> {
                        // We only have the command [LENGTH_CHECKSUM, CMD, CMD_CHECKSUM] => the response is not valid
                        Timber.e("Tuya # Schedules # Fail to parse Schedules: Invalid Schedule Command Data: $dps")
                        emptyList<LocalScheduleTask>()
                    }
                    // Parsing needs the saved permanent map to resolve the zones of each task, so
                    // any other map state yields an empty list.
                    curMapState !is CurrentMapState.Available.Saved -> {
                        Timber.e("Tuya # Schedules # Fail to parse Schedules: Current Map State is not Available.Saved: $curMapState")
                        emptyList<LocalScheduleTask>()
                    }
                    else -> {
                        // Split the response into a list of hexadecimals
                        // Bytes 0-1 are not needed (LENGTH + CHECKSUM)
                        // Bytes 2 is the CMD
                        // Bytes 3 is the CMD CHECKSUM
                        val hexaData = dps.drop(8).dropLast(2).chunked(2)

                        // Get the schedules list here
                        // Byte 0 is the machine system time in 30 seconds units, its value is not used
                        hexaData.hexListToInt(0..0)
                        // Byte 1 is the number of schedule tasks
                        val nbScheduleHexa =
                            hexaData.hexListToInt(1..1)
                        // With zero tasks the remaining bytes are not parsed at all.
                        if (nbScheduleHexa == 0) {
                            // No Schedule Task
                            emptyList<LocalScheduleTask>()
                        } else {
                            // The first two entries (system time and count) are dropped so the
                            // mapper starts at the first task.
                            TuyaScheduleMapper.parseScheduleTasks(
                                data = hexaData.drop(2),
                                map = curMapState.currentPermanentMap,
                                context = receiver.context
                            )
                        }
                    }
                }
            }
        }
    }
}
