/*
 * Gson model of a JWT header that maps the standard typ, kid, alg, jku, x5u and x5t members,
 * exposing only the key id through getKeyId.
 */
package com.zensavo.moduser.api.user.jwt.model;

import com.google.gson.annotations.SerializedName;

public class JwtHeader {

    @SerializedName("typ")
    private String type;
    @SerializedName("kid")
    private String keyId;
    @SerializedName("alg")
    private String algorithm;
    @SerializedName("jku")
    private String jwkSetUrl;
    @SerializedName("x5u")
    private String x509Url;
    @SerializedName("x5t")
    private String x509Thumbprint;

    public final String getKeyId() {
        return this.keyId;
    }
}
