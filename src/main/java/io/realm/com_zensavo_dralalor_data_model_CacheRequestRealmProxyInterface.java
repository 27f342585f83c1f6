/*
 * Declares the get and set pair for the integer request id and the response string.
 */
package io.realm;

public interface com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface {
    public int realmGet$mRequestId();
    public void realmSet$mRequestId(int value);
    public String realmGet$mResponseRequest();
    public void realmSet$mResponseRequest(String value);
}
