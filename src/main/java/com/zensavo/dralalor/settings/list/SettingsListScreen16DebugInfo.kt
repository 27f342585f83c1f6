/*
 * Shows the current environment name as a clickable version line inside a lazy list, or nothing at
 * all, depending on the debug-info state.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SettingsListScreen16DebugInfo(
    private val debugInfoState: SettingsListContract.SettingsListDebugInfoState,
    private val onDebugClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    // In the Hidden state nothing is emitted, so the list item takes no space.
    when (val state = debugInfoState) {
      is SettingsListContract.SettingsListDebugInfoState.Hidden -> {
      }
      is SettingsListContract.SettingsListDebugInfoState.Visible -> {
        // animateItem is only reachable through the LazyItemScope receiver, hence the with(scope)
        // wrapper.
        VersionText(modifier = with(scope) { Modifier.animateItem() }, versionDetails = state.currentEnvironmentName,
            onClick = onDebugClick)
      }
    }
  }
}
