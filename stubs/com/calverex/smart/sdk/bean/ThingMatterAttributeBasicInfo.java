// Stand-in for com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo of the cloud IoT SDK (not published), as MatterAttributeOperation, MatterCommandUtils, NoOpMatterOperation, NoOpMultipleFabricDevice call it.
package com.calverex.smart.sdk.bean;

public class ThingMatterAttributeBasicInfo {
}
