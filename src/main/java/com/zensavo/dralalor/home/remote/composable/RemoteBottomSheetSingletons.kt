/*
 * Holds three composable lambdas for the remote bottom sheet: its full content filled with fixed
 * sample states, that content on a flat Surface coloured from AppTheme, and a thin rounded bar
 * used as the drag handle. Every availability argument is an Available variant and every callback
 * does nothing, so the sheet shows all its sections but reacts to no input.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.theme.compose.AppTheme

@Suppress("ObjectPropertyName")
object RemoteBottomSheetSingletons {

    /**
     * The unnamed booleans, the string and the eleven trailing lambdas bind by position, so they
     * rely on the parameter order of RemoteBottomSheetContent, and swapping two of its parameters
     * of the same type would remap them with no compile error. Each selected value belongs to its
     * own list: SMART among three cleaning methods, NORMAL among four vacuum powers and LOW among
     * four mop levels. The last two callbacks take two arguments and discard both.
     */
    val contentLambda: @Composable () -> Unit = {
        RemoteBottomSheetContent(
            headerTitle = "Contrôler votre robot",
            true,
            true,
            true,
            "Retour à la base",
            robotActionButtonsAvailability = RemoteBottomSheetRobotActionButtonsAvailability.Available(
                buttons = listOf(RemoteRobotActions.START, RemoteRobotActions.SPOT),
                hasPermanentMap = true,
            ),
            cleaningMethodButtonsAvailability = RemoteBottomSheetCleaningMethodButtonsAvailability.Available(
                cleaningMethods = listOf(LocalCleaningMethod.SMART, LocalCleaningMethod.RANDOM, LocalCleaningMethod.WALL_FOLLOW),
                selectedCleaningMethod = LocalCleaningMethod.SMART,
            ),
            customizedCleaningAvailability = RemoteBottomSheetCustomizedCleaningAvailability.Available(
                isEnabled = true,
            ),
            deepModeAvailability = RemoteBottomSheetDeepModeAvailability.Available(
                isBlockEnabled = true,
                isSwitchChecked = true,
            ),
            workModeAvailability = RemoteBottomSheetWorkModeAvailability.Available(
                isUseMopBlockEnabled = true,
                true,
                true,
                true,
            ),
            vacuumPowerAvailability = RemoteBottomSheetVacuumPowerAvailability.Available(
                selectedVacuumPower = LocalVacuumPower.NORMAL,
                vacuumPowers = listOf(LocalVacuumPower.ECO, LocalVacuumPower.QUIET, LocalVacuumPower.NORMAL, LocalVacuumPower.BOOST),
                isEnabled = true,
            ),
            mopHumidificationAvailability = RemoteBottomSheetMopHumidificationAvailability.Available(
                selectedMopHumidificationLevel = LocalMopHumidificationLevel.LOW,
                mopHumidificationLevels = listOf(LocalMopHumidificationLevel.DRY, LocalMopHumidificationLevel.LOW, LocalMopHumidificationLevel.MEDIUM, LocalMopHumidificationLevel.HIGH),
                isEnabled = true,
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            modifier = Modifier
                .padding(
                    vertical = 32.dp,
                ),
        )
    }

    /**
     * The colour comes from AppTheme.currentColors and is read each time this lambda composes, not
     * when the object is created. contentLambda supplies the body, so its 32 dp vertical padding
     * sits inside the Surface.
     */
    val contentSurfaceLambda: @Composable () -> Unit = {
        Surface(
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            color = AppTheme.currentColors.backgroundComplementary,
            content = contentLambda
        )
    }

    // Drag handle of the bottom sheet
    val sheetLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(
                    vertical = 20.dp,
                )
                .width(135.dp)
                .height(5.dp)
                .semantics {}
                .background(
                    color = AppTheme.currentColors.contentLight,
                    shape = RoundedCornerShape(
                        percent = 50,
                    ),
                ),
        )
    }

}
