/*
 * Persists the user's tracker selection in Realm and mirrors the saved trackers to the gateway.
 * Reads go through LegalSelectionSource or through a Realm that is opened and closed on each call.
 * Gateway values are taken once from its BehaviorSubjects.
 */
package com.zensavo.moddatatracking.api.legal

import app.belvaren.LegalSelectionSource
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTracker
import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTrackingSelectionLite
import com.zensavo.moddatatracking.api.legal.gateway.LegalMutableGateway
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.realm.RealmList

/**
 * The user's legal (cookie) consent: the tracker selection is stored locally under the single id
 * "0" with the legal version it was given for; the trackers offered come from the gateway.
 */
class LegalRepositoryImpl(
    @JvmField val localDataSource: LegalLocalDataSourceImpl,
    @JvmField val gateway: LegalMutableGateway
) : LegalRepository {

    /**
     * Takes the gateway's current trackers once. If the subject has no value yet, it waits for
     * one; if the subject completes without a value, it errors.
     */
    override fun observeTrackers(): Single<List<Tracker>> =
        gateway.observeTrackers().firstOrError().map { it.toList() }

    /**
     * An empty Maybe becomes an empty list instead of an error.
     */
    override fun loadTrackers(): Single<List<Tracker>> =
        Maybe.create(LegalSelectionSource(localDataSource)).map { it.trackers.toList() }.toSingle(emptyList())

    /**
     * With no default, an empty Maybe fails with NoSuchElementException.
     */
    override fun observeSelection(): Single<TrackerSelectionLite> =
        Maybe.create(LegalSelectionSource(localDataSource)).toSingle()

    /**
     * Waits for a legal version, using "" if the subject completes without one, then stores the
     * selection and updates the gateway.
     */
    override fun saveSelection(selection: TrackerSelectionLite): Completable =
        gateway.observeLegalVersion().first("").flatMapCompletable { version ->
            Completable.fromAction {
                localDataSource.openRealm().use { realm ->
                    realm.executeTransaction {
                        // copyToRealmOrUpdate on the fixed primary key replaces any earlier
                        // selection rather than adding a second row.
                        it.copyToRealmOrUpdate(DcpTrackingSelectionLite().apply {
                            id = "0"
                            dcpTrackers = RealmList(*selection.trackers.map { tracker ->
                                DcpTracker(tracker.cookiePurposes, tracker.state)
                            }.toTypedArray())
                            expiration = selection.expiration
                            legalWebViewVersion = version
                        })
                    }
                }
                // Runs only after the transaction commits, so a failed write leaves the gateway
                // unchanged.
                gateway.setTrackers(selection.trackers)
            }
        }

    /**
     * Removes every DcpTrackingSelectionLite row, so later reads see no stored selection.
     */
    override fun clearSelection(): Completable = Completable.fromAction {
        localDataSource.openRealm().use { realm ->
            realm.executeTransaction { it.delete(DcpTrackingSelectionLite::class.java) }
        }
    }

    /**
     * The legal version the stored selection was given for; empty when nothing is stored.
     */
    override fun fetchLegalVersion(): Single<String> = Single.fromCallable {
        localDataSource.openRealm().use { realm ->
            LegalLocalDataSourceImpl.findSelection(realm)?.legalWebViewVersion ?: ""
        }
    }

    /**
     * Waits for the gateway's first URL and errors if the subject completes without one.
     */
    override fun getSelectionUrl(): Single<String> = gateway.observeLegalUrl().firstOrError()

    /**
     * The expiration of the stored selection in milliseconds; 0 when nothing is stored.
     */
    override fun getExpiration(): Single<Long> = Single.create(LegalSelectionSource(localDataSource))

    override fun deleteTrackerSelectionLite(): Completable = clearSelection()
}
