/*
 * Maps the SavRealmString model onto a Realm table with a single nullable string column named
 * "val". A proxy instance wraps one row: realm$injectObjectContext takes its realm, row and column
 * info from a thread-local context that newProxyInstance fills just before construction, and the
 * val getter and setter then read and write that row through the column key in
 * SavRealmStringColumnInfo. The static methods move data in. They build rows from JSON or a JSON
 * stream, copy unmanaged objects into a realm, and insert rows directly by object key. They also
 * make detached, unmanaged copies back out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod_android_sav.api.beans.SavRealmString;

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

public class com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy extends SavRealmString
        implements RealmObjectProxy, com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface {

    /**
     * Holds the column key for "val" as resolved against the actual schema, so row reads and
     * writes never look the column up by name.
     */
    public static final class SavRealmStringColumnInfo extends ColumnInfo {
        /**
         * Column key of "val", filled by createColumnInfo and used by every getter, setter and
         * native write in this class.
         */
        public long valIndex;

        public SavRealmStringColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be SavRealmStringColumnInfo instances, otherwise these casts
            // throw ClassCastException.
            final SavRealmStringColumnInfo srcInfo = (SavRealmStringColumnInfo) src;
            final SavRealmStringColumnInfo dstInfo = (SavRealmStringColumnInfo) dst;
            dstInfo.valIndex = srcInfo.valIndex;
        }
    }

    /**
     * NO_ALIAS is a compile-time constant, so it already has its value when this initializer runs
     * ahead of its declaration.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final String NO_ALIAS = "";
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The trailing 1 is the number of persisted properties the builder is sized for, matching
        // the single addPersistedProperty call below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SavRealmString", 1);
        // The three false flags are Realm's primary-key, indexed and required settings, so the
        // column accepts nulls, which the setNull paths rely on.
        builder.addPersistedProperty("", "val", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; they are assigned nowhere else.
     */
    private SavRealmStringColumnInfo columnInfo;
    private ProxyState<SavRealmString> proxyState;

    public com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy() {
        // proxyState must already be non-null here, which means realm$injectObjectContext has to
        // have run with a filled thread-local context, as newProxyInstance arranges.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state instead of overwriting it from whatever context
        // is current.
        if (this.proxyState != null) {
            return;
        }

        // The context is per-thread, so it only holds the right realm and row while
        // newProxyInstance is between its set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SavRealmStringColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<SavRealmString>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Calls proxyState.getRealm$realm().checkIfValid() before reading, so the read is checked against the owning realm
     * before the row is touched.
     */
    @Override
    public String realmGet$val() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valIndex);
    }

    /**
     * When proxyState.isUnderConstruction() is set, writes go straight to the table by object key, and only if
     * proxyState.getAcceptDefaultValue$realm() allows it; when f is false the value is dropped without error.
     */
    @Override
    public void realmSet$val(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    // During construction the row is addressed through its table and object key
                    // instead of the row's own setters.
                    row.getTable().setNull(columnInfo.valIndex, row.getObjectKey());
                } else {
                    row.getTable().setString(columnInfo.valIndex, row.getObjectKey(), value);
                }
            }
            return;
        } else {
            // Once construction has finished, every write is checked against the owning realm
            // first, as reads are.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Nulls take the setNull route so that setString is never handed a null.
                proxyState.getRow$realm().setNull(columnInfo.valIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.valIndex, value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SavRealmStringColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // One column, created mutable so copy can later refresh valIndex.
        SavRealmStringColumnInfo columnInfo = new SavRealmStringColumnInfo(1, true);
        // Resolves the key by looking up "val" in the schema actually opened, not the expected
        // schema above.
        columnInfo.valIndex = columnInfo.addColumnDetails("val", "val", schemaInfo.getObjectSchemaInfo("SavRealmString"));
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "SavRealmString";
    }

    public static com.zensavo.mod_android_sav.api.beans.SavRealmString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is skipped when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        com.zensavo.mod_android_sav.api.beans.SavRealmString obj = realm.createObjectInternal(com.zensavo.mod_android_sav.api.beans.SavRealmString.class, excludeFields);
        final com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface objProxy = (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) obj;
        // A missing "val" key leaves the column as created, while an explicit JSON null stores
        // null; for example {} and {"val":null} both end without a string, but only the second
        // calls the setter.
        if (json.has("val")) {
            if (json.isNull("val")) {
                objProxy.realmSet$val(null);
            } else {
                objProxy.realmSet$val(json.getString("val"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.zensavo.mod_android_sav.api.beans.SavRealmString createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is filled while still unmanaged and only becomes managed through copyToRealm
        // at the end.
        final com.zensavo.mod_android_sav.api.beans.SavRealmString obj = new com.zensavo.mod_android_sav.api.beans.SavRealmString();
        final com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface objProxy = (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("val")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token has to be consumed, otherwise the next nextName call would
                    // find the reader still sitting on the value.
                    reader.skipValue();
                    objProxy.realmSet$val(null);
                } else {
                    objProxy.realmSet$val((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped so that extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The return value is the managed copy, not the unmanaged obj that was parsed into.
        return realm.copyToRealm(obj);
    }

    public static com.zensavo.mod_android_sav.api.beans.SavRealmString copyOrUpdate(Realm realm, SavRealmStringColumnInfo columnInfo, com.zensavo.mod_android_sav.api.beans.SavRealmString object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied, even when they come from the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // fails even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at this path is returned unchanged rather
                // than duplicated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice during
        // one copy produces a single row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.mod_android_sav.api.beans.SavRealmString) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.zensavo.mod_android_sav.api.beans.SavRealmString copy(Realm realm, SavRealmStringColumnInfo columnInfo, com.zensavo.mod_android_sav.api.beans.SavRealmString newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy can be called without going through
        // copyOrUpdate.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.mod_android_sav.api.beans.SavRealmString) cachedRealmObject;
        }

        final Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        final com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface newObjectProxy = (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) newObject;
        // The string is read through the interface so that managed and unmanaged sources are
        // handled the same way.
        builder.addString(columnInfo.valIndex, newObjectProxy.realmGet$val());

        // newProxyInstance wraps the freshly created row in a proxy bound to this realm.
        com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The mapping is recorded only after the row exists, so a later lookup of the same source
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, com.zensavo.mod_android_sav.api.beans.SavRealmString object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, there is no thread check; a managed object at the same path
            // simply yields its existing key.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        long tableNativePtr = table.getNativePtr();
        SavRealmStringColumnInfo columnInfo = (SavRealmStringColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before the value is written, so the cache already holds it if a
        // later step fails.
        cache.put(object, objKey);
        String realmGet$val = ((com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) object).realmGet$val();
        // A null val is not written, which leaves the column at whatever value a newly created row
        // has.
        if (realmGet$val != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valIndex, objKey, realmGet$val, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, pointer and column info are fetched once and reused for every object in the
        // loop.
        final Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        long tableNativePtr = table.getNativePtr();
        SavRealmStringColumnInfo columnInfo = (SavRealmStringColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        while (objects.hasNext()) {
            com.zensavo.mod_android_sav.api.beans.SavRealmString object = (com.zensavo.mod_android_sav.api.beans.SavRealmString) objects.next();
            // Objects already present in the cache are skipped, so the same instance appearing
            // twice in the iterator yields a single row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same path is recorded with its existing key
                        // and no new row is made.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$val = ((com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) object).realmGet$val();
                if (realmGet$val != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valIndex, objKey, realmGet$val, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, com.zensavo.mod_android_sav.api.beans.SavRealmString object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        long tableNativePtr = table.getNativePtr();
        SavRealmStringColumnInfo columnInfo = (SavRealmStringColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$val = ((com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) object).realmGet$val();
        if (realmGet$val != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valIndex, objKey, realmGet$val, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valIndex, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        long tableNativePtr = table.getNativePtr();
        SavRealmStringColumnInfo columnInfo = (SavRealmStringColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
        while (objects.hasNext()) {
            com.zensavo.mod_android_sav.api.beans.SavRealmString object = (com.zensavo.mod_android_sav.api.beans.SavRealmString) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each uncached object gets a new row; no existing row is looked up or reused.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$val = ((com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) object).realmGet$val();
                if (realmGet$val != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valIndex, objKey, realmGet$val, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valIndex, objKey, false);
                }
            }
        }
    }

    public static com.zensavo.mod_android_sav.api.beans.SavRealmString createDetachedCopy(com.zensavo.mod_android_sav.api.beans.SavRealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once the depth limit is passed, for example currentDepth 2 with maxDepth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final com.zensavo.mod_android_sav.api.beans.SavRealmString unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.mod_android_sav.api.beans.SavRealmString();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as is; with minDepth 1
            // a request at depth 2 returns it immediately.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.mod_android_sav.api.beans.SavRealmString) cachedObject.object;
            } else {
                unmanagedObject = (com.zensavo.mod_android_sav.api.beans.SavRealmString) cachedObject.object;
                // A request at a shallower depth, such as 0 against minDepth 1, reuses the same
                // unmanaged object but lowers minDepth and copies the fields again.
                cachedObject.minDepth = currentDepth;
            }
        }
        final Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        final com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface unmanagedObjectProxy = (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) unmanagedObject;
        final com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface realmObjectProxy = (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface) realmObject;
        // The value is read from the managed row and set on the plain unmanaged object, so the
        // copy no longer depends on the realm.
        unmanagedObjectProxy.realmSet$val(realmObjectProxy.realmGet$val());
        return unmanagedObject;
    }

    /**
     * Fills the thread-local context before construction so that realm$injectObjectContext can
     * pick it up, then clears it again with objectContext.clear().
     */
    public static com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavRealmString.class), false, Collections.<String>emptyList());
        com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy obj = new com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public String toString() {
        // Invalid objects return a fixed text, so the getter is never called on a row that is no
        // longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SavRealmString = proxy[");
        stringBuilder.append("{val:");
        // A null val is printed as the text "null".
        stringBuilder.append(realmGet$val() != null ? realmGet$val() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and object key, the same identity that equals
        // compares, leaving out the version so that equal objects hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for key 0x100000002 the high word 1 is XORed into the
        // low word, giving 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy aSavRealmString = (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aSavRealmString.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are never equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different realm versions are also unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSavRealmString.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path, frozen state, version and table match, the object key alone decides equality.
        if (this.proxyState.getRow$realm().getObjectKey() != aSavRealmString.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {}
}
