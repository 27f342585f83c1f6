// Stand-in for com.calverex.smart.sdk.bean.ThingMatterDataPoint of the cloud IoT SDK (not published), as ThingMatterController calls it.
package com.calverex.smart.sdk.bean;

public class ThingMatterDataPoint {
}
