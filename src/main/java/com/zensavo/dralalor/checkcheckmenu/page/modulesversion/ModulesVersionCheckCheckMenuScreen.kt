/*
 * Renders module entries as a two-column staggered grid of elevated cards. The full-content
 * function pads and widens the grid, then delegates to the grid function, which builds one tile
 * per item from its name, version and difference description. Each tile's parameterless click is
 * wrapped so the caller's callback receives the tapped item. Within a tile, the name sits at the
 * start edge, with the version and description below it at the end edge.
 */
package com.zensavo.dralalor.checkcheckmenu.page.modulesversion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensavo.dralalor.theme.compose.AppTheme

@Composable
fun ModulesVersionCheckCheckMenuContent(
    modifier: Modifier = Modifier,
    items: List<ModulesVersionCheckCheckMenuTileItem>,
    onClick: (ModulesVersionCheckCheckMenuTileItem) -> Unit = {}
) {
    // Staggered cells let tiles of unequal height pack without gaps, so a tile with a longer
    // description grows taller without stretching the tile beside it; spacing between tiles is 8dp
    // both ways.
    LazyVerticalStaggeredGrid(columns = StaggeredGridCells.Fixed(2), modifier = modifier,  verticalItemSpacing = 8.dp, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The lambda captures item, which turns the tile's argument-free click into a call that
        // reports which entry was tapped.
        items(items) { item ->
            ModulesVersionCheckCheckMenuTile(name = item.name, version = item.version, differenceDescription = item.differenceDescription, onClick = { onClick(item) })
        }
    }
}

@Composable
fun ModulesVersionCheckCheckMenuFullContent(
    items: ArrayList<ModulesVersionCheckCheckMenuTileItem>,
    onClick: (ModulesVersionCheckCheckMenuTileItem) -> Unit) {

    // The 8dp padding is applied to the grid as a whole, outside the spacing the grid puts between
    // tiles.
    ModulesVersionCheckCheckMenuContent(modifier = Modifier.padding(8.dp).fillMaxWidth(1f), items, onClick = onClick)
}

@Composable
fun ModulesVersionCheckCheckMenuTile(
    modifier: Modifier = Modifier,
    name: String,
    version: String,
    differenceDescription: String?,
    onClick: () -> Unit = {}
) {
    // With enabled set to true, the card accepts clicks and draws in its enabled style.
    ElevatedCard(
        onClick = { onClick() },
        modifier = modifier.fillMaxWidth(),
        enabled = true,
        shape = RoundedCornerShape(4)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            Text(text = name, modifier = Modifier.align(Alignment.Start), fontSize = 18.sp)
            Text(
                text = version,
                modifier = Modifier.align(Alignment.End),
                color = AppTheme.currentColors.contentMedium,
                fontWeight = FontWeight.Medium,
                fontSize = 15.sp
            )
            // A null description is shown as an empty string, so the Text is still laid out and
            // tiles keep a consistent structure.
            Text(
                text = differenceDescription ?: "",
                modifier = Modifier.align(Alignment.End),
                color = AppTheme.currentColors.contentMedium,

                fontSize = 12.sp
            )
        }
    }
}
