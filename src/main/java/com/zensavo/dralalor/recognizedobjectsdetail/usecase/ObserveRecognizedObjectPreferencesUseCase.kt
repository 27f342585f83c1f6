/*
 * Gives callers a stream of the full selection list, one list per change.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.usecase

import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import io.reactivex.Observable

interface ObserveRecognizedObjectPreferencesUseCase {
    operator fun invoke(): Observable<ArrayList<RecognizedObjectPreferenceItem>>
}
