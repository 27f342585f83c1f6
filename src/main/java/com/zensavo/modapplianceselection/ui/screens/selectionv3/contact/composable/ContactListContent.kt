/*
 * Builds three rows of a lazy list, in a fixed order: a title text, a description text, then a
 * body item that gets the click callback. Because the class is a function over LazyListScope, an
 * instance can be passed wherever list content is expected. Each invoke adds the same three items
 * again.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.theme.AppTheme

class ContactListContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Text(
                stringResource(R.string.applianceselection_categoryselection_instruction_domain_not_found),
                modifier = Modifier
                    .testTag(stringResource(R.string.tag_appliance_selection_v3_contact_title)),
                style = AppTheme.typography.title,
            )
        }
        // The title and description use a fresh Modifier carrying only their test tags, so the
        // constructor's modifier affects only the last row.
        scope.item {
            Text(
                stringResource(R.string.applianceselection_categoryselection_appliance_not_found_description),
                modifier = Modifier
                    .testTag(stringResource(R.string.tag_appliance_selection_v3_contact_description)),
                style = AppTheme.typography.description,
            )
        }
        // Only this row receives the stored modifier and onClick, and changedFlags is passed
        // through unchanged as its imageRes.
        scope.item {
            ApplianceSelectionV3ContactScreenBodyItem(
                modifier = modifier,
                onClick = onClick,
                imageRes = changedFlags,
            )
        }
    }
}
