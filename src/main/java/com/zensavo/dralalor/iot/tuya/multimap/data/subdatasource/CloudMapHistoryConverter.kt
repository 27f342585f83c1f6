/*
 * Turns cloud sweeper history records into CloudMapHistoryBeanValidity results. Each record's
 * comma-separated file field gives two paths. These go, with the record's id, bucket and fileName,
 * to a TuyaCloudMapsFetcher, which runs after updateCloudConfig for the device, and any failure
 * becomes Invalid. The list converter handles records one at a time in list order and keeps only
 * Valid results. It maps the list with CloudMapHistoryMapper and, on success, hands the mapped
 * list to CloudMapsLoader.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils.updateCloudConfig
import com.zensavo.dralalor.utils.retrySingle
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class CloudMapHistoryConverter constructor(
    val dataSource: TuyaCloudMapsSubDataSource,
    val deviceId: String,
) : (SweeperHistoryBean) -> Single<CloudMapHistoryBeanValidity> {

    override fun invoke(historyBean: SweeperHistoryBean): Single<CloudMapHistoryBeanValidity> {
        val cloudMapBinPathList = historyBean.file.split(",")

        val invalid = CloudMapHistoryBeanValidity.Invalid

        // Needs both paths. For example "a,b" gives url path "a" and bin path "b", "a,b,c" ignores
        // "c", and a file with no comma splits into one element and yields Invalid without a
        // request.
        return if (cloudMapBinPathList.size >= 2) {
            val mapCloudBinPath = cloudMapBinPathList[1]
            val mapCloudUrlPath = cloudMapBinPathList[0]
            Timber.d("Tuya # TuyaCloudMapsDataPoint # Get All Cloud Saved Maps #  uploadedTime=${historyBean.time}, extend=${historyBean.extend}, mapCloudBinPath=$mapCloudBinPath, mapCloudBinPath=$mapCloudUrlPath")
            // onErrorReturnItem turns any error left after retrySingle(200) into Invalid. In the
            // list converter's concatMapSingle, an error would otherwise end the whole stream and
            // lose every other record.
            updateCloudConfig(deviceId)
                .flatMap(TuyaCloudMapsFetcher(
                    dataSource = dataSource,
                    mapsCloudId = historyBean.id,
                    bucket = historyBean.bucket,
                    mapCloudBinPath = mapCloudBinPath,
                    mapCloudUrlPath = mapCloudUrlPath,
                    voiceTime = historyBean.fileName
                ))
                .retrySingle(200)
                .onErrorReturnItem(invalid)
        } else {
            Single.just(invalid)
        }
    }
}

/**
 * concatMapSingle waits for each record's Single before subscribing to the next, so fetches never
 * overlap. doOnSuccess sits after map, so CloudMapsLoader receives the mapped list; an empty list
 * still succeeds.
 */
class CloudMapHistoryListConverter constructor(
    val dataSource: TuyaCloudMapsSubDataSource,
    val deviceId: String,
) : (List<SweeperHistoryBean>) -> Single<List<CloudMapHistoryBeanValidity.Valid>> {

    // Converts every history entry in order and keeps only the valid ones
    override fun invoke(historyBeans: List<SweeperHistoryBean>): Single<List<CloudMapHistoryBeanValidity.Valid>> =
        Observable.fromIterable(historyBeans)
            .concatMapSingle(CloudMapHistoryConverter(dataSource, deviceId))
            .ofType(CloudMapHistoryBeanValidity.Valid::class.java)
            .toList()
            .map(CloudMapHistoryMapper(historyBeans, dataSource))
            .doOnError(TuyaDeviceIdFunction(deviceId, 0))
            .doOnSuccess(CloudMapsLoader(dataSource))
}
