/*
 * Realm model for a household that is identified by a DcpCoupleId and holds a RealmList of
 * DcpProduct. Identity rests on the identifier alone: equals and hashCode ignore products, so two
 * households with the same id but different product lists are equal. The realmGet$/realmSet$ proxy
 * methods read and write the same two fields as the public accessors, so a value set through
 * either path is seen by both.
 */
package com.zensavo.moduser.api.product.repository.model.dcpmodel;

import androidx.annotation.NonNull;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.Objects;

@RealmClass
public class DcpHousehold implements io.realm.com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxyInterface, RealmModel {
    private DcpCoupleId identifier;
    private RealmList<DcpProduct> products;

    public DcpHousehold() {
        // Starts with an empty list, so a new instance returns a non-null list from getProducts
        // until setProducts replaces it.
        products = new RealmList<>();
    }

    public DcpCoupleId getIdentifier() {
        return identifier;
    }

    public void setIdentifier(DcpCoupleId id) {
        identifier = id;
    }

    @NonNull
    public RealmList<DcpProduct> getProducts() {
        return products;
    }

    public void setProducts(RealmList<DcpProduct> list) {
        products = list;
    }

    /*
/ Override
    /  ---------------------------------------------------------------------------------------- */

    @Override
    public String toString() {
        return "Household{"
                + "\n\tidentifier=" + identifier + '\''
                + "\n\tproducts=" + products + '\''
                + "\n}"
        ;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses instanceof rather than a class check, so subclass instances with the same
        // identifier also compare equal.
        if (!(o instanceof DcpHousehold)) {
            return false;
        }

        final DcpHousehold household = (DcpHousehold) o;
        // Two households whose identifiers are both null are equal. Otherwise the result defers to
        // DcpCoupleId.equals.
        return Objects.equals(this.identifier, household.identifier);
    }

    @Override
    public int hashCode() {
        // A null identifier hashes to 0, which stays consistent with equals treating two null
        // identifiers as equal.
        return identifier != null ? identifier.hashCode() : 0;
    }

    @Override
    public DcpCoupleId realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(DcpCoupleId value) {
        this.identifier = value;
    }

    @Override
    public RealmList<DcpProduct> realmGet$products() {
        return products;
    }

    @Override
    public void realmSet$products(RealmList<DcpProduct> value) {
        this.products = value;
    }
}
