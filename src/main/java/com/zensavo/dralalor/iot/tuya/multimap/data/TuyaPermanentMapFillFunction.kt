/*
 * Builds permanent-map data from Tuya cloud records, chosen by caseIndex. Index 0 turns valid
 * cloud map histories into named PermanentMapData entries with their buckets. Index 1 runs each
 * bean in a list of cleaning history beans through index 2 inside one Observable. Index 2
 * downloads and parses one bean's map file. The data source supplies string resources, and
 * sweeperId goes to map conversion, cloud config and error handling.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils.updateCloudConfig
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toPolygonGlobalMap
import com.zensavo.aspitefal.R
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import io.reactivex.Observable
import io.reactivex.SingleSource
import timber.log.Timber

class TuyaPermanentMapFillFunction(
    private val dataSource: TuyaMapRemoteDataSourceImpl,
    private val sweeperId: String,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val cloudMapHistories = p1 as List<TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity.Valid>
                // Sorting by mapId fixes the index used for default names, so unnamed maps are
                // numbered by ascending id. With ids 9 and 4 and blank file names, id 4 gets
                // number 1 and id 9 gets number 2.
                cloudMapHistories.sortedBy { it.tuyaMap.mapId }
                    .mapIndexed { index, cloudMapHistoryBean ->

                        val polygonGlobalMap = cloudMapHistoryBean.tuyaMap.toPolygonGlobalMap(
                            sweeperId,
                        ).copy(
                            mapName = (
                                    cloudMapHistoryBean.fileName.takeUnless { it.isNullOrBlank() }
                                        ?: dataSource.resources.getString(
                                            R.string.map_default_name,
                                            (index + 1).toString(),
                                        )
                                    ),
                        )
                        Timber.d("Tuya # Fill in Permanent Map # We filled in this map of mapId=${cloudMapHistoryBean.tuyaMap.mapId} with mapName=${polygonGlobalMap.mapName}")

                        val cloudMapHistoryBeanMapCloudUrl = cloudMapHistoryBean.mapCloudUrl
                        // Warns only for an empty, non-null URL. A null URL is not logged, and
                        // both cases give an empty mapBucket below.
                        if (cloudMapHistoryBeanMapCloudUrl != null && cloudMapHistoryBeanMapCloudUrl.isEmpty()) {
                            Timber.w("Tuya # getMapCloudURL # mapCloudURL is null for mapId=${polygonGlobalMap.mapId}")
                        }
                        TuyaMapRemoteDataSourceImpl.PermanentMapData(
                            mapBucket = cloudMapHistoryBeanMapCloudUrl.orEmpty(),
                            polygonGlobalMap = polygonGlobalMap,
                        )
                    }
            }

            1 -> {
                val historyBeans = p1 as List<SweeperHistoryBean>
                // A new instance at index 2 handles each bean and shares this data source and
                // sweeperId.
                val historyBeanFunction = TuyaPermanentMapFillFunction(dataSource, sweeperId, 2)
                Observable.fromIterable(historyBeans)
                    .flatMapSingle { historyBeanFunction(it) as SingleSource<Any?> }
                    .I(TuyaMapRemoteDataSourceImpl.CloudCleaningHistoryBeanValidity.Valid::class.java)
                    .Y()
            }

            else -> {
                val historyBean = p1 as SweeperHistoryBean
                val pathFile = historyBean.file
                Timber.d("Tuya # Get All Cloud Cleaning History # pathFile=$pathFile pathFileName=${historyBean.fileName}")
                val bucket: String = historyBean.bucket
                // A bean without a file throws NullPointerException during invoke, before any
                // Single is built.
                val filePath = pathFile!!
                val extend: String = historyBean.extend

                val requestMapFunction = TuyaMapRequestFunction(0, bucket, filePath, extend)
                val toMapFunction = TuyaMapMappingFunction(20)
                val toCleaningHistoryFunction = CapturedStringFunction(extend, 5)
                val errorFunction = CapturedStringFunction(sweeperId, 4)

                // Starts from updateCloudConfig(sweeperId) and casts its value to the sweeper kit
                // for the download. It then parses the bytes through mapping index 20 and converts
                // the parsed map with the captured extension. An error at any step is replaced by
                // the Single that errorFunction builds from sweeperId and the error.
                updateCloudConfig(sweeperId)
                    .flatMap { requestMapFunction(it) as SingleSource<Any?> }
                    .flatMap { toMapFunction(it) as SingleSource<Any?> }
                    .map { toCleaningHistoryFunction(it) }
                    .onErrorResumeNext { error: Throwable ->
                        errorFunction(error) as SingleSource<Any?>
                    }
            }
        }
    }
}
