/*
 * Declares the get and set pairs that a Realm proxy for the preference model implements: an
 * identifier object, two strings, an int order and a list of parameters.
 */
package io.realm;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

public interface com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface {
    public DcpCoupleId realmGet$identifier();
    public void realmSet$identifier(DcpCoupleId value);
    public String realmGet$appliance();
    public void realmSet$appliance(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    /**
     * The getter returns a raw RealmList, while the setter takes a typed list.
     */
    public RealmList realmGet$parameters();
    public void realmSet$parameters(RealmList<com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreferenceParameter> value);
}
