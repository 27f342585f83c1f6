// Stand-in for com.calverex.smart.sdk.bean.MatterQrCodeInfo of the cloud IoT SDK (not published): one optional entry of
// a Matter setup code, which SetupPayload holds by tag; no member of it is read in the build.
package com.calverex.smart.sdk.bean;

public class MatterQrCodeInfo {
}
