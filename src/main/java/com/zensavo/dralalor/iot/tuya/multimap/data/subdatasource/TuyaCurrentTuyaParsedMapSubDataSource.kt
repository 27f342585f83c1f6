/*
 * Converts each state of the current Tuya map source into a parsed map state and keeps the latest
 * one in parsedMapRelay, which holds null until the first result. observe chains the map source's
 * state relay through switchMap, so a new map state cancels the conversion still running for the
 * previous one. Results and errors each pass through a numbered helper function, and the
 * subscription is kept in disposables.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.utils.ClearableBehaviorRelay

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class TuyaCurrentTuyaParsedMapSubDataSource(
  private val tuyaCurrentTuyaMapSubDataSource: TuyaCurrentTuyaMapSubDataSource,
  private val tuyaCurrentRoomPropertiesWithWorkModeSubDataSource:
    TuyaCurrentRoomPropertiesWithWorkModeSubDataSource
) : TuyaMapRemoteSubDataSource<TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState> {
  val parsedMapRelay = ClearableBehaviorRelay<TuyaParsedMapState>(null)

  sealed class TuyaParsedMapState {
    data class PolygonMap(val map: PolygonGlobalMap) : TuyaParsedMapState() {
      /**
       * Summarizes the map by its line count instead of printing the whole map.
       */
      override fun toString(): String = "PolygonMap with ${map.lines.size} lines"
    }

    data class PixelizedMap(val map: PixelizedGlobalMap) : TuyaParsedMapState() {
      override fun toString(): String = "PixelizedMap with ${map.map.size} map points"
    }

    data object Invalid : TuyaParsedMapState()
    data object NoMap : TuyaParsedMapState()
    data object WaitingNew : TuyaParsedMapState()
  }

  /**
   * Each observe call adds one more subscription here, and disposing this stops all of them.
   */
  val disposables = CompositeDisposable()

  /**
   * Converts each current Tuya map state into a polygon or pixelized map of the appliance.
   */
  fun observe(iotApplianceId: String) {
    tuyaCurrentTuyaMapSubDataSource.stateRelay.observe()
      .switchMap { (TuyaParsedMapConverter(iotApplianceId, 2).invoke(it) as Flowable<TuyaParsedMapState>).toObservable() }
      .subscribeBy(onError = { TuyaSubDataSourceFunction(26).invoke(it) }) {
        TuyaSubDataSourceFunction(6).invoke(it)
        parsedMapRelay.setValue(it)
      }
      .addTo(disposables)
  }
}
