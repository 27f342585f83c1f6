/*
 * Dispatches one callback by mode, casting both the stored source and the argument to the types
 * that mode expects. Mode 0 reduces a list of valid cloud maps to one entry per map id, preferring
 * the entry that matches the newest sweeper history record. Modes 2 to 6 push incoming states into
 * relays held by the source sub data sources. Mode 1 only logs.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRestrictedAreasSubDataSource.CurrentRestrictedAreasDataValidityState
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.CurrentRoomPropertiesWithWorkModeDataValidityState
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaRouteSubDataSource.TuyaRouteValidityState
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import timber.log.Timber

/**
 * Handles the data point events of the Tuya map sub data sources, the handled event being selected by [mode].
 */
@Suppress("LongMethod")
class TuyaDataPointHandler(
    val source: Any?,
    val mode: Int,
) : (Any?) -> Any? {

    /**
     * Secondary constructor fixes mode 0, with the cloud history list as the source.
     */
    constructor(cloudHistory: List<*>?, cloudMapsSource: TuyaCloudMapsSubDataSource) : this(cloudHistory, 0)

    /**
     * A source or argument of the wrong type throws ClassCastException. Mode 0 returns a list and
     * every other mode returns Unit; any mode outside 0 to 5 takes the route branch.
     */
    override fun invoke(o: Any?): Any? =
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val validMutableList = o as List<CloudMapHistoryBeanValidity.Valid>
                // Cloud records of the same map fall into one group; for example, entries with
                // mapIds 1, 1 and 2 give two groups.
                val listCloudMapsPerFinalId = validMutableList
                    .groupBy {
                        it.tuyaMap.mapId
                    }
                // groupBy never yields an empty group, so each group contributes exactly one
                // entry. The newest history id is recomputed for every group; the !! throws on a
                // null history, and an empty history gives a null id.
                listCloudMapsPerFinalId.values.mapNotNull { listOfCloudMapsForSameId ->
                    @Suppress("UNCHECKED_CAST")
                    val lastCloudMapId = (source as List<SweeperHistoryBean>?)!!
                        .maxByOrNull { it.time }
                        ?.id
                    // For example, history beans with time 5 and id A and time 9 and id B select
                    // the group entry whose cloudMapId is B.
                    val cloudValidMapMostRecent = listOfCloudMapsForSameId.firstOrNull { it.cloudMapId == lastCloudMapId }
                    if (cloudValidMapMostRecent == null) {
                        // No entry matches the newest history record, so the first entry of the
                        // group in list order is kept.
                        val cloudValidMap = listOfCloudMapsForSameId.firstOrNull()

                        // also returns the map itself after logging, so it becomes the group's
                        // result.
                        cloudValidMap?.also { map ->
                            Timber.d(
                                "Tuya # TuyaCloudMapsDataPoint # Get All Cloud Saved Maps # " +
                                    "Could NOT successfully get the most recent cloud version of " +
                                    "mapId=${map.tuyaMap.mapId} : We took the first in the list",
                            )
                        }
                    } else {
                        Timber.d(
                            "Tuya # TuyaCloudMapsDataPoint # Get All Cloud Saved Maps # " +
                                "Successfully taken the most recent cloud version of " +
                                "mapId=${cloudValidMapMostRecent.tuyaMap.mapId}",
                        )
                        cloudValidMapMostRecent
                    }
                }
            }

            1 -> {
                // The argument o is not read here, and nothing is dispatched.
                val currentMapData = source as TuyaCloudMapsSubDataSource.CloudMapData
                Timber.d("Tuya # TuyaCurrentMapDataPoint # UseMapIfNeeded # Use map with highest ID: ${currentMapData.localMapId}")
                Unit
            }

            2 -> {
                val (commandId, restrictedAreas) = @Suppress("UNCHECKED_CAST") (o as Pair<TuyaMapCommandId, String>)
                Timber.d("Tuya # TuyaCurrentRestrictedAreasDataPoint # RESTRICTED_AREAS # Frame received: $restrictedAreas for TuyaMapCommandId: $commandId")
                // An empty frame string is treated as invalid, so the relay gets Invalid rather
                // than a Valid state with no areas.
                val stateToDispatch = if (restrictedAreas.isEmpty()) {
                    CurrentRestrictedAreasDataValidityState.Invalid
                } else {
                    CurrentRestrictedAreasDataValidityState.Valid(
                        commandId,
                        restrictedAreas,
                    )
                }
                // Dispatch each event further to the upper layers
                (source as TuyaCurrentRestrictedAreasSubDataSource).stateRelay.setValue(
                    stateToDispatch,
                )
                Unit
            }

            // The state is forwarded exactly as received, with no filtering.
            3 -> {
                (source as TuyaCurrentRoomPropertiesWithWorkModeSubDataSource).stateRelay.setValue(
                    o as CurrentRoomPropertiesWithWorkModeDataValidityState,
                )
                Unit
            }

            4 -> {
                val tuyaMapValidityState = o as TuyaMapValidityState
                val dataSource = source as TuyaCurrentTuyaMapSubDataSource
                when (tuyaMapValidityState) {
                    is TuyaMapValidityState.Valid,
                    is TuyaMapValidityState.NoMap,
                    is TuyaMapValidityState.WaitingNew,
                    -> dataSource.stateRelay.setValue(tuyaMapValidityState)

                    // An invalid map must not replace a pending wait for a new one
                    is TuyaMapValidityState.Invalid ->
                        if (dataSource.stateRelay.getValue() != TuyaMapValidityState.WaitingNew) {
                            // Invalid still overwrites a current Valid or NoMap state; only
                            // WaitingNew is protected.
                            dataSource.stateRelay.setValue(tuyaMapValidityState)
                        }
                }
                Unit
            }

            5 -> {
                // The parsed state is logged and stored as received, with no filtering.
                val tuyaParsedMapState = o as TuyaParsedMapState
                Timber.d("Tuya # CurrentTuyaParsedMapDataPoint # New ParsedMapState added to relay: $tuyaParsedMapState")
                (source as TuyaCurrentTuyaParsedMapSubDataSource)
                    .parsedMapRelay
                    .setValue(tuyaParsedMapState)
                Unit
            }

            else -> {
                // Only a Valid state reaches the relay, and only its route rather than the state;
                // an Invalid state leaves the last route in place.
                when (val tuyaRouteValidityState = o as TuyaRouteValidityState) {
                    is TuyaRouteValidityState.Valid -> {
                        (source as TuyaCurrentTuyaRouteSubDataSource)
                            .routeRelay.setValue(tuyaRouteValidityState.tuyaRoute)
                    }

                    is TuyaRouteValidityState.Invalid -> {
                        // Do nothing
                    }
                }
                Unit
            }
        }
}
