// Stand-in for com.calverex.smart.camera.middleware.ErrorCallback of the cloud IoT SDK (not published): a query's error
// callback (tag, code, message), the Kotlin function TimeoutCallbackHolder keeps.
package com.calverex.smart.camera.middleware;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface ErrorCallback extends Function3<String, String, String, Unit> {
}
