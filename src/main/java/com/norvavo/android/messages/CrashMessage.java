/*
 * Issue-group message that takes the type, message and tags data from Message and adds a
 * debug_info object when debugInfo is set.
 */
package com.norvavo.android.messages;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;

import org.json.JSONObject;

public class CrashMessage extends Message {
    public DebugInfo debugInfo;

    @Override
    public Protocol.MC.MessageGroup getMessageGroup() {
        return Protocol.MC.MessageGroup.ISSUE;
    }

    @Override
    public JSONObject getData() {
        JSONObject jsonObject = super.getData();
        // Without debug info, the key is omitted rather than written as null, and the data holds
        // only what Message.getData put there.
        if (debugInfo != null) {
            JsonUtils.putObject(jsonObject, "debug_info", debugInfo.toJson());
        }
        return jsonObject;
    }

    protected CrashMessage() {
        super(null);
    }
}
