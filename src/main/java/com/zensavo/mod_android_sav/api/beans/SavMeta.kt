/*
 * Paging metadata from the sync response, stored by Realm and mapped by Gson from snake_case keys
 * that the property names copy as they stand. Each property has a realmGet/realmSet override that
 * simply reads or assigns it, so both paths see the same value. A key absent from the JSON leaves
 * its property at 0 or false.
 */
package com.zensavo.mod_android_sav.api.beans

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class SavMeta : RealmObject(), io.realm.com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxyInterface {

    @SerializedName(IS_ANONYMOUS)
    var is_anonymous: Boolean = false

    /**
     * latest is an Int, so a JSON number beyond Int range makes Gson parsing fail rather than
     * being clipped.
     */
    @SerializedName(LATEST)
    var latest: Int = 0

    @SerializedName(LIMIT)
    var limit: Int = 0

    @SerializedName(OFFSET)
    var offset: Int = 0

    @SerializedName(PAGES)
    var pages: Int = 0

    @SerializedName(PAGE)
    var page: Int = 0

    @SerializedName(TOTAL_COUNT)
    var total_count: Int = 0

    override fun `realmGet$latest`() = latest

    override fun `realmSet$latest`(value: Int) {
        latest = value
    }

    override fun `realmGet$limit`() = limit

    override fun `realmSet$limit`(value: Int) {
        limit = value
    }

    override fun `realmGet$offset`() = offset

    override fun `realmSet$offset`(value: Int) {
        offset = value
    }

    override fun `realmGet$page`() = page

    override fun `realmSet$page`(value: Int) {
        page = value
    }

    override fun `realmGet$pages`() = pages

    override fun `realmSet$pages`(value: Int) {
        pages = value
    }

    override fun `realmGet$is_anonymous`() = is_anonymous

    override fun `realmSet$is_anonymous`(value: Boolean) {
        is_anonymous = value
    }

    override fun `realmGet$total_count`() = total_count

    override fun `realmSet$total_count`(value: Int) {
        total_count = value
    }

    companion object {

        const val IS_ANONYMOUS = "is_anonymous"
        const val LATEST = "latest"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
        const val PAGES = "pages"
        const val PAGE = "page"
        const val SIZES = "sizes"
        const val TOTAL_COUNT = "total_count"
    }
}
