// Stand-in for com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder of the cloud IoT SDK (not published), as ThingMatterActivatorManager calls it.
package com.calverex.smart.home.sdk.builder;

public class ThingGwSubDevActivatorBuilder {
}
