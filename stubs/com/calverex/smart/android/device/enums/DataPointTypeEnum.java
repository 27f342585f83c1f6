// Stand-in for com.calverex.smart.android.device.enums.DataPointTypeEnum of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice name it; none of its members is called.
package com.calverex.smart.android.device.enums;

public enum DataPointTypeEnum {
}
