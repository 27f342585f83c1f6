/*
 * Per-type selection storage that the repository calls: save one item, load items for a list of
 * types, or remove the stored values for those types.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource

import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem

interface LocalRecognizedObjectPreferencesDataSource {

    fun saveItem(recognizedObjectPreference: RecognizedObjectPreferenceItem)

    fun loadItems(recognizedObjectTypes: ArrayList<RecognizedObjectType>): ArrayList<RecognizedObjectPreferenceItem>

    fun removeItems(recognizedObjectTypes: ArrayList<RecognizedObjectType>)
}
