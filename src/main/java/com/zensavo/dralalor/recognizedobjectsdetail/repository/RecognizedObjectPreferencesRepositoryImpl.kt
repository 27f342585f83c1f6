/*
 * Keeps the selection list for every small object type except UNKNOWN in a relay. The constructor
 * loads it once, and each save or reset writes storage, reloads the whole list and pushes it.
 * Subscribers therefore always get the full current list, not a single changed item.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.repository

import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource.LocalRecognizedObjectPreferencesDataSource
import com.jakewharton.rxrelay2.BehaviorRelay

class RecognizedObjectPreferencesRepositoryImpl(private val localDataSource: LocalRecognizedObjectPreferencesDataSource) : RecognizedObjectPreferencesRepository {

    override val preferencesRelay: BehaviorRelay<ArrayList<RecognizedObjectPreferenceItem>> = BehaviorRelay.create()
    /**
     * Built once in init and reused as the key set for every load and remove.
     */
    private val smallObjectTypes: ArrayList<RecognizedObjectType> = ArrayList()

    init {
        for (type: RecognizedObjectType in RecognizedObjectType.values()) {
            if (type.isSmallObject && type != RecognizedObjectType.UNKNOWN) {
                smallObjectTypes.add(type)
            }
        }
        preferencesRelay.accept(localDataSource.loadItems(smallObjectTypes))
    }

    override fun save(recognizedObjectPreference: RecognizedObjectPreferenceItem) {
        localDataSource.saveItem(recognizedObjectPreference)
        val preferences = localDataSource.loadItems(smallObjectTypes)
        preferencesRelay.accept(preferences)
    }

    override fun reset() {
        // After removal, loadItems falls back to its default, so every type reads as selected
        // again.
        localDataSource.removeItems(smallObjectTypes)
        val preferences = localDataSource.loadItems(smallObjectTypes)
        preferencesRelay.accept(preferences)
    }
}
