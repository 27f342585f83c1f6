/*
 * Sends a map request with no extras through the MapRxActionsDispatcher's map actions dispatcher,
 * as a Kotlin one-argument function that ignores its argument. caseIndex picks the request: 0
 * fetches a fresh map, 1 declines the suggested map, and any other value asks for the current
 * temporary map. Each branch builds an Intent from the action key alone and sends it with the
 * dispatcher's context through AbsActionsDipatcher.sendIntent.
 */
package com.zensavo.dralalor.communication.rx;

import android.content.Intent;

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher;
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapRxQueryFunction implements Function1 {
    public final int caseIndex;
    public final MapRxActionsDispatcher dispatcher;

    public MapRxQueryFunction(MapRxActionsDispatcher mapRxActionsDispatcher, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dispatcher = mapRxActionsDispatcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object disposable) {
        switch (this.caseIndex) {
            case 0:
                AbsActionsDipatcher absActionsDipatcher = this.dispatcher.getMapActionsDispatcher();
                Intent intent = new Intent(MapDictionary.Actions.GET_FRESH_MAP.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher.getContext(), intent);
                return Unit.INSTANCE;
            case 1:
                AbsActionsDipatcher absActionsDipatcher2 = this.dispatcher.getMapActionsDispatcher();
                // None of these requests carries a map id, unlike the commands in
                // MapRxMapActionFunction.
                Intent intent2 = new Intent(MapDictionary.Actions.DECLINE_SUGGESTED_MAP.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher2.getContext(), intent2);
                return Unit.INSTANCE;
            default:
                AbsActionsDipatcher absActionsDipatcher3 = this.dispatcher.getMapActionsDispatcher();
                Intent intent3 = new Intent(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher3.getContext(), intent3);
                return Unit.INSTANCE;
        }
    }
}
