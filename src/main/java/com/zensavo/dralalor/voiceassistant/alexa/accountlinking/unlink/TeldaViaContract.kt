package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

/**
 * Contract of the Alexa linked screen, where the account can be unlinked. No file held it: written
 * from [TeldaViaViewModel] and [TeldaViaFragment], the members they build and read.
 */
class TeldaViaContract {

    /** What the screen shows: the brand, the robot's image and its name. */
    data class TeldaViaState(
        @StringRes val brandNameResId: Int,
        @DrawableRes val robotImageResId: Int,
        val robotName: String
    ) : MviState

    sealed class TeldaViaUserIntent : MviUserIntent {
        data object ViewOtherVoiceCommandsButtonClicked : TeldaViaUserIntent()
        data object UnlinkButtonClicked : TeldaViaUserIntent()
        data object ConfirmUnlinkDialogValidButtonClicked : TeldaViaUserIntent()
        data object UnlinkFailedDialogCloseButtonClicked : TeldaViaUserIntent()
    }

    sealed class TeldaViaEvent : MviEvent {
        data object GoToViewOtherVoiceCommands : TeldaViaEvent()
        data object GoToAlexaLink : TeldaViaEvent()
        data class ShowConfirmUnlinkDialog(val robotName: String) : TeldaViaEvent()
        data class ShowUnlinkInProgressDialog(val robotName: String) : TeldaViaEvent()
        data object ShowUnlinkFailedDialog : TeldaViaEvent()
    }
}
