/*
 * Get and set accessors for five configuration fields: id, domain, environment and brand as
 * strings, and cdnEnable as a boolean.
 */
package io.realm;

public interface com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$domain();
    public String realmGet$environment();
    public String realmGet$brand();
    /**
     * The only primitive field, so its setter cannot take null.
     */
    public boolean realmGet$cdnEnable();
    public void realmSet$id(String value);
    public void realmSet$domain(String value);
    public void realmSet$environment(String value);
    public void realmSet$brand(String value);
    public void realmSet$cdnEnable(boolean value);
}
