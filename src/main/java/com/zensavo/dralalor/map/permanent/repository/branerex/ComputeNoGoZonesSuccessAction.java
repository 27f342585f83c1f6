/*
 * Action run on completion of a map's suggested no-go zone computation: run builds a message
 * ending in the map id, passes it to Timber.a.b, then adds the id, boxed as a Long, to the
 * repository's pendingRequests.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class ComputeNoGoZonesSuccessAction implements Action {
    public final long mapId;
    public final BranerexMapsRepositoryImpl repository;

    public ComputeNoGoZonesSuccessAction(long mapId, BranerexMapsRepositoryImpl repository) {
        this.mapId = mapId;
        this.repository = repository;
    }

    @Override
    public final void run() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Branerex # ComputeSuggestedNoGoZones # Success for mapId: ");
        stringBuilder.append(this.mapId);
        Timber.a.b(stringBuilder.toString());
        this.repository.pendingRequests.add(Long.valueOf(this.mapId));
    }
}
