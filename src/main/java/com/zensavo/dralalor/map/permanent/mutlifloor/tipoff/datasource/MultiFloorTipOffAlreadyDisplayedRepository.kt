/*
 * Implements the flag by forwarding the read and the write to GSPermanentMapPrefHelper, so the
 * repository holds no state of its own.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.datasource

import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper

internal class MultiFloorTipOffAlreadyDisplayedRepository : MultiFloorTipOffAlreadyDisplayedDataSource {

    override fun wasAlreadyDisplayed(): Boolean {
        return GSPermanentMapPrefHelper.isMultiFloorTipOffAlreadyDisplayed()
    }

    override fun setAlreadyDisplayed(wasAlreadyDisplayed: Boolean) {
        GSPermanentMapPrefHelper.setMultiFloorTipOffAlreadyDisplayed(wasAlreadyDisplayed)
    }
}
