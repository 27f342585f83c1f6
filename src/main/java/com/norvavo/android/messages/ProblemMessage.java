/*
 * Issue-group message for a reported problem. It extends the base data with the attachment count,
 * an optional issue id, and a numbered text summary that replaces the plain message. It also nests
 * a details object that repeats the title, severity, action and results as separate keys.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.protocol.model.Severity;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProblemMessage extends Message {
    public String action;
    public String expectedResult;
    public String actualResult;
    public String issueId;
    public Severity severity;
    public ArrayList attachments;

    @Override
    final public Protocol.MC.MessageGroup getMessageGroup() {
        return Protocol.MC.MessageGroup.ISSUE;
    }

    @Override
    final public JSONObject getData() {
        JSONObject jsonObject = super.getData();
        // attachments must be non-null. issue_id is included only when the size is above 0.
        JsonUtils.putInt(jsonObject, "num_attachments", attachments.size());
        if (attachments.size() > 0) {
            JsonUtils.putString("issue_id", issueId, jsonObject);
        }

        // This summary overwrites the message key written by Message.getData, while the raw title
        // still appears under details. severity must be non-null because getValueStr is called on
        // it. Null text fields are concatenated as the word null.
        String messageStr = "1) TITLE: " + message + ", " +
                "2) ACTION PERFORMED: " + action + ", " +
                "3) EXPECTED RESULT: " + expectedResult + ", " +
                "4) ACTUAL RESULT: " + actualResult + ", " +
                "5) SEVERITY: " + severity.getValueStr() + ".";
        JsonUtils.putString("message", messageStr, jsonObject);

        // In the nested details object, description and actual_results are both filled from
        // actualResult.
        JSONObject detailsJsonObject = new JSONObject();
        JsonUtils.putString("title", message, detailsJsonObject);
        JsonUtils.putString("severity", severity.getValueStr(), detailsJsonObject);
        JsonUtils.putString("action", action, detailsJsonObject);
        JsonUtils.putString("description", actualResult, detailsJsonObject);
        JsonUtils.putString("actual_results", actualResult, detailsJsonObject);
        JsonUtils.putString("expected_results", expectedResult, detailsJsonObject);
        JsonUtils.putObject(jsonObject, "details", detailsJsonObject);

        return jsonObject;
    }

    protected ProblemMessage() {
        super(null);
    }
}
