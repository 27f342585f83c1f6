package com.zensavo.modpairingiotcore.environment

import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface

class EnvironmentService : EnvironmentInterface {

    /**
     * The lateinit properties throw if read before assignment; only environmentName and serverUrl
     * may stay null. The contract's values start empty.
     */
    lateinit var brand : String
    var environmentName : String? = null
    lateinit var applicationName : String
    lateinit var market: String
    override var language : String = ""
    var serverUrl : String? = null
    override var apiKey : String = ""

    // The environment the pairing contract reads; empty until the flow's host sets it.
    override var baseUrl: String = ""
    override var iotServerUrl: String = ""
    override var ntpServerUrl: String = ""
    override var country: String = ""
    override var appId: String = ""

}
