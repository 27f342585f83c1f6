package com.calverex.sdk.matterlib;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads Matter TLV elements one after another from bytes (Matter specification, appendix "Tag-length-value
 * encoding"): each element is a control byte (tag form in the upper three bits, element type in the lower
 * five), the tag's bytes, then its value, numbers little-endian.
 */
public class TlvByteReader {
    public static final int TYPE_SIGNED = 0x00;
    public static final int TYPE_UNSIGNED = 0x04;
    public static final int TYPE_FALSE = 0x08;
    public static final int TYPE_TRUE = 0x09;
    public static final int TYPE_FLOAT = 0x0A;
    public static final int TYPE_DOUBLE = 0x0B;
    public static final int TYPE_UTF8 = 0x0C;
    public static final int TYPE_BYTES = 0x10;
    public static final int TYPE_NULL = 0x14;
    public static final int TYPE_STRUCTURE = 0x15;
    public static final int TYPE_ARRAY = 0x16;
    public static final int TYPE_LIST = 0x17;
    public static final int TYPE_END_OF_CONTAINER = 0x18;

    private static final int[] TAG_SIZES = {0, 1, 2, 4, 2, 4, 6, 8};

    private final byte[] bytes;
    private int offset;

    public TlvByteReader(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean hasNext() {
        return offset < bytes.length;
    }

    /** Reads the next element; a container's members follow it, up to its end-of-container element. */
    public Element next() {
        int control = bytes[offset++] & 0xFF;
        int tagControl = control >> 5;
        int type = control & 0x1F;
        Element element = new Element();
        // The tag number is the last two or four bytes of a profile tag, the one byte of a context tag.
        int tagSize = TAG_SIZES[tagControl];
        int numberSize = tagControl == 1 ? 1 : tagControl == 2 || tagControl == 4 || tagControl == 6 ? 2 : 4;
        element.anonymous = tagControl == 0;
        element.tag = tagSize == 0 ? -1 : readLong(offset + tagSize - numberSize, numberSize);
        offset += tagSize;
        if (type <= 0x07) {
            int size = 1 << (type & 0x3);
            long value = readLong(offset, size);
            if (type < TYPE_UNSIGNED && size < 8) {
                value = (value << (64 - 8 * size)) >> (64 - 8 * size);
            }
            element.type = type < TYPE_UNSIGNED ? TYPE_SIGNED : TYPE_UNSIGNED;
            element.value = value;
            offset += size;
        } else if (type == TYPE_FALSE || type == TYPE_TRUE) {
            element.type = type;
            element.value = type == TYPE_TRUE;
        } else if (type == TYPE_FLOAT) {
            element.type = type;
            element.value = Float.intBitsToFloat((int) readLong(offset, 4));
            offset += 4;
        } else if (type == TYPE_DOUBLE) {
            element.type = type;
            element.value = Double.longBitsToDouble(readLong(offset, 8));
            offset += 8;
        } else if (type >= TYPE_UTF8 && type <= 0x13) {
            int lengthSize = 1 << (type & 0x3);
            int length = (int) readLong(offset, lengthSize);
            offset += lengthSize;
            byte[] value = Arrays.copyOfRange(bytes, offset, offset + length);
            offset += length;
            element.type = type < TYPE_BYTES ? TYPE_UTF8 : TYPE_BYTES;
            element.value = type < TYPE_BYTES ? new String(value, StandardCharsets.UTF_8) : value;
        } else if (type >= TYPE_NULL && type <= TYPE_END_OF_CONTAINER) {
            element.type = type;
        } else {
            throw new IllegalArgumentException("Unknown TLV element type " + type);
        }
        return element;
    }

    private long readLong(int from, int size) {
        if (from + size > bytes.length) {
            throw new IllegalArgumentException("TLV element runs past the end");
        }
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[from + i] & 0xFF);
        }
        return value;
    }

    /** One element: its tag number (-1 when anonymous), its type (one of the TYPE_ constants) and value. */
    public static class Element {
        public boolean anonymous;
        public long tag;
        public int type;
        public Object value;
    }
}
