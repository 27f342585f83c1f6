// Stand-in for com.calverex.smart.sdk.bean.GroupBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; it holds what is set on it.
package com.calverex.smart.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class GroupBean {
    private long id;
    private String name;
    private String productId;
    private String productVer;
    private Map<String, Object> dps = new HashMap<>();
    private Map<String, String> dpName = new HashMap<>();

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductVer() { return productVer; }
    public void setProductVer(String productVer) { this.productVer = productVer; }
    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
    public Map<String, String> getDpName() { return dpName; }
}
