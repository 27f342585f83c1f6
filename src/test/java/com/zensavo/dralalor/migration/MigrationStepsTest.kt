package com.zensavo.dralalor.migration

import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.cycle.data.manual.realm.CarpetPatternRealm
import com.zensavo.dralalor.cycle.data.manual.realm.DataSet
import com.zensavo.dralalor.cycle.data.manual.realm.ManualModeWishInRealm
import com.zensavo.dralalor.migration.step.V7Dot3MigrationStep
import com.zensavo.dralalor.migration.step.V8Dot3Dot8MigrationStep
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.realm.Realm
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

    @Test
    fun theManualModeWishesOfWithdrawnCarpetPatternsAreDeleted() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.delete(ManualModeWishInRealm::class.java)
                listOf(CarpetPatternRealm.DATA_SET_NOT_SELECTED, DataSet.PILE_CARPET_MIXED.name, "LOW_PILE").forEach { pattern ->
                    realm.copyToRealm(ManualModeWishInRealm().apply { this.pattern = pattern })
                }
            }
        }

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
}
