/*
 * Realm model for a product. It holds a DcpCoupleId identifier, descriptive strings, lists of
 * domains, kitchenwares and resource media, an optional capacity and iot block, and acquisition,
 * creation and modification dates. The public accessors and the realmGet$/realmSet$ proxy methods
 * read and write the same fields, so a value set through one is seen by the other. Equality and
 * hashing use only the identifier, so copies whose other fields differ still match. No field is
 * initialized, so every list, date and nested object is null until set.
 */
package com.zensavo.moduser.api.product.repository.model.dcpmodel;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@RealmClass
public class DcpProduct implements io.realm.com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface, RealmModel {

    /**
     * Ordered list of domain strings; getFirstDomain reads only its first entry.
     */
    private RealmList<String> domains;
    /**
     * The only field consulted by equals and hashCode.
     */
    private DcpCoupleId identifier;
    private String name;
    private String appliance;
    private RealmList<String> kitchenwares;
    private Date acquisitionDate;
    private String externalId;
    private String serialNumber;
    private String firmwareVersion;
    private String bleFirmwareVersion;
    /**
     * Stored as a RealmList, but getResourceMedias exposes it only as a plain List.
     */
    private RealmList<DcpResourceMedia> resourceMedias;
    private DcpCapacity capacity;
    private Date creationDate;
    private Date modificationDate;
    private DcpIot iot;

    /**
     * Realm needs this public no-argument constructor. Every field is left null.
     */
    public DcpProduct() {
    }

    /*
/ Getter / Setter
    /  ---------------------------------------------------------------------------------------- */

    public RealmList<String> getDomains() {
        return domains;
    }

    public void setDomains(RealmList<String> domains) {
        this.domains = domains;
    }

    @Nullable
    public String getFirstDomain() {
        // Handles both an unset list and an empty one by returning null, because first() on an
        // empty RealmList throws. For domains ["a", "b"] it returns "a".
        if (domains == null || domains.isEmpty()) {
            return null;
        }

        return domains.first();
    }

    public DcpCoupleId getIdentifier() {
        return identifier;
    }

    public void setIdentifier(DcpCoupleId identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppliance() {
        return appliance;
    }

    public void setAppliance(String appliance) {
        this.appliance = appliance;
    }

    public RealmList<String> getKitchenwares() {
        return kitchenwares;
    }

    public void setKitchenwares(RealmList<String> kitchenwares) {
        this.kitchenwares = kitchenwares;
    }

    public Date getAcquisitionDate() {
        return acquisitionDate;
    }

    public void setAcquisitionDate(Date acquisitionDate) {
        this.acquisitionDate = acquisitionDate;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getBleFirmwareVersion() {
        return bleFirmwareVersion;
    }

    public void setBleFirmwareVersion(String bleFirmwareVersion) {
        this.bleFirmwareVersion = bleFirmwareVersion;
    }

    /**
     * Returns the stored RealmList typed as List. Callers see only List methods unless they cast
     * or use realmGet$resourceMedias.
     */
    public List<DcpResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public void setResourceMedias(RealmList<DcpResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
    }

    public DcpCapacity getCapacity() {
        return capacity;
    }

    public void setCapacity(DcpCapacity capacity) {
        this.capacity = capacity;
    }

    /**
     * Null until setCreationDate is called, since no default is assigned; callers must check
     * before using it.
     */
    @Nullable
    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Nullable
    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    @Nullable
    public DcpIot getIot() {
        return iot;
    }

    public void setIot(DcpIot iot) {
        this.iot = iot;
    }

    /*
/ Override
    /  ---------------------------------------------------------------------------------------- */

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof also accepts subclasses, so a subclass instance with the same identifier
        // compares equal.
        if (!(o instanceof DcpProduct)) {
            return false;
        }

        final DcpProduct dcpProduct = (DcpProduct) o;
        // Two products with null identifiers are equal; otherwise the result is
        // DcpCoupleId.equals. For example, two copies with the same identifier but different names
        // are equal.
        return Objects.equals(identifier, dcpProduct.identifier);
    }

    @Override
    public int hashCode() {
        // A null identifier hashes to 0, matching equals. Equal identifiers give equal hashes as
        // long as DcpCoupleId keeps its own equals/hashCode contract.
        return identifier != null ? identifier.hashCode() : 0;
    }

    /**
     * The realmGet$/realmSet$ methods from here on implement the Realm proxy interface. They touch
     * the fields directly, mirroring the public accessors.
     */
    @Override
    public Date realmGet$acquisitionDate() {
        return acquisitionDate;
    }

    @Override
    public void realmSet$acquisitionDate(Date value) {
        this.acquisitionDate = value;
    }

    @Override
    public String realmGet$appliance() {
        return appliance;
    }

    @Override
    public void realmSet$appliance(String value) {
        this.appliance = value;
    }

    @Override
    public String realmGet$bleFirmwareVersion() {
        return bleFirmwareVersion;
    }

    @Override
    public void realmSet$bleFirmwareVersion(String value) {
        this.bleFirmwareVersion = value;
    }

    @Override
    public DcpCapacity realmGet$capacity() {
        return capacity;
    }

    @Override
    public void realmSet$capacity(DcpCapacity value) {
        this.capacity = value;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public void realmSet$creationDate(Date value) {
        this.creationDate = value;
    }

    @Override
    public RealmList<String> realmGet$domains() {
        return domains;
    }

    @Override
    public void realmSet$domains(RealmList<String> value) {
        this.domains = value;
    }

    @Override
    public String realmGet$externalId() {
        return externalId;
    }

    @Override
    public void realmSet$externalId(String value) {
        this.externalId = value;
    }

    @Override
    public String realmGet$firmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public void realmSet$firmwareVersion(String value) {
        this.firmwareVersion = value;
    }

    /**
     * Reads and writes the same field as getIdentifier. Changing it through either path changes
     * equality and the hash code, so a product should not be changed while it sits in a hash-based
     * set or map.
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
    public DcpIot realmGet$iot() {
        return iot;
    }

    @Override
    public void realmSet$iot(DcpIot value) {
        this.iot = value;
    }

    @Override
    public RealmList<String> realmGet$kitchenwares() {
        return kitchenwares;
    }

    @Override
    public void realmSet$kitchenwares(RealmList<String> value) {
        this.kitchenwares = value;
    }

    @Override
    public Date realmGet$modificationDate() {
        return modificationDate;
    }

    @Override
    public void realmSet$modificationDate(Date value) {
        this.modificationDate = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    /**
     * Returns the RealmList type that getResourceMedias widens to List.
     */
    @Override
    public RealmList<DcpResourceMedia> realmGet$resourceMedias() {
        return resourceMedias;
    }

    @Override
    public void realmSet$resourceMedias(RealmList<DcpResourceMedia> value) {
        this.resourceMedias = value;
    }

    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    @Override
    public void realmSet$serialNumber(String value) {
        this.serialNumber = value;
    }
}
