/*
 * Collects debug attachments for a report: the device logcat plus JSON responses fetched from a
 * robot's HTTP API. Each one is written as a file in a cache subfolder and exposed through a
 * FileProvider content URI. totalRequests counts the files still expected and resultList holds the
 * URIs written so far; both are reset at the start of each generation. Every finished request,
 * whether written, empty or failed, calls generateResult, which reports progress until resultList
 * reaches totalRequests and then hands over the URI list. removeDebugFolder deletes the written
 * files afterwards.
 */
package com.zensavo.dralalor.debug.report

import android.content.Context
import android.net.Uri
import android.util.Patterns
import androidx.core.content.FileProvider
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DebugReportManager(private val context: Context) {
    private val smartforceDebugFilePath = context.cacheDir?.absolutePath + "/smartforceDebug/"
    /**
     * Starts at 1 for the logcat file; each callback created adds one, and each skipped or failed
     * file subtracts one.
     */
    private var totalRequests = 1
    private var resultList = ArrayList<Uri>()

    interface DebugReportGenerationListener {
        fun onStepCompleted(stepCompleted: Int, totalSteps: Int)
        fun onDebugAttachmentsCompleted(uris: ArrayList<Uri>)
    }

    /**
     *  Generate debug attachments.
     *
     *  @param baseUrl the default corresponding baseUrl of the robot.
     *  @param mapId the current default map id.
     *  @param debugReportGenerationListener callback upon creating the files.
     */
    fun generateDebugReportAttachments(baseUrl: String, mapId: Int, debugReportGenerationListener: DebugReportGenerationListener) {
        totalRequests = 1
        resultList = ArrayList()

        val logcat = retrieveLogcat()

        // An empty logcat writes nothing. The slot counted for it is released, as it is when
        // writing fails.
        logcat?.let {
            writeToCache("android_logcat.txt", it)
        } ?: run { totalRequests-- }
        // If baseUrl does not match the web URL pattern, no request is made and the result is
        // reported at once: 1 of 1 completes with the logcat URI, or 0 of 0 completes with an
        // empty list when logcat was empty.
        if (Patterns.WEB_URL.matcher(baseUrl).matches()) {
            val debugReportRetrofitManager = DebugReportRetrofitManager(baseUrl)

            with(debugReportRetrofitManager) {
                // Each callback is built before its call, and its init raises totalRequests then;
                // with a map id there are 22 callbacks and a target of 23 files, and one empty
                // response lowers the target to 22, which the other 21 JSON files plus logcat then
                // meet.
                productFeatureSet(toRetrofitResponseCallback(debugReportGenerationListener, "productFeatureSet.json"))

                robotStatus(toRetrofitResponseCallback(debugReportGenerationListener, "robotStatus.json"))

                protocolVersion(toRetrofitResponseCallback(debugReportGenerationListener, "protocolVersion.json"))

                safetyMcuFirmwareVersion(toRetrofitResponseCallback(debugReportGenerationListener, "safetyMcuFirmwareVersion.json"))

                wifiStatus(toRetrofitResponseCallback(debugReportGenerationListener, "wifiStatus.json"))

                schedule(toRetrofitResponseCallback(debugReportGenerationListener, "schedule.json"))

                activityLog(toRetrofitResponseCallback(debugReportGenerationListener, "activityLog.json"))

                // The cleaning parameter set is saved under the name vacuumPower.json.
                cleaningParameterSet(toRetrofitResponseCallback(debugReportGenerationListener, "vacuumPower.json"))

                statistics(toRetrofitResponseCallback(debugReportGenerationListener, "statistics.json"))

                permanentStatistics(toRetrofitResponseCallback(debugReportGenerationListener, "permanentStatistics.json"))

                uiCmdLog(toRetrofitResponseCallback(debugReportGenerationListener, "uiCmdLog.json"))

                commandResult(toRetrofitResponseCallback(debugReportGenerationListener, "commandResult.json"))

                bugReport(toRetrofitResponseCallback(debugReportGenerationListener, "bugReport.json"))

                // Map endpoints are queried only for a non-negative map id; without them 16
                // callbacks are counted.
                if (mapId > -1) {
                    cleaningGridMap(mapId, toRetrofitResponseCallback(debugReportGenerationListener, "cleaningGridMap.json"))

                    areas(mapId, toRetrofitResponseCallback(debugReportGenerationListener, "rooms.json"))

                    featureMap(mapId, toRetrofitResponseCallback(debugReportGenerationListener, "featureMap.json"))

                    nnPolygons(mapId, toRetrofitResponseCallback(debugReportGenerationListener, "nnPolygons.json"))

                    seenPolygons(mapId, toRetrofitResponseCallback(debugReportGenerationListener, "seenPolygons.json"))

                    tileMap(mapId, toRetrofitResponseCallback(debugReportGenerationListener, "tileMap.json"))
                }
                robPose(toRetrofitResponseCallback(debugReportGenerationListener, "robPose.json"))

                mapStatus(toRetrofitResponseCallback(debugReportGenerationListener, "mapStatus.json"))

                maps(toRetrofitResponseCallback(debugReportGenerationListener, "maps.json"))
            }
        } else {
            generateResult(debugReportGenerationListener)
        }
    }

    /**
     *  Remove the debug folder content and the folder itself.
     */
    fun removeDebugFolder() {
        val dir = File(smartforceDebugFilePath)
        // Files are deleted first because File.delete does not remove a non-empty directory;
        // subfolders are not walked.
        if (dir.isDirectory) {
            val children = dir.list()
            children?.forEach {
                File(dir, it).delete()
            }
            dir.delete()
        }
    }

    /**
     * Retrofit Callback: delegate to our [DebugReportGenerationListener].
     * Write the file in cache on completed requests.
     *
     * @param debugReportGenerationListener the listener to delegate.
     * @param fileName the file Name.
     * @return Our delegate [Callback].
     */
    private fun toRetrofitResponseCallback(debugReportGenerationListener: DebugReportGenerationListener, fileName: String) = object : Callback<ResponseBody> {
        // Runs when the callback object is created, before its request is sent.
        init {
            totalRequests++
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // string() reads the whole body; a response counts as a file only when it succeeded
            // and is not empty, and otherwise its slot is released.
            response.body()?.let { responseBody ->
                val body = responseBody.string()
                if (response.isSuccessful && body.isNotEmpty()) {
                    writeToCache(fileName, body)
                } else {
                    totalRequests--
                }
            } ?: run { totalRequests-- }

            generateResult(debugReportGenerationListener)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // A network failure releases the slot so the lowered total can still be reached.
            Timber.e(t)
            totalRequests--
            generateResult(debugReportGenerationListener)
        }
    }

    /**
     * Dispatch the result through the [DebugReportGenerationListener].
     *
     * @param debugReportGenerationListener callback to dispatch the result.
     */
    private fun generateResult(debugReportGenerationListener: DebugReportGenerationListener) {
        // Example: with 23 expected and 5 written, onStepCompleted(5, 23) is sent; once the size
        // reaches the total, the full list is delivered.
        if (resultList.size < totalRequests) {
            debugReportGenerationListener.onStepCompleted(resultList.size, totalRequests)
        } else {
            debugReportGenerationListener.onDebugAttachmentsCompleted(resultList)
        }
    }

    /**
     * Write content to cache
     *
     * @param fileName the name of the file to create.
     * @param fileContent the content of the file.
     */
    private fun writeToCache(fileName: String, fileContent: String) {
        try {
            val dir = File(smartforceDebugFilePath)
            // The result of mkdir is ignored, so an existing folder is simply reused.
            dir.mkdir()
            val file = File(dir.absolutePath, fileName)
            val fileWriter = FileWriter(file.absoluteFile)
            val bufferedWriter = BufferedWriter(fileWriter)
            // use closes the writer, and with it the FileWriter, even if writing throws; a file of
            // the same name is overwritten.
            bufferedWriter.use { it.write(fileContent) }

            // The URI is added only after the write has succeeded; any exception here releases
            // this file's slot instead.
            val contentUri = FileProvider.getUriForFile(context, "com.zensavo.aspitefal.provider", file)

            resultList.add(contentUri)
        } catch (e: Exception) {
            Timber.e(e)
            totalRequests--
        }
    }

    /**
     * Retrieve the logcat.
     */
    private fun retrieveLogcat(): String? {
        // The -d flag dumps the current log buffer and exits, so readText stops at the end of that
        // output.
        val process = Runtime.getRuntime().exec("logcat -d")

        val text = BufferedReader(InputStreamReader(process.inputStream)).use {
            val text = it.readText()
            return@use text
        }

        // An empty dump becomes null, which the caller treats as having no logcat file.
        return if (text.isNotEmpty()) text else null
    }
}
