/*
 * Formats an int as lowercase hex of at least two digits, for example 10 gives 0a.
 */
package app.util;

public class HexFormatter {

    public static String toHex(int value) {
        return String.format("%02x", Integer.valueOf(value));
    }

}
