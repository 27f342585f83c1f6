package com.zensavo.dralalor.communication.receivers.results

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalWifiScanResult
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.actiondispatcher.PairingActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubPairingActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.dictionary.PairingDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.interfaces.results.CleaningTaskResultInterface
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.interfaces.results.PairingActionsResultInterface
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RobotResultReceiversTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val calls = mutableListOf<String>()
    private val robot = StubPairingActionsReceiver(context)
    private val receivers = mutableListOf<AbsResultsReceiver>()

    /** Records each listener call as "name arg". */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + " " + (args?.joinToString() ?: "")
            null
        } as T

    private fun <R : AbsResultsReceiver> registered(receiver: R): R = receiver.also { it.register(); receivers += it }

    @After
    fun tearDown() {
        robot.unregister()
        receivers.forEach { it.unregister() }
    }

    @Test
    fun stubRobotAnswersTheWifiListRequest() {
        robot.subscribe()
        var candidates: List<*>? = null
        registered(PairingActionsResultReceiver(context, object : PairingActionsResultInterface {
            override fun onPairingMessage(message: String?) {}
            override fun onPairingError(message: String?) {}
            override fun onPairingCandidatesFound(deviceCandidates: java.util.ArrayList<*>?) { candidates = deviceCandidates }
        }))

        PairingActionsDispatcher(context).dispatchAction(Intent(PairingDictionary.Actions.GET_ROBOT_WIFI_LIST.key))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Home_Wifi"), candidates?.map { (it as LocalWifiScanResult).ssid })
    }

    @Test
    fun robotInfoResultsReachTheirCallbacks() {
        registered(RobotInfoResultReceiver(context, recorder<RobotInfoResultInterface>()))
        val infos = LocalRobotInfos("Stub_Robot", "AABBCC", "003:001", "release:2.2")

        robot.sendResult(infos, RobotInfosDictionary.Results.GET_ROBOT_ID.key)
        robot.sendResult(true, RobotInfosDictionary.Results.IS_CHILD_LOCK_ENABLED.key)
        robot.sendResult(null, RobotInfosDictionary.Results.IS_CHILD_LOCK_ENABLED.key)
        robot.sendResult(true, RobotInfosDictionary.Results.EVENT_ROBOT_LOST_CONNECTION.key)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("onRobotInfosReceived $infos", "onOptionalFlagReceived true", "onOptionalFlagReceived null", "onInfoRequestDone "),
            calls
        )
    }

    @Test
    fun cleaningTaskWithoutDetailIsPassedOnAsNull() {
        val details = mutableListOf<LocalCleaningHistoryDetail?>()
        registered(CleaningTaskResultReceiver(context, object : CleaningTaskResultInterface {
            override fun onCleaningHistoryDetail(infos: LocalCleaningHistoryDetail?) { details += infos }
        }))

        AbsActionsDipatcher.sendIntent(context, Intent(CleaningTaskDictionary.Results.GET_CLEANING_TASK.key))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(null), details)
    }

    @Test
    fun pushPreferenceResultsNeedAKnownType() {
        registered(IotActionsResultReceiver(context, recorder<IotActionsResultInterface>()))
        val key = IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE.key
        fun preference(type: Int) = Intent(key)
            .putExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key, type)
            .putExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_VALUE.key, true)

        robot.publishResults(preference(1), key, true)
        robot.publishResults(preference(0), key, false)
        robot.publishResults(preference(2), key, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("onPushNotificationPreferenceSet SCHEDULE_SUGGESTION, true", "onPushNotificationPreferenceSet CLEANING_SUGGESTION, null"),
            calls
        )
    }

    @Test
    fun unregisteredReceiverHearsNothing() {
        registered(RobotInfoResultReceiver(context, recorder<RobotInfoResultInterface>())).unregister()

        robot.sendResult(true, RobotInfosDictionary.Results.SET_CHILD_LOCK_ENABLED.key)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), calls)
    }
}
