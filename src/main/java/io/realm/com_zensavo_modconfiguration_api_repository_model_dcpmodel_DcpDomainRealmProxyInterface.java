package io.realm;

/**
 * Accessors of com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDomain's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface {
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
    public String realmGet$domainKey();
    public void realmSet$domainKey(String value);
    public String realmGet$defaultApplianceId();
    public void realmSet$defaultApplianceId(String value);
    public boolean realmGet$personalizedAdaptationEnabled();
    public void realmSet$personalizedAdaptationEnabled(boolean value);
    public boolean realmGet$ugcEnabled();
    public void realmSet$ugcEnabled(boolean value);
}
