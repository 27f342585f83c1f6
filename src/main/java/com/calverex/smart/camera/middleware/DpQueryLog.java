/*
 * Appends two strings to the caller's builder and logs the builder's whole content under the given
 * tag. The appended text stays in the builder after the call.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;

public final class DpQueryLog {

    /**
     * 追加两段文本后以指定 tag 输出日志
     */
    public static void appendAndLog(StringBuilder builder, String first, String second, String tag) {
        builder.append(first);
        builder.append(second);
        L.i(tag, builder.toString());
    }
}
