/*
 * Turns the SDK's robot-info callback into the result of a Single. On success it maps RobotInfo to
 * LocalRobotInfos, caches it as JSON under the key request_cache_robot_id, stores the unique id
 * through GSApplicationPrefHelper and emits it. On error it records HotspotNotReachable and then
 * fails the Single.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.internal.data.RobotInfo
import com.google.gson.Gson
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.utils.BranerexMapper
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import io.reactivex.SingleEmitter

class GetRobotIdCallback(private val emitter: SingleEmitter<LocalRobotInfos>,
                         private val hotspotService: HotspotBranerexCommunicationService) : RequestCallbackWithResult<RobotInfo> {

    /**
     * This uses the same error element as ConnectToWifiRobotCommandCallback, so the handler cannot
     * tell an id failure from a connect failure.
     */
    override fun onError(throwable: Exception) {
        hotspotService.pairingErrorHandler.addError(GlobalFlowErrorElement.Appliance.ConnectRequestFailed.HotspotNotReachable, throwable)
        emitter.errorSingleIfActive(throwable)
    }

    /**
     * Both preference writes happen before emitting, so the cached JSON and the robot id are
     * stored even when no subscriber is active any more.
     */
    override fun onSuccess(robotInfo: RobotInfo) {
        val localRobotIfos = BranerexMapper.mapRobotInfo(robotInfo)
        GSGenericPrefHelper.writeToPref(Gson().toJson(localRobotIfos), "request_cache_robot_id")
        GSApplicationPrefHelper.setRobotId(localRobotIfos.uniqueId)
        emitter.successSingleIfActive(localRobotIfos)
    }
}
