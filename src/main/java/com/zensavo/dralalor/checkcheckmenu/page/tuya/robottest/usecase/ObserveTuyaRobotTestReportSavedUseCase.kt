/*
 * Hands out a mutable shared flow of unchecked element type to observers.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import kotlinx.coroutines.flow.MutableSharedFlow

interface ObserveTuyaRobotTestReportSavedUseCase {
    operator fun invoke(): MutableSharedFlow<*>
}
