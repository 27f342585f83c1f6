package com.zensavo.dralalor.maintenance.datasource.usecasesrepository

import com.zensavo.dralalor.maintenance.data.Maintenance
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
     * Starts empty, so the first getStates call reads through the dispatcher.
     */
    private val cache = ClearableBehaviorRelay<MaintenanceAccessoryStates>(null)

    override fun observeActions(): Observable<List<MaintenanceAccessoryHistory>> = maintenanceActionsRxDispatcher.observeAccessoriesHistory()

    /**
     * The cache is cleared only after the write completes, so the next getStates refetches. On
     * error the cached states are kept.
     */
    override fun markCleaned(maintenanceType: Maintenance.MaintenanceType): Completable =
        maintenanceActionsRxDispatcher.setAccessoryLastCleaningTime(maintenanceType).doOnComplete {
            cache.run { remove() }
        }

    override fun markReplaced(maintenanceType: Maintenance.MaintenanceType): Completable =
        maintenanceActionsRxDispatcher.setAccessoryLastReplacementTime(maintenanceType).doOnComplete {
            cache.run { remove() }
        }

    override fun observeStates(): Observable<MaintenanceAccessoryStates> {
        return maintenanceActionsRxDispatcher.observeAccessoriesHistory()
            .map { histories -> MaintenanceAccessoryStates(histories) }
    }

    /**
     * Reads through the dispatcher when the cache is empty or sharedCacheOnly is true. Each
     * emission then overwrites the cache. Otherwise the cached states are served.
     */
    override fun getStates(sharedCacheOnly: Boolean): Observable<MaintenanceAccessoryStates> {
        return if (cache.value == null || sharedCacheOnly) {
            observeStates().map { states -> states.also { cache.accept(it) } }
        } else {
            cache.observe().map { states -> states }
        }
    }
}
