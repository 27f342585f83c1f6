/*
 * Condition-group message whose data is the caller-supplied conditionData object, returned by
 * reference. Nothing here sets timestamp, so it stays 0 unless the caller assigns it.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.Protocol;

import org.json.JSONObject;

public class ConditionMessage extends BaseMessage {
    public JSONObject conditionData;

    @Override
    final public Protocol.MC.MessageGroup getMessageGroup() {
        return Protocol.MC.MessageGroup.CONDITION;
    }

    @Override
    final public JSONObject getData() {
        return conditionData;
    }
}
