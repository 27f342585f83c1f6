/*
 * Composes one row of a lazy list: the entry at the given index becomes a clickable box whose
 * content is the entry's toString text. The click handler, a DpEntryClickAction, is remembered and
 * rebuilt only when a change is reported for the callbacks, the entry, the scope or the sheet
 * state. The box is emitted directly as a ComposeUiNode. Its measure policy, composition locals,
 * key hash and modifier are written through Updater after the node is created or reused.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import app.naming.StringMathUtils

import kotlinx.coroutines.CoroutineScope

class DpEntryItemContent(
    private val items: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, intValue: Int, composer: Composer, intValue2: Int) {
        var i: Int
        // Flags are filled in only for slots the caller left at zero. For example, intValue2 = 0
        // with composer.M false and composer.changed false gives i = 2, and then 2 or 16 = 18.
        if ((intValue2 and 6) == 0) {
            i = (if (composer.M(lazyItemScope)) 4 else 2) or intValue2
        } else {
            i = intValue2
        }
        if ((intValue2 and 48) == 0) {
            i = i or (if (composer.changed(intValue)) 32 else 16)
        }
        // With i = 18, 18 and 147 = 18, which is not 146, so the second argument is true. The body
        // is skipped only when composer.q returns false.
        if (!composer.q(i and 1, (i and 147) != 146)) {
            composer.skipToGroupEnd()
        } else {
            // intValue is the row index, so an index outside items throws
            // IndexOutOfBoundsException here.
            val curItem = items[intValue]
            composer.startReplaceGroup(-650778820)
            val modifier = Modifier
            val fill = SizeKt.a
            composer.startReplaceGroup(-1224400529)
            val changed = composer.M(onSelect) or composer.A(curItem) or composer.A(scope) or
                composer.M(sheetState) or composer.M(onDismiss)
            var onClick = composer.rememberedValue()
            if (changed || onClick == Composer.Empty) {
                onClick = DpEntryClickAction(onSelect, curItem, scope, sheetState, onDismiss)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            val modifier2 = ClickableKt.d(fill, false, null, onClick as () -> Unit, 15)
            val container = BoxKt.d(Alignment.Companion.a, false)
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier3 = ComposedModifierKt.c(composer, modifier2)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.a()
            }
            // startReusableNode pairs with endNode below. While inserting, a new node is created
            // from ComposeUiNode.Constructor; otherwise the existing node is reused and only
            // updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, container, ComposeUiNode.SetMeasurePolicy)
            Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setBlock = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insertion, or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                StringMathUtils.startRestartableContent(compositeKeyHash, composer, compositeKeyHash, setBlock)
            }
            Updater.b(composer, modifier3, ComposeUiNode.SetModifier)
            val boxScope = BoxScopeInstance.a
            TextKt.d(
                curItem.toString(),
                PaddingKt.g(boxScope.g(modifier, Alignment.Companion.d), 16f, 8f),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262140
            )
            // Closes the node and then the replace group opened before the entry was read, in
            // reverse order of opening, because unbalanced calls would break the composition's
            // group structure.
            composer.endNode()
            composer.endReplaceGroup()
        }
    }
}
