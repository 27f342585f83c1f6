/*
 * Gson model for a reply that carries one "stsk" string; getStsk returns null when the key is
 * absent.
 */
package com.zensavo.dralalor.beans.dcp;

import com.google.gson.annotations.SerializedName;

public class StskResponse {
    //
    // Attributes
    //

    @SerializedName("stsk")
    private String stsk;

    //
    // Constructors
    //

    public StskResponse() {}

    public StskResponse(int i) {}

    //
    // Getters
    //

    public final String getStsk() {
        return stsk;
    }
}
