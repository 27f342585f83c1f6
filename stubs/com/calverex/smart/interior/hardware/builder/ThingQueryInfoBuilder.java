// Stand-in for com.calverex.smart.interior.hardware.builder.ThingQueryInfoBuilder of the cloud IoT SDK (not published), as ThingMatterActivatorManager calls it.
package com.calverex.smart.interior.hardware.builder;

public class ThingQueryInfoBuilder {
}
