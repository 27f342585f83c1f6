/*
 * Checks that the map saved on the robot has no named rooms. execute suspends until the map
 * observer yields a map and fails if none is returned. It also fails if any room carries a name
 * that is not blank; otherwise it returns SUCCESS. The MAP requirement marks that the case depends
 * on a saved map.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import timber.log.Timber

/**
 * Test case that verifies default room naming behavior.
 * The test checks that the saved map contains only unnamed rooms.
 */
class TuyaRobotTestDefaultRoomName(
	private val tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver
) : TuyaRobotTestCase {

	override val id = TuyaRobotTestCaseId.DEFAULT_ROOM_NAME

	override val name = "Default Room Name"

	override val requirement = TuyaRobotTestCaseRequirement.MAP

	override suspend fun isSupported(): Boolean {
		return true
	}

	override suspend fun setUp() {}

	override suspend fun execute(): TuyaRobotTestCaseResult {
		// error throws IllegalStateException, so a null map ends the test with an exception
		// instead of returning a result.
		val map = tuyaRobotTestCaseMapObserver.awaitMapLoaded()
			?: error("There is no map currently saved on the robot.")

		// Null, empty and whitespace-only names all count as unnamed: rooms named null, "" and " "
		// pass, while a single room named "Kitchen" fails. A map with no rooms passes.
		if (map.rooms.any { it.name.isNullOrBlank().not() }) {
			Timber.e("TuyaRobotTest # Default Room Name # Error: The saved map has rooms with names even though it has just been saved.")
			error("Expected rooms without names, but some were already named.")
		}

		return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS)
	}

	override suspend fun tearDown() {
		// Nothing to clean up.
	}
}
