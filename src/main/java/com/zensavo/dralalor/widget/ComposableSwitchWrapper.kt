/*
 * Puts a Material 3 Compose Switch inside a classic View so that layouts and View code can drive
 * it. The checked and enabled values live in Compose mutable states: setChecked and setEnabled
 * write them, and Content reads them, so each write recomposes the switch. User taps go only to
 * onCheckedChange and leave checkedState unchanged, so the switch moves only when the caller
 * answers with setChecked.
 */
package com.zensavo.dralalor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.zensavo.dralalor.theme.compose.ProvideAppTheme

class ComposableSwitchWrapper(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {

    private val checkedState = mutableStateOf(false)
    /**
     * Seeded from the view's enabled flag at construction. Later changes arrive through
     * setEnabled.
     */
    private val enabledState = mutableStateOf(isEnabled)
    var onCheckedChange: ((Boolean) -> Unit)? = null

    @Composable
    override fun Content() {
        val enabled = enabledState.value
        val checked = checkedState.value

        ProvideAppTheme(false) {
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange?.invoke(it) },
                enabled = enabled
            )
        }
    }

    private fun setEnabledMutableState(enabled: Boolean) {
        enabledState.value = enabled
    }

    fun setChecked(checked: Boolean) {
        checkedState.value = checked
    }

    /**
     * Overridden so that enabling or disabling the host view also reaches the composed switch, and
     * not just the wrapper.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledMutableState(enabled)
    }
}
