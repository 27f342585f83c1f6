package io.realm;

/**
 * Accessors of DcpIot's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxyInterface {
    public String realmGet$functionalId();
    public void realmSet$functionalId(String value);
    public String realmGet$thingType();
    public void realmSet$thingType(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
}
