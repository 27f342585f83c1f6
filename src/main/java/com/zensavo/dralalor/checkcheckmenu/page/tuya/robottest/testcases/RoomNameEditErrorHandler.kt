package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import timber.log.Timber

/**
 * This error handler is able to distinguish where the error occurred: during setup or during cleanup.
 * @property[stage] 0 if error happened during cleanup, any other value on setup.
 */
class RoomNameEditErrorHandler(private val editRoomName: TuyaRobotTestEditRoomName, private val stage: Int)
    : (Throwable) -> Unit {
    /**
     * Only logs the error. The message warns that the original room properties may be left
     * unrestored.
     */
    override fun invoke(error: Throwable) {
        // Stage 0 means cleanup; any other value means setup, so the log says restoring will fail
        // later.
        when (stage) {
            // Exit
            0 -> Timber.e("TuyaRobotTest # ${editRoomName.name} # Error during cleanup, room properties may not have been restored: $error")
            // Initiate
            else -> Timber.e("TuyaRobotTest # ${editRoomName.name} # Error during setup, room properties may not be restored after test : $error")
        }
    }
}
