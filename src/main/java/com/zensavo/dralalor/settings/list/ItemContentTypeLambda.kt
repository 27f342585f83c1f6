package com.zensavo.dralalor.settings.list

// Reads the item at the index (failing when out of range), then reports no content type
class ItemContentTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is kept for its bounds check, so a bad index throws here.
        items[index]
        return null
    }
}
