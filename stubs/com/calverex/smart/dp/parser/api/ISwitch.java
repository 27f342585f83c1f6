// Stand-in for com.calverex.smart.dp.parser.api.ISwitch, an interface of the cloud IoT SDK's data-point parser (not published):
// only the members the project's switches (dp/switches) implement, written from them.
package com.calverex.smart.dp.parser.api;

import java.util.List;

/** A device's on/off switch over one or more data points. */
public interface ISwitch {
    String getCommands(Object obj);
    List<String> getSwitchDpIds();
    int getSwitchStatus();
    int getSwitchType();
    boolean getValue(String dpId);
}
