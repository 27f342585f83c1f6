package com.zensavo.dralalor.map.gyro

import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroPoint
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.gyro.repository.GyroMapRepositoryImpl
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.gyro.repository.remote.GyroMapRemoteDataSourceImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class GyroMapFetchTest {

    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    /** The repository over the remote source, fetching from a server that answers the map for the current robot. */
    private fun repositoryAnswering(mapId: String, points: List<DcpGyroPoint>): GyroMapRepositoryImpl {
        val json = points.joinToString(",") { "{\"index\":${it.index},\"x\":${it.x},\"y\":${it.y},\"type\":${it.type}}" }
        server.enqueue(MockResponse().setBody("{\"mapId\":\"$mapId\",\"timestamp\":0,\"map\":[$json]}"))
        val robot = AspiIotAppliance("appliance-7", "Robot", "product", "group", "device-7", "robot", emptyList(), "Robot", 0L, emptyList())
        val appliances = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            if (method.name == "getCurrentAppliance") robot else throw UnsupportedOperationException(method.name)
        } as IotAppliancesManager
        return GyroMapRepositoryImpl(GyroMapRemoteDataSourceImpl(server.url("/").toString(), OkHttpClient(), appliances))
    }

    @Test
    fun aFetchedGyroMapIsMirroredTypedAndMeasured() {
        val points = listOf(
            DcpGyroPoint(0, 3, 5, MapPointType.CLEANED.typeId),
            DcpGyroPoint(1, 3, 5, MapPointType.CLEANED.typeId),
            DcpGyroPoint(2, 4, 5, MapPointType.CLEANED.typeId),
            DcpGyroPoint(3, 9, 9, MapPointType.WALL.typeId),
            DcpGyroPoint(4, 1, 1, 999)
        )
        val map = repositoryAnswering("42", points).getGyroMap("42", -1).blockingGet()

        // The whole map is asked for the current robot: page size -1, first index
        assertEquals("/vacuum/v1/map/robot/device-7?mapId=42&pageSize=-1&index=1", server.takeRequest().path)

        assertEquals(42L, map.mapId)
        assertEquals(MapPoint(3f, -5f, MapPointType.CLEANED, 0), map.map.first())
        assertEquals(listOf(MapPointType.CLEANED, MapPointType.CLEANED, MapPointType.CLEANED, MapPointType.WALL, MapPointType.UNKNOWN), map.map.map { it.type })
        // Two distinct cleaned cells, of 0.0225 m² each; the wall is not counted
        assertEquals(0.045f, map.getCleaningAreaSurfaceInSquareMeter(), 0.0001f)
        // Every gyro map is docked at the same pose
        assertEquals(MapPoint(128f, -128f), map.dockingPose.vertex)
    }

    @Test(expected = NumberFormatException::class)
    fun aMapWithoutANumericIdFailsTheFetch() {
        repositoryAnswering("abc", emptyList()).getGyroMap("abc", 0).blockingGet()
    }
}
