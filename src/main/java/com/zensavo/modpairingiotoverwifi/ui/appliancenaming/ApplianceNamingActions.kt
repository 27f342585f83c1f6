/*
 * Empty marker interface that the naming screen's anonymous callback object implements.
 */
package com.zensavo.modpairingiotoverwifi.ui.appliancenaming

interface ApplianceNamingActions {
}
