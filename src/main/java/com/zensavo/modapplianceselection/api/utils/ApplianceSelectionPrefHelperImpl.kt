package com.zensavo.modapplianceselection.api.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.modapplianceselection.api.data.selection.CacheMetadata

/**
 * Class to store some preferences
 */
internal class ApplianceSelectionPrefHelperImpl(context: Context) : ApplianceSelectionPrefHelper {
    companion object {
        private const val PREFS_APPLIANCE_CACHE_METADATA = "applianceCacheMetadata"
        private const val PREFS_FIRST_LAUNCH_SELECTION_DONE = "firstLaunchSelectionDone"
    }

    // Lazy initialization
    private val lazyPrefs = lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /*
     * Retrieve shared preferences when initialized
     */
    private val prefs: SharedPreferences get() = lazyPrefs.value

    /**
     * Get the cached metadata from the preferences
     * @return the cached metadata of the appliances catalog
     * It could be a blank metadata if the metadata have never been saved
     */
    override fun getCacheMetadata(): CacheMetadata {
        // The "" default and the blank check below both lead to an empty CacheMetadata, so a value
        // that was never saved is not an error.
        val cacheMetadataJson = prefs.getString(PREFS_APPLIANCE_CACHE_METADATA, "")
        return if (cacheMetadataJson == null || cacheMetadataJson.isBlank()) {
            CacheMetadata()
        } else {
            // Malformed JSON throws from Gson instead of falling back to an empty value; the !!
            // turns a null result into an exception.
            Gson().fromJson(cacheMetadataJson, object : TypeToken<CacheMetadata>() {})!!
        }
    }

    override fun isFirstLaunchSelectionDone(): Boolean {
        // Returns false until markFirstLaunchSelectionDone has been called.
        return prefs.getBoolean(PREFS_FIRST_LAUNCH_SELECTION_DONE, false)
    }

    /**
     * Save the given metadata in the preferences
     * @param cacheMetadata metadata of the appliances catalog
     */
    override fun saveCacheMetadata(cacheMetadata: CacheMetadata) {
        // edit from androidx applies the change asynchronously by default, so a read right after
        // this sees the in-memory value.
        prefs.edit {
            putString(PREFS_APPLIANCE_CACHE_METADATA, Gson().toJson(cacheMetadata))
        }
    }

    override fun markFirstLaunchSelectionDone() {
        prefs.edit { putBoolean(PREFS_FIRST_LAUNCH_SELECTION_DONE, true) }
    }
}
