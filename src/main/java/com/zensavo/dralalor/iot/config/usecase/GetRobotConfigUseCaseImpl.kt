/*
 * Returns the selected robot's configuration from IotAppliancesManager, throwing
 * NullPointerException when the manager returns null.
 */
package com.zensavo.dralalor.iot.config.usecase

import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.singleton.IotAppliancesManager

class GetRobotConfigUseCaseImpl(
		private val iotAppliancesManager: IotAppliancesManager,
) : GetRobotConfigUseCase {

	override operator fun invoke(): RobotConfig = iotAppliancesManager.getRobotConfig()!!
}
