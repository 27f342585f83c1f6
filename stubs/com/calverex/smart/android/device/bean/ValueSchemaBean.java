// Stand-in for com.calverex.smart.android.device.bean.ValueSchemaBean, a bean of the cloud IoT SDK (not published): a numeric
// data point's property (JSON), with the fields the project's parser reads.
package com.calverex.smart.android.device.bean;

public class ValueSchemaBean {
    public String unit;
    public int min;
    public int max;
    public int scale;
    public int step;
}
