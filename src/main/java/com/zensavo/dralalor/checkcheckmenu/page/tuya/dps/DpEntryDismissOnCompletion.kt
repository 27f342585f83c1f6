/*
 * A completion handler that calls onDismiss whatever the cause, including null on normal
 * completion.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

internal class DpEntryDismissOnCompletion(private val onDismiss: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onDismiss()
    }
}
