package com.calverex.smart.scene.lib.service.condition

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.ext.ExtendItem

/**
 * 将扩展条件（V2）请求的业务响应转发给回调
 * @see IResultCallback
 */
internal class ExtendConditionsV2Listener(
  private val callback: IResultCallback<ArrayList<ExtendItem?>?>?
) : Business.ResultListener<ArrayList<ExtendItem?>?> {

  /**
   * 请求数据失败时执行
   * @param bizResponse 业务响应数据
   * @param bizResult 业务数据
   * @param apiName 接口名称
   */
  override fun onFailure(
    bizResponse: BusinessResponse?,
    bizResult: ArrayList<ExtendItem?>?,
    apiName: String?
  ) {
    // Both error fields come from bizResponse and may be null; bizResult is ignored on failure,
    // and a null callback drops it.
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
    bizResult: ArrayList<ExtendItem?>?,
    apiName: String?
  ) {
    // The list is passed through as is, with no copy or filtering, so null and null entries reach
    // the callback.
    callback?.onSuccess(bizResult)
  }

}
