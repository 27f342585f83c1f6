/*
 * Supplies the Wi-Fi network list for the selection screen as a stream of adapter rows. output
 * resolves a WifiListSelectionInitializerContract from the pairing scope on first use and
 * initializes it. It then asks that initializer for network results driven by the caller's refresh
 * clicks. Each result list is stored in ssids as names and turned into rows by buildAdapterItems.
 * A failure in either stage reports the SELECT_WIFI_LIST_CONNECTION_ERROR key: an initializer
 * failure goes through actionsListener, and a list failure goes through onError.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.LazyThreadSafetyMode
import org.koin.core.scope.Scope
import timber.log.Timber

class SelectWifiListViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtils,
    wifiDataSource
) {

    private val scope: Scope = application.getPairingScope()

    override val pageKey: String
        get() = PageKeys.SELECT_WIFI_LIST.key

    /**
     * Resolved on the first output call and reused afterwards. SYNCHRONIZED keeps concurrent first
     * calls from resolving it twice.
     */
    private val wifiListSelectionInitializer: Lazy<WifiListSelectionInitializerContract> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.get<WifiListSelectionInitializerContract>()
        }

    /**
     * Nothing runs until the returned Single is subscribed. The observable inside Output first
     * emits the rows for an empty list, EMPTY then MANUAL, before any network result, and each
     * later result overwrites ssids with just the network names.
     */
    fun output(input: Input): Single<Output> {
        return wifiListSelectionInitializer.value
            .initialize()
            .doOnError {
                Timber.e("$LOG_TAG Error while getting WifiListSelectionContractImplementation: $it")
                actionsListener?.onError(ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key)
            }
            .map {
                // refreshClicks and isRetryEnabled are handed to obtainWifiList unchanged.
                it.obtainWifiList(input.refreshClicks, input.isRetryEnabled)
            }
            .flatMap { ssidResults ->
                Single.just(
                    Output(
                        ssidResults
                            .doOnNext { networks -> ssids = networks.map { it.ssid } }
                            .doOnError { onError(ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key) }
                            .map { buildAdapterItems(it) }
                            .startWith(buildAdapterItems(emptyList()))
                    )
                )
            }
    }

    /**
     * Hides the action button and the progression indicator as soon as the view model is created.
     */
    init {
        isActionButtonVisible.set(false)
        isProgressionVisible.set(false)
    }

    /**
     * Maps each network, in order, to an SSID row carrying its name, rssi and securityMode. For
     * example, networks A and B give [SSID A, SSID B, MANUAL], and an empty list gives [EMPTY,
     * MANUAL]. MANUAL is always the last row.
     */
    fun buildAdapterItems(ssidItems: List<CommunicationSSID>): MutableList<SelectWifiListAdapterBean> {
        val ssids = ssidItems.map {
            SelectWifiListAdapterBean(SelectWifiListAdapter.Type.SSID, it.ssid, it.rssi, it.securityMode)
        }.toMutableList()
        if (ssids.isEmpty()) {
            ssids.add(SelectWifiListAdapterBean(SelectWifiListAdapter.Type.EMPTY))
        }
        ssids.add(SelectWifiListAdapterBean(SelectWifiListAdapter.Type.MANUAL))
        return ssids
    }

    data class Input(
        val refreshClicks: Observable<Unit>,
        val isRetryEnabled: Boolean = true
    )

    data class Output(
        val adapterItemsObservable: Observable<MutableList<SelectWifiListAdapterBean>>
    )

    companion object {
        /**
         * Prefix for the Timber error message logged in output.
         */
        private const val LOG_TAG = "PAIRING # SelectWifiList #"
    }
}
