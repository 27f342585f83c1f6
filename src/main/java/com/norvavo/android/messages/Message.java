/*
 * Base for typed messages. The constructor stamps timestamp in whole seconds and fixes the type.
 * getData builds an object with the type, message text and tags array, which subclasses extend by
 * calling super.getData first.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract public class Message extends BaseMessage {
    public final Protocol.MC.MessageType type;
    public String message;
    /**
     * The reference is final, but items can still be added to it. The initial capacity is 2.
     */
    public final ArrayList tags = new ArrayList<>(2);

    public Message(Protocol.MC.MessageType type) {
        // Dividing the milliseconds by 1000 as a double and casting back truncates, so 12999 ms
        // becomes 12.
        timestamp = (long) (System.currentTimeMillis()/1000D);
        this.type = type;
    }

    @Override
    public JSONObject getData() {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putString("type", this.type.toString(), jsonObject);
        JsonUtils.putString("message", message, jsonObject);
        JSONArray tagsArray;
        try {
            // If building or putting the array throws JSONException, the tags key is silently left
            // out and the rest of the object is still returned.
            tagsArray = new JSONArray(tags);
            jsonObject.put("tags", tagsArray);
        }
        catch(JSONException ignore) {
        }
        return jsonObject;
    }
}
