/*
 * RealmObject subclass that wraps a single DcpHousehold. Equality and hashing are delegated to
 * that household, and the household itself compares only by identifier. Two roots holding
 * households with the same identifier are therefore equal.
 */
package com.zensavo.moduser.api.product.repository.model.dcpmodel;

import io.realm.RealmObject;

import java.util.Objects;

public class DcpRootHousehold extends RealmObject implements io.realm.com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface {
    private DcpHousehold household;

    public DcpRootHousehold() {
    }

    public DcpHousehold getHousehold() {
        return household;
    }

    public void setHousehold(DcpHousehold household) {
        this.household = household;
    }

    /*
/    Overrides
    / ----------------------------------------------------------------------------------------- */

    @Override
    public String toString() {
        return "RootHousehold{"
                + "\n\thousehold=" + household + '\''
                + "\n}"
        ;
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value gives 31 + household.hashCode(), or 31 when household is null.
        return Objects.hash(household);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares exact classes, unlike the instanceof check in DcpHousehold.equals, so an
        // instance of a subclass never equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final DcpRootHousehold rootHousehold = (DcpRootHousehold) obj;
        // Null households on both sides compare equal.
        return Objects.equals(household, rootHousehold.household);
    }

    @Override
    public DcpHousehold realmGet$household() {
        return household;
    }

    @Override
    public void realmSet$household(DcpHousehold value) {
        this.household = value;
    }
}
