/*
 * Callbacks the frequency screen raises for user actions; the fragment forwards each to its view
 * model.
 */
package com.zensavo.dralalor.settings.autodust

import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequency

interface AutoDustFrequencyScreenActions {
    fun onFrequencySelected(frequency: AutoDustFrequency)
    fun onSnackBarShown()
}
