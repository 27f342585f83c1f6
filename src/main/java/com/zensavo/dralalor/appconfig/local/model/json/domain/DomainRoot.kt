/*
 * Top-level holder of the Domain list, which stays unset until it is assigned.
 */
package com.zensavo.dralalor.appconfig.local.model.json.domain

class DomainRoot {
    lateinit var domains: List<Domain>
}
