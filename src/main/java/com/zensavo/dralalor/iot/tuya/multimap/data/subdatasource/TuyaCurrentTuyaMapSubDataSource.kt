/*
 * Follows the sweeper's map-data stream and keeps the latest map validity state in stateRelay.
 * Each frame is first checked, then converted, and then passed once more to
 * TuyaSubDataSourceFunction before it is stored, all through numbered calls to that function.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.utils.ClearableBehaviorRelay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class TuyaCurrentTuyaMapSubDataSource(
    private val tuyaSweeperSubDataSource: TuyaSweeperSubDataSource
) : TuyaMapRemoteSubDataSource<TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState> {

    sealed class TuyaMapValidityState {
        data object Invalid : TuyaMapValidityState()
        data object WaitingNew : TuyaMapValidityState()
        data object NoMap : TuyaMapValidityState()
        data class Valid(val tuyaMap: TuyaMap) : TuyaMapValidityState()
    }

    val id: TuyaMapRemoteSubDataSourceId = TuyaMapRemoteSubDataSourceId.SWEEPER_DATA
    /**
     * Holds null, not Invalid, until the first frame passes the filter, so readers must handle
     * null.
     */
    val stateRelay = ClearableBehaviorRelay<TuyaMapValidityState?>(null)

    val disposables = CompositeDisposable()

    /**
     * Parses each map frame the robot sends into the current Tuya map state.
     */
    fun observe(iotApplianceId: String) {
        // There is no retry step here, so an error ends the subscription once it is passed to the
        // error handler.
        tuyaSweeperSubDataSource.observeMapData()
            .filter { TuyaSubDataSourceFunction(18).invoke(it) as Boolean }
            .map { TuyaSubDataSourceFunction(19).invoke(it) as TuyaMapValidityState }
            .subscribeBy(onError = { TuyaSubDataSourceFunction(20).invoke(it) }) {
                TuyaSubDataSourceFunction(21).invoke(it)
                stateRelay.setValue(it)
            }
            .addTo(disposables)
    }
}
