/*
 * Declares the get/set accessor pairs for applianceId, productId and timestamp that the proxy and
 * its static helpers cast objects to.
 */
package io.realm;

public interface com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface {
    public String realmGet$applianceId();
    public void realmSet$applianceId(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
}
