// Stand-in for com.calverex.smart.dp.parser.api.IDeviceDpParser, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.dp.parser.api;

public interface IDeviceDpParser {
}
