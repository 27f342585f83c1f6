package io.realm;

/**
 * Accessors of DcpExternalAccount's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface {
    public String realmGet$login();
    public void realmSet$login(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
