/*
 * Realm-persisted preference parameter holding a key, optional numeric, string, extra-data and
 * media values, and an optional DcpCoupleId identifier. The public getters and setters and the
 * realmGet$/realmSet$ proxy-interface accessors read and write the same fields. equals and
 * hashCode use the identifier when this object has one, and fall back to the key only when neither
 * side has one.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia;
import com.zensavo.moduser.api.user.repository.model.sharedmodel.PreferenceParameter;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class DcpPreferenceParameter implements io.realm.com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface, RealmModel {
    /**
     * When set, the identifier alone decides equals and hashCode, and the key is ignored in
     * comparisons.
     */
    private DcpCoupleId identifier;

    private String key;

    private Double numericValue;

    private String stringValue;

    private String extraDataValue;

    private DcpResourceMedia mediaValue;

    //region Constructors
    public DcpPreferenceParameter() {
    }

    /**
     * Leaves the identifier null, so until one is set the object compares by key alone.
     */
    public DcpPreferenceParameter(String key) {
        this.key = key;
    }
    //endregion

    //region Getters / Setters
    public DcpCoupleId getIdentifier() {
        return identifier;
    }

    public void setIdentifier(DcpCoupleId identifier) {
        this.identifier = identifier;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Double getNumericValue() {
        return numericValue;
    }

    public void setNumericValue(Double numericValue) {
        this.numericValue = numericValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getExtraDataValue() {
        return extraDataValue;
    }

    public void setExtraDataValue(String extraDataValue) {
        this.extraDataValue = extraDataValue;
    }

    public DcpResourceMedia getMediaValue() {
        return mediaValue;
    }

    public void setMediaValue(DcpResourceMedia mediaValue) {
        this.mediaValue = mediaValue;
    }

    @Override
    public String toString() {
        // Omits identifier and mediaValue and prints the label PreferenceParameter; null values
        // appear as the text null.
        return "PreferenceParameter{" +
                "key=\'" + key + "\'" +
                ", numericValue=" + numericValue +
                ", stringValue=\'" + stringValue + "\'" +
                ", extraDataValue=\'" + extraDataValue + "\'" +
                "}";
    }
    //endregion

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality is checked against this class.
        if (!(o instanceof DcpPreferenceParameter)) {
            return false;
        }
        DcpPreferenceParameter preferenceParameter = (DcpPreferenceParameter) o;

        // With an identifier present, keys are not compared: two parameters with equal identifiers
        // but keys "a" and "b" still compare equal.
        if (identifier != null) {
            return identifier.equals(preferenceParameter.getIdentifier());
        }

        // Without an identifier, only a parameter without one and with the same non-null key is equal.
        return preferenceParameter.getIdentifier() == null && (key != null) && key.equals(preferenceParameter.getKey());
    }

    @Override
    public int hashCode() {
        // Every identifier-less parameter hashes to 0. This stays consistent with equals, because
        // those equal by key share that value, but it puts all of them together in hash-based
        // collections.
        if (identifier != null) {
            return identifier.hashCode();
        }
        return 0;
    }

    /**
     * Realm proxy-interface accessors; each one is plain field access that matches the public
     * getter or setter of the same field.
     */
    @Override
    public DcpCoupleId realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(DcpCoupleId value) {
        this.identifier = value;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    @Override
    public Double realmGet$numericValue() {
        return numericValue;
    }

    @Override
    public void realmSet$numericValue(Double value) {
        this.numericValue = value;
    }

    @Override
    public String realmGet$stringValue() {
        return stringValue;
    }

    @Override
    public void realmSet$stringValue(String value) {
        this.stringValue = value;
    }

    @Override
    public String realmGet$extraDataValue() {
        return extraDataValue;
    }

    @Override
    public void realmSet$extraDataValue(String value) {
        this.extraDataValue = value;
    }

    @Override
    public DcpResourceMedia realmGet$mediaValue() {
        return mediaValue;
    }

    @Override
    public void realmSet$mediaValue(DcpResourceMedia value) {
        this.mediaValue = value;
    }
}
