/*
 * Builds a live, sorted list of maintenance items for the current robot. The menu entries in the
 * robot config, filtered to the available types, are combined with the accessory wear states and
 * the kitchenware list for the connected appliance group. Both streams fall back to empty values
 * on error or timeout, so the combined stream still produces a list. Each combined emission turns
 * every menu entry into an item with cleaning and replacement flags and an optional store link.
 * The list is then sorted with replacement first, cleaning next, and a fixed per-type rank last.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.MaintenanceMenu
import com.zensavo.dralalor.maintenance.data.MaintenanceWorkflowContent
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import com.zensavo.dralalor.maintenance.mapper.MaintenanceTypeMapper
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoriesWearStates
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase.MaintenanceItemList
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class ObserveMaintenanceItemsUseCaseImpl(
    private val iotApplianceManager: IotAppliancesManager,
    private val accessoryRepository: MaintenanceAccessoryStatesRepository,
    private val kitchenWareRepository: KitchenwareRepository
) : ObserveMaintenanceItemsUseCase {

    override fun invoke(): Observable<List<ObserveMaintenanceItemsUseCase.MaintenanceItemList>> {
        // If the robot config is missing, this stays null and every combined emission is an empty
        // list. The map is built once per invoke call, so config changes made after subscribing
        // are not picked up.
        val infosPerType: LinkedHashMap<MaintenanceMenu, MaintenanceWorkflowContent>? = iotApplianceManager.getRobotConfig()
                ?.run {
                    val maintenance = maintenance
                    val filteredMap = LinkedHashMap<MaintenanceMenu, MaintenanceWorkflowContent>()
                    maintenance.contentByType.forEach {
                        // Only menu entries whose type is listed as available are kept, in the
                        // iteration order of contentByType.
                        if (maintenance.availableMaintenanceTypes.contains((it.key).type)) {
                            filteredMap.put(it.key, it.value)
                        }
                    }
                    filteredMap
                }

        val connectedApplianceId: String = iotApplianceManager.getCurrentAppliance()?.applianceGroupId.orEmpty()

        // Any error falls back to "nothing needs cleaning or replacement"
        val wearStateObservable: Observable<MaintenanceAccessoriesWearStates> = accessoryRepository.observeStates()
                // Only the first state has to arrive within 5 seconds.
                .timeout(Observable.timer(5, TimeUnit.SECONDS), Function<MaintenanceAccessoriesWearStates, Observable<Long>> { Observable.never() })
                .doOnError {
                    // A TimeoutException from the first-item timer also lands here. After the
                    // fallback item the stream completes, so later repository updates no longer
                    // reach the list.
                    Timber.e(it, it.message.orEmpty())
                }
                .onErrorReturnItem(MaintenanceAccessoriesWearStates(emptyList<MaintenanceType>(), emptyList<MaintenanceType>()))

        // Any error falls back to an empty kitchenware list
        val kitchenwareObservable: Observable<MutableList<Kitchenware>> = kitchenWareRepository.getKitchenwareList(connectedApplianceId)
                .timeout(5, TimeUnit.SECONDS)
                .doOnError {
                    // Errors and the 5-second timeout both end in an empty list, which leaves
                    // every storeUrl null. This source emits at most one list, so combineLatest
                    // reuses that list for every later wear state.
                    Timber.e(it, "Cannot load kitchenware to detect whether accessory is released")
                }
                .onErrorReturnItem(mutableListOf())
                .toObservable()

        // combineLatest emits only after both sources have produced a value. After that it
        // rebuilds and re-sorts the whole list on each new wear state.
        return Observable.combineLatest(wearStateObservable, kitchenwareObservable, BiFunction<MaintenanceAccessoriesWearStates, MutableList<Kitchenware>, List<MaintenanceItemList>> { wearStates, kitchenwares ->
            infosPerType?.map {
                val type = it.key.type

                // Matching follows the same rule as the resolver's kitchenware mode: nature must
                // equal the robot name of the type, and the first match wins.
                val kitchenware = kitchenwares.find { kitchenware -> kitchenware.nature == MaintenanceTypeMapper.toRobotName(type) }
                // storeUrl takes the first localized redirect URL. It is null when no kitchenware
                // matches or the match has no URLs.
                MaintenanceItemList(
                        type = type,
                        titleResource = it.key.title,
                        iconResource = it.value.image,
                        isCleaningRequired = wearStates.accessoriesNeedingToBeCleaned.contains(type),
                        isReplacementRequired = wearStates.accessoriesNeedingToBeReplaced.contains(type),
                        storeUrl = kitchenware?.localizedUrls?.firstOrNull()?.redirectionUrl)
            }?.sortedWith(compareByDescending<MaintenanceItemList> { it.isReplacementRequired }
                    .thenByDescending { it.isCleaningRequired }
                    .thenBy { it.type.toSortOrder() })
                    ?: emptyList()
        })
    }

    /**
     * This rank is the last tie-breaker after the replacement and cleaning flags. For example,
     * DUST_BOX needing nothing (false, false, 1) sorts after MOP needing cleaning (false, true,
     * 2). Two types that both need replacement are ordered by this rank alone. The when has no
     * else branch, so any new MaintenanceType value needs a rank here before the code compiles.
     */
    private fun MaintenanceType.toSortOrder() = when (this) {
        MaintenanceType.DUST_BOX -> 1
        MaintenanceType.MOP -> 2
        MaintenanceType.FILTERS -> 3
        MaintenanceType.BRUSH -> 4
        MaintenanceType.SIDE_BRUSH -> 5
        MaintenanceType.SENSORS -> 6
        MaintenanceType.MOP_WASHING_TRAY -> 7
        MaintenanceType.CLEAN_WATER_TANK -> 8
        MaintenanceType.WASTE_WATER_TANK -> 9
        MaintenanceType.WHEELS -> 10
        MaintenanceType.DUST_BAG -> 11
        MaintenanceType.CYCLONIC_SYSTEM -> 12
    }
}
