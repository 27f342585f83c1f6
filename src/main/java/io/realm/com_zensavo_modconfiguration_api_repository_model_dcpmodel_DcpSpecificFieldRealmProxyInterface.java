package io.realm;

/**
 * Accessors of DcpSpecificField's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
}
