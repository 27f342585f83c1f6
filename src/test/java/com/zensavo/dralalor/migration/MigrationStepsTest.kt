package com.zensavo.dralalor.migration

import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapperImpl
import com.zensavo.dralalor.cycle.data.manual.realm.CarpetPatternRealm
import com.zensavo.dralalor.cycle.data.manual.realm.DataSet
import com.zensavo.dralalor.cycle.data.manual.realm.ManualModeWishInRealm
import com.zensavo.dralalor.migration.step.V7Dot1MigrationStep
import com.zensavo.dralalor.migration.step.V7Dot3MigrationStep
import com.zensavo.dralalor.migration.step.V8Dot3Dot8MigrationStep
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.startup.GSStartupServiceConstants
import com.zensavo.modcore.service.core.startup.GSStartupServiceImpl
import com.zensavo.moddatatracking.api.legal.LegalRepositoryImpl
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl
import com.zensavo.moddatatracking.integration.autobus.LegalGatewayImpl
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.realm.Realm
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationStepsTest {

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
    }

    private fun storeWishes() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.delete(ManualModeWishInRealm::class.java)
                listOf(CarpetPatternRealm.DATA_SET_NOT_SELECTED, DataSet.PILE_CARPET_MIXED.name, "LOW_PILE").forEach { pattern ->
                    realm.copyToRealm(ManualModeWishInRealm().apply { this.pattern = pattern })
                }
            }
        }
    }

    @Test
    fun theManualModeWishesOfWithdrawnCarpetPatternsAreDeleted() {
        storeWishes()

        V7Dot3MigrationStep().migrate().blockingAwait()

        Realm.getDefaultInstance().use { realm ->
            assertEquals(listOf("LOW_PILE"), realm.where(ManualModeWishInRealm::class.java).findAll().map { it.pattern })
        }
    }

    @Test
    fun theNotificationEventsAreStoredAgain() {
        val repository = NotificationCenterRepositoryImpl(NotificationCenterLocalDataSourceImpl())
        repository.clearAllNotificationEvents().blockingAwait()
        repository.insertNotificationEvent(NotificationEvent(eventId = 1, message = "Welcome", category = NotificationEvent.Category.Welcome)).blockingAwait()
        repository.insertNotificationEvent(NotificationEvent(eventId = 2, message = "Theme", category = NotificationEvent.Category.Theme)).blockingAwait()

        V8Dot3Dot8MigrationStep(repository).migrate().blockingAwait()

        assertEquals(setOf(1 to "Welcome", 2 to "Theme"),
            repository.getAllNotificationEvents().blockingGet().map { it.eventId to it.message }.toSet())
    }

    @Test
    fun afterAnUpdateFromSevenTheStepsAfterAFailedConfigurationFetchStillRun() {
        storeWishes()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        Hawk.put(GSStartupServiceConstants.KEY_AFTER_UPDATE_STARTUP, true)
        Hawk.put(GSStartupServiceConstants.KEY_PREVIOUS_VERSION_CODE, 7_000_000)
        val offline = object : ConfigurationApi {
            override fun fetchConfiguration() = Single.error<Configuration>(IOException("offline"))
            override fun clearConfiguration() = Completable.complete()
            override fun getAll() = throw UnsupportedOperationException()
            override fun isConfigurationStored() = false
            override fun getConfiguration(): Configuration? = null
        }
        val scheduler = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { scheduler }
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        try {
            MigrationService(GSStartupServiceImpl()).apply {
                addMigrationStep(V7Dot1MigrationStep(LegalRepositoryImpl(LegalLocalDataSourceImpl(), LegalGatewayImpl(AutoBus())), DcpRemoteConfigurationWrapperImpl(offline)))
                addMigrationStep(V7Dot3MigrationStep())
            }.migrate()
            scheduler.triggerActions()
        } finally {
            RxJavaPlugins.reset()
            Hawk.deleteAll()
        }

        Realm.getDefaultInstance().use { realm ->
            assertEquals(listOf("LOW_PILE"), realm.where(ManualModeWishInRealm::class.java).findAll().map { it.pattern })
        }
    }
}
