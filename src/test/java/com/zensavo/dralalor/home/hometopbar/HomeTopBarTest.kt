package com.zensavo.dralalor.home.hometopbar

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract.HomeTopBarState
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCaseImpl
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTopBarTest {

    private val manager = IotAppliancesManagerStubImpl()
    private val robotState = RobotStateManager()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("top-bar-test", Context.MODE_PRIVATE)
    }

    @Test
    fun theTopBarShowsTheBatteryAndWhetherTheRobotChargesOrStopped() {
        manager.selectAppliance("STUB_SEB_S40")
        val viewModel = HomeTopBarViewModel(
            GetRobotNameUseCaseImpl(),
            GetRobotConfigUseCaseImpl(manager),
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            GetCurrentIotApplianceUseCaseImpl(manager),
            IsMultiProductEnabledUseCaseImpl(),
            GetAvailableCleaningMethodsUseCaseImpl(),
            GetAvailableVacuumPowersUseCaseImpl(),
            GetAvailableMopHumidificationsUseCaseImpl(),
            robotState,
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
        ).apply { onLifecycleEvent(MviLifecycleEvent.Create) }
        assertEquals(HomeTopBarState.BatteryState.Hidden, viewModel.stateFlow.value.batteryState)

        val stopped = LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.STOPPED)
        robotState.setRobotStatus(stopped.copy(batteryLevel = 42))
        assertEquals(HomeTopBarState.BatteryState.NotCharging(42), viewModel.stateFlow.value.batteryState)
        assertEquals(HomeTopBarState.RobotInactiveState.Stopped, viewModel.stateFlow.value.robotInactiveState)

        robotState.setRobotStatus(stopped.copy(batteryLevel = 43, chargingState = LocalBatteryStatus.CHARGING))
        assertEquals(HomeTopBarState.BatteryState.Charging(43), viewModel.stateFlow.value.batteryState)
        assertEquals(HomeTopBarState.RobotInactiveState.Charging, viewModel.stateFlow.value.robotInactiveState)

        // A cleaning method the robot's configuration doesn't offer stays hidden.
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING).copy(cleaningMethod = LocalCleaningMethod.SMART))
        assertEquals(HomeTopBarState.CleaningMethodState.Hidden, viewModel.stateFlow.value.cleaningMethodState)
        assertEquals(HomeTopBarState.RobotInactiveState.Hidden, viewModel.stateFlow.value.robotInactiveState)
    }
}
