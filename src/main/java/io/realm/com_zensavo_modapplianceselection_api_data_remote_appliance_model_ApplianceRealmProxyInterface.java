/*
 * Lists the accessors that a Realm proxy for the Appliance model implements, with one getter and
 * setter pair for each persisted field. The fields are plain strings, a list of strings, links to
 * ApplianceFamily and ApplianceGroup, lists of capacity, media, classification and status objects,
 * a long timestamp, a boolean connectable flag and a nullable Integer order.
 */
package io.realm;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceFamily;
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceGroup;

public interface com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$resourceUri();
    public void realmSet$resourceUri(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$market();
    public void realmSet$market(String value);
    public String realmGet$thingType();
    public void realmSet$thingType(String value);
    /**
     * The list getters return a raw RealmList, while the matching setters take typed lists.
     */
    public RealmList realmGet$domains();
    public void realmSet$domains(RealmList<java.lang.String> value);
    public ApplianceFamily realmGet$applianceFamily();
    public void realmSet$applianceFamily(ApplianceFamily value);
    public ApplianceGroup realmGet$applianceGroup();
    public void realmSet$applianceGroup(ApplianceGroup value);
    public RealmList realmGet$capacities();
    public void realmSet$capacities(RealmList<com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity> value);
    public RealmList realmGet$medias();
    public void realmSet$medias(RealmList<com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceMedias> value);
    public RealmList realmGet$classifications();
    public void realmSet$classifications(RealmList<com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification> value);
    public RealmList realmGet$status();
    public void realmSet$status(RealmList<com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceStatus> value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public boolean realmGet$connectable();
    public void realmSet$connectable(boolean value);
    /**
     * order uses a boxed Integer, so it can hold null, unlike the primitive timestamp and
     * connectable fields.
     */
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
}
