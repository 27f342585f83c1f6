/*
 * Supplies a list of robot test cases of unchecked element type.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

interface GetRobotTestBatchWithoutMapUseCase {
    operator fun invoke(): ArrayList<*>
}
