/*
 * Draws the settings block at a lazy-list index, giving its items the click handler and enabled
 * flag, and giving its header the intent callback.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SettingsListBlockItem(
    private val blocks: List<SettingsListContract.SettingsListBlock>,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val onUserIntent: (SettingsListContract.SettingsListUserIntent) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Direct indexing means an index past the end of blocks throws.
        val block = blocks[index]
        // with(scope) is needed because animateItem is only available on LazyItemScope.
        SettingsBlock(
            modifier = with(scope) { Modifier.fillMaxWidth().animateItem() },
            settingsBlockItemsContent = { SettingsBlockItemsContent(onClick, enabled, block) },
            settingsBlockHeaderContent = { SettingsBlockHeaderContent(block, onUserIntent) }
        )
    }
}
