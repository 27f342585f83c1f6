// Stand-in for com.calverex.smart.sdk.api.IThingMultipleFabricCallback of the cloud IoT SDK (not published), as NoOpMultipleFabricDevice calls it.
package com.calverex.smart.sdk.api;

public interface IThingMultipleFabricCallback {
}
