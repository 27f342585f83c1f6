package com.zensavo.dralalor.home.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationCustomizedCleaningAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationDeepModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationUserIntent
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationVacuumPowerAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryStubImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RemoteCleaningConfigurationTest {

    private val manager = IotAppliancesManagerStubImpl()
    private val robotState = RobotStateManager()

    @After
    fun leaveTheStubMode() {
        GSGenericPrefHelper.writeToPref(StubRobotModel.UNDEFINED.name, "robot_stub_forced")
    }

    @Test
    fun theConfigurationShowsTheGivenSettingsElseTheRobotsOwn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("cleaning-configuration-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        manager.selectAppliance("STUB_SEB_S40")
        val repository = RobotConfigRepositoryStubImpl(manager)
        val viewModel = RemoteCleaningConfigurationViewModel(
            RemoteCleaningConfigurationParameters.Unavailable.copy(
                vacuumPowerAvailability = RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Available(LocalVacuumPower.BOOST),
                deepModeAvailability = RemoteCleaningConfigurationParameters.DeepModeAvailability.Available(true),
            ),
            GetRobotConfigUseCaseImpl(manager),
            GetAvailableVacuumPowersUseCaseImpl(),
            GetAvailableMopHumidificationsUseCaseImpl(),
            IsRoomCleanWithManualPropertiesAvailableUseCaseImpl(repository),
            IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCaseImpl(repository),
            object : IsTalkbackEnabledUseCase {
                override fun invoke() = false
            },
            WaitForRobotReadyUseCaseImpl(robotState),
            GetCurrentIotApplianceUseCaseImpl(manager),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ComposeTooltipCoordinator::class.java)) { _, _, _ -> null } as ComposeTooltipCoordinator,
            robotState,
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
        ).apply { onLifecycleEvent(MviLifecycleEvent.Create) }

        // Nothing is shown before the robot is ready.
        assertEquals(RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable, viewModel.stateFlow.value.vacuumPowerAvailability)
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED).copy(vacuumPower = LocalVacuumPower.ECO))

        // The given power and deep mode win; the robot can't clean rooms with their own settings,
        // so there is no customized cleaning and every block is enabled.
        val powers = viewModel.stateFlow.value.vacuumPowerAvailability as RemoteCleaningConfigurationVacuumPowerAvailability.Available
        assertEquals(LocalVacuumPower.BOOST, powers.currentVacuumPower)
        assertTrue(powers.isEnabled && powers.vacuumPowers.isNotEmpty())
        assertEquals(RemoteCleaningConfigurationDeepModeAvailability.Available(isChecked = true, isEnabled = true), viewModel.stateFlow.value.deepModeAvailability)
        assertEquals(RemoteCleaningConfigurationCustomizedCleaningAvailability.Unavailable, viewModel.stateFlow.value.customizedCleaningAvailability)

        // A pick shows at once; without given settings the robot's own power and deep mode are shown.
        viewModel.onUserIntent(RemoteCleaningConfigurationUserIntent.VacuumPowerPicked(LocalVacuumPower.QUIET))
        assertEquals(LocalVacuumPower.QUIET, (viewModel.stateFlow.value.vacuumPowerAvailability as RemoteCleaningConfigurationVacuumPowerAvailability.Available).currentVacuumPower)
        viewModel.updateInputParameters(RemoteCleaningConfigurationParameters.Unavailable)
        assertEquals(LocalVacuumPower.ECO, (viewModel.stateFlow.value.vacuumPowerAvailability as RemoteCleaningConfigurationVacuumPowerAvailability.Available).currentVacuumPower)
        assertEquals(RemoteCleaningConfigurationDeepModeAvailability.Available(isChecked = false, isEnabled = true), viewModel.stateFlow.value.deepModeAvailability)
    }
}
