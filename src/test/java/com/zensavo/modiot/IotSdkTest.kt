package com.zensavo.modiot

import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpServer
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.api.config.IotSalesForceConfig
import com.zensavo.modiot.api.config.IotTooling
import com.zensavo.modiot.api.config.OnTokensRefreshed
import com.zensavo.modiot.api.config.RefreshTokensService
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.ApplianceRegistered
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.entity.SdkConnected
import com.zensavo.modiot.api.error.IotConnectionError
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.error.IotErrorCode
import com.zensavo.modiot.api.error.IotShadowRequestError
import com.zensavo.modiot.api.error.IotShadowUpdateError
import com.zensavo.modiot.api.error.IotTokenExpiredError
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.TopicAndPolicyOnSubscribe
import com.zensavo.modiot.api.rx.exception.AttachPoliciesException
import com.zensavo.modiot.internal.di.ConfigurationModule
import com.zensavo.modiot.internal.di.DaggerIotComponent
import com.zensavo.modiot.internal.di.DebugModule
import com.zensavo.modiot.internal.services.ApplianceShadowHandler
import com.zensavo.modiot.internal.services.ShadowResponseHandler
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.communication.iot.SebIotDataSourceImpl
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import io.reactivex.Completable
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IotSdkTest {

    private val refreshRequests = mutableListOf<OnTokensRefreshed>()

    private fun manager(endpoint: String = "http://127.0.0.1:9/"): IotManager {
        val config = IotConfig(
            ApplicationProvider.getApplicationContext(),
            IotEnvironment(IotSalesForceConfig("client", "accounts.localhost"),
                IotPlatformConfig("eu-west-1:pool", Regions.EU_WEST_1, "mqtt.localhost", endpoint)),
            IotTooling(Gson(), OkHttpClient()),
            RefreshTokensService { refreshRequests.add(it) })
        return IotManager().apply {
            component = DaggerIotComponent.builder().configurationModule(ConfigurationModule(config))
                .debugModule(DebugModule()).build().also { it.inject(this) }
            initialized = true
        }
    }

    private val appliance = object : IotAppliance("42", "robot", "robot-42", arrayOf("robot/42/events")) {}

    private open class RecordingProtocol : IotProtocol {
        val statuses = mutableListOf<IotApplianceStatus>()
        val shadows = mutableListOf<IotGenericShadow>()
        val requestErrors = java.util.concurrent.CopyOnWriteArrayList<IotShadowRequestError>()
        override fun onMessage(topic: String, payload: ByteArray) {}
        override fun onFirmwareUpdate(firmwareUpdate: IotFirmwareUpdate) {}
        override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) { shadows.add(shadow) }
        override fun onShadowRequestError(iotError: IotShadowRequestError) { requestErrors.add(iotError) }
        override fun onApplianceStatus(applianceStatus: IotApplianceStatus) { statuses.add(applianceStatus) }
    }

    private fun shadow(connected: Boolean, desiredNext: String?, reportedNext: String?) = """
        {"state": {"reported": {"lastConnection": 10, "lastDisconnection": 5,
          "status": {"busy": false, "connected": $connected, "updating": false},
          "firmware": {"version": "1.0"}
          ${reportedNext?.let { ""","nextFirmware": {"version": "$it", "priority": "low"}""" } ?: ""}},
         "desired": {${desiredNext?.let { """"nextFirmware": {"version": "$it", "priority": "high"}""" } ?: ""}}},
         "version": 3, "timestamp": 99}
        """.toByteArray()

    @Test
    fun shadowAnswerIsParsedIntoTheApplianceStateAndStatus() {
        val manager = manager()
        val protocol = RecordingProtocol()
        val updates = mutableListOf<IotFirmwareUpdate>()
        val handler = ApplianceShadowHandler(manager.applianceService, appliance, protocol)
        val response = ShadowResponseHandler(manager.shadowService, appliance, { updates.add(it) }, handler)

        response.invoke("\$aws/things/robot-42/shadow/get/accepted", shadow(true, "2.0", null), null)
        response.invoke("\$aws/things/robot-42/shadow/get/accepted", shadow(true, null, null), null)
        response.invoke("\$aws/things/robot-42/shadow/get/accepted", shadow(false, null, null), null)

        // The status is reported on the first shadow and when the connected flag flips only.
        assertEquals(listOf(ApplianceReady, ApplianceRegistered), protocol.statuses)
        assertEquals(3, protocol.shadows.size)
        assertEquals(10L, protocol.shadows[0].state.reported.lastConnection)
        assertEquals(false, manager.applianceService.applianceHolderStore.holderFor(appliance).shadow!!.state.reported.status.connected)
        assertEquals(1, updates.size)
    }

    /**
     * A screen that starts following the robot while its first shadow is being reported (here: on that report) is told
     * the robot is ready: it read no shadow yet and missed the report, so it stayed unregistered.
     */
    @Test
    fun aProtocolRegisteredWhileTheFirstShadowIsReportedIsToldTheRobotIsReady() {
        val manager = manager()
        val late = RecordingProtocol()
        val first = object : RecordingProtocol() {
            override fun onApplianceStatus(applianceStatus: IotApplianceStatus) {
                super.onApplianceStatus(applianceStatus)
                if (applianceStatus == ApplianceReady) manager.applianceService.register(appliance, late)
            }
        }
        manager.applianceService.register(appliance, first)
        val dispatcher = manager.applianceService.applianceHolderStore.holderFor(appliance).dispatcher.value

        ShadowResponseHandler(manager.shadowService, appliance, {}, ApplianceShadowHandler(manager.applianceService, appliance, dispatcher))
            .invoke("\$aws/things/robot-42/shadow/get/accepted", shadow(true, null, null), null)
        manager.shadowService.retries[appliance.assetId]?.cancelled = true

        assertEquals(ApplianceReady, late.statuses.first())
    }

    @Test
    fun desiredNextFirmwareWinsAndSameVersionGivesNoUpdate() {
        val manager = manager()
        val updates = mutableListOf<IotFirmwareUpdate>()
        val handler = ApplianceShadowHandler(manager.applianceService, appliance, RecordingProtocol())
        val response = ShadowResponseHandler(manager.shadowService, appliance, { updates.add(it) }, handler)

        // The desired next firmware equals the current one, so the reported one is not looked at.
        response.invoke("", shadow(true, "1.0", "3.0"), null)
        assertEquals(0, updates.size)
        response.invoke("", shadow(true, null, "3.0"), null)
        assertEquals(1, updates.size)
    }

    /**
     * A shadow request that can't be published (here the MQTT client was never made) is reported to the appliance's
     * protocol and asked again: the failure ended the retry's thread, whose entry stayed, so the shadow was never asked again.
     */
    @Test
    fun aShadowRequestThatCannotBePublishedIsReportedAndAskedAgain() {
        val manager = manager()
        val protocol = RecordingProtocol()

        manager.shadowService.getShadow(AWSIotMqttQos.QOS0, appliance, protocol)
        val deadline = System.currentTimeMillis() + 2000
        while (protocol.requestErrors.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        manager.shadowService.retries[appliance.assetId]?.cancelled = true

        assertTrue(protocol.requestErrors.size >= 2)
        assertEquals(IotErrorCode.SHADOW_REQUEST, protocol.requestErrors[0].code)
    }

    /**
     * A shadow get answered with an error leaves the robot's shadow being asked for: the answer ended the retry and
     * then threw on the missing shadow, so the robot's state was never fetched.
     */
    @Test
    fun aShadowGetErrorKeepsAskingForTheShadow() {
        val manager = manager()
        val protocol = RecordingProtocol()
        manager.shadowService.getShadow(AWSIotMqttQos.QOS0, appliance, protocol)

        ShadowResponseHandler(manager.shadowService, appliance, {}, ApplianceShadowHandler(manager.applianceService, appliance, protocol))
            .invoke("\$aws/things/robot-42/shadow/get/accepted", ByteArray(0), IllegalStateException("subscription failed"))
        val retry = manager.shadowService.retries[appliance.assetId]
        val stillAsking = retry != null && !retry.cancelled
        retry?.cancelled = true

        assertTrue(stillAsking)
    }

    /**
     * The app starts the current robot from the main thread (on resume): connecting it waits for the cloud connection
     * off that thread (it held the caller, and so the screen, until the robot's cloud was reached).
     */
    @Test
    fun startingARobotDoesNotHoldTheCallerWhileTheCloudIsUnreached() {
        val rxManager = IotRxManager(manager())
        val robot = AspiIotAppliance("app-1", "S40", "prod-42", "group-1", "42", "robot", emptyList(), "Robby", 0L, emptyList())
        val caller = thread(isDaemon = true) {
            SebIotApplianceCommunicationManagerImpl(rxManager, IotServiceAvailability(rxManager)).subscribeAppliance(robot).subscribe({}, {})
        }
        caller.join(2000)
        assertFalse(caller.isAlive)
    }

    @Test
    fun expiredTokenAsksForRefreshAndOtherErrorsPassAsTheyAre() {
        val manager = manager()
        val errors = mutableListOf<IotError>()
        manager.platformStatusService.callbacks.add(object : IotService.PlatformStatusCallback {
            override fun onSdkStatus(status: IotSdkStatus) {}
            override fun onError(error: IotError) { errors.add(error) }
        })
        manager.awsWrapper.connected = true

        manager.platformStatusService.onError(IotConnectionError(NotAuthorizedException("Token is expired")))
        manager.platformStatusService.onError(IotConnectionError(IllegalStateException("broker down")))

        assertEquals(listOf(manager.platformStatusService), refreshRequests)
        assertEquals(false, manager.awsWrapper.connected)
        assertTrue(errors[0] is IotTokenExpiredError)
        assertTrue(errors[1] is IotConnectionError)
    }

    @Test
    fun attachPoliciesPostsTheTokenAndFailsWithTheServerStatus() {
        val bodies = mutableListOf<String>()
        val answers = ArrayDeque(listOf(200 to """{"policyName":"p","principalId":"id"}""",
            403 to """{"message":"denied","httpStatusCode":403}"""))
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/entity/v1/update") { exchange ->
                bodies.add(exchange.requestBody.reader().readText())
                val (code, body) = answers.removeFirst()
                exchange.sendResponseHeaders(code, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        try {
            val manager = manager("http://127.0.0.1:${server.address.port}/")
            manager.authenticationStore.token = "id-token"
            val rxManager = IotRxManager(manager)

            Completable.create(TopicAndPolicyOnSubscribe(rxManager, "robot")).test().assertComplete()
            val failure = Completable.create(TopicAndPolicyOnSubscribe(rxManager, "robot")).test()
                .assertError(AttachPoliciesException::class.java).errors().single()

            assertEquals("""{"openIdToken":"id-token","thingType":"robot"}""", bodies[0])
            assertTrue(failure.message!!.contains("(403) denied"))
        } finally {
            server.stop(0)
        }
    }

    /**
     * A SEB robot's desired state (its schedules, its settings) is published at least once, as the first commit's send
     * step did: it went out at most once (QOS0), so a shadow update lost on the way was never sent again.
     */
    @Test
    fun aRobotsShadowUpdateIsPublishedAtLeastOnce() {
        val manager = manager()
        val published = mutableListOf<Pair<String, AWSIotMqttQos>>()
        manager.mqttWrapper.mqttManager = object : AWSIotMqttManager("c", Region.getRegion(Regions.EU_WEST_1), "mqtt.localhost") {
            override fun publishString(str: String, topic: String, qos: AWSIotMqttQos, cb: AWSIotMqttMessageDeliveryCallback, userData: Any?) {
                published += topic to qos
                cb.statusChanged(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success, userData)
            }
        }
        manager.mqttWrapper.isLoggedIn = true
        manager.awsWrapper.connected = true
        manager.platformStatusService.onSdkStatus(SdkConnected)
        manager.applianceService.applianceHolderStore.holderFor(appliance).subscribed = true
        val rxManager = IotRxManager(manager)
        val availability = IotServiceAvailability(rxManager)

        SebIotDataSourceImpl(rxManager, SebIotApplianceCommunicationManagerImpl(rxManager, availability), availability)
            .sendShadow(appliance, """{"schedules": []}""").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertComplete()

        assertEquals(listOf("\$aws/things/robot-42/shadow/update" to AWSIotMqttQos.QOS1), published)
    }

    /** A shadow update the cloud does not take fails the send (it was left waiting for ever). */
    @Test
    fun aRobotsShadowUpdateThatIsNotDeliveredFailsTheSend() {
        val manager = manager()
        manager.mqttWrapper.mqttManager = object : AWSIotMqttManager("c", Region.getRegion(Regions.EU_WEST_1), "mqtt.localhost") {
            override fun publishString(str: String, topic: String, qos: AWSIotMqttQos, cb: AWSIotMqttMessageDeliveryCallback, userData: Any?) {
                cb.statusChanged(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Fail, userData)
            }
        }
        manager.mqttWrapper.isLoggedIn = true
        manager.awsWrapper.connected = true
        manager.platformStatusService.onSdkStatus(SdkConnected)
        manager.applianceService.applianceHolderStore.holderFor(appliance).subscribed = true
        val rxManager = IotRxManager(manager)
        val availability = IotServiceAvailability(rxManager)

        SebIotDataSourceImpl(rxManager, SebIotApplianceCommunicationManagerImpl(rxManager, availability), availability)
            .sendShadow(appliance, """{"schedules": []}""").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
            .assertError(IotShadowUpdateError::class.java)
    }
}
