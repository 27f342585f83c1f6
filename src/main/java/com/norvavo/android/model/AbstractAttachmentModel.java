/*
 * Shared state for models that carry attachments: a title, the attachment list, a running
 * attachment count and a send-attempt counter. Subclasses supply the message type and extend
 * reset.
 */
package com.norvavo.android.model;

import com.norvavo.android.protocol.Protocol;

import java.util.ArrayList;

public abstract class AbstractAttachmentModel extends BaseModel {
    public String title;
    public ArrayList attachments;
    public int attempts;
    public int attachmentCount;

    public AbstractAttachmentModel() {
        super();
        attempts = 0;
        attachments = new ArrayList<>();
        title = "";
    }

    /**
     * The base reset clears only the title. Attempts and attachments are left as they are unless a
     * subclass clears them.
     */
    public void reset() {
        this.title = "";
    }

    /** Index the next attachment takes: the number already counted. */
    public final int nextAttachmentIndex() {
        return attachmentCount;
    }

    /**
     * The limit is five, so 4 attempts passes and 5 fails.
     */
    public boolean isUnderAttemptLimit() {
        return attempts < 5;
    }

    abstract public Protocol.MC.MessageType getMessageType();
}
