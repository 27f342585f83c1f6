/*
 * Runs a robot test that reads the current appliance's recent cleaning history from the sweeper
 * SDK, downloads each record's map bytes, decodes them and builds a cleaning history detail from
 * each one. Every callback-based SDK call is wrapped in suspendCoroutine, so execute can run the
 * steps one after another. An SDK error resumes the coroutine with an exception, so it escapes
 * execute instead of producing a failed result.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toMapSingle
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toCleaningHistoryDetail
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.calverex.smart.android.sweeper.IThingByteDataListener
import com.calverex.smart.android.sweeper.IThingCloudConfigCallback
import com.calverex.smart.android.sweeper.bean.SweeperHistory
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKitSdk
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TuyaRobotTestHistory(
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {

    override val id = TuyaRobotTestCaseId.HISTORY
    override val name = "Get History"
    override val requirement = TuyaRobotTestCaseRequirement.MAP

    /**
     * The sweeper instance is returned only after updateCloudConfig reports success. The bucket
     * passed to onConfigSuccess is ignored, and a config error becomes an exception carrying the
     * code and message.
     */
    private suspend fun getSweeperInstance(deviceId: String): IThingSweeperKit =
        suspendCoroutine { cont ->
            val api = ThingOptimusSdk.getManager(IThingSweeperKitSdk::class.java).sweeperInstance
            api.updateCloudConfig(deviceId, object : IThingCloudConfigCallback {

                override fun onConfigSuccess(bucket: String) {
                    cont.resume(api)
                }

                override fun onConfigError(code: String?, error: String?) {
                    cont.resumeWithException(Exception("Failed to get sweeper instance : code=($code) message=($error)"))
                }
            })
        }

    private suspend fun getHistory(deviceId: String): List<SweeperHistoryBean> {
        // The cloud config is refreshed before every history request.
        val api = getSweeperInstance(deviceId)
        return suspendCoroutine { cont ->
            api.getSweeperHistoryData(
                deviceId,
                10,
                0,
                object : IThingResultCallback<SweeperHistory> {

                    override fun onError(code: String?, error: String?) {
                        cont.resumeWithException(Exception("Failed to get history : code=($code) message=($error)"))
                    }

                    // A null result or a null datas list yields an empty list, and null entries
                    // are dropped. In both cases execute processes nothing and still reports
                    // success.
                    override fun onSuccess(result: SweeperHistory?) {
                        cont.resume(
                            result
                                ?.datas
                                ?.filterNotNull()
                                .orEmpty()
                        )
                    }
                }
            )
        }
    }

    private suspend fun getHistoryByteArray(deviceId: String, bucket: String, fileName: String): ByteArray {
        // This calls getSweeperInstance again, so the cloud config update is repeated once for
        // each history entry that execute downloads.
        val api = getSweeperInstance(deviceId)
        return suspendCoroutine { cont ->
            api.getSweeperByteData(
                bucket,
                fileName,
                object : IThingByteDataListener {

                    override fun onSweeperByteData(sweeperByteData: ByteArray) {
                        cont.resume(sweeperByteData)
                    }

                    override fun onFailure(code: Int, error: String?) {
                        cont.resumeWithException(Exception("Error while getting history data: code=($code) message=($error)"))
                    }
                }
            )
        }
    }

    /**
     * The test is always reported as supported, and setUp and tearDown do nothing.
     */
    override suspend fun isSupported() = true

    override suspend fun setUp() {}

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // checkNotNull throws IllegalStateException with this message when there is no current
        // appliance or its assetId is null.
        val deviceId = checkNotNull(iotAppliancesManager.getCurrentAppliance()?.assetId) {
            "No Tuya device ID available."
        }

        // Entries are handled strictly in order, and each download and decode finishes before the
        // next begins. The first exception ends the loop and propagates out of execute.
        getHistory(deviceId).toTypedArray().forEach { history ->
            val byteData = getHistoryByteArray(deviceId, bucket = history.bucket, fileName = history.file)
            // toMapSingle gives an Rx Single that is awaited here, with the new LZ4 decoding path
            // enabled.
            val map = byteData.toMapSingle(isNewLz4Algorithm = true).await()

            // The mapped result is discarded: the test only checks that the mapping succeeds.
            TuyaMapRemoteDataSourceImpl.CloudCleaningHistoryBeanValidity.Valid(cleaningData = history.extend, tuyaMap = map)
                .toCleaningHistoryDetail(deviceId)
        }

        // This line is reached only if every entry was processed without an exception, so an empty
        // history also counts as SUCCESS.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() {}
}
