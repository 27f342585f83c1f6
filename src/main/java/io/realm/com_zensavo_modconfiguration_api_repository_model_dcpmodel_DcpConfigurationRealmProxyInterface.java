/*
 * Lists the realmGet$ and realmSet$ pairs that a DcpConfiguration proxy exposes for each stored
 * property, including scalars, strings, lists and the linked DcpSpecificField object.
 */
package io.realm;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField;

public interface com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    /**
     * The list getters return raw RealmList, while the setters take typed lists: strings for the
     * domain and market name lists, and DcpMarket objects for markets.
     */
    public RealmList realmGet$availableDomains();
    public void realmSet$availableDomains(RealmList<java.lang.String> value);
    public RealmList realmGet$availableMarkets();
    public void realmSet$availableMarkets(RealmList<java.lang.String> value);
    public RealmList realmGet$markets();
    public void realmSet$markets(RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpMarket> value);
    public boolean realmGet$shouldUpgrade();
    public void realmSet$shouldUpgrade(boolean value);
    public boolean realmGet$mustUpgrade();
    public void realmSet$mustUpgrade(boolean value);
    public String realmGet$fallback();
    public void realmSet$fallback(String value);
    public String realmGet$apimSubscriptionKey();
    public void realmSet$apimSubscriptionKey(String value);
    public String realmGet$apimUrl();
    public void realmSet$apimUrl(String value);
    public DcpSpecificField realmGet$specificFields();
    public void realmSet$specificFields(DcpSpecificField value);
}
