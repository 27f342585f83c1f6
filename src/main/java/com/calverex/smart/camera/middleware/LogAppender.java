/*
 * Appends an integer to the caller's builder, which is changed in place, then logs the builder's
 * whole text at info level under the given tag.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;

public final class LogAppender {
    public static void appendAndLog(StringBuilder sb, int i, String str) {
        sb.append(i);
        L.i(str, sb.toString());
    }
}
