package com.zensavo.modimageloader.contract

/**
 * Common contract for the image loader implementations in this package.
 */
interface GSImageLoader {

    /**
     * Check if the image represented with the url is in cache
     */
    interface InCacheCallback {

        /**
         * Called when the image is cached in app
         */
        fun onInCache()

        /**
         * Called when the image is not in the app cache
         */
        fun onNotInCache()
    }
}
