/*
 * Declares no members, so it uses UiFlowPairingInterface's defaults as they stand.
 */
package com.zensavo.dralalor.pairingoverwifi.flow

import com.zensavo.modpairingiotcore.ui.UiFlowPairingInterface

class UiFlowPairingImpl : UiFlowPairingInterface
