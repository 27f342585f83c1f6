package com.zensavo.modpairingiotoverwifi.ui.applianceselection

/**
 * Private and empty, so no code outside this file can refer to it.
 */
private interface ApplianceSelectionActions {
}
