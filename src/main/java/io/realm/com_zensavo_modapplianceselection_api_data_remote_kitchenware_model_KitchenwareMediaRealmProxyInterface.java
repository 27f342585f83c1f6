package io.realm;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMetadata;

/**
 * Accessors of KitchenwareMedia's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$original();
    public void realmSet$original(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$creationDate();
    public void realmSet$creationDate(String value);
    public Boolean realmGet$isDisabled();
    public void realmSet$isDisabled(Boolean value);
    public KitchenwareMetadata realmGet$metadata();
    public void realmSet$metadata(KitchenwareMetadata value);
}
