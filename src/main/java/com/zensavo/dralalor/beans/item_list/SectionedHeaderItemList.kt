package com.zensavo.dralalor.beans.item_list

import android.content.Context

class SectionedHeaderItemList(
        val title: String?,
        val children: List<AbsSubItemList>
) {
    /**
     * Both values are fixed at -1 and cannot be set through this class.
     */
    val resourceId: Int = -1
    val position: Int = -1

    /**
     * The header's title, empty when it has none.
     */
    fun getTitle(context: Context): String = title.orEmpty()
}
