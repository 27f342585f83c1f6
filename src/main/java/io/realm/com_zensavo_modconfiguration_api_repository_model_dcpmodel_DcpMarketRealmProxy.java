/*
 * Binds the DcpMarket model to a Realm database row. Each overridden getter and setter reads or
 * writes one column of that row through a ProxyState, using column keys resolved once into a
 * DcpMarketColumnInfo. Static helpers move data in and out: JSON objects and JSON streams become
 * managed rows, unmanaged objects are inserted or copied in, and managed rows are copied back out
 * into plain objects down to a chosen depth. Three fields are lists of links to other model tables
 * and one is a single link, so the import and copy helpers recurse into the matching helper of the
 * linked type. Those recursions share an identity map, so an object reached twice maps to one row
 * or one copy. Before any accessor is used, a proxy must receive its row through
 * realm$injectObjectContext, which reads a thread-local context that newProxyInstance fills just
 * before construction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDefaultAppliance;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDomain;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpLocalization;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpMarket;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of DcpMarket whose accessors are overridden so that every read and write goes to the
 * stored row instead of to Java fields. Only the three list fields below hold per-instance data
 * besides the binding itself.
 */
@SuppressWarnings("all")
public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy extends DcpMarket
    implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface {

    /**
     * Holds the native column key of each persisted field, looked up by name from the Realm schema
     * in createColumnInfo. Every accessor indexes the row with these keys, so they must come from
     * the same schema as the table the row belongs to.
     */
    public static final class DcpMarketColumnInfo extends ColumnInfo {
        public long nameColumn;
        public long profilePerimeterColumn;
        public long rcuBaseUrlColumn;
        public long rcuMarketColumn;
        public long rcuBrandColumn;
        public long localesColumn;
        public long defaultAppliancesColumn;
        public long domainsColumn;
        public long specificFieldsColumn;
        public long isAccountMandatoryColumn;

        /**
         * capacity is the number of columns that will be registered. createColumnInfo passes 10,
         * one for each key field declared above.
         */
        public DcpMarketColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Overwrites each key in the destination with the key from the source, field by field, so
         * an existing info object can be refreshed in place. Both arguments must really be
         * DcpMarketColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final DcpMarketColumnInfo src = (DcpMarketColumnInfo) rawSrc;
            final DcpMarketColumnInfo dst = (DcpMarketColumnInfo) rawDst;
            dst.nameColumn = src.nameColumn;
            dst.profilePerimeterColumn = src.profilePerimeterColumn;
            dst.rcuBaseUrlColumn = src.rcuBaseUrlColumn;
            dst.rcuMarketColumn = src.rcuMarketColumn;
            dst.rcuBrandColumn = src.rcuBrandColumn;
            dst.localesColumn = src.localesColumn;
            dst.defaultAppliancesColumn = src.defaultAppliancesColumn;
            dst.domainsColumn = src.domainsColumn;
            dst.specificFieldsColumn = src.specificFieldsColumn;
            dst.isAccountMandatoryColumn = src.isAccountMandatoryColumn;
        }
    }

    /**
     * Passed as the first name argument of every schema-builder call in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread-local context; the accessors assume it
     * is set.
     */
    private DcpMarketColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. The null check at the top of
     * realm$injectObjectContext relies on this field to make injection happen only once.
     */
    private ProxyState<DcpMarket> proxyState;
    /**
     * Filled lazily by realmGet$locales, so repeated gets on one proxy return the same RealmList
     * wrapper instead of wrapping the native list again.
     */
    private RealmList<DcpLocalization> localesRealmList;
    /**
     * Lazily filled cache for realmGet$defaultAppliances, following the same rule as the locales
     * cache.
     */
    private RealmList<DcpDefaultAppliance> defaultAppliancesRealmList;
    /**
     * Lazily filled cache for realmGet$domains, following the same rule as the locales cache.
     */
    private RealmList<DcpDomain> domainsRealmList;

    /**
     * Dereferences proxyState right away, so realm$injectObjectContext must already have run by
     * the time this body executes. Marking construction finished switches every setter from its
     * construction branch to its normal, checked branch.
     */
    public com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // objectContext is thread-local, so the caller must have set it on this same thread just
        // before construction, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpMarketColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DcpMarket>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(String value) {
        // A value assigned while the object is being built is dropped unless the context accepts
        // default values. newProxyInstance sets that flag to false, while
        // createOrUpdateUsingJsonObject requests true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as a column null instead of being skipped, so the nullable string
                // column can be cleared at creation time as well.
                row.getTable().setNull(columnInfo.nameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColumn, row.getObjectKey(), value, true);
            return;
        }
        // After construction, the Realm check comes first, so writing to a closed Realm fails
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$profilePerimeter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profilePerimeterColumn);
    }

    @Override
    public void realmSet$profilePerimeter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profilePerimeterColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profilePerimeterColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profilePerimeterColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profilePerimeterColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rcuBaseUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rcuBaseUrlColumn);
    }

    @Override
    public void realmSet$rcuBaseUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rcuBaseUrlColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rcuBaseUrlColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rcuBaseUrlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rcuBaseUrlColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rcuMarket() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rcuMarketColumn);
    }

    @Override
    public void realmSet$rcuMarket(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rcuMarketColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rcuMarketColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rcuMarketColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rcuMarketColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rcuBrand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rcuBrandColumn);
    }

    @Override
    public void realmSet$rcuBrand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rcuBrandColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rcuBrandColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rcuBrandColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rcuBrandColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<DcpLocalization> realmGet$locales() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (localesRealmList != null) {
            return localesRealmList;
        } else {
            // getModelList returns the native list stored in this row's locales column, which is
            // wrapped once and kept in localesRealmList.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localesColumn);
            localesRealmList = new RealmList<DcpLocalization>(DcpLocalization.class, osList, proxyState.getRealm$realm());
            return localesRealmList;
        }
    }

    @Override
    public void realmSet$locales(RealmList<DcpLocalization> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left alone while under construction.
            // createOrUpdateUsingJsonObject excludes each list that appears in its JSON so that it
            // can fill the list itself.
            if (proxyState.getExcludeFields$realm().contains("locales")) {
                return;
            }
            // During construction, an unmanaged list is rebuilt so that each unmanaged element is
            // first copied into this Realm, while null or already managed elements are kept. For
            // example, [managed x, unmanaged y] becomes [x, copy of y]. After construction, no
            // copy is made.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DcpLocalization> original = value;
                value = new RealmList<DcpLocalization>();
                for (DcpLocalization item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both modes reach this point, so the stored list is written, and the Realm checked, even
        // while the object is being built.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localesColumn);
        // For example, if the stored list has 3 items and value has 3, positions 0 to 2 are
        // overwritten with setRow. If value has 2, the list is emptied with removeAll and 2 rows
        // are appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int i = 0;
            for (DcpLocalization linkedObject : value) {
                // Each element goes through checkValidObject before it is cast to RealmObjectProxy
                // and its row key is read, so a plain model object is not silently linked.
                proxyState.checkValidObject(linkedObject);
                io.realm.internal.Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                osList.setRow(i++, linkedRow.getObjectKey());
            }
        } else {
            // A null value empties the stored list and then returns, so the list comes back empty,
            // not null, when read afterwards.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (DcpLocalization linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                io.realm.internal.Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                osList.addRow(linkedRow.getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<DcpDefaultAppliance> realmGet$defaultAppliances() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (defaultAppliancesRealmList != null) {
            return defaultAppliancesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.defaultAppliancesColumn);
            defaultAppliancesRealmList = new RealmList<DcpDefaultAppliance>(DcpDefaultAppliance.class, osList, proxyState.getRealm$realm());
            return defaultAppliancesRealmList;
        }
    }

    @Override
    public void realmSet$defaultAppliances(RealmList<DcpDefaultAppliance> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The field is skipped while it is on the exclude list, so a JSON import that carries
            // defaultAppliances fills it only once.
            if (proxyState.getExcludeFields$realm().contains("defaultAppliances")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DcpDefaultAppliance> original = value;
                value = new RealmList<DcpDefaultAppliance>();
                for (DcpDefaultAppliance item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.defaultAppliancesColumn);
        // For example, 0 stored and 0 given takes the in-place branch and writes nothing; 0 stored
        // and 4 given clears the list, which is already empty, and appends 4 keys.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int i = 0;
            for (DcpDefaultAppliance linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                io.realm.internal.Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                osList.setRow(i++, linkedRow.getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (DcpDefaultAppliance linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                io.realm.internal.Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                osList.addRow(linkedRow.getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<DcpDomain> realmGet$domains() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (domainsRealmList != null) {
            return domainsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.domainsColumn);
            domainsRealmList = new RealmList<DcpDomain>(DcpDomain.class, osList, proxyState.getRealm$realm());
            return domainsRealmList;
        }
    }

    @Override
    public void realmSet$domains(RealmList<DcpDomain> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("domains")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed RealmList is used element by element as
            // it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DcpDomain> original = value;
                value = new RealmList<DcpDomain>();
                for (DcpDomain item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.domainsColumn);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int i = 0;
            for (DcpDomain linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                io.realm.internal.Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                osList.setRow(i++, linkedRow.getObjectKey());
            }
        } else {
            // A list of a different length, or null, is cleared first; null then stops here.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (DcpDomain linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                io.realm.internal.Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                osList.addRow(linkedRow.getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public DcpSpecificField realmGet$specificFields() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.specificFieldsColumn)) {
            return null;
        }
        // The false argument and the empty list correspond to the default-value flag and the
        // exclude list that newProxyInstance passes when it builds a proxy.
        return proxyState.getRealm$realm().get(DcpSpecificField.class, proxyState.getRow$realm().getLink(columnInfo.specificFieldsColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$specificFields(DcpSpecificField value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("specificFields")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link instead of storing a key.
                row.nullifyLink(columnInfo.specificFieldsColumn);
                return;
            }

            proxyState.checkValidObject(value);

            // The link is written through the table with the new row's object key, because the
            // setter is still in the construction phase.
            row.getTable().setLink(columnInfo.specificFieldsColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.specificFieldsColumn);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the linked row's object key in this row's link column; the linked object itself
        // is not copied.
        proxyState.getRow$realm().setLink(columnInfo.specificFieldsColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isAccountMandatory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isAccountMandatoryColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAccountMandatoryColumn);
    }

    @Override
    public void realmSet$isAccountMandatory(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isAccountMandatoryColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isAccountMandatoryColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAccountMandatoryColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isAccountMandatoryColumn, value);
    }

    /**
     * Returns the schema that this proxy was built against, as prepared by
     * createExpectedObjectSchemaInfo.
     */
    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each field's column key from the DcpMarket table in the live schema. The Java field
     * name and the stored column name are identical for all ten fields.
     */
    public static DcpMarketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpMarketColumnInfo columnInfo = new DcpMarketColumnInfo(10, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpMarket");
        columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.profilePerimeterColumn = columnInfo.addColumnDetails("profilePerimeter", "profilePerimeter", objectSchemaInfo);
        columnInfo.rcuBaseUrlColumn = columnInfo.addColumnDetails("rcuBaseUrl", "rcuBaseUrl", objectSchemaInfo);
        columnInfo.rcuMarketColumn = columnInfo.addColumnDetails("rcuMarket", "rcuMarket", objectSchemaInfo);
        columnInfo.rcuBrandColumn = columnInfo.addColumnDetails("rcuBrand", "rcuBrand", objectSchemaInfo);
        columnInfo.localesColumn = columnInfo.addColumnDetails("locales", "locales", objectSchemaInfo);
        columnInfo.defaultAppliancesColumn = columnInfo.addColumnDetails("defaultAppliances", "defaultAppliances", objectSchemaInfo);
        columnInfo.domainsColumn = columnInfo.addColumnDetails("domains", "domains", objectSchemaInfo);
        columnInfo.specificFieldsColumn = columnInfo.addColumnDetails("specificFields", "specificFields", objectSchemaInfo);
        columnInfo.isAccountMandatoryColumn = columnInfo.addColumnDetails("isAccountMandatory", "isAccountMandatory", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Describes the ten persisted properties of DcpMarket. The three false flags mean no property
     * is a primary key, indexed or required, so every string and the Boolean may hold null. Each
     * link property names its target class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DcpMarket", 10);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "profilePerimeter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rcuBaseUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rcuMarket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rcuBrand", RealmFieldType.STRING, false, false, false);
        // List link properties point at the DcpLocalization, DcpDefaultAppliance and DcpDomain
        // tables, which must also be in the schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "locales", RealmFieldType.LIST, "DcpLocalization");
        builder.addPersistedLinkProperty(NO_ALIAS, "defaultAppliances", RealmFieldType.LIST, "DcpDefaultAppliance");
        builder.addPersistedLinkProperty(NO_ALIAS, "domains", RealmFieldType.LIST, "DcpDomain");
        // A single OBJECT link, read and written by the specificFields accessors through getLink
        // and setLink.
        builder.addPersistedLinkProperty(NO_ALIAS, "specificFields", RealmFieldType.OBJECT, "DcpSpecificField");
        builder.addPersistedProperty(NO_ALIAS, "isAccountMandatory", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Name of the stored class, matching the name used in createColumnInfo and the schema builder.
     */
    public static String getSimpleClassName() {
        return "DcpMarket";
    }

    @SuppressWarnings("cast")
    public static DcpMarket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 covers the four link fields that can end up excluded.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("locales")) {
            excludeFields.add("locales");
        }
        if (json.has("defaultAppliances")) {
            excludeFields.add("defaultAppliances");
        }
        if (json.has("domains")) {
            excludeFields.add("domains");
        }
        if (json.has("specificFields")) {
            excludeFields.add("specificFields");
        }
        // Creates the managed object at once with default values accepted. Any link field present
        // in the JSON is excluded, so its setter does nothing during construction and is filled
        // below instead.
        DcpMarket obj = realm.createObjectInternal(DcpMarket.class, true, excludeFields);
        if (json.has("name")) {
            // A key present with JSON null writes null; a missing key is not touched at all.
            if (json.isNull("name")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("profilePerimeter")) {
            if (json.isNull("profilePerimeter")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$profilePerimeter(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$profilePerimeter((String) json.getString("profilePerimeter"));
            }
        }
        if (json.has("rcuBaseUrl")) {
            if (json.isNull("rcuBaseUrl")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuBaseUrl(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuBaseUrl((String) json.getString("rcuBaseUrl"));
            }
        }
        if (json.has("rcuMarket")) {
            if (json.isNull("rcuMarket")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuMarket(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuMarket((String) json.getString("rcuMarket"));
            }
        }
        if (json.has("rcuBrand")) {
            if (json.isNull("rcuBrand")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuBrand(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuBrand((String) json.getString("rcuBrand"));
            }
        }
        // A JSON null empties the locales list, because the setter clears it on null.
        if (json.has("locales")) {
            if (json.isNull("locales")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$locales(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$locales().clear();
                // Clearing first, just above, means the result holds exactly the array's elements.
                // For example, an array of 2 objects gives a list of 2.
                JSONArray array = json.getJSONArray("locales");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException partway through, after earlier elements have already been
                    // added.
                    JSONObject item = array.getJSONObject(i);
                    // Each element is created or updated by the DcpLocalization helper, which
                    // receives the same update flag, and is then appended in array order.
                    DcpLocalization realmItem = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$locales().add(realmItem);
                }
            }
        }
        if (json.has("defaultAppliances")) {
            if (json.isNull("defaultAppliances")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$defaultAppliances(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$defaultAppliances().clear();
                JSONArray array = json.getJSONArray("defaultAppliances");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Creates each appliance through its own helper before appending it, so the
                    // list keeps the array's order.
                    DcpDefaultAppliance realmItem = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$defaultAppliances().add(realmItem);
                }
            }
        }
        if (json.has("domains")) {
            if (json.isNull("domains")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$domains(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$domains().clear();
                JSONArray array = json.getJSONArray("domains");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Creates each domain through its own helper before appending it, so the list
                    // keeps the array's order.
                    DcpDomain realmItem = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$domains().add(realmItem);
                }
            }
        }
        if (json.has("specificFields")) {
            if (json.isNull("specificFields")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$specificFields(null);
            } else {
                // The nested object is built first and then linked; its own helper decides whether
                // it creates a new row or updates an existing one.
                DcpSpecificField specificFieldsObj = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("specificFields"), update);
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$specificFields(specificFieldsObj);
            }
        }
        // org.json getBoolean also accepts the strings true and false in any case; other values
        // make it throw JSONException.
        if (json.has("isAccountMandatory")) {
            if (json.isNull("isAccountMandatory")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$isAccountMandatory(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$isAccountMandatory((boolean) json.getBoolean("isAccountMandatory"));
            }
        }
        // Returned while still attached to the Realm, so the caller's transaction must stay open
        // while it is used.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DcpMarket createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DcpMarket obj = new DcpMarket();
        // The reader must be positioned on the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // peek separates JSON null, which must still be consumed with skipValue, from a
                // real value. Otherwise the reader would stay on the null token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("profilePerimeter")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$profilePerimeter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$profilePerimeter(null);
                }
            } else if (name.equals("rcuBaseUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuBaseUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuBaseUrl(null);
                }
            } else if (name.equals("rcuMarket")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuMarket((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuMarket(null);
                }
            } else if (name.equals("rcuBrand")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuBrand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$rcuBrand(null);
                }
            } else if (name.equals("locales")) {
                // A null array is consumed and the field set to null; any other value must be an
                // array, or beginArray throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$locales(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$locales(new RealmList<DcpLocalization>());
                    // The new list has already been installed on obj, so each parsed item is
                    // appended to that list through the getter.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by the DcpLocalization stream helper, which
                        // consumes exactly one object from the shared reader.
                        DcpLocalization item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$locales().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("defaultAppliances")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$defaultAppliances(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$defaultAppliances(new RealmList<DcpDefaultAppliance>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DcpDefaultAppliance item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$defaultAppliances().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("domains")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$domains(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$domains(new RealmList<DcpDomain>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DcpDomain item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmGet$domains().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("specificFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$specificFields(null);
                } else {
                    // The nested object is parsed from the same reader and attached as the single
                    // link.
                    DcpSpecificField specificFieldsObj = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$specificFields(specificFieldsObj);
                }
            } else if (name.equals("isAccountMandatory")) {
                // nextBoolean requires a JSON true or false token; a string here makes it throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$isAccountMandatory((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) obj).realmSet$isAccountMandatory(null);
                }
            } else {
                // Unknown keys are skipped with their entire value, nested values included, so
                // extra fields in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the fully filled unmanaged object into a managed one and returns that
        // managed object, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes an unmanaged object as a new row without building a proxy, and returns the row's
     * object key. An unfrozen object already managed by a Realm at the same path is not written
     * again; its existing key is returned instead.
     */
    public static long insert(Realm realm, DcpMarket object, Map<RealmModel, Long> cache) {
        // A frozen object fails this test and is copied like an unmanaged one, even when it comes
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpMarket.class);
        long tableNativePtr = table.getNativePtr();
        DcpMarketColumnInfo columnInfo = (DcpMarketColumnInfo) realm.getSchema().getColumnInfo(DcpMarket.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any link is followed, so a child that refers back to this
        // object finds the cached key instead of inserting it a second time.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$name();
        // A null string is simply not written, unlike insertOrUpdate, which writes an explicit
        // null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$profilePerimeter = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$profilePerimeter();
        if (realmGet$profilePerimeter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePerimeterColumn, rowIndex, realmGet$profilePerimeter, false);
        }
        String realmGet$rcuBaseUrl = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuBaseUrl();
        if (realmGet$rcuBaseUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuBaseUrlColumn, rowIndex, realmGet$rcuBaseUrl, false);
        }
        String realmGet$rcuMarket = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuMarket();
        if (realmGet$rcuMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuMarketColumn, rowIndex, realmGet$rcuMarket, false);
        }
        String realmGet$rcuBrand = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuBrand();
        if (realmGet$rcuBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuBrandColumn, rowIndex, realmGet$rcuBrand, false);
        }

        RealmList<DcpLocalization> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$locales();
        // A null list is skipped. Otherwise, each element reuses its cached key or is inserted by
        // the DcpLocalization helper. For example, the same element appearing twice is inserted
        // once and linked twice.
        if (localesList != null) {
            OsList localesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localesColumn);
            for (DcpLocalization localesItem : localesList) {
                Long cacheItemIndexlocales = cache.get(localesItem);
                if (cacheItemIndexlocales == null) {
                    cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.insert(realm, localesItem, cache);
                }
                localesOsList.addRow(cacheItemIndexlocales);
            }
        }

        RealmList<DcpDefaultAppliance> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$defaultAppliances();
        if (defaultAppliancesList != null) {
            // The same cache-or-insert rule applies to each appliance; keys are appended in list
            // order.
            OsList defaultAppliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultAppliancesColumn);
            for (DcpDefaultAppliance defaultAppliancesItem : defaultAppliancesList) {
                Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                if (cacheItemIndexdefaultAppliances == null) {
                    cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.insert(realm, defaultAppliancesItem, cache);
                }
                defaultAppliancesOsList.addRow(cacheItemIndexdefaultAppliances);
            }
        }

        RealmList<DcpDomain> domainsList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$domains();
        if (domainsList != null) {
            // The same cache-or-insert rule applies to each domain; keys are appended in list
            // order.
            OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsColumn);
            for (DcpDomain domainsItem : domainsList) {
                Long cacheItemIndexdomains = cache.get(domainsItem);
                if (cacheItemIndexdomains == null) {
                    cacheItemIndexdomains = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.insert(realm, domainsItem, cache);
                }
                domainsOsList.addRow(cacheItemIndexdomains);
            }
        }

        DcpSpecificField specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$specificFields();
        if (specificFieldsObj != null) {
            // The linked object is inserted at most once per cache, so several markets sharing one
            // specificFields object link to the same row.
            Long cacheItemIndexspecificFields = cache.get(specificFieldsObj);
            if (cacheItemIndexspecificFields == null) {
                cacheItemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insert(realm, specificFieldsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsColumn, rowIndex, cacheItemIndexspecificFields, false);
        }
        Boolean realmGet$isAccountMandatory = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$isAccountMandatory();
        if (realmGet$isAccountMandatory != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAccountMandatoryColumn, rowIndex, realmGet$isAccountMandatory, false);
        }
        // The returned key is also the value stored in cache for object.
        return rowIndex;
    }

    /**
     * Follows the same flow as insert, but it writes nulls and empty lists explicitly, and it
     * sends linked objects through their insertOrUpdate helpers. This object itself still gets a
     * fresh row from createRow.
     */
    public static long insertOrUpdate(Realm realm, DcpMarket object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpMarket.class);
        long tableNativePtr = table.getNativePtr();
        DcpMarketColumnInfo columnInfo = (DcpMarketColumnInfo) realm.getSchema().getColumnInfo(DcpMarket.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            // Explicit null, so the column reflects the source field even when the field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String realmGet$profilePerimeter = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$profilePerimeter();
        if (realmGet$profilePerimeter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePerimeterColumn, rowIndex, realmGet$profilePerimeter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePerimeterColumn, rowIndex, false);
        }
        String realmGet$rcuBaseUrl = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuBaseUrl();
        if (realmGet$rcuBaseUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuBaseUrlColumn, rowIndex, realmGet$rcuBaseUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rcuBaseUrlColumn, rowIndex, false);
        }
        String realmGet$rcuMarket = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuMarket();
        if (realmGet$rcuMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuMarketColumn, rowIndex, realmGet$rcuMarket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rcuMarketColumn, rowIndex, false);
        }
        String realmGet$rcuBrand = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuBrand();
        if (realmGet$rcuBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuBrandColumn, rowIndex, realmGet$rcuBrand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rcuBrandColumn, rowIndex, false);
        }

        // This list belongs to the row that createRow has just made, and the branch below compares
        // its length with the source list.
        OsList localesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localesColumn);
        RealmList<DcpLocalization> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$locales();
        // For example, with 2 stored and 2 source elements, positions 0 and 1 are overwritten. Any
        // other length, or a null source, empties the stored list before rebuilding it.
        if (localesList != null && localesList.size() == localesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = localesList.size();
            for (int i = 0; i < objectCount; i++) {
                DcpLocalization localesItem = localesList.get(i);
                Long cacheItemIndexlocales = cache.get(localesItem);
                if (cacheItemIndexlocales == null) {
                    // A child not yet in cache is written through the DcpLocalization
                    // insertOrUpdate helper, which is left to decide whether an existing row is
                    // reused.
                    cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.insertOrUpdate(realm, localesItem, cache);
                }
                localesOsList.setRow(i, cacheItemIndexlocales);
            }
        } else {
            localesOsList.removeAll();
            if (localesList != null) {
                for (DcpLocalization localesItem : localesList) {
                    Long cacheItemIndexlocales = cache.get(localesItem);
                    if (cacheItemIndexlocales == null) {
                        cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.insertOrUpdate(realm, localesItem, cache);
                    }
                    localesOsList.addRow(cacheItemIndexlocales);
                }
            }
        }

        // The same in-place or clear-and-append rule is applied to the appliance links of the new
        // row.
        OsList defaultAppliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultAppliancesColumn);
        RealmList<DcpDefaultAppliance> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$defaultAppliances();
        if (defaultAppliancesList != null && defaultAppliancesList.size() == defaultAppliancesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = defaultAppliancesList.size();
            for (int i = 0; i < objectCount; i++) {
                DcpDefaultAppliance defaultAppliancesItem = defaultAppliancesList.get(i);
                Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                if (cacheItemIndexdefaultAppliances == null) {
                    cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.insertOrUpdate(realm, defaultAppliancesItem, cache);
                }
                defaultAppliancesOsList.setRow(i, cacheItemIndexdefaultAppliances);
            }
        } else {
            defaultAppliancesOsList.removeAll();
            if (defaultAppliancesList != null) {
                for (DcpDefaultAppliance defaultAppliancesItem : defaultAppliancesList) {
                    Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                    if (cacheItemIndexdefaultAppliances == null) {
                        cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.insertOrUpdate(realm, defaultAppliancesItem, cache);
                    }
                    defaultAppliancesOsList.addRow(cacheItemIndexdefaultAppliances);
                }
            }
        }

        // The same in-place or clear-and-append rule is applied to the domain links of the new
        // row.
        OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsColumn);
        RealmList<DcpDomain> domainsList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$domains();
        if (domainsList != null && domainsList.size() == domainsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = domainsList.size();
            for (int i = 0; i < objectCount; i++) {
                DcpDomain domainsItem = domainsList.get(i);
                Long cacheItemIndexdomains = cache.get(domainsItem);
                if (cacheItemIndexdomains == null) {
                    cacheItemIndexdomains = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                }
                domainsOsList.setRow(i, cacheItemIndexdomains);
            }
        } else {
            domainsOsList.removeAll();
            if (domainsList != null) {
                for (DcpDomain domainsItem : domainsList) {
                    Long cacheItemIndexdomains = cache.get(domainsItem);
                    if (cacheItemIndexdomains == null) {
                        cacheItemIndexdomains = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                    }
                    domainsOsList.addRow(cacheItemIndexdomains);
                }
            }
        }

        DcpSpecificField specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$specificFields();
        if (specificFieldsObj != null) {
            Long cacheItemIndexspecificFields = cache.get(specificFieldsObj);
            if (cacheItemIndexspecificFields == null) {
                cacheItemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insertOrUpdate(realm, specificFieldsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsColumn, rowIndex, cacheItemIndexspecificFields, false);
        } else {
            // A null source link is cleared explicitly instead of being left unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.specificFieldsColumn, rowIndex);
        }
        Boolean realmGet$isAccountMandatory = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$isAccountMandatory();
        if (realmGet$isAccountMandatory != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAccountMandatoryColumn, rowIndex, realmGet$isAccountMandatory, false);
        } else {
            // Stores null for a missing Boolean, matching the explicit-null handling of the
            // strings.
            Table.nativeSetNull(tableNativePtr, columnInfo.isAccountMandatoryColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for all
     * objects, and an object already in cache is skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpMarket.class);
        long tableNativePtr = table.getNativePtr();
        DcpMarketColumnInfo columnInfo = (DcpMarketColumnInfo) realm.getSchema().getColumnInfo(DcpMarket.class);
        DcpMarket object = null;
        while (objects.hasNext()) {
            object = (DcpMarket) objects.next();
            // An object seen earlier in this batch, or reached earlier as another object's link,
            // is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same Realm is recorded with its existing key and not
                    // copied, so later links in the batch point at it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // From here on, each remaining object follows the same column writes as the
                // single-object insert, with nulls left unwritten.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$name = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                }
                String realmGet$profilePerimeter = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$profilePerimeter();
                if (realmGet$profilePerimeter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profilePerimeterColumn, rowIndex, realmGet$profilePerimeter, false);
                }
                String realmGet$rcuBaseUrl = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuBaseUrl();
                if (realmGet$rcuBaseUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rcuBaseUrlColumn, rowIndex, realmGet$rcuBaseUrl, false);
                }
                String realmGet$rcuMarket = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuMarket();
                if (realmGet$rcuMarket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rcuMarketColumn, rowIndex, realmGet$rcuMarket, false);
                }
                String realmGet$rcuBrand = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuBrand();
                if (realmGet$rcuBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rcuBrandColumn, rowIndex, realmGet$rcuBrand, false);
                }

                RealmList<DcpLocalization> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$locales();
                // Each list element reuses a cached key or is inserted through its own helper,
                // sharing the one cache across the whole batch.
                if (localesList != null) {
                    OsList localesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localesColumn);
                    for (DcpLocalization localesItem : localesList) {
                        Long cacheItemIndexlocales = cache.get(localesItem);
                        if (cacheItemIndexlocales == null) {
                            cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.insert(realm, localesItem, cache);
                        }
                        localesOsList.addRow(cacheItemIndexlocales);
                    }
                }

                RealmList<DcpDefaultAppliance> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$defaultAppliances();
                if (defaultAppliancesList != null) {
                    OsList defaultAppliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultAppliancesColumn);
                    for (DcpDefaultAppliance defaultAppliancesItem : defaultAppliancesList) {
                        Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                        if (cacheItemIndexdefaultAppliances == null) {
                            cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.insert(realm, defaultAppliancesItem, cache);
                        }
                        defaultAppliancesOsList.addRow(cacheItemIndexdefaultAppliances);
                    }
                }

                RealmList<DcpDomain> domainsList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$domains();
                if (domainsList != null) {
                    OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsColumn);
                    for (DcpDomain domainsItem : domainsList) {
                        Long cacheItemIndexdomains = cache.get(domainsItem);
                        if (cacheItemIndexdomains == null) {
                            cacheItemIndexdomains = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.insert(realm, domainsItem, cache);
                        }
                        domainsOsList.addRow(cacheItemIndexdomains);
                    }
                }

                DcpSpecificField specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$specificFields();
                // The linked object is inserted at most once per batch, thanks to the shared
                // cache.
                if (specificFieldsObj != null) {
                    Long cacheItemIndexspecificFields = cache.get(specificFieldsObj);
                    if (cacheItemIndexspecificFields == null) {
                        cacheItemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insert(realm, specificFieldsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsColumn, rowIndex, cacheItemIndexspecificFields, false);
                }
                Boolean realmGet$isAccountMandatory = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$isAccountMandatory();
                if (realmGet$isAccountMandatory != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAccountMandatoryColumn, rowIndex, realmGet$isAccountMandatory, false);
                }
            }
        }
    }

    /**
     * Batch form of insertOrUpdate, combining the per-object rules of insertOrUpdate with the
     * batch skipping of the iterator form of insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpMarket.class);
        long tableNativePtr = table.getNativePtr();
        DcpMarketColumnInfo columnInfo = (DcpMarketColumnInfo) realm.getSchema().getColumnInfo(DcpMarket.class);
        DcpMarket object = null;
        while (objects.hasNext()) {
            object = (DcpMarket) objects.next();
            // Objects already mapped in cache are skipped, so a duplicate entry in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$name = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
                String realmGet$profilePerimeter = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$profilePerimeter();
                if (realmGet$profilePerimeter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profilePerimeterColumn, rowIndex, realmGet$profilePerimeter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profilePerimeterColumn, rowIndex, false);
                }
                String realmGet$rcuBaseUrl = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuBaseUrl();
                if (realmGet$rcuBaseUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rcuBaseUrlColumn, rowIndex, realmGet$rcuBaseUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rcuBaseUrlColumn, rowIndex, false);
                }
                String realmGet$rcuMarket = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuMarket();
                if (realmGet$rcuMarket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rcuMarketColumn, rowIndex, realmGet$rcuMarket, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rcuMarketColumn, rowIndex, false);
                }
                String realmGet$rcuBrand = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$rcuBrand();
                if (realmGet$rcuBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rcuBrandColumn, rowIndex, realmGet$rcuBrand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rcuBrandColumn, rowIndex, false);
                }

                // The list length comparison is made against the new row's list for each object in
                // the batch.
                OsList localesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localesColumn);
                RealmList<DcpLocalization> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$locales();
                if (localesList != null && localesList.size() == localesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = localesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DcpLocalization localesItem = localesList.get(i);
                        Long cacheItemIndexlocales = cache.get(localesItem);
                        if (cacheItemIndexlocales == null) {
                            cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.insertOrUpdate(realm, localesItem, cache);
                        }
                        localesOsList.setRow(i, cacheItemIndexlocales);
                    }
                } else {
                    localesOsList.removeAll();
                    if (localesList != null) {
                        for (DcpLocalization localesItem : localesList) {
                            Long cacheItemIndexlocales = cache.get(localesItem);
                            if (cacheItemIndexlocales == null) {
                                cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.insertOrUpdate(realm, localesItem, cache);
                            }
                            localesOsList.addRow(cacheItemIndexlocales);
                        }
                    }
                }

                OsList defaultAppliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultAppliancesColumn);
                RealmList<DcpDefaultAppliance> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$defaultAppliances();
                if (defaultAppliancesList != null && defaultAppliancesList.size() == defaultAppliancesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = defaultAppliancesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DcpDefaultAppliance defaultAppliancesItem = defaultAppliancesList.get(i);
                        Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                        if (cacheItemIndexdefaultAppliances == null) {
                            cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.insertOrUpdate(realm, defaultAppliancesItem, cache);
                        }
                        defaultAppliancesOsList.setRow(i, cacheItemIndexdefaultAppliances);
                    }
                } else {
                    defaultAppliancesOsList.removeAll();
                    if (defaultAppliancesList != null) {
                        for (DcpDefaultAppliance defaultAppliancesItem : defaultAppliancesList) {
                            Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                            if (cacheItemIndexdefaultAppliances == null) {
                                cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.insertOrUpdate(realm, defaultAppliancesItem, cache);
                            }
                            defaultAppliancesOsList.addRow(cacheItemIndexdefaultAppliances);
                        }
                    }
                }

                OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsColumn);
                RealmList<DcpDomain> domainsList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$domains();
                if (domainsList != null && domainsList.size() == domainsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = domainsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DcpDomain domainsItem = domainsList.get(i);
                        Long cacheItemIndexdomains = cache.get(domainsItem);
                        if (cacheItemIndexdomains == null) {
                            cacheItemIndexdomains = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                        }
                        domainsOsList.setRow(i, cacheItemIndexdomains);
                    }
                } else {
                    domainsOsList.removeAll();
                    if (domainsList != null) {
                        for (DcpDomain domainsItem : domainsList) {
                            Long cacheItemIndexdomains = cache.get(domainsItem);
                            if (cacheItemIndexdomains == null) {
                                cacheItemIndexdomains = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                            }
                            domainsOsList.addRow(cacheItemIndexdomains);
                        }
                    }
                }

                DcpSpecificField specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$specificFields();
                if (specificFieldsObj != null) {
                    Long cacheItemIndexspecificFields = cache.get(specificFieldsObj);
                    if (cacheItemIndexspecificFields == null) {
                        cacheItemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insertOrUpdate(realm, specificFieldsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsColumn, rowIndex, cacheItemIndexspecificFields, false);
                } else {
                    // A null link is cleared explicitly, as in the single-object form.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.specificFieldsColumn, rowIndex);
                }
                Boolean realmGet$isAccountMandatory = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) object).realmGet$isAccountMandatory();
                if (realmGet$isAccountMandatory != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAccountMandatoryColumn, rowIndex, realmGet$isAccountMandatory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isAccountMandatoryColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Fills the thread-local context with the Realm, the row and this class's column info,
     * constructs the proxy so realm$injectObjectContext picks them up, then clears the context.
     * The false flag means setter calls made during construction are dropped.
     */
    public static com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpMarket.class), false, Collections.<String> emptyList());
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy obj = new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy();
        // Clearing right after construction keeps a later proxy on this thread from picking up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object in this Realm. An unfrozen object already in a
     * Realm at the same path is returned unchanged, an object found in cache returns its earlier
     * copy, and anything else is copied.
     */
    public static DcpMarket copyOrUpdate(Realm realm, DcpMarketColumnInfo columnInfo, DcpMarket object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // An object owned by a Realm opened on another thread is refused with
                // IllegalArgumentException, before the path is compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the copies made during this operation, so an object reached
        // through several links is copied once.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (DcpMarket) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from an unmanaged source. Scalar columns are written in one builder call,
     * then the lists and the single link are filled, recursing into each linked type's
     * copyOrUpdate.
     */
    public static DcpMarket copy(Realm realm, DcpMarketColumnInfo columnInfo, DcpMarket newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpMarket) cachedRealmObject;
        }

        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface realmObjectSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) newObject;

        Table table = realm.getSchema().getTable(DcpMarket.class);
        // The import flags are handed to the builder as they are; this method does not inspect
        // them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColumn, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$name());
        builder.addString(columnInfo.profilePerimeterColumn, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$profilePerimeter());
        builder.addString(columnInfo.rcuBaseUrlColumn, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$rcuBaseUrl());
        builder.addString(columnInfo.rcuMarketColumn, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$rcuMarket());
        builder.addString(columnInfo.rcuBrandColumn, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$rcuBrand());
        // The Boolean may be null, so a missing value becomes a null column.
        builder.addBoolean(columnInfo.isAccountMandatoryColumn, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$isAccountMandatory());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // This entry is what lets a cycle such as market to child and back to market resolve to
        // this copy instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        RealmList<DcpLocalization> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$locales();
        // A null source list leaves the copy's list in whatever state createNewObject gave it.
        if (localesList != null) {
            RealmList<DcpLocalization> localesRealmList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectCopy).realmGet$locales();
            // The copy's list is emptied before filling, so it ends with exactly the source
            // elements, in source order.
            localesRealmList.clear();
            for (int i = 0; i < localesList.size(); i++) {
                DcpLocalization localesItem = localesList.get(i);
                // An element already copied in this operation is reused; otherwise the
                // DcpLocalization helper copies it, with the same update flag and cache.
                DcpLocalization cachelocales = (DcpLocalization) cache.get(localesItem);
                if (cachelocales != null) {
                    localesRealmList.add(cachelocales);
                } else {
                    localesRealmList.add(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.DcpLocalizationColumnInfo) realm.getSchema().getColumnInfo(DcpLocalization.class), localesItem, update, cache, flags));
                }
            }
        }

        RealmList<DcpDefaultAppliance> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$defaultAppliances();
        if (defaultAppliancesList != null) {
            RealmList<DcpDefaultAppliance> defaultAppliancesRealmList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectCopy).realmGet$defaultAppliances();
            defaultAppliancesRealmList.clear();
            for (int i = 0; i < defaultAppliancesList.size(); i++) {
                DcpDefaultAppliance defaultAppliancesItem = defaultAppliancesList.get(i);
                // Appliances follow the same reuse-or-copy rule as locales.
                DcpDefaultAppliance cachedefaultAppliances = (DcpDefaultAppliance) cache.get(defaultAppliancesItem);
                if (cachedefaultAppliances != null) {
                    defaultAppliancesRealmList.add(cachedefaultAppliances);
                } else {
                    defaultAppliancesRealmList.add(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.DcpDefaultApplianceColumnInfo) realm.getSchema().getColumnInfo(DcpDefaultAppliance.class), defaultAppliancesItem, update, cache, flags));
                }
            }
        }

        RealmList<DcpDomain> domainsList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$domains();
        if (domainsList != null) {
            RealmList<DcpDomain> domainsRealmList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectCopy).realmGet$domains();
            domainsRealmList.clear();
            for (int i = 0; i < domainsList.size(); i++) {
                DcpDomain domainsItem = domainsList.get(i);
                // Domains follow the same reuse-or-copy rule as locales.
                DcpDomain cachedomains = (DcpDomain) cache.get(domainsItem);
                if (cachedomains != null) {
                    domainsRealmList.add(cachedomains);
                } else {
                    domainsRealmList.add(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.DcpDomainColumnInfo) realm.getSchema().getColumnInfo(DcpDomain.class), domainsItem, update, cache, flags));
                }
            }
        }

        DcpSpecificField specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectSource).realmGet$specificFields();
        // A null source link is written as null explicitly on the copy.
        if (specificFieldsObj == null) {
            ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectCopy).realmSet$specificFields(null);
        } else {
            // A cached copy of the linked object is reused; otherwise it is copied recursively
            // with the same cache.
            DcpSpecificField cachespecificFields = (DcpSpecificField) cache.get(specificFieldsObj);
            if (cachespecificFields != null) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectCopy).realmSet$specificFields(cachespecificFields);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObjectCopy).realmSet$specificFields(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.DcpSpecificFieldColumnInfo) realm.getSchema().getColumnInfo(DcpSpecificField.class), specificFieldsObj, update, cache, flags));
            }
        }

        // The returned object is the managed proxy, while newObject stays unmanaged and unchanged.
        return realmObjectCopy;
    }

    /**
     * Copies a managed DcpMarket into plain objects, following links to at most maxDepth levels.
     * For example, with maxDepth 1 and currentDepth 0, the lists are copied with their elements at
     * depth 1, and a DcpMarket met at depth 1 would get null lists.
     */
    public static DcpMarket createDetachedCopy(DcpMarket realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past the limit or a null source yields null; this is how a parent's link becomes
        // null once the limit is reached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpMarket unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpMarket();
            // The cache entry records the depth at which this copy was made, so a later, shallower
            // visit can deepen it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpMarket)cachedObject.object;
            }
            // For example, a market first met at depth 3 with maxDepth 3 had null lists. If it is
            // met again at depth 1, the same instance is refilled so its lists now get copied.
            unmanagedObject = (DcpMarket)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface unmanagedCopy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedObject;
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface realmSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmObject;
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$name(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$name());
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$profilePerimeter(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$profilePerimeter());
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$rcuBaseUrl(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$rcuBaseUrl());
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$rcuMarket(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$rcuMarket());
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$rcuBrand(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$rcuBrand());

        // Deep copy of locales
        if (currentDepth == maxDepth) {
            ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$locales(null);
        } else {
            // Reading through the managed source's getter gives the stored list, whose size sets
            // the loop bound below.
            RealmList<DcpLocalization> managedlocalesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$locales();
            RealmList<DcpLocalization> unmanagedlocalesList = new RealmList<DcpLocalization>();
            ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$locales(unmanagedlocalesList);
            // Children sit one level deeper. Each child's own helper applies the limit and returns
            // null for any child past maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedlocalesList.size();
            for (int i = 0; i < size; i++) {
                // A child reached earlier in this copy is served from the shared cache instead of
                // being copied again.
                DcpLocalization item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.createDetachedCopy(managedlocalesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocalesList.add(item);
            }
        }

        // Deep copy of defaultAppliances
        if (currentDepth == maxDepth) {
            ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$defaultAppliances(null);
        } else {
            // Appliances are copied the same way, with each item handled by its own helper at
            // nextDepth.
            RealmList<DcpDefaultAppliance> manageddefaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$defaultAppliances();
            RealmList<DcpDefaultAppliance> unmanageddefaultAppliancesList = new RealmList<DcpDefaultAppliance>();
            ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$defaultAppliances(unmanageddefaultAppliancesList);
            int nextDepth = currentDepth + 1;
            int size = manageddefaultAppliancesList.size();
            for (int i = 0; i < size; i++) {
                DcpDefaultAppliance item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.createDetachedCopy(manageddefaultAppliancesList.get(i), nextDepth, maxDepth, cache);
                unmanageddefaultAppliancesList.add(item);
            }
        }

        // Deep copy of domains
        if (currentDepth == maxDepth) {
            ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$domains(null);
        } else {
            // Domains are copied the same way, with each item handled by its own helper at
            // nextDepth.
            RealmList<DcpDomain> manageddomainsList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$domains();
            RealmList<DcpDomain> unmanageddomainsList = new RealmList<DcpDomain>();
            ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$domains(unmanageddomainsList);
            int nextDepth = currentDepth + 1;
            int size = manageddomainsList.size();
            for (int i = 0; i < size; i++) {
                DcpDomain item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.createDetachedCopy(manageddomainsList.get(i), nextDepth, maxDepth, cache);
                unmanageddomainsList.add(item);
            }
        }

        // Deep copy of specificFields
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$specificFields(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.createDetachedCopy(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$specificFields(), currentDepth + 1, maxDepth, cache));
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) unmanagedCopy).realmSet$isAccountMandatory(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxyInterface) realmSource).realmGet$isAccountMandatory());
        // The result is unmanaged, so later changes to the stored row do not reach it.
        return unmanagedObject;
    }

    /**
     * Shows strings and the Boolean by value, lists by size only, and the single link as its type
     * name or null. An invalid object prints a fixed marker instead.
     */
    @Override
    public String toString() {
        // This check comes first because every getter below would otherwise fail on a deleted row
        // or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DcpMarket = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profilePerimeter:");
        stringBuilder.append(realmGet$profilePerimeter() != null ? realmGet$profilePerimeter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcuBaseUrl:");
        stringBuilder.append(realmGet$rcuBaseUrl() != null ? realmGet$rcuBaseUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcuMarket:");
        stringBuilder.append(realmGet$rcuMarket() != null ? realmGet$rcuMarket() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcuBrand:");
        stringBuilder.append(realmGet$rcuBrand() != null ? realmGet$rcuBrand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locales:");
        // Prints only the list size, for example RealmList<DcpLocalization>[3], so the elements
        // are not loaded or formatted.
        stringBuilder.append("RealmList<DcpLocalization>[").append(realmGet$locales().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultAppliances:");
        stringBuilder.append("RealmList<DcpDefaultAppliance>[").append(realmGet$defaultAppliances().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domains:");
        stringBuilder.append("RealmList<DcpDomain>[").append(realmGet$domains().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specificFields:");
        // The linked object is not expanded, so a cycle through specificFields cannot recurse
        // here.
        stringBuilder.append(realmGet$specificFields() != null ? "DcpSpecificField" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAccountMandatory:");
        stringBuilder.append(realmGet$isAccountMandatory() != null ? realmGet$isAccountMandatory() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Used by the other helpers to reach this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the row's object key, so two proxies of the
     * same row hash alike regardless of field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 5 gives 5 ^ 0 = 5, and key -1 gives
        // 0xFFFFFFFF00000000, whose low int is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; a plain DcpMarket never is.
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy aDcpMarket = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDcpMarket.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both the version number and the version identifier must match, so two proxies of the
        // same row read at different versions are not equal.
        if (proxyState.getRealm$realm().getVersion() != aDcpMarket.proxyState.getRealm$realm().getVersion()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aDcpMarket.proxyState.getRealm$realm().sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpMarket.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, version and table equal, the object key finally decides whether the same row
        // is meant.
        if (proxyState.getRow$realm().getObjectKey() != aDcpMarket.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    public static final class ClassNameHelper {}
}
