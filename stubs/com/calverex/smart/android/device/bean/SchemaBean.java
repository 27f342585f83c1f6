// Stand-in for com.calverex.smart.android.device.bean.SchemaBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.device.bean;

public class SchemaBean {
    public String id;
    public String code;
    /** The data point's type description, a JSON text. */
    public String property;
    /** Its access mode: "rw", "ro" or "wo". */
    public String mode;
    public String name;
    /** The data point's type: "bool", "enum", "value", "string", ... */
    public String schemaType;
    public String iconname;
    /** The data point's transfer type ("raw" for raw data). */
    public String type;
    public String getType() { return type; }
    public String getSchemaType() { return schemaType; }
    public String getProperty() { return property; }
}
