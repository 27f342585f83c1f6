/*
 * Backs a persisted appliance cache record with a Realm table row, so reads and writes on a
 * managed instance go straight to the row instead of to Java fields. Column keys are resolved per
 * schema into CacheIotApplianceColumnInfo. Callers fill the thread-local BaseRealm.objectContext,
 * construct a proxy, then clear the context, and realm$injectObjectContext copies the Realm, row
 * and column keys into the proxy's ProxyState. Static methods bring data in from a JSONObject, a
 * JsonReader stream or plain objects, always keyed on the assetId primary key. createDetachedCopy
 * reads a row back into a plain object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.iot.appliance.CacheIotAppliance;

import io.realm.exceptions.RealmException;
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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is tied to exactly one row through proxyState. Every getter checks that the owning
 * Realm is still valid before reading. Setters write to the row immediately, except while
 * construction is still unfinished.
 */
@SuppressWarnings("all")
public class com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy extends CacheIotAppliance
    implements RealmObjectProxy, com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface {

    /**
     * Holds the column keys of the nine persisted properties for one opened schema. Each long is
     * the value addColumnDetails returned in createColumnInfo, and it is the key passed to every
     * Row and Table call in the accessors below.
     */
    public static final class CacheIotApplianceColumnInfo extends ColumnInfo {
        public long assetIdColumn;
        public long applianceIdColumn;
        public long thingTypeColumn;
        public long productIdColumn;
        public long applianceGroupIdColumn;
        public long applianceNameColumn;
        public long nicknameColumn;
        public long creationTimeColumn;
        public long classificationsColumn;

        /**
         * createColumnInfo passes a mapSize of 9, one slot per property; the mutable flag goes to
         * ColumnInfo unchanged.
         */
        public CacheIotApplianceColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }

        /**
         * Both casts throw ClassCastException if either argument is a different ColumnInfo
         * subclass. A column added to this class must also be copied here, or the destination
         * keeps a stale key for it.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CacheIotApplianceColumnInfo src = (CacheIotApplianceColumnInfo) rawSrc;
            final CacheIotApplianceColumnInfo dst = (CacheIotApplianceColumnInfo) rawDst;
            // All nine keys are copied; none of them is derived from another.
            dst.assetIdColumn = src.assetIdColumn;
            dst.applianceIdColumn = src.applianceIdColumn;
            dst.thingTypeColumn = src.thingTypeColumn;
            dst.productIdColumn = src.productIdColumn;
            dst.applianceGroupIdColumn = src.applianceGroupIdColumn;
            dst.applianceNameColumn = src.applianceNameColumn;
            dst.nicknameColumn = src.nicknameColumn;
            dst.creationTimeColumn = src.creationTimeColumn;
            dst.classificationsColumn = src.classificationsColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context; every
     * accessor uses them to address a cell in the row.
     */
    private CacheIotApplianceColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It carries the Realm, the row, the default-value
     * flag and the excluded field names that the setters consult.
     */
    private ProxyState<CacheIotAppliance> proxyState;
    /**
     * Filled on the first read of classifications and returned on every later read, so the row's
     * list is wrapped only once per proxy.
     */
    private RealmList<java.lang.String> classificationsRealmList;

    /**
     * proxyState must already have been set by realm$injectObjectContext when this body runs,
     * because setConstructionFinished is called on it. Marking construction finished moves every
     * setter off its isUnderConstruction branch and onto the checked write path.
     */
    public com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return turns any second call into a no-op, so the state captured the first time is
     * never replaced by whatever the thread-local context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it must be filled on this same thread just before
        // construction, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheIotApplianceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CacheIotAppliance>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made before construction finishes reach the row
        // at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded names are checked only by realmSet$classifications.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validity is checked on every read, so a proxy whose Realm is closed or belongs to another
     * thread fails here instead of reading the row. A null cell comes back as null because the
     * column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$applianceGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applianceGroupIdColumn);
    }

    /**
     * There are two write paths. While under construction, the value is written only if the
     * context accepted default values, and it goes through Table with the row's object key and a
     * trailing true flag. Otherwise validity is checked first and the Row setter writes the value.
     * Null becomes an explicit cell null on both paths.
     */
    @Override
    public void realmSet$applianceGroupId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If default values are refused, the value is dropped and the row keeps whatever
                // it was created with.
                return;
            }
            // The Row is fetched here only to reach its Table and object key; the Table setters
            // below address the cell by that key.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceGroupIdColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.applianceGroupIdColumn, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm is checked first, so writes to a closed Realm fail before
        // reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applianceGroupIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applianceGroupIdColumn, value);
    }

    /**
     * Reads applianceIdColumn with the same validity check as the other string getters.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$applianceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applianceIdColumn);
    }

    /**
     * Same construction/checked split as realmSet$applianceGroupId, applied to applianceIdColumn.
     */
    @Override
    public void realmSet$applianceId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skipped when the construction context refused default values.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceIdColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.applianceIdColumn, row.getObjectKey(), value, true);
            return;
        }

        // Checked path: the Realm is validated, then null and non-null values each go to their own
        // Row call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applianceIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applianceIdColumn, value);
    }

    /**
     * Reads applianceNameColumn after the validity check; it returns null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$applianceName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applianceNameColumn);
    }

    /**
     * Writes applianceNameColumn, following the same two paths as the other string setters.
     */
    @Override
    public void realmSet$applianceName(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.applianceNameColumn, row.getObjectKey(), value, true);
            return;
        }

        // Post-construction writes happen only after checkIfValid succeeds.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applianceNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applianceNameColumn, value);
    }

    /**
     * Reads the primary key. It can be null, because the schema does not mark assetId as required.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$assetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetIdColumn);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored,
     * because the key was already supplied when the row was created. After construction every call
     * throws RealmException once the validity check passes, even when the value equals the current
     * key.
     */
    @Override
    public void realmSet$assetId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created.
            return;
        }
        // Primary key field does not support updating.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'assetId' cannot be changed after object was created.");
    }

    /**
     * Validity is checked before the cache is consulted, so even a cached list cannot be fetched
     * through a closed Realm. The wrapper is built over the row's live OsList, not over a
     * snapshot, so it does not need refreshing after realmSet$classifications writes.
     */
    @Override
    public RealmList<java.lang.String> realmGet$classifications() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (classificationsRealmList != null) {
            return classificationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.classificationsColumn, RealmFieldType.STRING_LIST);
            classificationsRealmList = new RealmList<java.lang.String>(proxyState.getRealm$realm(), osList, java.lang.String.class);
            return classificationsRealmList;
        }
    }

    /**
     * Replaces the whole list. During construction the write is skipped when defaults are refused
     * or when classifications is an excluded field; createOrUpdateUsingJsonObject relies on the
     * exclusion so that its JSON list, not a default, ends up stored. Otherwise the stored
     * elements are removed and each item is appended in order. Example: stored ["x"], value ["a",
     * null] gives ["a", null].
     */
    @Override
    public void realmSet$classifications(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("classifications")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // The OsList is taken from the row on every call rather than from the cached RealmList, so
        // this works before realmGet$classifications has ever run.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.classificationsColumn, RealmFieldType.STRING_LIST);
        osList.removeAll();
        // A null argument leaves the stored list empty, because removeAll has already run.
        if (value != null) {
            for (java.lang.String item : value) {
                // Null elements are kept as list nulls, which the schema allows because the list
                // was declared with required set to false.
                if (item == null) {
                    osList.addNull();
                } else {
                    osList.addString(item);
                }
            }
        }
    }

    /**
     * creationTime is a nullable integer column. isNull is tested first so that an empty cell is
     * returned as null instead of being read as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Long realmGet$creationTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.creationTimeColumn)) {
            return null;
        }
        // The primitive long from the row is boxed into the Long return type.
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.creationTimeColumn);
    }

    /**
     * Same two paths as the string setters, but using setLong. The Long is unboxed only after the
     * null branch, so a null argument never reaches the unboxing.
     */
    @Override
    public void realmSet$creationTime(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationTimeColumn, row.getObjectKey(), true);
                return;
            }
            // Unboxing happens here, and is safe because null was handled just above.
            row.getTable().setLong(columnInfo.creationTimeColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creationTimeColumn);
            return;
        }
        // Checked path for a non-null Long, after validity and the null case.
        proxyState.getRow$realm().setLong(columnInfo.creationTimeColumn, value);
    }

    /**
     * Reads nicknameColumn after the validity check; null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nicknameColumn);
    }

    /**
     * Writes nicknameColumn with the usual split between construction and checked paths.
     */
    @Override
    public void realmSet$nickname(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nicknameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nicknameColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nicknameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nicknameColumn, value);
    }

    /**
     * Reads productIdColumn after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIdColumn);
    }

    /**
     * Writes productIdColumn through the same two paths as the other string setters.
     */
    @Override
    public void realmSet$productId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.productIdColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productIdColumn, value);
    }

    /**
     * Reads thingTypeColumn after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$thingType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thingTypeColumn);
    }

    /**
     * Writes thingTypeColumn. During construction the write is honoured only when default values
     * are accepted.
     */
    @Override
    public void realmSet$thingType(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thingTypeColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.thingTypeColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thingTypeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thingTypeColumn, value);
    }

    /**
     * Describes the table this class expects: nine properties in the order listed. assetId is the
     * only primary key, nothing is indexed and nothing is required, so every column, the key
     * included, accepts null. The 9 given to the builder matches the property count, so adding a
     * property means raising it and adding a matching key to CacheIotApplianceColumnInfo.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CacheIotAppliance", 9);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "assetId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "applianceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "thingType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "productId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "applianceGroupId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "applianceName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nickname", RealmFieldType.STRING, false, false, false);
        // Declared as INTEGER with required false, which is why creationTime is handled as a
        // nullable Long everywhere.
        builder.addPersistedProperty("", "creationTime", RealmFieldType.INTEGER, false, false, false);
        // The element type comes from STRING_LIST; the false flag lets elements be null.
        builder.addPersistedValueListProperty("", "classifications", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each of the nine property names against the CacheIotAppliance entry of the given
     * schema and stores the returned keys. The same name is passed as both the Java field name and
     * the column name.
     */
    public static CacheIotApplianceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CacheIotApplianceColumnInfo columnInfo = new CacheIotApplianceColumnInfo(9, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheIotAppliance");
        columnInfo.assetIdColumn = columnInfo.addColumnDetails("assetId", "assetId", objectSchemaInfo);
        columnInfo.applianceIdColumn = columnInfo.addColumnDetails("applianceId", "applianceId", objectSchemaInfo);
        columnInfo.thingTypeColumn = columnInfo.addColumnDetails("thingType", "thingType", objectSchemaInfo);
        columnInfo.productIdColumn = columnInfo.addColumnDetails("productId", "productId", objectSchemaInfo);
        columnInfo.applianceGroupIdColumn = columnInfo.addColumnDetails("applianceGroupId", "applianceGroupId", objectSchemaInfo);
        columnInfo.applianceNameColumn = columnInfo.addColumnDetails("applianceName", "applianceName", objectSchemaInfo);
        columnInfo.nicknameColumn = columnInfo.addColumnDetails("nickname", "nickname", objectSchemaInfo);
        columnInfo.creationTimeColumn = columnInfo.addColumnDetails("creationTime", "creationTime", objectSchemaInfo);
        columnInfo.classificationsColumn = columnInfo.addColumnDetails("classifications", "classifications", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Table name used for schema lookups; it must match the class name given to the schema builder
     * and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "CacheIotAppliance";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, it first looks for a
     * row whose assetId matches and binds a proxy to it; otherwise it creates a new row keyed on
     * assetId. Only keys present in the JSON are written, so on update an absent key keeps the
     * stored value while an explicit JSON null clears it.
     */
    @SuppressWarnings("cast")
    public static CacheIotAppliance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of fields whose defaults must not be applied when the row is created; only
        // classifications can end up in this list.
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        CacheIotAppliance obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(CacheIotAppliance.class);
            final CacheIotApplianceColumnInfo columnInfo = (CacheIotApplianceColumnInfo) realm.getSchema().getColumnInfo(CacheIotAppliance.class);
            long pkColumnIndex = columnInfo.assetIdColumn;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so an update with no assetId
            // searches for the row with a null key. Example: {"nickname":"x"} with update true and
            // a null-keyed row present updates that row and never reaches the missing-key
            // exception below.
            if (json.isNull("assetId")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("assetId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused and no fields are excluded, so nothing is written while
                    // the proxy is constructed. Clearing in finally keeps a failed construction
                    // from leaving this row in the thread's context.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CacheIotAppliance.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            // Excluding classifications keeps realmSet$classifications from writing a default list
            // during creation, because the JSON list is applied afterwards through ProxyUtils.
            if (json.has("classifications")) {
                excludeFields.add("classifications");
            }
            // A missing assetId key is an error. An explicit null creates a row with a null
            // primary key. createObjectInternal receives the excluded fields so that construction
            // skips them.
            if (json.has("assetId")) {
                if (json.isNull("assetId")) {
                    obj = (io.realm.com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy) realm.createObjectInternal(CacheIotAppliance.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy) realm.createObjectInternal(CacheIotAppliance.class, json.getString("assetId"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'assetId'.");
            }
        }
        // Each remaining field follows one rule: untouched when the key is absent, set to null for
        // JSON null, otherwise set to the string value. getString converts non-string JSON values
        // to their string form.
        if (json.has("applianceId")) {
            if (json.isNull("applianceId")) {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceId(null);
            } else {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceId((String)json.getString("applianceId"));
            }
        }
        // Same presence and null handling as applianceId.
        if (json.has("thingType")) {
            if (json.isNull("thingType")) {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$thingType(null);
            } else {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$thingType((String)json.getString("thingType"));
            }
        }
        // Same presence and null handling, for productId.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$productId(null);
            } else {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$productId((String)json.getString("productId"));
            }
        }
        // Same presence and null handling, for applianceGroupId.
        if (json.has("applianceGroupId")) {
            if (json.isNull("applianceGroupId")) {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceGroupId(null);
            } else {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceGroupId((String)json.getString("applianceGroupId"));
            }
        }
        // Same presence and null handling, for applianceName.
        if (json.has("applianceName")) {
            if (json.isNull("applianceName")) {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceName(null);
            } else {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceName((String)json.getString("applianceName"));
            }
        }
        // Same presence and null handling, for nickname.
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$nickname(null);
            } else {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$nickname((String)json.getString("nickname"));
            }
        }
        // getLong converts the JSON value to a long and throws JSONException if it cannot. The
        // cast result is boxed for the Long setter.
        if (json.has("creationTime")) {
            if (json.isNull("creationTime")) {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$creationTime(null);
            } else {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$creationTime((long) json.getLong("creationTime"));
            }
        }
        // This runs even when the key is absent, so how a missing or null list is treated, and how
        // update affects it, is decided inside ProxyUtils.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmGet$classifications(), json, "classifications", update);
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged CacheIotAppliance, then copies it
     * into the Realm in a single step at the end. The reader must be positioned at the start of an
     * object. Unknown keys are skipped. An object with no assetId key throws only after the whole
     * object has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CacheIotAppliance createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance is used as a carrier, so the setters below write Java fields
        // rather than a row.
        CacheIotAppliance obj = new CacheIotAppliance();
        reader.beginObject();
        // Tracks whether the key was present, not its value: {"assetId":null} sets this flag and
        // leads to a row with a null primary key.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("assetId")) {
                // peek decides between a value read and a null skip without consuming anything.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$assetId((String)reader.nextString());
                } else {
                    // The null token must be consumed before the next name is read, or nextName
                    // would fail on it.
                    reader.skipValue();
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$assetId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("applianceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceId((String)reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceId(null);
                }
            } else if (name.equals("thingType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$thingType((String)reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$thingType(null);
                }
            } else if (name.equals("productId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$productId((String)reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$productId(null);
                }
            } else if (name.equals("applianceGroupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceGroupId((String)reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceGroupId(null);
                }
            } else if (name.equals("applianceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceName((String)reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$applianceName(null);
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$nickname((String)reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$nickname(null);
                }
            } else if (name.equals("creationTime")) {
                // nextLong throws if the token cannot be read as a long, which aborts the whole
                // import before anything is stored.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$creationTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$creationTime(null);
                }
            } else if (name.equals("classifications")) {
                ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) obj).realmSet$classifications(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // The value of an unrecognised name is consumed, nested objects and arrays
                // included, so the loop stays aligned with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader is left past the object even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'assetId'.");
        }
        // The returned value is the managed copy made by copyToRealm, not the carrier object built
        // above.
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The constructor reads its realm, row and column info from the thread-local object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are refused and no fields are excluded, so setter calls during construction
        // write nothing to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheIotAppliance.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy proxy = new com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy();
        objectContext.clear();
        return proxy;
    }

    /**
     * Returns a managed instance for object. A live proxy already in this Realm's file is returned
     * unchanged, and one owned by another thread is rejected; frozen and plain objects fall
     * through. The cache maps each source to its result within one operation. With update set, a
     * row with the same assetId is updated in place; otherwise, or when no row matches, copy
     * creates a new one.
     */
    public static CacheIotAppliance copyOrUpdate(Realm realm, CacheIotApplianceColumnInfo columnInfo, CacheIotAppliance object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Compared before the path, so an object from another thread is rejected even when
                // it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already stored here, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object met earlier in the same operation is returned as its first result instead of
        // being copied a second time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheIotAppliance) cachedRealmObject;
        }
        CacheIotAppliance realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(CacheIotAppliance.class);
            long pkColumnIndex = columnInfo.assetIdColumn;
            long rowIndex = Table.NO_MATCH;
            // The source's own primary key selects the row. A null key searches for the row whose
            // key is null.
            String value = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$assetId();
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row with this key, so the call falls back to copy, which still receives the
            // original update flag.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of the same
                    // source during this operation finds it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all nine values of newObject in one builder pass and returns a proxy
     * bound to it. The cache is checked first and written last, so a repeated source maps to its
     * first copy. The import flags go to OsObjectBuilder.
     */
    public static CacheIotAppliance copy(Realm realm, CacheIotApplianceColumnInfo columnInfo, CacheIotAppliance newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheIotAppliance) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(CacheIotAppliance.class);
        // The builder collects values first and only touches the table when createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.assetIdColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$assetId());
        builder.addString(columnInfo.applianceIdColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$applianceId());
        builder.addString(columnInfo.thingTypeColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$thingType());
        builder.addString(columnInfo.productIdColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$productId());
        builder.addString(columnInfo.applianceGroupIdColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$applianceGroupId());
        builder.addString(columnInfo.applianceNameColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$applianceName());
        builder.addString(columnInfo.nicknameColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$nickname());
        builder.addInteger(columnInfo.creationTimeColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$creationTime());
        // The list is read through the source's getter, so a managed or an unmanaged source both
        // work here.
        builder.addStringList(columnInfo.classificationsColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$classifications());

        // createNewObject writes the row, and newProxyInstance then binds a fresh proxy to it.
        com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Stages all nine values of newObject, the primary key included, and applies them to the
     * existing row through updateExistingTopLevelObject. realmObject is returned as it is, because
     * it is already bound to that row.
     */
    public static CacheIotAppliance update(Realm realm, CacheIotApplianceColumnInfo columnInfo, CacheIotAppliance realmObject, CacheIotAppliance newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(CacheIotAppliance.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.assetIdColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$assetId());
        builder.addString(columnInfo.applianceIdColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$applianceId());
        builder.addString(columnInfo.thingTypeColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$thingType());
        builder.addString(columnInfo.productIdColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$productId());
        builder.addString(columnInfo.applianceGroupIdColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$applianceGroupId());
        builder.addString(columnInfo.applianceNameColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$applianceName());
        builder.addString(columnInfo.nicknameColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$nickname());
        builder.addInteger(columnInfo.creationTimeColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$creationTime());
        builder.addStringList(columnInfo.classificationsColumn, ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) newObject).realmGet$classifications());
        // Nothing reaches the row until this call; all the add calls above only stage values in
        // the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Inserts without creating a proxy and returns the row's object key. A live proxy from this
     * Realm's file is not inserted again; its existing key is returned. A primary key already in
     * the table throws instead of updating, which is what sets this apart from insertOrUpdate.
     */
    public static long insert(Realm realm, CacheIotAppliance object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheIotAppliance.class);
        long tableNativePtr = table.getNativePtr();
        CacheIotApplianceColumnInfo columnInfo = (CacheIotApplianceColumnInfo) realm.getSchema().getColumnInfo(CacheIotAppliance.class);
        long pkColumnIndex = columnInfo.assetIdColumn;
        String primaryKeyValue = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$assetId();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with the null search, because the string search takes a value.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. A found key goes to throwDuplicatePrimaryKeyException,
        // which raises the duplicate-key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are filled; the batch insert uses this map to recognise
        // objects it has already handled.
        cache.put(object, rowIndex);
        // On the newly created row, null values are skipped rather than written, leaving those
        // cells as createRowWithPrimaryKey set them.
        String realmGet$applianceId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$applianceId();
        if (realmGet$applianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumn, rowIndex, realmGet$applianceId, false);
        }
        String realmGet$thingType = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$thingType();
        if (realmGet$thingType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingTypeColumn, rowIndex, realmGet$thingType, false);
        }
        String realmGet$productId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdColumn, rowIndex, realmGet$productId, false);
        }
        String realmGet$applianceGroupId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$applianceGroupId();
        if (realmGet$applianceGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIdColumn, rowIndex, realmGet$applianceGroupId, false);
        }
        String realmGet$applianceName = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$applianceName();
        if (realmGet$applianceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceNameColumn, rowIndex, realmGet$applianceName, false);
        }
        String realmGet$nickname = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumn, rowIndex, realmGet$nickname, false);
        }
        // Read as Number so that longValue can convert it once the null check passes.
        Number realmGet$creationTime = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeColumn, rowIndex, realmGet$creationTime.longValue(), false);
        }

        // Elements are appended one by one to the new row's list. A null list writes nothing.
        RealmList<java.lang.String> realmGet$classifications = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$classifications();
        if (realmGet$classifications != null) {
            OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsColumn);
            for (java.lang.String classificationsItem : realmGet$classifications) {
                if (classificationsItem == null) {
                    classificationsOsList.addNull();
                } else {
                    classificationsOsList.addString(classificationsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert, sharing one table pointer and one column info across all objects.
     * Objects already in the cache are skipped, so an instance repeated in the iterator is
     * inserted once, while two different instances with the same key still throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheIotAppliance.class);
        long tableNativePtr = table.getNativePtr();
        CacheIotApplianceColumnInfo columnInfo = (CacheIotApplianceColumnInfo) realm.getSchema().getColumnInfo(CacheIotAppliance.class);
        long pkColumnIndex = columnInfo.assetIdColumn;
        CacheIotAppliance object = null;
        while (objects.hasNext()) {
            object = (CacheIotAppliance) objects.next();
            // Keyed by object identity as the map defines it, so only the same source object is
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy from this file only contributes its existing key to the
                        // cache; no row is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$assetId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in the single-object insert, a key that already exists stops the batch at
                // this object.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields are written, matching the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$applianceId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$applianceId();
                if (realmGet$applianceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumn, rowIndex, realmGet$applianceId, false);
                }
                String realmGet$thingType = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$thingType();
                if (realmGet$thingType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thingTypeColumn, rowIndex, realmGet$thingType, false);
                }
                String realmGet$productId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdColumn, rowIndex, realmGet$productId, false);
                }
                String realmGet$applianceGroupId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$applianceGroupId();
                if (realmGet$applianceGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIdColumn, rowIndex, realmGet$applianceGroupId, false);
                }
                String realmGet$applianceName = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$applianceName();
                if (realmGet$applianceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceNameColumn, rowIndex, realmGet$applianceName, false);
                }
                String realmGet$nickname = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumn, rowIndex, realmGet$nickname, false);
                }
                Number realmGet$creationTime = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$creationTime();
                if (realmGet$creationTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeColumn, rowIndex, realmGet$creationTime.longValue(), false);
                }

                RealmList<java.lang.String> realmGet$classifications = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$classifications();
                if (realmGet$classifications != null) {
                    OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsColumn);
                    for (java.lang.String classificationsItem : realmGet$classifications) {
                        if (classificationsItem == null) {
                            classificationsOsList.addNull();
                        } else {
                            classificationsOsList.addString(classificationsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts, or overwrites the row with the same primary key. Every column is then written,
     * nulls included through nativeSetNull, so the stored row ends up matching the object field by
     * field. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, CacheIotAppliance object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheIotAppliance.class);
        long tableNativePtr = table.getNativePtr();
        CacheIotApplianceColumnInfo columnInfo = (CacheIotApplianceColumnInfo) realm.getSchema().getColumnInfo(CacheIotAppliance.class);
        long pkColumnIndex = columnInfo.assetIdColumn;
        String primaryKeyValue = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$assetId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, an existing row is reused instead of raising a duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$applianceId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$applianceId();
        if (realmGet$applianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumn, rowIndex, realmGet$applianceId, false);
        } else {
            // The null is written explicitly because the reused row may still hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceIdColumn, rowIndex, false);
        }
        String realmGet$thingType = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$thingType();
        if (realmGet$thingType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingTypeColumn, rowIndex, realmGet$thingType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thingTypeColumn, rowIndex, false);
        }
        String realmGet$productId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdColumn, rowIndex, realmGet$productId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColumn, rowIndex, false);
        }
        String realmGet$applianceGroupId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$applianceGroupId();
        if (realmGet$applianceGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIdColumn, rowIndex, realmGet$applianceGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceGroupIdColumn, rowIndex, false);
        }
        String realmGet$applianceName = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$applianceName();
        if (realmGet$applianceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceNameColumn, rowIndex, realmGet$applianceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceNameColumn, rowIndex, false);
        }
        String realmGet$nickname = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumn, rowIndex, realmGet$nickname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColumn, rowIndex, false);
        }
        Number realmGet$creationTime = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeColumn, rowIndex, realmGet$creationTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationTimeColumn, rowIndex, false);
        }

        // The list is always cleared, even when the object's list is null, so a null list leaves
        // the stored list empty. Example: stored ["a","b"] with object list ["c"] gives ["c"].
        OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsColumn);
        classificationsOsList.removeAll();
        RealmList<java.lang.String> realmGet$classifications = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface)object).realmGet$classifications();
        if (realmGet$classifications != null) {
            for (java.lang.String classificationsItem : realmGet$classifications) {
                if (classificationsItem == null) {
                    classificationsOsList.addNull();
                } else {
                    classificationsOsList.addString(classificationsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. A repeated instance is written once thanks to the cache check.
     * Different instances sharing a primary key each overwrite the same row, so the last one
     * written wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheIotAppliance.class);
        long tableNativePtr = table.getNativePtr();
        CacheIotApplianceColumnInfo columnInfo = (CacheIotApplianceColumnInfo) realm.getSchema().getColumnInfo(CacheIotAppliance.class);
        long pkColumnIndex = columnInfo.assetIdColumn;
        CacheIotAppliance object = null;
        while (objects.hasNext()) {
            object = (CacheIotAppliance) objects.next();
            // An object already in the cache was handled earlier in this operation and gets no
            // second write.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$assetId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Existing rows are reused, which is why the writes below set nulls as well as
                // values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$applianceId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$applianceId();
                if (realmGet$applianceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumn, rowIndex, realmGet$applianceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceIdColumn, rowIndex, false);
                }
                String realmGet$thingType = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$thingType();
                if (realmGet$thingType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thingTypeColumn, rowIndex, realmGet$thingType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thingTypeColumn, rowIndex, false);
                }
                String realmGet$productId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdColumn, rowIndex, realmGet$productId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdColumn, rowIndex, false);
                }
                String realmGet$applianceGroupId = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$applianceGroupId();
                if (realmGet$applianceGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIdColumn, rowIndex, realmGet$applianceGroupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceGroupIdColumn, rowIndex, false);
                }
                String realmGet$applianceName = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$applianceName();
                if (realmGet$applianceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceNameColumn, rowIndex, realmGet$applianceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceNameColumn, rowIndex, false);
                }
                String realmGet$nickname = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumn, rowIndex, realmGet$nickname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColumn, rowIndex, false);
                }
                Number realmGet$creationTime = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$creationTime();
                if (realmGet$creationTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeColumn, rowIndex, realmGet$creationTime.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationTimeColumn, rowIndex, false);
                }

                // Cleared before the refill so the stored list never keeps elements from an
                // earlier write.
                OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsColumn);
                classificationsOsList.removeAll();
                RealmList<java.lang.String> realmGet$classifications = ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) object).realmGet$classifications();
                if (realmGet$classifications != null) {
                    for (java.lang.String classificationsItem : realmGet$classifications) {
                        if (classificationsItem == null) {
                            classificationsOsList.addNull();
                        } else {
                            classificationsOsList.addString(classificationsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reading each column through the proxy getters.
     * A depth beyond maxDepth, or a null object, gives null. The cache keeps one copy per source,
     * together with the smallest depth at which that copy was filled.
     */
    public static CacheIotAppliance createDetachedCopy(CacheIotAppliance realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheIotAppliance unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheIotAppliance();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy filled at depth 2 and met again at depth 3 is returned as is;
                // met again at depth 1, it is refilled and minDepth drops to 1.
                return (CacheIotAppliance) cachedObject.object;
            }
            unmanagedObject = (CacheIotAppliance) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface unmanagedCopy = (com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedObject;
        // The source must be a managed proxy, because its getters are what read the row; the casts
        // assume both objects implement the proxy interface.
        com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface realmSource = (com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmObject;
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$assetId(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$assetId());
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$applianceId(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$applianceId());
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$thingType(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$thingType());
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$productId(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$productId());
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$applianceGroupId(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$applianceGroupId());
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$applianceName(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$applianceName());
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$nickname(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$nickname());
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$creationTime(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$creationTime());

        // Deep copy of classifications
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmSet$classifications(new RealmList<java.lang.String>());
        ((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) unmanagedCopy).realmGet$classifications().addAll(((com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxyInterface) realmSource).realmGet$classifications());

        // The copy holds its own RealmList filled by addAll, so later edits to it leave the stored
        // list alone.
        return unmanagedObject;
    }

    /**
     * An invalid object short-circuits to "Invalid object" before any getter could fail on it.
     * Every other field is read through its getter, and the list is shown only by its size.
     * Example: assetId "a1", every other field null and an empty list give CacheIotAppliance =
     * proxy[{assetId:a1},{applianceId:null},...,{classifications:RealmList<String>[0]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheIotAppliance = proxy[");
        stringBuilder.append("{assetId:");
        stringBuilder.append(realmGet$assetId() != null ? realmGet$assetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applianceId:");
        stringBuilder.append(realmGet$applianceId() != null ? realmGet$applianceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thingType:");
        stringBuilder.append(realmGet$thingType() != null ? realmGet$thingType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId() != null ? realmGet$productId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applianceGroupId:");
        stringBuilder.append(realmGet$applianceGroupId() != null ? realmGet$applianceGroupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applianceName:");
        stringBuilder.append(realmGet$applianceName() != null ? realmGet$applianceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationTime:");
        stringBuilder.append(realmGet$creationTime() != null ? realmGet$creationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classifications:");
        // The size comes from the live list, so it reflects the row at the moment of the call.
        stringBuilder.append("RealmList<String>[").append(realmGet$classifications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key using the 31-multiplier
     * scheme, folding the key's high and low 32 bits together with XOR. A key of 5 contributes
     * (int)(5 ^ 0) = 5. Version and frozen state are left out; this stays consistent with equals
     * because equal objects still agree on these three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when file path, frozen state, Realm version, table name and
     * object key all match. The same row seen at two different versions therefore compares
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain CacheIotAppliance never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy aCacheIotAppliance = (com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCacheIotAppliance.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs are compared on the underlying shared Realms, which is what separates
        // snapshots of the same file.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheIotAppliance.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, once the file, state and table already agree.
        if (proxyState.getRow$realm().getObjectKey() != aCacheIotAppliance.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
