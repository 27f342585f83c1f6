package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.settings.carpet.CarpetSettingsCallback

// Maps a list index to the callback's result for the item at that index
class ItemContentLambda(
    private val callback: CarpetSettingsCallback,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws before the callback runs; null elements are passed
        // through.
        return this.callback.invoke(items[index])
    }
}
