/*
 * Gson model of a public-keys response whose getKeys substitutes a fresh empty list when the keys
 * member was absent, so callers never receive null.
 */
package com.zensavo.moduser.api.user.repository.model.sfdcmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SfdcPublicKeysResponseBody {

    @SerializedName("keys")
    private List<SfdcPublicKey> keys;

    public final List getKeys() {
        return this.keys == null ? new ArrayList() : this.keys;
    }
}
