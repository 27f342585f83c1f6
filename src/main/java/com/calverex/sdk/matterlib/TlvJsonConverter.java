package com.calverex.sdk.matterlib;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes Matter TLV as JSON the way Matter's JSON-TLV form names members: a structure's member is keyed
 * "tag:TYPE" (INT, UINT, BOOL, FLOAT, DOUBLE, STRING, BYTES, NULL, STRUCT, ARRAY-...), octet strings are
 * Base64; the outer anonymous structure is the JSON object itself.
 */
public final class TlvJsonConverter {
    private TlvJsonConverter() {
    }

    private static final class TypedArray extends JSONArray {
        int itemType = TlvByteReader.TYPE_NULL;
    }

    public static String toJsonString(TlvByteReader reader) throws JSONException {
        TlvByteReader.Element first = reader.next();
        if (first.type != TlvByteReader.TYPE_STRUCTURE) {
            throw new JSONException("TLV does not start with a structure");
        }
        return readStructure(reader).toString();
    }

    private static JSONObject readStructure(TlvByteReader reader) throws JSONException {
        JSONObject object = new JSONObject();
        while (true) {
            TlvByteReader.Element element = reader.next();
            if (element.type == TlvByteReader.TYPE_END_OF_CONTAINER) {
                return object;
            }
            Object value = valueOf(reader, element);
            String type = value instanceof JSONArray ? "ARRAY-" + arrayType((JSONArray) value) : typeName(element.type);
            object.put(element.tag + ":" + type, value);
        }
    }

    private static Object valueOf(TlvByteReader reader, TlvByteReader.Element element) throws JSONException {
        switch (element.type) {
            case TlvByteReader.TYPE_STRUCTURE:
                return readStructure(reader);
            case TlvByteReader.TYPE_ARRAY:
            case TlvByteReader.TYPE_LIST:
                TypedArray array = new TypedArray();
                for (TlvByteReader.Element item = reader.next(); item.type != TlvByteReader.TYPE_END_OF_CONTAINER; item = reader.next()) {
                    if (array.length() == 0) {
                        array.itemType = item.type;
                    }
                    array.put(valueOf(reader, item));
                }
                return array;
            case TlvByteReader.TYPE_BYTES:
                return Base64.encodeToString((byte[]) element.value, Base64.NO_WRAP);
            case TlvByteReader.TYPE_NULL:
                return JSONObject.NULL;
            default:
                return element.value;
        }
    }

    private static String typeName(int type) {
        switch (type) {
            case TlvByteReader.TYPE_SIGNED: return "INT";
            case TlvByteReader.TYPE_UNSIGNED: return "UINT";
            case TlvByteReader.TYPE_FALSE:
            case TlvByteReader.TYPE_TRUE: return "BOOL";
            case TlvByteReader.TYPE_FLOAT: return "FLOAT";
            case TlvByteReader.TYPE_DOUBLE: return "DOUBLE";
            case TlvByteReader.TYPE_UTF8: return "STRING";
            case TlvByteReader.TYPE_BYTES: return "BYTES";
            case TlvByteReader.TYPE_STRUCTURE: return "STRUCT";
            default: return "NULL";
        }
    }

    private static String arrayType(JSONArray array) {
        if (array.length() == 0) {
            return "?";
        }
        Object first = array.opt(0);
        return first instanceof JSONObject ? "STRUCT" : first instanceof String ? "STRING"
                : first instanceof Boolean ? "BOOL"
                : first instanceof Number && array instanceof TypedArray ? typeName(((TypedArray) array).itemType)
                : first instanceof Double ? "DOUBLE" : "UINT";
    }
}
