/*
 * Gives a column-scoped composable its body: a ConfigurationBranchLambda is built from the
 * entries, the selection and dismiss callbacks, the coroutine scope and the sheet state. It is
 * kept in the composition and passed to LazyDslKt.a as its LazyListScope content, so
 * recompositions with unchanged inputs reuse one lambda instance.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer

import scheduling.configuration.ConfigurationBranchLambda

import kotlinx.coroutines.CoroutineScope

internal class DpEntriesSheetContent(
    private val items: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, intValue: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping. For example, intValue 16 gives 16 and 17 = 16, while 17 gives 17 and forces
        // the body to run.
        if ((intValue and 17) != 16 || !composer.skipping) {
            val fill = SizeKt.a
            composer.startReplaceGroup(-1224400529)
            val changed = composer.A(items) or composer.M(onSelect) or composer.A(scope) or
                composer.M(sheetState) or composer.M(onDismiss)
            var rememberedValue = composer.rememberedValue()
            // The five results are joined with the non-short-circuiting or, so every input is
            // checked on each pass. A new lambda is stored when any result is true or nothing has
            // been remembered yet.
            if (changed || rememberedValue == Composer.Empty) {
                val lambdaRestartableGroup = ConfigurationBranchLambda(
                    items,
                    onSelect,
                    scope,
                    sheetState,
                    onDismiss,
                    4
                )
                composer.updateRememberedValue(lambdaRestartableGroup)
                rememberedValue = lambdaRestartableGroup
            }
            composer.endReplaceGroup()
            LazyDslKt.a(
                fill,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                rememberedValue as (LazyListScope) -> Unit,
                composer,
                6,
                510
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
