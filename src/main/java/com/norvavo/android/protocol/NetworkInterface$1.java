/*
 * Empty implementation of NetworkInterface, which declares no methods.
 */
package com.norvavo.android.protocol;

final class NetworkInterface$1 implements NetworkInterface {
}
