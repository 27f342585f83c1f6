package com.zensavo.dralalor.maintenance

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.receivers.actions.stub.StubMaintenanceActionsReceiver
import com.zensavo.dralalor.maintenance.communication.MaintenanceActionsDispatcher
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepositoryImpl
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoriesWearStates
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastReplacementTimeUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceResetTest {

    /**
     * The stub robot reports a brush past its lifetime and filters past their cleaning time; a
     * replaced brush is reset on the robot, and the reset completes once the robot answers.
     */
    @Test
    fun theRobotsHistoryGivesTheWearStatesAndAReplacementIsReset() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val robot = StubMaintenanceActionsReceiver(context).apply { subscribe() }
        val repository = MaintenanceAccessoryStatesRepositoryImpl(
            MaintenanceActionsRxDispatcher(context, MaintenanceActionsDispatcher(context))
        )

        val states = repository.observeStates().test()
        shadowOf(Looper.getMainLooper()).idle()
        // The history stream keeps listening; it and the stub robot leave LocalBroadcastManager,
        // which outlives the test.
        states.dispose()
        states.assertValue(MaintenanceAccessoriesWearStates(listOf(MaintenanceType.FILTERS), listOf(MaintenanceType.BRUSH)))

        val reset = SetAccessoryLastReplacementTimeUseCaseImpl(repository).setLastReplacementTime(MaintenanceType.BRUSH).test()
        reset.assertNotComplete()
        shadowOf(Looper.getMainLooper()).idle()
        robot.unregister()
        reset.assertComplete()
        assertEquals(0, reset.errorCount())
    }
}
