/*
 * Implements the contract by forwarding every call straight to
 * GSApplicationPrefHelper.getNameOfRobot, keeping no copy of the result.
 */
package com.zensavo.dralalor.utils.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper

class GetRobotNameUseCaseImpl : GetRobotNameUseCase {
    override fun invoke(): String {
        return GSApplicationPrefHelper.getNameOfRobot()
    }
}
