/*
 * Requests that two areas of one map be merged, as a Kotlin one-argument function that ignores its
 * argument. It builds an Intent with the merge-map action key, adds mapId and both area ids under
 * their argument keys, and sends it with the map actions dispatcher's context through
 * AbsActionsDipatcher.sendIntent.
 */
package com.zensavo.dralalor.communication.rx;

import android.content.Intent;

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher;
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapRxMergeMapFunction implements Function1 {
    public final int areaId1;
    public final int areaId2;
    public final MapRxActionsDispatcher dispatcher;
    public final long mapId;

    public MapRxMergeMapFunction(MapRxActionsDispatcher mapRxActionsDispatcher, long mapId, int areaId1, int areaId2) {
        this.dispatcher = mapRxActionsDispatcher;
        this.mapId = mapId;
        this.areaId1 = areaId1;
        this.areaId2 = areaId2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object disposable) {
        AbsActionsDipatcher absActionsDipatcher = this.dispatcher.getMapActionsDispatcher();
        Intent intent = new Intent(MapDictionary.Actions.MERGE_MAP.getKey());
        intent.putExtra(MapDictionary.Arguments.MAP_ID.getKey(), this.mapId);
        // The area ids go in as int extras and the map id as a long, so any reader has to use the
        // matching types for each key.
        intent.putExtra(MapDictionary.Arguments.MERGE_AREA_ID_1.getKey(), this.areaId1);
        intent.putExtra(MapDictionary.Arguments.MERGE_AREA_ID_2.getKey(), this.areaId2);
        AbsActionsDipatcher.sendIntent(absActionsDipatcher.getContext(), intent);
        return Unit.INSTANCE;
    }
}
