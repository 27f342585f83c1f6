/*
 * Defines the MVI contract for a debug actions screen. User intents (item clicks, theme and
 * dark-mode choices) go in, the state carries the list of action rows to show, and one-off events
 * (toasts, restart, mail, dialogs, finish) go out to the view.
 */
package com.zensavo.dralalor.debug.page.actions

import android.net.Uri
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.theme.SmartForceTheme

object ActionsDebugContract {

    sealed class ActionsDebugUserIntent : MviUserIntent {
        data class ItemClick(val type: ActionsDebugState.ActionsDebugItemType) : ActionsDebugUserIntent()
        data class NewThemeSelected(val selectedTheme: SmartForceTheme) : ActionsDebugUserIntent()
        /**
         * The value is a nullable Boolean, so it can carry three distinct choices: true, false and
         * null.
         */
        data class NewDarkModeSelected(val isDarkModeSelected: Boolean?) : ActionsDebugUserIntent()
    }

    data class ActionsDebugState(val items: List<ActionsDebugItem>) : MviState {
        /**
         * The subtitle defaults to null, so a row can be built from only its type and title.
         */
        data class ActionsDebugItem(
            val type: ActionsDebugItemType,
            val title: String,
            val subtitle: String? = null
        )

        enum class ActionsDebugItemType {
            STUB_MODE, CHUCK,
            RESET_TUTORIALS,
            RESET_FEEDBACK_PREFERENCES,
            FORCE_IPV6,
            SEND_REPORT,
            ENABLE_OPEN_AREAS,
            SWITCH_THEME,
            CHANGE_IS_DARK_MODE_SELECTED,
            RESET_APPLICATION,
            IOT_ENVIRONMENT,
            DRAFT_APPLIANCES_VISIBILITY
        }
    }

    sealed class ActionsDebugEvent : MviEvent {
        data class ShowToast(val message: String) : ActionsDebugEvent()
        object RestartApp : ActionsDebugEvent()
        data class SendMail(val subject: String, val body: String, val uris: ArrayList<Uri>) :
            ActionsDebugEvent()

        /**
         * Subtypes mark the stages of one report dialog, from in progress through attachment steps
         * and body generation to done.
         */
        sealed class ShowReportGenerationDialog : ActionsDebugEvent() {
            object InProgress : ShowReportGenerationDialog()
            /**
             * Progress is carried as the current step index together with the total step count.
             */
            data class AttachmentGenerationStepDone(val stepIndex: Int, val stepsCount: Int) :
                ShowReportGenerationDialog()

            object BodyGenerationInProgress : ShowReportGenerationDialog()
            object Done : ShowReportGenerationDialog()
        }

        object ShowOpenAreaLoadingDialog : ActionsDebugEvent()
        object Finish : ActionsDebugEvent()
        data class ShowThemeSelection(val currentTheme: SmartForceTheme) : ActionsDebugEvent()
        object ShowDarkModeSelection : ActionsDebugEvent()
    }
}
