/*
 * Packet record that links to a single session and reports the PACKET type, with weight 0.
 */
package com.norvavo.android.model;

public class PacketModel extends BaseModel {
    public SessionModel session;

    @Override
    public final Type getType() {
        return Type.PACKET;
    }
}
