package com.zensavo.dralalor.singleton

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.appliance.CacheIotApplianceLocalDataSource
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability.Available
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability.NoAppliance
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged

import timber.log.Timber

/*
 *  This is the default implementation of [IotAppliancesManager] .
 * It interacts with a [CacheIotApplianceLocalDataSource] to interact with local DB via Realm
 * Appliances are read from the local db whenever the in-memory cache is empty.
 */
class IotAppliancesManagerImpl(
        private val applianceSelectionApi: ApplianceSelectionApi,
        private val appConfigurationApi: AppConfigurationApi
) : IotAppliancesManager {

    private val localDataSource = CacheIotApplianceLocalDataSource()
    val availabilityRelay = BehaviorRelay.create<AspiIotApplianceAvailability>()
    /**
     * An empty list means "not loaded yet", so an empty database is read again on every call.
     */
    var cachedAppliances: List<AspiIotAppliance> = emptyList()

    /**
     * @return alls appliances saved in the local database
     */
    override fun getAppliances(): List<AspiIotAppliance> {
        if (cachedAppliances.isEmpty()) {

            // A row that fails to map is logged and dropped, so one bad row does not fail the
            // whole read.
            cachedAppliances = localDataSource.getAppliances().map { cacheIotAppliance ->
                try {
                    AspiIotApplianceValidity.AspiIotApplianceValid(cacheIotAppliance.toAspiIotAppliance())
                } catch (e: Exception) {
                    Timber.e("Fail to map CacheIotAppliance to AspiIotAppliance: $e")
                    AspiIotApplianceValidity.AspiIotApplianceInvalid
                }
            }
                    .filterIsInstance<AspiIotApplianceValidity.AspiIotApplianceValid>()
                    .map { it.iotAppliance }
                    .toList()

        }
        return cachedAppliances
    }
    /**
     * Records the given product as an appliance when it belongs to the robot domain
     * and has a nickname or a name.
     * @param product the product to record
     * @return a completable
     */
    override fun recordProduct(product: Product): Completable {
        // Products outside the robot domain, or without a non-empty name, complete without
        // saving, so recordProducts carries on with the other products.
        if (product.domains?.contains(appConfigurationApi.domain.id) != true || product.hasName().not()) {
            return Completable.complete()
        }
        // Without its catalogue appliance or its IoT asset id the Invalid value is filtered out
        // below, so the Completable completes and nothing is saved.
        val assetId = product.iot?.functionalId
        return (product.appliance
                ?.takeIf { assetId != null }
                ?.let {
                    applianceSelectionApi.getAppliance(it)
                            .map<AspiIotApplianceValidity> { appliance ->
                                AspiIotApplianceValidity.AspiIotApplianceValid(
                                        AspiIotAppliance.fromKitchenWareDetails(
                                                appliance,
                                                product.identifier?.functionalId.orEmpty(),
                                                assetId!!,
                                                product.name,
                                                System.currentTimeMillis()
                                        )

                                )
                            }
                } ?: Single.just<AspiIotApplianceValidity>(AspiIotApplianceValidity.AspiIotApplianceInvalid))
                .filter { appliance -> appliance is AspiIotApplianceValidity.AspiIotApplianceValid }
                .flatMapCompletable { validity ->
                    val appliance = (validity as AspiIotApplianceValidity.AspiIotApplianceValid).iotAppliance
                    localDataSource.saveAppliance(appliance)
                            .doOnComplete {
                                // The cache changes only after the save completes. Dropping any
                                // entry with the same assetId keeps one entry per asset, sorted
                                // oldest first.
                                cachedAppliances = (getAppliances().filterNot { it.assetId == appliance.assetId } + appliance)
                                        .sortedBy { it.creationTime }
                            }
                }

    }

    override fun selectAppliance(iotApplianceId: String) {
        // An unknown id leaves the current selection unchanged.
        getAppliances().firstOrNull { appliance ->
            appliance.assetId == iotApplianceId
        }?.let { availabilityRelay.accept(Available(it)) }
    }

    override fun getCurrentAppliance(): AspiIotAppliance? {
        // The value is null until something has been published to the relay.
        return when (val currentApplianceAvailability = availabilityRelay.value) {
            is Available -> {
                currentApplianceAvailability.iotAppliance
            }
            is NoAppliance, null -> {
                // Prefers the robot id stored in preferences, otherwise the first appliance. The
                // result is published, so later calls return it straight from the relay.
                val appliance = getAppliances().firstOrNull {
                    it.assetId == GSApplicationPrefHelper.getRobotId()
                }
                        ?: getAppliances().firstOrNull()
                if (appliance == null) {
                    availabilityRelay.accept(NoAppliance)
                } else {
                    availabilityRelay.accept(Available(appliance))
                }
                appliance
            }
        }
    }

    override fun observeAvailability(): ObservableDistinctUntilChanged<AspiIotApplianceAvailability, *> {
        // startWith gives a first state even before the relay holds a value. distinctUntilChanged
        // drops the same state when the relay replays what getCurrentAppliance just published.
        val initialState =getCurrentAppliance()?.let { Available(it) } ?: NoAppliance
        return availabilityRelay.startWith(initialState)
                .distinctUntilChanged() as ObservableDistinctUntilChanged<AspiIotApplianceAvailability, *>
    }


    /**
     * Records every product of the list, or resets everything when the list is empty.
     * @param products [List<Product>] to record
     * @return a completable
     */
    override fun recordProducts(products: List<Product>)
            : Completable {
        // An empty product list clears the database and the selection.
        if (products.isEmpty()) {
            return reset()
        }
        return Observable.fromIterable(products)
                .flatMapCompletable { recordProduct(it) }
                .doOnComplete {
                    // Once every product is recorded, keep the current selection if it is still
                    // stored; otherwise select the most recently created appliance.
                    val currentOne = getCurrentAppliance()
                    val appliancesSortedByCreationTime = getAppliances().sortedBy {
                        it.creationTime
                    }.reversed()
                    if (currentOne == null) {
                        appliancesSortedByCreationTime.firstOrNull()?.let {
                            availabilityRelay.accept(Available(it))
                        }
                    } else {
                        appliancesSortedByCreationTime.firstOrNull { appliance ->
                            appliance.assetId == currentOne.assetId
                        } ?: appliancesSortedByCreationTime.first().let { appliance ->
                            availabilityRelay.accept(Available(appliance))
                        }
                    }
                }
    }

    override fun getRobotConfig(): RobotConfig? {
        return getCurrentAppliance()?.robotConfig
    }

    /**
     * This method is called to remove the passed appliances from the local realm database.
     * The current selection shall also be updated accordingly
     * @return a completable
     */
    override fun deleteAppliances(appliancesToDelete: ArrayList<AspiIotAppliance>): Completable {
        return localDataSource.deleteAppliances(appliancesToDelete)
                .doOnComplete {
                    cachedAppliances = emptyList()
                    if (getAppliances().isEmpty()) {
                        availabilityRelay.accept(NoAppliance)
                    } else if (getAppliances().none { it.assetId == getCurrentAppliance()?.assetId }) {
                        val newApplicane: AspiIotAppliance? = getAppliances().firstOrNull()
                        if (newApplicane == null) {
                            availabilityRelay.accept(NoAppliance)
                        } else {
                            availabilityRelay.accept(Available(newApplicane))
                        }
                    }
                }

    }

    /**
     * this method is called to clean the local realm DB and forget all stored appliances
     * @return a Completable
     */
    override fun reset(): Completable {
        return localDataSource.reset()
                .doOnComplete {
                    availabilityRelay.accept(NoAppliance)
                    cachedAppliances=emptyList()
                }
    }

    /**
     * Refreshes the user's appliances in the appliance selection, then drops the in-memory cache
     * so the next read takes the stored appliances again.
     */
    override fun refreshAppliances(): Completable {
        return applianceSelectionApi.refreshUserAppliances()
                .doOnComplete { cachedAppliances = emptyList() }
    }

    /**
     * Wraps mapping results so failures can be filtered out instead of ending the stream with an
     * error.
     */
    sealed class AspiIotApplianceValidity {
        data class AspiIotApplianceValid(val iotAppliance: AspiIotAppliance) : AspiIotApplianceValidity()
        data object AspiIotApplianceInvalid : AspiIotApplianceValidity()
    }

}
