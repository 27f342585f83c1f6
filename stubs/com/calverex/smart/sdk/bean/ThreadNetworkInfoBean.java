// Stand-in for com.calverex.smart.sdk.bean.ThreadNetworkInfoBean of the cloud IoT SDK (not published): a Thread
// network's description, which ThreadPairConditions holds; no member of it is read in the build.
package com.calverex.smart.sdk.bean;

public class ThreadNetworkInfoBean {
}
