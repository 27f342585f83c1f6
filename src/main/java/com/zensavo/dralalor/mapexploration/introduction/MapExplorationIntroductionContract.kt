/*
 * Declares the MVI contract of the map exploration introduction: the user intents sent from the
 * screen, the two screen states it can render, and the one-shot events used for navigation.
 * RequirementState carries checkable items and whether Next is enabled, while AdviceState carries
 * plain advice items. Both item types share an id, an icon, a description and an optional help
 * link.
 */
package com.zensavo.dralalor.mapexploration.introduction

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.modcore.ui.TextResource

interface MapExplorationIntroductionContract {
    sealed class MapExplorationIntroductionUserIntent : MviUserIntent {
        data object NextButtonClicked : MapExplorationIntroductionUserIntent()
        data object StartExploreButtonClicked : MapExplorationIntroductionUserIntent()
        data object CloseButtonClicked : MapExplorationIntroductionUserIntent()
        /**
         * itemId identifies which item's help link was clicked and corresponds to the id field of
         * the items held in the state.
         */
        data class HelpLinkClicked(val itemId: Int) : MapExplorationIntroductionUserIntent()
    }

    sealed class MapExplorationIntroductionState : MviState {
        data class RequirementState(
            val items: List<RequirementItem>,
            val isNextButtonEnabled: Boolean
        ) : MapExplorationIntroductionState() {
            data class RequirementItem(
                val id: Int,
                val iconResourceId: Int,
                val description: TextResource,
                val helpLink: TextResource?,
                val isChecked: Boolean
            )
        }

        data class AdviceState(
            val items: List<AdviceItem>
        ) : MapExplorationIntroductionState() {
            data class AdviceItem(
                val id: Int,
                val iconResourceId: Int,
                val description: TextResource,
                val helpLink: TextResource?
            )
        }
    }

    sealed class MapExplorationIntroductionEvent : MviEvent {
        /**
         * Events express navigation outcomes: opening a tutorial of a given TutorialType, starting
         * the exploration, or closing.
         */
        data class GoToTutorial(val tutorialType: TutorialType) : MapExplorationIntroductionEvent()
        data object GoToExplore : MapExplorationIntroductionEvent()
        data object Close : MapExplorationIntroductionEvent()
    }
}
