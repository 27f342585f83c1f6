/*
 * Declares success and error callbacks, with no data passed to either.
 */
package com.zensavo.dralalor.map.permanent.edition.floorname

interface FloorNameUpdateResultInterface {

    fun onSuccess()

    fun onError()
}
