/*
 * Maps the model class ContentRealmString onto a Realm table with one nullable string column,
 * "val", and lets Realm read, write, import and copy it. A proxy is bound to a row through a
 * thread-local object context: newProxyInstance fills that context, and realm$injectObjectContext
 * copies it into proxyState and columnInfo. The getter and setter then work on that row through
 * valIndex. The static helpers move unmanaged objects into a Realm, copy managed ones out, or
 * build rows from JSON, all through the column index that createColumnInfo resolves. equals and
 * hashCode identify a proxy by realm path, table and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.content.data.model.ContentRealmString;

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

public class com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy extends ContentRealmString
        implements RealmObjectProxy, com_zensavo_mod_content_data_model_ContentRealmStringRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, from the single-column schema, and handed back unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices of the realm this proxy is bound to, taken from the object context during
     * injection; every getter and setter reads valIndex from it.
     */
    private ContentRealmStringColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields; it stays null until injection,
     * which is what lets realm$injectObjectContext run its body only once.
     */
    private ProxyState<ContentRealmString> proxyState;

    public static final class ContentRealmStringColumnInfo extends ColumnInfo {
        /**
         * Column key for "val", as returned by addColumnDetails; it is the column argument of
         * every read and write in this class.
         */
        public long valIndex;

        public ContentRealmStringColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo other, ColumnInfo columnInfo) {
            // Both arguments are cast, so passing ColumnInfo for any other model class throws
            // ClassCastException.
            ContentRealmStringColumnInfo other2 = (ContentRealmStringColumnInfo) other;
            ((ContentRealmStringColumnInfo) columnInfo).valIndex = other2.valIndex;
        }
    }

    public static final class ClassNameHelper {
    }

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException.
     * Marking construction finished sends later realmSet$val calls down the normal write path
     * instead of the under-construction branch.
     */
    public com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first injected realm and row, so a second call cannot rebind
        // the proxy to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }

        // This thread-local context is the one newProxyInstance filled just before construction;
        // reading it after clear() would yield an empty context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentRealmStringColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<ContentRealmString>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$val() {
        // Fails before the row is touched if the realm is closed or used from the wrong thread.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valIndex);
    }

    @Override
    public void realmSet$val(String value) {
        // During construction a write is kept only when the context allowed default values;
        // otherwise it is dropped and the row keeps its stored value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the value is written through the table using the row's object
            // key, and no realm validity check runs first.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.valIndex, row.getObjectKey(), value);
            }
        } else {
            // A normal write first runs the realm check on proxyState.getRealm$realm(), then sets null or the
            // string on the row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.valIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.valIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // One persisted property is declared, matching the count of 1 passed here.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentRealmString", 1);
        builder.addPersistedProperty("", "val", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ContentRealmStringColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count of 1 matches the single column, and the true flag makes the info mutable so
        // that copy can overwrite valIndex later.
        ContentRealmStringColumnInfo columnInfo = new ContentRealmStringColumnInfo(1, true);

        columnInfo.valIndex = columnInfo.addColumnDetails("val", "val", schemaInfo.getObjectSchemaInfo("ContentRealmString"));
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "ContentRealmString";
    }

    /**
     * A live proxy already stored in a realm with the same path returns its existing key and
     * nothing is written. Any other object gets a new row, and the cache records object to key. A
     * null val is not written, so the column keeps the new row's default.
     */
    public static long insert(Realm realm, ContentRealmString object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(ContentRealmString.class);
        long tableNativePtr = table.getNativePtr();
        ContentRealmStringColumnInfo columnInfo = (ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class);
        // A new row is created on every call, whatever the field holds.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$val = object.realmGet$val();
        if (realmGet$val != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valIndex, objKey, realmGet$val, false);
        }
        return objKey;
    }

    /**
     * Works like insert, but a null val is written explicitly as null. No existing row is looked
     * up, so each unmanaged object still gets a fresh row.
     */
    public static long insertOrUpdate(Realm realm, ContentRealmString object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(ContentRealmString.class);
        long tableNativePtr = table.getNativePtr();
        ContentRealmStringColumnInfo columnInfo = (ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$val = object.realmGet$val();
        if (realmGet$val != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valIndex, objKey, realmGet$val, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Table and column info are resolved once for the whole batch. Objects already in the cache
     * are skipped, so an object that appears twice in the iterator produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(ContentRealmString.class);
        long tableNativePtr = table.getNativePtr();
        ContentRealmStringColumnInfo columnInfo = (ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class);
        ContentRealmString object = null;
        while (objects.hasNext()) {
            object = (ContentRealmString) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Caching the existing key lets later duplicates of this managed object hit
                    // the containsKey skip.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$val = object.realmGet$val();
            if (realmGet$val != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valIndex, objKey, realmGet$val, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate: the same skip and cache rules as the batch insert, with null
     * written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(ContentRealmString.class);
        long tableNativePtr = table.getNativePtr();
        ContentRealmStringColumnInfo columnInfo = (ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class);
        ContentRealmString object = null;
        while (objects.hasNext()) {
            object = (ContentRealmString) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$val = object.realmGet$val();
            if (realmGet$val != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valIndex, objKey, realmGet$val, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valIndex, objKey, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache remembers the shallowest depth at
     * which each managed object was copied. For example, a first visit at depth 2 stores minDepth
     * 2; a later visit at depth 3 returns the cached copy, while a visit at depth 1 refills that
     * same copy and lowers minDepth to 1.
     */
    public static ContentRealmString createDetachedCopy(ContentRealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentRealmString unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentRealmString();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ContentRealmString) cachedObject.object;
            }
            unmanagedObject = (ContentRealmString) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The cast assumes realmObject is a managed proxy; an unmanaged ContentRealmString would
        // throw ClassCastException.
        unmanagedObject.realmSet$val(realmObject.realmGet$val());
        return unmanagedObject;
    }

    /**
     * Throws if the object belongs to a realm on another thread, and returns the object itself if
     * it already lives in a realm with this path. Otherwise it returns the proxy already cached
     * for this object, or makes a new copy. Frozen objects skip these checks and are copied.
     */
    public static ContentRealmString copyOrUpdate(Realm realm, ContentRealmStringColumnInfo columnInfo, ContentRealmString object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentRealmString) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static ContentRealmString copy(Realm realm, ContentRealmStringColumnInfo columnInfo, ContentRealmString newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly; it keeps one unmanaged object from
        // producing two rows in the same pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentRealmString) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(ContentRealmString.class);
        // The flags go to the builder, which writes the row in one createNewObject call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.valIndex, newObject.realmGet$val());

        Row row = builder.createNewObject();
        com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy managedObject = newProxyInstance(realm, row);
        // Caching the new proxy under the source object makes later copyOrUpdate calls for the
        // same object return this proxy.
        cache.put(newObject, managedObject);
        return managedObject;
    }

    public static ContentRealmString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // A new managed object is created on every call. A missing "val" key leaves the field as
        // created, an explicit JSON null stores null, and any other value is stored as its string.
        ContentRealmString obj = (ContentRealmString) realm.createObjectInternal(ContentRealmString.class, excludeFields);
        if (json.has("val")) {
            if (json.isNull("val")) {
                obj.realmSet$val(null);
            } else {
                obj.realmSet$val((String) json.getString("val"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ContentRealmString createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fields are read into an unmanaged object and then copied into the realm, so the reader
        // must be positioned at the start of a JSON object.
        ContentRealmString obj = new ContentRealmString();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("val")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$val((String) reader.nextString());
                } else {
                    // The null token still has to be consumed so the reader moves on to the next
                    // name.
                    reader.skipValue();
                    obj.realmSet$val(null);
                }
            } else {
                // Unknown names have their values skipped, so extra JSON fields are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (ContentRealmString) realm.copyToRealm(obj);
    }

    public static com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

        // The context must hold realm, row and column info before the constructor runs, because
        // injection reads them from it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContentRealmString.class), false, Collections.emptyList());
        com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy obj = new com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy();
        // Cleared right away so no later construction on this thread picks up this row.
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they share realm path, frozen state, realm version, table name
     * and object key. So the same row seen through realms at different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy aContentRealmString = (com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy) o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aContentRealmString.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContentRealmString.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName))
            return false;
        if (proxyState.getRow$realm().getObjectKey() != aContentRealmString.proxyState.getRow$realm().getObjectKey())
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses path, table name and object key, which equal proxies always share, so equal objects
        // hash alike. The key is folded to 32 bits: key 5 gives (int)(5 ^ 0) = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid proxy, for example a deleted row or closed realm, gets fixed text instead of
        // a row read that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A null val prints as the text "null" inside the braces.
        return "ContentRealmString = proxy[" +
                "{val:" +
                (realmGet$val() != null ? realmGet$val() : "null") +
                "}" +
                "]";
    }
}
