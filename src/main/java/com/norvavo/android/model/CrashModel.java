/*
 * Crash record holding a description and debug info, tagged CRASH, which gives it weight 0.
 */
package com.norvavo.android.model;

import com.norvavo.android.common.DebugInfo;

public class CrashModel extends BaseModel {
    public String description;
    public DebugInfo debugInfo;

    @Override
    public final Type getType() {
        return Type.CRASH;
    }
}
