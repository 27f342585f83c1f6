package com.zensavo.dralalor.home.robotcamerawarning

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningContract.RobotCameraWarningUserIntent
import com.zensavo.dralalor.home.robotcamerawarning.datasource.RobotCameraWarningAlreadyDisplayedRepository
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RobotCameraWarningTest {

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("camera-warning-test", Context.MODE_PRIVATE)
    }

    private fun robot(vararg classifications: RobotClassification) = object : GetRobotConfigUseCase {
        override fun invoke() = AspiIotAppliance(
            "appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, classifications.toList()
        ).robotConfig
    }

    private fun createdViewModel(getRobotConfig: GetRobotConfigUseCase) =
        RobotCameraWarningViewModel(RobotCameraWarningAlreadyDisplayedRepository(), getRobotConfig).apply {
            onLifecycleEvent(MviLifecycleEvent.Create)
        }

    @Test
    fun theCameraWarningShowsOnceAndOnlyForRobotsWithACamera() {
        assertFalse(createdViewModel(robot(RobotClassification.IOT_TUYA)).stateFlow.value.isDialogVisible)

        val withCamera = robot(RobotClassification.IOT_TUYA, RobotClassification.AC_OBJECT_RECOGNITION)
        val first = createdViewModel(withCamera)
        assertTrue(first.stateFlow.value.isDialogVisible)
        first.onUserIntent(RobotCameraWarningUserIntent.DialogConfirmClicked)
        assertFalse(first.stateFlow.value.isDialogVisible)

        assertFalse(createdViewModel(withCamera).stateFlow.value.isDialogVisible)
    }
}
