// Stand-in for com.calverex.smart.sdk.bean.MatterProductInfoBean of the cloud IoT SDK (not published): the cloud's product for a third-party Matter device (MatterBusiness asks for it), as ThingCommissionMatterDevice reads it.
package com.calverex.smart.sdk.bean;

public class MatterProductInfoBean {
    private String productId;
    private String taskId;
    private boolean productCreateSuccess;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public boolean isProductCreateSuccess() { return productCreateSuccess; }
    public void setProductCreateSuccess(boolean productCreateSuccess) { this.productCreateSuccess = productCreateSuccess; }
}
