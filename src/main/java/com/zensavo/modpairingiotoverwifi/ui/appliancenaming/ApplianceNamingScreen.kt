/*
 * Renders the appliance naming step: the view model's naming state is collected into Compose, and
 * a stateless field shows the appliance image above a single-line name input. Each keystroke goes
 * through a remembered callback object to viewModel.updateName; the screen keeps no text state of
 * its own.
 */
package com.zensavo.modpairingiotoverwifi.ui.appliancenaming

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.ui.AsyncImageResized

@Composable
internal fun ApplianceNamingScreen(viewModel: ApplianceNamingViewModel, modifier: Modifier) {
    // Needs a StateFlow; recomposes whenever it holds a new naming state.
    val state by viewModel.namingStateFlow.collectAsState()

    // remember keeps a single callback object across recompositions; it captures the viewModel
    // passed on first composition.
    val actions = remember {
        object : ApplianceNamingActions {
            fun onNameChange(name: String) {
                viewModel.updateName(name)
            }
        }
    }

    ApplianceNameField(
        imageUrl = state.imageUrl,
        name = state.name,
        onNameChange = actions::onNameChange,
        modifier = modifier,
    )
}

/**
 * Stateless layout: image on top, a 24 dp gap, then the full-width name field, all centered with
 * 16 dp side padding.
 */
@Composable
private fun ApplianceNameField(
    imageUrl: String,
    name: String,
    onNameChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placeholder box instead of a network image in previews
        if (isInspectionMode()) {
            Box(
                modifier = Modifier
                    .size(280.dp)
                    .background(Color.LightGray, RectangleShape),
            )
        } else {
            // Width and height are the 280 dp box converted to pixels, matching the Modifier.size
            // below.
            AsyncImageResized(
                model = imageUrl,
                width = ImageLoaderUtils.dpToPx(280f),
                height = ImageLoaderUtils.dpToPx(280f),
                modifier = Modifier.size(280.dp),
            )
        }

        Spacer(Modifier.height(24.dp))

        // The field shows the name from state, not local text, so edits appear only once
        // namingStateFlow carries them; singleLine keeps the name on one line.
        OutlinedTextField(
            value = name,
            onValueChange = { onNameChange(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.pairingiot_appliancenaming_name_label)) },
            singleLine = true,
        )
    }
}
