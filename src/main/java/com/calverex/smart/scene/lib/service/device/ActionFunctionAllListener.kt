package com.calverex.smart.scene.lib.service.device

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.device.ActionDeviceDataPointList

/**
 * 将动作设备功能点请求的业务响应转发给回调
 * @see IResultCallback
 */
internal class ActionFunctionAllListener(
  private val callback: IResultCallback<List<ActionDeviceDataPointList>>?
) : Business.ResultListener<ArrayList<ActionDeviceDataPointList>?> {

  /**
   * 请求数据失败时执行
   * @param bizResponse 业务响应数据
   * @param bizResult 业务数据
   * @param apiName 接口名称
   */
  override fun onFailure(
    bizResponse: BusinessResponse?,
    bizResult: ArrayList<ActionDeviceDataPointList>?,
    apiName: String?
  ) {
    // Failure forwards only the code and message from bizResponse; either may be null, and nothing
    // happens if no callback was given.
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
    bizResult: ArrayList<ActionDeviceDataPointList>?,
    apiName: String?
  ) {
    // The ArrayList is handed over as the List the callback expects, with no copy, so a null
    // result reaches the callback as null.
    callback?.onSuccess(bizResult)
  }

}
