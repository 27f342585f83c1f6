package io.realm;

/**
 * Accessors of com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface {
    public Float realmGet$quantity();
    public void realmSet$quantity(Float value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
}
