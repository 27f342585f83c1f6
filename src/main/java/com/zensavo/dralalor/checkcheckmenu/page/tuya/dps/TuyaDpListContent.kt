/*
 * Fills a LazyListScope with one item per schema, and each item is drawn by a new
 * TuyaDpItemContent built from the same callbacks. Items get no key, and the content type lambda
 * returns null for every index.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.foundation.lazy.LazyListScope
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema

class TuyaDpListContent(
    private val schemas: List<TuyaDpSchema>,
    private val onOptionSelected: (String, List<Any>) -> Unit,
    private val onNumberChange: (String, Int) -> Unit,
    private val onRawClick: (String, String) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        it.items(
            count = schemas.size,
            key = null,
            contentType = TuyaDpItemContentTypeLambda(schemas)
        ) { index ->
            TuyaDpItemContent(schemas, schemas, onOptionSelected, onNumberChange, onRawClick).apply {
                Content(index)
            }
        }
    }
}
