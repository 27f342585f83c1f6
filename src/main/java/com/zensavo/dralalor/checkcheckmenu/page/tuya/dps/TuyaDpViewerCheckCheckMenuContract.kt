/*
 * Declares the MVI contract for a screen that lists Tuya data points: one immutable state, a
 * single one-off event, and the user intents that drive it. In the state, the dialog and the
 * bottom sheet are each either Hidden or Visible with the data they show. The two click intents
 * carry the same fields as those Visible cases need.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface TuyaDpViewerCheckCheckMenuContract {

    data class TuyaDpViewerCheckCheckMenuState(
        val items: List<Any>,
        val bottomSheetState: BottomSheetState,
        val dialogState: DialogState,
    ) : MviState {
        /**
         * The dialog and the bottom sheet are separate fields, so the state allows both to be
         * Visible at the same time.
         */
        sealed class DialogState {
            data object Hidden : DialogState()
            data class Visible(val title: String, val dpId: String, val dpRawValue: String) : DialogState()
        }

        sealed class BottomSheetState {
            data object Hidden : BottomSheetState()
            data class Visible(
                val dpId: String,
                val dpEntries: List<Any>,
            ) : BottomSheetState()
        }
    }

    sealed class TuyaDpViewerCheckCheckMenuEvent : MviEvent {
        data class ShowToast(val message: String) : TuyaDpViewerCheckCheckMenuEvent()
    }

    sealed class TuyaDpViewerCheckCheckMenuUserIntent : MviUserIntent {
        /**
         * selectedValue is typed Any, like the entries list, so this contract fixes no value type.
         */
        data class DpValueSelected(
            val dpId: String,
            val selectedValue: Any,
        ) : TuyaDpViewerCheckCheckMenuUserIntent()

        data class DpWithRawClicked(val dpName: String, val dpId: String, val rawValue: String) :
            TuyaDpViewerCheckCheckMenuUserIntent()

        data class DpWithEntriesClicked(val dpId: String, val dpEntries: List<Any>) :
            TuyaDpViewerCheckCheckMenuUserIntent()

        data object DialogDismissed : TuyaDpViewerCheckCheckMenuUserIntent()
        data object BottomSheetDismissed : TuyaDpViewerCheckCheckMenuUserIntent()
    }
}
