/*
 * Lists four pairing image identifiers as bare enum constants that carry no data.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.core.dictionary

enum class WithWebViewOverriddenImage {
    PAIRING_IOT_APPLIANCE,
    PAIRING_IOT_APPLIANCE_ERROR,
    PAIRING_IOT_APPLIANCE_SUCCESS,
    PAIRING_IOT_FIND_PAIRING_CODE
}
