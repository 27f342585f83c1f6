/*
 * Stores and clears, in Hawk, the last time an optional OTA update was requested for one
 * appliance, exposed as Rx sources. Subscribing as a Completable deletes the entry, completing on
 * success and erroring when Hawk.delete returns false. Subscribing as a Maybe reads the saved
 * epoch milliseconds and emits them as a Joda DateTime, or completes empty when nothing is saved.
 * Both build the same key from applianceId, so clearing removes exactly what reading returns.
 */
package ota.lastrequested

import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedLocalDataSource
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.completeMaybeIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.zensavo.modcore.extension.rx.successMaybeIfActive
import com.orhanobut.hawk.Hawk
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import org.joda.time.DateTime
import timber.log.Timber

class OtaLastRequestedDateStore(
        private val dataSource: OtaUpdateRequestedLocalDataSource,
        private val applianceId: String
) : CompletableOnSubscribe, MaybeOnSubscribe<DateTime> {

    override fun subscribe(emitter: CompletableEmitter) {
        // The id is appended with no separator, so applianceId "A1" gives the fixed prefix
        // followed directly by "A1".
        val key = "OTA_OPTIONAL_UPDATE_LAST_REQUESTED_DATE$applianceId"
        if (Hawk.delete(key)) {
            Timber.d("OtaUpdate = clear the saved date of $applianceId")
            emitter.completeCompletableIfActive()
        } else {
            emitter.errorCompletableIfActive(Throwable("Could not delete the ota last saved date of applianceId $applianceId"))
        }
    }

    override fun subscribe(emitter: MaybeEmitter<DateTime>) {
        val key = "OTA_OPTIONAL_UPDATE_LAST_REQUESTED_DATE$applianceId"

        // A null result is treated as no saved date, so the Maybe completes without a value.
        val savedDateMillisOrNull = Hawk.get<Long?>(key)
        if (savedDateMillisOrNull != null) {
            Timber.d("OtaUpdate = get $savedDateMillisOrNull by iotApplianceId $applianceId")
            emitter.successMaybeIfActive(DateTime(savedDateMillisOrNull))
        } else {
            emitter.completeMaybeIfActive()
        }
    }
}
