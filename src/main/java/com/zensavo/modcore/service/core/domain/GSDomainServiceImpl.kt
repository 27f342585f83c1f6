package com.zensavo.modcore.service.core.domain

/**
 * Keeps the domains set by the app, the last one set being the current one.
 */
class GSDomainServiceImpl : GSMutableDomainService {

    private val domains = LinkedHashMap<String, GSDomain>()

    override var currentDomainId: String? = null
        private set

    override fun setDomain(domain: GSDomain) {
        domains[domain.id] = domain
        currentDomainId = domain.id
    }

    override fun getDomains(): List<GSDomain> = domains.values.toList()

    override fun getDomain(id: String): GSDomain =
        domains[id] ?: throw NoSuchElementException("Unknown domain $id")
}
