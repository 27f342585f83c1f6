package com.zensavo.modapplianceselection.api.utils

import com.zensavo.modapplianceselection.api.data.selection.CacheMetadata

/**
 * Class to store some preferences
 */
interface ApplianceSelectionPrefHelper {
    /**
     * Save cache metadata
     */
    fun saveCacheMetadata(cacheMetadata: CacheMetadata)

    /**
     * Get the cached metadata
     */
    fun getCacheMetadata(): CacheMetadata?

    fun isFirstLaunchSelectionDone(): Boolean

    /**
     * Sets the flag read by isFirstLaunchSelectionDone; nothing shown here ever resets it to
     * false.
     */
    fun markFirstLaunchSelectionDone()
}
