// Stand-in for com.calverex.smart.android.device.enums.DataPointTypeEnum of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice call it.
package com.calverex.smart.android.device.enums;

public enum DataPointTypeEnum {
}
