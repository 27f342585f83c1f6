package com.zensavo.dralalor.settings.mop

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsAction
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult.Error.Hide
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult.Error.ShowSettingChangeError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import java.util.UUID

/**
 * Uses [rxActionsDispatcher] to enable/disable automatic mop drying. On failure, displays a toast
 * to the user with a generic failure message.
 */
internal suspend fun MopSettingsViewModel.toggleAutoMopDryingChange(
    action: MopSettingsAction.ToggleAutoMopDrying
) {
    // The state update runs only after the await returns, so the switch changes only once the
    // robot call has succeeded; a failed call publishes nothing and the screen keeps the old
    // value.
    val result = runCatching {
        robotInfoRxActionsDispatcher
            .setAutoMopDryingEnabledSingle(enabled = action.isEnabled)
            .await()

        // Publish the change in state
        publishActionResult(
            MopSettingsActionResult.UpdateAutoMopDryingEnabled(isAutoMopDryingEnabled = action.isEnabled)
        )
    }
    result.onFailureExceptCancellation {
        logError("Error toggling auto mop drying", it)
    }
    // Only a failure reaches the toast below; a cancellation is not logged and shows no toast.
    if (result.isSuccess || result.exceptionOrNull() is CancellationException) return

    // Display an error toast to the user
    runCatching {
        // A fresh id per failure ties this Hide to its own Show, so a newer toast is not hidden by
        // an older timer.
        val errorMessageId = UUID.randomUUID().toString()
        publishActionResult(ShowSettingChangeError(uid = errorMessageId))
        delay(getCustomToastVisibilityDuration.getVisibilityDuration())
        publishActionResult(Hide(uid = errorMessageId))
    }.onFailureExceptCancellation {
        logError("Error showing transient setting error toast", it)
    }
}
