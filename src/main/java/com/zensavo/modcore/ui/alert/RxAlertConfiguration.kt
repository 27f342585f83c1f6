package com.zensavo.modcore.ui.alert

import com.zensavo.modcore.ui.TextResource

/**
 * Values are copied from the builder once, so later builder changes do not reach an existing
 * configuration.
 */
class RxAlertConfiguration(builder: Builder) {
    val type: RxAlertType = builder.type
    val message: TextResource = builder.message
    val title: TextResource? = builder.title
    val cancelable: Boolean = builder.cancelable
    val dismissOnTouchOutside: Boolean = builder.dismissOnTouchOutside
    val showCloseButton: Boolean = builder.showCloseButton
    val positiveText: TextResource? = builder.positiveText
    val negativeText: TextResource? = builder.negativeText

    /**
     * Type and message are required; every other option starts off, false or null.
     */
    class Builder(val type: RxAlertType, val message: TextResource) {
        var title: TextResource? = null
        var cancelable: Boolean = false
        var dismissOnTouchOutside: Boolean = false
        var showCloseButton: Boolean = false
        var positiveText: TextResource? = null
        var negativeText: TextResource? = null
    }
}
