/*
 * Pairs a vendor name with its integer vendor ID, and toString prints both for logs.
 */
package com.calverex.sdk.matter.model.bean;

public class VendorInfo {

    public String name;
    public int vendorId;

    @Override
    public String toString() {
        return "VendorInfo{" +
                "name='" + name + '\'' +
                ", vendorId=" + vendorId +
                '}';
    }
}
