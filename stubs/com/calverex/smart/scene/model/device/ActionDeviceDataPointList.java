// Stand-in for com.calverex.smart.scene.model.device.ActionDeviceDataPointList, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.scene.model.device;

public class ActionDeviceDataPointList {
}
