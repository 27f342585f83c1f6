package com.zensavo.dralalor.beans.item_list

import android.content.Context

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

    /**
     * String resource of the title, for items whose title comes from resources.
     */
    var titleResource:Int = 0

    constructor()

    /**
     * The title resource's text when one is given, else the literal title.
     */
    fun getTitle(context: Context): String = if (titleResource > 0) context.getString(titleResource) else title

    constructor(title: String?, titleResource: Int) {
        title?.let { this.title = it }
        this.titleResource = titleResource
    }
}
