/*
 * Defines the contract for a settings list screen in an MVI setup. The view sends
 * SettingsListUserIntent values inward, receives an immutable SettingsListState to render, and
 * gets SettingsListEvent values for one-time actions such as navigation or closing. The state is
 * built from nested sealed types and data classes, so each visual concern (dialog, bottom sheet,
 * debug banner, blocks of items) is a separate closed set of cases. Item clicks arrive as a
 * SettingsListItemId, which links a rendered item back to the intent that reports it.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.settings.SettingsActivity
import com.zensavo.mod.content.navigation.ContentNavigator
import com.zensavo.modcore.ui.TextResource

/**
 * Groups every type of this screen's contract under one interface so that its state, events and
 * intents share one namespace.
 */
interface SettingsListContract {

    /**
     *  States - Immutable
     */
    data class SettingsListState(
        val robotName: String,
        val changeProductButtonTitle: TextResource?,
        val settingsBlocks: List<SettingsListBlock>,
        val dialogState: SettingsListDialogState,
        val settingsListBottomSheetState: SettingsListBottomSheetState,
        val debugInfoState: SettingsListDebugInfoState,
        val enableClickOnMyProductForDebugMenu: Boolean
    ) : MviState

    /**
     * At most one dialog can be shown at a time, because the state holds a single value of this
     * sealed type; Hidden is the no-dialog case.
     */
    sealed class SettingsListDialogState {
        data object Hidden : SettingsListDialogState()
        data object LogoutConfirmation : SettingsListDialogState()
        data object LoadPairingInProgress : SettingsListDialogState()
        data object MapsLoading : SettingsListDialogState()
        data object Error : SettingsListDialogState()
    }

    /**
     * None is the closed case; SelectProduct is the only sheet that can be open.
     */
    sealed class SettingsListBottomSheetState {
        data object None : SettingsListBottomSheetState()
        data object SelectProduct : SettingsListBottomSheetState()
    }

    /**
     * Only the Visible case carries data, so the environment name exists only while debug info is
     * shown.
     */
    sealed class SettingsListDebugInfoState {
        data object Hidden : SettingsListDebugInfoState()
        data class Visible(val currentEnvironmentName: String) : SettingsListDebugInfoState()
    }

    /**
     * A titled, iconed section of the list; iconResId is a plain Int, so nothing in the type
     * checks that it refers to a valid resource.
     */
    data class SettingsListBlock(
        val id: SettingsListBlockId,
        val title: TextResource,
        val iconResId: Int,
        val items: List<SettingsListItem>
    )

    /**
     * Identifies which section a block is, independent of its translated title.
     */
    enum class SettingsListBlockId {
        MY_PRODUCT, MY_STATION, MY_ACCOUNT, PERSONAL_DATA, LEGAL_INFO, HELP
    }

    data class SettingsListItem(val id: SettingsListItemId, val title: TextResource)

    /**
     * Stable identifier carried by SettingsListItemClicked, so the handler can switch on it rather
     * than on display text.
     */
    enum class SettingsListItemId {
        PRODUCT_INFO,
        MAPS,
        CARPETS,
        FAVORITES,
        NOTIFICATION,
        OBJECT_RECOGNITION,
        COMFORT,
        AUTO_DUST_COLLECTION,
        MOPS,
        PERSONAL_INFO,
        LOGIN_DETAILS,
        NEWSLETTER,
        THEMES,
        VOICE_ASSISTANTS,
        COOKIES,
        PRIVACY_POLICY,
        TERMS_OF_USE,
        LEGAL_NOTICES,
        FAQ,
        CONTACT_US;

        /**
         * The empty companion gives extension functions declared on SettingsListItemId.Companion a
         * receiver; it adds no members here.
         */
        companion object
    }

    /**
     *  Events - For one time only event
     */
    sealed class SettingsListEvent : MviEvent {
        data object GoToMapsList : SettingsListEvent()
        data object GoToFavoritesList : SettingsListEvent()
        data object GoToAutoDustCollectionSettings : SettingsListEvent()
        data object GoToCarpetsSettings : SettingsListEvent()
        data object GoToNotificationSettings : SettingsListEvent()
        data object GoToNewsletterSettings : SettingsListEvent()
        data object GoToThemeSelection : SettingsListEvent()
        data object GoToLoginDetails : SettingsListEvent()
        data object GoToVoiceAssistants : SettingsListEvent()
        data object GoToComfortSettings : SettingsListEvent()
        data object GoToObjectRecognitionSettings : SettingsListEvent()
        data object GoToContactUs : SettingsListEvent()
        data object GoToMopsSettings : SettingsListEvent()
        data object GoToDebugMenu : SettingsListEvent()
        /**
         * The navigator travels inside the event, so whatever consumes it can open content without
         * holding its own reference.
         */
        data class GoToFAQ(val applianceIds: List<String>, val contentNavigator: ContentNavigator) : SettingsListEvent()
        data class GoToLegalNotices(val contentNavigator: ContentNavigator) : SettingsListEvent()
        data class GoToTermsOfUse(val contentNavigator: ContentNavigator) : SettingsListEvent()
        data class GoToPrivacyPolicy(val contentNavigator: ContentNavigator) : SettingsListEvent()
        data object GoToCookies : SettingsListEvent()
        /**
         * Carries the appliance id, since the destination depends on which product was chosen.
         */
        data class GoToApplianceDetail(val userApplianceId: String) : SettingsListEvent()
        data object GoToPersonalInfo : SettingsListEvent()
        data object CloseSettings : SettingsListEvent()
        data object GoToSplashScreen : SettingsListEvent()
    }

    /**
     *  Intents - Used by the View to ask business actions
     */
    sealed class SettingsListUserIntent : MviUserIntent {
        data class SettingsListItemClicked(val itemId: SettingsListItemId) : SettingsListUserIntent()
        data object LoginDetailsChanged : SettingsListUserIntent()
        data object LogoutConfirmed : SettingsListUserIntent()
        data object OnPairingStarted : SettingsListUserIntent()
        data object OnPairingLoading : SettingsListUserIntent()
        data object LogoutButtonClicked : SettingsListUserIntent()
        data object DismissDialog : SettingsListUserIntent()
        data object BottomSheetDismissed : SettingsListUserIntent()
        data object OnAddProductError : SettingsListUserIntent()
        data object ShowMultiProductBottomSheetClicked : SettingsListUserIntent()
        data object DebugInfoClicked : SettingsListUserIntent()
        data object MyProductTitleMultiClicked : SettingsListUserIntent()
        /**
         * Wraps a destination type nested in the activity's companion, letting an external request
         * to open a specific setting enter through the same intent stream as clicks.
         */
        data class OnSettingDestinationReceived(val settingDestination: SettingsActivity.Companion.SettingDestination) : SettingsListUserIntent()
    }
}
