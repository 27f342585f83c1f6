package io.realm;

/**
 * Accessors of DcpRcuBrandBaseUrl's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface {
    public String realmGet$rcuBrandBaseUrl();
    public void realmSet$rcuBrandBaseUrl(String value);
}
