package com.zensavo.dralalor.iot.core

import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import java.util.concurrent.atomic.AtomicReference

class IotConnector(
		private val iotConfigurationRepository: IotConfigurationRepository,
) {
	/**
	 * Reading this before it is assigned throws UninitializedPropertyAccessException.
	 */
	private lateinit var stateReference: AtomicReference<Any>

}
