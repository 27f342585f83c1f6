/*
 * Uploads a firmware package stored in the app's files directory to the robot as a POST request
 * body and reports completion to a RequestCallback. createRequest refuses to build a request when
 * getFirmwareRequestBody finds no usable file. Otherwise it wraps the file body in
 * ProgressRequestBody and expects a RobOkResponse.
 */
package cc.branerex.robartsdk2.commands

import android.content.Context
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.datatypes.RequestCallback
import cc.branerex.robartsdk2.exceptions.RobEncryptionRuntimeException
import cc.branerex.robartsdk2.retrofit.progress.ProgressRequestBody
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.PostCommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKPostRequestType
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Executes the command to install a firmware package contained in a file name "null_fw.http" within
 * the internal files directory of this app
 */
open class InstallFirmware protected constructor() : BaseCommand<RobResponse?>(null) {
    final override fun createRequest(): BaseCommandRequest<*> {
        if (getFirmwareRequestBody() == null) {
            // createRequest runs inside the synchronized block of BaseCommand.applyConfiguration,
            // so this exception leaves applyConfiguration with the lock released and no request
            // sent. By then the new configuration and connection have already been stored.
            throw RobEncryptionRuntimeException("No firmware package for this robot is stored on this device!")
        }
        val builder = PostCommandRequest.Builder(null, null, null, null, null, null, null, null)
        builder.updateSdkRequestType(SDKPostRequestType.FIRMWARE)
        builder.updateParams(requestParams)
        builder.expectedResponseClass = RobOkResponse::class.java
        builder.updateCommand(this)
        builder.httpRequestType = robotName
        // getFirmwareRequestBody is called a second time here, so the file is looked up again and
        // a new body is created for the upload.
        builder.requestBody = ProgressRequestBody(getFirmwareRequestBody()!!)
        return builder.build()
    }

    /**
     * The response content is ignored, and success only signals completion. The callback must be a
     * RequestCallback, or the cast throws.
     */
    final override fun onSuccess(response: RobResponse?) {
        (callback as RequestCallback).onCompleted()
    }

    companion object {
        /**
         * @return the firmware package for the current robot if available, null otherwise.
         * Looks up the firmware package in the file null_fw.http of the files directory.
         */
        @JvmStatic
        fun getFirmwareRequestBody(): RequestBody? {
            val context: Context = BranerexSDKApplication.getContext()
            val firmwarePackagePath = context.filesDir.absolutePath + "/null_fw.http"
            val firmwarePackageFile = File(firmwarePackagePath)
            // A missing file and an empty file both give null, which createRequest turns into an
            // exception.
            if (firmwarePackageFile.exists() && firmwarePackageFile.length() > 0) {
                return firmwarePackageFile.asRequestBody("binary/octet-stream".toMediaType())
            }
            return null
        }
    }
}
