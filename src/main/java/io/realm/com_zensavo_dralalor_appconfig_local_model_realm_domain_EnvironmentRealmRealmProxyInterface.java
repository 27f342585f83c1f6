/*
 * Declares a getter and setter pair for each of five string fields (name, url, url_iot, api_key,
 * url_legal), so implementing classes expose every field through matching realmGet$ and realmSet$
 * methods.
 */
package io.realm;

public interface com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$url_iot();
    public void realmSet$url_iot(String value);
    public String realmGet$api_key();
    public void realmSet$api_key(String value);
    public String realmGet$url_legal();
    public void realmSet$url_legal(String value);
}
