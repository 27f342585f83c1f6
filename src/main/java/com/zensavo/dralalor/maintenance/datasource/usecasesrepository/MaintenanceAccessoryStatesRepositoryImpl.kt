/*
 * Derives accessory wear states from the dispatcher's history stream and keeps the last states it
 * computed in a clearable relay. getStates fills the relay as fresh states arrive and, once it
 * holds a value, serves the relay instead of reading the dispatcher again. Marking an accessory
 * cleaned or replaced resets the relay only after the dispatcher's Completable completes, so the
 * next getStates recomputes, while a failed mark leaves the old states in place.
 */
package com.zensavo.dralalor.maintenance.datasource.usecasesrepository

import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoriesWearStates
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.utils.ClearableBehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Basic implementation of [MaintenanceAccessoryStatesRepository]
 */
internal class MaintenanceAccessoryStatesRepositoryImpl(
    private val maintenanceActionsRxDispatcher: MaintenanceActionsRxDispatcher
) : MaintenanceAccessoryStatesRepository {

    /**
     * Created holding null, so the first getStates call always reads from the dispatcher.
     */
    @JvmField internal val cache = ClearableBehaviorRelay<MaintenanceAccessoriesWearStates>(null)

    override fun observeActions(): Observable<List<MaintenanceAccessoryHistory>> =
        maintenanceActionsRxDispatcher.observeAccessoriesHistory().map { it.filterIsInstance<MaintenanceAccessoryHistory>() }

    override fun markCleaned(maintenanceType: Maintenance.MaintenanceType): Completable =
        maintenanceActionsRxDispatcher.setAccessoryLastCleaningTime(maintenanceType).doOnComplete {
            cache.reset()
        }

    override fun markReplaced(maintenanceType: Maintenance.MaintenanceType): Completable =
        maintenanceActionsRxDispatcher.setAccessoryLastReplacementTime(maintenanceType).doOnComplete {
            cache.reset()
        }

    override fun observeStates(): Observable<MaintenanceAccessoriesWearStates> {
        return observeActions()
            .map { histories -> MaintenanceAccessoriesWearStates(histories) }
    }

    override fun getStates(sharedCacheOnly: Boolean): Observable<MaintenanceAccessoriesWearStates> {
        // With sharedCacheOnly true the cache is skipped for reading but is still overwritten by
        // each emitted value.
        return if (cache.getValue() == null || sharedCacheOnly) {
            observeStates().map { states -> states.also { cache.setValue(it) } }
        } else {
            cache.observe().map { states -> states }
        }
    }
}
