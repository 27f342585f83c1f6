package com.zensavo.dralalor.notificationcenter

import com.zensavo.dralalor.idleUntil
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.notificationcenter.button.NotificationCenterButtonViewModel
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.usecase.GetNewNotificationCountUseCaseImpl
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationCenterButtonTest {

    @Test
    fun theBellIsHighlightedOnceANewNotificationIsStored() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val repository = NotificationCenterRepositoryImpl(NotificationCenterLocalDataSourceImpl())
        repository.clearAllNotificationEvents().blockingAwait()
        val viewModel = NotificationCenterButtonViewModel(GetNewNotificationCountUseCaseImpl(repository), DispatcherProviderImpl())
        val shown = mutableListOf<Boolean>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.hasUnreadNotification.collect { shown += it } }
        waitFor { shown.size > 1 }
        assertEquals(listOf(false), shown)

        repository.insertNotificationEvent(NotificationEvent(eventId = 4, message = "Replace the filter",
            category = NotificationEvent.Category.AccessoryReplacement(Maintenance.MaintenanceType.FILTERS))).blockingAwait()
        waitFor { shown.last() }
        assertEquals(listOf(false, true), shown)
        scope.cancel()
    }

    private fun waitFor(condition: () -> Boolean) = idleUntil(done = condition)
}
