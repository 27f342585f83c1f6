package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * The end of a Matter activation: the activated device, or the error.
 * Written from its callers (in no file of the tree).
 */
public interface IMatterActivatorListener {
    void onActivatorSuccess(DeviceBean deviceBean);
    void onError(String errorCode, String errorMsg);
}
