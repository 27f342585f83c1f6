/*
 * Issue-group feedback message that adds the attachment count, the rating and, when attachments
 * exist, the issue id to the base type, message and tags data.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;

import java.util.ArrayList;

import org.json.JSONObject;

public class FeedbackMessage extends Message {
    public String issueId;
    public int rating;
    public ArrayList attachments;

    @Override
    final public Protocol.MC.MessageGroup getMessageGroup() {
        return Protocol.MC.MessageGroup.ISSUE;
    }

    @Override
    final public JSONObject getData() {
        JSONObject jsonObject = super.getData();
        // attachments must be non-null before getData runs. Its size is written even when it is 0.
        JsonUtils.putInt(jsonObject, "num_attachments", attachments.size());
        // issue_id is sent only with at least one attachment. For example, a size of 0 leaves the
        // key out whatever issueId holds.
        if (attachments.size() > 0) {
            JsonUtils.putString("issue_id", issueId, jsonObject);
        }
        // The rating is always written, including its default of 0.
        JsonUtils.putInt(jsonObject, "rating", rating);
        return jsonObject;
    }

    protected FeedbackMessage() {
        super(null);
    }
}
