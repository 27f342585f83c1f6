package com.calverex.smart.scene.lib.service.device

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * 将门锁设备 ID 解析为设备后转发给回调
 * @see IResultCallback
 */
internal class LockDeviceAllListener(
    private val callback: IResultCallback<List<DeviceBean?>?>?
) : Business.ResultListener<ArrayList<String>?> {

    /**
     * 请求数据失败时执行
     * @param bizResponse 业务响应数据
     * @param bizResult 业务数据
     * @param apiName 接口名称
     */
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: ArrayList<String>?,
        apiName: String?
    ) {
        // Error code and message come only from bizResponse and are null when it is null.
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
        bizResult: ArrayList<String>?,
        apiName: String?
    ) {
        // A null ID list becomes a null success value, while an empty list stays empty, and both
        // reach the callback.
        callback?.onSuccess(bizResult?.let { result ->
            ArrayList(result.map {
                // Each ID maps to exactly one entry in order, so five IDs always give five
                // entries, with none dropped.
                DeviceUtil.getDevice(it)
            })
        })
    }
}
