/*
 * Routes one input through one of four branches chosen by kind. Each branch casts receiver,
 * firstArg and secondArg to the types it expects, so a kind paired with the wrong arguments fails
 * with ClassCastException only when invoke runs. Branch 0 turns a BLE connection into a
 * Completable pairing step, and branch 1 turns a Wifi scan result into either a connection attempt
 * or a reported error. Branch 2 finds one product and maps it through a new instance built with
 * kind 3, which lands in the else branch with the same map entry as receiver, so for each
 * scheduling entry those two branches run in that order.
 */
package com.zensavo.modiotseb.pairing.ble

import app.di3.KoinModuleLambda
import app.lambdas.KeyMatchFunction
import com.zensavo.dralalor.extension.ResultMapper
import com.zensavo.modcore.extension.rx.RxSwitchFunction
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLegacyDataSource
import com.zensavo.modrxcache.api.operator.FunctionDispatcher
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.list.SchedulingListViewModel
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProductAdapterData
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProgramAdapterData
import com.jakewharton.rxrelay2.BehaviorRelay
import iot.appliance.CacheFlatMapFunction
import io.reactivex.Completable
import pairing.support.PairingStepFunction

/**
 * Function whose behaviour is selected by [kind]:
 * * 0: connects through [SebBleCommunicationService] and runs the credentials step,
 * * 1: connects to the first scanned Wifi SSID, or reports that none was found,
 * * 2: loads the product of a scheduling map entry and maps it to adapter data,
 * * otherwise: maps a [SchedulingProduct] and the entry's schedules to adapter data.
 */
class BlePairingFunction(
        @JvmField val kind: Int,
        @JvmField val receiver: Any?,
        @JvmField val firstArg: Any?,
        @JvmField val secondArg: Any?
) : (Any?) -> Any? {

    /**
     * Builds the function connecting to the first Wifi network found with [hotspotSsidPrefix].
     */
    constructor(hotspotSsidPrefix: String, dataSource: PairingIotWifiLegacyDataSource, password: String) :
            this(1, dataSource, hotspotSsidPrefix, password)

    /**
     * Needed for the BehaviorRelay and Iterable<Schedule> casts, whose generic types cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val first = firstArg
        val second = secondArg
        val target = receiver
        return when (kind) {
            0 -> {
                // The cast only checks that the input is a String; its value is not used
                // afterwards.
                input as String
                // firstArg and secondArg go to PairingStepFunction as strings, and the returned
                // Completable finishes when the step reached through flatMapCompletable finishes.
                SebBleCommunicationService.establishConnection((target as SebBleCommunicationService).bleConnection)
                        .flatMapCompletable(RxSwitchFunction(17, PairingStepFunction(first as String, second as String, 5)))
            }
            1 -> {
                val result = input as GetWifiSsidsUseCase.ScannedWifiSsidsResult
                // Only the first scanned SSID is tried, and an empty list takes the error path
                // below.
                val ssid: CommunicationSSID? = result.ssids.firstOrNull()
                val dataSource = target as PairingIotWifiLegacyDataSource
                if (ssid == null) {
                    // The same Throwable is both reported to the error handler and emitted, so
                    // subscribers receive the instance that was logged.
                    val error = Throwable("Fail to found Wifi SSID with prefix " + (first as String))
                    dataSource.errorHandler.onError(
                            GlobalFlowErrorElement.Hotspot.WifiScan.HotspotWifiNotFound,
                            error)
                    Completable.error(error)
                } else {
                    // In this branch secondArg holds the password for the known network.
                    dataSource.connectToKnownNetwork(ssid.ssid, second as String)
                }
            }
            2 -> {
                val entry = input as Map.Entry<*, *>
                val model = target as SchedulingListViewModel
                val key = entry.key as String
                val schedulingService = model.schedulingService
                // Only the product whose id matches the entry key is kept.
                val product = schedulingService.repository.getProducts()
                        .flatMapObservable(CacheFlatMapFunction(KoinModuleLambda(10), 18))
                        .filter(com.calverex.smart.android.common.scanhelper.b(KeyMatchFunction(key, 29), 13))
                        .firstOrError()
                // The map from firstArg, this relay and the entry are handed to the kind 3
                // instance as firstArg, secondArg and receiver.
                val relay = second as BehaviorRelay<Any?>
                // If no product matches the key, firstOrError fails, and onErrorReturn replaces
                // that failure and any earlier one with the value built by ResultMapper.
                product
                        .map(FunctionDispatcher(8, BlePairingFunction(3, entry, first as Map<*, *>, relay)))
                        .onErrorReturn(ResultMapper(7))
            }
            else -> {
                val product = input as SchedulingProduct
                val productId = product.id
                // The entry's value holds the schedules shown for this product.
                val schedules = (target as Map.Entry<*, *>).value as Iterable<Schedule>
                val programs = schedules.map { schedule ->
                    val relay = second as BehaviorRelay<Any?>
                    // Only the first selected setting is used. For example, with settings {f1 to
                    // s2}, the product feature with id f1 is found, then its setting whose
                    // featureSetting is s2, and that setting's resourceId is used.
                    val feature = schedule.selectedSettings.keys.firstOrNull()
                    val setting = schedule.selectedSettings[feature]
                    // If the key or value is missing, or no feature or setting matches, resourceId
                    // falls back to 0.
                    val resourceId = if (feature != null && setting != null) {
                        product.features
                                .firstOrNull { it.id == feature }
                                ?.settings
                                ?.firstOrNull { it.featureSetting == setting }
                                ?.resourceId
                                ?.toInt() ?: 0
                    } else {
                        0
                    }
                    // Day numbers become a set, so duplicates collapse: [1, 1, 3] yields two days.
                    SchedulingListProgramAdapterData(schedule.id,
                            schedule.name,
                            schedule.daysOfWeek.map { dayNumber ->
                                SchedulingDay.fromDayNumber(dayNumber.toInt())
                            }.toSet(),
                            schedule.startTime, schedule.stopTime, resourceId, schedule.enabled, relay)
                }
                // The final count is the size of the whole map in firstArg, not the number of
                // programs built for this product.
                Result.success(SchedulingListProductAdapterData(productId,
                        product.name,
                        programs,
                        (first as Map<*, *>).size))
            }
        }
    }
}
