package com.zensavo.dralalor.map.permanent.model.task

import android.os.Parcelable
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import kotlin.math.abs

/**
 * A room paired with its cleaning state, passed between screens as a Parcelable.
 */
@Parcelize
data class RoomTask(
    val room: Room,
    val roomTaskState: RoomTaskState
) : Parcelable {

    init {
        // The values are read here but their results are not used.
        room.roomId
        room.roomType.toString()
        room.statisticsValue
        remainingTime(Calendar.getInstance())
        roomTaskState.toString()
    }

    /**
     *  Gives the remaining time in seconds of a [RoomTask]
     *
     * @param from The date from which we want to calculate the time that has passed
     * @return the remaining time in seconds of a [RoomTask], or null when the room has no statistics value
     */
    fun remainingTime(from: Calendar): Int? {
        // The statistics value is taken as the expected cleaning time in seconds; without it no
        // estimate can be made.
        val duration: Int = room.statisticsValue?.toInt() ?: return null

        val elapsedRemove = when (roomTaskState) {
            is RoomTaskState.ToClean -> {
                0
            }
            is RoomTaskState.InProgress -> {
                (abs(from.timeInMillis - roomTaskState.since.timeInMillis) / 1000 + roomTaskState.elapsed).toInt()
            }
            is RoomTaskState.InPause -> {
                roomTaskState.elapsed
            }
            is RoomTaskState.Done -> {
                roomTaskState.duration
            }
            is RoomTaskState.Failed -> {
                roomTaskState.duration
            }
        }

        return when (roomTaskState) {
            is RoomTaskState.ToClean -> {
                duration
            }
            is RoomTaskState.InProgress -> {
                (duration - elapsedRemove).coerceAtLeast(0)
            }
            is RoomTaskState.InPause -> {
                (duration - elapsedRemove).coerceAtLeast(0)
            }
            is RoomTaskState.Done -> {
                // A finished or failed room has nothing left, whatever its recorded duration.
                0
            }
            is RoomTaskState.Failed -> {
                0
            }
        }
    }

}
