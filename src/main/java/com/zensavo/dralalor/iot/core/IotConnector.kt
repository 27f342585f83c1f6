package com.zensavo.dralalor.iot.core

import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import io.reactivex.disposables.Disposable

class IotConnector(
		val iotConfigurationRepository: IotConfigurationRepository,
) {
	/**
	 * The running configuration of the selected appliance; null until the application starts it.
	 */
	var stateReference: Disposable? = null

}
