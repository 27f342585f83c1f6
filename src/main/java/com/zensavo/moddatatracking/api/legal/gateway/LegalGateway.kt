/*
 * Provides the legal settings as BehaviorSubjects. Each one replays its latest value to new
 * subscribers. This lets LegalRepositoryImpl take the current value with first or firstOrError,
 * waiting only while nothing has been emitted yet.
 */
package com.zensavo.moddatatracking.api.legal.gateway

import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import io.reactivex.subjects.BehaviorSubject

interface LegalGateway {

  fun observeLegalVersion(): BehaviorSubject<String>

  /**
   * The address of the legal (tracker selection) page.
   */
  fun observeLegalUrl(): BehaviorSubject<String>

  fun observeTrackers(): BehaviorSubject<MutableList<Tracker>>

  fun observeSelection(): BehaviorSubject<TrackerSelectionLite>

  fun getApiKey(): BehaviorSubject<String>

  fun observeLoaded(): BehaviorSubject<Boolean>

  fun observeError(): BehaviorSubject<Throwable>
}
