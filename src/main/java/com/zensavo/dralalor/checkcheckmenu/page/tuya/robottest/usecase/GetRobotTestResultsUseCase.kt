/*
 * Exposes robot test results as a map of unchecked types.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

interface GetRobotTestResultsUseCase {
    operator fun invoke(): Map<*, *>
}
