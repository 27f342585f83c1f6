package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.actiondispatcher.HistoryActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.HistoryDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** A SEB robot's commands and history requests, sent on the app's bus, reach the robot's topics and come back as their results. */
@RunWith(RobolectricTestRunner::class)
class XRobotActionsReceiversTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private inline fun <reified T> platform(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy) else answer(method.name, args)
        } as T

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("xrobot-actions-test", Context.MODE_PRIVATE)
    }

    /** The SEB data source of a ready robot, whose platform answers each publication on a topic with [publish]. */
    private fun sebDataSource(publish: (String, String) -> Completable = { _, _ -> Completable.never() }) = AspiIotRemoteSebDataSourceImpl(
        platform<SebIotDataSource> { name, args ->
            when (name) {
                "publish" -> publish(args!![0] as String, args[1] as String)
                "observeEvents" -> Flowable.just(ApplianceReady)
                else -> Flowable.never<Any>()
            }
        },
        platform<SebStatusTopicDataSource> { _, _ -> Flowable.never<Any>() },
        HistoryDataSourceSebImpl(platform<HistoryTopicDataSource> { _, _ -> null }),
        GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context)))

    /** The boolean results of [key] heard on the bus. */
    private fun answers(key: String): MutableList<Boolean> {
        val heard = mutableListOf<Boolean>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard += intent.getBooleanExtra(key, false) }
        }, IntentFilter(key))
        return heard
    }

    @Test
    fun statisticsOfAReadyRobotAreReadFromItsHistoryTopic() {
        val history = HistoryTopic.HistoryData(totalCleaningArea = 31, totalCleaningDuration = 150, totalNumberOfClean = 4, dataHistory = emptyList())
        val topic = platform<HistoryTopicDataSource> { name, _ -> if (name == "listenToMessage") Flowable.just(history) else Completable.complete() }
        val receiver = XRobotHistoryActionsReceiver(context, IotAppliancesManagerStubImpl(), sebDataSource(), topic).apply { initReceiver() }
        val key = HistoryDictionary.Results.GET_ROBOT_STATISTICS.key
        val statistics = mutableListOf<LocalRobotStatistics>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { statistics += intent.getParcelableExtra<LocalRobotStatistics>(key)!! }
        }, IntentFilter(key))

        HistoryActionsDispatcher(context).getRobotStatistics()
        idleUntil { statistics.isNotEmpty() }

        val answer = statistics.single()
        // 150 minutes are 2 whole hours; 31 m² are cleaned over 100 m of driving
        assertEquals(listOf(4f, 2f, 31f, 100f), listOf(answer.totalNbCleaningRuns.toFloat(), answer.totalTime, answer.totalAreaCleared, answer.totalDistance))
        receiver.unregister()
    }

    @Test
    fun aStopIsPublishedOnTheRobotCommandTopicAndAnsweredAsDone() {
        val published = mutableListOf<Pair<String, String>>()
        val manager = IotAppliancesManagerStubImpl()
        val receiver = XRobotRemoteActionsReceiver(context, sebDataSource { topic, message ->
            published += topic to message
            Completable.complete()
        }, manager).apply { initReceiver() }
        val stops = answers(RemoteDictionary.Results.STOP.key)

        RemoteActionsDispatcher(context).actionStop()
        idleUntil { stops.isNotEmpty() }

        assertEquals(listOf(true), stops)
        val appliance = manager.getCurrentAppliance()!!
        assertEquals(listOf("${appliance.thingType}/${appliance.assetId}/command" to "{ \"method\": \"PAUSE\" }"), published)
        receiver.unregister()
    }

    @Test
    fun aCommandTheRobotPlatformRefusesIsAnsweredAsFailed() {
        val receiver = XRobotRemoteActionsReceiver(context, sebDataSource { _, _ -> Completable.error(IllegalStateException("offline")) },
            IotAppliancesManagerStubImpl()).apply { initReceiver() }
        val charges = answers(RemoteDictionary.Results.CHARGE.key)

        RemoteActionsDispatcher(context).actionCharge()
        idleUntil { charges.isNotEmpty() }

        assertEquals(listOf(false), charges)
        receiver.unregister()
    }
}
