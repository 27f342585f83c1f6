package com.zensavo.moduser.api.user

/**
 * Picks the brand base url or the default base url.
 */
class BrandUrlSelector(@JvmField val useBrandUrl: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(v1: Any?, v2: Any?): Any? {
        val baseUrl = v1 as String
        val brandBaseUrl = v2 as String
        // The baseUrl argument is ignored when useBrandUrl is true, and brandBaseUrl when it is
        // false.
        return if (useBrandUrl) brandBaseUrl else baseUrl
    }
}
