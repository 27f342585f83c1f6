// Stand-in for com.calverex.smart.home.sdk.api.IWarningMsgListener of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice call it.
package com.calverex.smart.home.sdk.api;

public interface IWarningMsgListener {
}
