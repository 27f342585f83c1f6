/*
 * Runs one step of the user appliances update, chosen by mode, as a plain function object.
 */
package com.zensavo.dralalor.appliances.service

import com.zensavo.modcore.extension.rx.filterAndMap
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Steps of the user appliances update of [AspiUserAppliancesChangeListener]:
 * 0 resolves the appliance ids, 1 stores them, any other mode resolves a single id.
 */
class RemoteRobotControl(private val listener: AspiUserAppliancesChangeListener, private val mode: Int) : (Any?) -> Any? {
    /**
     * The argument must be a List<String> for modes 0 and 1 and a String otherwise; any other type
     * fails its cast.
     */
    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                // Each id goes to a fresh mode-2 instance on the same listener, and flatMapSingle
                // merges the results, so they may arrive out of input order.
                Observable
                    .fromIterable(argument as List<String>)
                    .flatMapSingle { RemoteRobotControl(listener, 2)(it) as Single<Boolean> }
                    .filterAndMap()
                    .Y()
            }
            1 -> {
                val products = argument as List<String>
                // Clearing first makes the stored list exactly products instead of adding to it.
                listener.fenlaVel.moduleConfigService.clearUserAppliances()
                listener.fenlaVel.moduleConfigService.saveUserAppliances(products)
                Unit
            }
            else -> listener.applianceSelection.getProductDescription(argument as String).map { it != null }
        }
    }
}
