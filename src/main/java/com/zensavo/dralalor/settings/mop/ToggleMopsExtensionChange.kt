package com.zensavo.dralalor.settings.mop

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsAction
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult.Error.Hide
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult.Error.ShowSettingChangeError
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult.MopExtension
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import java.util.UUID

/**
 * Uses [rxActionsDispatcher] to enable/disable the mops extension. On failure, displays a toast to
 * the user with a generic failure message.
 */
internal suspend fun MopSettingsViewModel.toggleMopsExtensionChange(
    action: MopSettingsAction.ToggleMopsExtension
) {
    // Availability is published only after the await succeeds; on failure the section keeps
    // showing the previous availability.
    val result = runCatching {
        robotInfoRxActionsDispatcher
            .setMopsExtensionStateSingle(state = action.isEnabled)
            .await()

        // Publish the new mops extension availability
        publishActionResult(MopExtension.Available(isMopExtensionEnabled = action.isEnabled))
    }
    result.onFailureExceptCancellation {
        logError("Error toggling mops extension", it)
    }
    // Cancellations are rethrown without a toast; any other failure falls through to the toast.
    if (result.isSuccess) return
    (result.exceptionOrNull() as? CancellationException)?.let { throw it }

    // Display an error toast to the user
    runCatching {
        // A random id per attempt keeps repeated failures from hiding each other's toast early.
        val errorMessageId = UUID.randomUUID().toString()
        publishActionResult(ShowSettingChangeError(uid = errorMessageId))
        delay(getCustomToastVisibilityDuration.getVisibilityDuration())
        publishActionResult(Hide(uid = errorMessageId))
    }.onFailureExceptCancellation {
        logError("Error showing transient setting error toast", it)
    }
}
