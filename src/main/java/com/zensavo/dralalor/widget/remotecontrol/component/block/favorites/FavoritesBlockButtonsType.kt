/*
 * Two button kinds keyed by the string ids "-1" and "-2"; lookup by an unknown id returns null.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.favorites

enum class FavoritesBlockButtonsType(val id: String) {

    CREATION("-1"),
    MANAGEMENT("-2");

    companion object {
        fun getFromId(id: String): FavoritesBlockButtonsType? = values().firstOrNull { it.id == id }

    }
}
