/*
 * Passes the result of a condition item detail request to the callback, or its error code and
 * message on failure; a null callback makes both paths do nothing.
 */
package com.calverex.smart.scene.lib.service.device

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.condition.ConditionItemDetail

internal class ConditionDeviceDpAllWithStructListener(
  private val callback: IResultCallback<List<ConditionItemDetail?>?>?
) : Business.ResultListener<ArrayList<ConditionItemDetail?>?> {

  override fun onFailure(
    bizResponse: BusinessResponse?,
    bizResult: ArrayList<ConditionItemDetail?>?,
    apiName: String?
  ) {
    // A null bizResponse reports both error fields as null.
    callback?.onError(
      bizResponse?.errorCode,
      bizResponse?.errorMsg
    )
  }

  override fun onSuccess(
    bizResponse: BusinessResponse?,
    bizResult: ArrayList<ConditionItemDetail?>?,
    apiName: String?
  ) {
    // The list goes through unconverted, so a null or empty result reaches the callback as is.
    callback?.onSuccess(bizResult)
  }

}
