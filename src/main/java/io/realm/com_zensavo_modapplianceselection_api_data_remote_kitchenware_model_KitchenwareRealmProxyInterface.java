package io.realm;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareLocalizedUrl;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedias;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareName;

/**
 * Accessors of ColumnInfo's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public RealmList<KitchenwareName> realmGet$name();
    public void realmSet$name(RealmList<KitchenwareName> value);
    public RealmList<KitchenwareMedias> realmGet$medias();
    public void realmSet$medias(RealmList<KitchenwareMedias> value);
    public Boolean realmGet$isDefault();
    public void realmSet$isDefault(Boolean value);
    public Boolean realmGet$isSelectable();
    public void realmSet$isSelectable(Boolean value);
    public Boolean realmGet$isConnectable();
    public void realmSet$isConnectable(Boolean value);
    public String realmGet$nature();
    public void realmSet$nature(String value);
    public RealmList<KitchenwareAvailability> realmGet$availabilities();
    public void realmSet$availabilities(RealmList<KitchenwareAvailability> value);
    public String realmGet$translatedName();
    public void realmSet$translatedName(String value);
    public RealmList<KitchenwareLocalizedUrl> realmGet$localizedUrls();
    public void realmSet$localizedUrls(RealmList<KitchenwareLocalizedUrl> value);
    public String realmGet$creationDate();
    public void realmSet$creationDate(String value);
    public Boolean realmGet$isD2CVisible();
    public void realmSet$isD2CVisible(Boolean value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
}
