/*
 * Declares the accessors for the DcpMarket model's persisted fields: nullable Boolean and String
 * scalars; lists of DcpLocalization, DcpDomain and DcpDefaultAppliance; and one DcpSpecificField
 * link.
 */
package io.realm;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField;

public interface com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface {
    Boolean realmGet$isAccountMandatory();
    void realmSet$isAccountMandatory(Boolean value);
    String realmGet$name();
    void realmSet$name(String value);
    /**
     * List getters return a raw RealmList, while the matching setters take typed lists, so callers
     * must cast the element type themselves.
     */
    RealmList realmGet$locales();
    void realmSet$locales(RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpLocalization> value);
    RealmList realmGet$domains();
    void realmSet$domains(RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDomain> value);
    String realmGet$profilePerimeter();
    void realmSet$profilePerimeter(String value);
    String realmGet$rcuMarket();
    void realmSet$rcuMarket(String value);
    String realmGet$rcuBrand();
    void realmSet$rcuBrand(String value);
    String realmGet$rcuBaseUrl();
    void realmSet$rcuBaseUrl(String value);
    RealmList realmGet$defaultAppliances();
    void realmSet$defaultAppliances(RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDefaultAppliance> value);
    DcpSpecificField realmGet$specificFields();
    void realmSet$specificFields(DcpSpecificField value);
}
