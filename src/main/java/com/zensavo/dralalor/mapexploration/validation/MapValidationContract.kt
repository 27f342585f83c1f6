/*
 * Declares the MVI types for the map validation screen: a state without data, the user intents
 * sent from its buttons and decline dialog, and the events sent back to the view. The events load
 * a map, open one of three screens, or show or hide a confirmation, loading or error dialog.
 */
package com.zensavo.dralalor.mapexploration.validation

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

interface MapValidationContract {

    /**
     * A single object with no fields, so everything the screen shows arrives through events.
     */
    object MapValidationState : MviState

    sealed class MapValidationUserIntent : MviUserIntent {

        sealed class ButtonClicked : MapValidationUserIntent() {
            object RotateMap : ButtonClicked()

            object Decline : ButtonClicked()

            object Next : ButtonClicked()

            object Tutorial : ButtonClicked()

            /**
             * Nested in ButtonClicked but extends MapValidationUserIntent directly, so a when over
             * ButtonClicked does not match Confirm or Cancel.
             */
            sealed class DeclineDialog : MapValidationUserIntent() {
                object Confirm : DeclineDialog()

                object Cancel : DeclineDialog()
            }
        }
    }

    sealed class MapValidationEvent : MviEvent {
        data class LoadMap(val globalMapToLoad: PermanentGlobalMap) : MapValidationEvent()

        sealed class GoTo : MapValidationEvent() {
            object MapExplorationRedirectionActivity : GoTo()

            object MapEditionPostExploreActivity : GoTo()

            object TutorialActivity : GoTo()
        }

        sealed class ShowDialog : MapValidationEvent() {
            object DeclineConfirmation : ShowDialog()

            /**
             * Deleting and Saving each get one loading variant and one error variant, while
             * HideDialog names no dialog.
             */
            sealed class Loading : ShowDialog() {
                object Deleting : Loading()
                object Saving : Loading()
            }

            sealed class Error : ShowDialog() {
                object Deleting : Error()

                object Saving : Error()
            }
        }

        object HideDialog : MapValidationEvent()
    }
}
