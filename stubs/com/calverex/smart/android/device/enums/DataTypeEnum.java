// Stand-in for com.calverex.smart.android.device.enums.DataTypeEnum of the cloud IoT SDK (not published): the data point value types of a product schema, with the type name the schema carries.
package com.calverex.smart.android.device.enums;

public enum DataTypeEnum {
    RAW("raw"), BOOLEAN("bool"), VALUE("value"), STRING("string"), ENUM("enum"), BITMAP("bitmap");

    private final String type;

    DataTypeEnum(String type) { this.type = type; }

    public String getType() { return type; }
}
