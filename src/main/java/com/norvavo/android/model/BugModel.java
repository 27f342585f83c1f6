/*
 * Bug report model with text fields, a severity and tags on top of the attachment base. It can be
 * cloned with its own tag and attachment lists, and reset restores blank defaults with LOW
 * severity. It maps to the BUG type and the PROBLEM message type.
 */
package com.norvavo.android.model;

import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.protocol.model.Severity;

import java.util.ArrayList;

public class BugModel extends AbstractAttachmentModel implements Cloneable {
    public String description;
    public String actualResult;
    public String expectedResult;
    public Severity severity;
    public ArrayList<String> tags;

    public BugModel() {
        super();
    }

    @Override
    public final Object clone() {
        try {
            // super.clone copies fields shallowly. The two lists are then replaced with new ones,
            // so clearing the original, as reset does, leaves the clone's lists intact. The list
            // elements themselves stay shared.
            BugModel cloned = (BugModel) super.clone();
            cloned.tags = new ArrayList(tags);
            cloned.attachments = new ArrayList(attachments);
            return cloned;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Type getType() {
        return Type.BUG;
    }

    @Override
    public final void reset() {
        // tags must already be non-null, because the constructor does not create it. attachments
        // is safe to clear because the base constructor creates it.
        title = "";
        description = "";
        tags.clear();
        expectedResult = "";
        actualResult = "";
        severity = Severity.LOW;
        attempts = 0;
        attachments.clear();
    }

    @Override
    public final Protocol.MC.MessageType getMessageType() {
        return Protocol.MC.MessageType.PROBLEM;
    }

    @Override
    public final boolean isUnderAttemptLimit() {
        // The same limit of five as the base, so attempts 4 passes and 5 fails.
        return attempts < 5;
    }
}
