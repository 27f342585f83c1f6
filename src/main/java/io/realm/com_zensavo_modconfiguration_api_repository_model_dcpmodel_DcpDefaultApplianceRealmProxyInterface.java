package io.realm;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpCapacity;

/**
 * Accessors of DcpDefaultAppliance's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface {
    public String realmGet$domain();
    public void realmSet$domain(String value);
    public String realmGet$applianceId();
    public void realmSet$applianceId(String value);
    public DcpCapacity realmGet$capacity();
    public void realmSet$capacity(DcpCapacity value);
}
