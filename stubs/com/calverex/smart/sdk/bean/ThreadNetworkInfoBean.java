// Stand-in for com.calverex.smart.sdk.bean.ThreadNetworkInfoBean of the cloud IoT SDK (not published): a Thread network's description (its dataset, extended PAN id, whether the cloud has it), which ThreadPairConditions holds and the Thread pairing reads.
package com.calverex.smart.sdk.bean;

public class ThreadNetworkInfoBean {
    private String dataSet;
    private String extendedPanId;
    private boolean cloudBind;

    public String getDataSet() { return dataSet; }
    public void setDataSet(String dataSet) { this.dataSet = dataSet; }
    public String getExtendedPanId() { return extendedPanId; }
    public void setExtendedPanId(String extendedPanId) { this.extendedPanId = extendedPanId; }
    public boolean isCloudBind() { return cloudBind; }
    public void setCloudBind(boolean cloudBind) { this.cloudBind = cloudBind; }
}
