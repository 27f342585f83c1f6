/*
 * Realm-stored pair of a quantity and its unit. Quantity is a boxed Float, so it can be null as
 * well as the unit.
 */
package com.zensavo.moduser.api.product.repository.model.dcpmodel;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class DcpCapacity implements RealmModel {
    private Float quantity;
    private String unit;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public DcpCapacity() {
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
