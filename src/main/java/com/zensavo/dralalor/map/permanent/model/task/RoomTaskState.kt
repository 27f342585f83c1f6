package com.zensavo.dralalor.map.permanent.model.task

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/**
 * This [RoomTaskState] model represent the state of a room [RoomTask].
 * It may be [ToClean], [InProgress], [InPause], [Done] or [Failed]
 */
@Parcelize
sealed class RoomTaskState: Parcelable{
    @Parcelize
    data object ToClean : RoomTaskState()

    /**
     * Elapsed holds seconds already spent before since, so a resumed task keeps its earlier
     * progress.
     */
    @Parcelize
    class InProgress(val since: Calendar, val elapsed: Int = 0) : RoomTaskState()

    /**
     * In pause the time is frozen at elapsed; since is not used in the remaining time.
     */
    @Parcelize
    class InPause(val since: Calendar, val elapsed: Int = 0) : RoomTaskState()

    /**
     * Duration is in seconds, the same unit used for remaining time.
     */
    @Parcelize
    class Done(val duration: Int) : RoomTaskState()

    @Parcelize
    class Failed(val duration: Int) : RoomTaskState()
}
