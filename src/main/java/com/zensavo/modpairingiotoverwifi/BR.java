package com.zensavo.modpairingiotoverwifi;

/**
 * Ids of the variables that this module's layouts bind, as its mapper names them.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
