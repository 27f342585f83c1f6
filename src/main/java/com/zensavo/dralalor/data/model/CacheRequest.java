/*
 * Holds one cached response string in Realm, keyed by an integer request id. The two-argument
 * constructor fills both fields through the setters. The realmGet$ and realmSet$ methods serve the
 * Realm proxy interface over the same two fields.
 */
package com.zensavo.dralalor.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Request response cached in realm, identified by its request id.
 */
public class CacheRequest extends RealmObject implements io.realm.com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface {

    /**
     * Realm primary key, so each request id maps to at most one stored response.
     */
    @PrimaryKey
    private int mRequestId;
    private String mResponseRequest;

    /**
     * No-argument constructor, which Realm needs in order to create instances.
     */
    public CacheRequest() {
    }

    public CacheRequest(int requestId, String responseRequest) {
        setRequestId(requestId);
        setResponseRequest(responseRequest);
    }

    public int getRequestId() {
        return mRequestId;
    }

    /**
     * Get the response request in String.
     *
     * @return the request
     */
    public String getResponseRequest() {
        return mResponseRequest;
    }

    public void setRequestId(int requestId) {
        this.mRequestId = requestId;
    }

    public void setResponseRequest(String responseRequest) {
        this.mResponseRequest = responseRequest;
    }

    @Override
    public int realmGet$mRequestId() {
        return mRequestId;
    }

    @Override
    public void realmSet$mRequestId(int value) {
        this.mRequestId = value;
    }

    @Override
    public String realmGet$mResponseRequest() {
        return mResponseRequest;
    }

    @Override
    public void realmSet$mResponseRequest(String value) {
        this.mResponseRequest = value;
    }
}
