/*
 * Picks string resource ids per robot shape; the mop button message is the generic one for every
 * shape except S220 and S220_PLUS.
 */
package com.zensavo.dralalor.iot.config.resourcesprovider

import androidx.annotation.StringRes
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.aspitefal.R

class RobotShapeStringResourcesProvider(robotShape: RobotShape) : AbsRobotShapeResourcesProvider(robotShape) {

    @StringRes
    fun getMopButtonMessage(): Int {
        // With no else branch, a new RobotShape constant breaks compilation here until it is added
        // to one of the two branches.
        return when (robotShape) {
            RobotShape.S40,
            RobotShape.S45,
            RobotShape.S60,
            RobotShape.S80,
            RobotShape.S85,
            RobotShape.S85_PLUS,
            RobotShape.S130,
            RobotShape.S70,
            RobotShape.S70_PLUS,
            RobotShape.S140,
            RobotShape.S140_PLUS,
            RobotShape.S280,
            RobotShape.S380_PLUS,
            RobotShape.S580,
            RobotShape.SFC -> R.string.requirements_mop_button_message
            RobotShape.S220, RobotShape.S220_PLUS -> R.string.requirements_mop_button_message_s220
        }
    }
}
