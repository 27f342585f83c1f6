/*
 * Static helpers shared by the P2P classes: a timestamped connection trace id, a lazily cached
 * IStatEvent taken from the builder, and an MD5 helper that returns lowercase hex.
 */
package com.calverex.smart.p2p;

import app.naming.StringMathUtils;
import app.realm.util.GeneralUtils;

import com.calverex.smart.p2p.toolkit.api.IStatEvent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class P2PUtils {

    public static IStatEvent statEvent;

    public static String getP2PTraceId(String devId) {
        // Uses the "ipc_p2p_android_" prefix. P2PManager uses this id as the default ctId for
        // connects and config requests.
        return GeneralUtils.appendTimestamp(StringMathUtils.buildThreeTextString("ipc_p2p_android_", devId, "_"));
    }

    public static IStatEvent getStatEvent() {
        // The first non-null IStatEvent from the builder is cached and never refreshed. A null
        // from the builder leaves the cache empty, so the next call asks again.
        if (statEvent == null) {
            statEvent = ThingP2PSdk.getP2PBuilder().getIStatEvent();
        }
        return statEvent;
    }

    /**
     * 计算MD5值
     *
     * @param str String
     * @return String
     */
    public static String md5(String str) {
        byte[] hash;
        // Uses the platform default charset, so non-ASCII input hashes according to that charset.
        byte[] bytes = str.getBytes();
        try {
            hash = MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        if (hash != null && hash.length > 0) {
            for (byte b : hash) {
                int i = (b & 0xFF);
                // Values below 0x10 get a leading zero, so each byte gives exactly two digits: for
                // example 0x0A becomes "0a", and a 16-byte MD5 gives 32 characters.
                if (i < 0x10) {
                    hex.append(0);
                }
                hex.append(Integer.toHexString(i));
            }
            return hex.toString();
        }
        return null;
    }

}
