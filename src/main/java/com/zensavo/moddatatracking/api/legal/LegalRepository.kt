package com.zensavo.moddatatracking.api.legal

import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import io.reactivex.Completable
import io.reactivex.Single

interface LegalRepository {

  fun observeTrackers(): Single<List<Tracker>>

  fun loadTrackers(): Single<List<Tracker>>

  fun observeSelection(): Single<TrackerSelectionLite>

  fun saveSelection(selection: TrackerSelectionLite): Completable

  /**
   * Completes with no value; the clear itself is the only effect.
   */
  fun clearSelection(): Completable

  fun fetchLegalVersion(): Single<String>

  /**
   * The address of the tracker selection page, once the configuration gave it.
   */
  fun getSelectionUrl(): Single<String>

  /**
   * The expiration of the stored selection in milliseconds, 0 when none is stored.
   */
  fun getExpiration(): Single<Long>

  fun deleteTrackerSelectionLite(): Completable
}
