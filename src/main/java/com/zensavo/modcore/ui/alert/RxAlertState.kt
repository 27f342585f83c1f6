package com.zensavo.modcore.ui.alert

/**
 * Each state is bound to one button of the matching alert type.
 */
enum class RxAlertState {
    YES,
    NO,
    OK,
    CANCEL
}
