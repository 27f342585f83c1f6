/*
 * Defines the MVI vocabulary for the OTA update flow: intents sent from the bottom-sheet
 * callbacks, states the fragment renders, and one-shot events. Every state except Closed is mapped
 * by the fragment onto a matching bottom-sheet state. Requirement reuses the bottom sheet's own
 * RequirementType, so that value needs no conversion.
 */
package com.zensavo.dralalor.otaupdate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource

interface OtaUpdateContract {

    // region UserIntent

    sealed class OtaUpdateUserIntent : MviUserIntent {
        data object ClickOnCancelUpdate : OtaUpdateUserIntent()
        data object ClickOnFinishUpdate : OtaUpdateUserIntent()
        data object ClickOnRetryLater : OtaUpdateUserIntent()
        data object ClickOnRetryUpdate : OtaUpdateUserIntent()
        data object ClickOnDockingStationHelpLink : OtaUpdateUserIntent()
        /**
         * Sent from onSkipUpdateChanged with the reported skip flag; it is the only intent that
         * carries a payload.
         */
        data class ClickOnUpdate(val isUpdateSkippable: Boolean) : OtaUpdateUserIntent()
    }

    // endregion

    // region State

    sealed class OtaUpdateState : MviState {

        /**
         * Rendering Closed dismisses the bottom sheet, while any other state first creates the
         * sheet if none is showing.
         */
        data object Closed : OtaUpdateState()

        data class Requirements(
            val isUpdateSkippable: Boolean,
            val requirements: List<Requirement>,
            val isStartButtonEnabled: Boolean
        ) : OtaUpdateState() {

            data class Requirement(
                @DrawableRes val iconResId: Int,
                val text: TextResource,
                val helpLink: TextResource?,
                val isValid: Boolean,
                val type: OtaUpdateBottomSheetState.Requirements.RequirementType
            )
        }

        /**
         * InProgress and Error share the same skip flag and progression fields, while Finished
         * carries none.
         */
        sealed class Progression : OtaUpdateState() {
            data class InProgress(
                val isUpdateSkippable: Boolean,
                val updateProgression: Int
            ) : Progression()

            data object Finished : Progression()

            data class Error(
                val isUpdateSkippable: Boolean,
                val updateProgression: Int
            ) : Progression()
        }
    }

    // endregion

    // region Event

    sealed class OtaUpdateEvent : MviEvent {
        /**
         * The default lets a bare DisplayToast() show the generic internet error string resource.
         */
        data class DisplayToast(
            @StringRes val message: Int = R.string.common_error_default_internet_message,
        ) : OtaUpdateEvent()

        data object GoToHelpDockingStation : OtaUpdateEvent()
    }

    // endregion
}
