// Stand-in for com.calverex.smart.home.sdk.api.IThingDeviceActivator of the cloud IoT SDK (not published), as ThingMatterActivatorManager calls it.
package com.calverex.smart.home.sdk.api;

public interface IThingDeviceActivator {
    /** The activator of a gateway's Thread sub-devices; none without the activator plugin. */
    com.calverex.smart.sdk.api.IThingActivator newGwThreadSubDevActivator(com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder builder);
}
