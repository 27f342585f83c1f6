/*
 * Sends one command about one map through the MapRxActionsDispatcher's map actions dispatcher, as
 * a Kotlin one-argument function that ignores its argument. caseIndex picks the command: 0 is
 * save, 1 is delete, and any other value is use. Each branch builds an Intent whose action is the
 * command key, puts mapId under the map-id argument, and passes it with the dispatcher's context
 * to the static AbsActionsDipatcher.sendIntent.
 */
package com.zensavo.dralalor.communication.rx;

import android.content.Intent;

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher;
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapRxMapActionFunction implements Function1 {
    public final int caseIndex;
    public final MapRxActionsDispatcher dispatcher;
    /**
     * Put into the Intent as a long extra, so code reading it back must read a long under the
     * map-id key.
     */
    public final long mapId;

    public MapRxMapActionFunction(MapRxActionsDispatcher mapRxActionsDispatcher, long mapId, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dispatcher = mapRxActionsDispatcher;
        this.mapId = mapId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object disposable) {
        switch (this.caseIndex) {
            case 0:
                AbsActionsDipatcher absActionsDipatcher = this.dispatcher.getMapActionsDispatcher();
                // The command keys come from MapDictionary.Actions. BranerexMapResultCallback
                // reports the matching outcomes from MapDictionary.Results in the same order: 0
                // save, 1 delete, default use.
                Intent intent = new Intent(MapDictionary.Actions.SAVE_MAP.getKey());
                intent.putExtra(MapDictionary.Arguments.MAP_ID.getKey(), this.mapId);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher.getContext(), intent);
                return Unit.INSTANCE;
            case 1:
                AbsActionsDipatcher absActionsDipatcher2 = this.dispatcher.getMapActionsDispatcher();
                Intent intent2 = new Intent(MapDictionary.Actions.DELETE_MAP.getKey());
                intent2.putExtra(MapDictionary.Arguments.MAP_ID.getKey(), this.mapId);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher2.getContext(), intent2);
                return Unit.INSTANCE;
            default:
                AbsActionsDipatcher absActionsDipatcher3 = this.dispatcher.getMapActionsDispatcher();
                Intent intent3 = new Intent(MapDictionary.Actions.USE_MAP.getKey());
                intent3.putExtra(MapDictionary.Arguments.MAP_ID.getKey(), this.mapId);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher3.getContext(), intent3);
                return Unit.INSTANCE;
        }
    }
}
