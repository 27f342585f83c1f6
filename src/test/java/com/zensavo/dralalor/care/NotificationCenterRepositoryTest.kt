package com.zensavo.dralalor.care

import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSource
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class NotificationCenterRepositoryTest {

    /** In-memory store standing in for the Realm data source. */
    private class MemoryStore : NotificationCenterLocalDataSource {
        val events = mutableListOf<NotificationEvent>()
        override fun insert(notificationEvent: NotificationEvent) = Completable.fromAction { events.add(notificationEvent) }
        override fun deleteById(id: Int) = Completable.fromAction { events.removeAll { it.eventId == id } }
        override fun clearAll() = Completable.fromAction { events.clear() }
        override val all: Single<List<NotificationEvent>> get() = Single.fromCallable { events.toList() }
        override fun findById(id: Int) = Maybe.fromCallable<NotificationEvent> { events.find { it.eventId == id } }
    }

    @Test
    fun insertedEventReachesSubscribersAndOnlyNewEventsArePushed() {
        val category = NotificationEvent.Category.Welcome
        val store = MemoryStore()
        store.events.add(NotificationEvent(1, Calendar.getInstance(), false, true, "read", category))
        val repository = NotificationCenterRepositoryImpl(store)
        val observer = repository.getNewNotificationEventObservable().test()

        repository.insertNotificationEvent(NotificationEvent(eventId = 2, message = "brush", category = category)).test().assertComplete()

        observer.assertValueCount(2)
        assertEquals(emptyList<NotificationEvent>(), observer.values()[0])
        assertEquals(listOf(2), observer.values()[1].map { it.eventId })
    }
}
