package com.zensavo.dralalor.iot.tuya.multimap.data;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Returns the locally stored list for the id, or an empty list when none is stored.
public final class TuyaMapListSupplier implements Function0<Object> {
    /**
     * Keeps the repository, not a list, so the stored list is read each time invoke runs.
     */
    public final TuyaMapsRepositoryImpl repository;
    public final String mapId;

    public TuyaMapListSupplier(TuyaMapsRepositoryImpl repository, String mapId) {
        this.repository = repository;
        this.mapId = mapId;
    }

    @Override
    public Object invoke() {
        List pids = repository.localDataSource.getList(mapId);
        // Returns an empty list instead of null so callers need no null check.
        if (pids == null) return CollectionsKt.emptyList();
        else return pids;
    }
}
