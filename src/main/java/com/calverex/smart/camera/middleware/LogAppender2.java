package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;

/**
 * Appends the given parts to a log line and logs it at info level.
 */
public final class LogAppender2 {

    public static void appendLog(StringBuilder target,
                                 String first,
                                 String second,
                                 int third,
                                 String tag) {
        // The parts go into the caller's builder, which keeps them after the call, so repeated
        // calls on the same builder log accumulated text.
        target.append(first);
        target.append(second);
        target.append(third);
        L.i(tag, target.toString());
    }

}
