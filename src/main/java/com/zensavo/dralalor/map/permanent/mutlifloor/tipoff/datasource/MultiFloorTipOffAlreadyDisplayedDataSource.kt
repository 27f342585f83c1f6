/*
 * Declares how to read and store a flag saying whether the multi-floor tip-off was already
 * displayed.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.datasource

interface MultiFloorTipOffAlreadyDisplayedDataSource {

    fun wasAlreadyDisplayed(): Boolean

    fun setAlreadyDisplayed(wasAlreadyDisplayed: Boolean)

}
