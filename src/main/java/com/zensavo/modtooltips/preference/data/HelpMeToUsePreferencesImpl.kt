/*
 * Keeps shown tooltip ids in a Jetpack DataStore, under a string-set key named by each help type's
 * label. Writes merge new ids into the stored set, reads stream the set for one type, and clear
 * removes every type's entry.
 */
package com.zensavo.modtooltips.preference.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.zensavo.modtooltips.model.HelpMeToUseType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.IOException

// The shown tooltip ids, one string set per help type.
private val Context.dataStore by preferencesDataStore(name = "help_me_to_use")

class HelpMeToUsePreferencesImpl(private val context: Context) : HelpMeToUsePreferences {

    override suspend fun clearPreferences() {
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    override suspend fun setShownHelpMeToUseIds(preferenceKeys: Set<String>, helpMeToUseType: HelpMeToUseType) {
        val key = stringSetPreferencesKey(helpMeToUseType.label)
        context.dataStore.edit { preferences ->
            val currentPreferenceKeys = preferences[key]
            // Adds to the stored set rather than replacing it, and a missing key counts as empty;
            // as a set, {a} plus {a, b} gives {a, b}.
            preferences[key] = currentPreferenceKeys.orEmpty() + preferenceKeys
        }
    }

    override fun getHelpMeToUsePreferencesFlow(type: HelpMeToUseType): Flow<Set<String>> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Timber.e("Error reading preferences: $exception")
                // On a read failure the flow emits an empty set instead of ending; any other error
                // is rethrown to the collector.
                emit(value = emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { prefs ->
            prefs[stringSetPreferencesKey(type.label)].orEmpty()
        }
}
