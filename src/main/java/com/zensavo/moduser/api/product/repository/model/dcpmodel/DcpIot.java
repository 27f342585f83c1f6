/*
 * Realm model holding three string attributes: functionalId, source and thingType. The public
 * getters and setters and the realmGet$/realmSet$ proxy methods access the same fields directly,
 * with no checks. A value written through either path is therefore read back unchanged through the
 * other.
 */
package com.zensavo.moduser.api.product.repository.model.dcpmodel;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class DcpIot implements io.realm.com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxyInterface, RealmModel {
    private String functionalId;
    private String source;
    private String thingType;

    /**
     * Realm needs this public no-argument constructor. Every field starts as null.
     */
    public DcpIot() {
    }

    public String getFunctionalId() {
        return functionalId;
    }

    public void setFunctionalId(String functionalId) {
        this.functionalId = functionalId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getThingType() {
        return thingType;
    }

    public void setThingType(String thingType) {
        this.thingType = thingType;
    }

    @Override
    public String realmGet$functionalId() {
        return functionalId;
    }

    @Override
    public void realmSet$functionalId(String value) {
        this.functionalId = value;
    }

    @Override
    public String realmGet$thingType() {
        return thingType;
    }

    @Override
    public void realmSet$thingType(String value) {
        this.thingType = value;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$source(String value) {
        this.source = value;
    }
}
