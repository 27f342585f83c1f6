/*
 * One button of a modal: its label, whether it is enabled (true by default) and the handler run on
 * click.
 */
package com.zensavo.dralalor.widget.compose

data class ModalAction(
    val text: String,
    val isEnabled: Boolean = true,
    val onClick: (() -> Unit)
)
