package io.realm;

/**
 * Accessors of ContentRealmString's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_mod_content_data_model_ContentRealmStringRealmProxyInterface {
    public String realmGet$val();
    public void realmSet$val(String value);
}
