// Stand-in for com.calverex.bouncycastle.util.encoders.Hex, the SDK's repackaged Bouncy Castle: hands on to the served
// Bouncy Castle's Hex (bcprov).
package com.calverex.bouncycastle.util.encoders;

public class Hex {
    public static byte[] decode(String data) {
        return org.bouncycastle.util.encoders.Hex.decode(data);
    }
}
