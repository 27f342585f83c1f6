// Stand-in for com.calverex.smart.android.device.bean.StringSchemaBean, a bean of the cloud IoT SDK (not published): a string
// data point's property (JSON).
package com.calverex.smart.android.device.bean;

public class StringSchemaBean {
    public int maxlen;
}
