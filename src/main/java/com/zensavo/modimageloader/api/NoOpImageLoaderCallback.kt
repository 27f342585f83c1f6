/*
 * Loader callback whose success and error handlers both do nothing, so a load reports nothing.
 */
package com.zensavo.modimageloader.api

import com.zensavo.modimageloader.contract.GSImageLoaderCallback

internal class NoOpImageLoaderCallback : GSImageLoaderCallback {

    override fun onSuccess() { /* no-op */ }

    override fun onError() { /* no-op */ }
}
