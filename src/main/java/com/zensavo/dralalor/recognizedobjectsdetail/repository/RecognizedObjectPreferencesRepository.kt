/*
 * Contract for storing per-type selections: save or reset changes storage, and preferencesRelay
 * carries the full resulting list to observers.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.repository

import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.jakewharton.rxrelay2.BehaviorRelay

interface RecognizedObjectPreferencesRepository {

    fun save(recognizedObjectPreference: RecognizedObjectPreferenceItem)

    fun reset()

    val preferencesRelay: BehaviorRelay<ArrayList<RecognizedObjectPreferenceItem>>
}
