// Stand-in for com.calverex.smart.sdk.enums.DPEventSrcEnum of the cloud IoT SDK (not published), as MatterAttributeOperation, NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice call it.
package com.calverex.smart.sdk.enums;

public enum DPEventSrcEnum {
}
