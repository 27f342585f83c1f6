package com.zensavo.dralalor.iot.seb.gyro

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsReceiver
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepositoryImpl
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSourceImpl
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import io.reactivex.Completable
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** A gyro map request goes out as a broadcast, the SEB receiver fetches the map and its result comes back to the waiting request. */
@RunWith(RobolectricTestRunner::class)
class GyroMapRoundTripTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val cloud = MockWebServer()
    private lateinit var receiver: GyroMapActionsReceiver
    private lateinit var results: GyroResultReceiver
    private lateinit var rxDispatcher: GyroMapActionsRxDispatcher

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("gyro-test", Context.MODE_PRIVATE)
        cloud.start()
        val appliancesManager = IotAppliancesManagerStubImpl()
        val appliance = appliancesManager.getCurrentAppliance()!!
        results = GyroResultReceiver(context)
        rxDispatcher = GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), results)
        val remote = GyroMapRemoteDataSourceImpl(cloud.url("/").toString(), OkHttpClient(), appliancesManager)
        receiver = GyroMapActionsReceiver(context, appliance, GyroMapRepositoryImpl(remote),
            AspiIotRemoteSebDataSourceImpl(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SebIotDataSource::class.java)) { _, _, _ ->
                Completable.complete() } as SebIotDataSource, unused<SebStatusTopicDataSource>(),
                HistoryDataSourceSebImpl(unused<HistoryTopicDataSource>()), rxDispatcher))
        receiver.initReceiver()
    }

    @After
    fun tearDown() {
        receiver.unregister()
        cloud.shutdown()
    }

    @Test
    fun requestedGyroMapIsFetchedFromTheCloudAndComesBackAsTheResult() {
        cloud.enqueue(MockResponse().setBody("""{"mapId":"7","timestamp":1700,"map":[{"index":3,"x":10,"y":5,"type":1}]}"""))

        val maps = rxDispatcher.requestGyroMap("7").test()
        val deadline = System.currentTimeMillis() + 5000
        while (maps.values().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val request = cloud.takeRequest(1, TimeUnit.SECONDS)!!
        val appliance = IotAppliancesManagerStubImpl().getCurrentAppliance()!!
        assertEquals("/vacuum/v1/map/${appliance.thingType}/${appliance.assetId}?mapId=7&pageSize=-1&index=1", request.path)
        val map = maps.values().single()
        assertEquals(appliance.assetId, map.iotApplianceId)
        assertEquals(7L, map.mapId)
        assertEquals(listOf(Triple(10f, -5f, MapPointType.values().first { it.typeId == 1 })), map.map.map { Triple(it.x, it.y, it.type) })
    }
}
