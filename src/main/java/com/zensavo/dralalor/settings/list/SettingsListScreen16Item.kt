/*
 * Draws a block's header with its title and icon and, only for the "my product" block when
 * myProductOnly is set, makes the header tappable so that it runs onAction. Every other block, or
 * the my-product block when the flag is false, gets a plain Modifier with no click behaviour.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.zensavo.dralalor.widget.compose.resolveTextResource
import com.zensavo.modchartev2.compose.extension.whenTrue

internal class SettingsListScreen16Item(
    private val onAction: () -> Unit,
    private val myProductOnly: Boolean,
    private val block: SettingsListContract.SettingsListBlock,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // With indication set to null, a tap shows no visual feedback, and the remembered interaction
    // source stays the same across recompositions.
    val modifier = Modifier.clickable(
        onClick = onAction,
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
    )
    // Only the "my product" block gets the click handler, and only when enabled
    val clickableOnly = myProductOnly && block.id == SettingsListContract.SettingsListBlockId.MY_PRODUCT
    // Remembered per modifier instance so whenTrue gets the same wrapper across recompositions.
    val itemModifier = remember(modifier) { SettingsListScreen16ItemModifier(modifier) }
    // The header receives the clickable modifier from itemModifier only when clickableOnly holds;
    // otherwise its modifier stays empty.
    SettingsBlockHeader(
        title = resolveTextResource(block.title),
        painter = painterResource(block.iconResId),
        modifier = Modifier.whenTrue(clickableOnly, itemModifier),
    )
  }
}
