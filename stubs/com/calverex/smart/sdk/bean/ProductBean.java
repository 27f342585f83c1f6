// Stand-in for com.calverex.smart.sdk.bean.ProductBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.bean;

public class ProductBean {
    public CharSequence getId() { return null; }

    private String category;

    public String getCategory() { return category; }

    private final SchemaInfo schemaInfo = new SchemaInfo();

    /** The product's data point schemas, keyed by data point id; none are known here. */
    public SchemaInfo getSchemaInfo() { return schemaInfo; }

    public static class SchemaInfo {
        private final java.util.Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap = new java.util.HashMap<>();

        public java.util.Map<String, com.calverex.smart.android.device.bean.SchemaBean> getSchemaMap() { return schemaMap; }
    }
    public void setCategory(String category) { this.category = category; }
}
