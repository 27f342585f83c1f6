package com.zensavo.dralalor.feedback

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppFeedbackTest {

    @Test
    fun noReviewIsAskedBeforeTheThirdLaunchNorRecordedAsShown() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("feedback-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(2, "launches_counter")
        val saved = mutableMapOf<TimeEventDataSource.TimeEventType, Long>()
        val timeEvents = object : TimeEventDataSource {
            override fun saveTime(timeEventType: TimeEventDataSource.TimeEventType, timeInMillis: Long) { saved[timeEventType] = timeInMillis }
            override fun getTime(timeEventType: TimeEventDataSource.TimeEventType): Long? = saved[timeEventType]
            override fun removeTime(timeEventType: TimeEventDataSource.TimeEventType) { saved.remove(timeEventType) }
        }
        val check = ShouldShowInAppFeedbackUseCaseImpl(
            RobotStateManager(),
            timeEvents,
            SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context)),
            GetCurrentIotApplianceUseCaseImpl(IotAppliancesManagerStubImpl()),
            object : GetCleaningStatisticsUseCase {
                override suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics =
                    throw AssertionError("the statistics are read only once the robot is docked")
            },
        )
        assertFalse(check())

        LaunchInAppFeedbackIfNeededUseCaseImpl(timeEvents, check)(Robolectric.buildActivity(Activity::class.java).get())
        assertEquals(emptyMap<TimeEventDataSource.TimeEventType, Long>(), saved)
    }
}
