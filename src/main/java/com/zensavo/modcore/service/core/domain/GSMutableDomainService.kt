package com.zensavo.modcore.service.core.domain

/**
 * A [GSDomainService] whose current domain is set by the app.
 */
interface GSMutableDomainService : GSDomainService {

    /** Adds [domain] (or replaces the one of the same key) and makes it the current one. */
    fun setDomain(domain: GSDomain)
}
