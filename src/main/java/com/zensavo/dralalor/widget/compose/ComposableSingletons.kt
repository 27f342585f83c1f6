/*
 * Holds composable lambdas as properties of one object, so each lambda is built once and the same
 * instance is reused wherever it is passed. Most of them build sample screens with fixed data: a
 * modal, a progress dialog, a skeleton placeholder, two slider pickers, snackbars and a work-mode
 * selector. Each Surface lambda wraps one of the content lambdas, so changing a content lambda
 * also changes its Surface version. The snackbar lambda differs from the others: it takes
 * SnackbarData and picks which snackbar to draw from it.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction2Dispatch
import com.zensavo.dralalor.otaupdate.OtaUpdateLogAction
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R

/**
 * Singleton composable lambdas of the widget components.
 */
object ComposableSingletons {

    /**
     * Back-arrow icon. It reads its tint from AppTheme.currentColors when drawn, so it follows the
     * active theme.
     */
    val topBarLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_navigation_previous_16),
            contentDescription = stringResource(id = R.string.accessibility_back_button_android),
            tint = AppTheme.currentColors.iconTint,
        )
    }

    /**
     * Close icon, fixed at 24dp, unlike the back icon, which keeps its painter's size.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_navigation_close),
            contentDescription = stringResource(id = R.string.accessibility_close_button_android),
            modifier = Modifier.size(24.dp),
            tint = AppTheme.currentColors.iconTint,
        )
    }

    val contentLambda: @Composable () -> Unit = {
        Text("Content")
    }

    /**
     * The observer and action callback are wrapped in remember, so recomposition reuses the same
     * objects instead of creating new ones.
     */
    val modalPreviewLambda: @Composable () -> Unit = {
        Modal(
            modalValidationObserver = remember { OtaUpdateLogAction(29) },
            title = "Title",
            content = contentLambda,
            action = ModalAction(
                title = "Action",
                invokedCallback = remember { DependencyFactory(0) },
                true,
            ),
        )
    }

    val progressDialogLambda: @Composable () -> Unit = {}

    val progressDialogPreviewLambda: @Composable () -> Unit = {
        ProgressDialog(progressLabel = "Loading content...")
    }

    /**
     * Modifier order sets the result: the 200x160 size includes the 32dp padding on every side, so
     * the placeholder is 136x96dp (200−64, 160−64). The 12dp clip comes before skeletonEffect, so
     * the rectangle the effect draws shows with rounded corners.
     */
    val skeletonLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(width = 200.dp, height = 160.dp)
                .padding(32.dp)
                .clip(RoundedCornerShape(12.dp))
                .skeletonEffect(shape = RectangleShape),
        )
    }

    /**
     * Puts the skeleton on a Surface with default colors, unlike the picker Surfaces, which set
     * the background themselves.
     */
    val skeletonSurfaceLambda: @Composable () -> Unit = {
        Surface(content = skeletonLambda)
    }

    /**
     * Four text items tagged "1" to "4". selectedTag "1" matches the first tag, so the first item
     * starts selected. The callback is remembered so it stays the same across recompositions.
     */
    val textPickerLambda: @Composable () -> Unit = {
        val pickerList: List<SliderPickerElement> = listOf(
            SliderPickerElement(tag = "1", illustration = SliderPickerElement.Illustration.Text("1"), label = "1"),
            SliderPickerElement(tag = "2", illustration = SliderPickerElement.Illustration.Text("2"), label = "2"),
            SliderPickerElement(tag = "3", illustration = SliderPickerElement.Illustration.Text("3"), label = "3"),
            SliderPickerElement(tag = "4", illustration = SliderPickerElement.Illustration.Text("4"), label = "4"),
        )
        sliderPicker(
            itemList = pickerList,
            selectedTag = "1",
            modifier = Modifier.fillMaxWidth(),
            selectionCallback = remember { RobotControlFunction2Dispatch(9, 0.toByte()) },
        )
    }

    /**
     * Uses the theme's surfaceBackground color, so the picker is shown on the app background, not
     * the default Surface color.
     */
    val textPickerSurfaceLambda: @Composable () -> Unit = {
        Surface(color = AppTheme.currentColors.surfaceBackground, content = textPickerLambda)
    }

    /**
     * Same picker as the text version, but each item shows a drawable icon and a speed label. Tag
     * "1" (Quiet) starts selected.
     */
    val iconPickerLambda: @Composable () -> Unit = {
        val itemList: List<SliderPickerElement> = listOf(
            SliderPickerElement(
                tag = "1",
                illustration = SliderPickerElement.Illustration.Icon(R.drawable.ic_speed_quiet_24),
                label = "Quiet",
            ),
            SliderPickerElement(
                tag = "2",
                illustration = SliderPickerElement.Illustration.Icon(R.drawable.ic_speed_eco_24),
                label = "Eco",
            ),
            SliderPickerElement(
                tag = "3",
                illustration = SliderPickerElement.Illustration.Icon(R.drawable.ic_speed_medium_24),
                label = "Normal",
            ),
            SliderPickerElement(
                tag = "4",
                illustration = SliderPickerElement.Illustration.Icon(R.drawable.ic_speed_boost_24),
                label = "Boost",
            ),
        )
        sliderPicker(
            itemList = itemList,
            selectedTag = "1",
            modifier = Modifier.fillMaxWidth(),
            selectionCallback = remember { RobotControlFunction2Dispatch(10, 0.toByte()) },
        )
    }

    val iconPickerSurfaceLambda: @Composable () -> Unit = {
        Surface(color = AppTheme.currentColors.surfaceBackground, content = iconPickerLambda)
    }

    /**
     * Reads visuals into a local val so the is-check can smart-cast it and reach message and
     * iconResId.
     */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
        val visuals = snackbarData.visuals
        if (visuals is SnackbarVisualsWithIcon) {
            // Visuals carrying an icon get the custom snackbar with that icon.
            AspiSnackbarWithIcon(snackbarMessage = visuals.message, iconResId = visuals.iconResId)
        } else {
            // Any other visuals fall back to the standard Material Snackbar, which draws the data
            // as it is.
            Snackbar(snackbarData = snackbarData)
        }
    }

    val snackbarSuccessIconLambda: @Composable () -> Unit = {
        AspiSnackbarWithIcon(
            snackbarMessage = "Snackbar with success icon",
            iconResId = R.drawable.ic_check_filled_success,
        )
    }

    /**
     * Fixed state: floor clean, robot ready, vacuuming and mopping both off. Each change callback
     * is remembered separately, so the two handlers stay distinct instances.
     */
    val workModeLambda: @Composable () -> Unit = {
        WorkModeSelector(
            isFloorClean = true,
            isVacuumingOn = false,
            isMoppingOn = false,
            isRobotReady = true,
            onWorkCleanModeChange = remember { RobotControlFunction2Dispatch(11, 0.toByte()) },
            onWorkModeIntensityChange = remember { RobotControlFunction2Dispatch(12, 0.toByte()) },
        )
    }

    val workModeSurfaceLambda: @Composable () -> Unit = {
        Surface(content = workModeLambda)
    }
}
