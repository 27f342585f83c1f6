package com.zensavo.dralalor.notificationcenter

import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationCenterRepositoryTest {

    @Test
    fun anEntryIsStoredWithItsCategoryReadBackAndDeleted() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val repository = NotificationCenterRepositoryImpl(NotificationCenterLocalDataSourceImpl())
        val newEvents = repository.getNewNotificationEventObservable().test().awaitCount(1)

        val smart = NotificationEvent.Category.SmartNotification("robot-1", listOf(2, 5), 9L,
            NotificationEvent.SmartNotificationType.SCHEDULE, 1_700_000_000_000L, listOf(1, 3))
        repository.insertNotificationEvent(NotificationEvent(eventId = 12, message = "Clean the kitchen", category = smart)).blockingAwait()
        repository.insertNotificationEvent(NotificationEvent(eventId = 13, message = "Replace the filter",
            category = NotificationEvent.Category.AccessoryReplacement(Maintenance.MaintenanceType.FILTERS))).blockingAwait()
        // An event without an id of its own is keyed by its hash code
        val voice = NotificationEvent(message = "Talk to your robot",
            category = NotificationEvent.Category.VoiceAssistants(listOf(VoiceAssistantProductType.values().last())))
        repository.insertNotificationEvent(voice).blockingAwait()

        assertEquals(smart, repository.getNotificationEvent(12).blockingGet()!!.category)
        assertEquals(NotificationEvent.Category.AccessoryReplacement(Maintenance.MaintenanceType.FILTERS),
            repository.getNotificationEvent(13).blockingGet()!!.category)
        assertEquals(voice.category, repository.getNotificationEvent(voice.hashCode()).blockingGet()!!.category)
        assertEquals(3, newEvents.values().last().size)
        // Read in the centre, it no longer counts as new for the home's badge
        repository.setNotificationEventAsOld(13).blockingAwait()
        assertEquals(2, newEvents.values().last().size)

        repository.deleteNotification(12).blockingAwait()
        assertNull(repository.getNotificationEvent(12).blockingGet())
        repository.clearAllNotificationEvents().blockingAwait()
        assertEquals(0, repository.getAllNotificationEvents().blockingGet().size)
    }
}
