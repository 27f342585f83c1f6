package com.zensavo.dralalor.settings.mop

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsAction
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult.Error.Hide
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel.MopSettingsActionResult.Error.ShowSettingChangeError
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import java.util.UUID

/**
 * Uses [rxActionsDispatcher] to change automatic mop drying duration. On failure, cancels the value
 * change and displays a toast to the user with a generic failure message.
 */
internal suspend fun MopSettingsViewModel.changeAutoMopDryingDurationChange(
    action: MopSettingsAction.ChangeAutoMopDryingDuration
) {
    // Unlike the toggles, the new duration is published before the robot call, so the picker
    // reflects the choice at once and must be reverted if the call fails.
    val result = runCatching {
        // Accept user input immediately
        publishActionResult(
            MopSettingsActionResult.UpdateAutoMopDryingDurationValue(
                mopDryingDurationId = action.newMopDryingDurationId
            )
        )

        robotInfoRxActionsDispatcher
            .setAutoMopDryingDurationSingle(durationId = action.newMopDryingDurationId)
            .await()
    }
    result.onFailureExceptCancellation {
        logError("Error changing auto mop drying duration", it)
    }
    // Past this point the optimistic value is already on screen, so every failure path must
    // restore the current duration.
    if (result.isSuccess) return

    // Cancel change by reverting back to old value, and display an error toast
    runCatching {
        // Short delay before reverting the value
        delay(timeMillis = 100)
        // Reverting publishes the duration the action carried as current, not a value read back
        // from the robot.
        publishActionResult(
            MopSettingsActionResult.UpdateAutoMopDryingDurationValue(
                mopDryingDurationId = action.currentMopDryDuration
            )
        )
        // The id pairs this Show with its own Hide, so overlapping failures each hide only their
        // own toast.
        val errorMessageId = UUID.randomUUID().toString()
        publishActionResult(ShowSettingChangeError(uid = errorMessageId))
        // The toast stays up for the duration the use case returns, then is hidden by id.
        delay(getCustomToastVisibilityDuration.getVisibilityDuration())
        publishActionResult(Hide(uid = errorMessageId))
    }.onFailureExceptCancellation {
        logError("Error showing transient setting error toast", it)
    }
}
