package io.realm;

/**
 * Accessors of DcpLocalization's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface {
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$rcuLang();
    public void realmSet$rcuLang(String value);
}
