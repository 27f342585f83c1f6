package com.zensavo.modpairingiotcore;

/**
 * Holds no members.
 */
public class BR {
}
