/*
 * Named domain grouping environments; reading either property before it is set throws.
 */
package com.zensavo.dralalor.appconfig.local.model.shared.domain

class Domain {
    lateinit var name: String
    lateinit var environments: List<Environment>
}
