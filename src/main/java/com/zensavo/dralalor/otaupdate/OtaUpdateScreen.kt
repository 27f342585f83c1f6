/*
 * Chooses which OTA update view to show from an OtaUpdateBottomSheetState and routes every button
 * press to an OtaUpdateClickListener. A Requirements state shows a checklist of update conditions
 * with "later" and "update" buttons, and a Progression state shows a progress bar, a status icon
 * and, once the update has finished or failed, result buttons. Hidden shows nothing. Both visible
 * views share TitledContainer, which stacks a styled title, a header slot and a content slot in
 * that order. In the progression view every choice tests isError before isSuccess, so the error
 * wording, icon and buttons win if both flags are true.
 */
package com.zensavo.dralalor.otaupdate

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.widget.compose.Requirement
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.ComposableVisibility
import com.zensavo.modchartev2.compose.extension.setVisibility
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modchartev2.compose.uikit.button.GSSecondaryButton

import java.util.ArrayList

/**
 * Lays out a screen as a padded full-size box holding one top-start column: the title with the
 * theme title style and 16dp of space below it, then the header composable, then the content
 * composable, always in that order.
 */
@Composable
fun TitledContainer(
    title: String,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 16.dp),
                style = AppTheme.currentTypography.title,
            )
            header()
            content()
        }
    }
}

@Composable
fun OtaUpdateProgression(
    isSuccess: Boolean,
    isError: Boolean,
    canRetryLater: Boolean,
    progressPercent: Int,
    onRetry: () -> Unit,
    onRetryLater: () -> Unit,
    onFinish: () -> Unit
) {
    // Title choice: isError is tested first, so isError=true with isSuccess=true still gives the
    // error title; only when both are false does the in-progress title show.
    TitledContainer(
        title = stringResource(
            id = if(isError) {
                R.string.ota_update_progression_error_title
            } else {
                if(isSuccess) {
                    R.string.ota_update_progression_success_title
                } else {
                    R.string.ota_update_progression_title
                }
            }
        ),
        header = {
                 Column(
                     verticalArrangement = Arrangement.Top,
                     horizontalAlignment = Alignment.Start,
                 ) {

                     // The message follows the same precedence as the title: error, then success,
                     // then in progress.
                     Text(
                         text = stringResource(
                             id = if(isError) {
                                 R.string.ota_update_error_message
                             } else {
                                 if(isSuccess) {
                                     R.string.ota_update_success_message
                                 } else {
                                     R.string.ota_update_progression_message
                                 }
                             }
                         )
                     )
                     Spacer(modifier = Modifier.size(64.dp))
                     // Exactly one icon is shown, and the animated in-progress icon appears only
                     // when neither flag is set.
                     if(isError) {
                         OtaUpdateErrorIcon(
                             modifier = Modifier.fillMaxSize()
                         )
                     } else{
                         if(isSuccess){
                             OtaUpdateDoneIcon(
                                 modifier = Modifier.fillMaxSize()
                             )
                         } else {
                             OtaUpdateInProgressIcon(
                                 modifier = Modifier.fillMaxSize()
                             )
                         }
                     }
                     Spacer(modifier = Modifier.size(16.dp))
                     // The percentage bar stays visible in all three states, including after
                     // success or failure, and switches to the alert colour on error.
                     OtaUpdateProgressIndicator(
                         progressPercent = progressPercent,
                         isError = isError,
                         modifier = Modifier.fillMaxSize()
                     )
                 }
        },
        content = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .setVisibility(
                        if(isSuccess || isError){
                            ComposableVisibility.VISIBLE
                        } else{
                            // While the update is still running the button row is marked
                            // INVISIBLE, but its buttons are still composed and given their click
                            // handlers.
                            ComposableVisibility.INVISIBLE
                        }
                    )
                    .padding(top = 56.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                if(isError){
                    // Both error buttons use weight 1f, so with canRetryLater they split the row
                    // width equally, and without it the retry button takes the whole row.
                    if(canRetryLater) {
                        GSSecondaryButton(
                            text = stringResource(R.string.ota_update_progression_error_retry_later_button_title),
                            onClick = onRetryLater,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    GSPrimaryButton(
                        text = stringResource(R.string.ota_update_progression_error_retry_button_title),
                        onClick = onRetry,
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    // With no error the row can only be visible on success, so this finish button
                    // is the only action after a completed update.
                    GSPrimaryButton(
                        text = stringResource(id = R.string.ota_update_progression_finish_button_title),
                        onClick = onFinish,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        },
    )
}

/**
 * Shows the percentage as formatted text above a linear bar whose fraction is progressPercent /
 * 100f; for example, 45 gives 0.45, and the value is passed on without clamping. The empty
 * drawStopIndicator lambda draws no marker at the end of the track, and gapSize overrides the
 * default gap between the filled part and the track.
 */
@Composable
fun OtaUpdateProgressIndicator(
    progressPercent: Int,
    isError: Boolean,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.ota_update_progression_progress, progressPercent),
        )
        LinearProgressIndicator(
            progress = { progressPercent / 100f },
            modifier = Modifier.fillMaxSize(),
            color = if(isError) AppTheme.currentColors.state.alertMain else AppTheme.currentColors.accentMain,
            gapSize = (-4).dp,
            drawStopIndicator = {},
        )
    }
}

/**
 * Decorative failure icon with no content description, tinted with the alert colour from the
 * additional state colours rather than from currentColors.
 */
@Composable
fun OtaUpdateErrorIcon(
    modifier: Modifier
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_ota_update_error),
        contentDescription = null,
        modifier = modifier,
        tint = AppTheme.currentAdditionalColors.stateColors.alert
    )
}

/**
 * Decorative success icon tinted with the main accent colour.
 */
@Composable
fun OtaUpdateDoneIcon(
    modifier: Modifier
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_ota_update_done),
        contentDescription = null,
        modifier = modifier,
        tint = AppTheme.currentColors.accentMain
    )
}

@Composable
fun OtaUpdateInProgressIcon(
    modifier: Modifier
) {
    // The rotation goes from 0 to -360 degrees over 10 seconds with linear easing and restarts
    // without pause, so the icon turns counter-clockwise one full turn every 10 s; at 2.5 s it is
    // at -90. The jump from -360 back to 0 looks the same on screen, so the motion appears
    // continuous.
    val infiniteTransition = rememberInfiniteTransition(label = "Infinite_Transition_Rotation_In_Progress")
    val rotation = infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = -360F,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 10000,
                easing = LinearEasing
            )
        ),
        label = "Infinite_Transition_Rotation_In_Progress_Float"
    )
    Icon(
        painter = painterResource(id = R.drawable.ic_ota_update_in_progress),
        contentDescription = null,
        modifier = modifier.rotate(rotation.value),
        tint = AppTheme.currentColors.accentMain
    )
}

/**
 * The header lists the requirements below a message and a subtitle, and the button row always
 * contains the update button, plus the "later" button when showLaterButton is true.
 */
@Composable
fun OtaUpdateRequirements(
    requirements: ArrayList<OtaUpdateBottomSheetState.Requirements.Requirement>,
    showLaterButton: Boolean,
    canUpdate: Boolean,
    onRequirementClick: (OtaUpdateBottomSheetState.Requirements.RequirementType) -> Unit,
    onUpdateNow: (allowSkippingUpdate: Boolean) -> Unit,
    onLater: () -> Unit
) {
    TitledContainer(
        title = stringResource(R.string.ota_update_requirements_title),
        header = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = stringResource(R.string.ota_update_requirements_message))
                Spacer(modifier = Modifier.size(24.dp))
                Text(
                    text = stringResource(R.string.ota_update_requirements_subtitle),
                    style = AppTheme.currentTypography.subhead
                )
                Spacer(modifier = Modifier.size(12.dp))
                Requirements(
                    requirements = requirements,
                    modifier = Modifier.fillMaxSize(),
                    onClickHelpLink = onRequirementClick
                )
            }
        },
        content = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 40.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The later button appears only when the update is skippable; without it the
                // update button, with weight 1f, fills the row.
                if(showLaterButton) {
                    GSSecondaryButton(
                        text = stringResource(R.string.ota_update_requirements_later_button_title),
                        onClick = onLater,
                        modifier = Modifier.weight(1f)
                    )
                }
                // The update button reports showLaterButton as allowSkippingUpdate, so the
                // listener learns whether skipping was allowed when the user chose to update now,
                // and it can be pressed only while canUpdate is true.
                GSPrimaryButton(
                    text = stringResource(R.string.ota_update_requirements_update_button_title),
                    onClick = { onUpdateNow(showLaterButton) },
                    modifier = Modifier.weight(1f),
                    enabled = canUpdate
                )
            }
        }
    )
}

/**
 * Main screen for OTA Update.
 */
@Composable
fun OtaUpdateScreen(
    updateState: OtaUpdateBottomSheetState,
    otaUpdateClickListener: OtaUpdateClickListener,
    modifier: Modifier = Modifier
) {
    // The state is mapped to view parameters here: the Finished and Error subtypes of Progression
    // set the success and error flags. "Retry later" on the error screen and "later" on the
    // requirements screen both call onStartUpdate, while "update now" calls onSkipUpdateChanged
    // with the state's isUpdateSkippable.
    when (updateState) {
        is OtaUpdateBottomSheetState.Progression -> {
            OtaUpdateProgression(
                isSuccess = updateState is OtaUpdateBottomSheetState.Progression.Finished,
                isError = updateState is OtaUpdateBottomSheetState.Progression.Error,
                canRetryLater = updateState.isUpdateSkippable,
                progressPercent = updateState.updateProgression,
                onRetry = otaUpdateClickListener::onRetry,
                onRetryLater = otaUpdateClickListener::onStartUpdate,
                onFinish = otaUpdateClickListener::onDismiss
            )
        }
        is OtaUpdateBottomSheetState.Requirements -> {
            OtaUpdateRequirements(
                requirements = updateState.requirements,
                showLaterButton = updateState.isUpdateSkippable,
                canUpdate = updateState.isStartButtonEnabled,
                onRequirementClick = otaUpdateClickListener::onRequirementClick,
                onUpdateNow = otaUpdateClickListener::onSkipUpdateChanged,
                onLater = otaUpdateClickListener::onStartUpdate
            )
        }
        // Hidden composes nothing, so the sheet's content is empty.
        OtaUpdateBottomSheetState.Hidden -> {
            // do nothing
        }
    }
}

/**
 * Renders each requirement as a Requirement row in a lazy list with 24dp spacing. Its text and
 * optional help link are resolved from TextResource against the current resources at composition,
 * and a null helpLink gives a null label. A click reports the requirement's type to
 * onClickHelpLink.
 */
@Composable
fun Requirements(
    requirements: ArrayList<OtaUpdateBottomSheetState.Requirements.Requirement>,
    modifier: Modifier,
    onClickHelpLink: (requirementType: OtaUpdateBottomSheetState.Requirements.RequirementType) -> Unit
) {
    // The context is read once here because LocalContext cannot be read inside the non-composable
    // LazyColumn builder.
    val context = LocalContext.current
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        items(requirements) { requirement ->
            Requirement(
                text = requirement.text.resolve(context.resources),
                checked = requirement.isValid,
                value = requirement.iconResId,
                label = requirement.helpLink?.resolve(context.resources),
                onClick = {
                    onClickHelpLink(requirement.type)
                }
            )
        }
    }
}
