// Stand-in for com.calverex.smart.camera.middleware.ResponseCallback of the cloud IoT SDK (not published): a query's result
// callback (tag, result), the Kotlin function TimeoutCallbackHolder keeps.
package com.calverex.smart.camera.middleware;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ResponseCallback extends Function2<String, Object, Unit> {
}
