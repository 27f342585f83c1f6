/*
 * Keeps the latest robot route in routeRelay, which is null until a route is parsed. observe
 * filters the sweeper's map data through a numbered predicate, pairs each frame with the current
 * map state and maps the pair to a route validity state.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoute
import com.zensavo.dralalor.utils.ClearableBehaviorRelay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class TuyaCurrentTuyaRouteSubDataSource(
  private val tuyaSweeperSubDataSource: TuyaSweeperSubDataSource,
  private val tuyaCurrentTuyaMapSubDataSource: TuyaCurrentTuyaMapSubDataSource
) : TuyaMapRemoteSubDataSource<TuyaRoute?> {

  val routeRelay = ClearableBehaviorRelay<TuyaRoute?>(null)

  sealed class TuyaRouteValidityState {
    data class Valid(val tuyaRoute: TuyaRoute) : TuyaRouteValidityState()
    data object Invalid : TuyaRouteValidityState()
  }

  val disposables = CompositeDisposable()

  /**
   * Parses each route frame the robot sends against the current Tuya map; a route without a valid
   * map is none.
   */
  fun observe(iotApplianceId: String) {
    // withLatestFrom drops every frame that arrives before the map state relay has emitted
    // anything.
    tuyaSweeperSubDataSource.observeMapData()
      .filter { TuyaSubDataSourceFunction(24).invoke(it) as Boolean }
      .withLatestFrom(tuyaCurrentTuyaMapSubDataSource.stateRelay.observe()) { data, mapState -> data to mapState }
      .map { TuyaSubDataSourceFunction(25).invoke(it) as TuyaRouteValidityState }
      .subscribeBy(onError = { TuyaSubDataSourceFunction(23).invoke(it) }) {
        // An Invalid result writes null, replacing any earlier route.
        routeRelay.setValue((it as? TuyaRouteValidityState.Valid)?.tuyaRoute)
      }
      .addTo(disposables)
  }

}
