package io.realm;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpHousehold;

/**
 * Accessors of com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpRootHousehold's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface {
    public DcpHousehold realmGet$household();
    public void realmSet$household(DcpHousehold value);
}
