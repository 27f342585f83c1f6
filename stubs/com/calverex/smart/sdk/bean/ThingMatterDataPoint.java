// Stand-in for com.calverex.smart.sdk.bean.ThingMatterDataPoint of the cloud IoT SDK (not published): one data point of a Matter device report, as ThingMatterController reads the engine's list (dpType 0 bool, 2 string, 3 enum, 4 bitmap, -1 raw, else value).
package com.calverex.smart.sdk.bean;

public class ThingMatterDataPoint {
    public int dpId;
    public int dpType;
    public boolean dpBool;
    public String dpStr;
    public int dpEnum;
    public long dpBitmap;
    public String dpRaw;
    public long dpValue;

    public ThingMatterDataPoint() {
    }

    /** A data point of the type number (0 bool, 1 value, 2 string, 3 enum, 4 bitmap, -1 raw), its value in that type's field. */
    public ThingMatterDataPoint(int dpId, int dpType, Object value) {
        this.dpId = dpId;
        this.dpType = dpType;
        switch (dpType) {
            case 0: dpBool = Boolean.parseBoolean(String.valueOf(value)); break;
            case 2: dpStr = value == null ? null : String.valueOf(value); break;
            case 3: dpEnum = value == null ? 0 : Integer.parseInt(String.valueOf(value)); break;
            case 4: dpBitmap = value == null ? 0 : Long.parseLong(String.valueOf(value)); break;
            case -1: dpRaw = value == null ? null : String.valueOf(value); break;
            default: dpValue = value == null ? 0 : Long.parseLong(String.valueOf(value)); break;
        }
    }
}
