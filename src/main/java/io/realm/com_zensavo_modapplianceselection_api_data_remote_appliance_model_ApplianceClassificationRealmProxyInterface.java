package io.realm;

/**
 * Accessors of ApplianceClassification's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$typeId();
    public void realmSet$typeId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$resourceUri();
    public void realmSet$resourceUri(String value);
}
