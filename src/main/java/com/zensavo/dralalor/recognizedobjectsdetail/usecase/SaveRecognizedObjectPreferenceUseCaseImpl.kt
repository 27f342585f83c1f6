/*
 * Forwards each item straight to the repository, which writes it and then republishes the whole
 * list to observers of the preferences relay.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.usecase

import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepository

class SaveRecognizedObjectPreferenceUseCaseImpl(
        private val repository: RecognizedObjectPreferencesRepository
) : SaveRecognizedObjectPreferenceUseCase {

        override fun save(recognizedObject: RecognizedObjectPreferenceItem) {
                repository.save(recognizedObject)
        }
}
