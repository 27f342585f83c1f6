/*
 * Shows a multi-step guided tour as a column with rounded top corners, driven by a view model's
 * state and intents. The screen composable collects the view model state, resolves each step's
 * title and description against the app resources, and hands plain data to a stateless layout. The
 * layout shows a close button, a stepper, a pager that displays only the current step, and a
 * primary button. That button sends a next intent with the current index, or a finish intent on
 * the last step. The view model alone moves the step index, and the pager follows it. While the
 * lifecycle is resumed, a finish event from the view model closes the hosting activity if one is
 * found.
 */
package com.zensavo.dralalor.guidedtour

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.extension.findActivity
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.utils.AllThemesPreview
import com.zensavo.dralalor.utils.LottieUtils
import com.zensavo.dralalor.utils.PhonesPreview
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modchartev2.compose.uikit.widget.GSStepper
import com.zensavo.modcore.ui.extension.isInspectionMode

/**
 * Sample step with literal English text, used only by the preview below, repeated three times.
 */
val zonesStep =
    GuidedTourScreenStepData(
        title = "Zones creation",
        description =
            "Thanks to zones (no mop zones, cleaning zones or forbidden zones), " +
                "your robot can avoid defined areas such as delicate carpets or modify its " +
                "cleaning in certain areas",
        animationResId = R.raw.anim_guided_tour_step_4,
    )

/**
 * Connects the view model to the layout: state flows down as resolved step data and clicks flow up
 * as user intents.
 */
@Composable
internal fun GuidedTourScreen(
    viewModel: GuidedTourViewModel = koinViewModelWithLifecycle(),
) {
    val context = LocalContext.current
    // Keyed on the view model, so collection restarts only if the instance changes. Events are
    // collected only while the owner is at least resumed. If lifecycleOwner is null, the safe call
    // skips collection entirely and Finish events are never acted on.
    LaunchedEffect(viewModel) {
        viewModel.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.publicEventFlow.collect { event ->
                when (event) {
                    is GuidedTourContract.GuidedTourEvent.Finish -> context.findActivity()?.finish()
                }
            }
        }
    }
    // Created once without keys, so the method references passed to the layout stay the same
    // across recompositions.
    val actions =
        remember {
            object : GuidedTourActions {
                override fun onExitClicked() {
                    viewModel.onUserIntent(GuidedTourContract.GuidedTourUserIntent.ExitButtonClicked)
                }

                override fun onNextClicked(stepIndex: Int) {
                    // Sends the index that was current at click time; the view model decides which
                    // step follows.
                    viewModel.onUserIntent(GuidedTourContract.GuidedTourUserIntent.NextButtonClicked(stepIndex))
                }

                override fun onFinishClicked() {
                    viewModel.onUserIntent(GuidedTourContract.GuidedTourUserIntent.FinishButtonClicked)
                }
            }
        }
    // Collection pauses while the lifecycle is below started, which is the default for
    // collectAsStateWithLifecycle.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Steps are remapped on every recomposition and resolved with the current resources, so the
    // text follows configuration changes.
    GuidedTourLayout(
        steps =
            state.steps.map { step ->
                GuidedTourScreenStepData(
                    title = step.title.resolve(context.resources),
                    description = step.description.resolve(context.resources),
                    animationResId = step.animationResId,
                )
            },
        currentStep = state.currentStepIndex,
        isLastStep = state.isLastStep,
        onExitClicked = actions::onExitClicked,
        onNextClicked = actions::onNextClicked,
        onFinishClicked = actions::onFinishClicked,
    )
}

/**
 * Stateless: everything shown comes from the parameters, which lets the preview drive it with
 * fixed values.
 */
@Composable
internal fun GuidedTourLayout(
    steps: List<GuidedTourScreenStepData>,
    currentStep: Int,
    isLastStep: Boolean,
    onExitClicked: () -> Unit,
    onNextClicked: (Int) -> Unit,
    onFinishClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .background(
                    color = AppTheme.currentColors.cardContainer,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                )
                .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // SpaceBetween with a single child leaves the close button at the start. The test tag sits
        // on the row, not on the button.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .semantics(
                        mergeDescendants = false,
                    ) {
                        testTag = TestTag.GUIDED_TOUR_CLOSE_ICON
                    },
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            IconButton(
                onClick = onExitClicked,
                content = {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.common_close),
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The stepper gets the total step count and the current index, so both must come from the
        // same state.
        GSStepper(
            value = steps.size,
            step = currentStep,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // weight(1f) gives the pager whatever height the fixed spacers leave, which keeps the
        // button at the bottom.
        GuidedTourPager(
            steps = steps,
            selectedPage = currentStep,
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
        Spacer(modifier = Modifier.height(40.dp))
        // isLastStep comes from the caller and is not derived from steps.size. For example, with
        // three steps and currentStep 1, a false flag sends onNextClicked(1). A flag that
        // disagrees with the index would change the label and the action.
        GSPrimaryButton(
            text = if (isLastStep) stringResource(R.string.common_understood) else stringResource(R.string.map_explore_guided_tour_button_next),
            onClick = {
                if (isLastStep) {
                    onFinishClicked()
                } else {
                    onNextClicked(currentStep)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
        )
    }
}

@Composable
internal fun GuidedTourPager(
    steps: List<GuidedTourScreenStepData>,
    selectedPage: Int,
    modifier: Modifier,
) {
    // The page count is read from steps.size through the lambda.
    val pagerState = rememberPagerState { steps.size }
    // Jumps without animation each time the selected step changes, including on first composition.
    LaunchedEffect(selectedPage) {
        pagerState.scrollToPage(selectedPage)
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        // Pages only change through the selected step, not by swiping
        userScrollEnabled = false,
    ) { pageIndex ->
        val step = steps.getOrNull(pageIndex) ?: return@HorizontalPager
        // Only the selected page renders its content
        if (pageIndex == selectedPage) {
            // Every other page composes nothing, so only the selected step's card and animation
            // are built.
            GuidedTourStepCard(
                title = step.title,
                description = step.description,
                animationResId = step.animationResId,
            )
        }
    }
}

/**
 * One step's content: title, description, then the step's animation in a tinted box below them.
 */
@Composable
private fun GuidedTourStepCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    animationResId: Int,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = title, style = AppTheme.currentTypography.title)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = description)
        // Takes any spare vertical space the column is given, pushing the animation box below the
        // text.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(AppTheme.currentColors.cardBackground, RoundedCornerShape(4.dp))
                    .padding(vertical = 40.dp),
            contentAlignment = Alignment.Center,
        ) {
            val context = LocalContext.current
            // The composition loads asynchronously and stays null until ready, so the box is empty
            // at first.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationResId))
            LottieAnimation(
                composition = composition,
                dynamicProperties = LottieUtils.createDynamicProperties(context),
            )
        }
    }
}

@AllThemesPreview
@PhonesPreview
@Composable
internal fun GuidedTourPreview(modifier: Modifier = Modifier) {
    // Outside inspection mode, the preview shows the real screen with its injected view model, and
    // the return skips the sample layout.
    if (!isInspectionMode()) {
        GuidedTourScreen()
        return
    }
    // Three entries so the stepper shows several steps.
    val steps =
        listOf(
            zonesStep,
            zonesStep,
            zonesStep,
        )
    // Fixed on the first, non-final step with no-op callbacks, so the button reads as the next
    // action.
    GuidedTourLayout(
        steps = steps,
        currentStep = 0,
        isLastStep = false,
        onExitClicked = {},
        onNextClicked = {},
        onFinishClicked = {},
        modifier = modifier,
    )
}
