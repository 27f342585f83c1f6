/*
 * Keeps pending DP publish records. When a device's publish fails, its record is removed, the
 * record's callback gets the error code and message, and the failure is logged through DpQueryLog.
 */
package com.calverex.smart.camera.middleware

class DPPublishCallManager {

    private val publishTasks: ArrayList<DpPublishRecord> = ArrayList()
    fun failPublish(
        devId: String?,
        errorCode: String?,
        errorMsg: String?,
    ) {
        // A null or empty device id is ignored.
        if (devId != null && devId.isNotEmpty()) {
            // Only the first record with a matching devId is resolved per call.
            val devIdRecord = publishTasks.find { it.devId == devId }
            devIdRecord?.also {
                // The record is removed before its callback runs.
                publishTasks.remove(it)
                it.callback?.onError(errorCode, errorMsg)
                DpQueryLog.appendAndLog(
                    StringBuilder(), it.devId, " onPublishDpsFail", TAG
                )
            }
        }
    }

    companion object {
        private const val TAG = "DPPublishCallManager"

    }


}
