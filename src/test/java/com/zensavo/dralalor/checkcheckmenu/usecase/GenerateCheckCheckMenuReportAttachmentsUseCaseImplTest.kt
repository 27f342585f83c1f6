package com.zensavo.dralalor.checkcheckmenu.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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

    @After
    fun tearDown() {
        bus.unregisterReceiver(wifi)
        robot.shutdown()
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
        wifi = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                bus.sendBroadcast(Intent(Results.GET_WIFI_STATUS.key).putExtra(Results.GET_WIFI_STATUS.key, LocalWifiStatus("home", -40, "00:11", "127.0.0.1")))
            }
        }
        bus.registerReceiver(wifi, IntentFilter(Actions.GET_WIFI_STATUS.key))
        val useCase = GenerateCheckCheckMenuReportAttachmentsUseCaseImpl(
            CheckCheckMenuReportManager(context, DralalorDebugTree()),
            RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)),
        )

        val results = mutableListOf<GenerateCheckCheckMenuReportAttachmentsResult>()
        var done = false
        useCase(2, CheckCheckMenuReportManager.RobotTestData("robot_test.json", "{}")).subscribe({ results += it }, { throw it }, { done = true })
        val end = System.currentTimeMillis() + 60_000
        while (!done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val files = (results.last() as GenerateCheckCheckMenuReportAttachmentsResult.Completed).uris.map { it.lastPathSegment }
        assertEquals(10, files.size)
        assertEquals(true, "robot_test.json" in files && "event_log_2.txt" in files && "statistics_2.txt" !in files)
        assertEquals("log of /get/wifi_status", File(context.cacheDir, "smartforceCheckCheckMenu/wifi_status_2.txt").readText())
    }
}
