// Stand-in for com.calverex.smart.sdk.bean.ThingMatterDataPoint of the cloud IoT SDK (not published): one data point of a Matter device report, as ThingMatterController reads the engine's list (dpType 0 bool, 2 string, 3 enum, 4 bitmap, -1 raw, else value).
package com.calverex.smart.sdk.bean;

public class ThingMatterDataPoint {
    public int dpId;
    public int dpType;
    public boolean dpBool;
    public String dpStr;
    public String dpEnum;
    public long dpBitmap;
    public String dpRaw;
    public long dpValue;
}
