package com.zensavo.dralalor.beans.item_list

import android.content.Context

class SectionedHeaderItemList(
        val title: String?,
        children: List<AbsSubItemList>
) {
    private val childList: MutableList<AbsSubItemList> = children.toMutableList()
    val children: List<AbsSubItemList> get() = childList

    /**
     * Both values are -1 unless the header is built from resources: then resourceId is its title's
     * string resource and position its icon's drawable resource, as the header view holder reads
     * them.
     */
    var resourceId: Int = -1
        private set
    var position: Int = -1
        private set

    /**
     * A header titled by a string resource, with an icon; its rows are added with addChild.
     */
    constructor(title: String? = null, titleResource: Int = -1, imageResource: Int = -1) : this(title, emptyList()) {
        resourceId = titleResource
        position = imageResource
    }

    fun addChild(child: AbsSubItemList) {
        childList.add(child)
    }

    /**
     * The header's title, empty when it has none.
     */
    fun getTitle(context: Context): String = title.orEmpty()
}
