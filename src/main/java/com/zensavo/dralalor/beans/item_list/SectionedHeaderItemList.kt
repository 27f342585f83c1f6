package com.zensavo.dralalor.beans.item_list

class SectionedHeaderItemList(
        val title: String?,
        val children: List<AbsSubItemList>
) {
    /**
     * Both values are fixed at -1 and cannot be set through this class.
     */
    val resourceId: Int = -1
    val position: Int = -1
}
