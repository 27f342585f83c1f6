package com.zensavo.dralalor.checkcheckmenu.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.utils.log.DralalorDebugTree
import java.io.File
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GenerateCheckCheckMenuReportAttachmentsUseCaseImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private val robot = MockWebServer()
    private lateinit var wifi: BroadcastReceiver

    /** FileProvider keeps each authority's folders in a static cache, the first test's: each test has its own cache folder. */
    @Before
    fun setUp() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun tearDown() {
        bus.unregisterReceiver(wifi)
        robot.shutdown()
    }

    /** Answers the Wi-Fi status query with [ip], or not at all (as the Tuya and SEB receivers do) when null. */
    private fun robotAt(ip: String?) {
        wifi = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (ip != null) bus.sendBroadcast(Intent(Results.GET_WIFI_STATUS.key).putExtra(Results.GET_WIFI_STATUS.key, LocalWifiStatus("home", -40, "00:11", ip)))
            }
        }
        bus.registerReceiver(wifi, IntentFilter(Actions.GET_WIFI_STATUS.key))
    }

    private fun useCase() = GenerateCheckCheckMenuReportAttachmentsUseCaseImpl(
        CheckCheckMenuReportManager(context, DralalorDebugTree()),
        RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)),
    )

    /** The attached files' names once the report is done. */
    private fun GenerateCheckCheckMenuReportAttachmentsUseCaseImpl.report(index: Int, testData: String): List<String?> {
        val results = mutableListOf<GenerateCheckCheckMenuReportAttachmentsResult>()
        var done = false
        var error: Throwable? = null
        invoke(index, CheckCheckMenuReportManager.RobotTestData(testData, "{}")).subscribe({ results += it }, { error = it; done = true }, { done = true })
        val end = System.currentTimeMillis() + 60_000
        while (!done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        error?.let { throw AssertionError("the report failed", it) }
        return (results.lastOrNull() as? GenerateCheckCheckMenuReportAttachmentsResult.Completed)?.uris.orEmpty().map { it.lastPathSegment }
    }

    /** The report files are the local test data and each log the robot serves at its Wi-Fi address; a log it can't give is left out. */
    @Test
    fun theRobotsLogsAndTheTestDataAreAttached() {
        robot.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/get/statistics")) MockResponse().setResponseCode(500)
                else MockResponse().setBody("log of ${request.path}")
        }
        robot.start(10009)
        robotAt("127.0.0.1")

        val files = useCase().report(2, "robot_test.json")
        assertEquals(10, files.size)
        assertEquals(true, "robot_test.json" in files && "event_log_2.txt" in files && "statistics_2.txt" !in files)
        assertEquals("log of /get/wifi_status", File(context.cacheDir, "smartforceCheckCheckMenu/wifi_status_2.txt").readText())
    }

    /** A robot that gives no address (no answer in 5 s) has no logs to give: the report is the test data alone. */
    @Test
    fun withoutTheRobotsAddressTheTestDataAloneIsAttached() {
        robotAt(null)

        assertEquals(listOf("robot_test.json"), useCase().report(2, "robot_test.json"))
    }

    /** A page keeps its use case: a second report attaches its own files, not those of the one before. */
    @Test
    fun aSecondReportAttachesItsOwnFilesOnly() {
        robot.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("log of ${request.path}")
        }
        robot.start(10009)
        robotAt("127.0.0.1")
        val useCase = useCase()

        assertEquals(11, useCase.report(2, "robot_test_2.json").size)
        val second = useCase.report(3, "robot_test_3.json")
        assertEquals(second.toString(), 11, second.size)
        assertEquals(second.toString(), true, second.all { it!!.endsWith("_3.txt") || it == "robot_test_3.json" })
    }
}
