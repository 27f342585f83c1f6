/*
 * Feedback model with a rating, comment, tags and a screenshot flag on top of the attachment base.
 * clone gives the copy its own attachment and tag lists. reset restores defaults, with
 * includeScreenshot set to true. It maps to the FEEDBACK type and message type.
 */
package com.norvavo.android.model;

import com.norvavo.android.protocol.Protocol;

import java.util.ArrayList;

public class FeedbackModel extends AbstractAttachmentModel implements Cloneable {
    public int rating;
    public String comment;
    public ArrayList tags;
    public boolean includeScreenshot;

    public FeedbackModel() {
        super();
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy gets new lists, so later changes to either model's lists do not
            // affect the other. The elements are still shared.
            FeedbackModel cloned = (FeedbackModel) super.clone();
            cloned.attachments = new ArrayList(attachments);
            cloned.tags = new ArrayList(tags);
            return cloned;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Type getType() {
        return Type.FEEDBACK;
    }

    @Override
    public final void reset() {
        // tags must be non-null before reset, because only attachments is created by a
        // constructor.
        title = "";
        comment = "";
        rating = 0;
        includeScreenshot = true;
        attempts = 0;
        attachments.clear();
        tags.clear();
    }

    @Override
    public final Protocol.MC.MessageType getMessageType() {
        return Protocol.MC.MessageType.FEEDBACK;
    }
}
