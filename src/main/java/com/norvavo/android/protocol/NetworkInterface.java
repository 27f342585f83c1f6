/*
 * Interface with no methods, so an implementer provides nothing.
 */
package com.norvavo.android.protocol;

public interface NetworkInterface {
}
