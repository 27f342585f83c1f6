package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaSweeperData
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaSweeperData.TuyaSweeperDataType
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.calverex.smart.optimus.sweeper.api.IThingSweeperP2P
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Sub data source that streams sweeper map data from a relay, falling back to an empty map when
 * nothing arrives in time.
 */
class TuyaSweeperSubDataSource constructor(
    private val iotAppliancesManager: IotAppliancesManager,
) : TuyaMapRemoteSubDataSource<TuyaSweeperData> {

    val id: TuyaMapRemoteSubDataSourceId = TuyaMapRemoteSubDataSourceId.SWEEPER_DATA
    /**
     * Starts at null; a null seed is never emitted to observers of observeMapData.
     */
    private val mapRelay: ClearableBehaviorRelay<TuyaSweeperData?> = ClearableBehaviorRelay(null)

    var sweeperP2P: IThingSweeperP2P? = null
    private val disposables = CompositeDisposable()

    fun observeMapData(): Observable<TuyaSweeperData> {

        val observable1: Observable<TuyaSweeperData> = mapRelay.observe()
        // If the relay stays silent for 10 seconds, an empty map is emitted first
        val observable2: Observable<TuyaSweeperData> = Completable
            .timer(10L, TimeUnit.SECONDS)
            .andThen(
                mapRelay.observe()
                    .startWith(TuyaSweeperData(TuyaSweeperDataType.Map, ""))
                    .doOnSubscribe { Timber.d("Tuya # sweeper map data # no map data within 10 s: empty map first") }
            )

        // amb keeps whichever source emits first; if the relay emits within 10 seconds the timed
        // fallback is dropped, otherwise an empty Map entry is followed by relay values.
        return Observable.amb(listOf(observable1, observable2))
    }
}
