// Stand-in for com.calverex.smart.sdk.api.IThingMatterFabricManager of the cloud IoT SDK (not published), as FabricInfoManager calls it.
package com.calverex.smart.sdk.api;

public interface IThingMatterFabricManager {
}
