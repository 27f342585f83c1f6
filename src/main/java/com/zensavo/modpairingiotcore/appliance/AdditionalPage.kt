package com.zensavo.modpairingiotcore.appliance

import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration

/**
 * A page that a selected appliance adds to the pairing flow, under its page key.
 */
data class AdditionalPage(val pageKey: String, val pageConfiguration: PageConfiguration)
