/*
 * Renders one settings block as a vertical column with one full-width row for each of its items.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zensavo.dralalor.widget.compose.resolveTextResource

internal class SettingsListScreen16Block(
    private val block: SettingsListContract.SettingsListBlock,
    private val onItemClick: (SettingsListContract.SettingsListItemId) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Column(modifier = Modifier) {
      // Rows appear in the order of block.items, and an empty list draws an empty column.
      for (item in block.items) {
        // A row whose click reports a null id is still drawn, but the click is dropped and
        // onItemClick is not called.
        SettingsListItem(
            title = resolveTextResource(item.title),
            id = item.id,
            onClick = { id -> id?.let(onItemClick) },
            modifier = Modifier.fillMaxWidth(),
        )
      }
    }
  }
}
