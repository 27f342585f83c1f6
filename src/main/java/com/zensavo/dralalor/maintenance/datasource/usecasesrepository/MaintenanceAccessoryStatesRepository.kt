package com.zensavo.dralalor.maintenance.datasource.usecasesrepository

import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoriesWearStates
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Repository to use for any use case involving the states of maintenance accessories
 */
interface MaintenanceAccessoryStatesRepository {

    /**
     * Get flow of actions on accessory.
     */
    fun observeActions(): Observable<List<MaintenanceAccessoryHistory>>

    /**
     * Get Completable to set current state as cleaned
     */
    fun markCleaned(maintenanceType: Maintenance.MaintenanceType): Completable

    /**
     * Get Completable to set current state as replaced
     */
    fun markReplaced(maintenanceType: Maintenance.MaintenanceType): Completable

    /**
     * Get observable of accessory states
     */
    fun observeStates(): Observable<MaintenanceAccessoriesWearStates>

    /**
     * Get all accessories states, read from the cache when it holds a value and [sharedCacheOnly] is false
     */
    fun getStates(sharedCacheOnly: Boolean = false): Observable<MaintenanceAccessoriesWearStates>
}
