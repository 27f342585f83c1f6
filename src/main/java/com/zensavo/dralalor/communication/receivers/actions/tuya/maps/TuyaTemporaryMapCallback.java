/*
 * Serves two unrelated uses of a TuyaMapsActionsReceiver as a Kotlin no-argument callback, chosen
 * by caseIndex. Index 0 returns whatever the receiver's static invokeSuperOnDestroy returns. Any
 * other index logs an error that there is no temporary map and sends null under the
 * current-temporary-map result key.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps;

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class TuyaTemporaryMapCallback implements Function0 {
    public final int caseIndex;
    public final TuyaMapsActionsReceiver receiver;

    public TuyaTemporaryMapCallback(TuyaMapsActionsReceiver tuyaMapsActionsReceiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = tuyaMapsActionsReceiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return TuyaMapsActionsReceiver.invokeSuperOnDestroy(this.receiver);
            default:
                Timber.Forest.e("Tuya # Temporary Maps # No Temporary map");
                String key = MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.getKey();
                this.receiver.sendResult(null, key);
                return Unit.INSTANCE;
        }
    }
}
