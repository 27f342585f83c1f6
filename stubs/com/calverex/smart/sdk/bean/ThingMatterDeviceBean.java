// Stand-in for com.calverex.smart.sdk.bean.ThingMatterDeviceBean of the cloud IoT SDK (not published): a commissioned
// Matter device's record, which the device cache managers hand out; no member of it is read in the build.
package com.calverex.smart.sdk.bean;

public class ThingMatterDeviceBean {
}
