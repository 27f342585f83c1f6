/*
 * Draws a contact screen: a Scaffold whose top bar holds only a back button, and whose body is a
 * scrolling list with one clickable card. The caller passes in an
 * ApplianceSelectionV3ContactClickListener and an image resource. The back button calls
 * onBackClick, and the card calls onSavClick. The screen holds no state of its own, so each click
 * goes straight to the listener.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.theme.AppTheme
import com.zensavo.modchartev2.compose.uikit.card.GSClickableCard

/**
 * TopAppBar is marked experimental in Material3, so this opt-in is needed for it to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApplianceSelectionV3ContactScreen(
    clickListener: ApplianceSelectionV3ContactClickListener,
    @DrawableRes imageRes: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the body, padded by the Scaffold's innerPadding so the
    // content starts below the top bar. It is not applied to the Scaffold itself.
    Scaffold(
        topBar = {
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // Both strings are resolved here, in composable scope, because the semantics
                // lambda below is not composable and cannot call stringResource. The same
                // description is then reused by the Icon.
                val tag = stringResource(id = R.string.tag_appliance_selection_v3_contact_back)
                val contentDescription = stringResource(id = R.string.applianceselection_categoryselection_appliance_not_found_accessibility_go_back)
                // Minimum-interactive enforcement is switched off around this bar. This lets the
                // 24dp IconButton keep its 24dp size plus 8dp padding instead of being enlarged to
                // the Material minimum touch target.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(
                            onClick = clickListener::onBackClick,
                            modifier = Modifier
                                .padding(8.dp)
                                .size(24.dp)
                                .semantics {
                                    // This is the semantics testTag property, not the
                                    // Modifier.testTag extension that is also imported, so tests
                                    // can find the button by the resolved tag string.
                                    this.testTag = tag
                                    this.contentDescription = contentDescription
                                },
                        ) {
                            // The icon repeats the button's content description, so the same label
                            // is exposed on both the button and its icon.
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_24),
                                contentDescription = contentDescription,
                            )
                        }
                    },
                )
            }
        },
        containerColor = AppTheme.colors.background,
        content = { innerPadding ->
            ApplianceSelectionV3ContactScreenBody(
                imageRes = imageRes,
                modifier = modifier.padding(innerPadding),
                onSavClick = clickListener::onSavClick,
            )
        },
    )
}

/**
 * Takes the modifier, image and click callback directly instead of the listener, so only the Sav
 * action is available inside the body.
 */
@Composable
fun ApplianceSelectionV3ContactScreenBody(modifier: Modifier, @DrawableRes imageRes: Int, onSavClick: () -> Unit) {
    // The content padding is applied inside the scrolling area. With 40dp at the top and 88dp at
    // the bottom, the card sits below the top edge and can scroll clear of the bottom.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 88.dp),
        modifier = modifier,
    ) {
        // The list has exactly one item, the card, so the LazyColumn mainly provides scrolling and
        // padding.
        item {
            // The whole card is the tap target for onSavClick; neither text nor the image has its
            // own click handler.
            GSClickableCard(
                onClick = onSavClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // Each child gets a test tag taken from a string resource, so UI tests match the
                // title, instruction and image by those resource values.
                Text(
                    text = stringResource(id = R.string.applianceselection_categoryselection_appliance_not_found_message),
                    style = AppTheme.typography.titleStyle,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .testTag(stringResource(id = R.string.tag_appliance_selection_v3_contact_sav_tile_title)),
                )
                // The instruction line has no top padding, so it sits directly under the title's
                // 8dp bottom padding.
                Text(
                    text = stringResource(id = R.string.applianceselection_categoryselection_appliance_not_found_sav_button),
                    color = AppTheme.colors.inactiveText,
                    style = AppTheme.typography.body,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp)
                        .testTag(stringResource(id = R.string.tag_appliance_selection_v3_contact_sav_tile_instruction)),
                )
                // Resource ids are positive, so passing 0 (or any negative value) leaves the card
                // with text only, and the image is skipped.
                if (imageRes > 0) {
                    // The image reuses the button text as its content description and is centred
                    // horizontally within the card's column.
                    Image(
                        painter = painterResource(id = imageRes,),
                        contentDescription = stringResource(id = R.string.applianceselection_categoryselection_appliance_not_found_sav_button),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally).testTag(stringResource(id = R.string.tag_appliance_selection_v3_contact_sav_tile_image)),
                    )
                }
            }
        }
    }
}
