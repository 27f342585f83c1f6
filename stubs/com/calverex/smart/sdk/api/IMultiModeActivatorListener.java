// Stand-in for com.calverex.smart.sdk.api.IMultiModeActivatorListener, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);
    void onFailure(int errorCode, String errorMessage, Object handle);
}
