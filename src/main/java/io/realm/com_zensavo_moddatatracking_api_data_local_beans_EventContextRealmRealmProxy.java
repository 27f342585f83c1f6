/*
 * Maps EventContextRealm objects onto a Realm table with nine nullable string columns and one
 * string-list column, and moves data between plain objects, JSON and that table. A managed
 * instance holds a ProxyState whose realm and row come from the thread-local object context that
 * newProxyInstance fills before construction and clears after. Every getter and setter then reads
 * or writes that row using column keys kept in EventContextRealmColumnInfo, which createColumnInfo
 * resolves by property name from the schema of an open realm. copyOrUpdate and copy turn an
 * unmanaged object into a new row through OsObjectBuilder, while the insert and insertOrUpdate
 * variants write straight into the table by native pointer and record each object's key in a
 * caller-supplied cache so repeats are skipped. createDetachedCopy goes the other way, building
 * unmanaged copies bounded by a depth limit, and equals and hashCode identify a proxy by realm
 * path, table name and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moddatatracking.api.data.local.beans.EventContextRealm;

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
 * A managed EventContextRealm: instead of holding field values itself, each accessor override goes
 * through proxyState to a table row. An instance is usable only once realm$injectObjectContext has
 * set proxyState and columnInfo; the static methods below need no instance and work on whichever
 * Realm they are given.
 */
@SuppressWarnings("all")
public class com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy extends EventContextRealm
    implements RealmObjectProxy, com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface {

    /**
     * Holds the column key for each of the ten persisted properties, one long per property, filled
     * by createColumnInfo from the schema by name. Accessors address the row with these keys, so a
     * key left unset would make them read or write the wrong column.
     */
    public static final class EventContextRealmColumnInfo extends ColumnInfo {
        public long appVersionIndex;
        public long appLocaleIndex;
        public long appLangIndex;
        public long appMarketIndex;
        public long appModelIndex;
        public long osVersionIndex;
        public long appPlatformIndex;
        public long deviceTypeIndex;
        public long schemaVersionIndex;
        /**
         * Key of the string-list column; it is used with getValueList and OsList rather than with
         * the scalar get and set calls that use the other nine keys.
         */
        public long applianceIdsListIndex;

        /**
         * columnCount sizes the name-to-details storage; createColumnInfo passes 10, one for each
         * addColumnDetails call it makes.
         */
        public EventContextRealmColumnInfo(int columnCount, boolean isPrimaryKeyCheckOnly) {
            super(columnCount, isPrimaryKeyCheckOnly);
        }

        /**
         * Overwrites every key in dst with the matching key from src. Both arguments are cast to
         * this class, so passing a ColumnInfo of another model type fails with ClassCastException
         * before anything is copied.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final EventContextRealmColumnInfo srcInfo = (EventContextRealmColumnInfo) src;
            final EventContextRealmColumnInfo dstInfo = (EventContextRealmColumnInfo) dst;
            dstInfo.appVersionIndex = srcInfo.appVersionIndex;
            dstInfo.appLocaleIndex = srcInfo.appLocaleIndex;
            dstInfo.appLangIndex = srcInfo.appLangIndex;
            dstInfo.appMarketIndex = srcInfo.appMarketIndex;
            dstInfo.appModelIndex = srcInfo.appModelIndex;
            dstInfo.osVersionIndex = srcInfo.osVersionIndex;
            dstInfo.appPlatformIndex = srcInfo.appPlatformIndex;
            dstInfo.deviceTypeIndex = srcInfo.deviceTypeIndex;
            dstInfo.schemaVersionIndex = srcInfo.schemaVersionIndex;
            dstInfo.applianceIdsListIndex = srcInfo.applianceIdsListIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the schema this class expects: an EventContextRealm class with 10 properties. Each
     * scalar is a STRING whose three flags are all false, so it is not a primary key, not indexed
     * and not required, which makes null a storable value; the last entry is a string list whose
     * elements may also be null, matching the addNull calls in the list writers. The count passed
     * to the Builder matches these ten calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EventContextRealm", 10);
        builder.addPersistedProperty(NO_ALIAS, "mAppVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mAppLocale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mAppLang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mAppMarket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mAppModel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mOsVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mAppPlatform", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mDeviceType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mSchemaVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "mApplianceIdsList", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Column keys for this instance, taken from the object context in realm$injectObjectContext;
     * null until then, so every accessor depends on injection having happened first.
     */
    private EventContextRealmColumnInfo columnInfo;
    /**
     * Links the proxy to its realm and row; set once by realm$injectObjectContext and never
     * replaced afterwards, because that method returns early when it is already non-null.
     */
    private ProxyState<EventContextRealm> proxyState;
    /**
     * Wrapper returned by realmGet$mApplianceIdsList; created on the first call and reused for the
     * life of this proxy.
     */
    private RealmList<java.lang.String> mApplianceIdsListRealmList;

    /**
     * Marks construction finished, so later setter calls take the normal write path instead of the
     * under-construction branch. proxyState must already be non-null here, which requires
     * realm$injectObjectContext to have run with a context filled by newProxyInstance; otherwise
     * this line throws NullPointerException.
     */
    public com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the accept-default flag and the excluded field names out of
     * the thread-local object context into a new ProxyState. The early return keeps the first
     * injection: a second call leaves the existing state in place even if the context now
     * describes another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled for this thread beforehand; newProxyInstance sets it
        // just before constructing a proxy and clears it straight after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for EventContextRealm; column info of
        // any other class fails here with ClassCastException.
        this.columnInfo = (EventContextRealmColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<EventContextRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list matter only while the proxy is under
        // construction; the setters consult them to decide whether a write happens at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Lets the static helpers below, and other code, reach the realm and row behind any
     * RealmObjectProxy without knowing its concrete class.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Each scalar getter validates the realm first and then reads the string stored at this
     * property's column key in the current row; a stored null comes back as null.
     */
    @Override
    public java.lang.String realmGet$mAppVersion() {
        // Runs before the row is touched, so a read on a realm that fails validation stops here
        // instead of reaching the native row read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appVersionIndex);
    }

    /**
     * Writes mAppVersion. A null value becomes an explicit null in the column, which the schema
     * permits because the property is not required.
     */
    @Override
    public void realmSet$mAppVersion(java.lang.String value) {
        // With proxyState.isUnderConstruction() set, the write goes straight to the table by object key, and the realm
        // check used on the normal path below is skipped. If proxyState.getAcceptDefaultValue$realm() is clear, the value is
        // silently dropped and nothing is written.
        if (proxyState.isUnderConstruction()) {
            // Example: newProxyInstance passes false for accepting defaults, so any setter call
            // made while such a proxy is still being constructed returns at this line and the
            // values already stored in the row stand.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appVersionIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.appVersionIndex, row.getObjectKey(), value);
            }
            return;
        }

        // Normal path once construction has finished: validate the realm, then write through the
        // Row. The null branch exists because setString is only ever called here with a non-null
        // value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appVersionIndex, value);
    }

    /**
     * Reads mAppLocale from the appLocaleIndex column, with the same validation-first order as the
     * other getters.
     */
    @Override
    public java.lang.String realmGet$mAppLocale() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appLocaleIndex);
    }

    /**
     * Same two-path logic as realmSet$mAppVersion, writing the appLocaleIndex column: while under
     * construction the write is dropped unless defaults are accepted, and otherwise the realm is
     * validated before a null or a string goes into the row.
     */
    @Override
    public void realmSet$mAppLocale(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appLocaleIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.appLocaleIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appLocaleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appLocaleIndex, value);
    }

    /**
     * Reads mAppLang from the appLangIndex column; the realm is validated on every call, so a
     * cached proxy held past the realm's usable life fails here.
     */
    @Override
    public java.lang.String realmGet$mAppLang() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appLangIndex);
    }

    /**
     * Writes mAppLang to the appLangIndex column following the construction and null rules of
     * realmSet$mAppVersion.
     */
    @Override
    public void realmSet$mAppLang(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appLangIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.appLangIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appLangIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appLangIndex, value);
    }

    /**
     * Reads mAppMarket from the appMarketIndex column; returns null when the column holds null.
     */
    @Override
    public java.lang.String realmGet$mAppMarket() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appMarketIndex);
    }

    /**
     * Writes mAppMarket to the appMarketIndex column; null is stored as an explicit null rather
     * than skipped.
     */
    @Override
    public void realmSet$mAppMarket(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appMarketIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.appMarketIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appMarketIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appMarketIndex, value);
    }

    /**
     * Reads mAppModel from the appModelIndex column after validating the realm.
     */
    @Override
    public java.lang.String realmGet$mAppModel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appModelIndex);
    }

    /**
     * Writes mAppModel to the appModelIndex column; during construction the cell is addressed
     * through the row's table and object key.
     */
    @Override
    public void realmSet$mAppModel(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appModelIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.appModelIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appModelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appModelIndex, value);
    }

    /**
     * Reads mOsVersion from the osVersionIndex column after validating the realm.
     */
    @Override
    public java.lang.String realmGet$mOsVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.osVersionIndex);
    }

    /**
     * Writes mOsVersion to the osVersionIndex column, applying the same accept-default gate during
     * construction as the other scalar setters.
     */
    @Override
    public void realmSet$mOsVersion(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.osVersionIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.osVersionIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.osVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.osVersionIndex, value);
    }

    /**
     * Reads mAppPlatform from the appPlatformIndex column after validating the realm.
     */
    @Override
    public java.lang.String realmGet$mAppPlatform() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appPlatformIndex);
    }

    /**
     * Writes mAppPlatform to the appPlatformIndex column; outside construction the realm is
     * validated before any write.
     */
    @Override
    public void realmSet$mAppPlatform(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appPlatformIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.appPlatformIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appPlatformIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appPlatformIndex, value);
    }

    /**
     * Reads mDeviceType from the deviceTypeIndex column after validating the realm.
     */
    @Override
    public java.lang.String realmGet$mDeviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceTypeIndex);
    }

    /**
     * Writes mDeviceType to the deviceTypeIndex column under the same construction and null rules
     * as the other scalar setters.
     */
    @Override
    public void realmSet$mDeviceType(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceTypeIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.deviceTypeIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceTypeIndex, value);
    }

    /**
     * Reads mSchemaVersion from the schemaVersionIndex column after validating the realm.
     */
    @Override
    public java.lang.String realmGet$mSchemaVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.schemaVersionIndex);
    }

    /**
     * Writes mSchemaVersion to the schemaVersionIndex column; this is the last of the nine scalar
     * setters and differs from the others only in its column key.
     */
    @Override
    public void realmSet$mSchemaVersion(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schemaVersionIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.schemaVersionIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schemaVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schemaVersionIndex, value);
    }

    /**
     * Returns a RealmList over the stored string list. The wrapper is built on the first call from
     * the row's value list at applianceIdsListIndex and then cached, so later calls return the
     * same instance; realm validation still runs on every call, including those served from the
     * cache.
     */
    @Override
    public RealmList<java.lang.String> realmGet$mApplianceIdsList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mApplianceIdsListRealmList != null) {
            return mApplianceIdsListRealmList;
        } else {
            // STRING_LIST tells the row which list type to expect at this column key; it has to
            // agree with the type declared in createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.applianceIdsListIndex, RealmFieldType.STRING_LIST);
            mApplianceIdsListRealmList = new RealmList<java.lang.String>(proxyState.getRealm$realm(), osList, String.class);
            return mApplianceIdsListRealmList;
        }
    }

    /**
     * Replaces the stored list contents: everything is removed first, then each element of value
     * is appended in order, with null elements kept as null entries. Passing null therefore leaves
     * an empty list. Example: stored ["a","b"] and value ["c", null] give ["c", null]. The native
     * list is taken fresh from the row instead of from the cached wrapper, so the write does not
     * depend on realmGet$mApplianceIdsList having been called.
     */
    @Override
    public void realmSet$mApplianceIdsList(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            // Outside construction neither of these early returns applies, and the replacement
            // below always runs.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // During the proxyState.isUnderConstruction() phase, a field named in proxyState.getExcludeFields$realm() keeps its stored list
            // untouched. createOrUpdateUsingJsonObject names this field whenever the JSON carries
            // it, and fills the list afterwards.
            if (proxyState.getExcludeFields$realm().contains("mApplianceIdsList")) {
                return;
            }
        }
        // Validation comes only after the construction checks, so a write that is dropped never
        // touches the realm.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.applianceIdsListIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value != null) {
            for (java.lang.String anArrayList : value) {
                if (anArrayList == null) {
                    osList.addNull();
                } else {
                    osList.addString(anArrayList);
                }
            }
        }
    }

    /**
     * Returns the schema description built once at class initialisation; every caller receives the
     * same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of an open realm, looking each property up by name
     * in the EventContextRealm object schema, so the keys reflect the stored table. The ten
     * addColumnDetails calls match the count of 10 passed to the constructor.
     */
    public static EventContextRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final EventContextRealmColumnInfo columnInfo = new EventContextRealmColumnInfo(10, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventContextRealm");
        columnInfo.appVersionIndex = columnInfo.addColumnDetails("mAppVersion", "mAppVersion", objectSchemaInfo);
        columnInfo.appLocaleIndex = columnInfo.addColumnDetails("mAppLocale", "mAppLocale", objectSchemaInfo);
        columnInfo.appLangIndex = columnInfo.addColumnDetails("mAppLang", "mAppLang", objectSchemaInfo);
        columnInfo.appMarketIndex = columnInfo.addColumnDetails("mAppMarket", "mAppMarket", objectSchemaInfo);
        columnInfo.appModelIndex = columnInfo.addColumnDetails("mAppModel", "mAppModel", objectSchemaInfo);
        columnInfo.osVersionIndex = columnInfo.addColumnDetails("mOsVersion", "mOsVersion", objectSchemaInfo);
        columnInfo.appPlatformIndex = columnInfo.addColumnDetails("mAppPlatform", "mAppPlatform", objectSchemaInfo);
        columnInfo.deviceTypeIndex = columnInfo.addColumnDetails("mDeviceType", "mDeviceType", objectSchemaInfo);
        columnInfo.schemaVersionIndex = columnInfo.addColumnDetails("mSchemaVersion", "mSchemaVersion", objectSchemaInfo);
        columnInfo.applianceIdsListIndex = columnInfo.addColumnDetails("mApplianceIdsList", "mApplianceIdsList", objectSchemaInfo);

        return columnInfo;
    }

    /**
     * Name of the Realm class this proxy maps to; the same string is used in
     * createExpectedObjectSchemaInfo and createColumnInfo.
     */
    public static java.lang.String getSimpleClassName() {
        return "EventContextRealm";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Creates a new managed object and fills it from a JSONObject. Only keys present in the JSON
     * are written: a missing key leaves the field as the new object has it, an explicit JSON null
     * stores null, and any other value is read with getString. The update flag reaches only the
     * list helper; the object itself is always created new here.
     */
    @SuppressWarnings("cast")
    public static EventContextRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // At most one name is ever added, hence the capacity of 1. Example: for
        // {"mAppLang":"en","mApplianceIdsList":["x"]} the list becomes ["mApplianceIdsList"],
        // while for {"mAppLang":"en"} it stays empty.
        final ArrayList<java.lang.String> excludeFields = new ArrayList<java.lang.String>(1);
        if (json.has("mApplianceIdsList")) {
            excludeFields.add("mApplianceIdsList");
        }
        // The excluded names travel with the object context into construction, where
        // realmSet$mApplianceIdsList consults them.
        EventContextRealm obj = realm.createObjectInternal(EventContextRealm.class, excludeFields);
        // has() is checked before isNull(), so an absent key and a key whose value is JSON null
        // are told apart: only the second one writes null.
        if (json.has("mAppVersion")) {
            if (json.isNull("mAppVersion")) {
                obj.realmSet$mAppVersion(null);
            } else {
                obj.realmSet$mAppVersion((java.lang.String) json.getString("mAppVersion"));
            }
        }
        if (json.has("mAppLocale")) {
            if (json.isNull("mAppLocale")) {
                obj.realmSet$mAppLocale(null);
            } else {
                obj.realmSet$mAppLocale((java.lang.String) json.getString("mAppLocale"));
            }
        }
        if (json.has("mAppLang")) {
            if (json.isNull("mAppLang")) {
                obj.realmSet$mAppLang(null);
            } else {
                obj.realmSet$mAppLang((java.lang.String) json.getString("mAppLang"));
            }
        }
        if (json.has("mAppMarket")) {
            if (json.isNull("mAppMarket")) {
                obj.realmSet$mAppMarket(null);
            } else {
                obj.realmSet$mAppMarket((java.lang.String) json.getString("mAppMarket"));
            }
        }
        if (json.has("mAppModel")) {
            if (json.isNull("mAppModel")) {
                obj.realmSet$mAppModel(null);
            } else {
                obj.realmSet$mAppModel((java.lang.String) json.getString("mAppModel"));
            }
        }
        if (json.has("mOsVersion")) {
            if (json.isNull("mOsVersion")) {
                obj.realmSet$mOsVersion(null);
            } else {
                obj.realmSet$mOsVersion((java.lang.String) json.getString("mOsVersion"));
            }
        }
        if (json.has("mAppPlatform")) {
            if (json.isNull("mAppPlatform")) {
                obj.realmSet$mAppPlatform(null);
            } else {
                obj.realmSet$mAppPlatform((java.lang.String) json.getString("mAppPlatform"));
            }
        }
        if (json.has("mDeviceType")) {
            if (json.isNull("mDeviceType")) {
                obj.realmSet$mDeviceType(null);
            } else {
                obj.realmSet$mDeviceType((java.lang.String) json.getString("mDeviceType"));
            }
        }
        if (json.has("mSchemaVersion")) {
            if (json.isNull("mSchemaVersion")) {
                obj.realmSet$mSchemaVersion(null);
            } else {
                obj.realmSet$mSchemaVersion((java.lang.String) json.getString("mSchemaVersion"));
            }
        }
        // Called whether or not the key is present, leaving that decision to ProxyUtils; it is
        // given the managed list wrapper, so items go straight into the stored list.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$mApplianceIdsList(), json, "mApplianceIdsList", update);
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged EventContextRealm and only then copies it
     * into the realm, so nothing reaches the realm if reading throws part-way. Names are matched
     * exactly; values under unknown names are skipped so the reader stays aligned.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static EventContextRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final EventContextRealm obj = new EventContextRealm();
        // The reader must be positioned at the start of an object; beginObject and endObject
        // bracket the loop over its name and value pairs.
        reader.beginObject();
        while (reader.hasNext()) {
            java.lang.String name = reader.nextName();
            if (name.equals("mAppVersion")) {
                // A JSON null has to be consumed with skipValue because nextString does not accept
                // a NULL token; null is then set explicitly on the field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mAppVersion(null);
                } else {
                    obj.realmSet$mAppVersion((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mAppLocale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mAppLocale(null);
                } else {
                    obj.realmSet$mAppLocale((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mAppLang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mAppLang(null);
                } else {
                    obj.realmSet$mAppLang((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mAppMarket")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mAppMarket(null);
                } else {
                    obj.realmSet$mAppMarket((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mAppModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mAppModel(null);
                } else {
                    obj.realmSet$mAppModel((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mOsVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mOsVersion(null);
                } else {
                    obj.realmSet$mOsVersion((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mAppPlatform")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mAppPlatform(null);
                } else {
                    obj.realmSet$mAppPlatform((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mDeviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mDeviceType(null);
                } else {
                    obj.realmSet$mDeviceType((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mSchemaVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mSchemaVersion(null);
                } else {
                    obj.realmSet$mSchemaVersion((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mApplianceIdsList")) {
                // The list helper reads the whole array from the stream and returns a new list,
                // which the setter stores on the plain object.
                obj.realmSet$mApplianceIdsList(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // skipValue consumes the entire value, including nested arrays or objects, so the
                // next nextName call lands on the following key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm creates the managed row; the object it returns, not obj, is the managed one.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one, copying only when needed. A live proxy from
     * another thread is rejected; one already in a realm at the same path is returned unchanged;
     * an object already copied in this operation comes from the cache; anything else goes to copy.
     * Frozen objects skip the first checks and are always copied or served from the cache. The
     * update flag is only passed through to copy.
     */
    public static EventContextRealm copyOrUpdate(Realm realm, EventContextRealmColumnInfo columnInfo, EventContextRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Compared before the path, so a proxy from another thread is rejected even when
                // it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this realm, so no new row is
                // made. A proxy from a different file falls through and gets copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them so far, so a source reached
        // twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventContextRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row holding all ten values of newObject and returns its proxy. Values are
     * collected in an OsObjectBuilder and written in a single createNewObject call; null strings
     * are passed through, so they land as nulls. The cache check is repeated here so a direct call
     * also reuses an existing copy.
     */
    public static EventContextRealm copy(Realm realm, EventContextRealmColumnInfo columnInfo, EventContextRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventContextRealm) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(EventContextRealm.class);
        // The import flags go to the builder unchanged; this method does not inspect them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.appVersionIndex, newObject.realmGet$mAppVersion());
        builder.addString(columnInfo.appLocaleIndex, newObject.realmGet$mAppLocale());
        builder.addString(columnInfo.appLangIndex, newObject.realmGet$mAppLang());
        builder.addString(columnInfo.appMarketIndex, newObject.realmGet$mAppMarket());
        builder.addString(columnInfo.appModelIndex, newObject.realmGet$mAppModel());
        builder.addString(columnInfo.osVersionIndex, newObject.realmGet$mOsVersion());
        builder.addString(columnInfo.appPlatformIndex, newObject.realmGet$mAppPlatform());
        builder.addString(columnInfo.deviceTypeIndex, newObject.realmGet$mDeviceType());
        builder.addString(columnInfo.schemaVersionIndex, newObject.realmGet$mSchemaVersion());
        // The list is added together with the scalar fields because it holds plain values, not
        // links to other objects.
        builder.addStringList(columnInfo.applianceIdsListIndex, newObject.realmGet$mApplianceIdsList());

        // Create the underlying object and cache it
        com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded after creation so later references to newObject within the same operation
        // resolve to this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row without building a proxy and returns the row's object key. A
     * live proxy already stored in a realm at the same path is not copied; its existing key is
     * returned instead. Null strings are skipped, so those columns keep whatever a freshly created
     * row holds.
     */
    public static long insert(Realm realm, EventContextRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(EventContextRealm.class);
        // The native pointer is fetched once and reused for every nativeSetString call below.
        long tableNativePtr = table.getNativePtr();
        EventContextRealmColumnInfo columnInfo = (EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class);
        long objKey = OsObject.createRow(table);
        // Cached before the fields are written, keyed by the source object, so the caller can map
        // it to its row key.
        cache.put(object, objKey);
        java.lang.String realmGet$mAppVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppVersion();
        if (realmGet$mAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, objKey, realmGet$mAppVersion, false);
        }
        java.lang.String realmGet$mAppLocale = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLocale();
        if (realmGet$mAppLocale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appLocaleIndex, objKey, realmGet$mAppLocale, false);
        }
        java.lang.String realmGet$mAppLang = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLang();
        if (realmGet$mAppLang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appLangIndex, objKey, realmGet$mAppLang, false);
        }
        java.lang.String realmGet$mAppMarket = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppMarket();
        if (realmGet$mAppMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appMarketIndex, objKey, realmGet$mAppMarket, false);
        }
        java.lang.String realmGet$mAppModel = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppModel();
        if (realmGet$mAppModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appModelIndex, objKey, realmGet$mAppModel, false);
        }
        java.lang.String realmGet$mOsVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mOsVersion();
        if (realmGet$mOsVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.osVersionIndex, objKey, realmGet$mOsVersion, false);
        }
        java.lang.String realmGet$mAppPlatform = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppPlatform();
        if (realmGet$mAppPlatform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appPlatformIndex, objKey, realmGet$mAppPlatform, false);
        }
        java.lang.String realmGet$mDeviceType = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mDeviceType();
        if (realmGet$mDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, objKey, realmGet$mDeviceType, false);
        }
        java.lang.String realmGet$mSchemaVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mSchemaVersion();
        if (realmGet$mSchemaVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schemaVersionIndex, objKey, realmGet$mSchemaVersion, false);
        }

        // A null list is left alone, so nothing is appended; otherwise items are appended in
        // order, nulls included.
        RealmList<java.lang.String> mApplianceIdsListList = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mApplianceIdsList();
        if (mApplianceIdsListList != null) {
            // Wraps the list column of the row just created; objKey is known to exist because
            // createRow returned it a few lines earlier.
            OsList mApplianceIdsListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.applianceIdsListIndex);
            for (java.lang.String mApplianceIdsListItem : mApplianceIdsListList) {
                if (mApplianceIdsListItem == null) {
                    mApplianceIdsListOsList.addNull();
                } else {
                    mApplianceIdsListOsList.addString(mApplianceIdsListItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insert: table, native pointer and column keys are looked up once, then each
     * object from the iterator goes through the same steps. Objects already in the cache are
     * skipped, and live proxies already in a realm at this path are recorded with their existing
     * key instead of being copied. Every element must be an EventContextRealm, since each one is
     * cast.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(EventContextRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventContextRealmColumnInfo columnInfo = (EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class);
        EventContextRealm object = null;
        while (objects.hasNext()) {
            object = (EventContextRealm) objects.next();
            // Example: iterating [a, b, a] creates two rows; the second a is found in the cache
            // and ignored.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing key is cached too, so a later repeat of the same proxy in
                        // the iterator is skipped by the containsKey check.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                java.lang.String realmGet$mAppVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppVersion();
                if (realmGet$mAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, objKey, realmGet$mAppVersion, false);
                }
                java.lang.String realmGet$mAppLocale = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLocale();
                if (realmGet$mAppLocale != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appLocaleIndex, objKey, realmGet$mAppLocale, false);
                }
                java.lang.String realmGet$mAppLang = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLang();
                if (realmGet$mAppLang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appLangIndex, objKey, realmGet$mAppLang, false);
                }
                java.lang.String realmGet$mAppMarket = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppMarket();
                if (realmGet$mAppMarket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appMarketIndex, objKey, realmGet$mAppMarket, false);
                }
                java.lang.String realmGet$mAppModel = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppModel();
                if (realmGet$mAppModel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appModelIndex, objKey, realmGet$mAppModel, false);
                }
                java.lang.String realmGet$mOsVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mOsVersion();
                if (realmGet$mOsVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.osVersionIndex, objKey, realmGet$mOsVersion, false);
                }
                java.lang.String realmGet$mAppPlatform = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppPlatform();
                if (realmGet$mAppPlatform != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appPlatformIndex, objKey, realmGet$mAppPlatform, false);
                }
                java.lang.String realmGet$mDeviceType = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mDeviceType();
                if (realmGet$mDeviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, objKey, realmGet$mDeviceType, false);
                }
                java.lang.String realmGet$mSchemaVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mSchemaVersion();
                if (realmGet$mSchemaVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schemaVersionIndex, objKey, realmGet$mSchemaVersion, false);
                }

                RealmList<java.lang.String> mApplianceIdsListList = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mApplianceIdsList();
                if (mApplianceIdsListList != null) {
                    OsList mApplianceIdsListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.applianceIdsListIndex);
                    for (java.lang.String mApplianceIdsListItem : mApplianceIdsListList) {
                        if (mApplianceIdsListItem == null) {
                            mApplianceIdsListOsList.addNull();
                        } else {
                            mApplianceIdsListOsList.addString(mApplianceIdsListItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Like insert, but every column is written even when the value is null: a null string is
     * stored as an explicit null through nativeSetNull, and the list column is cleared before
     * items are appended. Objects other than same-path live proxies still get a fresh row from
     * createRow, since nothing here looks up an existing row.
     */
    public static long insertOrUpdate(Realm realm, EventContextRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(EventContextRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventContextRealmColumnInfo columnInfo = (EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // Each scalar follows the same pattern: read through the proxy interface, then write
        // either the string or an explicit null at the property's column key.
        java.lang.String realmGet$mAppVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppVersion();
        if (realmGet$mAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, objKey, realmGet$mAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appVersionIndex, objKey, false);
        }
        java.lang.String realmGet$mAppLocale = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLocale();
        if (realmGet$mAppLocale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appLocaleIndex, objKey, realmGet$mAppLocale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appLocaleIndex, objKey, false);
        }
        java.lang.String realmGet$mAppLang = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLang();
        if (realmGet$mAppLang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appLangIndex, objKey, realmGet$mAppLang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appLangIndex, objKey, false);
        }
        java.lang.String realmGet$mAppMarket = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppMarket();
        if (realmGet$mAppMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appMarketIndex, objKey, realmGet$mAppMarket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appMarketIndex, objKey, false);
        }
        java.lang.String realmGet$mAppModel = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppModel();
        if (realmGet$mAppModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appModelIndex, objKey, realmGet$mAppModel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appModelIndex, objKey, false);
        }
        java.lang.String realmGet$mOsVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mOsVersion();
        if (realmGet$mOsVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.osVersionIndex, objKey, realmGet$mOsVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.osVersionIndex, objKey, false);
        }
        java.lang.String realmGet$mAppPlatform = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppPlatform();
        if (realmGet$mAppPlatform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appPlatformIndex, objKey, realmGet$mAppPlatform, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appPlatformIndex, objKey, false);
        }
        java.lang.String realmGet$mDeviceType = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mDeviceType();
        if (realmGet$mDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, objKey, realmGet$mDeviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeIndex, objKey, false);
        }
        java.lang.String realmGet$mSchemaVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mSchemaVersion();
        if (realmGet$mSchemaVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schemaVersionIndex, objKey, realmGet$mSchemaVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schemaVersionIndex, objKey, false);
        }

        // The list is opened before the source is checked for null, unlike insert, so the clear
        // below runs in every case.
        OsList mApplianceIdsListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.applianceIdsListIndex);
        // Cleared before filling, so the stored list ends up with exactly the items of the source
        // list, or empty when the source list is null.
        mApplianceIdsListOsList.removeAll();
        RealmList<java.lang.String> mApplianceIdsListList = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mApplianceIdsList();
        if (mApplianceIdsListList != null) {
            for (java.lang.String mApplianceIdsListItem : mApplianceIdsListList) {
                if (mApplianceIdsListItem == null) {
                    mApplianceIdsListOsList.addNull();
                } else {
                    mApplianceIdsListOsList.addString(mApplianceIdsListItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: cached objects are
     * ignored and same-path live proxies are recorded with their existing key. Each remaining
     * object gets a new row, with nulls written explicitly and its list cleared and then refilled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(EventContextRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventContextRealmColumnInfo columnInfo = (EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class);
        EventContextRealm object = null;
        while (objects.hasNext()) {
            object = (EventContextRealm) objects.next();
            // The containsKey check means an object repeated in the iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                java.lang.String realmGet$mAppVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppVersion();
                if (realmGet$mAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, objKey, realmGet$mAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appVersionIndex, objKey, false);
                }
                java.lang.String realmGet$mAppLocale = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLocale();
                if (realmGet$mAppLocale != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appLocaleIndex, objKey, realmGet$mAppLocale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appLocaleIndex, objKey, false);
                }
                java.lang.String realmGet$mAppLang = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLang();
                if (realmGet$mAppLang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appLangIndex, objKey, realmGet$mAppLang, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appLangIndex, objKey, false);
                }
                java.lang.String realmGet$mAppMarket = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppMarket();
                if (realmGet$mAppMarket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appMarketIndex, objKey, realmGet$mAppMarket, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appMarketIndex, objKey, false);
                }
                java.lang.String realmGet$mAppModel = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppModel();
                if (realmGet$mAppModel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appModelIndex, objKey, realmGet$mAppModel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appModelIndex, objKey, false);
                }
                java.lang.String realmGet$mOsVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mOsVersion();
                if (realmGet$mOsVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.osVersionIndex, objKey, realmGet$mOsVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.osVersionIndex, objKey, false);
                }
                java.lang.String realmGet$mAppPlatform = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppPlatform();
                if (realmGet$mAppPlatform != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appPlatformIndex, objKey, realmGet$mAppPlatform, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appPlatformIndex, objKey, false);
                }
                java.lang.String realmGet$mDeviceType = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mDeviceType();
                if (realmGet$mDeviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, objKey, realmGet$mDeviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeIndex, objKey, false);
                }
                java.lang.String realmGet$mSchemaVersion = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mSchemaVersion();
                if (realmGet$mSchemaVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schemaVersionIndex, objKey, realmGet$mSchemaVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.schemaVersionIndex, objKey, false);
                }

                // Cleared even though the row was just created, which keeps this path identical to
                // the single-object form.
                OsList mApplianceIdsListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.applianceIdsListIndex);
                mApplianceIdsListOsList.removeAll();
                RealmList<java.lang.String> mApplianceIdsListList = ((com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mApplianceIdsList();
                if (mApplianceIdsListList != null) {
                    for (java.lang.String mApplianceIdsListItem : mApplianceIdsListList) {
                        if (mApplianceIdsListItem == null) {
                            mApplianceIdsListOsList.addNull();
                        } else {
                            mApplianceIdsListOsList.addString(mApplianceIdsListItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, bounded by maxDepth. The cache maps each
     * source to its copy and the shallowest depth it was copied at: a source seen again at the
     * same or a deeper depth returns the existing copy, while one reached at a shallower depth
     * refills that same copy and records the new depth. Example: maxDepth 1 and currentDepth 2
     * return null; an object cached at minDepth 3 and reached at depth 1 is filled again and
     * minDepth becomes 1.
     */
    public static EventContextRealm createDetachedCopy(EventContextRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source also yields null, so callers need no separate null check.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventContextRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventContextRealm();
            // Registered under the current depth before its fields are filled, so the copy is in
            // the cache as soon as it exists.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (EventContextRealm) cachedObject.object;
            }
            unmanagedObject = (EventContextRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The nine scalar strings are read from the managed row and set on the plain object one at
        // a time.
        unmanagedObject.realmSet$mAppVersion(realmObject.realmGet$mAppVersion());
        unmanagedObject.realmSet$mAppLocale(realmObject.realmGet$mAppLocale());
        unmanagedObject.realmSet$mAppLang(realmObject.realmGet$mAppLang());
        unmanagedObject.realmSet$mAppMarket(realmObject.realmGet$mAppMarket());
        unmanagedObject.realmSet$mAppModel(realmObject.realmGet$mAppModel());
        unmanagedObject.realmSet$mOsVersion(realmObject.realmGet$mOsVersion());
        unmanagedObject.realmSet$mAppPlatform(realmObject.realmGet$mAppPlatform());
        unmanagedObject.realmSet$mDeviceType(realmObject.realmGet$mDeviceType());
        unmanagedObject.realmSet$mSchemaVersion(realmObject.realmGet$mSchemaVersion());

        // Deep copy of mApplianceIdsList
        unmanagedObject.realmSet$mApplianceIdsList(new RealmList<java.lang.String>());
        // addAll copies the managed list's current elements into the new standalone list, so the
        // copy keeps those values independently of the stored list.
        unmanagedObject.realmGet$mApplianceIdsList().addAll(realmObject.realmGet$mApplianceIdsList());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled first because the
     * proxy picks up realm, row and column info from it during construction, and it is cleared
     * afterwards so a later construction on this thread cannot pick up this row. Passing false for
     * accepting defaults and an empty exclude list means setter calls made while the proxy is
     * under construction are dropped, so the row's stored values stand.
     */
    public static com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(EventContextRealm.class), false, Collections.<java.lang.String>emptyList());
        com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy obj = new com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Two proxies are equal only when they are the same concrete class and point at the same
     * stored object: same realm file path, same frozen state, same realm version, same table name
     * and same object key. Field values are not compared, so two rows with identical strings are
     * still unequal. Both proxies must have been injected, since realm and row are read without
     * null checks.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy aEventContextRealm = (com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEventContextRealm.proxyState.getRealm$realm();
        java.lang.String path = realm.getPath();
        java.lang.String otherPath = otherRealm.getPath();
        // Null paths are handled on both sides, so two null paths count as matching and a null
        // against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes two proxies of the same row taken at different realm versions
        // compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        java.lang.String tableName = proxyState.getRow$realm().getTable().getName();
        java.lang.String otherTableName = aEventContextRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEventContextRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines realm path, table name and object key with the 31-multiplier scheme starting from
     * 17. It uses only values that equals also compares, so equal proxies hash alike; frozen state
     * and version are left out, which only means some unequal proxies share a hash.
     */
    @Override
    public int hashCode() {
        java.lang.String realmName = proxyState.getRealm$realm().getPath();
        java.lang.String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high half into its low half. Example:
        // key 5 gives 5, while key 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
