/*
 * Builds the content of a LazyColumn as a LazyListScope.() -> Unit function, taking either
 * requirement items or advice items. The two private subclasses differ only in which content-type
 * and item-content builders invoke passes to items. Callers can only get them through the
 * companion factories.
 */
package com.zensavo.dralalor.mapexploration.introduction

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Fills a LazyColumn with either the requirement items or the advice items.
 */
internal sealed class MapExplorationListBuilder(
    private val items: List<Any>,
    private val resources: Resources,
    private val onAction: (Int) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // The class is sealed, so matching on the two private subclasses covers every case.
        when (this) {
            is Requirements -> with(lazyListScope) {
                // The same list goes to the count, the content-type builder and the content
                // builder, so each index maps to the same element in all three.
                items(
                    count = items.size,
                    contentType = requirementsContentType(items),
                    itemContent = requirementsContent(
                        items = items,
                        resources = resources,
                        onAction = onAction
                    )
                )
            }

            is Advices -> with(lazyListScope) {
                items(
                    count = items.size,
                    contentType = advicesContentType(items),
                    itemContent = advicesContent(
                        items = items,
                        resources = resources,
                        onAction = onAction
                    )
                )
            }
        }
    }

    private class Requirements(items: List<Any>, resources: Resources, onAction: (Int) -> Unit) :
        MapExplorationListBuilder(items, resources, onAction)

    private class Advices(items: List<Any>, resources: Resources, onAction: (Int) -> Unit) :
        MapExplorationListBuilder(items, resources, onAction)

    /**
     * The factories return the base type, so callers never depend on the private subclasses.
     */
    companion object {
        fun requirements(items: List<Any>, resources: Resources, onAction: (Int) -> Unit): MapExplorationListBuilder =
            Requirements(items, resources, onAction)

        fun advices(items: List<Any>, resources: Resources, onAction: (Int) -> Unit): MapExplorationListBuilder =
            Advices(items, resources, onAction)
    }
}
