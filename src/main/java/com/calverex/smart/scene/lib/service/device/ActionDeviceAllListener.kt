/*
 * Network result listener that turns a response of action device and group IDs into an
 * ActionDeviceGroup for the callback. Failures pass the response's error code and message straight
 * through, and a null callback silently drops either outcome.
 */
package com.calverex.smart.scene.lib.service.device

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.device.ActionDeviceGroup
import com.calverex.smart.scene.model.device.ActionDeviceGroupId

/**
 * 将动作设备 ID 解析为设备与群组后转发给回调
 * @see IResultCallback
 */
internal class ActionDeviceAllListener(
    private val callback: IResultCallback<ActionDeviceGroup>?
) : Business.ResultListener<ActionDeviceGroupId> {
    /**
     * 请求数据失败时执行
     * @param bizResponse 业务响应数据
     * @param bizResult 业务数据
     * @param apiName 接口名称
     */
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: ActionDeviceGroupId?,
        apiName: String?
    ) {
        // Both error fields arrive as null when bizResponse itself is null.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    /**
     * 请求数据成功且完成时执行
     * @param bizResponse 业务响应数据
     * @param bizResult 业务数据
     * @param apiName 接口名称
     */
    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: ActionDeviceGroupId?,
        apiName: String?
    ) {
        // A null bizResult yields a group whose device list, group list and exts are all null
        // rather than empty; exts is passed through untouched.
        callback?.onSuccess(
            ActionDeviceGroup(
                bizResult?.deviceIds?.let { deviceIds ->
                    ArrayList(deviceIds.map {
                        // Each ID is resolved in turn, so order and length are kept: IDs a, b, a
                        // give three lookups and three entries.
                        DeviceUtil.getDevice(it)
                    })
                },
                bizResult?.groupIds?.let { groupIds ->
                    ArrayList(groupIds.map {
                        // Group IDs are resolved separately through the group lookup, never mixed
                        // into the device list.
                        DeviceUtil.getGroupDevice(it)
                    })
                },
                bizResult?.exts
            )
        )
    }
}
