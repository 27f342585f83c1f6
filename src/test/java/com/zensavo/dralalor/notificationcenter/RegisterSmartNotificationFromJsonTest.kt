package com.zensavo.dralalor.notificationcenter

import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.GetAllGlobalMapsFromCacheUseCase
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCaseImpl
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterSmartNotificationFromJsonTest {

    private fun room(id: Int, name: String) = Room(roomId = id, name = name,
        polygon = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(1f, 0f)).addVertex(MapPoint(0f, 1f)).build())

    @Test
    fun aPushPayloadIsStoredAsASmartNotificationNamingItsRooms() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val repository = NotificationCenterRepositoryImpl(NotificationCenterLocalDataSourceImpl())
        repository.clearAllNotificationEvents().blockingAwait()
        val maps = object : GetAllGlobalMapsFromCacheUseCase {
            override fun getAllGlobalMaps(iotApplianceId: String) =
                if (iotApplianceId == "robot-1") listOf(PolygonGlobalMap("robot-1", mapId = 9L,
                    rooms = mutableListOf(room(2, "Kitchen"), room(4, "Hall"), room(5, "Office")))) else emptyList()
        }
        val useCase = RegisterSmartNotificationFromJsonUseCaseImpl(ApplicationProvider.getApplicationContext(), maps, repository, "Robbie")

        useCase.registerFromJson("""{"robot_unique_id":"robot-1","map_id":9,"area_ids":[2,5],"days_of_week":[1,3],
            "smart_suggestion_type":10001,"timestamp":1700000000000}""").blockingAwait()
        // A map the cache doesn't hold leaves the robot's name as the message
        useCase.registerFromJson("""{"robot_unique_id":"robot-2","map_id":3,"area_ids":[1],"smart_suggestion_type":10000}""").blockingAwait()

        val events = repository.getAllNotificationEvents().blockingGet().sortedBy { it.message }
        assertEquals(listOf("Kitchen, Office", "Robbie"), events.map { it.message })
        assertEquals(NotificationEvent.Category.SmartNotification("robot-1", listOf(2, 5), 9L,
            NotificationEvent.SmartNotificationType.SCHEDULE, 1_700_000_000_000L, listOf(1, 3)), events[0].category)
        assertEquals(NotificationEvent.SmartNotificationType.CLEANING,
            (events[1].category as NotificationEvent.Category.SmartNotification).type)
        repository.clearAllNotificationEvents().blockingAwait()
    }
}
