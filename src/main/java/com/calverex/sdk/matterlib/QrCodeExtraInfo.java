package com.calverex.sdk.matterlib;

import matter.onboardingpayload.OptionalQRCodeInfoType;

/**
 * One optional item of a Matter QR code's TLV part (Matter specification, "Onboarding Payload"): its
 * tag number, its value type and a string or integer value.
 */
public class QrCodeExtraInfo {
    private final int tag;
    private final OptionalQRCodeInfoType type;
    private final String data;
    private final long intDataValue;

    public QrCodeExtraInfo(int tag, OptionalQRCodeInfoType type, String data, long intDataValue) {
        this.tag = tag;
        this.type = type;
        this.data = data;
        this.intDataValue = intDataValue;
    }

    public int getTag() {
        return tag;
    }

    public OptionalQRCodeInfoType getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public long getIntDataValue() {
        return intDataValue;
    }
}
