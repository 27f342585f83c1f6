/*
 * Shows a map-exploration introduction as a modal whose state is either a requirement list or an
 * advice list. MapExplorationIntroductionScreen picks the title, the bottom button and the body
 * from the state's subtype, and the two list composables draw the rows. Both lists turn their
 * texts into strings through the context's Resources and report taps as the item's id. The
 * internal functions at the end build single rows by index for a list builder, casting each entry
 * to the item type the row expects.
 */
package com.zensavo.dralalor.mapexploration.introduction

import android.content.res.Resources
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.widget.compose.Advice
import com.zensavo.dralalor.widget.compose.Modal
import com.zensavo.dralalor.widget.compose.ModalAction
import com.zensavo.dralalor.widget.compose.Requirement
import com.zensavo.aspitefal.R

/**
 * Draws advice rows 24 dp apart in a lazy list; tapping a row's action passes the item's id, not
 * its position, to onItemClick.
 */
@Composable
fun MapExplorationAdvicesContent(
    modifier: Modifier = Modifier,
    items: List<MapExplorationIntroductionContract.MapExplorationIntroductionState.AdviceState.AdviceItem>,
    onItemClick: (Int) -> Unit,
) {
    // Resources are read once from the current context and shared by every row, so each
    // description and help link resolves against the same configuration.
    val resources = LocalContext.current.resources

    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // No key is given, so rows are tracked by position; a null helpLink leaves the row with no
        // action text.
        items(items) { item ->
            Advice(
                text = item.description.resolve(resources),
                icon = item.iconResourceId,
                actionText = item.helpLink?.resolve(resources),
                onActionClick = { onItemClick(item.id) },
            )
        }
    }
}

/**
 * Mirrors the advice list. isChecked sets the tick, iconResourceId goes to the row's value, and
 * the help-link text goes to its label.
 */
@Composable
fun MapExplorationRequirementsContent(
    modifier: Modifier = Modifier,
    items: List<MapExplorationIntroductionContract.MapExplorationIntroductionState.RequirementState.RequirementItem>,
    onItemClick: (Int) -> Unit,
) {
    val resources = LocalContext.current.resources

    // The spacing matches the advice list, so the modal body keeps the same rhythm when it
    // switches between the two.
    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(24.dp)) {
        items(items) { item ->
            Requirement(
                text = item.description.resolve(resources),
                checked = item.isChecked,
                value = item.iconResourceId,
                label = item.helpLink?.resolve(resources),
                onClick = { onItemClick(item.id) },
            )
        }
    }
}

/**
 * Both `when` expressions have no else branch and cover exactly the two state subtypes, so a new
 * subtype must be added to each of them before this compiles.
 */
@Composable
fun MapExplorationIntroductionScreen(
    state: MapExplorationIntroductionContract.MapExplorationIntroductionState,
    actions: MapExplorationRequirementActions,
    modifier: Modifier = Modifier,
) {
    // A requirement state gets a Next button, enabled by isNextButtonEnabled, that calls
    // onNextClicked. An advice state gets an explore button that is enabled with no condition and
    // calls onStartExploreClicked. The body's AnimatedContent is keyed by the state's class, so
    // the transition runs only when switching between requirements and advices. A new state of the
    // same subtype, such as one with a requirement newly checked, updates in place without
    // animating. Row taps from both lists go to onHelpLinkClicked.
    Modal(
        title = stringResource(
            when (state) {
                is MapExplorationIntroductionContract.MapExplorationIntroductionState.RequirementState ->
                    R.string.map_exploration_introduction_requirements_title
                is MapExplorationIntroductionContract.MapExplorationIntroductionState.AdviceState ->
                    R.string.map_exploration_introduction_advices_title
            },
        ),
        action = when (state) {
            is MapExplorationIntroductionContract.MapExplorationIntroductionState.RequirementState ->
                ModalAction(
                    text = stringResource(R.string.requirements_next_button_title),
                    onClick = actions::onNextClicked,
                    isEnabled = state.isNextButtonEnabled,
                )
            is MapExplorationIntroductionContract.MapExplorationIntroductionState.AdviceState ->
                ModalAction(
                    text = stringResource(R.string.map_advice_explore_button_title),
                    onClick = actions::onStartExploreClicked,
                    isEnabled = true,
                )
        },
        onExitClicked = actions::onCloseClicked,
        modifier = modifier,
        content = {
            AnimatedContent(
                targetState = state,
                label = "Animated Content",
                contentKey = { it::class },
            ) { state ->
                when (state) {
                    is MapExplorationIntroductionContract.MapExplorationIntroductionState.RequirementState ->
                        MapExplorationRequirementsContent(items = state.items, onItemClick = actions::onHelpLinkClicked)
                    is MapExplorationIntroductionContract.MapExplorationIntroductionState.AdviceState ->
                        MapExplorationAdvicesContent(items = state.items, onItemClick = actions::onHelpLinkClicked)
                }
            }
        },
    )
}

/** The requirement rows of [MapExplorationListBuilder]: each row is of one kind. */
internal fun requirementsContentType(items: List<Any>): (Int) -> Any? = { "requirement" }

/** A requirement row of [MapExplorationListBuilder], as [MapExplorationRequirementsContent] draws it. */
internal fun requirementsContent(items: List<Any>, resources: Resources, onAction: (Int) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index] as MapExplorationIntroductionContract.MapExplorationIntroductionState.RequirementState.RequirementItem
    Requirement(
        text = item.description.resolve(resources),
        checked = item.isChecked,
        value = item.iconResourceId,
        label = item.helpLink?.resolve(resources),
        onClick = { onAction(item.id) },
    )
}

/** The advice rows of [MapExplorationListBuilder]: each row is of one kind. */
internal fun advicesContentType(items: List<Any>): (Int) -> Any? = { "advice" }

/** An advice row of [MapExplorationListBuilder], as [MapExplorationAdvicesContent] draws it. */
internal fun advicesContent(items: List<Any>, resources: Resources, onAction: (Int) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index] as MapExplorationIntroductionContract.MapExplorationIntroductionState.AdviceState.AdviceItem
    Advice(
        text = item.description.resolve(resources),
        icon = item.iconResourceId,
        actionText = item.helpLink?.resolve(resources),
        onActionClick = { onAction(item.id) },
    )
}
