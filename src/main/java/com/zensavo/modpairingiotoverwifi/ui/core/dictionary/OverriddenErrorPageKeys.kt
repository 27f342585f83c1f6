/*
 * Lists overridable error page keys and holds a single constant.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.dictionary

internal enum class OverriddenErrorPageKeys {
    ERROR_APPLIANCE_CONNECTION_THREE_TIMES,
}
