// Stand-in for com.calverex.smart.android.camera.sdk.callback.ThingSmartDoorBellObserver, the camera SDK's doorbell observer (not
// published): the events the project's DoorBellManager sends; each does nothing until an app overrides it.
package com.calverex.smart.android.camera.sdk.callback;

import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel;
import com.calverex.smart.sdk.bean.DeviceBean;

public abstract class ThingSmartDoorBellObserver {
    public void doorBellCallDidReceivedFromDevice(ThingDoorBellCallModel callModel, DeviceBean deviceBean) { }
    public void doorBellCallDidAnsweredByOther(ThingDoorBellCallModel callModel) { }
    public void doorBellCallDidCanceled(ThingDoorBellCallModel callModel, boolean isTimeOut) { }
    public void doorBellCallDidHangUp(ThingDoorBellCallModel callModel) { }
    public void doorBellCallDidAnswered(ThingDoorBellCallModel callModel) { }
    public void doorBellCallDidRefuse(ThingDoorBellCallModel callModel) { }
}
