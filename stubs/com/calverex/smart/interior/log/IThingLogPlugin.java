// Stand-in for com.calverex.smart.interior.log.IThingLogPlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.log;

public interface IThingLogPlugin {
    default void event(String p0, java.util.HashMap<String,Object> p1) {  }
}
