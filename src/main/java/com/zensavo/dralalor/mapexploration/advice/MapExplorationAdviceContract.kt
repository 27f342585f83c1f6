/*
 * Declares the MVI types that the advice screen's fragment and view model exchange. User intents
 * flow in, and a state holding the list of advice items flows out for rendering. One-shot events
 * trigger navigation either to a tutorial or to exploration.
 */
package com.zensavo.dralalor.mapexploration.advice

import androidx.annotation.DrawableRes

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.modcore.ui.TextResource

interface MapExplorationAdviceContract {
    sealed class MapExplorationAdviceUserIntent : MviUserIntent {
        object StartButtonClicked : MapExplorationAdviceUserIntent()
        /**
         * Carries the id of the tapped item, matching MapExplorationAdviceItem.id, so the handler
         * can tell which advice was acted on.
         */
        data class ItemActionClicked(val itemId: Int) : MapExplorationAdviceUserIntent()
    }

    data class MapExplorationAdviceState(val items: List<MapExplorationAdviceItem>) : MviState

    sealed class MapExplorationAdviceEvent : MviEvent {
        data class GoToTutorial(val tutorialType: TutorialType) : MapExplorationAdviceEvent()
        object GoToExplore : MapExplorationAdviceEvent()
    }

    data class MapExplorationAdviceItem(
        val id: Int,
        @DrawableRes val iconResourceId: Int,
        val description: TextResource,
        val actionState: MapExplorationAdviceActionState
    )

    /**
     * NoAction renders the item without a link title; Action supplies the title shown as the
     * item's link.
     */
    sealed class MapExplorationAdviceActionState {
        object NoAction : MapExplorationAdviceActionState()
        data class Action(val title: TextResource) : MapExplorationAdviceActionState()
    }
}
