// Stand-in for com.calverex.smart.android.device.enums.DataTypeEnum of the cloud IoT SDK (not published), as ThingMatterController calls it.
package com.calverex.smart.android.device.enums;

public enum DataTypeEnum {
}
