// Stand-in for com.calverex.smart.sdk.bean.EstablishResult of the cloud IoT SDK (not published), as MatterPaseConnector, ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.bean;

public class EstablishResult {
}
