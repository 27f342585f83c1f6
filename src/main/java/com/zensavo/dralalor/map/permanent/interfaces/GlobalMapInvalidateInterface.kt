/*
 * Declares a single callback for asking a map to invalidate.
 */
package com.zensavo.dralalor.map.permanent.interfaces

interface GlobalMapInvalidateInterface {

    fun invalidateMap()
}
