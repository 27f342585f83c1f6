// Stand-in for com.calverex.smart.sdk.bean.ProductBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.bean;

public class ProductBean {
    public String getId() { return null; }

    private String category;

    public String getCategory() { return category; }

    private final SchemaInfo schemaInfo = new SchemaInfo();

    /** The product's data point schemas, keyed by data point id; none are known here. */
    public SchemaInfo getSchemaInfo() { return schemaInfo; }

    public static class SchemaInfo {
        private final java.util.Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap = new java.util.HashMap<>();

        public java.util.Map<String, com.calverex.smart.android.device.bean.SchemaBean> getSchemaMap() { return schemaMap; }

        private String schemaExt;

        /** The extended schema, a JSON array of the data points' input types. */
        public String getSchemaExt() { return schemaExt; }
        public void setSchemaExt(String schemaExt) { this.schemaExt = schemaExt; }
    }

    private Shortcut shortcut;

    /** Which data points the product's quick controls show, operate and switch. */
    public Shortcut getShortcut() { return shortcut; }
    public void setShortcut(Shortcut shortcut) { this.shortcut = shortcut; }

    public static class Shortcut {
        private java.util.List<Integer> switchDps;
        private int switchDp;
        private java.util.HashMap<String, String> displayMsgs = new java.util.HashMap<>();
        private java.util.List<String> displayDps;
        private java.util.List<String> quickOpDps;

        public java.util.List<Integer> getSwitchDps() { return switchDps; }
        public void setSwitchDps(java.util.List<Integer> switchDps) { this.switchDps = switchDps; }
        public int getSwitchDp() { return switchDp; }
        public void setSwitchDp(int switchDp) { this.switchDp = switchDp; }
        public java.util.HashMap<String, String> getDisplayMsgs() { return displayMsgs; }
        public void setDisplayMsgs(java.util.HashMap<String, String> displayMsgs) { this.displayMsgs = displayMsgs; }
        public java.util.List<String> getDisplayDps() { return displayDps; }
        public void setDisplayDps(java.util.List<String> displayDps) { this.displayDps = displayDps; }
        public java.util.List<String> getQuickOpDps() { return quickOpDps; }
        public void setQuickOpDps(java.util.List<String> quickOpDps) { this.quickOpDps = quickOpDps; }
    }
    public void setCategory(String category) { this.category = category; }
}
