/*
 * Single entry point for persisting one object type's on/off selection change.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.usecase

import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem

interface SaveRecognizedObjectPreferenceUseCase {
    fun save(recognizedObject: RecognizedObjectPreferenceItem)
}
