/*
 * Appends two strings, an int and a suffix to the given builder in that order, then returns the
 * same builder. For example, "a", "b", 3 and ";" add "ab3;".
 */
package com.calverex.smart.camera.middleware;

public final class LogBuilder {

    /**
     * 依次追加文本、数值和后缀
     */
    public static StringBuilder appendAll(StringBuilder builder, String first, String second, int value, String suffix) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
