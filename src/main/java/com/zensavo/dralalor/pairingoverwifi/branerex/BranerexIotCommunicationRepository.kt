package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi

/**
 * Repository implementation for the IoT LOCAL communication.
 */
class BranerexIotCommunicationRepository(
        internal val userIotManager: GSUserIotManager,
        internal val appConfigurationApi: AppConfigurationApi
)
