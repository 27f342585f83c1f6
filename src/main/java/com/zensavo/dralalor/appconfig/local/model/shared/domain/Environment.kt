package com.zensavo.dralalor.appconfig.local.model.shared.domain

/**
 * Settings for one environment of a domain; every field must be assigned before it is read.
 */
class Environment {
    lateinit var name: String
    lateinit var url: String
    lateinit var clientId: String
    lateinit var secret: String
    lateinit var region: String
}
