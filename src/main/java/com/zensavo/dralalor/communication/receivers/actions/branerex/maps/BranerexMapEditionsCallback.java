/*
 * Reports a finished map edit to a BranerexMapsEditionsActionsReceiver as an RxJava Action. Both
 * branches send true. Index 0 uses the delete-room result key, and any other index uses the
 * resolve-suggested-no-go-zone key.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps;

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import io.reactivex.functions.Action;

public final class BranerexMapEditionsCallback implements Action {
    public final int caseIndex;
    public final BranerexMapsEditionsActionsReceiver receiver;

    public BranerexMapEditionsCallback(BranerexMapsEditionsActionsReceiver branerexMapsEditionsActionsReceiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = branerexMapsEditionsActionsReceiver;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Only the key differs between the branches, so an unexpected index still reports success,
        // just under the resolve-suggested-no-go-zone result.
        switch (this.caseIndex) {
            case 0:
                String key = MapDictionary.Results.DELETE_ROOM.getKey();
                this.receiver.sendResult(true, key);
                return;
            default:
                String key2 = MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.getKey();
                this.receiver.sendResult(true, key2);
                return;
        }
    }
}
