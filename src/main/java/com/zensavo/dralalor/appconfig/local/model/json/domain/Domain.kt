/*
 * A named domain and its list of Environment entries. Reading a lateinit field before it is
 * assigned throws.
 */
package com.zensavo.dralalor.appconfig.local.model.json.domain

class Domain {
    lateinit var name: String
    lateinit var environments: List<Environment>
}
