/*
 * One named environment's URLs and API keys, held as lateinit strings that stay unset until they
 * are assigned.
 */
package com.zensavo.dralalor.appconfig.local.model.json.domain

class Environment {
    lateinit var name: String
    lateinit var url: String
    lateinit var url_iot: String
    lateinit var url_legal: String
    lateinit var api_key: String
    lateinit var api_key_salesforce: String
}
