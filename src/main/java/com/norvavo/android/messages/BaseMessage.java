/*
 * Base for outgoing messages. toJsonObject wraps each message in an envelope with three keys: the
 * group string, the timestamp and the data object. Subclasses therefore only supply
 * getMessageGroup and getData.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.JsonModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;

import org.json.JSONObject;

abstract public class BaseMessage implements JsonModel {
    public long timestamp;

    abstract public Protocol.MC.MessageGroup getMessageGroup();
    abstract public JSONObject getData();

    /**
     * Final, so every subclass shares this envelope layout. Each call builds a new object and
     * calls getData again.
     */
    public final JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putString("group", this.getMessageGroup().group, jsonObject);
        JsonUtils.putLong(jsonObject, "timestamp", timestamp);
        JsonUtils.putObject(jsonObject, "data", getData());
        return jsonObject;
    }
}
