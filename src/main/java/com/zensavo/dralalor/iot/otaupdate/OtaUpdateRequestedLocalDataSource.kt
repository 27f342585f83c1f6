/*
 * Keeps requested OTA update dates in the default Realm, keyed by IoT appliance id. Each operation
 * opens its own Realm instance, which use closes even on failure. Each also runs on the io
 * scheduler, so nothing happens until subscription and no Realm instance is shared between calls.
 * Exceptions thrown inside the create blocks reach the subscriber as errors.
 */
package com.zensavo.dralalor.iot.otaupdate

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import org.joda.time.DateTime

class OtaUpdateRequestedLocalDataSource : OtaUpdateRequestedDataSource {
    override fun requestOtaUpdate(iotApplianceId: String, date: DateTime): Completable =
            Completable.create { emitter ->
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { transactionRealm ->
                        transactionRealm.insertOrUpdate(RealmOtaUpdateRequested(iotApplianceId, date.toDate()))
                    }
                }
                // Completion is signalled only after the transaction has committed and the Realm
                // has been closed.
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())

    override fun getRequestedOtaUpdate(iotApplianceId: String): Maybe<DateTime> =
            Maybe.create<DateTime> { emitter ->
                Realm.getDefaultInstance().use { realm ->
                    val requestedDate = realm.where(RealmOtaUpdateRequested::class.java)
                            .equalTo("iotApplianceId", iotApplianceId)
                            .findFirst()?.date
                    // No stored row, or a row with a null date, gives an empty Maybe rather than
                    // an error.
                    if (requestedDate != null) {
                        emitter.onSuccess(DateTime(requestedDate))
                    } else {
                        emitter.onComplete()
                    }
                }
            }.subscribeOn(Schedulers.io())

    override fun clearRequestedOtaUpdate(iotApplianceId: String): Completable =
            Completable.create { emitter ->
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { transactionRealm ->
                        transactionRealm.where(RealmOtaUpdateRequested::class.java)
                                .equalTo("iotApplianceId", iotApplianceId)
                                .findAll()
                                .deleteAllFromRealm()
                    }
                }
                // Completes even when no row matched, so clearing an appliance that has no stored
                // request is not an error.
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
}
