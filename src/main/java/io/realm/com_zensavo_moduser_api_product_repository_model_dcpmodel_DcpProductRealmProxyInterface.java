/*
 * Lists the realmGet$/realmSet$ accessor pairs for the fields of a DcpProduct: dates, strings, the
 * DcpCapacity, DcpCoupleId and DcpIot links, and three lists. The iot accessors hand over the
 * DcpIot type whose table mapping the proxy above manages.
 */
package io.realm;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpIot;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

import java.util.Date;

public interface com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface {
    public Date realmGet$acquisitionDate();
    public String realmGet$appliance();
    public String realmGet$bleFirmwareVersion();
    public DcpCapacity realmGet$capacity();
    public Date realmGet$creationDate();
    /**
     * Like the kitchenwares and resourceMedias getters, this returns a raw RealmList, while the
     * matching setter takes a typed list (String, or DcpResourceMedia for resourceMedias).
     */
    public RealmList realmGet$domains();
    public String realmGet$externalId();
    public String realmGet$firmwareVersion();
    public DcpCoupleId realmGet$identifier();
    public DcpIot realmGet$iot();
    public RealmList realmGet$kitchenwares();
    public Date realmGet$modificationDate();
    public String realmGet$name();
    public RealmList realmGet$resourceMedias();
    public String realmGet$serialNumber();
    public void realmSet$acquisitionDate(Date value);
    public void realmSet$appliance(String value);
    public void realmSet$bleFirmwareVersion(String value);
    public void realmSet$capacity(DcpCapacity value);
    public void realmSet$creationDate(Date value);
    public void realmSet$domains(RealmList<java.lang.String> value);
    public void realmSet$externalId(String value);
    public void realmSet$firmwareVersion(String value);
    public void realmSet$identifier(DcpCoupleId value);
    /**
     * Takes a DcpIot, the same model whose three string fields are stored through the DcpIot
     * proxy's column keys.
     */
    public void realmSet$iot(DcpIot value);
    public void realmSet$kitchenwares(RealmList<java.lang.String> value);
    public void realmSet$modificationDate(Date value);
    public void realmSet$name(String value);
    public void realmSet$resourceMedias(RealmList<com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia> value);
    public void realmSet$serialNumber(String value);
}
