package io.realm;

/**
 * Accessors of com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$applianceId();
    public void realmSet$applianceId(String value);
    public com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity realmGet$selectedCapacity();
    public void realmSet$selectedCapacity(com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
}
