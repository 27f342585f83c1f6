package io.realm;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpUserMedia;

/**
 * Accessors of com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$captionTitle();
    public void realmSet$captionTitle(String value);
    public String realmGet$captionText();
    public void realmSet$captionText(String value);
    public DcpUserMedia realmGet$media();
    public void realmSet$media(DcpUserMedia value);
    public boolean realmGet$isCover();
    public void realmSet$isCover(boolean value);
}
