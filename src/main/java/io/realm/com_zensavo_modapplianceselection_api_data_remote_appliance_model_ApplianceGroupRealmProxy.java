/*
 * Maps the ApplianceGroup model onto a Realm table with three string columns: id, name and
 * resourceUri. A managed instance reads and writes through the row held in its ProxyState, using
 * column keys that ApplianceGroupColumnInfo resolves from the open Realm's schema. Static helpers
 * declare the expected schema, build objects from a JSONObject or a streaming JsonReader, copy
 * plain objects into a Realm, insert rows directly through native table calls, and make detached
 * plain copies of managed objects. Setting up a proxy depends on the thread-local
 * BaseRealm.objectContext: newProxyInstance fills it before constructing and clears it afterwards,
 * and realm$injectObjectContext reads from it. Callers pass in cache maps keyed by source object,
 * so one object is copied or inserted only once per operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceGroup;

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

public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy extends ApplianceGroup
        implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface {

    /**
     * Holds the column keys of the three fields as they exist in one particular Realm's table. The
     * keys are resolved from that Realm's schema at runtime, so each Realm supplies its own
     * instance rather than sharing fixed numbers.
     */
    public static final class ApplianceGroupColumnInfo extends ColumnInfo {
        public long idColumn;
        public long nameColumn;
        public long resourceUriColumn;

        public ApplianceGroupColumnInfo(int i, boolean z) {
            super(i, z);
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            ApplianceGroupColumnInfo applianceGroupColumnInfo = (ApplianceGroupColumnInfo) columnInfo;
            ApplianceGroupColumnInfo applianceGroupColumnInfo2 = (ApplianceGroupColumnInfo) columnInfo2;
            applianceGroupColumnInfo2.idColumn = applianceGroupColumnInfo.idColumn;
            applianceGroupColumnInfo2.nameColumn = applianceGroupColumnInfo.nameColumn;
            applianceGroupColumnInfo2.resourceUriColumn = applianceGroupColumnInfo.resourceUriColumn;
        }
    }

    public static final class ClassNameHelper {}

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes, and the same instance is handed out by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every getter and setter
     * dereferences them, so they must be injected before any field is accessed.
     */
    private ApplianceGroupColumnInfo columnInfo;
    private ProxyState<ApplianceGroup> proxyState;

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.idColumn);
        }

    @Override
    public void realmSet$id(String value) {
        // While the object is still under construction, only default values are written.
        if (!proxyState.isUnderConstruction()) {
                    proxyState.getRealm$realm().checkIfValid();
                    if (value == null) {
                        proxyState.getRow$realm().setNull(columnInfo.idColumn);
                    } else {
                        proxyState.getRow$realm().setString(columnInfo.idColumn, value);
                    }

                } else if (proxyState.getAcceptDefaultValue$realm()) {
                    // On the construction path the write goes through the row's table by object
                    // key, and the Realm validity check used on the normal path is not made.
                    Row row = proxyState.getRow$realm();
                    if (value == null) {
                        row.getTable().setNull(columnInfo.idColumn, row.getObjectKey());
                    } else {
                        row.getTable().setString(columnInfo.idColumn, row.getObjectKey(), value);
                    }
                }
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.nameColumn);
        }

    @Override
    public void realmSet$name(String value) {
        if (!proxyState.isUnderConstruction()) {
                    proxyState.getRealm$realm().checkIfValid();
                    if (value == null) {
                        proxyState.getRow$realm().setNull(columnInfo.nameColumn);
                    } else {
                        proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
                    }

                } else if (proxyState.getAcceptDefaultValue$realm()) {
                    Row row = proxyState.getRow$realm();
                    if (value == null) {
                        row.getTable().setNull(columnInfo.nameColumn, row.getObjectKey());
                    } else {
                        row.getTable().setString(columnInfo.nameColumn, row.getObjectKey(), value);
                    }
                }
    }

    @Override
    public String realmGet$resourceUri() {
        proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.resourceUriColumn);
        }

    @Override
    public void realmSet$resourceUri(String value) {
        if (!proxyState.isUnderConstruction()) {
                    proxyState.getRealm$realm().checkIfValid();
                    if (value == null) {
                        proxyState.getRow$realm().setNull(columnInfo.resourceUriColumn);
                    } else {
                        proxyState.getRow$realm().setString(columnInfo.resourceUriColumn, value);
                    }

                } else if (proxyState.getAcceptDefaultValue$realm()) {
                    Row row = proxyState.getRow$realm();
                    if (value == null) {
                        row.getTable().setNull(columnInfo.resourceUriColumn, row.getObjectKey());
                    } else {
                        row.getTable().setString(columnInfo.resourceUriColumn, row.getObjectKey(), value);
                    }
                }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class "ApplianceGroup" with room for 3 properties, each of type STRING with
        // all three boolean flags false. These property names must match the ones createColumnInfo
        // looks up and the JSON keys read by the parsers.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ApplianceGroup", 3);
        RealmFieldType type = RealmFieldType.STRING;
        builder.addPersistedProperty(NO_ALIAS, "id", type, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name", type, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "resourceUri", type, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
            return expectedObjectSchemaInfo;
        }

    /**
     * Looks up the "ApplianceGroup" object schema in the open Realm and records each property's
     * column key. The column count of 3 matches the three properties declared in
     * createExpectedObjectSchemaInfo.
     */
    public static ApplianceGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
            ApplianceGroupColumnInfo columnInfo = new ApplianceGroupColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplianceGroup");
            columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.resourceUriColumn = columnInfo.addColumnDetails("resourceUri", "resourceUri", objectSchemaInfo);
            return columnInfo;
        }

    public static String getSimpleClassName() {
            return "ApplianceGroup";
        }

    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext. That method must therefore
        // already have run when this body executes, or this call fails with a
        // NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * Wraps an existing row in a managed proxy. It fills the thread-local context with the realm,
     * the row and this class's column info, passing false and an empty exclude list, so that
     * injection during construction can read them. It clears the context afterwards so that a
     * later construction on this thread does not pick up this row.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApplianceGroup.class), false, Collections.<String> emptyList());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once, so a second call cannot replace a
        // proxyState that is already in use.
        if (this.proxyState != null) {
                    return;
                }

                final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                this.columnInfo = (ApplianceGroupColumnInfo) context.getColumnInfo();

                this.proxyState = new ProxyState<ApplianceGroup>(this);
                proxyState.setRealm$realm(context.getRealm());
                proxyState.setRow$realm(context.getRow());
                proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
                proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, returns "Invalid object" without
        // touching the row. Otherwise the output looks like "ApplianceGroup =
        // proxy[{id:a1},{name:Oven},{resourceUri:null}]", where a null field prints as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplianceGroup = proxy[");

        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");

        stringBuilder.append(",");

        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");

        stringBuilder.append(",");

        stringBuilder.append("{resourceUri:");
        stringBuilder.append(realmGet$resourceUri());
        stringBuilder.append("}");

        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key by XORing its high and low halves. For example, key 0x100000002
        // gives 0x100000003, which narrows to int 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy aApplianceGroup = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aApplianceGroup.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path matches only a null path. Otherwise the paths are compared with
        // String.equals.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means two proxies of the same row taken from Realms at different
        // versions are treated as different.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceGroup.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aApplianceGroup.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static ApplianceGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Creates a new managed object first, then sets only the keys present in the JSON. A key
        // present with JSON null stores null. An absent key leaves that column as the new object
        // was created.
        final List<String> excludeFields = Collections.<String> emptyList();
                ApplianceGroup obj = (ApplianceGroup) realm.createObjectInternal(ApplianceGroup.class, excludeFields);

                if (json.has("id")) {
                    if (json.isNull("id")) {
                        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$id(null);
                    } else {
                        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$id(json.getString("id"));
                    }
                }
                if (json.has("name")) {
                    if (json.isNull("name")) {
                        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$name(null);
                    } else {
                        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$name(json.getString("name"));
                    }
                }
                if (json.has("resourceUri")) {
                    if (json.isNull("resourceUri")) {
                        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$resourceUri(null);
                    } else {
                        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$resourceUri(json.getString("resourceUri"));
                    }
                }
                return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ApplianceGroup createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ApplianceGroup obj = new ApplianceGroup();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("id")) {
                        // A JSON null token must be consumed with skipValue before storing null;
                        // otherwise the reader would still be positioned on it when nextName is
                        // called next.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$id(null);
                        } else {
                            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$id(reader.nextString());
                        }
                    } else if (name.equals("name")) {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$name(null);
                        } else {
                            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$name(reader.nextString());
                        }
                    } else if (name.equals("resourceUri")) {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$resourceUri(null);
                        } else {
                            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) obj).realmSet$resourceUri(reader.nextString());
                        }
                    } else {
                        // Unknown keys are skipped value and all, so extra fields in the input do
                        // not stop parsing.
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // The parsed values reach the database only here, through copyToRealm. A stream
                // that fails partway therefore leaves nothing written by this method.
                return (ApplianceGroup) realm.copyToRealm(obj);
    }

    public static ApplianceGroup copyOrUpdate(Realm realm, ApplianceGroupColumnInfo columnInfo, ApplianceGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain objects skip these checks and go on to the cache lookup and
        // copy. A live proxy already belonging to a Realm at this path is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a live proxy from the same file
                // but opened on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // A source object already copied during this operation returns its earlier copy,
                // so repeated references share one new row.
                RealmObjectProxy cachedRealmObject = cache.get(object);
                if (cachedRealmObject != null) {
                    return (ApplianceGroup) cachedRealmObject;
                }

            return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ApplianceGroup copy(Realm realm, ApplianceGroupColumnInfo columnInfo, ApplianceGroup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy can be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
                if (cachedRealmObject != null) {
                    return (ApplianceGroup) cachedRealmObject;
                }

                Table table = realm.getSchema().getTable(ApplianceGroup.class);
                // OsObjectBuilder collects the three string values and creates the row with all of
                // them at once, passing the import flags through.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.idColumn, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) newObject).realmGet$id());
                builder.addString(columnInfo.nameColumn, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) newObject).realmGet$name());
                builder.addString(columnInfo.resourceUriColumn, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) newObject).realmGet$resourceUri());

                // newProxyInstance wraps the row from builder.createNewObject in a managed proxy.
                // The proxy is cached under the source object before being returned.
                com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy unmanagedCopy = newProxyInstance(realm, builder.createNewObject());
                cache.put(newObject, unmanagedCopy);
                return unmanagedCopy;
    }

    public static long insert(Realm realm, ApplianceGroup object, Map<RealmModel, Long> cache) {
        // Inserts without creating a proxy and returns the row's object key. A live proxy of a
        // Realm at the same path returns its existing key and writes nothing.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
        }
        Table table = realm.getSchema().getTable(ApplianceGroup.class);
        // The native table pointer is fetched once and reused for each nativeSetString call below.
        long tableNativePtr = table.getNativePtr();
        ApplianceGroupColumnInfo columnInfo = (ApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(ApplianceGroup.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before the fields are written. Only non-null fields are set, so a
        // null field keeps the new row's initial value.
        cache.put(object, objKey);

        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
                }

                String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, objKey, realmGet$name, false);
                }

                String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriColumn, objKey, realmGet$resourceUri, false);
                }

        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Bulk form of insert. The table, native pointer and column info are fetched once for the
        // whole iterator. Every element is cast to ApplianceGroup, so an element of any other type
        // throws ClassCastException.
        Table table = realm.getSchema().getTable(ApplianceGroup.class);
                long tableNativePtr = table.getNativePtr();
                ApplianceGroupColumnInfo columnInfo = (ApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(ApplianceGroup.class);
                ApplianceGroup object = null;
                while (objects.hasNext()) {
                    object = (ApplianceGroup) objects.next();
                    // Objects already in the cache are skipped entirely. As a result, an object
                    // that appears twice in the iterator yields one row.
                    if(!cache.containsKey(object)) {
                        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                            RealmObjectProxy objProxy = (RealmObjectProxy) object;
                            // A live proxy of this Realm path records its existing key and is not
                            // rewritten. The continue moves straight on to the next element.
                            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        long objKey = OsObject.createRow(table);
                        cache.put(object, objKey);

                        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$id();
                        if (realmGet$id != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
                        }

                        String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$name();
                        if (realmGet$name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, objKey, realmGet$name, false);
                        }

                        String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$resourceUri();
                        if (realmGet$resourceUri != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriColumn, objKey, realmGet$resourceUri, false);
                        }

                    }
                }
    }

    public static long insertOrUpdate(Realm realm, ApplianceGroup object, Map<RealmModel, Long> cache) {
        // Like insert, but each of the three columns is written explicitly: a null field gets
        // nativeSetNull instead of being left alone. Any object that is not already a live proxy
        // of this Realm path gets a newly created row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
        }
        Table table = realm.getSchema().getTable(ApplianceGroup.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceGroupColumnInfo columnInfo = (ApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(ApplianceGroup.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
                } else {
                    // Writing null explicitly means the stored column always reflects the source
                    // value, whatever initial value the new row had.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, objKey, false);
                }

                String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, objKey, false);
                }

                String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriColumn, objKey, realmGet$resourceUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriColumn, objKey, false);
                }

        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Bulk form of insertOrUpdate. It uses the same cache skipping and same-realm shortcut as
        // the bulk insert, but writes null explicitly for null fields.
        Table table = realm.getSchema().getTable(ApplianceGroup.class);
                long tableNativePtr = table.getNativePtr();
                ApplianceGroupColumnInfo columnInfo = (ApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(ApplianceGroup.class);
                ApplianceGroup object = null;
                while (objects.hasNext()) {
                    object = (ApplianceGroup) objects.next();
                    // A cached object is skipped, so duplicates in the iterator are written once.
                    if(!cache.containsKey(object)) {
                        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                            RealmObjectProxy objProxy = (RealmObjectProxy) object;
                            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        long objKey = OsObject.createRow(table);
                        cache.put(object, objKey);

                        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$id();
                        if (realmGet$id != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, objKey, false);
                        }

                        String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$name();
                        if (realmGet$name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, objKey, realmGet$name, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, objKey, false);
                        }

                        String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) object).realmGet$resourceUri();
                        if (realmGet$resourceUri != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriColumn, objKey, realmGet$resourceUri, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriColumn, objKey, false);
                        }

                    }
                }
    }

    public static ApplianceGroup createDetachedCopy(ApplianceGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null input, or once currentDepth exceeds maxDepth. Otherwise the
        // object's three strings are copied into a plain ApplianceGroup.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds one plain copy per source object, together with the smallest depth at
        // which it was reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceGroup unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ApplianceGroup();
                    cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
                } else {
                // A copy already made at this depth or a shallower one is returned as it is. If
                // the object is now reached at a shallower depth, the same copy is refilled and
                // its minDepth lowered. For example, an object first seen at depth 2 and later at
                // depth 1 is filled again, because 1 is less than 2, and minDepth becomes 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return (ApplianceGroup) cachedObject.object;
                } else {
                    unmanagedObject = (ApplianceGroup) cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
                }
                final Realm realm = (Realm) ((RealmObjectProxy) realmObject)
                        .realmGet$proxyState()
                        .getRealm$realm();
                ApplianceGroup unmanagedCopy = unmanagedObject;
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) unmanagedCopy).realmSet$id(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) realmObject).realmGet$id());
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) unmanagedCopy).realmSet$name(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) realmObject).realmGet$name());
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) unmanagedCopy).realmSet$resourceUri(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxyInterface) realmObject).realmGet$resourceUri());
        // The returned object is the cached plain copy, so later lookups of the same source object
        // return this same instance.
        return unmanagedObject;
    }

}
