package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import timber.log.Timber

/**
 * This error handler is able to distinguish where the error occurred: during setup or during cleanup.
 * @property[stage] 0 if error happened during cleanup, any other value on setup.
 */
class RoomPropertiesEditionErrorHandler(private val roomPropertiesEdition: AbsTuyaRobotTestRoomPropertiesEdition,
                                        private val stage: Int)
    : (Throwable) -> Unit {
    /**
     * Only logs the error and never rethrows, so a failure in either stage does not stop the
     * caller.
     */
    override fun invoke(error: Throwable) {
        // Stage 0 means cleanup here, unlike RoomCleanErrorHandler, where 0 means setup; any
        // nonzero value means setup.
        when (stage) {
            // Exit
            0 -> Timber.e("TuyaRobotTest # ${roomPropertiesEdition.name} # Error during cleanup: $error")
            // Initiate
            else -> Timber.e("TuyaRobotTest # ${roomPropertiesEdition.name} # Error during setup: $error")
        }
    }
}
