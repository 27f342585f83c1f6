package com.zensavo.dralalor.iot.topics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modiot.api.rx.IotRxMessage
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The SEB cleaning statistics: a request on the appliance's history topic, its reply parsed and summed up. */
@RunWith(RobolectricTestRunner::class)
class SebHistoryTopicTest {

    @Test
    fun statisticsComeFromTheHistoryTopicReply() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("seb-topic-test", Context.MODE_PRIVATE)
        val appliances = IotAppliancesManagerStubImpl()
        val appliance = appliances.getCurrentAppliance()!!
        val topics = mutableListOf<String>()
        val reply = """{"totalCleaningArea":31,"totalCleaningDuration":150,"totalNumberOfClean":4,"datasHistory":[]}"""
        // The robot's MQTT side: publishing is accepted, and the history topic answers once and stays open.
        val mqtt = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SebIotDataSource::class.java)) { _, method, args ->
            when (method.name) {
                "publish" -> { topics += "publish ${args[0]}"; Completable.complete() }
                "subData" -> { topics += "subscribe ${args[0]}"; Flowable.just(IotRxMessage(args[0] as String, reply)).concatWith(Flowable.never()) }
                else -> null
            }
        } as SebIotDataSource
        val history = HistoryDataSourceSebImpl(HistoryTopicRemoteDataSource(mqtt, appliances, Gson(), HistoryTopic()))

        val statistics = runBlocking { history.getCleaningStatistics(appliance) }

        assertEquals(listOf(31f, 2f, 100f, 4), listOf(statistics.totalAreaCleared, statistics.totalTime, statistics.totalDistance, statistics.totalNbCleaningRuns))
        val base = "${appliance.thingType}/${appliance.assetId}"
        assertEquals(setOf("subscribe $base/history", "publish $base/getHistory"), topics.take(2).toSet())
    }

    /**
     * Two robots of one model (one catalogue appliance id): once the second is the current robot, its statistics come from
     * its own history topic (the replies were kept under the catalogue id, so the second robot showed the first one's).
     */
    @Test
    fun aSecondRobotOfTheSameModelGetsItsOwnStatistics() {
        val robots = listOf("41", "42").map { AspiIotAppliance("app-1", "S40", "prod-$it", "group-1", it, "robot", emptyList(), "Robby $it", 0L, emptyList()) }
        var current = robots[0]
        val appliances = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            if (method.name == "getCurrentAppliance") current else null
        } as IotAppliancesManager
        // each robot answers on its own history topic with its own number of cleanings (its asset id)
        val mqtt = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SebIotDataSource::class.java)) { _, method, args ->
            when (method.name) {
                "publish" -> Completable.complete()
                "subData" -> {
                    val runs = (args[0] as String).split("/")[1]
                    Flowable.just(IotRxMessage(args[0] as String, """{"totalNumberOfClean":$runs,"datasHistory":[]}""")).concatWith(Flowable.never())
                }
                else -> null
            }
        } as SebIotDataSource
        val history = HistoryDataSourceSebImpl(HistoryTopicRemoteDataSource(mqtt, appliances, Gson(), HistoryTopic()))

        val first = runBlocking { history.getCleaningStatistics(robots[0]) }.totalNbCleaningRuns
        current = robots[1]
        val second = runBlocking { history.getCleaningStatistics(robots[1]) }.totalNbCleaningRuns

        assertEquals(listOf(41, 42), listOf(first, second))
    }
}
