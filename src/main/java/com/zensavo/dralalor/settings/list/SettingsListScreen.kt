/*
 * Renders the settings list in Jetpack Compose and turns every tap into a view model intent.
 * SettingsListScreen gets its view model from Koin, collects its state, sends any onboarding
 * destination once, starts collecting one-shot events, and hands state plus callbacks to the
 * stateless SettingsListContent. SettingsListContent lays out the blocks, a disconnect row and an
 * optional debug block in a lazy column, then draws whatever dialog or bottom sheet the state
 * names. Taps go back as intents, the view model replies with new state, and that state redraws
 * the list, dialog and sheet. Picking a product in the sheet is the one path that bypasses the
 * view model and starts HomeActivity directly.
 */
package com.zensavo.dralalor.settings.list

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zensavo.architecture.mvi.viewmodel.collectEvent
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.MultiProductEvent.MultiProductEventSource
import com.zensavo.dralalor.extension.findActivity
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically
import com.zensavo.dralalor.multiproduct.composable.MultiProductBottomSheetEntry
import com.zensavo.dralalor.settings.SettingsActivity
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListBlock
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListBlockId
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListBottomSheetState
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListDebugInfoState
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListDialogState
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListEvent
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListUserIntent
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.widget.compose.ProgressDialog
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.card.GSCard
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modcore.ui.extension.isInPreviewMode
import com.zensavo.moduser.ui.navigation.UserNavigator
import org.koin.compose.koinInject
import timber.log.Timber

/**
 * Fixed sample blocks used by the preview; titles are literal strings rather than string
 * resources. The MY_PRODUCT title "My product" is never shown, because SettingsListContent
 * replaces that block's title with robotName, so the preview header reads "Takashi".
 */
internal val defaultSettingsBlocks = listOf(
    SettingsListBlock(
        SettingsListBlockId.MY_PRODUCT,
        TextResource.fromString("My product"),
        R.drawable.pct_mon_appareil_s220,
        listOf(
            SettingsListContract.SettingsListItem(SettingsListItemId.PRODUCT_INFO, TextResource.fromString("Takashi")),
            SettingsListContract.SettingsListItem(SettingsListItemId.MAPS, TextResource.fromString("Maps")),
            SettingsListContract.SettingsListItem(SettingsListItemId.FAVORITES, TextResource.fromString("Favorites")),
            SettingsListContract.SettingsListItem(
                SettingsListItemId.OBJECT_RECOGNITION,
                TextResource.fromString("Object recognition"),
            ),
        ),
    ),
    SettingsListBlock(
        SettingsListBlockId.MY_STATION,
        TextResource.fromString("My station"),
        R.drawable.pct_my_station,
        listOf(
            SettingsListContract.SettingsListItem(
                SettingsListItemId.AUTO_DUST_COLLECTION,
                TextResource.fromString("Auto dust"),
            ),
            SettingsListContract.SettingsListItem(SettingsListItemId.MOPS, TextResource.fromString("Mops")),
        ),
    ),
    SettingsListBlock(
        SettingsListBlockId.MY_ACCOUNT,
        TextResource.fromString("My account"),
        R.drawable.ic_settings_my_account,
        listOf(
            SettingsListContract.SettingsListItem(
                SettingsListItemId.PERSONAL_INFO,
                TextResource.fromString("Personal info"),
            ),
            SettingsListContract.SettingsListItem(
                SettingsListItemId.LOGIN_DETAILS,
                TextResource.fromString("Login details"),
            ),
            SettingsListContract.SettingsListItem(SettingsListItemId.NEWSLETTER, TextResource.fromString("Newsletter")),
            SettingsListContract.SettingsListItem(SettingsListItemId.THEMES, TextResource.fromString("Themes")),
            SettingsListContract.SettingsListItem(
                SettingsListItemId.VOICE_ASSISTANTS,
                TextResource.fromString("Voice assistants"),
            ),
        ),
    ),
)

/**
 * This is the stateful entry point. It collects the view model state and forwards user actions as
 * intents.
 */
@Composable
internal fun SettingsListScreen(
    isFromOnboarding: SettingsActivity.Companion.SettingDestination?,
    modifier: Modifier = Modifier,
    viewModel: SettingsListViewModel = koinViewModelWithLifecycle(),
) {
    val context = LocalContext.current
    // Each new value emitted by the view model's stateFlow recomposes this screen; the first frame
    // uses the flow's current value.
    val uiState by viewModel.stateFlow.collectAsState()

    // Keyed on isFromOnboarding, so the destination is sent once when the screen enters
    // composition. It is sent again only if the destination changes, not on every recomposition.
    LaunchedEffect(isFromOnboarding) {
        isFromOnboarding?.let { viewModel.onUserIntent(SettingsListUserIntent.OnSettingDestinationReceived(it)) }
    }

    // The view model's one-shot events open the screens they name while the list is resumed.
    val activity = context.findActivity()
    // The navigator and the activity (which may be null if the context does not resolve to one)
    // are handed to the event collector below.
    val userNavigator: UserNavigator = koinInject()
    // Keyed on the view model instance, so collection starts once, restarts only if a different
    // view model is supplied, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        SettingsListEventCollector(viewModel, activity, userNavigator, viewModel).collectEvents()
    }

    // Each wrapper maps one UI callback to exactly one intent for viewModel.onUserIntent; passing
    // method references keeps SettingsListContent free of any view model type.
    val actions = object {
        fun onSettingsListItemClicked(item: SettingsListItemId) {
            viewModel.onUserIntent(SettingsListUserIntent.SettingsListItemClicked(item))
        }

        fun onDismissDialog() {
            viewModel.onUserIntent(SettingsListUserIntent.DismissDialog)
        }

        fun onLogoutConfirmed() {
            viewModel.onUserIntent(SettingsListUserIntent.LogoutConfirmed)
        }

        fun onLogoutButtonClicked() {
            viewModel.onUserIntent(SettingsListUserIntent.LogoutButtonClicked)
        }

        fun onDebugInfoClicked() {
            viewModel.onUserIntent(SettingsListUserIntent.DebugInfoClicked)
        }

        fun onMyProductTitleMultiClicked() {
            viewModel.onUserIntent(SettingsListUserIntent.MyProductTitleMultiClicked)
        }

        fun onShowMultiProductBottomSheetClicked() {
            viewModel.onUserIntent(SettingsListUserIntent.ShowMultiProductBottomSheetClicked)
        }

        fun onDismissBottomSheet() {
            viewModel.onUserIntent(SettingsListUserIntent.BottomSheetDismissed)
        }

        fun onPairingLoading() {
            viewModel.onUserIntent(SettingsListUserIntent.OnPairingLoading)
        }

        fun onPairingStarted() {
            viewModel.onUserIntent(SettingsListUserIntent.OnPairingStarted)
        }

        fun onAddProductError() {
            viewModel.onUserIntent(SettingsListUserIntent.OnAddProductError)
        }
    }

    // While the state has no blocks, nothing is drawn at all, including dialogs and the bottom
    // sheet, because SettingsListContent hosts them too.
    if (uiState.settingsBlocks.isNotEmpty()) {
        val productSelectionTitle = uiState.robotName
        // A null changeProductButtonTitle hides the change-product button; a product chosen in the
        // sheet opens HomeActivity with that appliance id instead of going through an intent.
        SettingsListContent(
            robotName = productSelectionTitle,
            changeProductButtonTitle = uiState.changeProductButtonTitle?.resolve(context.resources),
            settingsBlocks = uiState.settingsBlocks,
            debugInfoState = uiState.debugInfoState,
            dialogState = uiState.dialogState,
            settingsListBottomSheetState = uiState.settingsListBottomSheetState,
            enableClickOnMyProductForDebugMenu = uiState.enableClickOnMyProductForDebugMenu,
            onClickItem = actions::onSettingsListItemClicked,
            onDismissDialog = actions::onDismissDialog,
            onClickLogoutButton = actions::onLogoutButtonClicked,
            onConfirmLogout = actions::onLogoutConfirmed,
            onClickDebugInfo = actions::onDebugInfoClicked,
            onMultiClickMyProductTitle = actions::onMyProductTitleMultiClicked,
            onShowMultiProductBottomSheetClicked = actions::onShowMultiProductBottomSheetClicked,
            onDismissBottomSheet = actions::onDismissBottomSheet,
            onProductSelected = { HomeActivity.start(context, iotApplianceIdToSwitchOnFromSettings = it) },
            onPairingLoading = actions::onPairingLoading,
            onPairingStarted = actions::onPairingStarted,
            onAddProductError = actions::onAddProductError,
            modifier = modifier,
        )
    }
}

/**
 * Stateless layout of the whole settings page: every visible element comes from the parameters and
 * every interaction leaves through a callback, so it can be previewed with fixed data.
 */
@Composable
@Suppress("LongMethod")
fun SettingsListContent(
    robotName: String,
    settingsBlocks: List<SettingsListBlock>,
    debugInfoState: SettingsListDebugInfoState,
    dialogState: SettingsListDialogState,
    settingsListBottomSheetState: SettingsListBottomSheetState,
    enableClickOnMyProductForDebugMenu: Boolean,
    onClickItem: (SettingsListItemId) -> Unit,
    onDismissDialog: () -> Unit,
    onClickLogoutButton: () -> Unit,
    onConfirmLogout: () -> Unit,
    onClickDebugInfo: () -> Unit,
    onMultiClickMyProductTitle: () -> Unit,
    onShowMultiProductBottomSheetClicked: () -> Unit,
    onDismissBottomSheet: () -> Unit,
    onProductSelected: (String) -> Unit,
    onPairingLoading: () -> Unit,
    onPairingStarted: () -> Unit,
    onAddProductError: () -> Unit,
    modifier: Modifier = Modifier,
    changeProductButtonTitle: String? = null,
) {
    // The 16dp/32dp content padding frames the list, and spacedBy(24) separates each lazy item:
    // each block, the disconnect row and the debug block.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each block becomes a single lazy item, so a block's rows compose together. Item rows
        // pass their non-null id, and the `id?.let` guard only forwards non-null ids to
        // onClickItem.
        settingsBlocks.forEach { block ->
            item {
                // Resources are read inside the item because TextResource titles need them to
                // resolve into strings.
                val resources = LocalContext.current.resources
                // Only the MY_PRODUCT block gets the robot name as title, the optional debug click
                // on its header, and the change-product button above its rows.
                val isMyProduct = block.id == SettingsListBlockId.MY_PRODUCT
                SettingsBlock(
                    modifier = Modifier.fillMaxWidth(),
                    headerContent = {
                        SettingsBlockHeader(
                            title = if (isMyProduct) robotName else block.title.resolve(resources),
                            painter = painterResource(block.iconResId),
                            modifier = if (isMyProduct && enableClickOnMyProductForDebugMenu) {
                                // Each tap forwards one intent; this code does no tap counting
                                // itself.
                                Modifier.clickable { onMultiClickMyProductTitle() }
                            } else {
                                Modifier
                            },
                        )
                    },
                    footerContent = {
                        if (isMyProduct && changeProductButtonTitle != null) {
                            // The button sits inside the footer, before the block's rows, and its
                            // padding comes after clickable, so the padded area is tappable too.
                            Text(
                                text = changeProductButtonTitle,
                                modifier = Modifier
                                    .clickable { onShowMultiProductBottomSheetClicked() }
                                    .padding(16.dp),
                            )
                        }
                        block.items.forEach { settingsItem ->
                            SettingsListItem(
                                title = settingsItem.title.resolve(resources),
                                id = settingsItem.id,
                                onClick = { id -> id?.let(onClickItem) },
                            )
                        }
                    },
                )
            }
        }

        // The disconnect row follows the blocks; it asks for the logout confirmation.
        item {
            // This row has no item id; its click ignores the id argument and only triggers the
            // logout flow, which the view model answers with a confirmation dialog state.
            SettingsListItem(
                title = stringResource(id = R.string.settings_disconnect_label_title),
                id = null,
                onClick = { onClickLogoutButton() },
            )
        }

        // The debug block is added only for the Visible state; any other state leaves the list
        // ending at the disconnect row.
        if (debugInfoState is SettingsListDebugInfoState.Visible) {
            item { // Debug menu
                SettingsBlock(
                    modifier = Modifier.fillMaxWidth(),
                    headerContent = {
                        SettingsBlockHeader(
                            title = "Debug Menu",
                            painter = painterResource(id = R.drawable.ic_mod_ui_08_uikit_action_setting),
                        )
                    },
                    footerContent = {
                        SettingsListItem(
                            title = "Debug info",
                            id = null,
                            onClick = { onClickDebugInfo() },
                        )
                    },
                )
            }
        }
    }

    // The dialog and sheet are composed beside the list rather than inside it, so scrolling never
    // removes them. They stay up until the view model moves their state back to Hidden or None.
    ShowSettingsDialog(
        state = dialogState,
        onDismissDialog = onDismissDialog,
        onConfirmLogout = onConfirmLogout,
    )

    // The bottom sheet reports its outcomes through the same callbacks the screen turns into
    // intents, except product selection.
    ShowSettingsBottomSheet(
        state = settingsListBottomSheetState,
        onProductSelected = onProductSelected,
        onPairingLoading = onPairingLoading,
        onPairingStarted = onPairingStarted,
        onAddProductError = onAddProductError,
        onDismissBottomSheet = onDismissBottomSheet,
    )
}

/**
 * Builds the version label from the app's package info at each composition. For versionName
 * "1.2.0" and versionDetails "debug" the text reads "Version : 1.2.0 (debug)".
 */
@Composable
internal fun VersionText(
    versionDetails: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val activity = LocalContext.current.findActivity()
    // Without an activity, the composable returns early and draws nothing.
    val packageName = activity?.packageName ?: return
    // getPackageInfo can throw when the package is not found; the failure is logged and
    // packageInfo becomes null instead of crashing the composition.
    val packageInfo = runCatching {
        activity.packageManager?.getPackageInfo(packageName, 0)
    }.onFailure {
        Timber.e("SettingsList # Error while getting package info: $it")
    }.getOrNull()
    // If package info could not be read, versionName is null and the string template prints "null"
    // in its place.
    val versionName = packageInfo?.versionName
    Text(
        text = "Version : $versionName ($versionDetails)",
        modifier = modifier.clickable { onClick() },
    )
}

/**
 * Wraps a header and its rows in one card; the footer content sits in a Column indented 8dp on
 * each side, so its children stack vertically under the header.
 */
@Composable
private fun SettingsBlock(
    headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    GSCard(modifier) {
        headerContent()
        Column(Modifier.padding(horizontal = 8.dp)) {
            footerContent()
        }
    }
}

/**
 * One tappable settings row. It passes its own id back on click, so a single callback can serve
 * every row, and null marks rows that are not list items.
 */
@Composable
internal fun SettingsListItem(
    title: String,
    id: SettingsListItemId?,
    onClick: (SettingsListItemId?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the 16dp padding is part of the touch area. SpaceBetween
    // puts the title and chevron at opposite ends of whatever width the caller's modifier gives
    // the row.
    Row(
        modifier = modifier
            .clickable { onClick(id) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = AppTheme.currentTypography.body,
        )
        // The chevron has no content description, so accessibility services read only the title.
        Icon(
            painter = painterResource(id = R.drawable.ic_navigation_next_8),
            contentDescription = null,
            tint = AppTheme.currentColors.icon,
        )
    }
}

/**
 * Header row of a block: icon, a 16dp gap, then the title. The padding is applied after the
 * caller's modifier, so a clickable passed in covers the padded area too.
 */
@Composable
internal fun SettingsBlockHeader(
    title: String,
    painter: Painter,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = AppTheme.currentColors.icon,
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = title,
            style = AppTheme.currentTypography.body,
        )
    }
}

/**
 * Maps each dialog state to one dialog, or to nothing for Hidden. The error dialog has a single
 * button that, like dismissing, sends DismissDialog. The progress dialogs take no callbacks, so
 * only a new state from the view model removes them.
 */
@Composable
@Suppress("LongParameterList")
private fun ShowSettingsDialog(
    state: SettingsListDialogState,
    onDismissDialog: () -> Unit,
    onConfirmLogout: () -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // A `when` over the state's subtypes; a new dialog state needs its own branch here to be
    // shown.
    when (state) {
        is SettingsListDialogState.Hidden -> {}
        is SettingsListDialogState.Error ->
            GSAlertDialogSimple(
                title = stringResource(id = R.string.error_base_title_label),
                text = stringResource(id = R.string.common_error_default_message),
                positiveButtonText = stringResource(id = R.string.alert_base_button_title),
                negativeButtonText = null,
                modifier = modifier,
                onPositive = onDismissDialog,
                onDismiss = onDismissDialog,
            )
        is SettingsListDialogState.LoadPairingInProgress -> ProgressDialog(
            message = stringResource(id = R.string.pairing_preparation_in_progress),
            modifier = modifier,
        )
        is SettingsListDialogState.LogoutConfirmation -> GSAlertDialogSimple(
            title = stringResource(id = R.string.settings_disconnect_label_title),
            text = stringResource(id = R.string.settings_disconnect_popup_message),
            positiveButtonText = stringResource(id = R.string.settings_disconnect_popup_button_title_yes),
            negativeButtonText = stringResource(id = R.string.settings_disconnect_popup_button_title_no),
            onPositive = onConfirmLogout,
            onNegative = onDismissDialog,
            onDismiss = onDismissDialog,
        )

        is SettingsListDialogState.MapsLoading -> ProgressDialog(
            message = stringResource(id = R.string.maps_loading_in_progress_android),
            modifier = modifier,
        )
    }
}

/**
 * Shows the multi-product sheet only for SelectProduct. The sheet is tagged as opened from
 * settings and will not start pairing by itself; its pairing and error callbacks become intents,
 * while a selected product id goes straight to onProductSelected.
 */
@Composable
@Suppress("LongParameterList")
private fun ShowSettingsBottomSheet(
    state: SettingsListBottomSheetState,
    onProductSelected: (String) -> Unit,
    onPairingLoading: () -> Unit,
    onPairingStarted: () -> Unit,
    onAddProductError: () -> Unit,
    onDismissBottomSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // None draws nothing, so dismissing the sheet has a visible effect only after the view model
    // moves the state back to None.
    when (state) {
        is SettingsListBottomSheetState.None -> {
        }

        is SettingsListBottomSheetState.SelectProduct ->
            MultiProductBottomSheetEntry(
                multiProductBottomSheetConfigurationParameters = MultiProductBottomSheetConfigurationParameters(
                    multiProductEventSource = MultiProductEventSource.FROM_SETTINGS,
                ),
                shouldStartPairingAutomatically = ShouldStartPairingAutomatically.DoNotStartPairingAutomatically,
                onProductSelected = onProductSelected,
                onPairingLoading = onPairingLoading,
                onPairingStarted = onPairingStarted,
                onAddProductError = onAddProductError,
                onDismiss = onDismissBottomSheet,
            )
    }
}

/**
 * Tablet-sized preview of the settings page.
 */
@Composable
@Preview(device = Devices.TABLET)
private fun SettingsListPreview(
    modifier: Modifier = Modifier,
    isFromOnboarding: SettingsActivity.Companion.SettingDestination? = null,
) {
    // Outside the preview tools this renders the real screen, whose view model comes from Koin.
    if (isInPreviewMode().not()) {
        SettingsListScreen(
            modifier = modifier,
            isFromOnboarding = isFromOnboarding,
        )
    } else {
        // Inside the preview tools it renders only the stateless content, with the sample blocks,
        // hidden dialog, debug block and sheet, and no-op callbacks, so no view model or
        // dependency injection is needed.
        SettingsListContent(
            robotName = "Takashi",
            settingsBlocks = defaultSettingsBlocks,
            debugInfoState = SettingsListDebugInfoState.Hidden,
            dialogState = SettingsListDialogState.Hidden,
            settingsListBottomSheetState = SettingsListBottomSheetState.None,
            enableClickOnMyProductForDebugMenu = false,
            onClickItem = {},
            onDismissDialog = {},
            onClickLogoutButton = {},
            onConfirmLogout = {},
            onClickDebugInfo = {},
            onMultiClickMyProductTitle = {},
            onShowMultiProductBottomSheetClicked = {},
            onDismissBottomSheet = {},
            onProductSelected = {},
            onPairingLoading = {},
            onPairingStarted = {},
            onAddProductError = {},
        )
    }
}
