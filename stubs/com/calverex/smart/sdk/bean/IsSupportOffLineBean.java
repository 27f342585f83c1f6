// Stand-in for com.calverex.smart.sdk.bean.IsSupportOffLineBean of the cloud IoT SDK (not published): whether a device supports the offline reminder, which the device contracts hand to their callbacks.
package com.calverex.smart.sdk.bean;

public class IsSupportOffLineBean {
}
