/*
 * Returns null as the key for every item, whatever the item is.
 */
package com.zensavo.dralalor.settings.list

class ItemKeyLambda() : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
