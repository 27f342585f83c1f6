package io.realm;

/**
 * Accessors of ApplianceMedias's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$thumbs();
    public void realmSet$thumbs(String value);
    public boolean realmGet$isCoverMedia();
    public void realmSet$isCoverMedia(boolean value);
    public String realmGet$resourceUri();
    public void realmSet$resourceUri(String value);
}
