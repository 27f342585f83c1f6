package io.realm;

/**
 * Accessors of DcpCapacity's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface {
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
}
