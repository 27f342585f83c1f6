/*
 * Carries the paging metadata that comes with an appliance list: limit, offset, current page, page
 * count, total count and the is_anonymous flag. Gson maps each field from the keys in the
 * companion, and each numeric field starts at 0 and the flag at false. The set methods return
 * nothing, while the with methods return the same instance for chained building.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ApplianceMeta : RealmObject() {

    @SerializedName(LIMIT)
    private var limit = 0

    @SerializedName(LATEST)
    private var latest = 0

    @SerializedName(PAGE)
    private var page = 0

    @SerializedName(PAGES)
    private var pages = 0

    @SerializedName(OFFSET)
    private var offset = 0

    @SerializedName(TOTAL_COUNT)
    private var totalCount = 0

    @SerializedName(IS_ANONYMOUS)
    private var isAnonymous = false

    fun getLimit() = limit

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun getLatest() = latest

    fun setLatest(latest: Int) {
        this.latest = latest
    }

    fun getPage() = page

    fun setPage(page: Int) {
        this.page = page
    }

    fun getPages() = pages

    fun setPages(pages: Int) {
        this.pages = pages
    }

    fun getOffset() = offset

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun getTotalCount() = totalCount

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    /**
     * isAnonymous and getAnonymous both return the same field, so callers can use either name.
     */
    fun isAnonymous() = isAnonymous

    fun getAnonymous() = isAnonymous

    fun setAnonymous(anonymous: Boolean) {
        isAnonymous = anonymous
    }

    fun withLimit(limit: Int) = apply { this.limit = limit }

    fun withLatest(latest: Int) = apply { this.latest = latest }

    fun withPage(page: Int) = apply { this.page = page }

    fun withPages(pages: Int) = apply { this.pages = pages }

    fun withOffset(offset: Int) = apply { this.offset = offset }

    fun withTotalCount(totalCount: Int) = apply { this.totalCount = totalCount }

    fun withAnonymous(anonymous: Boolean) = apply { isAnonymous = anonymous }

    companion object {
        const val LIMIT = "limit"
        const val LATEST = "latest"
        const val PAGE = "page"
        const val PAGES = "pages"
        const val OFFSET = "offset"
        /**
         * Snake_case keys such as total_count and is_anonymous keep the JSON names separate from
         * the camelCase field names.
         */
        const val TOTAL_COUNT = "total_count"
        const val IS_ANONYMOUS = "is_anonymous"
    }
}
