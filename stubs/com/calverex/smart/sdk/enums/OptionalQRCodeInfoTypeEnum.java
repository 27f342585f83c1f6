// Stand-in for com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum of the cloud IoT SDK (not published): the value
// type of a Matter QR code's optional item, in the onboarding library's order; to() gives the type at an ordinal, as
// SetupPayloadParser maps it.
package com.calverex.smart.sdk.enums;

public enum OptionalQRCodeInfoTypeEnum {
    TYPE_UNKNOWN, TYPE_STRING, TYPE_INT32, TYPE_INT64, TYPE_UINT32, TYPE_UINT64;

    public static OptionalQRCodeInfoTypeEnum to(int ordinal) {
        return values()[ordinal];
    }
}
