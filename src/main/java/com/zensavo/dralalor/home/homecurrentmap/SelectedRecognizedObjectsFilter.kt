/*
 * Keeps only the recognized objects whose type has a matching preference that is marked as
 * selected.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem

class SelectedRecognizedObjectsFilter {
    /**
     * The first preference with a matching type decides the outcome, and an object whose type has
     * no preference is dropped.
     */
    operator fun invoke(
        recognizedObjects: List<RecognizedObject>,
        recognizedObjectsPreferences: List<RecognizedObjectPreferenceItem>
    ): List<RecognizedObject> = recognizedObjects.filter { recognizedObject ->
        recognizedObjectsPreferences
            .find { it.type == recognizedObject.type }
            ?.isSelected
            ?: false
    }
}
