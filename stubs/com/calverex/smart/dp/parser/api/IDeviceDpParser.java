// Stand-in for com.calverex.smart.dp.parser.api.IDeviceDpParser, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.dp.parser.api;

import java.util.List;

/** A device's data points parsed into controls: all of them, those shown, those operable, and its switch. */
public interface IDeviceDpParser {
    List<Object> getAllDp();
    List<Object> getDisplayDp();
    List<Object> getOperableDp();
    ISwitch getSwitchDp();
}
