/*
 * Hands out the repository's BehaviorRelay as an Observable, so a new subscriber first gets the
 * latest list and then every list pushed after a save or reset.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.usecase

import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepository
import io.reactivex.Observable

class ObserveRecognizedObjectPreferencesUseCaseImpl(
        private val repository: RecognizedObjectPreferencesRepository
)
    : ObserveRecognizedObjectPreferencesUseCase {

    override fun invoke(): Observable<ArrayList<RecognizedObjectPreferenceItem>> {
        return repository.preferencesRelay
    }
}
