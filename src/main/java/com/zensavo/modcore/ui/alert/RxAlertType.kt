package com.zensavo.modcore.ui.alert

/**
 * Picks both the button labels and the states the alert emits.
 */
enum class RxAlertType {
    YES_NO,
    OK_CANCEL
}
