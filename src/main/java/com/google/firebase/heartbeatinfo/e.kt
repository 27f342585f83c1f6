package com.google.firebase.heartbeatinfo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetKey

import com.google.firebase.datastorage.a

/**
 * Records [tag] in the set stored under [tagsKey].
 *
 * @param tag Value recorded as the latest stored one.
 * @param keyName Name of the key the tag is expected to be stored under already.
 * @param tagsKey Key of the set the tag is added to.
 */
class e(
    val storage: HeartBeatInfoStorage,
    val tag: String,
    val keyName: String,
    val tagsKey: Preferences.Key<Set<String>>
) : Function1<MutablePreferences, Any?> {
    /**
     * Moves the tag to [tagsKey] when it is already the latest stored one, otherwise adds it,
     * dropping the oldest stored value first once the count limit is reached.
     *
     * @param preferences Preferences being edited.
     */
    override fun invoke(preferences: MutablePreferences): Any? {
        // The tag matches the latest stored value, so it is moved into tagsKey's set instead of
        // being counted again.
        if (preferences.a(HeartBeatInfoStorage.d, "") == tag) {
            val oldName = storage.c(preferences, tag)
            // A null result means no set holds the tag yet, so there is nothing to move.
            if (oldName != null && oldName.name != keyName) {
                synchronized(storage) {
                    storage.d(preferences, tag)
                    val tags = HashSet(
                        preferences.a(tagsKey, HashSet<String>())
                    )
                    tags.add(tag)
                    preferences[tagsKey] = tags
                }
            }
        } else {
            var count = preferences.a(HeartBeatInfoStorage.c, 0L)
            // At 30 stored values, one value is evicted first so the count stays below 30.
            if (count + 1 == 30L) {
                synchronized(storage) {
                    // The count is re-read under the lock, then lowered by one for the evicted
                    // value. For example, 29 becomes 28.
                    count = preferences.a(HeartBeatInfoStorage.c, 0L) - 1
                    var key = ""
                    var tags: Set<String> = HashSet()
                    var min: String? = null
                    // Find the smallest stored value and the set holding it
                    preferences.asMap().forEach { (entryKey, value) ->
                        if (value is Set<*>) {
                            (value as Set<String>).forEach { tag ->
                                if (min == null || tag < min!!) {
                                    key = entryKey.name
                                    min = tag
                                    tags = value
                                }
                            }
                        }
                    }
                    // The new set is built from a copy rather than by editing the set read from
                    // preferences.
                    val updated = HashSet(tags)
                    min?.let { updated.remove(it) }
                    preferences[stringSetKey(key)] = updated
                    preferences[HeartBeatInfoStorage.c] = count
                }
            }
            val tags = HashSet(
                preferences.a(tagsKey, HashSet<String>())
            )
            tags.add(tag)
            preferences[tagsKey] = tags
            // After an eviction this writes the count back as before. For example, 28 + 1 = 29.
            preferences[HeartBeatInfoStorage.c] = count + 1
            preferences[HeartBeatInfoStorage.d] = tag
        }
        return null
    }
}
