package com.zensavo.dralalor.notificationcenter

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.settings.theme.AppThemeSettingActivity
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnError
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationCenterActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The bell's screen lists the stored notifications; a cell's button opens its screen. */
    @Test
    fun aNotificationIsListedAndItsButtonOpensItsScreen() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("notification-center-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        Realm.init(context)
        val repository = NotificationCenterRepositoryImpl(NotificationCenterLocalDataSourceImpl())
        repository.clearAllNotificationEvents().blockingAwait()
        repository.insertNotificationEvent(NotificationEvent(eventId = 7, message = "Try the dark theme",
            category = NotificationEvent.Category.Theme)).blockingAwait()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            viewModel {
                NotificationCenterViewModel(
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                    repository, get<GSBrandService>(),
                    object : GetAllPermanentMapsUseCase { override fun invoke() = emptyMap<Long, Nothing>() },
                    object : GetKitchenwareFromAccessoryTypeUseCase {
                        override fun fetchKitchenware(type: Maintenance.MaintenanceType) = Maybe.empty<Kitchenware>()
                    },
                    object : GetBrandAccessoriesUrlUseCase {
                        override fun fetchAccessoriesUrl(url: String?) = SingleDoOnError(Single.just("https://store.test")) {}
                    },
                    "Robbie")
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val controller = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_notification_center)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals(context.getString(R.string.notification_center_cell_header_theme),
            row.findViewById<TextView>(R.id.tv_notification_center_item_title).text.toString())
        assertEquals("Try the dark theme", row.findViewById<TextView>(R.id.tv_notification_center_item_description).text.toString())

        row.findViewById<Button>(R.id.bt_notification_center_item_action).performClick()
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(AppThemeSettingActivity::class.java.name, next!!.component!!.className)
        repository.clearAllNotificationEvents().blockingAwait()
    }
}
