package io.realm;

/**
 * Accessors of KitchenwareCompatibility's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface {
    public String realmGet$applianceGroup();
    public void realmSet$applianceGroup(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
