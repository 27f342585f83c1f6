// Stand-in for com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo of the cloud IoT SDK (not published): a Matter device's Basic Information cluster attributes, as MatterCommandUtils fills it.
package com.calverex.smart.sdk.bean;

public class ThingMatterAttributeBasicInfo {
    private String vendorName;
    private int vendorId;
    private String productName;
    private int productId;
    private String nodeLabel;
    private String location;
    private int hardwareVersion;
    private String hardwareVersionString;
    private int softwareVersion;
    private String softwareVersionString;
    private String productURL;
    private String productLabel;
    private String serialNumber;
    private String uniqueId;

    public void setVendorName(String vendorName) { this.vendorName = vendorName; }
    public void setVendorId(int vendorId) { this.vendorId = vendorId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductId(int productId) { this.productId = productId; }
    public void setNodeLabel(String nodeLabel) { this.nodeLabel = nodeLabel; }
    public void setLocation(String location) { this.location = location; }
    public void setHardwareVersion(int hardwareVersion) { this.hardwareVersion = hardwareVersion; }
    public void setHardwareVersionString(String hardwareVersionString) { this.hardwareVersionString = hardwareVersionString; }
    public void setSoftwareVersion(int softwareVersion) { this.softwareVersion = softwareVersion; }
    public void setSoftwareVersionString(String softwareVersionString) { this.softwareVersionString = softwareVersionString; }
    public void setProductURL(String productURL) { this.productURL = productURL; }
    public void setProductLabel(String productLabel) { this.productLabel = productLabel; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    public String getVendorName() { return vendorName; }
    public String getProductName() { return productName; }
    public String getSerialNumber() { return serialNumber; }
}
