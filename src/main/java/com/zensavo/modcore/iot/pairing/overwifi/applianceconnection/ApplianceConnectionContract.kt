/*
 * Pairs a connection service with the view model attached to it; connect pushes
 * ApplianceConnectionProgress values onto the relay the caller passes in.
 */
package com.zensavo.modcore.iot.pairing.overwifi.applianceconnection

import com.jakewharton.rxrelay2.PublishRelay

interface ApplianceConnectionContract {
    interface Service {
        fun attachViewModel(viewModel: ViewModel)
        fun connect(ssid: String, password: String, progress: PublishRelay<ApplianceConnectionProgress>)
        fun stop()
    }

    interface ViewModel {
        fun showMessage(pageKey: String)
    }
}
