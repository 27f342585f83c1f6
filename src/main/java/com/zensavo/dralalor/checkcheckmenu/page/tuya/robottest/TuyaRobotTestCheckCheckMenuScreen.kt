/*
 * Shows the robot test screen: a header with connection and report status, a list of test batches
 * that expand into single tests, a bottom button and an optional dialog. TuyaRobotTestScreen is
 * the stateful entry point. It reads the view model's state and events and passes plain values and
 * callbacks to TestContent, which holds no state and lays everything out. User input goes back
 * only through those callbacks. Examples are toggling, expanding, starting the selected test ids,
 * cancelling or continuing, exporting and clearing the report. The preview builds fixed sample
 * state in inspection mode and otherwise shows the stateful screen.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCaseItem
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestDialogState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestHeaderState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestPrimaryButtonState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.widget.compose.KeepScreenOn
import com.zensavo.dralalor.widget.compose.ProgressDialog
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.clickableFade
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialog
import com.zensavo.modcore.ui.extension.isInspectionMode

/**
 * Stateful entry point that links the view model to TestContent. The model comes from the
 * lifecycle-aware Koin helper unless a caller passes one. State is read through
 * collectAsStateWithLifecycle, so updates are only collected while the lifecycle is at least
 * started. Each new state object recomposes this function and passes fresh values down.
 */
@Composable
internal fun TuyaRobotTestScreen(
    modifier: Modifier = Modifier,
    model: TuyaRobotTestCheckCheckMenuViewModel = koinViewModelWithLifecycle()
) {
    // Read here because LocalContext is only readable during composition. The event collector runs
    // in a coroutine, so it receives the context as a plain value.
    val context = LocalContext.current
    // The by delegate subscribes this composition to the state. Reading any field below recomposes
    // the screen when the flow emits a new state.
    val state: TuyaRobotTestCheckCheckMenuState by model.stateFlow.collectAsStateWithLifecycle()
    // Events are collected while the screen is resumed: a cleared report toasts, a report is mailed.
    LaunchedEffect(model) { collectTuyaRobotTestEvents(model, context) }

    // Actions remembered once so their references stay stable across recompositions
    val actions = remember { TuyaRobotTestScreenActions(model) }

    run {
        // Four callbacks wrap the model directly: test toggle, start, batch expansion and report
        // clearing. The batch toggle, cancel, confirm, continue and send-report callbacks go
        // through the remembered actions holder. Only plain values and function types are passed,
        // so TestContent never touches the view model and the preview can call it with no-op
        // lambdas.
        TestContent(
            headerState = state.headerState,
            primaryButtonState = state.primaryButtonState,
            dialogState = state.dialogState,
            batches = state.testBatches,
            isTestSelectionAvailable = state.isTestSelectionAvailable,
            onToggleTestCase = TuyaRobotTestToggleTestCaseAction(model),
            onClickStart = TuyaRobotTestStartTestsAction(model),
            onClickBatch = TuyaRobotTestBatchExpansionAction(model),
            onToggleBatch = TuyaRobotTestToggleBatch(actions),
            onClickCancelTests = TuyaRobotTestCancelTests(actions),
            onClickConfirmCancelTests = TuyaRobotTestConfirmCancelTests(actions),
            onClickContinueTests = TuyaRobotTestContinueTests(actions),
            onClickSendReport = TuyaRobotTestSendReport(actions),
            onClickClearTestReport = TuyaRobotTestClearReportAction(model),
            modifier = modifier
        )
    }
}

/**
 * Lays out the screen with no state of its own. A Box overlays the primary button on the bottom of
 * the header-and-list column. The list's 64 dp bottom content padding lets its last rows scroll
 * above that button. The dialog is emitted after the Box, so showing it does not depend on the
 * layout content. Every interaction is forwarded unchanged to the caller's callbacks, except Run,
 * which first collects the selected test ids.
 */
@Composable
fun TestContent(
    headerState: TuyaRobotTestHeaderState,
    primaryButtonState: TuyaRobotTestPrimaryButtonState,
    dialogState: TuyaRobotTestDialogState,
    batches: List<TuyaRobotTestBatch>,
    isTestSelectionAvailable: Boolean,
    onToggleTestCase: (TuyaRobotTestCaseId) -> Unit,
    onClickStart: (List<TuyaRobotTestCaseId>) -> Unit,
    onClickBatch: (TuyaRobotTestBatchId) -> Unit,
    onToggleBatch: (TuyaRobotTestBatchId) -> Unit,
    onClickCancelTests: () -> Unit,
    onClickConfirmCancelTests: () -> Unit,
    onClickContinueTests: () -> Unit,
    onClickSendReport: () -> Unit,
    onClickClearTestReport: () -> Unit,
    modifier: Modifier
) {
    // Keep the screen on
    KeepScreenOn()

    // Main content
    Box(
        modifier = modifier
    ) {
        // The outer modifier applies to the box only; the column adds its own horizontal padding.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header containing connection status and busy indicator
            TuyaRobotTestHeader(
                headerState,
                onClickSendReport,
                modifier = Modifier
                    .fillMaxWidth()
            )

            // Test list
            BatchList(
                batches = batches,
                isTestSelectionAvailable = isTestSelectionAvailable,
                onClickBatch = onClickBatch,
                onToggleBatch = onToggleBatch,
                onToggleTestCase = onToggleTestCase,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Button (Run / cancel / clear depending on current state)
        PrimaryButton(
            state = primaryButtonState,
            onRun = remember(batches, onClickStart) {
                {
                    // Computes the selection at click time from the batches captured by remember.
                    // The lambda is rebuilt when the batches or onClickStart change, so it never
                    // uses a stale list. The order follows batch order, then test order, and each
                    // batch's own isSelected flag is ignored. Tests in collapsed batches still
                    // count. For example, batch A has t1 selected and t2 unselected, and batch B
                    // has t3 selected: the result is [t1, t3]. With nothing selected, an empty
                    // list is still passed.
                    onClickStart(
                        batches.flatMap { it.testCases }
                            .filter { it.isSelected }
                            .map { it.testId }
                    )
                }
            },
            onCancel = onClickCancelTests,
            onClearReport = onClickClearTestReport,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }

    // Sits outside the Box, so it does not take part in the column and button layout. In the
    // confirm dialog, Yes calls the confirm-cancel callback. Every other way of closing it calls
    // the continue callback.
    TestDialog(
        state = dialogState,
        onConfirm = onClickConfirmCancelTests,
        onDismiss = onClickContinueTests
    )
}

/**
 * Dialog depending on the dialog state: cancel confirmation or report generation progress
 */
@Composable
private fun TestDialog(
    state: TuyaRobotTestDialogState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Chooses the dialog from the state variant. In the cancel confirmation, the negative button
    // and outside dismissal both call onDismiss, so only Yes reaches onConfirm. The progress
    // dialog gets no callbacks, so it stays until the state leaves ReportGenerating.
    when (state) {
        is TuyaRobotTestDialogState.Hidden -> {
            // Show nothing
        }
        is TuyaRobotTestDialogState.TestBatchConfirmCancel -> {
            // Confirmation cancel dialog
            ConfirmCancelDialog(
                onConfirm = onConfirm,
                onDismiss = onDismiss
            )
        }
        is TuyaRobotTestDialogState.ReportGenerating -> {
            // Report generation progress dialog
            ProgressDialog(
                message = "Generating report, please wait...",
                modifier = modifier
            )
        }
    }
}

/**
 * Confirm cancel alert dialog
 *
 * It is used to confirm cancel of tests
 *
 * @param onConfirm Confirm action
 * @param onDismiss Dismiss action
 */
@Composable
private fun ConfirmCancelDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = GSAlertDialog(
    title = "Confirm cancel",
    message = AnnotatedString("Are you sure you want to cancel the tests?"),
    positiveButtonText = "Yes",
    negativeButtonText = "No",
    modifier = Modifier,
    onPositive = onConfirm,
    onNegative = onDismiss,
    onDismiss = onDismiss,
    shape = RoundedCornerShape(8.dp),
)

/**
 * Primary button depending on the test state
 *
 * It can be a Run button or cancel button or clear button depending on the test state.
 * Nothing is shown in the hidden state.
 *
 * @param onRun         To call when run button is clicked
 * @param onCancel      To call when cancel button is clicked
 * @param onClearReport To call when clear button is clicked
 */
@Composable
private fun PrimaryButton(
    state: TuyaRobotTestPrimaryButtonState,
    onRun: () -> Unit,
    onCancel: () -> Unit,
    onClearReport: () -> Unit,
    modifier: Modifier
) {
    // Only RunTests carries an enabled flag. Cancel and Clear Last Report are always shown
    // enabled. Hidden emits nothing, but the list keeps its 64 dp bottom padding.
    when (state) {
        is TuyaRobotTestPrimaryButtonState.Hidden -> {
            // Nothing
        }
        is TuyaRobotTestPrimaryButtonState.RunTests -> GSPrimaryButton(
            modifier = modifier,
            text = "Run",
            enabled = state.isEnabled,
            onClick = onRun
        )
        is TuyaRobotTestPrimaryButtonState.CancelTests -> GSPrimaryButton(
            modifier = modifier,
            text = "Cancel",
            onClick = onCancel
        )
        is TuyaRobotTestPrimaryButtonState.ClearLastReport -> GSPrimaryButton(
            modifier = modifier,
            text = "Clear Last Report",
            onClick = onClearReport
        )
    }
}

/**
 * Header showing the connection status and busy indicator
 */
@Composable
private fun TuyaRobotTestHeader(
    state: TuyaRobotTestHeaderState,
    onRetry: () -> Unit,
    modifier: Modifier
) = Surface(
    modifier = modifier,
    shape = RoundedCornerShape(8.dp),
) {
    // Stacks the chosen status row inside the rounded Surface with 8 dp of inner padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Maps each header variant to one status row. Loading shows only a spinner. NotReady and
        // Ready pass the map flag and firmware string, and InProgress passes only the firmware
        // string. Success and Failed pass the last report date, and their Export Result button
        // calls onRetry, which TestContent wires to onClickSendReport.
        when (state) {
            is TuyaRobotTestHeaderState.Loading -> ConnectingStatus(
                modifier = Modifier.fillMaxWidth()
            )
            is TuyaRobotTestHeaderState.NotReady -> NotReadyStatus(
                hasMapOnRobot = state.isThereAMapOnRobot,
                fwVersion = state.firmwareVersion,
                modifier = Modifier.fillMaxWidth()
            )
            is TuyaRobotTestHeaderState.Ready -> ReadyStatus(
                isMapSaved = state.isThereAMapOnRobot,
                fwVersion = state.firmwareVersion,
                modifier = Modifier.fillMaxWidth()
            )
            is TuyaRobotTestHeaderState.InProgress -> InProgressStatus(
                fwVersion = state.firmwareVersion,
                modifier = Modifier.fillMaxWidth()
            )
            is TuyaRobotTestHeaderState.Success -> {
                // A plain let rather than ?.let, so the date is passed through unchanged and the
                // section is always shown for this state.
                state.lastReportDate.let {
                    SuccessStatus(
                        text = it,
                        onExport = onRetry,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            is TuyaRobotTestHeaderState.Failed -> {
                // Failed uses the same date and export wiring as Success. Only the label section
                // differs.
                state.lastReportDate.let {
                    ReportReadySection(
                        text = it,
                        onExport = onRetry,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Success status state shown in the header
 */
@Composable
private fun SuccessStatus(
    text: String,
    onExport: () -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // An 88 dp green circle by default, the same width as the connecting spinner, so the header
    // rows line up.
    StatusLabel(
        text = "Success",
        color = Color.Green
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The date string is inserted as-is with no formatting here. A state holding "X" shows
        // "Last test report on X".
        Text(
            text = "Last test report on $text",
            fontSize = 12.sp
        )
        // Calls onExport, which reaches the send-report callback through the header's onRetry
        // parameter.
        GSPrimaryButton(
            text = "Export Result",
            onClick = onExport
        )
    }
}

/**
 * Report ready status state shown in the header
 */
@Composable
private fun ReportReadySection(
    text: String,
    onExport: () -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // Same layout as SuccessStatus. Only the label text and its fixed red color differ.
    StatusLabel(
        text = "Failed",
        color = Color.Red
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Last test report on $text",
            fontSize = 12.sp
        )
        GSPrimaryButton(
            text = "Export Result",
            onClick = onExport
        )
    }
}

/**
 * Connecting status state shown in the header
 */
@Composable
internal fun ConnectingStatus(
    modifier: Modifier = Modifier
) {
    // The 88 dp spinner takes the place of the status label, so this row has the same width as the
    // other header rows.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(modifier = Modifier.size(88.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Built as two spans, so only "in progress..." takes the theme's warning color and the
            // lead-in keeps the main content color.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.currentColors.contentMain)) {
                        append("Robot connection ")
                    }
                    withStyle(SpanStyle(color = AppTheme.currentAdditionalColors.stateColors.warning)) {
                        append("in progress...")
                    }
                }
            )
        }
    }
}

/**
 * Not ready status state shown in the header
 */
@Composable
private fun NotReadyStatus(
    hasMapOnRobot: Boolean,
    fwVersion: String,
    modifier: Modifier = Modifier
) {
    // Shows a warning-colored label followed by the connection, map and firmware lines, aligned to
    // the start.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusLabel(
            text = "Not Ready",
            color = AppTheme.currentColors.state.warningMain
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.currentColors.contentMain)) {
                        append("Robot connection ")
                    }
                    // The connection result is fixed to a red "KO" in this state and is not read
                    // from the state.
                    withStyle(SpanStyle(color = Color.Red)) {
                        append("KO")
                    }
                }
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.currentColors.contentMain)) {
                        append("Map On Robot? ")
                    }
                    // The same flag picks both color and text. No map gives a green "No", and a
                    // map on the robot gives a red "Yes".
                    withStyle(SpanStyle(color = when (hasMapOnRobot) {
                        false -> Color.Green
                        true -> Color.Red
                    })) {
                        append(
                            when (hasMapOnRobot) {
                                false -> "No"
                                true -> "Yes"
                            }
                        )
                    }
                }
            )
            // The firmware string is shown verbatim. An empty value gives just "FW: ".
            Text(text = "FW: $fwVersion")
        }
    }
}

/**
 * Ready status state shown in the header
 */
@Composable
private fun ReadyStatus(
    isMapSaved: Boolean,
    fwVersion: String,
    modifier: Modifier = Modifier
) {
    // Shows the accent-colored Ready label with connection, map and firmware lines. isMapSaved is
    // filled from the header's map-on-robot flag.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusLabel(
            text = "Ready",
            color = AppTheme.currentColors.accent
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.currentColors.contentMain)) {
                        append("Robot connection ")
                    }
                    // The connection line is fixed to "Yes" in the theme's success color for this
                    // state.
                    withStyle(SpanStyle(color = AppTheme.currentAdditionalColors.stateColors.success)) {
                        append("Yes")
                    }
                }
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.currentColors.contentMain)) {
                        append("Map saved? ")
                    }
                    // Uses theme colors instead of fixed ones: no map is shown in success color
                    // and a map in alert color, with the text chosen by the same flag.
                    withStyle(SpanStyle(color = when (isMapSaved) {
                        false -> AppTheme.currentAdditionalColors.stateColors.success
                        true -> AppTheme.currentAdditionalColors.stateColors.alert
                    })) {
                        append(
                            when (isMapSaved) {
                                false -> "No"
                                true -> "Yes"
                            }
                        )
                    }
                }
            )
            // The firmware string is shown verbatim, as in the other status rows.
            Text(text = "FW: $fwVersion")
        }
    }
}

/**
 * Test in progress status state shown in the header
 */
@Composable
private fun InProgressStatus(
    fwVersion: String,
    modifier: Modifier = Modifier
) {
    // While tests run, the header shows only the label and firmware version, with no connection or
    // map lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusLabel(
            text = "In Progress",
            color = AppTheme.currentColors.accent
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "FW: $fwVersion")
        }
    }
}

/**
 * Status label shown next to each status state
 *
 * @param text The label text
 * @param color The label color
 * @param modifier Modifier
 * @param width The width of the label
 * @param borderColor The border color
 */
@Composable
private fun StatusLabel(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    width: Float = 88f,
    borderColor: Color = AppTheme.currentColors.contentMain,
) = Box(
    modifier = modifier
        .size(width.dp)
        .border(
            width = 1.dp,
            color = borderColor,
            shape = CircleShape
        )
        .background(
            color = color,
            shape = CircleShape
        ),
    contentAlignment = Alignment.Center
) {
    // size(width.dp) makes the box square, so CircleShape draws a true circle. The border comes
    // before the background in the chain, so its stroke is drawn over the fill. The text uses the
    // reverse content color and 4 dp side padding, so longer labels such as "In Progress" stay
    // inside the circle.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 4.dp),
        color = AppTheme.currentColors.contentReverse,
        textAlign = TextAlign.Center,
    )
}


/**
 * Builds a lazy list where each batch adds one header item, plus one item per test when it is
 * expanded. isTestSelectionAvailable is passed to every batch row and test row. While it is false,
 * checkboxes are disabled and the rows' click handlers get the same flag, so expanding batches is
 * gated too.
 */
@Composable
private fun BatchList(
    batches: List<TuyaRobotTestBatch>,
    isTestSelectionAvailable: Boolean,
    onClickBatch: (TuyaRobotTestBatchId) -> Unit,
    onToggleBatch: (TuyaRobotTestBatchId) -> Unit,
    onToggleTestCase: (TuyaRobotTestCaseId) -> Unit,
    modifier: Modifier,
) = LazyColumn(
    modifier = modifier,
    contentPadding = PaddingValues(bottom = 64.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
) {
    // Runs while the lazy list's content is built. For example, batch A expanded with two tests
    // and batch B collapsed gives four items: A, its two tests, and then B.
    batches.forEach { batch ->
        item {
            // A click on the row calls onClickBatch to expand or collapse. The checkbox calls
            // onToggleBatch to select the whole batch. The checked state comes from the batch's
            // own isSelected flag.
            TestCaseRow(
                text = batch.name,
                isChecked = batch.isSelected,
                isExpanded = batch.isExpanded,
                isEnabled = isTestSelectionAvailable,
                onClick = { onClickBatch(batch.id) },
                onCheckedChange = { onToggleBatch(batch.id) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (batch.isExpanded) {
            // Added only for expanded batches. Each test's click is reported by its testId.
            items(batch.testCases) { test ->
                TestCaseItem(
                    testName = test.testName,
                    testDetail = test.testDetail,
                    isSelected = test.isSelected,
                    isSupportedByRobot = test.isSupportedByRobot,
                    currentState = test.currentState,
                    isEnabled = isTestSelectionAvailable,
                    onClick = { onToggleTestCase(test.testId) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * One test row. IntrinsicSize.Max sets the Box height to its tallest child, so the "not supported"
 * overlay with fillMaxSize covers exactly the row. The rounded clip applies to the children, so
 * the overlay also gets rounded corners.
 */
@Composable
private fun TestCaseItem(
    testName: String,
    testDetail: String,
    isSelected: Boolean,
    isSupportedByRobot: Boolean,
    currentState: TuyaRobotTestState,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) = Box(
    modifier = modifier
        .clickableFade(isEnabled = isEnabled) { onClick() }
        .height(IntrinsicSize.Max)
        .clip(shape = RoundedCornerShape(8.dp))
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The status slot is always 32 dp, so names line up across states. NOT_LAUNCHED and
        // NOT_APPLICABLE leave it blank, PENDING shows an empty box and IN_PROGRESS a spinner.
        // FAIL, TIMEOUT and CONNECTION_LOST share the error icon, and SUCCESS shows the filled
        // box.
        when (currentState) {
            TuyaRobotTestState.NOT_LAUNCHED,
            TuyaRobotTestState.NOT_APPLICABLE ->
                Spacer(modifier = Modifier.size(32.dp))

            TuyaRobotTestState.PENDING ->
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(R.drawable.ic_checkbox_empty),
                    contentDescription = null
                )

            TuyaRobotTestState.IN_PROGRESS ->
                CircularProgressIndicator(modifier = Modifier.size(32.dp))

            TuyaRobotTestState.FAIL,
            TuyaRobotTestState.TIMEOUT,
            TuyaRobotTestState.CONNECTION_LOST ->
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(R.drawable.ic_checkbox_error_24),
                    contentDescription = null
                )

            TuyaRobotTestState.SUCCESS ->
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(R.drawable.ic_checkbox_filled),
                    contentDescription = null
                )
        }
        // weight(1f) gives the text column all the width between the status icon and the checkbox.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = when {
                // With only a name, centering places it at the middle of the row height. With a
                // detail line, both lines start from the top.
                testDetail.isBlank() -> Arrangement.Center
                else -> Arrangement.Top
            },
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = testName
            )
            // isNotBlank skips the second line when the detail is empty or only whitespace.
            if (testDetail.isNotBlank()) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = testDetail,
                    color = Color.Gray,
                    fontSize = 10.sp,
                )
            }
        }
        // Calls the same onClick as the row, so a tap on either toggles the test once. Both are
        // given isEnabled.
        Checkbox(
            checked = isSelected,
            onCheckedChange = { onClick() },
            enabled = isEnabled,
        )
    }
    // Dims unsupported tests that are not selected
    if (!isSupportedByRobot && !isSelected) {
        // Declared after the Row inside the Box, so it draws on top. It covers the row with the
        // scrim color at 0.9 alpha. A selected unsupported test is not covered.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.currentColors.scrim.copy(alpha = 0.9f)),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "NOT SUPPORTED")
        }
    }
}

/**
 * A batch row. A click anywhere on the row reports onClick, used for expansion. The checkbox
 * reports onCheckedChange, used for batch selection. Both receive isEnabled.
 */
@Composable
internal fun TestCaseRow(
    text: String,
    isChecked: Boolean,
    isExpanded: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    onCheckedChange: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.clickableFade(isEnabled = isEnabled) { onClick() },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon follows isExpanded. The collapsed state uses the right arrow drawable.
        Icon(
            painter = painterResource(id = if (isExpanded) {
                // Arrow drawable for the expanded state
                2131166853
            } else {
                R.drawable.icon_popover_arrow_right
            }),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // weight(1f) lets the name take the free width, which keeps the checkbox at the end of the
        // row.
        Text(text = text, modifier = Modifier.weight(1f))
        Checkbox(
            checked = isChecked,
            onCheckedChange = { onCheckedChange() },
            enabled = isEnabled
        )
    }
}

/**
 * Header row: its text, the whole row taking the click
 */
@Composable
fun HeaderRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) = Row(
    modifier = modifier.clickableFade { onClick() },
    verticalAlignment = Alignment.CenterVertically
) {
    // clickableFade is called without an enabled argument here, so its default applies.
    Text(text = text)
}

/**
 * Action button with its text
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) = GSPrimaryButton(
    modifier = modifier,
    text = text,
    onClick = onClick
)

/**
 * Shows sample state when rendered in inspection mode and the real stateful screen otherwise. The
 * sample has a Ready header, an enabled Run button, no dialog and two batches. The first batch is
 * expanded with two pending tests, and only the second test is selected. The second batch is
 * collapsed and empty. Selection is unavailable, so all checkboxes render disabled, and every
 * callback is a no-op.
 */
@Preview
@Composable
fun TestScreenPreview(modifier: Modifier) {
    // A Boolean when, so both branches must be present. In inspection mode, only the fixed-data
    // branch runs.
    when (isInspectionMode()) {
        // Run here would compute a list holding only SPLIT_ROOM, since it is the only selected
        // test case. Batch 2's own selected flag adds nothing. The no-op onClickStart then ignores
        // that list.
        true -> TestContent(
            headerState = TuyaRobotTestHeaderState.Ready(isThereAMapOnRobot = false, firmwareVersion = "1.0.0"),
            primaryButtonState = TuyaRobotTestPrimaryButtonState.RunTests(isEnabled = true),
            dialogState = TuyaRobotTestDialogState.Hidden,
            batches = listOf(
                TuyaRobotTestBatch(
                    id = TuyaRobotTestBatchId.WITHOUT_MAP,
                    name = "Batch 1",
                    testCases = listOf(
                        TuyaRobotTestCaseItem(
                            testId = TuyaRobotTestCaseId.CLEAN_ALL,
                            testName = "Test 1",
                            testDetail = "description",
                            isSelected = false,
                            isSupportedByRobot = true,
                            currentState = TuyaRobotTestState.PENDING
                        ),
                        TuyaRobotTestCaseItem(
                            testId = TuyaRobotTestCaseId.SPLIT_ROOM,
                            testName = "Test 2",
                            testDetail = "description",
                            isSelected = true,
                            isSupportedByRobot = true,
                            currentState = TuyaRobotTestState.PENDING
                        ),
                    ),
                    isSelected = false,
                    isExpanded = true,
                ),
                TuyaRobotTestBatch(
                    id = TuyaRobotTestBatchId.WITHOUT_MAP,
                    name = "Batch 2",
                    testCases = listOf(),
                    isSelected = true,
                    isExpanded = false,
                ),
            ),
            isTestSelectionAvailable = false,
            onToggleTestCase = { },
            onClickStart = { },
            onClickBatch = { },
            onToggleBatch = { },
            onClickCancelTests = { },
            onClickConfirmCancelTests = { },
            onClickContinueTests = { },
            onClickSendReport = { },
            onClickClearTestReport = { },
            modifier = modifier,
        )
        // Outside inspection mode, this delegates to the stateful screen, which gets its view
        // model from the Koin helper and passes the preview's modifier through.
        false -> TuyaRobotTestScreen(modifier = modifier)
    }
}
