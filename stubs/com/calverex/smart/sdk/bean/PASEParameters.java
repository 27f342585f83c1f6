// Stand-in for com.calverex.smart.sdk.bean.PASEParameters of the cloud IoT SDK (not published), as MatterPaseConnector calls it.
package com.calverex.smart.sdk.bean;

public class PASEParameters {
}
