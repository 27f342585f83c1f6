package com.calverex.sdk.matterlib;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a command payload for a Matter device: the command byte, then a TLV structure of the fields added,
 * each an octet string under its context tag. Written from its callers (in no file of the tree).
 */
public class MatterPayloadBuilder {
    private int command;
    private final List<ClusterTarget> targets = new ArrayList<>();
    private final List<byte[]> values = new ArrayList<>();

    public MatterPayloadBuilder setCommand(int command) {
        this.command = command;
        return this;
    }

    public MatterPayloadBuilder addField(ClusterTarget target, byte[] value) {
        targets.add(target);
        values.add(value);
        return this;
    }

    public byte[] build() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(command);
        out.write(0x15);
        for (int i = 0; i < targets.size(); i++) {
            byte[] value = values.get(i);
            // 0x31: context tag, octet string with a 2-byte length.
            out.write(0x31);
            out.write(targets.get(i).tag);
            out.write(value.length & 0xFF);
            out.write((value.length >> 8) & 0xFF);
            out.write(value, 0, value.length);
        }
        out.write(0x18);
        return out.toByteArray();
    }

    public void reset() {
        command = 0;
        targets.clear();
        values.clear();
    }
}
