/*
 * Top of the domain tree, the list of domains that the Realm data source saves whole.
 */
package com.zensavo.dralalor.appconfig.local.model.shared.domain

class DomainRoot {
    lateinit var domains: List<Domain>
}
