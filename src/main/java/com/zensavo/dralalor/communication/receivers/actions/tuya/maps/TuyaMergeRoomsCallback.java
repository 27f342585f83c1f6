/*
 * Runs as a Kotlin no-argument callback after two rooms have been merged. It logs both area ids at
 * info level, then sends true to the TuyaMapsEditionsActionsReceiver under the key of the Results
 * value given at construction.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps;

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class TuyaMergeRoomsCallback implements Function0 {
    /**
     * The two area ids appear only in the log message and are not sent with the result.
     */
    public final int areaId1;
    public final int areaId2;
    public final TuyaMapsEditionsActionsReceiver receiver;
    public final MapDictionary.Results results;

    public TuyaMergeRoomsCallback(int areaId1, int areaId2, TuyaMapsEditionsActionsReceiver tuyaMapsEditionsActionsReceiver, MapDictionary.Results results) {
        this.areaId1 = areaId1;
        this.areaId2 = areaId2;
        this.receiver = tuyaMapsEditionsActionsReceiver;
        this.results = results;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Timber.Forest.i("Tuya # Merge Rooms # Successfully merged areaId1=" + this.areaId1 + " and areaId2=" + this.areaId2);
        String key = this.results.getKey();
        this.receiver.sendResult(true, key);
        return Unit.INSTANCE;
    }
}
