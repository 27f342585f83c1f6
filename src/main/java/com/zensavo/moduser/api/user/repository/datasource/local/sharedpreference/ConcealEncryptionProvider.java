/*
 * Holds a com.facebook.crypto Crypto instance in a public, mutable field with no initialiser.
 */
package com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference;

import com.facebook.crypto.Crypto;

public class ConcealEncryptionProvider {
    public Crypto crypto;
}
