/*
 * Reports a successful map edit to a TuyaMapsEditionsActionsReceiver as a Kotlin no-argument
 * callback. The result key does not depend on the branch. It comes from the MapDictionary.Results
 * value given at construction, so the caller decides which result is reported. caseIndex only
 * picks the log line: 0 is delete map, 1 is save map, 2 is decline suggested map, 3 logs nothing,
 * and any other value is map exploration. Every branch then sends true with that key and returns
 * Unit.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps;

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class TuyaMapEditionSuccessCallback implements Function0 {
    public final int caseIndex;
    public final TuyaMapsEditionsActionsReceiver receiver;
    /**
     * Supplies the result key for every branch. If it is null, invoke throws a
     * NullPointerException when it calls getKey.
     */
    public final MapDictionary.Results results;

    public TuyaMapEditionSuccessCallback(TuyaMapsEditionsActionsReceiver tuyaMapsEditionsActionsReceiver, MapDictionary.Results results, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = tuyaMapsEditionsActionsReceiver;
        this.results = results;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Timber.Forest.i("Tuya # Delete Map # Succeeded");
                String key = this.results.getKey();
                this.receiver.sendResult(true, key);
                return Unit.INSTANCE;
            case 1:
                Timber.Forest.i("Tuya # Save Map # Successfully saved");
                String key2 = this.results.getKey();
                this.receiver.sendResult(true, key2);
                return Unit.INSTANCE;
            case 2:
                Timber.Forest.i("Tuya # Decline Suggested Map # Succeeded");
                String key3 = this.results.getKey();
                this.receiver.sendResult(true, key3);
                return Unit.INSTANCE;
            case 3:
                String key4 = this.results.getKey();
                this.receiver.sendResult(true, key4);
                return Unit.INSTANCE;
            default:
                Timber.Forest.i("Tuya # Go To Map Exploration # Succeeded");
                String key5 = this.results.getKey();
                this.receiver.sendResult(true, key5);
                return Unit.INSTANCE;
        }
    }
}
