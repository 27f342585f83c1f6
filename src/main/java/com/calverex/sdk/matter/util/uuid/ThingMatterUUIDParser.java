/*
 * Turns a hex string that holds a TLV-encoded structure into a UuidInfo bean. hexStringToBytes
 * turns the text into bytes, TlvByteReader and TlvJsonConverter render those bytes as JSON, and
 * parseUuidInfo copies out the fields whose keys are present. The enum's single INSTANCE holds no
 * mutable state. Any exception during parsing is logged and gives null.
 */
package com.calverex.sdk.matter.util.uuid;

import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.TlvByteReader;
import com.calverex.sdk.matterlib.TlvJsonConverter;
import com.calverex.smart.android.common.utils.Base64;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.UuidInfo;

import logging.LogUtils;

import org.json.JSONObject;

/**
 * @description UUID解析工具类
 */
 public enum ThingMatterUUIDParser {

    INSTANCE;

    private static final String TAG = "ThingMatterUUIDParser";
    /**
     * These are JSON field names looked up in the converted TLV output. A field missing from the
     * output leaves the matching UuidInfo field at its default.
     */
    private static final String UUID_KEY = "16:BYTES";
    private static final String COUNTER_KEY = "17:UINT";
    private static final String ENCRYPTED_STR_KEY = "18:BYTES";
    private static final String NODE_ID_CHANGE_KEY = "19:BOOL";
    private static final String FLAG = "20:UINT";

    private static byte charToByte(char c) {
        // The index into the uppercase digit table gives 0 to 15. A character outside the table
        // gives -1 cast to a byte.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Uppercasing lets lowercase hex digits match the uppercase lookup table.
        hexString = hexString.toUpperCase();
        // Integer division drops a trailing odd character, so "ABC" yields the single byte 0xAB.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high digit is shifted four bits and OR'd with the low digit, so "1F" becomes
            // 1<<4 | 15 = 0x1F.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    public UuidInfo parseUuidInfo(String uuidString) {
        try {
            L.i(TAG, "parseUuidInfo: uuidString: " + uuidString);
            byte[] bytes = hexStringToBytes(uuidString);
            TlvByteReader tlvReader = new TlvByteReader(bytes);
            String jsonStr = TlvJsonConverter.toJsonString(tlvReader);
            L.d(TAG, "parseUuidInfo: jsonStr: " + jsonStr);
            JSONObject jsonObject = new JSONObject(jsonStr);
            UuidInfo uuid = new UuidInfo();
            if(jsonObject.has(UUID_KEY)) {
                // UUID and encrypted fields arrive as Base64 text in the JSON. The UUID bytes
                // become a String in the platform charset, while the encrypted bytes are
                // re-encoded as hex.
                uuid.uuid = new String(Base64.decodeBase64(jsonObject.getString(UUID_KEY).getBytes()));
            }
            if(jsonObject.has(COUNTER_KEY)) {
                uuid.counter = String.valueOf(jsonObject.getInt(COUNTER_KEY));
            }
            if(jsonObject.has(ENCRYPTED_STR_KEY)) {
                uuid.encryptedData = MatterCommonUtil.bytesToHex(Base64.decodeBase64(jsonObject.getString(ENCRYPTED_STR_KEY).getBytes()));
            }
            if(jsonObject.has(NODE_ID_CHANGE_KEY)) {
                uuid.nodeIdReuseFlag = jsonObject.getBoolean(NODE_ID_CHANGE_KEY);
            }
            if(jsonObject.has(FLAG)) {
                uuid.flag = jsonObject.getInt(FLAG);
            }
            L.i(TAG, "parseUuidInfo: jsonStr-uuid: " + uuid);
            return uuid;
        } catch (Exception e) {
            LogUtils.logError(e, new StringBuilder("parseUuidInfo: "), TAG);
            // Any exception from conversion or JSON access ends here, so callers must handle a
            // null result.
            return null;
        }
    }
}
