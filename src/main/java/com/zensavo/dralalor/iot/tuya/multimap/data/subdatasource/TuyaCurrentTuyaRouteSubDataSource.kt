package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoute
import com.zensavo.dralalor.utils.ClearableBehaviorRelay

import io.reactivex.disposables.CompositeDisposable

class TuyaCurrentTuyaRouteSubDataSource(
  private val tuyaSweeperSubDataSource: TuyaSweeperSubDataSource,
  private val tuyaCurrentTuyaMapSubDataSource: TuyaCurrentTuyaMapSubDataSource
) : TuyaMapRemoteSubDataSource<TuyaRoute?> {

  /**
   * Starts empty; a null route is also a legal value for subscribers.
   */
  val routeRelay = ClearableBehaviorRelay<TuyaRoute?>(null)

  /**
   * Valid carries a route; Invalid has no data.
   */
  sealed class TuyaRouteValidityState {
    data class Valid(val tuyaRoute: TuyaRoute) : TuyaRouteValidityState()
    data object Invalid : TuyaRouteValidityState()
  }

  val disposables = CompositeDisposable()

}
