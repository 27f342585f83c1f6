package com.calverex.smart.scene.lib.service.device

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * 将条件设备 ID 解析为设备后转发给回调
 * @see IResultCallback
 */
internal class ConditionDeviceAllListener(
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
        // A null ID list gives a null success value, not an empty list; an empty list gives an
        // empty list.
        callback?.onSuccess(bizResult?.let { result ->
            ArrayList(result.map {
                // One lookup per ID keeps input order and length, so two IDs always yield two
                // entries, even where a lookup finds nothing.
                DeviceUtil.getDevice(it)
            })
        })
    }

}
