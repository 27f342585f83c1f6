/*
 * Draws the full-width disconnect button as a lazy-list item and hands its click straight to the
 * onDisconnect callback.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton

internal class SettingsListScreen16Disconnect(
    private val onDisconnect: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    // The scope is needed so that animateItem can animate the button when the list items around it
    // change.
    GSPrimaryButton(text = stringResource(R.string.settings_disconnect_label_title),
        onClick = onDisconnect,
        modifier =
        with(scope) { Modifier.fillMaxWidth().animateItem() })
  }
}
