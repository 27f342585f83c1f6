package com.zensavo.dralalor.map.gyro

import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroPoint
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.gyro.repository.GyroMapRepositoryImpl
import com.zensavo.dralalor.map.gyro.repository.model.dcpmodel.DcpGyroMap
import com.zensavo.dralalor.map.gyro.repository.remote.GyroMapRemoteDataSource
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class GyroMapFetchTest {

    private fun repositoryAnswering(mapId: String, points: List<DcpGyroPoint>) = GyroMapRepositoryImpl(object : GyroMapRemoteDataSource {
        override fun getGyroMap(mapId: String, index: Int): Single<DcpGyroMap> =
            Single.just(DcpGyroMap().also { it.mapId = mapId; it.map = points })
    })

    @Test
    fun aFetchedGyroMapIsMirroredTypedAndMeasured() {
        val points = listOf(
            DcpGyroPoint(0, 3, 5, MapPointType.CLEANED.typeId),
            DcpGyroPoint(1, 3, 5, MapPointType.CLEANED.typeId),
            DcpGyroPoint(2, 4, 5, MapPointType.CLEANED.typeId),
            DcpGyroPoint(3, 9, 9, MapPointType.WALL.typeId),
            DcpGyroPoint(4, 1, 1, 999)
        )
        val map = repositoryAnswering("42", points).getGyroMap("42", 0).blockingGet()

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
