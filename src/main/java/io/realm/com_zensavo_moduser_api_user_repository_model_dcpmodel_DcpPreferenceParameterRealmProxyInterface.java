package io.realm;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

/**
 * Accessors of DcpPreferenceParameter's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface {
    public DcpCoupleId realmGet$identifier();
    public void realmSet$identifier(DcpCoupleId value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public Double realmGet$numericValue();
    public void realmSet$numericValue(Double value);
    public String realmGet$stringValue();
    public void realmSet$stringValue(String value);
    public String realmGet$extraDataValue();
    public void realmSet$extraDataValue(String value);
    public DcpResourceMedia realmGet$mediaValue();
    public void realmSet$mediaValue(DcpResourceMedia value);
}
