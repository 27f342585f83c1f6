/*
 * Holds only an empty listener interface, with no methods.
 */
package com.zensavo.dralalor.helpers;

public class NsdHelper {

    public interface OnNsdServiceListener {
    }
}
