/*
 * Composes a GSTextButton with the text "Cancel" that is wired to onCancel, unless the caller's
 * flags allow skipping.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.Composer

import com.zensavo.modchartev2.compose.uikit.button.GSTextButton

internal class EditRawCancelButton(private val onCancel: Function0<Unit>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        // The button is skipped only when the low two bits equal 2 and the composer is skipping.
        // For example, intValue 2 gives 2 and 3 = 2, while 3 gives 3 and always recomposes.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            GSTextButton(
                "Cancel",
                onCancel,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                0,
                0,
                composer,
                6,
                32764
            )
        }
    }
}
