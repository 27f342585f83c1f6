package com.calverex.smart.scene.lib.service.device

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * 将人脸设备 ID 解析为 [DeviceBean] 后转发给回调
 * @see IResultCallback
 */
internal class FaceDeviceAllListener(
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
        // A null ID list gives a null success value rather than an empty list, so callers must
        // handle null.
        callback?.onSuccess(bizResult?.let {
            // Maps bizResult directly inside let; the inner it is each ID, which shadows the outer
            // one.
            ArrayList(bizResult.map {
                // Output length and order match the ID list, so entries can line up with the IDs
                // by index.
                DeviceUtil.getDevice(it)
            })
        })
    }
}
