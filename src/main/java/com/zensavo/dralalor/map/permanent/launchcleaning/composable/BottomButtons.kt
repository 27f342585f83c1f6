package com.zensavo.dralalor.map.permanent.launchcleaning.composable

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zensavo.aspitefal.R

/** The launch-cleaning screen's main button: starts the cleaning of the chosen mode. */
@Composable
fun StartBottomButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.launch_cleaning_start_button_title)) }
}

/** Opens the cleaning configuration sheet. */
@Composable
fun ConfigureBottomButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.launch_cleaning_configure_button_title)) }
}

/** Saves the chosen cleaning as a favourite. */
@Composable
fun FavoriteBottomButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(stringResource(R.string.launch_cleaning_favorite_button_title)) }
}
