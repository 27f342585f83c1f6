package io.realm;

/**
 * Accessors of ApplianceGroup's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$resourceUri();
    public void realmSet$resourceUri(String value);
}
