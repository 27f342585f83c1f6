/*
 * A view model that discards every showMessage page key, so callers need no null check.
 */
package com.zensavo.modiotseb.pairing.applianceconnection

import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract

internal class NullViewModel : ApplianceConnectionContract.ViewModel {

    override fun showMessage(pageKey: String) {}
}
