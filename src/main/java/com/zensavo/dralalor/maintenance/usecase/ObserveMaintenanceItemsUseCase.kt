/*
 * Declares an invokable stream of maintenance item lists, each row giving an accessory type, its
 * display resources, the maintenance it requires and an optional store URL.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance
import io.reactivex.Observable

interface ObserveMaintenanceItemsUseCase {
    operator fun invoke(): Observable<out List<MaintenanceItemList>>

    data class MaintenanceItemList(
        val type: Maintenance.MaintenanceType,
        val titleResource: Int,
        val iconResource: Int,
        val isCleaningRequired: Boolean,
        val isReplacementRequired: Boolean,
        val storeUrl: String?
    )
}
