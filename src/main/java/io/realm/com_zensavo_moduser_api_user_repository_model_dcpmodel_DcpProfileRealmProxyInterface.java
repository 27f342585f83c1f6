/*
 * Declares the get and set pairs that a Realm proxy for the profile model implements: an
 * identifier object, a marital situation string, a modification Date, a household object, a list
 * of preferences and three lists of strings.
 */
package io.realm;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpHousehold;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

import java.util.Date;

public interface com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface {
    public DcpCoupleId realmGet$identifier();
    public void realmSet$identifier(DcpCoupleId value);
    public String realmGet$maritalSituation();
    public void realmSet$maritalSituation(String value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    /**
     * List getters return raw RealmList types, while the setters take typed lists, so a reader
     * must cast the elements.
     */
    public RealmList realmGet$preferences();
    public void realmSet$preferences(RealmList<com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreference> value);
    public RealmList realmGet$classifications();
    public void realmSet$classifications(RealmList<java.lang.String> value);
    public RealmList realmGet$excludedFoods();
    public void realmSet$excludedFoods(RealmList<java.lang.String> value);
    public RealmList realmGet$marketingFoods();
    public void realmSet$marketingFoods(RealmList<java.lang.String> value);
    public DcpHousehold realmGet$household();
    public void realmSet$household(DcpHousehold value);
}
