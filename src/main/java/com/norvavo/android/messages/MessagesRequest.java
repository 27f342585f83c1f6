/*
 * Request whose JSON body is the message string, returned exactly as stored.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.Request;

public class MessagesRequest implements Request {
    public String message;

    @Override
    public final String toJson() {
        return message;
    }
}
