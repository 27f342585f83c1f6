/*
 * Renders the appliance picker: inside the app theme, a scrolling column shows a centered title
 * row followed by one card per appliance in the screen state, and tapping a card passes that
 * appliance's model to the caller's click handler. The title comes from a same-named helper that
 * wraps Material 3 text with the theme's typography, colour and a test tag.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv4.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceContract
import com.zensavo.modapplianceselection.ui.theme.AppTheme
import com.zensavo.modapplianceselection.ui.views.ApplianceCard
import com.zensavo.modchartev2.compose.model.ComposeTheme

@Composable
internal fun ApplianceSelectionV4ApplianceScreen(
    theme: ComposeTheme,
    state: State<ApplianceSelectionV4ApplianceContract.State>,
    onItemClick: (ApplianceSelectionModel) -> Unit,
    modifier: Modifier = Modifier
) {
    AppTheme(false, theme) {
        Surface(modifier = Modifier) {
            // With an empty appliance list nothing is drawn inside the surface, not even the
            // title.
            if (state.value.appliances.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(stringResource(R.string.tag_appliance_selection_v4_appliance_selection_list)),
                    contentPadding = PaddingValues(
                        start = 16.dp, top = 16.dp, end = 16.dp, bottom = 64.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The title is the first lazy item, so it scrolls away with the cards, and its
                    // 32dp bottom padding adds to the 8dp spacing between items.
                    item {
                        Text(modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp))
                    }
                    // Reading state.value here makes the list recompose whenever the state holder
                    // emits a new appliance list.
                    items(state.value.appliances) { application ->
                        ApplianceCard(
                            applianceName = application.imageUrl,
                            productName = application.name,
                            onClick = {
                                onItemClick(application)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun Text(
    modifier: Modifier
) {
    // This call goes to the Material 3 Text, not back into this function, because the text, style,
    // color and textAlign arguments only match that overload.
    Text(
        text = stringResource(R.string.applianceselection_generic_title),
        modifier = modifier
            .testTag(stringResource(R.string.tag_appliance_selection_v4_appliance_selection_title)),
        style = AppTheme.typography.title,
        color = AppTheme.colors.textColor,
        textAlign = TextAlign.Center
    )
}
