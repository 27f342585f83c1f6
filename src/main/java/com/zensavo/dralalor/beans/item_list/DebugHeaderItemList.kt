/*
 * Groups debug rows under one title; addChild appends in call order and keeps duplicates.
 */
package com.zensavo.dralalor.beans.item_list

class DebugHeaderItemList(val title: String) {

    var children: MutableList<DebugItemList> = mutableListOf()

    fun addChild(itemList: DebugItemList) {
        children.add(itemList)
    }

}
