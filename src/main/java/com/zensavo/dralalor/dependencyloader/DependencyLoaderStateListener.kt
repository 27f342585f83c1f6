package com.zensavo.dralalor.dependencyloader

/**
 * Receives every load state change of the AbsLoaderService it is registered with.
 */
interface DependencyLoaderStateListener {

    /**
     * Notify every listeners when load state changed from status
     */
    fun onLoadStateChanged(loaderState: AbsLoaderService.LoadState)

}
