// Stand-in for com.calverex.smart.sdk.bean.ThirdMatterActiveBean of the cloud IoT SDK (not published): the cloud's answer to a third-party Matter activation (MatterBusiness asks for it).
package com.calverex.smart.sdk.bean;

public class ThirdMatterActiveBean {
    public String devId;
}
