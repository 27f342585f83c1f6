/*
 * Saves the files of one diagnostic report into the app cache and reports progress through an Rx
 * emitter. totalSteps counts the files expected and fileUris counts those saved. Each response
 * callback raises the total, while a failed request, an empty reply or a failed write lowers it,
 * so the report ends once the two match. startReport must come first for each report, because both
 * counters carry over from the previous one.
 */
package com.zensavo.dralalor.checkcheckmenu.report

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.ReportGenerationEmitterListener
import com.zensavo.dralalor.utils.log.DralalorDebugTree
import com.zensavo.modcore.extension.rx.nextObservableIfActive
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class CheckCheckMenuReportManager(internal val context: Context, private val dralalorDebugTree: DralalorDebugTree) {
    private val cacheDirPath = context.cacheDir?.absolutePath + "/smartforceCheckCheckMenu/"
    /**
     * Starts at 1 for the local test-data file. With 10 requests queued it is 11, and 3 failed
     * requests bring it to 8, so 8 saved files finish the report.
     */
    private var totalSteps: Int = 1
    private var fileUris = arrayListOf<Uri>()

    /** The manager outlives a report (the page keeps it): each report counts its own files. */
    fun startReport() {
        totalSteps = 1
        fileUris = arrayListOf()
    }

    data class RobotTestData(
        val filename: String,
        val content: String
    )

    /**
     * Emits StepCompleted(saved, total) while files are outstanding, and otherwise emits Completed
     * with the Uris and ends the stream. A total of 0 after a failed local file still completes,
     * with no Uris.
     */
    fun emitProgress(emitterListener: ReportGenerationEmitterListener) {
        if (fileUris.size < totalSteps) {
            emitterListener.emitter.nextObservableIfActive(
                GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.StepCompleted(
                    fileUris.size,
                    totalSteps
                )
            )
        } else {
            emitterListener.emitter.nextObservableIfActive(
                GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.Completed(
                    fileUris
                )
            )
            if (emitterListener.emitter.isDisposed.not()) {
                emitterListener.emitter.onComplete()
            }
        }
    }

    fun toRetrofitResponseCallback(reportGenerationListener: ReportGenerationEmitterListener, fileName: String): Callback<ResponseBody> {
        // Raised when the callback is built, so the step counts before its request is even sent.
        totalSteps++
        return object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t)
                totalSteps--
                emitProgress(reportGenerationListener)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A null or empty body, like a non-success status, saves nothing and drops the
                // step.
                val responseBodyStr = response.body()?.string()
                if (response.isSuccessful && responseBodyStr?.isNotEmpty() == true) {
                    saveReportFile(fileName, responseBodyStr)
                } else {
                    totalSteps--
                }
                emitProgress(reportGenerationListener)
            }
        }
    }

    fun saveReportFile(filename: String, content: String) {
        try {
            val directory = File(cacheDirPath)
            // Creates the folder if it is missing; for an existing folder mkdir returns false,
            // which is ignored.
            directory.mkdir()

            val file = File(directory.absolutePath, filename)
            val fileWriter = FileWriter(file.absoluteFile)
            val bufferedWriter = BufferedWriter(fileWriter)

            bufferedWriter.write(content)
            bufferedWriter.close()
            // The authority must match a FileProvider declared in the manifest; if getUriForFile
            // throws here, the catch drops the step.
            val fileUri = FileProvider.getUriForFile(context, "com.zensavo.aspitefal.provider", file)
            fileUris.add(fileUri)
        } catch (exception: Exception) {
            Timber.e(exception)
            // A failed file only gets logged and no longer counts as a step
            totalSteps--
        }
    }

    interface CheckCheckMenuReportGenerationListener
}
