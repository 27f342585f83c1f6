/*
 * Declares a single callback for a click on the button that retries getting the map.
 */
package com.zensavo.dralalor.map.permanent.interfaces

interface PermanentMapActionRetryGetMapInterface {

    fun onRetryToGetMapButtonClicked()
}
