package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toMapSingle
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils.updateCloudConfig
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class TuyaCloudMapsSubDataSource(
    val iotAppliancesManager: IotAppliancesManager
) : TuyaMapRemoteSubDataSource<TuyaCloudMapsSubDataSource.CloudMapsDataValidity> {

    val id = TuyaMapRemoteSubDataSourceId.SWEEPER_DATA

    /**
     * Starts as Invalid so subscribers get a value before any cloud data has arrived.
     */
    val dataRelay = ClearableBehaviorRelay<CloudMapsDataValidity>(CloudMapsDataValidity.Invalid)

    // Cloud maps data, fetched only once something subscribes: the current appliance's saved maps
    // in its multi-map cloud history, in the history's order
    val mapsSingle: Single<List<CloudMapHistoryBeanValidity>> = Single.defer {
        // A missing appliance fails the Single instead of emitting a null id.
        iotAppliancesManager.getCurrentAppliance()?.let { Single.just(it.assetId) }
            ?: Single.error(Exception("No IoT Appliance found."))
    }.flatMap { tuyaDeviceId ->
        updateCloudConfig(tuyaDeviceId)
            .flatMap { sweeperKit -> TuyaParsedMapConverter(tuyaDeviceId, 1).invoke(sweeperKit) as Single<List<SweeperHistoryBean>> }
            .flattenAsObservable { it }
            .concatMapSingle { historyBean -> historyBean.toCloudMapHistoryBeanValidity(tuyaDeviceId) }
            .toList()
    }

    /**
     * Publishes the valid cloud maps once they are read; a failure is logged and leaves the relay
     * as it was.
     */
    fun observe(iotApplianceId: String) {
        mapsSingle.subscribeBy(onError = { Timber.e(it, "Tuya # TuyaCloudMapsDataPoint # $iotApplianceId # Cloud maps not read") }) { cloudMaps ->
            val cloudMapsData = cloudMaps.filterIsInstance<CloudMapHistoryBeanValidity.Valid>().map {
                CloudMapData(localMapId = it.tuyaMap.mapId.toLong(), cloudMapId = it.cloudMapId.toLong(), cloudMapUrl = it.mapCloudURL)
            }
            dataRelay.setValue(CloudMapsDataValidity.Valid(ArrayList(cloudMapsData)))
        }
    }

    /**
     * The file field holds the map's URL path then its bin path, comma separated; fewer parts, or
     * a bin file that can't be read or parsed, give Invalid, so one bad entry never fails the list.
     */
    private fun SweeperHistoryBean.toCloudMapHistoryBeanValidity(tuyaDeviceId: String): Single<CloudMapHistoryBeanValidity> {
        val cloudMapPaths = file.split(",")
        if (cloudMapPaths.size < 2) return Single.just(CloudMapHistoryBeanValidity.Invalid)
        return updateCloudConfig(tuyaDeviceId)
            .flatMap { sweeperKit ->
                Single.create<ByteArray> { emitter -> sweeperKit.getSweeperByteData(bucket, cloudMapPaths[1], SweeperByteDataListener(id, emitter)) }
            }
            .doOnError { TuyaParsedMapConverter(tuyaDeviceId, 0).invoke(it) }
            .flatMap { it.toMapSingle(true) }
            .map<CloudMapHistoryBeanValidity> { CloudMapHistoryBeanValidity.Valid(id, fileName, cloudMapPaths[0], it) }
            .onErrorReturnItem(CloudMapHistoryBeanValidity.Invalid)
    }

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
