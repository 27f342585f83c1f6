// Stand-in for com.calverex.smart.sdk.bean.ThingMatterPairInfoBean of the cloud IoT SDK (not published): a cloud answer that MatterBusiness
// asks for; no member of it is read in the build.
package com.calverex.smart.sdk.bean;

public class ThingMatterPairInfoBean {
}
