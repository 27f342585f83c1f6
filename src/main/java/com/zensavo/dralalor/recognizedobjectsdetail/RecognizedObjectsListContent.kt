/*
 * Builds the rows of a lazy list: a header with the robot name and title, one row per preference
 * item in list order, then a footer. Clicks are passed back through the two callbacks.
 */
package com.zensavo.dralalor.recognizedobjectsdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem

/**
 * Implementing the function type lets an instance be passed directly wherever a LazyListScope
 * content lambda is expected.
 */
class RecognizedObjectsListContent(
    private val titleResId: Int,
    private val robotName: String,
    private val items: List<RecognizedObjectPreferenceItem>,
    private val onHeaderClick: () -> Unit,
    private val onItemClick: (item: RecognizedObjectPreferenceItem) -> Unit,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope): Unit = with(scope) {
        item {
            recognizedObjectsHeader(
                robotName = robotName,
                titleResId = titleResId,
                onHeaderClick = onHeaderClick,
            )
        }

        // The same onItemClick is handed to every row, and each row supplies its own item when it
        // calls it.
        items(items) { item ->
            recognizedObjectItem(
                item = item,
                onItemClick = onItemClick,
            )
        }

        item {
            recognizedObjectsFooter()
        }
    }
}
