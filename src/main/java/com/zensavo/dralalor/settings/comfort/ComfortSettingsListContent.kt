package com.zensavo.dralalor.settings.comfort

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Content of the comfort settings list: a single child lock item.
 */
class ComfortSettingsListContent(
    private val childLockState: ComfortSettingsContract.ChildLockState,
    private val onAction: (ComfortSettingsContract.Action) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Adds exactly one list item; the state and action handler are fixed at construction, so a new
     * state needs a new instance.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { ChildLockItem(childLockState, onAction) }
    }
}
