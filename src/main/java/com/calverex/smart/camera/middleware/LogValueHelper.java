/*
 * Logs the prefix followed by the decimal value, with methodName as the tag. For example, prefix
 * "count=" and 5 log "count=5".
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;

public final class LogValueHelper {
    /**
     * 拼接前缀和数值后输出日志
     */
    public static void logWithValue(String prefix, int value, String methodName) {
        L.i(methodName, new StringBuilder(prefix).append(value).toString());
    }
}
