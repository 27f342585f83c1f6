/*
 * Marks a robot status as Valid with its timestamp and current cleaning task, as Invalid, or as
 * Updating, which carry no data.
 */
package com.zensavo.dralalor.beans

internal sealed class LocalRobotStatusValidity {

  data class Valid(
    val localRobotStatus: LocalRobotStatus,
    val currentTimestamp: Long,
    val currentCleaningTask: LocalCleaningHistoryDetail?,
  ) : LocalRobotStatusValidity() {

    // currentTimestamp is left out of equality
    override fun equals(other: Any?): Boolean =
      other is Valid &&
        localRobotStatus == other.localRobotStatus &&
        currentCleaningTask == other.currentCleaningTask

    /**
     * Hashes only the two fields that equals compares, so Valid values differing only in timestamp
     * are equal and hash alike.
     */
    override fun hashCode(): Int =
      localRobotStatus.hashCode() * 31 + (currentCleaningTask?.hashCode() ?: 0)
  }

  data object Invalid : LocalRobotStatusValidity()
  data object Updating : LocalRobotStatusValidity()
}
