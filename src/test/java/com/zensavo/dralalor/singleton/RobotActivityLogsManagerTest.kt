package com.zensavo.dralalor.singleton

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary
import com.zensavo.dralalor.communication.receivers.results.ActivityLogsActionsResultReceiver
import com.zensavo.dralalor.data.model.CacheRobotActivityLog
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSource
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.interfaces.RobotActivityLogsChangedInterface
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepository
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCaseImpl
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RobotActivityLogsManagerTest {

    private fun log(uid: Int, message: String, daysAgo: Int) = ActivityLog(
        uid, message, null,
        Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); add(Calendar.DAY_OF_YEAR, -daysAgo) },
        ActivityLog.ActivityLogType.NORMAL, ActivityLog.ActivityLogRobotMood.NEUTRAL, ActivityLog.ActivityLogContext.NONE
    )

    /** The logs the robot sends, as the result receiver hands them on, and what the manager then shows. */
    private fun shownAfterReceiving(logs: ArrayList<ActivityLog>): Array<List<ActivityLog>> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.prefs = context.getSharedPreferences("activity-logs-test", Context.MODE_PRIVATE)
        val manager = RobotActivityLogsManager(context)
        var published: Array<List<ActivityLog>>? = null
        manager.presenter = object : RobotActivityLogsChangedInterface {
            override fun updateLogs(logs: Array<List<ActivityLog>>) { published = logs }
        }
        val receiver = ActivityLogsActionsResultReceiver(context, manager).also { it.register() }
        val key = ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(key).putParcelableArrayListExtra(key, logs))
        // The logs are written by an asynchronous transaction, whose end hands them to the shown screen on the main looper
        idleUntil { published != null }
        receiver.unregister()
        return published!!
    }

    @Test
    fun receivedLogsAreSavedAndTheThreeLastDaysReadBack() {
        val logs = arrayListOf(log(1, "oldest", 3), log(2, "two days", 2), log(3, "yesterday", 1), log(4, "today", 0), log(5, "today again", 0))

        assertEquals(
            listOf(listOf("two days"), listOf("yesterday"), listOf("today", "today again")),
            shownAfterReceiving(logs).map { day -> day.map { it.message } }
        )
    }

    @Test
    fun logsDatedBeforeTheRobotsPairingOrAfterTomorrowAreNotKept() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.prefs = context.getSharedPreferences("activity-logs-test", Context.MODE_PRIVATE)
        // The pairing's success step stamps the install date (a day ago here)
        GSGenericPrefHelper.writeToPref(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis, "install_date_in_millis")

        val shown = shownAfterReceiving(arrayListOf(log(1, "before pairing", 2), log(2, "since pairing", 0), log(3, "future", -3)))

        assertEquals(listOf(listOf("since pairing")), shown.map { day -> day.map { it.message } })
    }

    @Test
    fun aLogoutThatClearsTheLogsLeavesNoneCached() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shownAfterReceiving(arrayListOf(log(1, "today", 0)))
        // The clean-up's other steps, each done at once
        fun <T> done(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (Completable::class.java.isAssignableFrom(method.returnType)) Completable.complete().subscribeOn(Schedulers.trampoline()) else Unit
        })
        val cleanUp = ClearDataPostLogoutUseCaseImpl(
            done(IotAppliancesManager::class.java), done(ApplianceSelectionApi::class.java), RobotStateManager(),
            RobotActivityLogsManager(context), done(PermanentGlobalMapLocalDataSource::class.java), CurrentMapsDataManager(),
            done(FavoriteLocalDataSource::class.java), done(NotificationCenterRepository::class.java),
            done(RecognizedObjectPreferencesRepository::class.java), done(RobotConfigRepository::class.java),
            done(PermanentGlobalMapRepository::class.java),
            TuyaIotCommunicationManager(done(GetTuyaCredentialsUseCase::class.java), AuthenticateUserTuyaUseCaseImpl(), done(ApplianceCapabilitiesRepository::class.java))
        )

        // As the settings' logout asks it, off the main thread
        cleanUp.clearData(clearLogs = true, resetConfig = false).subscribeOn(Schedulers.io()).blockingAwait()

        assertEquals(0L, Realm.getInstance(RealmConfig.getDefaultConfiguration(context)).use { it.where(CacheRobotActivityLog::class.java).count() })
    }
}
