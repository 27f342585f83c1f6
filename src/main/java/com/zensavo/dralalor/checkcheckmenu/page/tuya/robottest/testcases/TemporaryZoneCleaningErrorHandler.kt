package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import timber.log.Timber

/**
 * This error handler is able to distinguish where the error occurred: during setup or during cleanup.
 * @property[stage] 0 if error happened during cleanup, any other value on setup.
 */
class TemporaryZoneCleaningErrorHandler(private val temporaryZoneCleaning: TuyaRobotTestTemporaryZoneCleaning,
                                        private val stage: Int)
    : (Throwable) -> Unit {
    /**
     * Only logs the error and does not rethrow, so the caller carries on after either a setup or a
     * cleanup error.
     */
    override fun invoke(error: Throwable) {
        // Stage 0 means cleanup and any other value means setup, the same mapping as the room
        // properties and name handlers.
        when (stage) {
            // Exit
            0 -> Timber.e("TuyaRobotTest # ${temporaryZoneCleaning.name} # " +
                    "Error during cleanup: $error")
            // Initiate
            else -> Timber.e("TuyaRobotTest # ${temporaryZoneCleaning.name} # " +
                    "Error during setup: $error")
        }
    }
}
