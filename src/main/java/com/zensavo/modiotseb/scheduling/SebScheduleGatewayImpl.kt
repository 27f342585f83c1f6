/*
 * Reads, saves and deletes appliance schedules through each product's device shadow.
 * observeSchedules watches every product's shadow and merges their schedule lists. saveSchedule
 * and deleteSchedule both go through updateSchedules, which takes one shadow reading, edits a copy
 * of its schedules and sends the whole list back as the desired state. toSchedules builds Schedule
 * objects from the shadow, and asSebIotSchedules builds the outgoing form.
 */
package com.zensavo.modiotseb.scheduling

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.zensavo.modcore.extension.regex
import com.zensavo.modcore.extension.rx.mapFlatToList
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotRxShadow

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

class SebScheduleGatewayImpl(
    val iotApplianceDataSource: SchedulingIntegrationProductsDataSource,
    val sebIotRxInterface: SebSchedulingIotRxInterface
) : ScheduleGatewayInterface {

    /**
     * Combines the latest list from each product into one flat list. Nothing is emitted until
     * every product's shadow has produced a value, and a timeout on any one product fails the
     * whole stream. An empty product list completes without emitting.
     */
    override fun observeSchedules(): Observable<List<Schedule>> =
        iotApplianceDataSource.getProducts()
            .mapFlatToList { product -> observeSchedulesInProduct(toSchedulingAppliance(product)) }
            .flatMapObservable { schedulesList ->
                Observable.combineLatest(schedulesList) { results -> results.flatMap { it as List<Schedule> } }
            }

    /**
     * Drops any schedule with the same id and appends the new one at the end, so both creating and
     * editing a schedule go through here.
     */
    override fun saveSchedule(schedule: Schedule): Completable = updateSchedules(
        productId = schedule.selectedProductId,
        updater = { schedulesList -> schedulesList.removeAll { it.id == schedule.id }; schedulesList.add(schedule); schedulesList })

    /**
     * An unknown id leaves the list unchanged, but it is still sent to the shadow.
     */
    override fun deleteSchedule(scheduleId: String, productId: String): Completable = updateSchedules(
        productId = productId,
        updater = { schedulesList -> schedulesList.removeAll { it.id == scheduleId }; schedulesList })

    private fun observeSchedulesInProduct(applianceToObserve: SchedulingIotAppliance): Observable<ArrayList<Schedule>> {
        return watchShadowWithTimeout(applianceToObserve)
            .map { iotRxShadow -> toSchedules(applianceToObserve, iotRxShadow) }
    }

    /**
     * If no shadow arrives within 10 seconds, the stream fails with a TimeoutException.
     */
    fun watchShadowWithTimeout(applianceToObserve: SchedulingIotAppliance): Observable<IotRxShadow> {
        // Only the first shadow emission has to arrive within the timeout
        return sebIotRxInterface.watchShadow(applianceToObserve)
            .timeout(Flowable.timer(10, TimeUnit.SECONDS)) { Flowable.never<Long>() }
            .toObservable()
    }

    /**
     * Takes the product whose iotId equals productId, or fails with NoSuchElementException if
     * there is none. It then uses only the first shadow reading, applies updater to a mutable
     * copy, and sends the result.
     */
    fun updateSchedules(productId: String, updater: (MutableList<Schedule>) -> MutableList<Schedule>):
        Completable = iotApplianceDataSource.getProducts()
        .flatMap { products -> Single.just(products.first { product -> product.iotId == productId }) }
        .flatMapCompletable { product ->
            observeSchedulesInProduct(toSchedulingAppliance(product))
                .firstOrError().map { schedules -> updater(ArrayList(schedules)) }.flatMapCompletable { updatedSchedules ->
                    sendSchedules(product, updatedSchedules)
                }
        }

    /**
     * Sends {"schedules":[...]} with HTML escaping disabled, so characters such as < or & in names
     * are written as they are. An IllegalStateException from asSebIotSchedules fails the returned
     * Completable.
     */
    private fun sendSchedules(product: SchedulingIntegrationProduct, schedules: MutableList<Schedule>): Completable {
        val scheduleDesiredToUpdate = SebScheduleGatewayImpl.ScheduleDesired(schedules.asSebIotSchedules())
        return sebIotRxInterface.sendSchedules(toSchedulingAppliance(product), GsonBuilder()
            .disableHtmlEscaping()
            .create()
            .toJson(scheduleDesiredToUpdate)
        )
    }

    class SchedulingIotAppliance(
        assetId: String,
        thingType: String,
        thingName: String,
        topics: Array<String>
    ) : IotAppliance(assetId, thingType, thingName, topics)

    companion object {

        /**
         * A missing thing type or name becomes an empty string, and no topics are set. assetId
         * carries the product's iotId, which toSchedules copies into selectedProductId.
         */
        fun toSchedulingAppliance(product: SchedulingIntegrationProduct) = SchedulingIotAppliance(
            assetId = product.iotId,
            thingType = product.iotThingType.orEmpty(),
            thingName = product.iotThingName.orEmpty(),
            topics = arrayOf()
        )

        /**
         * Uses the desired schedules and falls back to the reported ones only when desired has
         * none. A schedule whose start is not two numbers joined by a colon, or whose feature
         * value matches no setting, is skipped.
         */
        fun toSchedules(appliance: IotAppliance, iotRxShadow: IotRxShadow): ArrayList<Schedule> =
            (iotRxShadow.readSchedules("desired").ifEmpty {
                iotRxShadow.readSchedules("reported")
            })
                .mapNotNullTo(ArrayList()) { iotSchedule ->
                    val startParts = iotSchedule.start.split(":")
                    // For example, "7:05" gives hour 7 and minute 5. Any parts after the second
                    // are ignored.
                    if (startParts.size < 2) return@mapNotNullTo null
                    val startHour = startParts[0].toIntOrNull() ?: return@mapNotNullTo null
                    val startMinutes = startParts[1].toIntOrNull() ?: return@mapNotNullTo null
                    Schedule(
                        id = iotSchedule.id,
                        name = iotSchedule.name,
                        enabled = iotSchedule.enabled,
                        startTime = ScheduleTime(startHour, startMinutes),
                        stopTime = iotSchedule.duration?.let {
                            // Minutes carry into the hour, which wraps modulo 24 (23:45 plus 30 gives 0:15).
                            ScheduleTime((startHour + (startMinutes + it) / 60) % 24, (startMinutes + it) % 60)
                        },
                        selectedProductId = appliance.assetId,
                        // Device day 7 becomes 1, every other day is shifted by one
                        daysOfWeek = iotSchedule.days.map { SchedulingDay.fromDayNumber(if (it == 7) 1 else it + 1) },
                        reminder = Reminder(),
                        selectedSettings = iotSchedule.features
                            .groupBy { it.feature }
                            .mapKeys { feature ->
                                val featureId = regex.replace(feature.key.capitalize()) { match -> "_" + match.value }
                                    .lowercase()
                                    .uppercase(Locale.getDefault())
                                // The key is capitalized, an underscore is put before each regex
                                // match, and the result is uppercased before comparing it with the
                                // featureToString names. A key that matches none of them throws
                                // NoSuchElementException and ends the whole conversion.
                                SchedulingFeature.values().first { featureToString(it) == featureId }
                            }
                            .mapValues { entry ->
                                SchedulingFeatureSetting.values().firstOrNull { it.name.startsWith(entry.key.name) && settingToString(it) == entry.value.first().value } ?: run {
                                    // Reached when no setting both starts with the feature's enum
                                    // name and has the stored text. This check is what tells
                                    // POWER_SILENT from METHOD_SILENCE_FAN. Only the first entry
                                    // of each feature is checked, and returning null drops just
                                    // this schedule.
                                    Timber.w("Fail to map SEB IotSchedule to shared model Schedule: $iotSchedule")
                                    return@mapNotNullTo null
                                }
                            }
                    )
                }
        }

    /**
     * Body of the desired-state update, serialized as {"schedules": [...]}.
     */
    data class ScheduleDesired(@SerializedName("schedules") val schedules: List<IotSchedule>)
}
