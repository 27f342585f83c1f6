package com.zensavo.dralalor.notificationcenter

import com.zensavo.dralalor.idleUntil
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterEvent
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterEvent.GoToActivity
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterUserIntent
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.service.core.brand.GSBrandService
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnError
import io.realm.Realm
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationCenterViewModelTest {

    /** The repository reads and writes on the io scheduler: waits for the main looper to see the outcome. */
    private fun eventually(done: () -> Boolean) = idleUntil(done = done)

    /** The stored notifications are listed as cells, marked as seen once shown (the unread count reported); a schedule suggestion opens its schedule, a handled zone suggestion says so. */
    @Test
    fun theNotificationsAreListedMarkedAsSeenAndOpenTheirScreen() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val repository = NotificationCenterRepositoryImpl(NotificationCenterLocalDataSourceImpl())
        repository.clearAllNotificationEvents().blockingAwait()
        repository.insertNotificationEvent(NotificationEvent(eventId = 1, message = "Replace the brush",
            category = NotificationEvent.Category.AccessoryReplacement(Maintenance.MaintenanceType.BRUSH))).blockingAwait()
        repository.insertNotificationEvent(NotificationEvent(eventId = 2, message = "Kitchen",
            category = NotificationEvent.Category.SmartNotification("robot-1", listOf(4), 9L,
                NotificationEvent.SmartNotificationType.SCHEDULE, 0L, listOf(1, 3)))).blockingAwait()
        repository.insertNotificationEvent(NotificationEvent(eventId = 3, message = "Kitchen corner",
            category = NotificationEvent.Category.SmartSuggestedNoGoZone(9L, listOf(4)))).blockingAwait()
        // The map no longer holds the suggested zone: it has been handled
        val kitchen = Room(roomId = 4, name = "Kitchen",
            polygon = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(1f, 0f)).addVertex(MapPoint(0f, 1f)).build())
        val sent = mutableListOf<DralalorAnalyticsEvent>()
        val viewModel = NotificationCenterViewModel(
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) { sent.add(event) }
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            repository,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GSBrandService::class.java)) { _, _, _ -> null } as GSBrandService,
            object : GetAllPermanentMapsUseCase {
                override fun invoke() = mapOf(9L to PolygonGlobalMap("robot-1", mapId = 9L, rooms = mutableListOf(kitchen)))
            },
            object : GetKitchenwareFromAccessoryTypeUseCase {
                override fun fetchKitchenware(type: Maintenance.MaintenanceType) = Maybe.empty<Kitchenware>()
            },
            object : GetBrandAccessoriesUrlUseCase {
                override fun fetchAccessoriesUrl(url: String?) = SingleDoOnError(Single.just("https://store.test")) {}
            },
            "Robbie"
        )
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        eventually { viewModel.stateFlow.value.notifications.size == 3 }
        val cells = viewModel.stateFlow.value.notifications.sortedBy { it.id }
        assertEquals(listOf(R.string.notification_center_cell_header_accessory_need_replacement,
            R.string.notification_center_cell_header_suggestion, R.string.notification_center_cell_header_suggestion), cells.map { it.titleResId })
        assertEquals(listOf(R.string.notification_center_cell_button_accessory_need_replacement_buy_brush,
            R.string.schedule_smart_notification_create_cell_button,
            R.string.suggested_no_go_zone_smart_notification_add_zone_cell_button), cells.map { it.buttonTitle })
        assertEquals(listOf(true, true, true), cells.map { it.isNew })

        viewModel.onUserIntent(NotificationCenterUserIntent.NotificationsDisplayed(arrayListOf(1, 2, 3)))
        eventually { repository.getAllNotificationEvents().blockingGet().none { it.isNew } }
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        eventually { viewModel.stateFlow.value.notifications.none { it.isNew } }
        assertEquals(listOf(false, false, false), viewModel.stateFlow.value.notifications.map { it.isNew })
        assertEquals(listOf<DralalorAnalyticsEvent>(DralalorCustomEvent.NotificationCenterUnreadNotificationCount(3)), sent)

        viewModel.onUserIntent(NotificationCenterUserIntent.NotificationClicked(2))
        eventually { events.size == 1 }
        viewModel.onUserIntent(NotificationCenterUserIntent.NotificationClicked(3))
        eventually { events.size == 2 }
        val schedule = (events[0] as GoToActivity.CreateSchedule).schedule
        assertEquals(listOf(1, 3), schedule.daysOfWeek)
        assertEquals(10 to 0, schedule.hour to schedule.minute)
        assertEquals(9L to listOf(4), schedule.localTask.mapId to schedule.localTask.roomIds)
        assertEquals(NotificationCenterEvent.ShowSuggestedNoGoZonesAlreadyBeenProcessedDialog("Robbie"), events[1])
        scope.cancel()
        repository.clearAllNotificationEvents().blockingAwait()
    }
}
