package com.zensavo.modpairingiotcore.environment

import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface

class EnvironmentService : EnvironmentInterface {

    /**
     * The lateinit properties throw if read before assignment; only environmentName and serverUrl
     * may stay null.
     */
    override lateinit var brand : String
    override var environmentName : String? = null
    override lateinit var applicationName : String
    override lateinit var market: String
    override lateinit var language : String
    override var serverUrl : String? = null
    override lateinit var apiKey : String

}
