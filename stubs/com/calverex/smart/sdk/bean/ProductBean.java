// Stand-in for com.calverex.smart.sdk.bean.ProductBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.bean;

public class ProductBean {
    public CharSequence getId() { return null; }

    private String category;

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
}
