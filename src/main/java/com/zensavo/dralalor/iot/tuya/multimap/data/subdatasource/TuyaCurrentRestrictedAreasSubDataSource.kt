/*
 * Turns the robot's replies to two restricted-area commands into one stream of validity states and
 * stores the newest one in stateRelay. Replies to the plain variant and to the polygon variant are
 * merged, and each is tagged with the TuyaMapCommandId it came from, so readers know which format
 * restrictedAreas holds. Empty payloads become Invalid, and every resulting state goes straight
 * into the relay. Nothing updates until observeTuyaCommandsForRestrictedAreas is called, and
 * disposing disposables stops it.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.zensavo.dralalor.utils.retryObservable

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class TuyaCurrentRestrictedAreasSubDataSource(
    private val tuyaCommandsSender: TuyaCommandsSender
) : TuyaMapRemoteSubDataSource<TuyaCurrentRestrictedAreasSubDataSource.CurrentRestrictedAreasDataValidityState> {

    /**
     * Invalid means no usable areas are known or the last reply was empty; Valid keeps the raw
     * reply text unparsed.
     */
    sealed class CurrentRestrictedAreasDataValidityState {
        data object Invalid : CurrentRestrictedAreasDataValidityState()
        data class Valid(
            val tuyaMapCommandId: TuyaMapCommandId,
            val restrictedAreas: String
        ) : CurrentRestrictedAreasDataValidityState()
    }

    val id: TuyaMapRemoteSubDataSourceId = TuyaMapRemoteSubDataSourceId.SWEEPER_DATA
    /**
     * Starts holding Invalid, so readers see Invalid until the first non-empty reply arrives.
     */
    val stateRelay =
        ClearableBehaviorRelay<CurrentRestrictedAreasDataValidityState>(CurrentRestrictedAreasDataValidityState.Invalid)

    val disposables = CompositeDisposable()
    /**
     * Each call subscribes again and adds to disposables, so two calls leave two subscriptions
     * writing to the same relay.
     */
    fun observeTuyaCommandsForRestrictedAreas(iotApplianceId: String) {
        // Because the streams are merged, the variant that replied last decides the state; for
        // example, a polygon reply after a plain one replaces it with
        // Valid(RESTRICTED_AREAS_WITH_POLYGON, text).
        Observable.merge(
            tuyaCommandsSender.observeRawResponse(
                TuyaCommandVersion.V1,
                DralaLorCapability.MapCommandTransmission(TuyaMapCommandId.RESTRICTED_AREAS.sendCommandId).universalId,
                TuyaMapCommandId.RESTRICTED_AREAS.responseCommandId
            ).map {
                CurrentRestrictedAreasDataValidityState.Valid(
                    TuyaMapCommandId.RESTRICTED_AREAS,
                    it
                )
            },
            tuyaCommandsSender.observeRawResponse(
                TuyaCommandVersion.V1,
                DralaLorCapability.MapCommandTransmission(TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON.sendCommandId).universalId,
                TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON.responseCommandId
            ).map {
                CurrentRestrictedAreasDataValidityState.Valid(
                    TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON,
                    it
                )
            }
        )
            // An empty frame carries no areas to parse, so it is published as Invalid.
            .map { if (it.restrictedAreas.isEmpty()) CurrentRestrictedAreasDataValidityState.Invalid else it }
            .retryObservable()
            .subscribeBy(
                onNext = {
                    stateRelay.setValue(it)
                },
                onError = Timber::e
            )
            .also(disposables::add)
    }
}
