// Stand-in for com.calverex.smart.sdk.bean.ThingMatterPairInfoBean of the cloud IoT SDK (not published): a device's Matter pairing information (MatterBusiness asks the cloud for it).
package com.calverex.smart.sdk.bean;

public class ThingMatterPairInfoBean {
    public String passcode;
    public int status;
}
