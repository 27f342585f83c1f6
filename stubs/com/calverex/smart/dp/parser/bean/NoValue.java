// Stand-in for com.calverex.smart.dp.parser.bean.NoValue, a bean of the cloud IoT SDK's data-point parser (not published):
// the value of a data point that reported none.
package com.calverex.smart.dp.parser.bean;

public class NoValue {
}
