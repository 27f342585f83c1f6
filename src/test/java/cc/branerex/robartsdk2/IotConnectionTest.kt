package cc.branerex.robartsdk2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.commands.GetRobotStatusRobotCommand
import cc.branerex.robartsdk2.commands.base.BatchCommand
import cc.branerex.robartsdk2.configuration.IotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase
import cc.branerex.robartsdk2.datatypes.RobotStatus
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.factory.RxRequestCallbackWithResult
import cc.branerex.robartsdk2.internal.RobotConnectionHandlerImpl
import cc.branerex.robartsdk2.internal.iot.IoTConnection
import devliving.online.securedpreferencestore.SecuredPreferenceStore
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.TimeUnit

/**
 * A command sent to a robot through the IoT host: its answer (no collection type) reaches the
 * command's callback. The host is a MockWebServer reached by rewriting the https URL;
 * the secured store, whose keys live in the device's Android keystore, is played by a shadow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IotConnectionTest.ShadowSecuredStore::class], instrumentedPackages = ["devliving.online.securedpreferencestore"])
class IotConnectionTest {

    @Implements(SecuredPreferenceStore::class)
    class ShadowSecuredStore {
        @Implementation
        fun __constructor__(context: Context, storeName: String?, keyPrefix: String?, seed: ByteArray?) {}

        @Implementation
        fun getString(key: String, defValue: String?): String? = "password-of-$key"
    }

    private val host = MockWebServer().apply { start() }

    @After
    fun stop() = host.shutdown()

    @Test
    fun anIotRobotsAnswerReachesTheCommand() {
        BranerexSDKApplication.context = ApplicationProvider.getApplicationContext()
        val configuration = RobotIotConfiguration("user@robot", true, "", "", IotHostConfiguration("iot.example"), "robot-1", Strategy.HTTP, null)
        val connection = IoTConnection(configuration)
        connection.httpClient = connection.httpClient!!.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(host.url(chain.request().url.encodedPath + "?" + chain.request().url.encodedQuery)).build())
        }.build()
        BranerexSDKFactory.getInstance().connector.apply {
            this.configuration = configuration
            connectionHandler = RobotConnectionHandlerImpl().apply {
                this.configuration = configuration
                this.connection = connection
            }
        }
        host.enqueue(MockResponse().setBody("""{"mode":"go_home","voltage":12800,"battery_level":80,"charging":"charging",
            "cleaning_parameter_set":3,"active_cleaning_parameter_set":"silent","time":{"year":2024,"month":5,"day":2,"hour":9,"min":30}}"""))

        val status = Single.create<RobotStatus> {
            BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(GetRobotStatusRobotCommand(RxRequestCallbackWithResult(it)))
        }.timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals("/get/status?robot_id=robot-1", host.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(RobotStatus.Mode.DOCKING, status.mode)
    }

    @Test
    fun aBatchOfCommandsGoesToTheBatchPath() {
        BranerexSDKApplication.context = ApplicationProvider.getApplicationContext()
        val configuration = RobotIotConfiguration("user@robot", true, "", "", IotHostConfiguration("iot.example"), "robot-1", Strategy.HTTP, null)
        val connection = IoTConnection(configuration)
        connection.httpClient = connection.httpClient!!.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(host.url(chain.request().url.encodedPath + "?" + chain.request().url.encodedQuery)).build())
        }.build()
        val handler = RobotConnectionHandlerImpl().apply {
            this.configuration = configuration
            this.connection = connection
        }
        BranerexSDKFactory.getInstance().connector.apply {
            this.configuration = configuration
            connectionHandler = handler
        }
        host.enqueue(MockResponse().setBody("[]"))
        val callback = RequestCallbackBase { }

        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(BatchCommand(callback, handler).apply {
            commands = listOf(GetRobotStatusRobotCommand(callback))
        })

        assertEquals("/get/batch", host.takeRequest(5, TimeUnit.SECONDS)!!.path!!.substringBefore("?"))
    }
}
