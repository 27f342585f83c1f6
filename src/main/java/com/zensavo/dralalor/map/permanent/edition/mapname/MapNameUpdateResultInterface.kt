/*
 * Callback the rename dialog calls for each posted update result.
 */
package com.zensavo.dralalor.map.permanent.edition.mapname

interface MapNameUpdateResultInterface {
    fun onSuccess()
    fun onFailure()
}
