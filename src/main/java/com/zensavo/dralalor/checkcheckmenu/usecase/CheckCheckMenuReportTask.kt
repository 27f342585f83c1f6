/*
 * Serves three unrelated entry points from one object, and the four constructor fields change
 * meaning with the caller: an Observable source that gathers diagnostic attachments for a report,
 * a Single source that requests sweeper byte data, and a P2P result callback. The Observable path
 * resets the report manager's attachment list and writes the logcat dump. It then adds every
 * non-empty log file and any robot test data. Next it either enqueues a batch of HTTP requests
 * against baseUrl, each tied to its own file name, or, when baseUrl is not a web URL, asks the
 * manager to emit progress at once. The other two paths only forward the fields to other APIs, so
 * each path needs the constructor whose field types match its casts.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import android.util.Patterns
import androidx.core.content.FileProvider
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportRetrofitManager
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.MapSweeperDataCallback
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import com.calverex.smart.p2p.callback.IThingP2PCallback
import com.calverex.smart.p2p.pbbppqb
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Which constructor built the instance decides which interface method may be called. The casts in
 * each method throw ClassCastException when the fields hold other types, and the !! casts throw
 * NullPointerException when source is null.
 */
class CheckCheckMenuReportTask : ObservableOnSubscribe<Any?>, SingleOnSubscribe<Any?>,
    IThingP2PCallback {
    private val mapId: Int
    private val baseUrl: String
    private val source: Any?
    private val payload: Any?

    constructor(mapId: Int, baseUrl: String, source: Any?, payload: Any?) {
        this.mapId = mapId
        this.baseUrl = baseUrl
        this.source = source
        this.payload = payload
    }

    /**
     * Used for the sweeper byte-data path: source is the sweeper kit and payload a String,
     * matching the casts in the Single subscribe.
     */
    constructor(source: IThingSweeperKit?, baseUrl: String, payload: String?, mapId: Int) {
        this.mapId = mapId
        this.baseUrl = baseUrl
        this.source = source
        this.payload = payload
    }

    /**
     * Passes source, baseUrl, mapId and payload unchanged, plus the result code, to pbbppqb.a.
     * Source must be a pbbppqb and payload null or an IThingP2PCallback, or the casts throw.
     */
    override fun onResult(code: Int) {
        pbbppqb.a(
            source as pbbppqb,
            baseUrl,
            mapId,
            payload as IThingP2PCallback?,
            code
        )
    }

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // Evaluated up front because it decides below whether any network requests are made;
        // matches() requires the whole string to fit the pattern.
        val isValidWebUrl = Patterns.WEB_URL.matcher(baseUrl).matches()
        val reportManager =
            (source as GenerateCheckCheckMenuReportAttachmentsUseCaseImpl?)!!.checkCheckMenuReportManager
        val reportGenerationListener = ReportGenerationListener(emitter)
        // A fresh list per subscription keeps URIs from an earlier report out of this one. The
        // count starts at 1 for the logcat attachment and stays 1 even when the dump is empty and
        // nothing is written.
        reportManager.attachmentUris = ArrayList()
        reportManager.attachmentCount = 1
        // Dump the device log as the first attachment
        val process = Runtime.getRuntime().exec("logcat -d")
        // With -d, logcat prints the buffered log and exits, so readText returns once the stream
        // ends; use closes the reader afterwards.
        val logcat = BufferedReader(InputStreamReader(process.inputStream)).use { it.readText() }
        logcat.takeIf { it.isNotEmpty() }?.let {
            reportManager.writeAttachment("android_logcat.txt", it)
        }
        // listFiles returns null when the path is missing or not a directory, which skips the
        // block, and zero-length files are not attached.
        File(reportManager.logManager.logStorage.getLogDirectoryPath()).listFiles()?.map { file ->
            if (file.length() != 0L) {
                reportManager.attachmentCount++
                val uri = FileProvider.d(reportManager.context, file)
                reportManager.attachmentUris.add(uri)
            }
        }
        // Payload must be null or robot test data here; the String from the second constructor
        // would throw ClassCastException.
        val robotTestData = payload as CheckCheckMenuReportManager.RobotTestData?
        if (robotTestData != null) {
            // Example: logcat, two non-empty log files and robot test data give an attachmentCount
            // of 4.
            reportManager.attachmentCount++
            reportManager.writeAttachment(robotTestData.fileName, robotTestData.content)
        }
        if (isValidWebUrl) {
            // Each request below gets a callback built from the shared listener and its own file
            // name. Enqueued Retrofit calls run asynchronously, so they can finish in any order
            // after subscribe returns.
            val retrofitManager = CheckCheckMenuReportRetrofitManager(baseUrl)
            val api = retrofitManager.api
            api.getProductFeatureSet()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "productFeatureSet.json"
                    )
                )
            api.getStatus()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "robotStatus.json"
                    )
                )
            api.getProtocolVersion()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "protocolVersion.json"
                    )
                )
            api.getSafetyMcuFirmwareVersion()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "safetyMcuFirmwareVersion.json"
                    )
                )
            api.getWifiStatus()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "wifiStatus.json"
                    )
                )
            api.getSchedule()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "schedule.json"
                    )
                )
            api.getEventLog()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "activityLog.json"
                    )
                )
            api.getCleaningParameterSet()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "vacuumPower.json"
                    )
                )
            api.getStatistics()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "statistics.json"
                    )
                )
            api.getPermanentStatistics()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "permanentStatistics.json"
                    )
                )
            api.getUiCmdLog()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "uiCmdLog.json"
                    )
                )
            api.getCommandResult()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "commandResult.json"
                    )
                )
            api.getBugReport()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "bugReport.json"
                    )
                )
            // Map-scoped requests go out only for a mapId of 0 or more. With -1, the six requests
            // below are skipped and 16 of the 22 remain.
            if (mapId > -1) {
                api.getCleaningGridMap(mapId)
                    .enqueue(
                        reportManager.toRetrofitResponseCallback(
                            reportGenerationListener,
                            "cleaningGridMap.json"
                        )
                    )
                api.getRooms(mapId)
                    .enqueue(
                        reportManager.toRetrofitResponseCallback(
                            reportGenerationListener,
                            "rooms.json"
                        )
                    )
                api.getFeatureMap(mapId)
                    .enqueue(
                        reportManager.toRetrofitResponseCallback(
                            reportGenerationListener,
                            "featureMap.json"
                        )
                    )
                api.getNPolygons(mapId)
                    .enqueue(
                        reportManager.toRetrofitResponseCallback(
                            reportGenerationListener,
                            "nnPolygons.json"
                        )
                    )
                api.getSeenPolygon(mapId)
                    .enqueue(
                        reportManager.toRetrofitResponseCallback(
                            reportGenerationListener,
                            "seenPolygons.json"
                        )
                    )
                api.getTileMap(mapId)
                    .enqueue(
                        reportManager.toRetrofitResponseCallback(
                            reportGenerationListener,
                            "tileMap.json"
                        )
                    )
            }
            api.getRobPose()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "robPose.json"
                    )
                )
            api.getMapStatus()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "mapStatus.json"
                    )
                )
            api.getMaps()
                .enqueue(
                    reportManager.toRetrofitResponseCallback(
                        reportGenerationListener,
                        "maps.json"
                    )
                )
        } else {
            // With no valid URL no requests are sent, so the listener is handed straight to the
            // manager instead of reaching it through request callbacks.
            reportManager.emitProgress(reportGenerationListener)
        }
    }

    /**
     * Needs the second constructor: baseUrl and payload are passed through as request arguments,
     * and the callback built from mapId and the emitter receives the result. A null source throws
     * before any request is made.
     */
    @Throws(Exception::class)
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        (source as IThingSweeperKit?)!!.getSweeperByteData(
            baseUrl,
            payload as String?,
            MapSweeperDataCallback(mapId, emitter)
        )
    }
}
