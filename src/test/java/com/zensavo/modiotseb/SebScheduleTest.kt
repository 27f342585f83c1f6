package com.zensavo.modiotseb

import com.google.gson.JsonParser
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.scheduling.SchedulingProductsRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import com.zensavo.modiotseb.scheduling.SebScheduleGatewayImpl
import com.zensavo.modiotseb.scheduling.SebSchedulingIotRxService
import com.zensavo.modiotseb.scheduling.SebSchedulingIotRxInterface
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class SebScheduleTest {

    private val product = SchedulingIntegrationProduct("42", "robot", "robot-42", "Robby", "app-1")

    private val products = object : SchedulingIntegrationProductsDataSource {
        override fun fetchProducts(accessToken: String) = Single.just(listOf(product))
        override fun getProducts() = Single.just(listOf(product))
    }

    private val shadowJson = """{"state": {"desired": {"schedules": [{"id": "a", "name": "Morning", "days": [1, 7],
        "start": "07:45", "duration": 90, "enabled": true,
        "features": [{"feature": "power", "value": "SILENT"}, {"feature": "motorSpeed", "value": "S3"}]}]}}}"""

    private val sent = mutableListOf<String>()

    private val iot = object : SebSchedulingIotRxInterface {
        override fun watchShadow(appliance: SebScheduleGatewayImpl.SchedulingIotAppliance) =
            Flowable.just(IotRxShadow(IotGenericShadow(), JsonParser.parseString(shadowJson)))
        override fun sendSchedules(appliance: IotAppliance, schedules: String) = Completable.fromAction { sent.add(schedules) }
    }

    @Test
    fun schedulesAreReadFromTheShadowAndSavedBackInTheDeviceForm() {
        val gateway = SebScheduleGatewayImpl(products, iot)

        val read = gateway.observeSchedules().test().awaitCount(1).values().single().single()
        assertEquals(listOf(SchedulingDay.MON, SchedulingDay.SUN), read.daysOfWeek)
        assertEquals(ScheduleTime(9, 15), read.stopTime)
        assertEquals(mapOf(SchedulingFeature.POWER to SchedulingFeatureSetting.POWER_SILENT,
            SchedulingFeature.MOTOR_SPEED to SchedulingFeatureSetting.MOTOR_SPEED_3), read.selectedSettings)

        val night = Schedule("b", "Night", true, ScheduleTime(22, 0), ScheduleTime(1, 30), listOf(SchedulingDay.WED),
            Reminder(), mapOf(SchedulingFeature.METHOD to SchedulingFeatureSetting.METHOD_SMART), "42")
        gateway.saveSchedule(night).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertComplete()

        val schedules = JsonParser.parseString(sent.single()).asJsonObject["schedules"].asJsonArray
        assertEquals(2, schedules.size())
        assertEquals(JsonParser.parseString("""{"id": "b", "name": "Night", "days": [3], "start": "22:00", "duration": 210,
            "features": [{"feature": "method", "value": "SMART_CLEANING"}], "enabled": true}"""), schedules[1])
        assertEquals(JsonParser.parseString("[1, 7]"), schedules[0].asJsonObject["days"])
    }

    private inline fun <reified T> platform(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy) else answer(method.name, args)
        } as T

    /**
     * The schedules screen's products (the registered source) are the user's robots by their IoT identity, so a SEB
     * robot's schedules are read from and saved to its own thing's shadow (they named the catalogue appliance id and no thing).
     */
    @Test
    fun aUsersRobotSchedulesAreReadFromAndSavedToItsOwnShadow() {
        val robot = AspiIotAppliance("app-1", "S40", "prod-1", "group-1", "42", "robot", emptyList(), "Robby", 0L, emptyList())
        val catalogueAppliance = Appliance().apply { id = "app-1" }
        val products = SchedulingProductsRepository(
            platform<AspiUserDataSource> { _, _ -> Single.just(true) },
            platform<ApplianceSelectionApi> { _, _ -> Single.just(listOf(catalogueAppliance)) },
            platform<IotAppliancesManager> { _, _ -> listOf(robot) })
        val savedTo = mutableListOf<String>()
        val sebIot = platform<SebIotDataSource> { name, args ->
            val thing = (args!![0] as IotAppliance).thingName
            when (name) {
                "observeStatus" -> if (thing == "robot-42") Flowable.just(IotRxShadow(IotGenericShadow(), JsonParser.parseString(shadowJson))) else Flowable.never<Any>()
                else -> Completable.fromAction { savedTo += thing }
            }
        }
        val gateway = SebScheduleGatewayImpl(products, SebSchedulingIotRxService(sebIot))

        assertEquals(listOf("Morning" to "42"), gateway.observeSchedules().test().awaitCount(1).values().single().map { it.name to it.selectedProductId })
        gateway.deleteSchedule("a", "42").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertComplete()
        assertEquals(listOf("robot-42"), savedTo)
    }
}
