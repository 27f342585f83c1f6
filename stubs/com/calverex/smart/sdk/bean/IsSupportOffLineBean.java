// Stand-in for com.calverex.smart.sdk.bean.IsSupportOffLineBean of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice call it.
package com.calverex.smart.sdk.bean;

public class IsSupportOffLineBean {
}
