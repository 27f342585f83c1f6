/*
 * Serves a fixed, in-memory set of robot appliances built from the stub robot models, with no
 * backend behind it. The product, delete, reset and refresh calls complete at once without
 * changing anything. The selected appliance lives in one relay: selectAppliance writes to it, and
 * getCurrentAppliance picks a default and writes it when nothing is selected yet.
 * observeAvailability and getRobotConfig both go through getCurrentAppliance, so calling either
 * one also fixes the default selection.
 */
package com.zensavo.dralalor.singleton

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged

class IotAppliancesManagerStubImpl : IotAppliancesManager {

    /**
     * Starts with no value, so its value stays null until selectAppliance or getCurrentAppliance
     * pushes an availability.
     */
    private val availabilityRelay: BehaviorRelay<AspiIotApplianceAvailability> =
            BehaviorRelay.create()

    /**
     * Built once per instance: each model except the one named "UNDEFINED" becomes one appliance
     * whose assetId is the enum name. Fields missing from a model's stub config get placeholder
     * strings, and creationTime is the construction time.
     */
    private val appliances: ArrayList<AspiIotAppliance> = StubRobotModel.entries
            .filter { stubRobotModel -> stubRobotModel.name != "UNDEFINED" }
            .map { stubRobotModel: StubRobotModel ->
                AspiIotAppliance(
                        applianceId = stubRobotModel.stubRobotConfigImpl?.applianceId
                                ?: "STUBBED_APPLIANCE_ID",
                        assetId = stubRobotModel.name,
                        productId = "STUBBED_PRODUCT_ID",
                        applianceGroupId = "STUBBED_APPLIANCE_GROUP_ID",
                        applianceName = stubRobotModel.stubRobotConfigImpl?.applianceName
                                ?: "STUBBED_APPLIANCE_NAME",
                        thingType = stubRobotModel.stubRobotConfigImpl?.thingType
                                ?: "STUBBED_THING_TYPE",
                        topics = emptyList(),
                        nickName = stubRobotModel.stubRobotConfigImpl?.applianceName
                                ?: "STUBBED_NICKNAME",
                        creationTime = System.currentTimeMillis(),
                        classifications = mutableListOf(
                                when (stubRobotModel.stubRobotConfigImpl?.robotTechnology) {
                                    // A model without a stub config, or with any other technology,
                                    // is classified as IOT_SEB.
                                    RobotTechnology.BRANEREX -> RobotClassification.IOT_BRANEREX
                                    RobotTechnology.SEB -> RobotClassification.IOT_SEB
                                    RobotTechnology.TUYA -> RobotClassification.IOT_TUYA
                                    else -> RobotClassification.IOT_SEB
                                }, when (stubRobotModel.stubRobotConfigImpl?.robotShape) {
                            // A missing or unlisted shape falls back to S40, so a model with no
                            // config gets the list [IOT_SEB, AC_ROBOT_SHAPE_S40].
                            RobotShape.S40 -> RobotClassification.AC_ROBOT_SHAPE_S40
                            RobotShape.S45 -> RobotClassification.AC_ROBOT_SHAPE_S45
                            RobotShape.S60 -> RobotClassification.AC_ROBOT_SHAPE_S60
                            RobotShape.S70 -> RobotClassification.AC_ROBOT_SHAPE_S70
                            RobotShape.S70_PLUS -> RobotClassification.AC_ROBOT_SHAPE_S70_PLUS
                            RobotShape.S80 -> RobotClassification.AC_ROBOT_SHAPE_S80
                            RobotShape.S85 -> RobotClassification.AC_ROBOT_SHAPE_S85
                            RobotShape.S85_PLUS -> RobotClassification.AC_ROBOT_SHAPE_S85_PLUS
                            RobotShape.S130 -> RobotClassification.AC_ROBOT_SHAPE_S130
                            RobotShape.S140 -> RobotClassification.AC_ROBOT_SHAPE_S140
                            RobotShape.S140_PLUS -> RobotClassification.AC_ROBOT_SHAPE_S140_PLUS
                            RobotShape.S220 -> RobotClassification.AC_ROBOT_SHAPE_S220
                            RobotShape.S220_PLUS -> RobotClassification.AC_ROBOT_SHAPE_S220_PLUS
                            RobotShape.S280 -> RobotClassification.AC_ROBOT_SHAPE_S280
                            RobotShape.S380_PLUS -> RobotClassification.AC_ROBOT_SHAPE_S380_PLUS
                            RobotShape.S580 -> RobotClassification.AC_ROBOT_SHAPE_S580
                            RobotShape.SFC -> RobotClassification.AC_ROBOT_SHAPE_SFC
                            else -> RobotClassification.AC_ROBOT_SHAPE_S40
                        })
                                .apply {
                                    // A null config counts as false here, so each appliance
                                    // carries two classifications, or three when it has a
                                    // permanent map.
                                    if (stubRobotModel.stubRobotConfigImpl?.hasPermanentMap == true) {
                                        add(RobotClassification.AC_PERMANENT_MAP)
                                    }
                                }
                )
            } as ArrayList<AspiIotAppliance>

    /**
     * Nothing is stored; the returned Completable finishes immediately.
     */
    override fun recordProduct(product: Product): Completable {
        return Completable.complete()
    }

    override fun recordProducts(products: List<Product>): Completable {
        return Completable.complete()
    }

    override fun getAppliances(): List<AspiIotAppliance> {
        return appliances
    }

    override fun deleteAppliances(appliancesToDelete: ArrayList<AspiIotAppliance>): Completable {
        return Completable.complete()
    }

    override fun selectAppliance(iotApplianceId: String) {
        // Matches on assetId, the stub model's enum name, not on applianceId.
        val matchingAppliance = appliances.firstOrNull { aspiIotAppliance ->
            aspiIotAppliance.assetId == iotApplianceId
        }
        // An unknown id leaves the relay as it was; no NoAppliance is pushed.
        if (matchingAppliance != null) {
            availabilityRelay.accept(AspiIotApplianceAvailability.Available(matchingAppliance))
        }
    }

    override fun getCurrentAppliance(): AspiIotAppliance? {
        // Once an appliance is Available in the relay, it is returned as is and the preference
        // below is not read again.
        val currentAppliance: AspiIotAppliance? = when (val value = availabilityRelay.value) {
            is AspiIotApplianceAvailability.Available -> value.iotAppliance
            is AspiIotApplianceAvailability.NoAppliance, null -> {
                // Takes the appliance whose name equals the forced stub preference, otherwise the
                // first one. For example, with no match the first model's appliance is used.
                val appliance = appliances.firstOrNull { aspiIotAppliance ->
                    aspiIotAppliance.applianceName == GSApplicationPrefHelper.robotStubForced
                } ?: appliances.firstOrNull()
                // The choice is written back to the relay so later calls and observers see the
                // same appliance; an empty list yields NoAppliance and a null result.
                if (appliance == null) {
                    availabilityRelay.accept(AspiIotApplianceAvailability.NoAppliance)
                } else {
                    availabilityRelay.accept(AspiIotApplianceAvailability.Available(appliance))
                }
                appliance
            }
        }

        return currentAppliance
    }

    override fun observeAvailability(): ObservableDistinctUntilChanged<AspiIotApplianceAvailability, *> {
        return when {
            // Only reachable when every stub model is named "UNDEFINED".
            appliances.isEmpty() -> {
                availabilityRelay
                        .startWith(AspiIotApplianceAvailability.NoAppliance)

            }
            else -> {
                // This call fills the relay before anyone subscribes, so the relay replays the
                // same Available right after the startWith value. distinctUntilChanged then drops
                // the repeat, because both carry the same appliance key.
                val currentAppliance = getCurrentAppliance()
                if (currentAppliance != null) {
                    availabilityRelay
                            .startWith(
                                    AspiIotApplianceAvailability.Available(currentAppliance)
                            )
                } else {
                    availabilityRelay
                            .startWith(AspiIotApplianceAvailability.NoAppliance)
                }
            }
        }.distinctUntilChanged { t -> (t as? AspiIotApplianceAvailability.Available)?.iotAppliance } as ObservableDistinctUntilChanged<AspiIotApplianceAvailability, *>
    }

    override fun getRobotConfig(): RobotConfig? {
        // Reading the config selects the default appliance as a side effect when none is selected.
        val aspiIotAppliance = getCurrentAppliance()
        return aspiIotAppliance?.robotConfig
    }

    /**
     * Leaves both the appliance list and the current selection untouched.
     */
    override fun reset(): Completable {
        return Completable.complete()
    }

    override fun refreshAppliances(): Completable {
        return Completable.complete()
    }
}
