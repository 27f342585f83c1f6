/*
 * One environment's endpoints and key, copied field by field into EnvironmentRealm when saved.
 */
package com.zensavo.dralalor.appconfig.local.model.shared.domain

class Environment {
    lateinit var name: String
    lateinit var url: String
    lateinit var api_key: String
    lateinit var url_iot: String
    lateinit var url_legal: String
}
