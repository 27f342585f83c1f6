/*
 * Holds one cleaning schedule and flattens it to a Parcel: a LocalTask, the days of the week, hour
 * and minute, and enabled and reminder flags. writeToParcel and createFromParcel must keep the
 * same field order: enabled, id, nested task, days, minute, hour, reminder. Booleans travel as the
 * ints 1 or 0.
 */
package com.zensavo.dralalor.beans.branerex_local

import android.os.Parcel
import android.os.Parcelable

data class LocalScheduleTask(
  var enabled: Boolean = true,
  var id: Int = -1,
  var localTask: LocalTask = LocalTask(),
  var daysOfWeek: List<Int> = ArrayList(),
  var minute: Int = 0,
  var hour: Int = 0,
  var reminderEnabled: Boolean = false
) : Parcelable {
  companion object {
    /** The id of a schedule not yet known to the robot, the bean's default. */
    const val INVALID_ID = -1

    /** Whether [id] names a schedule the robot knows. */
    fun isRegistered(id: Int): Boolean = id != INVALID_ID

    @JvmField
    val CREATOR =
      object : Parcelable.Creator<LocalScheduleTask> {
        override fun createFromParcel(source: Parcel): LocalScheduleTask {
          // Any nonzero int is read as true here.
          val enabled = source.readInt() != 0
          val id = source.readInt()
          val localCmd = source.readParcelable<LocalTask>(LocalTask::class.java.classLoader) ?: LocalTask(source)
          // A null array gives an empty day list rather than null.
          val daysOfWeek = source.createIntArray()?.toList() ?: listOf()
          val minute = source.readInt()
          val hour = source.readInt()
          // Only an exact 1 counts as true, which matches what writeToParcel writes.
          val reminderEnabled = source.readInt() == 1
          return LocalScheduleTask(enabled, id, localCmd, daysOfWeek, minute, hour, reminderEnabled)
        }

        override fun newArray(size: Int): Array<LocalScheduleTask?> {
          return arrayOfNulls(size)
        }
      }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (enabled) 1 else 0)
    parcel.writeInt(id)
    parcel.writeParcelable(localTask, flags)
    // The list is copied into an IntArray, and the creator turns it back into a list.
    parcel.writeIntArray(daysOfWeek.toIntArray())
    parcel.writeInt(minute)
    parcel.writeInt(hour)
    parcel.writeInt(if (reminderEnabled) 1 else 0)
  }
}
