/*
 * Names the permission group a refusal page is shown for.
 */
package com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal

enum class PermissionsRefusalType {
    LOCATION,
    BLUETOOTH
}
