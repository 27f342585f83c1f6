/*
 * Acts on one zone of one map through the MapRxActionsDispatcher's map actions dispatcher, as a
 * Kotlin one-argument function that ignores its argument. The three paths use different
 * transports. Deletion calls a dispatcher method, while confirm and decline build an Intent and
 * send it with the dispatcher's context through the static AbsActionsDipatcher.sendIntent.
 */
package com.zensavo.dralalor.communication.rx;

import android.content.Intent;

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher;
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher;
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subscribe hook for no-go zones. caseIndex 0 deletes the zone (an area of the map, through
 * deleteArea); 1 confirms and any other value declines a suggested zone.
 */
public final class MapRxNoGoZoneFunction implements Function1 {
    public final int caseIndex;
    /**
     * getMapActionsDispatcher returns a MapActionsDispatcher, which invoke uses directly for
     * deleteArea and as an AbsActionsDipatcher for its context.
     */
    public final MapRxActionsDispatcher dispatcher;
    public final long mapId;
    public final int zoneId;

    public MapRxNoGoZoneFunction(MapRxActionsDispatcher mapRxActionsDispatcher, long mapId, int zoneId, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dispatcher = mapRxActionsDispatcher;
        this.mapId = mapId;
        this.zoneId = zoneId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object disposable) {
        switch (this.caseIndex) {
            case 0:
                MapActionsDispatcher mapActionsDispatcher = this.dispatcher.getMapActionsDispatcher();
                long mapId = this.mapId;
                // deleteArea takes the zone id first and the map id second, the reverse of the
                // order the constructor takes them in.
                mapActionsDispatcher.deleteArea(this.zoneId, mapId);
                return Unit.INSTANCE;
            case 1:
                AbsActionsDipatcher absActionsDipatcher = this.dispatcher.getMapActionsDispatcher();
                Intent intent2 = new Intent(MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.getKey());
                intent2.putExtra(MapDictionary.Arguments.MAP_ID.getKey(), this.mapId);
                // Confirm and decline put the zone id under different argument keys, the
                // confirmed-zone key here and the declined-zone key below. Both put the map id
                // under the shared map-id key.
                intent2.putExtra(MapDictionary.Arguments.CONFIRMED_ZONE_ID.getKey(), this.zoneId);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher.getContext(), intent2);
                return Unit.INSTANCE;
            default:
                AbsActionsDipatcher absActionsDipatcher2 = this.dispatcher.getMapActionsDispatcher();
                Intent intent3 = new Intent(MapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.getKey());
                intent3.putExtra(MapDictionary.Arguments.MAP_ID.getKey(), this.mapId);
                intent3.putExtra(MapDictionary.Arguments.DECLINED_ZONE_ID.getKey(), this.zoneId);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher2.getContext(), intent3);
                return Unit.INSTANCE;
        }
    }
}
