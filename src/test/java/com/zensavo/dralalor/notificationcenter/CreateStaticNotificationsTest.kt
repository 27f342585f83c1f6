package com.zensavo.dralalor.notificationcenter

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCaseImpl
import com.zensavo.dralalor.notificationcenter.repository.usecase.GetNewNotificationCountUseCaseImpl
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCase
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateStaticNotificationsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theNoticesDueAtThisLaunchAreInsertedOnceAndCountAsNew() {
        Realm.init(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("static-notifications-test", Context.MODE_PRIVATE)
        // Second launch: the welcome and AI features notices are due, the theme notice (third) is not
        GSGenericPrefHelper.prefs!!.edit().putInt("launches_counter", 1).commit()
        val repository = NotificationCenterRepositoryImpl(NotificationCenterLocalDataSourceImpl())
        repository.clearAllNotificationEvents().blockingAwait()
        val remotePairable = AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(),
            "My robot", 0L, listOf(RobotClassification.PAIRING_WIFI_DISCOVERABLE_AUTO)).robotConfig
        val createStaticNotifications = CreateStaticNotificationsUseCaseImpl(
            context, repository,
            object : GetEnabledVoiceAssistantsUseCase { override fun invoke() = emptyList<Nothing>() },
            object : IsAlexaLinkedUseCase { override fun invoke() = throw AssertionError("Alexa is not enabled") },
            object : GetRobotConfigUseCase { override fun invoke() = remotePairable }
        )

        createStaticNotifications().blockingAwait()
        createStaticNotifications().blockingAwait()

        val stored = repository.getAllNotificationEvents().blockingGet().map { it.category }
        assertEquals(setOf(NotificationEvent.Category.Welcome, NotificationEvent.Category.AiFeatures), stored.toSet())
        assertEquals(2, stored.size)
        assertEquals(2, GetNewNotificationCountUseCaseImpl(repository)().blockingFirst())
    }
}
