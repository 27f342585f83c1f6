// Stand-in for com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice name it; none of its members is called.
package com.calverex.smart.sdk.enums;

public enum ThingDevicePublishModeEnum {
}
