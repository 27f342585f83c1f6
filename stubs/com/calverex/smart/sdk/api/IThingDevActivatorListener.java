// Stand-in for com.calverex.smart.sdk.api.IThingDevActivatorListener of the cloud IoT SDK (not published): what a device
// activator reports, with the members DeviceActiveStatusChecker calls.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingDevActivatorListener {
    void onActiveSuccess(DeviceBean deviceBean);

    void onError(String errorCode, String errorMsg);
}
