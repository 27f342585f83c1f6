package io.realm;

/**
 * Accessors of DcpTracker's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface {
    public String realmGet$cookiePurposes();
    public void realmSet$cookiePurposes(String value);
    public Boolean realmGet$state();
    public void realmSet$state(Boolean value);
}
