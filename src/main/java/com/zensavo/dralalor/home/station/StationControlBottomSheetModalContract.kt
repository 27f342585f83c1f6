/*
 * Defines the state, user intents and events for a bottom sheet that controls a station's
 * clean-mop, dry-mop and empty-dust-box actions. The state holds one ActionState per action plus a
 * single DialogState, so at most one confirmation dialog can be shown at a time. Intents cover
 * card clicks, dialog dismissal, and a Confirm/Cancel pair for each dialog kind, so their shape
 * mirrors DialogState.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface StationControlBottomSheetModalContract {

    data class StationControlBottomSheetModalState(
        val cleanMopActionState: ActionState,
        val dryMopActionState: ActionState,
        val emptyDustBoxActionState: ActionState,
        val dialogState: DialogState
    ) : MviState {

        /**
         * None means no dialog is open; any other variant names the one dialog currently shown.
         */
        sealed class DialogState {
            sealed class DryMop : DialogState() {
                data class Start(val durationInHours: Int) : DryMop()
                data object Stop : DryMop()
            }

            /**
             * Carries whether the robot is cleaning when the dialog is built; StartEmptyDustBox
             * carries the same flag.
             */
            data class StartCleanMop(val isRobotCleaning: Boolean) : DialogState()

            data class StartEmptyDustBox(val isRobotCleaning: Boolean) : DialogState()

            data object None : DialogState()
        }

        /**
         * Pairs whether the card accepts clicks with which of the three button modes it shows.
         */
        data class ActionState(val enabled: Boolean, val buttonState: ButtonState) {

            enum class ButtonState {
                START,
                STOP,
                IN_PROGRESS
            }

            override fun toString(): String = "ActionState(enabled=$enabled, buttonState=$buttonState)"
        }

        // The tutorial flag is always false; it still takes part in the hash.
        override fun hashCode(): Int {
            // The seed is a constant, 1237 for false on the JVM, so only the four properties vary
            // the hash. The generated equals compares those same four properties, so equal states
            // still hash alike.
            var result = false.hashCode()
            result = 31 * result + cleanMopActionState.hashCode()
            result = 31 * result + dryMopActionState.hashCode()
            result = 31 * result + emptyDustBoxActionState.hashCode()
            result = 31 * result + dialogState.hashCode()
            return result
        }

        /**
         * Prints an isTutorialAvailable entry, though the state has no such property to read.
         */
        override fun toString(): String = "StationControlBottomSheetModalState(" +
                "isTutorialAvailable=false, " +
                "cleanMopActionState=$cleanMopActionState, " +
                "dryMopActionState=$dryMopActionState, " +
                "emptyDustBoxActionState=$emptyDustBoxActionState, " +
                "dialogState=$dialogState" +
                ")"
    }

    sealed class StationControlBottomSheetModalUserIntent : MviUserIntent {

        /**
         * Only dry mop has a stop click; it matches the DryMop.Stop dialog.
         */
        sealed class ActionCardClicked : StationControlBottomSheetModalUserIntent() {
            data object StartCleanMop : ActionCardClicked()
            data object StartDryMop : ActionCardClicked()
            data object StartEmptyDustBox : ActionCardClicked()
            data object StopDryMop : ActionCardClicked()
        }

        data object DialogDismissed : StationControlBottomSheetModalUserIntent()

        sealed class ConfirmationDialogButtonClicked : StationControlBottomSheetModalUserIntent() {

            sealed class DryMop : ConfirmationDialogButtonClicked() {

                sealed class Start : DryMop() {
                    data object Confirm : Start()
                    data object Cancel : Start()
                }

                sealed class Stop : DryMop() {
                    data object Confirm : Stop()
                    data object Cancel : Stop()
                }

            }

            sealed class StartCleanMop : ConfirmationDialogButtonClicked() {
                data object Confirm : StartCleanMop()
                data object Cancel : StartCleanMop()
            }

            sealed class StartEmptyDustBox : ConfirmationDialogButtonClicked() {
                data object Confirm : StartEmptyDustBox()
                data object Cancel : StartEmptyDustBox()
            }

        }
    }

    /**
     * Declares no subtypes.
     */
    sealed class StationControlBottomSheetModalEvent : MviEvent
}
