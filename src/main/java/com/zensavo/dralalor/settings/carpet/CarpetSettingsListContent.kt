/*
 * Builds the carpet settings lazy-list content as an object that can be passed wherever a
 * LazyListScope lambda is expected. It adds three items in fixed order: the description, the
 * avoid-carpet toggle and the auto-boost toggle. Each toggle gets the state and change callback
 * captured at construction, so new states need a new instance.
 */
package com.zensavo.dralalor.settings.carpet

import androidx.compose.foundation.lazy.LazyListScope

class CarpetSettingsListContent(
    private val avoidCarpetState: CarpetSettingsContract.AvoidCarpetState,
    private val onAvoidCarpetChanged: (isChecked: Boolean) -> Unit,
    private val autoBoostState: CarpetSettingsContract.AutoBoostState,
    private val onAutoBoostChanged: (isChecked: Boolean) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CarpetSettingsDescriptionItem()
        }

        // Toggle changes are only forwarded to the callback, and the displayed state changes only
        // when a new state is passed in.
        scope.item {
            AvoidCarpetItem(
                state = avoidCarpetState,
                onCheckedChange = onAvoidCarpetChanged
            )
        }

        scope.item {
            AutoBoostItem(
                state = autoBoostState,
                onCheckedChange = onAutoBoostChanged
            )
        }
    }
}
