/*
 * Passes the text state's current value and a remembered handler from h(text, 3) to TextFieldKt.a,
 * with a modifier from SizeKt.d using 150f. Colours start from the TextFieldDefaults.d result for
 * the current MaterialTheme and selection colours. AppTheme's surface colour is then passed twice
 * to TextFieldColors.c.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.contextmenu.internal.h
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextFieldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.zensavo.dralalor.theme.compose.AppTheme

internal class EditRawTextField(private val text: MutableState<String>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = SizeKt.d(Modifier, 150f)
            // Reading text.value during composition subscribes this lambda to the state, so a new
            // value triggers recomposition with the updated text.
            val value = text.value
            val defaultColors = TextFieldDefaults.d(
                MaterialTheme.a(composer),
                composer.consume(TextSelectionColorsKt.a)
            )
            val color = AppTheme.currentColors(composer).surface
            val colors = TextFieldColors.c(
                defaultColors,
                color,
                AppTheme.currentColors(composer).surface,
                null,
                -49
            )
            composer.startReplaceGroup(5004770)
            var rememberedValue = composer.rememberedValue()
            // No change key is checked, so the handler is created only once. It keeps the
            // MutableState it captured, even if a different one is passed on a later
            // recomposition.
            if (rememberedValue == Composer.Empty) {
                val lambdaRestartableGroup = h(text, 3)
                composer.updateRememberedValue(lambdaRestartableGroup)
                rememberedValue = lambdaRestartableGroup
            }
            composer.endReplaceGroup()
            TextFieldKt.a(
                value,
                rememberedValue as Function1<String, Unit>,
                modifier,
                false,
                null,
                null,
                null,
                null,
                0,
                0,
                null,
                colors,
                composer,
                432
            )
        }
    }
}
