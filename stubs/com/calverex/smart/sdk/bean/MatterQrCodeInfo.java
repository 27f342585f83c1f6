// Stand-in for com.calverex.smart.sdk.bean.MatterQrCodeInfo of the cloud IoT SDK (not published): one optional entry of
// a Matter setup code (tag, value type, string or integer value), which SetupPayload holds by tag and SetupPayloadParser fills.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum;

public class MatterQrCodeInfo {
    private int tag;
    private OptionalQRCodeInfoTypeEnum type;
    private String data;
    private long intDataValue;

    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public OptionalQRCodeInfoTypeEnum getType() { return type; }
    public void setType(OptionalQRCodeInfoTypeEnum type) { this.type = type; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public long getIntDataValue() { return intDataValue; }
    public void setIntDataValue(long intDataValue) { this.intDataValue = intDataValue; }
}
