package com.zensavo.dralalor.settings.list

import androidx.compose.ui.Modifier

/**
 * Ignores the incoming modifier and always returns the captured one, so it can be passed to whenTrue
 * as a fixed replacement.
 */
internal class SettingsListScreen16ItemModifier(
    private val modifier: Modifier,
) : (Modifier) -> Modifier {
  override fun invoke(it: Modifier): Modifier = modifier
}
