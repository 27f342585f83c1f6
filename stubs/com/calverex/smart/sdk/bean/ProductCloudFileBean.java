// Stand-in for com.calverex.smart.sdk.bean.ProductCloudFileBean of the cloud IoT SDK (not published): a product's engine file in the cloud (MatterBusiness asks for it), as EngineFileCacheManager reads it.
package com.calverex.smart.sdk.bean;

public class ProductCloudFileBean {
    private String name;
    private String url;
    private String productId;
    private String latestVersion;
    private boolean needUpgrade;
    private long size;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getLatestVersion() { return latestVersion; }
    public void setLatestVersion(String latestVersion) { this.latestVersion = latestVersion; }
    public boolean isNeedUpgrade() { return needUpgrade; }
    public void setNeedUpgrade(boolean needUpgrade) { this.needUpgrade = needUpgrade; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
