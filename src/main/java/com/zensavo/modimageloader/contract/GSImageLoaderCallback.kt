/*
 * Reports only whether a load succeeded or failed, with no result data.
 */
package com.zensavo.modimageloader.contract

interface GSImageLoaderCallback {
    fun onSuccess()
    fun onError()


}
