/*
 * Composes a GSTextButton with the text "Send" whose action is a DeferredAction built from
 * onValueChange and the text state. The action is remembered in a replace group, so recompositions
 * reuse one instance.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.actions.DeferredAction

import com.zensavo.modchartev2.compose.uikit.button.GSTextButton

internal class EditRawSendButton(
    private val onValueChange: Function1<String?, Unit>,
    private val text: MutableState<String>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        // Skips only when intValue and 3 equals 2 and the composer is skipping, which leaves the
        // earlier output in place.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1633490746)
            val changed = composer.M(onValueChange)
            var rememberedValue = composer.rememberedValue()
            // Only onValueChange is checked. If just the text state object changes, the remembered
            // action keeps the state it was built with.
            if (changed || rememberedValue == Composer.Empty) {
                val lambdaRestartableGroup = DeferredAction(
                    13,
                    onValueChange,
                    text
                )
                composer.updateRememberedValue(lambdaRestartableGroup)
                rememberedValue = lambdaRestartableGroup
            }
            composer.endReplaceGroup()
            GSTextButton(
                "Send",
                rememberedValue as Function0<Unit>,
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
