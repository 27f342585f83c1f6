package io.realm;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedia;

/**
 * Accessors of KitchenwareMedias's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public Boolean realmGet$isCover();
    public void realmSet$isCover(Boolean value);
    public KitchenwareMedia realmGet$media();
    public void realmSet$media(KitchenwareMedia value);
}
