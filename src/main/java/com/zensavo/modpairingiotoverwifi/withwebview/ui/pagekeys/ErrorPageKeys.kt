/*
 * Pairs two error page identifiers with readable string keys.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.pagekeys

enum class ErrorPageKeys(val key: String) {
    PAIRING_ERROR("Pairing error"),
    LANG_ERROR("Lang error")
}
