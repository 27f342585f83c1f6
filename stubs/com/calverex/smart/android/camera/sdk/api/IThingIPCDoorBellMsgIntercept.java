// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellMsgIntercept, an interface of the camera SDK (not
// published): the member the project's files call.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.api.bean.CameraPushDataBean;

public interface IThingIPCDoorBellMsgIntercept {
    /** True when the app has already handled this doorbell push and it is to be dropped. */
    boolean intercept(CameraPushDataBean bean);
}
