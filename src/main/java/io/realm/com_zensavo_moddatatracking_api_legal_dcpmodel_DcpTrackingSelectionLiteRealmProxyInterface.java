/*
 * Declares the accessor pairs a Realm proxy uses to read and write a selection's dcpTrackers list,
 * expiration, id and legalWebViewVersion.
 */
package io.realm;

public interface com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface {
    public RealmList realmGet$dcpTrackers();
    public void realmSet$dcpTrackers(RealmList<com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTracker> value);
    public long realmGet$expiration();
    public void realmSet$expiration(long value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$legalWebViewVersion();
    public void realmSet$legalWebViewVersion(String value);
}
