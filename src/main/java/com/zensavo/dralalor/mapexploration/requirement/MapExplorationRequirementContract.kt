package com.zensavo.dralalor.mapexploration.requirement

import androidx.annotation.DrawableRes
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.modcore.ui.TextResource

/**
 * Contract used by the map exploration requirement screen.
 */
interface MapExplorationRequirementContract {

    /**
     * Represents the state of the map exploration requirement screen.
     *
     * @property items                  List of requirement items displayed by the screen
     * @property isNextButtonEnabled    Boolean defining whether the next button of the screen is enabled or not
     */
    data class MapExplorationRequirementState(
        val items: List<MapExplorationRequirementItem>,
        val isNextButtonEnabled: Boolean
    ) : MviState

    /**
     * Represents a requirement item of the map exploration requirement screen checklist.
     *
     * @property id                     Item id used to identify it
     * @property iconResourceId         Item icon resource id displayed on the screen
     * @property description            Item description displayed on the screen
     * @property actionState            Current action state of the item
     * @property isChecked              Boolean defining whether the item is checked or not
     */
    data class MapExplorationRequirementItem(
        val id: Int,
        @DrawableRes val iconResourceId: Int,
        val description: TextResource,
        val actionState: MapExplorationRequirementActionState,
        val isChecked: Boolean
    )

    /**
     * Represents all possible action states of a map exploration requirement screen item.
     */
    sealed class MapExplorationRequirementActionState {

        /**
         * Item does not have any action state.
         */
        object NoAction : MapExplorationRequirementActionState()

        /**
         * Item is in action state.
         *
         * @property title      Title displayed for the action button
         */
        data class Action(val title: TextResource) : MapExplorationRequirementActionState()
    }

    /**
     * Represents all possible events triggered by the map exploration requirement screen.
     */
    sealed class MapExplorationRequirementEvent : MviEvent {

        /**
         * User wants to go to explore introduction screen.
         */
        object GoToExploreIntroduction : MapExplorationRequirementEvent()

        /**
         * User wants to go to mop removal guide.
         */
        object GoToRemoveMopInstructions : MapExplorationRequirementEvent()
    }

    /**
     * Represents all possible user intents on the map exploration requirement screen.
     */
    sealed class MapExplorationRequirementUserIntent : MviUserIntent {

        /**
         * User clicked on the next button.
         */
        object NextButtonClicked : MapExplorationRequirementUserIntent()

        /**
         * User clicked on item action.
         *
         * @property itemId     Id of the clicked requirement item
         */
        data class ItemActionClicked(val itemId: Int) : MapExplorationRequirementUserIntent()
    }
}
