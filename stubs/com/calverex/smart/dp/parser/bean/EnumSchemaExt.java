// Stand-in for com.calverex.smart.dp.parser.bean.EnumSchemaExt, a bean of the cloud IoT SDK's data-point parser (not published):
// an enumerated data point's property (JSON), with the field the project's parser reads.
package com.calverex.smart.dp.parser.bean;

import java.util.ArrayList;
import java.util.List;

public class EnumSchemaExt {
    public List<String> range = new ArrayList<>();
}
