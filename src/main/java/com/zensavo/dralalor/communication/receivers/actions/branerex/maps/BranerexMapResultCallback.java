/*
 * Reports a finished save, delete or use of the map identified by mapId to a
 * BranerexMapActionsReceiver as a Kotlin no-argument callback. caseIndex picks the operation: 0 is
 * save, 1 is delete, and any other value is use. Each branch logs the id through Timber before
 * reporting and returns Unit.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps;

import android.content.Intent;

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class BranerexMapResultCallback implements Function0<Unit> {
    public final int caseIndex;
    public final long mapId;
    public final BranerexMapActionsReceiver receiver;

    public BranerexMapResultCallback(long mapId, BranerexMapActionsReceiver branerexMapActionsReceiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.mapId = mapId;
        this.receiver = branerexMapActionsReceiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                Timber.d("Branerex # Save map with id " + this.mapId + " success");
                String key = MapDictionary.Results.SAVE_MAP.getKey();
                this.receiver.sendResult(true, key);
                return Unit.INSTANCE;
            case 1:
                Timber.d("Branerex # Delete map with id " + this.mapId + " success");
                // Only deletion goes through publishResults. It uses an Intent whose action is the
                // delete-map result key and which carries the id as a long extra under the map-id
                // argument, so the id travels with the published result.
                Intent intent = new Intent(MapDictionary.Results.DELETE_MAP.getKey());
                intent.putExtra(MapDictionary.Arguments.MAP_ID.getKey(), this.mapId);
                String key2 = MapDictionary.Results.DELETE_MAP.getKey();
                this.receiver.publishResults(intent, key2, true);
                return Unit.INSTANCE;
            default:
                Timber.d("Branerex # Use map with id " + this.mapId + " success");
                String key3 = MapDictionary.Results.USE_MAP.getKey();
                // The use branch reports the map id itself, boxed as a Long, where the other
                // branches report true.
                this.receiver.sendResult(Long.valueOf(this.mapId), key3);
                return Unit.INSTANCE;
        }
    }
}
