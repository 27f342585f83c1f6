/*
 * Carries the paging details of a list response: the page count, the total item count and the
 * current page.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

data class Meta(

    @field:SerializedName("pages")
    val pages: Int? = null,

    @field:SerializedName("total_count")
    val totalCount: Int? = null,

    @field:SerializedName("page")
    val page: Int? = null
)
