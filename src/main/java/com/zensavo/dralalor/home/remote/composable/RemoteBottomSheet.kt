/*
 * Renders a modal bottom sheet of remote cleaning controls whose content comes entirely from its
 * parameters. Each section gets an availability value: its Unavailable case renders nothing, and
 * its Available case carries that section's data. RemoteBottomSheet owns only the sheet state and
 * opens or closes it from the expanded flag. RemoteBottomSheetContent puts the header and body
 * inside a tooltip overlay, and RemoteBottomSheetBody lays out the sections in a fixed order,
 * turning domain enums into picker items first. Every user action goes back through a callback, so
 * nothing on screen changes until the caller passes new availability values back in.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.widget.compose.WorkModeSelector
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.ComposableVisibility
import com.zensavo.modchartev2.compose.extension.setVisibility
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modchartev2.compose.uikit.button.GSQuickAccessButton
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modtooltips.compose.GSTooltipOverlay
import com.zensavo.modtooltips.compose.model.Padding
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * Hosts the sheet. The expanded flag is the only thing that decides whether the sheet exists; this
 * function never resets it. onDismiss is handed straight to ModalBottomSheet as its dismiss
 * request, so the caller is the one that must set expanded to false. Every other parameter is
 * forwarded unchanged to RemoteBottomSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteBottomSheet(
    expanded: Boolean,
    headerTitle: String,
    showTutorialButton: Boolean,
    showConfirmButton: Boolean,
    showBackToBaseButton: Boolean,
    backToBaseButtonText: String,
    robotActionButtonsAvailability: RemoteBottomSheetRobotActionButtonsAvailability,
    cleaningMethodButtonsAvailability: RemoteBottomSheetCleaningMethodButtonsAvailability,
    customizedCleaningAvailability: RemoteBottomSheetCustomizedCleaningAvailability,
    deepModeAvailability: RemoteBottomSheetDeepModeAvailability,
    workModeAvailability: RemoteBottomSheetWorkModeAvailability,
    vacuumPowerAvailability: RemoteBottomSheetVacuumPowerAvailability,
    mopHumidificationAvailability: RemoteBottomSheetMopHumidificationAvailability,
    onDismiss: () -> Unit,
    onClickTutorial: () -> Unit,
    onClickCleaningControlButton: (RemoteBottomSheetButtonItem) -> Unit,
    onClickCleaningMethodButton: (CleaningMethodItem) -> Unit,
    onToggleUseRoomProperties: (Boolean) -> Unit,
    onToggleDeepMode: (Boolean) -> Unit,
    onToggleUseMopMode: (isUseMopSelected: Boolean, isCleanThenMopSelected: Boolean) -> Unit,
    onToggleCleanThenMopMode: (isUseMopSelected: Boolean, isCleanThenMopSelected: Boolean) -> Unit,
    onPickVacuumPower: (VacuumPowerPickerItem) -> Unit,
    onPickMopHumidification: (MopHumidificationPickerItem) -> Unit,
    onClickConfirm: () -> Unit,
    onClickBackToBase: () -> Unit,
) {
    // skipPartiallyExpanded = true leaves the sheet with only hidden and fully expanded states, so
    // show() never stops at a half-open height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keeps the sheet state in sync with the expanded flag
    LaunchedEffect(expanded) {
        // The effect restarts each time expanded changes. show() and hide() are suspending
        // animations, so flipping the flag again cancels the one still running. The
        // ModalBottomSheet below is composed only while expanded is true, so a change to false
        // removes it in the same pass that launches hide().
        if (expanded) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // The sheet leaves composition while collapsed, so anything remembered inside it, such as the
    // body's scroll position, starts fresh on each opening.
    if (expanded) {
        // The dragHandle lambda emits no UI, so no handle is drawn. Container and scrim colours
        // come from the current theme.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = AppTheme.currentColors.backgroundComplementary,
            scrimColor = AppTheme.currentAdditionalColors.scrimColor,
            dragHandle = { Unit }

        ) {
            // Content spans the full sheet width, with 4dp above it and 32dp below it.
            RemoteBottomSheetContent(
                headerTitle = headerTitle,
                showTutorialButton = showTutorialButton,
                showConfirmButton = showConfirmButton,
                showBackToBaseButton = showBackToBaseButton,
                backToBaseButtonText = backToBaseButtonText,
                onClickTutorial = onClickTutorial,
                robotActionButtonsAvailability = robotActionButtonsAvailability,
                cleaningMethodButtonsAvailability = cleaningMethodButtonsAvailability,
                customizedCleaningAvailability = customizedCleaningAvailability,
                deepModeAvailability = deepModeAvailability,
                workModeAvailability = workModeAvailability,
                vacuumPowerAvailability = vacuumPowerAvailability,
                mopHumidificationAvailability = mopHumidificationAvailability,
                onClickCleaningControlButton = onClickCleaningControlButton,
                onClickCleaningMethodButton = onClickCleaningMethodButton,
                onToggleUseRoomProperties = onToggleUseRoomProperties,
                onToggleDeepMode = onToggleDeepMode,
                onClickConfirm = onClickConfirm,
                onClickBackToBase = onClickBackToBase,
                onPickVacuumPower = onPickVacuumPower,
                onPickMopHumidification = onPickMopHumidification,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 32.dp),
                onToggleUseMopMode = onToggleUseMopMode,
                onToggleCleanThenMopMode = onToggleCleanThenMopMode,
            )
        }
    }
}

/**
 * The whole column is the content of GSTooltipOverlay, so the AspiTooltip around the
 * customized-cleaning row in the body is composed inside this overlay. It is internal, and takes
 * the same inputs as RemoteBottomSheet minus expanded and onDismiss, plus a modifier.
 */
@Composable
internal fun RemoteBottomSheetContent(
    headerTitle: String,
    showTutorialButton: Boolean,
    showConfirmButton: Boolean,
    showBackToBaseButton: Boolean,
    backToBaseButtonText: String,
    robotActionButtonsAvailability: RemoteBottomSheetRobotActionButtonsAvailability,
    cleaningMethodButtonsAvailability: RemoteBottomSheetCleaningMethodButtonsAvailability,
    customizedCleaningAvailability: RemoteBottomSheetCustomizedCleaningAvailability,
    deepModeAvailability: RemoteBottomSheetDeepModeAvailability,
    workModeAvailability: RemoteBottomSheetWorkModeAvailability,
    vacuumPowerAvailability: RemoteBottomSheetVacuumPowerAvailability,
    mopHumidificationAvailability: RemoteBottomSheetMopHumidificationAvailability,
    onClickTutorial: () -> Unit,
    onClickCleaningControlButton: (RemoteBottomSheetButtonItem) -> Unit,
    onClickCleaningMethodButton: (item: CleaningMethodItem) -> Unit,
    onPickVacuumPower: (VacuumPowerPickerItem) -> Unit,
    onPickMopHumidification: (MopHumidificationPickerItem) -> Unit,
    onClickConfirm: () -> Unit,
    onClickBackToBase: () -> Unit,
    onToggleUseRoomProperties: (isChecked: Boolean) -> Unit,
    onToggleDeepMode: (Boolean) -> Unit,
    onToggleUseMopMode: (isUseMopSelected: Boolean, isCleanThenMopSelected: Boolean) -> Unit,
    onToggleCleanThenMopMode: (isUseMopSelected: Boolean, isCleanThenMopSelected: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = GSTooltipOverlay {
    // Header and body each get 16dp of horizontal padding, but the divider between them does not,
    // so the divider runs edge to edge across the sheet.
    Column(modifier = modifier) {
        RemoteBottomSheetHeader(
            title = headerTitle,
            showTutorialButton = showTutorialButton,
            onClickTutorial = onClickTutorial,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
        // 24dp of space sits on each side of the 1dp outline-coloured divider, separating the
        // title from the controls.
        Spacer(Modifier.height(24.dp))
        Divider(thickness = 1.dp, color = AppTheme.currentColors.outline)
        Spacer(Modifier.height(24.dp))

        RemoteBottomSheetBody(
            showConfirmButton = showConfirmButton,
            showBackToBaseButton = showBackToBaseButton,
            backToBaseButtonText = backToBaseButtonText,
            robotActionButtonsAvailability = robotActionButtonsAvailability,
            cleaningMethodButtonsAvailability = cleaningMethodButtonsAvailability,
            customizedCleaningAvailability = customizedCleaningAvailability,
            deepModeAvailability = deepModeAvailability,
            workModeAvailability = workModeAvailability,
            vacuumPowerAvailability = vacuumPowerAvailability,
            mopHumidificationAvailability = mopHumidificationAvailability,
            onClickCleaningControlButton = onClickCleaningControlButton,
            onClickCleaningMethodButton = onClickCleaningMethodButton,
            onPickVacuumPower = onPickVacuumPower,
            onPickMopHumidification = onPickMopHumidification,
            onToggleUseRoomProperties = onToggleUseRoomProperties,
            onToggleDeepMode = onToggleDeepMode,
            onToggleUseMopMode = onToggleUseMopMode,
            onToggleCleanThenMopMode = onToggleCleanThenMopMode,
            onClickBackToBase = onClickBackToBase,
            onClickConfirm = onClickConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    }
}

/**
 * Title row for the sheet. The title has weight 1f, so it takes all the width the tutorial button
 * leaves and pushes that button to the end of the row.
 */
@Composable
internal fun RemoteBottomSheetHeader(
    title: String,
    showTutorialButton: Boolean,
    onClickTutorial: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Text(
            text = title,
            style = AppTheme.currentTypography.headline,
            modifier = Modifier.weight(1f),
        )

        // An icon-only button, since text is null; its contentDescription supplies the accessible
        // label. The button is composed whether or not showTutorialButton is set; only the
        // visibility passed through setVisibility changes between VISIBLE and INVISIBLE.
        GSQuickAccessButton(
            iconResId = R.drawable.ic_infos_16,
            contentDescription = stringResource(R.string.remote_tutorial_button_title),
            text = null,
            onClick = onClickTutorial,
            modifier = Modifier.setVisibility(
                if (showTutorialButton) ComposableVisibility.VISIBLE else ComposableVisibility.INVISIBLE,
            ),
        )
    }
}

/**
 * Sections always appear in this order: robot actions, cleaning method, customized cleaning,
 * vacuum power, work mode, mop humidification, deep mode, then the action buttons. An Unavailable
 * branch emits nothing, and spacedBy(24dp) only spaces children that are actually emitted, so
 * hidden sections leave no gap.
 */
@Composable
private fun RemoteBottomSheetBody(
    showConfirmButton: Boolean,
    showBackToBaseButton: Boolean,
    backToBaseButtonText: String,
    robotActionButtonsAvailability: RemoteBottomSheetRobotActionButtonsAvailability,
    cleaningMethodButtonsAvailability: RemoteBottomSheetCleaningMethodButtonsAvailability,
    customizedCleaningAvailability: RemoteBottomSheetCustomizedCleaningAvailability,
    deepModeAvailability: RemoteBottomSheetDeepModeAvailability,
    workModeAvailability: RemoteBottomSheetWorkModeAvailability,
    vacuumPowerAvailability: RemoteBottomSheetVacuumPowerAvailability,
    mopHumidificationAvailability: RemoteBottomSheetMopHumidificationAvailability,
    onClickCleaningControlButton: (RemoteBottomSheetButtonItem) -> Unit,
    onClickCleaningMethodButton: (item: CleaningMethodItem) -> Unit,
    onPickVacuumPower: (VacuumPowerPickerItem) -> Unit,
    onPickMopHumidification: (MopHumidificationPickerItem) -> Unit,
    onToggleUseRoomProperties: (isChecked: Boolean) -> Unit,
    onToggleDeepMode: (Boolean) -> Unit,
    onToggleUseMopMode: (isUseMopSelected: Boolean, isCleanThenMopSelected: Boolean) -> Unit,
    onToggleCleanThenMopMode: (isUseMopSelected: Boolean, isCleanThenMopSelected: Boolean) -> Unit,
    onClickBackToBase: () -> Unit,
    onClickConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The body scrolls vertically when its sections are taller than the sheet. The scroll state is
    // remembered only while the sheet is composed.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Buttons keep the order of the list in the availability value. The inner when has no else
        // and produces the mapped value, so it must cover every RemoteRobotActions value; a new
        // action needs a branch here before the code compiles.
        when (robotActionButtonsAvailability) {
            RemoteBottomSheetRobotActionButtonsAvailability.Unavailable -> Unit
            is RemoteBottomSheetRobotActionButtonsAvailability.Available -> RemoteBottomSheetButtonRow(
                buttons = robotActionButtonsAvailability.buttons.map { buttonItem ->
                    when (buttonItem) {
                        RemoteRobotActions.START -> RemoteBottomSheetButtonItem.Start
                        RemoteRobotActions.LOCALIZE -> RemoteBottomSheetButtonItem.Localize
                        // Spot is the only button that carries extra data: hasPermanentMap, taken
                        // from the availability value and not from the action itself.
                        RemoteRobotActions.SPOT -> RemoteBottomSheetButtonItem.Spot(
                            robotActionButtonsAvailability.hasPermanentMap,
                        )
                    }
                },
                onClickButton = onClickCleaningControlButton,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The method list and the selected method go through two separate copies of the same
        // mapping; the two must be kept identical, or the selected item can fail to match any
        // element.
        when (cleaningMethodButtonsAvailability) {
            RemoteBottomSheetCleaningMethodButtonsAvailability.Unavailable -> Unit
            is RemoteBottomSheetCleaningMethodButtonsAvailability.Available -> Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                SectionTitle(stringResource(R.string.remote_method_section_title))
                // SMALL_ROOM_CLEAN is shown as EXPRESS, and any method without its own branch
                // falls back to AUTO. For example, [SMART, X, Y], with X and Y both unmapped,
                // becomes [SMART, AUTO, AUTO], so the picker can receive repeated items.
                RemoteBottomSheetCleaningMethodPicker(
                    elements = cleaningMethodButtonsAvailability.cleaningMethods.map { cleaningMethod ->
                        when (cleaningMethod) {
                            LocalCleaningMethod.SMART -> CleaningMethodItem.SMART
                            LocalCleaningMethod.WALL_FOLLOW -> CleaningMethodItem.WALL_FOLLOW
                            LocalCleaningMethod.SMALL_ROOM_CLEAN -> CleaningMethodItem.EXPRESS
                            else -> CleaningMethodItem.AUTO
                        }
                    },
                    selectedElement = when (cleaningMethodButtonsAvailability.selectedCleaningMethod) {
                        LocalCleaningMethod.SMART -> CleaningMethodItem.SMART
                        LocalCleaningMethod.WALL_FOLLOW -> CleaningMethodItem.WALL_FOLLOW
                        LocalCleaningMethod.SMALL_ROOM_CLEAN -> CleaningMethodItem.EXPRESS
                        else -> CleaningMethodItem.AUTO
                    },
                    onSelectElement = onClickCleaningMethodButton,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        when (customizedCleaningAvailability) {
            RemoteBottomSheetCustomizedCleaningAvailability.Unavailable -> Unit
            is RemoteBottomSheetCustomizedCleaningAvailability.Available -> {
                // 8dp is converted to pixels once, and the same value pads all four sides of the
                // tooltip's rounded-rectangle cutout around the row.
                val dpToPx = 8.dpToPx()

                // The tooltip content and behaviour come from
                // TooltipConfiguration.Remote.CustomizedCleaning, and it is aligned to the bottom
                // of the wrapped row.
                AspiTooltip(
                    tooltipConfiguration = TooltipConfiguration.Remote.CustomizedCleaning,
                    tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(
                        Padding(
                            start = dpToPx,
                            top = dpToPx,
                            end = dpToPx,
                            bottom = dpToPx,
                        ),
                    ),
                    tooltipAlignment = TooltipAlignment.Bottom,
                ) {
                    // Fixed 56dp height, the same as the deep-mode row, so the two toggle rows
                    // line up visually.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                    ) {
                        // Weight 1f and maxLines = 2 let a long label wrap within whatever width
                        // the switch leaves, instead of pushing the switch off the row.
                        Text(
                            text = stringResource(R.string.remote_custom_cleaning_toggle_title),
                            style = AppTheme.currentTypography.body,
                            maxLines = 2,
                            modifier = Modifier.weight(1f),
                        )

                        // A controlled switch: checked is read from isEnabled, and
                        // onToggleUseRoomProperties receives the requested new value. The switch
                        // moves only after the caller supplies an updated availability. No enabled
                        // argument is passed, so unlike the deep-mode switch it can always be
                        // toggled.
                        Switch(
                            checked = customizedCleaningAvailability.isEnabled,
                            onCheckedChange = onToggleUseRoomProperties,
                        )

                    }
                }
            }
        }

        when (vacuumPowerAvailability) {
            RemoteBottomSheetVacuumPowerAvailability.Unavailable -> Unit
            is RemoteBottomSheetVacuumPowerAvailability.Available -> VacuumPowerPicker(
                selectedVacuumPower = vacuumPowerAvailability.selectedVacuumPower.toVacuumPowerPickerItem(),
                availableVacuumPowers = ArrayList(vacuumPowerAvailability.vacuumPowers.map {
                    it.toVacuumPowerPickerItem()
                }),
                enabled = vacuumPowerAvailability.isEnabled,
                onPickVacuumPower = onPickVacuumPower,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        when (workModeAvailability) {
            RemoteBottomSheetWorkModeAvailability.Unavailable -> Unit
            is RemoteBottomSheetWorkModeAvailability.Available -> Column(modifier = Modifier.fillMaxWidth()) {
                SectionTitle(stringResource(R.string.work_mode_section_title))
                Spacer(modifier = Modifier.height(8.dp))

                // The use-mop block's enabled and checked flags go in as enabled and checked. The
                // clean-then-mop block's enabled flag goes in as expanded, and its checked flag as
                // selected. Both toggle callbacks receive the pair of flags rather than a single
                // value.
                WorkModeSelector(
                    enabled = workModeAvailability.isUseMopBlockEnabled,
                    checked = workModeAvailability.isUseMopChecked,
                    expanded = workModeAvailability.isCleanThenMopBlockEnabled,
                    selected = workModeAvailability.isCleanThenMopChecked,
                    onToggleUseMopMode = onToggleUseMopMode,
                    onToggleCleanThenMopMode = onToggleCleanThenMopMode,
                )
            }
        }

        when (mopHumidificationAvailability) {
            RemoteBottomSheetMopHumidificationAvailability.Unavailable -> Unit
            is RemoteBottomSheetMopHumidificationAvailability.Available -> MopHumidificationPicker(
                selectedMopHumidification = mopHumidificationAvailability.selectedMopHumidificationLevel.toMopHumidificationPickerItem(),
                availableMopHumidifications = ArrayList(mopHumidificationAvailability.mopHumidificationLevels.map {
                    it.toMopHumidificationPickerItem()
                }),
                enabled = mopHumidificationAvailability.isEnabled,
                onPickMopHumidification = onPickMopHumidification,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        when (deepModeAvailability) {
            RemoteBottomSheetDeepModeAvailability.Unavailable -> Unit
            is RemoteBottomSheetDeepModeAvailability.Available -> Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
            ) {
                // The label drops to half alpha when the block is disabled. The label and the
                // switch below both read isBlockEnabled, so they always dim and disable together.
                Text(
                    text = stringResource(R.string.remote_deep_mode_toggle_title),
                    color = AppTheme.currentColors.textColor.copy(
                        alpha = if (deepModeAvailability.isBlockEnabled) 1f else .5f,
                    ),
                    style = AppTheme.currentTypography.body,
                    modifier = Modifier.weight(1f),
                )

                // isSwitchChecked does not depend on isBlockEnabled, so a disabled switch can
                // still show as checked.
                Switch(
                    checked = deepModeAvailability.isSwitchChecked,
                    onCheckedChange = onToggleDeepMode,
                    enabled = deepModeAvailability.isBlockEnabled,
                )
            }
        }

        // Always composed last. Even when both buttons are hidden, this column is still a
        // zero-height child of the body, so spacedBy still adds 24dp above it.
        RemoteBottomSheetActions(
            showConfirmButton = showConfirmButton,
            showBackToBaseButton = showBackToBaseButton,
            backToBaseButtonText = backToBaseButtonText,
            onClickConfirm = onClickConfirm,
            onClickBackToBase = onClickBackToBase,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The confirm button sits above back-to-base, 16dp apart, and either can be shown alone. The
 * confirm label comes from string resources, while the back-to-base label is supplied by the
 * caller.
 */
@Composable
private fun RemoteBottomSheetActions(
    showConfirmButton: Boolean,
    showBackToBaseButton: Boolean,
    backToBaseButtonText: String,
    onClickConfirm: () -> Unit,
    onClickBackToBase: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    modifier = modifier,
) {
    if (showConfirmButton) {
        GSPrimaryButton(
            text = stringResource(R.string.remote_confirm_button_title),
            onClick = onClickConfirm,
            modifier = Modifier.fillMaxWidth(),
        )
    }
    if (showBackToBaseButton) {
        GSPrimaryButton(
            text = backToBaseButtonText,
            iconResId = R.drawable.ic_back_to_base_16,
            onClick = onClickBackToBase,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * DEFAULT and NORMAL both map to NORMAL. For example, a selected power of DEFAULT shows NORMAL as
 * selected. The when has no else, so these branches cover every LocalVacuumPower value, and a new
 * value needs a branch here.
 */
private fun LocalVacuumPower.toVacuumPowerPickerItem():
    VacuumPowerPickerItem = when (this) {
    LocalVacuumPower.QUIET -> VacuumPowerPickerItem.QUIET
    LocalVacuumPower.ECO -> VacuumPowerPickerItem.ECO
    LocalVacuumPower.BOOST -> VacuumPowerPickerItem.BOOST
    LocalVacuumPower.DEFAULT,
    LocalVacuumPower.NORMAL,
    -> VacuumPowerPickerItem.NORMAL
}

/**
 * UNAVAILABLE and DRY both map to DRY, so an unavailable level appears as a dry selection. Like
 * the vacuum-power mapping, the when has no else and must cover every LocalMopHumidificationLevel
 * value.
 */
private fun LocalMopHumidificationLevel.toMopHumidificationPickerItem():
    MopHumidificationPickerItem = when (this) {
    LocalMopHumidificationLevel.UNAVAILABLE,
    LocalMopHumidificationLevel.DRY,
    -> MopHumidificationPickerItem.DRY
    LocalMopHumidificationLevel.LOW -> MopHumidificationPickerItem.LOW
    LocalMopHumidificationLevel.MEDIUM -> MopHumidificationPickerItem.MEDIUM
    LocalMopHumidificationLevel.HIGH -> MopHumidificationPickerItem.HIGH
}
