/*
 * Declares getter and setter pairs for an appliance entry: string ids for appliance, product,
 * asset and group, a name, a nickname, a thing type, a list of classification strings and a
 * creation time.
 */
package io.realm;

public interface com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface {
    public String realmGet$applianceId();
    public void realmSet$applianceId(String value);
    public String realmGet$applianceName();
    public void realmSet$applianceName(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public void realmSet$assetId(String value);
    public String realmGet$assetId();
    public void realmSet$nickname(String value);
    public String realmGet$nickname();
    public void realmSet$applianceGroupId(String value);
    public String realmGet$applianceGroupId();
    public String realmGet$thingType();
    public void realmSet$thingType(String value);
    public RealmList realmGet$classifications();
    public void realmSet$classifications(RealmList<java.lang.String> value);
    /**
     * creationTime is a boxed Long, so unlike the primitive fields in the other interfaces it can
     * be set to null.
     */
    public void realmSet$creationTime(Long value);
    public Long realmGet$creationTime();
}
