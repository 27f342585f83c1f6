/*
 * Steps the mop humidification level through four values, with a one-second pause between steps.
 * Each step awaits the send, then waits up to 15 seconds for the robot to report the matching
 * level. setUp and tearDown do nothing, so the robot is left on High.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * A test case where the mop humidification level goes from dry to high.
 */
class TuyaRobotTestMopHumidification(
  private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
  private val commandsSender: TuyaCommandsSender,
) : TuyaRobotTestCase {

  override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.MOP_HUMIDIFICATION
  override val name: String = "Change Mop Humidification"
  override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

  /**
   * Returns true with no config check, so every robot runs this test.
   */
  override suspend fun isSupported(): Boolean {
    return true
  }

  override suspend fun execute(): TuyaRobotTestCaseResult {

    // The DRY setting is confirmed by the Closed report level, not by a level named after it.
    commandsSender.setMopHumidification(LocalMopHumidificationLevel.DRY).await()
    waitMopHumidificationStatus(15.seconds, DralaLorCapability.MopHumidificationLevel.Closed)

    // One-second pause before the next level is sent.
    delay(1.seconds)

    commandsSender.setMopHumidification(LocalMopHumidificationLevel.LOW).await()
    // A Low report that does not arrive within 15 seconds makes the timeout throw and ends
    // execute.
    waitMopHumidificationStatus(15.seconds, DralaLorCapability.MopHumidificationLevel.Low)

    delay(1.seconds)

    commandsSender.setMopHumidification(LocalMopHumidificationLevel.MEDIUM).await()
    waitMopHumidificationStatus(15.seconds, DralaLorCapability.MopHumidificationLevel.Middle)

    delay(1.seconds)

    commandsSender.setMopHumidification(LocalMopHumidificationLevel.HIGH).await()
    // The last step; nothing sets the level back afterward.
    waitMopHumidificationStatus(15.seconds, DralaLorCapability.MopHumidificationLevel.High)

    // The detail is left at its default.
    return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS)
  }

  override suspend fun setUp() {
  }

  override suspend fun tearDown() {
  }

  /**
   * mapNotNull drops capability lists that have no level entry, so a missing entry never matches
   * and only counts toward the timeout. A timeout throws from the timeout operator.
   */
  private suspend fun waitMopHumidificationStatus(duration: Duration, level: DralaLorCapability.MopHumidificationLevel) {
    capabilityObserver.observeCapabilityChanges()
      .mapNotNull { it.filterIsInstance<DralaLorCapability.MopHumidificationLevel>().firstOrNull() }
      .onEach { Timber.d("TuyaRobotTest # Mop Humidification # Received mop humidification level: $it, waiting for $level") }
      .filter { it == level }
      .timeout(duration)
      .first()
  }
}
