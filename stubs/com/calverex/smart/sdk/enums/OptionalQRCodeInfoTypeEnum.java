// Stand-in for com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum of the cloud IoT SDK (not published), as SetupPayloadParser calls it.
package com.calverex.smart.sdk.enums;

public class OptionalQRCodeInfoTypeEnum {
}
