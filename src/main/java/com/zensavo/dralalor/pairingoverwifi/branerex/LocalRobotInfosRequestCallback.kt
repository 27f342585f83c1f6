/*
 * Turns the SDK's robot-info reply into LocalRobotInfos, caches it as JSON in preferences and
 * delivers it to a Single emitter.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.internal.data.RobotInfo
import com.google.gson.Gson
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.utils.BranerexMapper
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.SingleEmitter
import timber.log.Timber

class LocalRobotInfosRequestCallback(private val emitter: SingleEmitter<LocalRobotInfos>) : RequestCallbackWithResult<RobotInfo> {
    override fun onError(throwable: Exception) {
        Timber.e("GetRobotIDRobotCommand Error: ${throwable.message}")
        // Unlike the MAC address callback, a failure is passed on without reading the cached
        // value.
        emitter.errorSingleIfActive(throwable)
    }

    override fun onSuccess(robotInfo: RobotInfo) {
        Timber.d("GetRobotIDRobotCommand Success: $robotInfo")

        val localRobotInfos = BranerexMapper.mapRobotInfo(robotInfo)

        // The cache is written before emitting, so a subscriber that reads key
        // request_cache_robot_id on success finds the new value.
        GSGenericPrefHelper.writeToPref(Gson().toJson(localRobotInfos),
                "request_cache_robot_id")

        emitter.successSingleIfActive(localRobotInfos)
    }
}
