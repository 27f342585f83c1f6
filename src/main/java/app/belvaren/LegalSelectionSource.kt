/*
 * Exposes the stored tracker selection to RxJava through two paths: the Maybe path rebuilds the
 * stored selection as a lite object, and the Single path emits only its expiration. Each
 * subscription opens its own Realm and lets use close it, so no Realm is shared between calls.
 */
package app.belvaren

import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl
import com.zensavo.moddatatracking.api.legal.mapper.toTrackers

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Reads the stored tracker selection, either as a Maybe of the selection or as a Single of its
 * expiration (0 when nothing is stored).
 */
class LegalSelectionSource(
    @JvmField val dataSource: LegalLocalDataSourceImpl,
) : SingleOnSubscribe<Long>, MaybeOnSubscribe<TrackerSelectionLite> {

    override fun subscribe(emitter: MaybeEmitter<TrackerSelectionLite>) {
        // Because of use, the Realm is closed after the emitter is called, and also when the
        // lookup or the mapping throws.
        dataSource.openRealm().use { realm ->
            val lite = LegalLocalDataSourceImpl.findSelection(realm)
                ?.let { TrackerSelectionLite(it.dcpTrackers.toTrackers(), it.expiration) }

            // When no selection is stored, the Maybe completes empty rather than failing.
            if (lite == null) emitter.onComplete()
            else emitter.onSuccess(lite)
        }
    }

    override fun subscribe(emitter: SingleEmitter<Long>) {
        dataSource.openRealm().use { realm ->
            val expiration = LegalLocalDataSourceImpl.findSelection(realm)?.expiration
            if (expiration == null) emitter.onSuccess(0L)
            else emitter.onSuccess(expiration)
        }
    }
}
