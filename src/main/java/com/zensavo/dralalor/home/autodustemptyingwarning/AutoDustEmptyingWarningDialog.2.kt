package com.zensavo.dralalor.home.autodustemptyingwarning

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.zensavo.dralalor.R

/**
 * Shows the automatic dust emptying warning and forwards the cancel and confirm choices to the
 * given actions.
 */
@Composable
internal fun AutoDustEmptyingWarningDialog(
    modifier: Modifier = Modifier,
    actions: AutoDustEmptyingWarningDialogActions,
) {
    // Both button containers are transparent so the buttons read as text actions; only the confirm
    // label takes the theme primary color to mark it as the main choice.
    ContextualDialogContent(
        modifier = modifier,
        title = stringResource(id = R.string.home_collect_dust_auto_warning_alert_title),
        body = stringResource(id = R.string.home_collect_dust_auto_warning_alert_text),
        cancelButtonContainerColor = Color.Transparent,
        confirmButtonContainerColor = Color.Transparent,
        confirmButtonContentColor = UserfitTheme.colorScheme.primary,
        onCancelClick = actions::onCancel,
        onConfirmClick = actions::onConfirm,
    )
}

@Composable
@Preview
private fun DialogInSurface() {
    UserfitTheme {
        Surface {
            AutoDustEmptyingWarningDialog(
                actions = object : AutoDustEmptyingWarningDialogActions {
                    // The preview actions do nothing, so tapping either button there has no
                    // effect.
                    override fun onCancel() {}

                    override fun onConfirm() {}
                },
            )
        }
    }
}
