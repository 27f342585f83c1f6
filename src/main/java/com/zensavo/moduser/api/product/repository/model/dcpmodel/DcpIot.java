package com.zensavo.moduser.api.product.repository.model.dcpmodel;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Embedded Realm model holding the connected-device data of a product.
 */
@RealmClass
public class DcpIot implements RealmModel {
    private String functionalId;
    private String source;
    private String thingType;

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
}
