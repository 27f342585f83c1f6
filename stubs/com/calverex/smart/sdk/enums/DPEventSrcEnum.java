// Stand-in for com.calverex.smart.sdk.enums.DPEventSrcEnum of the cloud IoT SDK (not published), as MatterAttributeOperation, NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice name it; none of its members is called.
package com.calverex.smart.sdk.enums;

public enum DPEventSrcEnum {
}
