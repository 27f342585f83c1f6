package com.zensavo.modiotseb.scheduling

import com.google.gson.Gson
import com.zensavo.modcore.extension.formatKey
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.iot.scheduling.utils.ScheduleTimeHelper
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiotseb.scheduling.SebScheduleGatewayImpl.ScheduleDesired
import com.zensavo.modiotseb.scheduling.SebScheduleGatewayImpl.SchedulingIotAppliance
import java.util.Locale

class ScheduleDesiredMapper(
        private val scheduleFilter: (List<Schedule>) -> Iterable<Schedule>,
        private val gateway: SebScheduleGatewayImpl,
        private val appliance: SchedulingIotAppliance

) : Function1<IotRxShadow, Any> {

    override fun invoke(shadow: IotRxShadow): Any {

        // Starts from the schedules read back from the shadow, so the filter decides which of them
        // are resent.
        val persistedSchedules = gateway.toSchedules(appliance, shadow)
        val schedulesToSend = scheduleFilter.invoke(persistedSchedules)


        val scheduleDesiredList = schedulesToSend.map { schedule ->
            val startTime = schedule.startTime
            val stopTime = schedule.stopTime

            // a duration only exists when a stop time is set
            val duration = if (stopTime != null) ScheduleTimeHelper.computeDuration(startTime, stopTime) else null

            // Sunday is sent as 7, the other days are shifted down by one
            val days = schedule.daysOfWeek.map {
                // Example: Sunday becomes 7, and day number 3 becomes 2.
                if (it == SchedulingDay.SUN.dayNumber) {
                    7
                } else {
                    it - 1
                }
            }

            // Example: 7:05 gives "07:05"; the default locale applies to the digits.
            val startTimeStr = String.format("%02d:%02d", startTime.hours, startTime.minutes)

            // Example: 1 h 30 min gives 90; stays null when there is no stop time.
            val durationInt: Int? = duration?.let {
                it.hours * 60 + it.minutes
            }?.toInt()


            val features = schedule.selectedSettings.map { (schedulingFeature, setting) ->

                // get Feature text into its IoT representation
                val scheduleFeature = featureToString(schedulingFeature).lowercase(Locale.getDefault()).formatKey()

                // get setting text into its IoT representation
                val keySetting: String = settingToString(setting) ?: throw IllegalStateException("You try to map a Schedule setting [$setting] that does not exist for SEB products!")

                IotScheduleFeature(
                        feature = scheduleFeature,
                        value = keySetting
                )
            }

            IotSchedule(
                    id = schedule.id,
                    name = schedule.name,
                    daysOfWeek = days,
                    startTime = startTimeStr,
                    duration = durationInt,
                    features = features,
                    enabled = schedule.enabled == true
            )
        }

        val scheduleDesired = ScheduleDesired(scheduleDesiredList)

        // Serialized against ScheduleDesired explicitly so the declared type drives the JSON
        // shape.
        val jsonState: String = Gson().k(ScheduleDesired::class.java, scheduleDesired)
        // Returns the Completable unsubscribed; nothing is sent until the caller subscribes.
        return gateway.iotRxInterface.sendSchedules(appliance, jsonState)
    }
}
