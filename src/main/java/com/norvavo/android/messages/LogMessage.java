/*
 * Log-group message that reuses CrashMessage's data building, including optional debug_info, and
 * adds the tag and the level string.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;

import org.json.JSONObject;

public class LogMessage extends CrashMessage {
    public Protocol.MC.LogLevel level;
    public String tag;

    @Override
    final public Protocol.MC.MessageGroup getMessageGroup() {
        return Protocol.MC.MessageGroup.LOG;
    }

    @Override
    final public JSONObject getData() {
        // super.getData has already filled in type, message, tags and, when set, debug_info before
        // tag and level are added.
        JSONObject jsonObject = super.getData();
        JsonUtils.putString("tag", tag, jsonObject);
        // level must be non-null here, because its level field is read directly.
        JsonUtils.putString("level", level.level, jsonObject);
        return jsonObject;
    }
}
