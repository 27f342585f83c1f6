/*
 * Stores each selection in Hawk as a Boolean under "recognizedobjectpreferences_" plus the type's
 * internalName. All three methods build the same key, so changing the prefix in one place would
 * leave stored values unreachable.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource

import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.orhanobut.hawk.Hawk

class LocalRecognizedObjectPreferencesDataSourceImpl : LocalRecognizedObjectPreferencesDataSource {

    override fun saveItem(recognizedObjectPreference: RecognizedObjectPreferenceItem) {
        val key = "recognizedobjectpreferences_${recognizedObjectPreference.type.internalName}"
        Hawk.put(key, recognizedObjectPreference.isSelected)
    }

    override fun loadItems(recognizedObjectTypes: ArrayList<RecognizedObjectType>): ArrayList<RecognizedObjectPreferenceItem> {
        // Returns one item per requested type in input order; an empty list gives an empty result.
        val preferences = ArrayList<RecognizedObjectPreferenceItem>(recognizedObjectTypes.size)
        for (type in recognizedObjectTypes) {
            val key = "recognizedobjectpreferences_${type.internalName}"
            //default : true -> selected
            val isSelected: Boolean = Hawk.get<Boolean>(key, true)
            preferences.add(RecognizedObjectPreferenceItem(type, isSelected))
        }
        return preferences
    }

    override fun removeItems(recognizedObjectTypes: ArrayList<RecognizedObjectType>) {
        for (type in recognizedObjectTypes) {
            val key = "recognizedobjectpreferences_${type.internalName}"
            // Deleting rather than writing false lets loadItems return its true default for these
            // types.
            Hawk.delete(key)
        }
    }

}
