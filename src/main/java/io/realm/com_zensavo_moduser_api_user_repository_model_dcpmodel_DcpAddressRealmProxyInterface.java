package io.realm;

/**
 * Accessors of DcpAddress's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface {
    public String realmGet$firstLine();
    public void realmSet$firstLine(String value);
    public String realmGet$secondLine();
    public void realmSet$secondLine(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
}
