/*
 * Declares the single hook through which a native library is loaded by name.
 */
package com.calverex.smart.p2p.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String libName);
}
