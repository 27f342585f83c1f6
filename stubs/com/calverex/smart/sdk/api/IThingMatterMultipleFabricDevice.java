// Stand-in for com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice of the cloud IoT SDK (not published): only its
// passcode bean, which MatterBusiness asks the cloud for; no member of it is read in the build.
package com.calverex.smart.sdk.api;

public interface IThingMatterMultipleFabricDevice {
    class MultipleFabricPasscode {
    }
}
