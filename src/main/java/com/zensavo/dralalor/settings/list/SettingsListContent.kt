/*
 * Builds the settings LazyColumn content as a LazyListScope lambda: a header item, one row per
 * settings entry, a disconnect footer and a debug item, in that order. Every entry row gets the
 * same onItemClick, isEnabled and onItemToggle. Entry ids are the lazy-list keys, so they must be
 * unique within items.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// Content of the settings list LazyColumn: header, settings entries, disconnect footer and debug info.
internal fun settingsListContent(
    items: List<SettingsListContract.SettingsListItem>,
    title: String,
    subtitle: String,
    onTitleClick: () -> Unit,
    onItemClick: () -> Unit,
    isEnabled: Boolean,
    onItemToggle: (Boolean) -> Unit,
    onFooterClick: () -> Unit,
    debugInfo: SettingsListContract.SettingsListDebugInfoState,
    onDebugClick: () -> Unit
): LazyListScope.() -> Unit = {
    item {
        // The header is always the first item, before any entry.
        SettingsListHeaderItem(
            headerTitle = title,
            headerSubtitle = subtitle,
            onTitleClick = onTitleClick
        )
    }
    items(
        items = items,
        key = { it.id }
    ) { item ->
        SettingsListItem(
            item = item,
            onItemClick = onItemClick,
            isEnabled = isEnabled,
            onItemToggle = onItemToggle
        )
    }

    item {
        // The footer comes after all entries.
        SettingsListDisconnectItem(
            onFooterClick = onFooterClick
        )
    }

    item {
        // The debug item is always last.
        SettingsListDebugItem(
            debugInfo = debugInfo,
            onDebugClick = onDebugClick
        )
    }
}
