/*
 * Loads a device's cloud maps and publishes them into the data source. DeviceCloudMapsLoader
 * updates the cloud config and applies TuyaDeviceIdFunction, retrying through retrySingle(500). It
 * runs a CloudMapsSideEffect on error or success and then converts the result with
 * CloudMapHistoryListConverter. That converter's success step calls CloudMapsLoader, which reduces
 * each valid entry to local id, cloud id and URL and sets the list on dataSource.dataRelay.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource.CloudMapData
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource.CloudMapsDataValidity
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils.updateCloudConfig
import com.zensavo.dralalor.utils.retrySingle
import io.reactivex.Single
import timber.log.Timber

class CloudMapsLoader constructor(
    val dataSource: TuyaCloudMapsSubDataSource,
) : (List<CloudMapHistoryBeanValidity.Valid>) -> Unit {

    override fun invoke(validHistoryBeans: List<CloudMapHistoryBeanValidity.Valid>) {
        // An empty input still publishes a Valid value holding an empty list rather than skipping
        // the update.
        val cloudMapsData = validHistoryBeans.map {
            CloudMapData(
                localMapId = it.tuyaMap.mapId.toLong(),
                cloudMapId = it.cloudMapId.toLong(),
                cloudMapUrl = it.mapCloudURL
            )
        }
        Timber
            .d("Tuya # TuyaCloudMapsDataPoint # Cloud Map Data computed # map Ids: ${cloudMapsData.map { "id ${it.localMapId}/" }}")
        dataSource.dataRelay.setValue(CloudMapsDataValidity.Valid(ArrayList(cloudMapsData)))
    }
}

class DeviceCloudMapsLoader constructor(
    val dataSource: TuyaCloudMapsSubDataSource,
) : (String) -> Single<List<CloudMapHistoryBeanValidity.Valid>> {

    /**
     * Only the config update and TuyaDeviceIdFunction fall under retrySingle(500) and the two side
     * effects. Errors from the later history conversion bypass both.
     */
    override fun invoke(tuyaDeviceId: String): Single<List<CloudMapHistoryBeanValidity.Valid>> =
        updateCloudConfig(tuyaDeviceId)
            .flatMap(TuyaDeviceIdFunction(tuyaDeviceId, 1))
            .retrySingle(500)
            .doOnError(CloudMapsSideEffect(4))
            .doOnSuccess(CloudMapsSideEffect(5))
            .flatMap(CloudMapHistoryListConverter(dataSource, tuyaDeviceId))
}
