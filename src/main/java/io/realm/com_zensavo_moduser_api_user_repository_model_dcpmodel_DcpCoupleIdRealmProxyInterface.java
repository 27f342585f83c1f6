package io.realm;

/**
 * Accessors of DcpCoupleId's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface {
    public String realmGet$sourceSystem();
    public void realmSet$sourceSystem(String value);
    public String realmGet$functionalId();
    public void realmSet$functionalId(String value);
}
