// Stand-in for com.calverex.smart.interior.api.IAppDpParserPlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IAppDpParserPlugin {
}
