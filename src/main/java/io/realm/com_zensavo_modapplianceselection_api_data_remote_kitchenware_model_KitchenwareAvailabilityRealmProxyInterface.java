/*
 * Declares the two accessor pairs, for the market string and the compatibilities link list,
 * through which the copy, insert and detach helpers read and write KitchenwareAvailability
 * objects.
 */
package io.realm;

public interface com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface {

    public String realmGet$market();
    public void realmSet$market(String value);
    public RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> realmGet$compatibilities();
    public void realmSet$compatibilities(RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> value);
}
