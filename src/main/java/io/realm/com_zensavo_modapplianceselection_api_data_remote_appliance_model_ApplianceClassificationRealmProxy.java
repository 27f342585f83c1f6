/*
 * Keeps a managed ApplianceClassification backed by a Realm table row with five string columns,
 * three required (id, name, typeId) and two optional (type, resourceUri). The getters and setters
 * read and write the row through proxyState, using column keys held in an
 * ApplianceClassificationColumnInfo. The static methods move data into the Realm in three ways: as
 * a new managed proxy (copy), as raw rows written with native setters (insert, insertOrUpdate), or
 * from JSON. createDetachedCopy goes the other way and copies row values into a plain object. A
 * proxy is only usable once realm$injectObjectContext has filled proxyState and columnInfo from
 * the thread's object context, which newProxyInstance sets up.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of the model: each field access goes through proxyState to the underlying row
 * instead of to fields of ApplianceClassification.
 */
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy extends ApplianceClassification
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface {

    /**
     * Holds the column key of each of the five properties in this Realm's table, so accessors can
     * reach a column without looking it up by name.
     */
    public static final class ApplianceClassificationColumnInfo extends ColumnInfo {
        /**
         * Filled by createColumnInfo from the schema; copy moves these values from one instance to
         * another.
         */
        public long idIndex;
        public long nameIndex;
        public long typeIdIndex;
        public long typeIndex;
        public long resourceUriIndex;

        /**
         * columnCount is the number of properties described; createColumnInfo passes 5 and
         * isMutable true.
         */
        public ApplianceClassificationColumnInfo(int columnCount, boolean isMutable) {
            super(columnCount, isMutable);
        }

        /**
         * Copies all five column keys from src to dst; both must be
         * ApplianceClassificationColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ApplianceClassificationColumnInfo srcInfo = (ApplianceClassificationColumnInfo) src;
            final ApplianceClassificationColumnInfo dstInfo = (ApplianceClassificationColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.typeIdIndex = srcInfo.typeIdIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.resourceUriIndex = srcInfo.resourceUriIndex;
        }
    }

    public static final class ClassNameHelper {}

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext and shared by every accessor for column lookups.
     */
    private ApplianceClassificationColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it ties this proxy to its Realm, its row and the
     * construction-time flags.
     */
    private ProxyState<ApplianceClassification> proxyState;

    /**
     * This body expects proxyState to already be in place, set by realm$injectObjectContext from
     * the thread's object context; marking construction finished makes later setter calls take the
     * normal write path rather than the under-construction branch.
     */
    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the realm, row, column info, default-value flag and excluded fields that
     * newProxyInstance stored in the thread-local context, so that context must be set before this
     * runs.
     */
    @Override
    public void realm$injectObjectContext() {
        // Once proxyState exists the proxy is already bound, so a second call leaves its row and
        // realm unchanged.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the proxy picks up only values set on the thread that
        // builds it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceClassificationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ApplianceClassification>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid guards the read against a Realm that can no longer be used; getString then
     * reads the id column of this object's row.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * id is a required column, so null is rejected in both branches below with
     * IllegalArgumentException.
     */
    public void realmSet$id(String value) {
        // While the constructor is still running, writes take this branch instead of the managed
        // write path.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for acceptDefaultValue, so values assigned during
            // construction of such a proxy are dropped and the row keeps its stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // In this branch the value is written through the row's table with its object key
            // rather than through the row accessor.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            row.getTable().setString(columnInfo.idIndex, row.getObjectKey(), value);
            return;
        }
        // After construction, every write first checks that the Realm is still usable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    /**
     * Reads the name column of this row after the same validity check as realmGet$id.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-branch pattern as realmSet$id; name is required, so null throws in either branch.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the typeId column of this row after a validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$typeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIdIndex);
    }

    /**
     * Same pattern as realmSet$id; typeId is required, so null throws in either branch.
     */
    public void realmSet$typeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeId' to null.");
            }
            row.getTable().setString(columnInfo.typeIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'typeId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIdIndex, value);
    }

    /**
     * Reads the optional type column; a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * type is optional, so null is stored as a null cell instead of being rejected.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Under construction, null is written as a null cell through the table with the row's
            // object key.
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null goes through the row's setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    /**
     * Reads the optional resourceUri column; a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$resourceUri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resourceUriIndex);
    }

    /**
     * Same as realmSet$type: resourceUri is optional, so null clears the cell.
     */
    public void realmSet$resourceUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceUriIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.resourceUriIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceUriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resourceUriIndex, value);
    }

    /**
     * Describes the table this proxy expects: class ApplianceClassification with five string
     * properties.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The last argument, 5, is the number of properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ApplianceClassification", 5);
        // The three booleans are primary key, indexed and required; id, name and typeId are
        // required, none are primary keys or indexed.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "typeId", RealmFieldType.STRING, false, false, true);
        // type and resourceUri pass false for required, matching the setters that accept null for
        // them.
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "resourceUri", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built once in the static initializer.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each property's column in the ApplianceClassification schema and stores the key in
     * a new column info.
     */
    public static ApplianceClassificationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // 5 is the property count and matches the five addColumnDetails calls below.
        final ApplianceClassificationColumnInfo columnInfo = new ApplianceClassificationColumnInfo(5, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplianceClassification");
        // The Java name and the stored name are the same for every property here.
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.typeIdIndex = columnInfo.addColumnDetails("typeId", "typeId", objectSchemaInfo);
        columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.resourceUriIndex = columnInfo.addColumnDetails("resourceUri", "resourceUri", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Name of the model class as used in the schema above.
     */
    public static String getSimpleClassName() {
        return "ApplianceClassification";
    }

    /**
     * The context is set up before the constructor runs, because realm$injectObjectContext reads
     * it from there. context.clear() runs after construction so the next proxy built on this thread
     * does not pick up these values.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // false for acceptDefaultValue makes setter calls during construction no-ops, and an empty
        // exclude list means no fields are skipped.
        context.set(realm, row, realm.getSchema().getColumnInfo(ApplianceClassification.class), false, Collections.<String> emptyList());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one, reusing it when possible and otherwise copying
     * its values into a new row.
     */
    public static ApplianceClassification copyOrUpdate(Realm realm, ApplianceClassificationColumnInfo columnInfo, ApplianceClassification object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and always fall through to a fresh copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm cannot be copied here, so this
                // throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned as is, with no
                // copy made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // If this source object was already copied in the same operation, the earlier copy is
        // returned so one source maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceClassification) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from the source object's five values and wraps it in a proxy.
     */
    public static ApplianceClassification copy(Realm realm, ApplianceClassificationColumnInfo columnInfo, ApplianceClassification newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check so a direct call also maps one source object to one copy.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ApplianceClassification) realmObjectProxy;
        }

        // The table is looked up from the schema each call, so the row goes into this Realm's
        // ApplianceClassification table.
        Table table = realm.getSchema().getTable(ApplianceClassification.class);
        // The builder gathers the values and the import flags, then creates the object in one step
        // at createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.typeIdIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) newObject).realmGet$typeId());
        builder.addString(columnInfo.typeIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.resourceUriIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) newObject).realmGet$resourceUri());

        // Create the underlying object and cache it
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the copy under its source lets later lookups within the same call chain return
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row without building a proxy and returns the new row's object
     * key, which is also stored in cache.
     */
    public static long insert(Realm realm, ApplianceClassification object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by a Realm at the same path is not copied; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The native table pointer and column info are fetched once and used for every column
        // write below.
        Table table = realm.getSchema().getTable(ApplianceClassification.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceClassificationColumnInfo columnInfo = (ApplianceClassificationColumnInfo) realm.getSchema().getColumnInfo(ApplianceClassification.class);
        // createRow adds an empty row and returns its key; the returned value is used as the row
        // key in every setter call below.
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the columns are written, so the cache entry exists even if a
        // later write throws.
        cache.put(object, rowIndex);

        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$id();
        // Only non-null values are written; a null field leaves that cell as the new row holds it.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }

        String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        String realmGet$typeId = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$typeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        }

        String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }

        String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, realmGet$resourceUri, false);
        }
        // Returns the key of the new row, for example for a caller that records it.
        return rowIndex;
    }

    /**
     * Same row writing as the single-object insert, applied to each object from the iterator, with
     * column info looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(ApplianceClassification.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceClassificationColumnInfo columnInfo = (ApplianceClassificationColumnInfo) realm.getSchema().getColumnInfo(ApplianceClassification.class);
        ApplianceClassification object = null;
        while (objects.hasNext()) {
            object = (ApplianceClassification) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator gets only one row.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // An unfrozen object already managed at the same path gets its existing key
                    // cached and no new row.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Row creation and caching come before the field writes, as in the single-object
                // insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$typeId = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$typeId();
                if (realmGet$typeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
                }
                String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, realmGet$resourceUri, false);
                }
            }
        }
    }

    /**
     * Like insert, but null fields are written as explicit nulls instead of being left alone; with
     * no primary key in the schema, an unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, ApplianceClassification object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(ApplianceClassification.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceClassificationColumnInfo columnInfo = (ApplianceClassificationColumnInfo) realm.getSchema().getColumnInfo(ApplianceClassification.class);
        // A new row is created for each object that passed the check above, so repeated calls with
        // the same unmanaged object but a fresh cache give separate rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // Unlike insert, a null value is written to the cell with nativeSetNull.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$typeId = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$typeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
        }
        String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, realmGet$resourceUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each uncached object gets a new row, and nulls are written
     * explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(ApplianceClassification.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceClassificationColumnInfo columnInfo = (ApplianceClassificationColumnInfo) realm.getSchema().getColumnInfo(ApplianceClassification.class);
        ApplianceClassification object = null;
        while (objects.hasNext()) {
            object = (ApplianceClassification) objects.next();
            // Cache membership decides skipping, so an object seen earlier in this batch or a
            // prior call sharing the map is not written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // The key is cached before the column writes, matching the single-object path.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$typeId = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$typeId();
                if (realmGet$typeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
                }
                String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, realmGet$resourceUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes a plain, unmanaged ApplianceClassification holding the values of a managed one,
     * sharing one copy per source object through cache.
     */
    public static ApplianceClassification createDetachedCopy(ApplianceClassification realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth or for a null source, the result is null; for example currentDepth 1 with
        // maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied, as minDepth.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceClassification unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApplianceClassification();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source reached again at the same or a deeper level reuses the earlier copy; for
            // example minDepth 1 and currentDepth 2 returns the cached object unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApplianceClassification) cachedObject.object;
            }
            // Reached at a shallower level (say depth 0 after depth 2), the same unmanaged
            // instance is reused, minDepth drops to 0 and its fields are filled again below.
            unmanagedObject = (ApplianceClassification) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) unmanagedObject).realmSet$id(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) realmObject).realmGet$id());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) unmanagedObject).realmSet$name(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) realmObject).realmGet$name());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) unmanagedObject).realmSet$typeId(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) realmObject).realmGet$typeId());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) unmanagedObject).realmSet$type(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) realmObject).realmGet$type());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) unmanagedObject).realmSet$resourceUri(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) realmObject).realmGet$resourceUri());
        // The copy holds the five string values read from the row at the time of the call.
        return unmanagedObject;
    }

    /**
     * Creates a new managed row first, then sets only the properties whose keys appear in the JSON
     * object.
     */
    @SuppressWarnings("cast")
    public static ApplianceClassification createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row exists before any JSON is read, so a later exception from a setter leaves it in
        // place within the caller's transaction.
        ApplianceClassification obj = realm.createObjectInternal(ApplianceClassification.class, excludeFields);
        final com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface objProxy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) obj;
        // A missing key leaves that column as the new row holds it; a present key is written even
        // if its value is an empty string.
        if (json.has("id")) {
            // An explicit JSON null is passed to the setter, which throws IllegalArgumentException
            // for the required id, name and typeId and clears the optional type and resourceUri.
            if (json.isNull("id")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$id(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$name(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("typeId")) {
            if (json.isNull("typeId")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$typeId(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$typeId((String) json.getString("typeId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$type(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("resourceUri")) {
            if (json.isNull("resourceUri")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$resourceUri(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$resourceUri((String) json.getString("resourceUri"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged object, then copies it into the
     * Realm as a managed object.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ApplianceClassification createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on a plain object first, so nothing is written to the Realm until
        // the whole object has been read.
        final ApplianceClassification obj = new ApplianceClassification();
        final com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface objProxy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object, and endObject below
        // consumes its closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys are matched one at a time, so key order does not matter; a key that occurs
            // twice is set twice and the last value is kept.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$id((String) reader.nextString());
                } else {
                    // The null token must be consumed before the setter runs, or the next nextName
                    // call would see it.
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$id(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$name(null);
                }
            } else if (name.equals("typeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$typeId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$typeId(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$type(null);
                }
            } else if (name.equals("resourceUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$resourceUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxyInterface) objProxy).realmSet$resourceUri(null);
                }
            } else {
                // Values of unknown keys are consumed and ignored so the reader stays aligned with
                // the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled object into a managed one, and that managed object is what
        // the method returns.
        return (ApplianceClassification) realm.copyToRealm(obj);
    }

    /**
     * Gives shared Realm code access to this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point to the same row in the same Realm state: same
     * path, same frozen state, same version, same table name and same object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparison is by exact class, so an unmanaged ApplianceClassification never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy aApplianceClassification = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy)o;

        // Both proxies' realms are read here, so both must be bound through
        // realm$injectObjectContext.
        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aApplianceClassification.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Views at different versions are unequal even for the same row; for example a frozen copy
        // made before a write does not equal one made after it.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table name and object key together identify the row within the Realm.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceClassification.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aApplianceClassification.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Uses only path, table name and object key, a subset of what equals compares, so equal
     * proxies always get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and, for each part, multiplies by 31 and adds that part's hash, with null
        // strings counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for a key of 5 the
        // high half is 0, so this adds 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Prints every property as {name:value} inside proxy[...], separated by commas.
     */
    @Override
    public String toString() {
        // Checks validity before any getter runs, so a deleted row or closed Realm yields this
        // text instead of an exception.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplianceClassification = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(realmGet$typeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        // The optional fields print the word null when empty; for example type null and
        // resourceUri "x" give {type:null},{resourceUri:x}.
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceUri:");
        stringBuilder.append(realmGet$resourceUri() != null ? realmGet$resourceUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
