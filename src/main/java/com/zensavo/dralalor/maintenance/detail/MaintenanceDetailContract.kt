/*
 * Defines the MVI contract for a maintenance detail screen: the user intents it accepts, the state
 * it renders, and the one-off events it emits. The state holds an accessory image, its status,
 * optional remaining hours, one optional state per tab (cleaning or replacement) and the dialog to
 * show. Events carry outcomes such as opening a URL or finishing with a cleaned or replaced
 * result.
 */
package com.zensavo.dralalor.maintenance.detail

import com.zensavo.dralalor.maintenance.data.MaintenancePage
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState

interface MaintenanceDetailContract {

    sealed class MaintenanceDetailUserIntent : MviUserIntent {
        data class TabClicked(val tab: MaintenanceDetailTabType) : MaintenanceDetailUserIntent()
        /**
         * Dialog confirmations arrive as ButtonClicked subtypes, while closing any dialog arrives
         * as the single DialogDismissed intent.
         */
        sealed class ButtonClicked : MaintenanceDetailUserIntent() {
            object AccessoryCleaned : ButtonClicked()
            object AccessoryReplaced : ButtonClicked()
            object YoutubeThumbnail : ButtonClicked()
            object BuyAccessory : ButtonClicked()
            object YoutubeRedirectionDialogConfirm : ButtonClicked()
            object StoreRedirectionDialogConfirm : ButtonClicked()
        }
        object DialogDismissed : MaintenanceDetailUserIntent()
    }

    enum class MaintenanceDetailTabType {
        CLEANING,
        REPLACEMENT
    }

    /**
     * Each tab state is nullable, so a tab may be absent. The dialog uses the explicit None value
     * instead of null.
     */
    data class MaintenanceDetailState(
        val isLoading: Boolean,
        @DrawableRes val accessoryDrawableResId: Int,
        val accessoryState: MaintenanceAccessoryState,
        val remainingHours: Int?,

        val cleaningTabState: MaintenanceDetailTabState?,
        val replacementTabState: MaintenanceDetailTabState?,

        val dialogState: MaintenanceDetailDialogState

    ) : MviState

    /**
     * Selection is stored per tab through isSelected, not as one selected MaintenanceDetailTabType
     * on the parent state.
     */
    data class MaintenanceDetailTabState(
            val isSelected: Boolean,
            @StringRes val titleResId: Int,
            val slideshowPages: List<MaintenancePage>,
            val youtubeVideoVisibility: YoutubeVideoVisibility,
            val buyButtonVisibility: BuyButtonVisibility,
            @StringRes val actionDoneButtonTitleResId: Int
    ) {

        sealed class YoutubeVideoVisibility {
            object Hidden : YoutubeVideoVisibility()
            /**
             * A visible video may still have a null thumbnailUrl, so the renderer must handle a
             * missing image.
             */
            data class Visible(val thumbnailUrl: String?) : YoutubeVideoVisibility()
        }

        sealed class BuyButtonVisibility {
            object Hidden : BuyButtonVisibility()
            data class Visible(@StringRes val buttonTitleResId: Int) : BuyButtonVisibility()
        }
    }

    /**
     * Events are separate from state because they happen once, such as navigation or finishing,
     * rather than being redrawn.
     */
    sealed class MaintenanceDetailEvent : MviEvent {
        data class GoToUrl(val url: String) : MaintenanceDetailEvent()
        object FinishWithAccessoryCleanedResult: MaintenanceDetailEvent()
        object FinishWithAccessoryReplacedResult: MaintenanceDetailEvent()
    }

    sealed class MaintenanceDetailDialogState {
        object None : MaintenanceDetailDialogState()
        object YoutubeRedirection : MaintenanceDetailDialogState()
        /**
         * Carries the brand name for the store redirection dialog text.
         */
        data class StoreRedirection(val brandName: String) : MaintenanceDetailDialogState()
        object GenericError : MaintenanceDetailDialogState()
    }
}
