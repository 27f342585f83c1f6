// Stand-in for com.calverex.smart.sdk.api.IThingSmartActivatorListener, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingSmartActivatorListener {
    void onError(String errorCode, String errorMsg);
    void onActiveSuccess(DeviceBean devResp);
    void onStep(String step, Object data);
}
