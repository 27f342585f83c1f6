package com.zensavo.modpairingiotoverwifi;

/**
 * Holds no binding field ids.
 */
public class BR {
}
