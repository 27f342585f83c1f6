/*
 * Log record with tag, level, message and debug info, tagged LOG. Its weight comes from the size
 * of its text rather than from the type table.
 */
package com.norvavo.android.model;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.protocol.Protocol;

public class LogModel extends BaseModel {
    public String tag;
    public DebugInfo debugInfo;
    public Protocol.MC.LogLevel level;
    public String message;

    @Override
    public final Type getType() {
        return Type.LOG;
    }

    // Weight is the total text size in 512-character blocks, rounded up
    @Override
    public final long getWeight2() {
        // All five strings must be non-null. A total of 1000 characters gives 1 full block plus a
        // remainder, so a weight of 2. Exactly 1024 also gives 2, and 0 gives 0.
        long sum = message.length() + tag.length() +
                debugInfo.stacktrace.length() + debugInfo.file.length() + debugInfo.function.length();
        long blocks = sum / 512 + (sum % 512 != 0 ? 1 : 0);
        return blocks;
    }
}
