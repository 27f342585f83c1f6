/*
 * Reports the outcome of a map request to a BranerexMapActionsReceiver as a Kotlin no-argument
 * callback, with caseIndex choosing the outcome. Index 0 logs and sends true under the
 * decline-suggested-map result key. Any other index sends null under the current-temporary-map
 * result key.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps;

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class BranerexDeclineMapCallback implements Function0<Unit> {
    /**
     * Set at construction and never changed. Only 0 gets its own branch, so every other value,
     * negatives included, takes the default.
     */
    public final int caseIndex;
    public final BranerexMapActionsReceiver receiver;

    public BranerexDeclineMapCallback(BranerexMapActionsReceiver branerexMapActionsReceiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = branerexMapActionsReceiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                Timber.d("Branerex # Decline suggested map success");
                String key = MapDictionary.Results.DECLINE_SUGGESTED_MAP.getKey();
                this.receiver.sendResult(true, key);
                return Unit.INSTANCE;
            default:
                String key2 = MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.getKey();
                this.receiver.sendResult(null, key2);
                return Unit.INSTANCE;
        }
    }
}
