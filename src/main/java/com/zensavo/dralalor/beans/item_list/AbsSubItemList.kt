package com.zensavo.dralalor.beans.item_list

/**
 * Base abstract class for a list item.
 */
abstract class AbsSubItemList {
    /**
     * Must be set before first read, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var title:String
    var kind:Int = 0
    /**
     * Ascending key used by AddChildSortComparator.
     */
    var sortOrder:Int = 0
}
