/*
 * Implements the appliance connection service contract and keeps the view model that
 * attachViewModel hands it. The nested NullViewModel satisfies the view model contract with a
 * showMessage that does nothing.
 */
package com.zensavo.modiotseb.pairing.applianceconnection.ble

import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import timber.log.Timber

internal class SebBleApplianceConnectionService : ApplianceConnectionContract.Service {
    /**
     * lateinit, so attachViewModel must run before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ApplianceConnectionContract.ViewModel

    override fun attachViewModel(viewModel: ApplianceConnectionContract.ViewModel) {
        this.viewModel = viewModel
    }

    override fun connect(ssid: String, password: String, applianceConnectionProgressRelay: PublishRelay<ApplianceConnectionProgress>) {
        Timber.i("WifiPairing URL")
        Timber.d("URL :null")
        throw NullPointerException()
    }

    override fun stop() {
        throw NullPointerException()
    }

    /**
     * Every page key passed to showMessage is ignored.
     */
    internal class NullViewModel : ApplianceConnectionContract.ViewModel {
        override fun showMessage(pageKey: String) {
        }
    }
}
