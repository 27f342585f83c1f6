package com.zensavo.dralalor.checkcheckmenu.page.actions

import android.net.Uri
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.theme.SmartForceTheme

/**
 * Groups the state, user intents and one-shot events of the actions page in one place.
 */
data object ActionsCheckCheckMenuContract {

    /**
     * Describes the state of the actions page.
     */
    data class ActionsCheckCheckMenuState(
        val items: List<ActionsCheckCheckMenuItem>
    ) : MviState {

        /**
         * ItemClick reports the clicked row by this type, so an item's type is what tells one row
         * from another, not its title.
         */
        enum class ActionsCheckCheckMenuItemType {
        STUB_MODE,
        CHUCK,
        RESET_TUTORIALS,
        RESET_HELP_ME_TO_USE_PREFERENCES,
        RESET_FEEDBACK_PREFERENCES,
        RESET_FILL_CLEAN_WATER_TANK_DIALOG_PREFERENCE,
        FORCE_IPV6,
        SEND_REPORT,
        ENABLE_OPEN_AREAS,
        SWITCH_THEME,
        CHANGE_IS_DARK_MODE_SELECTED,
        RESET_APPLICATION,
        IOT_ENVIRONMENT,
        DRAFT_APPLIANCES_VISIBILITY,
        MULTI_PRODUCT_ACTIVATION,
        AUTO_DETECTION_ACTIVATION,
        SHOW_TUTORIAL,
        LOCALIZE_ROBOT,
        BYPASS_QUICK_MAPPING_MIN_FW
    }
        /**
         * The subtitle is nullable, so an item may be shown with a title only.
         */
        data class ActionsCheckCheckMenuItem(
        val type: ActionsCheckCheckMenuItemType,
        val title: String,
        val subtitle: String? = null
    )
    }

    /**
     * Represents user's actions when displaying the screen.
     */
    sealed class ActionsCheckCheckMenuUserIntent : MviUserIntent {

        /**
         * User clicked on a menu item.
         */
        data class ItemClick(val type: ActionsCheckCheckMenuState.ActionsCheckCheckMenuItemType) : ActionsCheckCheckMenuUserIntent()

        /**
         * User selected a new theme
         */
        data class NewThemeSelected(val selectedTheme: SmartForceTheme) : ActionsCheckCheckMenuUserIntent()

        /**
         * User selected a new mode dark or light
         */
        data class NewDarkModeSelected(val isDarkModeSelected: Boolean?) : ActionsCheckCheckMenuUserIntent()

        /**
         * User has selected a robot for stub connection.
         */
        data class NewStubRobotSelected(val selectedStubRobot: StubRobotModel) : ActionsCheckCheckMenuUserIntent()
    }

    /**
     * Represents possible one-shot events.
     *
     * Events have to be processed once.
     *
     * eg: displaying a toast / a snackbar, showing a dialog / a popup, opening a link in a Browser
     */
    sealed class ActionsCheckCheckMenuEvent : MviEvent {
        /**
         * Sends an email
         */
        data class SendMail(val subject: String, val body: String, val uris: ArrayList<Uri>) : ActionsCheckCheckMenuEvent()
        /**
         * Shows a short message to the user.
         */
        data class ShowToast(val message: String) : ActionsCheckCheckMenuEvent()

        /**
         * Asks the view to display the tutorial.
         */
        data object ShowTutorial : ActionsCheckCheckMenuEvent()

        /**
         * Asks the view to restart the application.
         */
        data object RestartApp : ActionsCheckCheckMenuEvent()

        /**
         * Show dialog to select dark mode / light mode
         */
        data object ShowDarkModeSelection : ActionsCheckCheckMenuEvent()

        /**
         * Redirects the user to the stub mode selection.
         */
        data object ShowStubRobotSelection : ActionsCheckCheckMenuEvent()
        /**
         * Asks the view to close the page.
         */
        data object Finish : ActionsCheckCheckMenuEvent()
        /**
         * Carries the theme in use when the selection is opened.
         */
        data class ShowThemeSelection(val currentTheme: SmartForceTheme) : ActionsCheckCheckMenuEvent()
        /**
         * Shows a loading dialog for the open areas action.
         */
        data object ShowOpenAreaLoadingDialog : ActionsCheckCheckMenuEvent()

        /**
         * Sealed so that each stage of report generation reaches the view as its own event.
         */
        sealed class ShowReportGenerationDialog : ActionsCheckCheckMenuEvent() {
            data object InProgress : ShowReportGenerationDialog()
            data object BodyGenerationInProgress : ShowReportGenerationDialog()
            /**
             * Reports progress as stepIndex out of stepsCount; both are plain Ints and are not
             * range-checked here.
             */
            data class AttachmentGenerationStepDone(val stepIndex: Int, val stepsCount: Int) :
                ShowReportGenerationDialog()

            /**
             * Last stage of report generation.
             */
            data object Done : ShowReportGenerationDialog()
        }
    }
}
