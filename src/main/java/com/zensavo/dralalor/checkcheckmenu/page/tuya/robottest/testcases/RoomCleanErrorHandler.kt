package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import timber.log.Timber

/**
 * This error handler is able to distinguish where the error occurred: during setup or during cleanup.
 * @property[stage] 0 if error happened during setup, any other value on cleanup.
 */
class RoomCleanErrorHandler(private val roomClean: AbsTuyaRobotTestRoomClean, private val stage: Int)
    : (Throwable) -> Unit {
    /**
     * Only logs the error; it neither rethrows nor retries, so the calling flow keeps going after
     * a failure.
     */
    override fun invoke(error: Throwable) {
        // Stage 0 means setup here, which is the reverse of the other room handlers, where 0 means
        // cleanup.
        when (stage) {
            // Initiate
            0 -> Timber.e("TuyaRobotTest # ${roomClean.name} # Error during setup: $error")
            // Exit
            else -> Timber.e("TuyaRobotTest # ${roomClean.name} # Error during cleanup: $error")
        }
    }
}
