/*
 * Declares the getter and setter pairs through which the household proxy reads and writes its
 * identifier link and its products list.
 */
package io.realm;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

public interface com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxyInterface {
    public DcpCoupleId realmGet$identifier();
    public void realmSet$identifier(DcpCoupleId value);
    public RealmList<DcpProduct> realmGet$products();
    public void realmSet$products(RealmList<DcpProduct> value);
}
