package com.zensavo.dralalor.beans.item_list

/**
 * Orders {AbsSubItemList} items by their {sortOrder} field.
 */
class AddChildSortComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to AbsSubItemList, so sorting a list of any other type throws
     * ClassCastException despite the generic signature.
     */
    override fun compare(first: T, second: T): Int {
        // Lower sortOrder sorts first; equal values compare as 0, so a stable sort keeps their
        // insertion order.
        return (first as AbsSubItemList).sortOrder compareTo (second as AbsSubItemList).sortOrder
    }
}
