package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import io.reactivex.Single

class TuyaCloudMapsSubDataSource(
    val iotAppliancesManager: IotAppliancesManager
) : TuyaMapRemoteSubDataSource<TuyaCloudMapsSubDataSource.CloudMapsDataValidity> {

    val id = TuyaMapRemoteSubDataSourceId.SWEEPER_DATA

    /**
     * Starts as Invalid so subscribers get a value before any cloud data has arrived.
     */
    val dataRelay = ClearableBehaviorRelay<CloudMapsDataValidity>(CloudMapsDataValidity.Invalid)

    // Cloud maps data, fetched only once something subscribes
    val mapsSingle = Single.defer(TuyaMapRemoteCallable(this, 0))
        .flatMap(
            SwitchedFunction(
                4,
                CloudMapsLoader(this, 0)
            ))
        .s()
        .N()
        .firstOrError()

    sealed class CloudMapsDataValidity {
        data object Invalid : CloudMapsDataValidity() {
            override fun toString(): String {
                return "Invalid"
            }
        }

        // Each entry pairs a local map id with its cloud id and optional download URL.
        data class Valid(
            val mapsData: ArrayList<CloudMapData>
        ) : CloudMapsDataValidity()
    }

    sealed class CloudMapHistoryBeanValidity {
        data object Invalid : CloudMapHistoryBeanValidity() {
            override fun toString(): String {
                return "Invalid"
            }
        }

        /**
         * File name and URL may be null when the cloud entry lacks them; the cloud map id and Tuya
         * map are always present.
         */
        data class Valid(
            val cloudMapId: Int,
            val fileName: String?,
            val mapCloudURL: String?,
            val tuyaMap: TuyaMap
        ) : CloudMapHistoryBeanValidity()

    }

    data class CloudMapData(
        val localMapId: Long,
        val cloudMapId: Long,
        val cloudMapUrl: String?
    )
}
