// Stand-in for com.calverex.smart.dp.parser.bean.SchemaExt, a bean of the cloud IoT SDK's data-point parser (not published):
// one entry of a product's extended schema (a JSON array), with the fields the project's parser reads.
package com.calverex.smart.dp.parser.bean;

public class SchemaExt {
    public String id;
    public String inputType;
}
