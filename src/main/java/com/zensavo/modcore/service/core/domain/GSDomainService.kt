package com.zensavo.modcore.service.core.domain

import com.zensavo.modcore.service.core.GSServiceContract

/**
 * The product domains the app knows and the current one.
 */
interface GSDomainService : GSServiceContract {

    /** Key of the current domain, null before one is set. */
    val currentDomainId: String?

    fun getDomains(): List<GSDomain>

    /** The domain of [id]; throws NoSuchElementException when it is unknown. */
    fun getDomain(id: String): GSDomain

    fun getDomainById(id: String): GSDomain = getDomain(id)

    fun getDomainByKey(key: String): GSDomain = getDomain(key)

    fun getActiveDomain(id: String): GSDomain = getDomain(id)
}
