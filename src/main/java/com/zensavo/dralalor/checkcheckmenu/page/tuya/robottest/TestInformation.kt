/*
 * Holds one snapshot of the four inputs that decide the robot test menu: whether a saved report
 * exists, the robot availability, the current map state, and whether a test is running. Equality
 * and hash compare all four fields, so two snapshots with the same values count as equal.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.RobotStateManager

class TestInformation(
    val isThereASavedReport: Boolean,
    val robotStatusAvailability: RobotStateManager.LocalRobotStatusAvailability,
    val currentMapState: CurrentMapState,
    val isTestInProgress: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TestInformation) return false

    if (isThereASavedReport != other.isThereASavedReport) return false
    if (robotStatusAvailability != other.robotStatusAvailability) return false
    if (currentMapState != other.currentMapState) return false
    return isTestInProgress == other.isTestInProgress
  }

  /**
   * Uses the usual 31-multiplier chain over the same four fields that equals compares, so
   * instances that are equal always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = isThereASavedReport.hashCode()
    result = 31 * result + robotStatusAvailability.hashCode()
    result = 31 * result + currentMapState.hashCode()
    result = 31 * result + isTestInProgress.hashCode()
    return result
  }

  override fun toString(): String =
      "TestInformation(isThereASavedReport=$isThereASavedReport, " +
          "robotStatusAvailability=$robotStatusAvailability, " +
          "currentMapState=$currentMapState, " +
          "isTestInProgress=$isTestInProgress)"
}
