/*
 * Composes the given string through TextKt.d, using the same skip rule as the other content
 * lambdas here.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer

internal class EditRawText(private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // For example, i = 2 with a skipping composer reuses the previous output, while i = 0 or 3
        // always calls TextKt.d again.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.d(
                text,
                null,
                0,
                0,
                null,
                0,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
            )
        }
    }
}
