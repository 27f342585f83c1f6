package io.realm;

/**
 * Accessors of UserKitchenware's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$kitchenwareKey();
    public void realmSet$kitchenwareKey(String value);
    public String realmGet$userApplianceId();
    public void realmSet$userApplianceId(String value);
    public boolean realmGet$isSelectable();
    public void realmSet$isSelectable(boolean value);
    public String realmGet$applianceGroupId();
    public void realmSet$applianceGroupId(String value);
}
