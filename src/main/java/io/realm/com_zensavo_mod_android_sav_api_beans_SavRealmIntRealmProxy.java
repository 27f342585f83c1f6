/*
 * Binds SavRealmInt objects to a Realm database row holding one integer column, val, and reads and
 * writes it through the row instead of a Java field. newProxyInstance fills a thread-local object
 * context with the realm, row and column indexes. realm$injectObjectContext then copies them into
 * the ProxyState that every instance method uses, so a proxy must be built inside that context.
 * Static helpers build the schema and column lookup, insert rows in bulk through a cache of object
 * keys, copy objects in or make detached copies out, and parse JSON, all reaching val through the
 * index resolved by createColumnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod_android_sav.api.beans.SavRealmInt;

import app.realm.util.GeneralUtils;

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

@SuppressWarnings("all")
public class com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy extends SavRealmInt
    implements RealmObjectProxy, com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface {

    /**
     * Holds the position of the val column as resolved from the live schema; copy moves that
     * position from one info object of this class to another.
     */
    public static final class SavRealmIntColumnInfo extends ColumnInfo {
        /**
         * Set by createColumnInfo and read by the accessors, the insert helpers and copy to
         * address the val column.
         */
        public long valColumnIndex;

        public SavRealmIntColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be SavRealmIntColumnInfo instances, or these casts throw
            // ClassCastException.
            final SavRealmIntColumnInfo srcInfo = (SavRealmIntColumnInfo) src;
            final SavRealmIntColumnInfo dstInfo = (SavRealmIntColumnInfo) dst;

            dstInfo.valColumnIndex = srcInfo.valColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both stay null until realm$injectObjectContext runs; the accessors, equals, hashCode and
     * toString use them directly, so injection must come first.
     */
    private SavRealmIntColumnInfo columnInfo;
    private ProxyState<SavRealmInt> proxyState;

    // Custom accessors

    @Override public int realmGet$val() {
        // checkIfValid stops the read when the owning Realm can no longer be used from this call,
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; the cast to int keeps only the low 32 bits, so a stored
        // 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.valColumnIndex);
    }

    @Override public void realmSet$val(int value) {
        // Construction mode writes through the table by object key and skips the realm validity
        // check used on the normal path below.
        if (proxyState.isUnderConstruction()) {
            // While under construction, only write when default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int widens to long without loss, so any int value round-trips through the getter
            // unchanged.
            row.getTable().setLong(columnInfo.valColumnIndex, row.getObjectKey(), (long) value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.valColumnIndex, value);
    }

    // End of Custom accessors

    public com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy() {
        // Marks construction done, so later realmSet$val calls take the checked row write instead
        // of the construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once state exists, so a second call keeps the first realm and row rather
        // than replacing them.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance fills just before constructing the
        // proxy; its column info must be a SavRealmIntColumnInfo or the cast fails.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (SavRealmIntColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SavRealmInt>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag captured here decides whether realmSet$val writes anything while
        // construction is unfinished.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes class SavRealmInt with room for one property; its single property val is an
        // integer column that the JSON readers below treat as non-nullable.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SavRealmInt", 1);
        builder.addPersistedProperty(NO_ALIAS, "val", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Sizes the info for one column and looks up the position of val in the SavRealmInt entry of
     * the given schema.
     */
    public static SavRealmIntColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        SavRealmIntColumnInfo columnInfo = new SavRealmIntColumnInfo(1, true);
        columnInfo.valColumnIndex = columnInfo.addColumnDetails("val", "val", schemaInfo.getObjectSchemaInfo("SavRealmInt"));
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "SavRealmInt";
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realm, SavRealmInt object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(SavRealmInt.class);
        long tableNativePtr = table.getNativePtr();
        SavRealmIntColumnInfo columnInfo = (SavRealmIntColumnInfo) realm.getSchema().getColumnInfo(SavRealmInt.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before val is written, so the batch helpers sharing this map skip the
        // object if they meet it again.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.valColumnIndex, objKey, object.realmGet$val(), false);
        return objKey;
    }

    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, SavRealmInt object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(SavRealmInt.class);
        long tableNativePtr = table.getNativePtr();
        SavRealmIntColumnInfo columnInfo = (SavRealmIntColumnInfo) realm.getSchema().getColumnInfo(SavRealmInt.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.valColumnIndex, objKey, object.realmGet$val(), false);
        return objKey;
    }

    /**
     * Looks up the table and column info once for the whole batch; objects already in cache are
     * skipped, so an object repeated in the iterator gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(SavRealmInt.class);
        long tableNativePtr = table.getNativePtr();
        SavRealmIntColumnInfo columnInfo = (SavRealmIntColumnInfo) realm.getSchema().getColumnInfo(SavRealmInt.class);
        SavRealmInt object = null;
        while (objects.hasNext()) {
            // Every element must be a SavRealmInt, or this cast throws ClassCastException.
            object = (SavRealmInt) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already stored in this Realm file are mapped to their existing key
                    // rather than written again.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.valColumnIndex, objKey, object.realmGet$val(), false);
        }
    }

    /**
     * Follows the same steps as the batch insert above: there is no primary key, so each uncached
     * object from outside this Realm gets a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(SavRealmInt.class);
        long tableNativePtr = table.getNativePtr();
        SavRealmIntColumnInfo columnInfo = (SavRealmIntColumnInfo) realm.getSchema().getColumnInfo(SavRealmInt.class);
        SavRealmInt object = null;
        while (objects.hasNext()) {
            object = (SavRealmInt) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.valColumnIndex, objKey, object.realmGet$val(), false);
        }
    }

    public static com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the thread-local context so realm$injectObjectContext reads this realm, row and
        // column info, with default values rejected and no excluded fields.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(SavRealmInt.class), false, Collections.<String>emptyList());
        com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy obj = new com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy();
        // Clears the context once the proxy exists, so a later construction on this thread cannot
        // pick up this row.
        context.clear();
        return obj;
    }

    public static SavRealmInt createDetachedCopy(SavRealmInt realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth or a null source yields null; with maxDepth 0, for example, depth
        // 0 is copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its copy and the shallowest depth it was copied
        // at, so repeated references share one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SavRealmInt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SavRealmInt();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at depth 2 is reused when met again at depth 2 or 3; met at depth 1,
                // its minDepth drops to 1 and val is copied into it again.
                return (SavRealmInt) cachedObject.object;
            } else {
                unmanagedObject = (SavRealmInt) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface unmanagedRealmObject = (com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface realmSource = (com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copies the one field, val, from the managed source into the detached copy.
        unmanagedRealmObject.realmSet$val(realmSource.realmGet$val());
        return unmanagedObject;
    }

    public static SavRealmInt copyOrUpdate(Realm realm, SavRealmIntColumnInfo columnInfo, SavRealmInt object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy from a Realm on another thread is rejected; one already stored in a Realm with
        // the same file path is returned as is instead of copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source already copied during this operation returns its existing managed copy, so a
        // repeated object is stored only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SavRealmInt) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static SavRealmInt copy(Realm realm, SavRealmIntColumnInfo columnInfo, SavRealmInt newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SavRealmInt) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(SavRealmInt.class);
        // The builder gathers column values and creates the row in one step, applying the given
        // import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.valColumnIndex, newObject.realmGet$val());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy and caches it against the source object, so later lookups
        // of the same source reuse it.
        com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static SavRealmInt createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        // Creates the managed object first, then sets val only when the key is present; a missing
        // key leaves val untouched by this method, and an explicit null throws.
        SavRealmInt obj = (SavRealmInt) realm.createObjectInternal(SavRealmInt.class, excludeFields);
        final com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface objProxy = (com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface) obj;
        if (json.has("val")) {
            if (json.isNull("val")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'val' to null.");
            } else {
                objProxy.realmSet$val((int) json.getInt("val"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SavRealmInt createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into a plain SavRealmInt and copies it into the Realm only after the whole JSON
        // object has been read, so a failure while parsing stores nothing.
        SavRealmInt obj = new SavRealmInt();
        final com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface objProxy = (com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("val")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null for val is rejected with an exception instead of being stored.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'val' to null.");
                } else {
                    objProxy.realmSet$val((int) reader.nextInt());
                }
            } else {
                // Keys other than val are skipped, so extra fields in the input do not cause an
                // error.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (SavRealmInt) realm.copyToRealm(obj);
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they share the Realm file path, frozen state, Realm
        // version, table name and object key.
        if (this == o) return true;
        // Objects of any other class, including a plain SavRealmInt, never compare equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy aSavRealmInt = (com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSavRealmInt.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must also match, so frozen snapshots of the same row taken at different
        // versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSavRealmInt.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSavRealmInt.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the file path, table name and object key but not the version or frozen state that
        // equals also checks, so equal proxies still get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;

        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its two halves; a key of 4294967297 has high
        // half 1 and low half 1, so it contributes 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed message instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A valid object with val 7 prints SavRealmInt = proxy[{val:7}].
        StringBuilder stringBuilder = new StringBuilder("SavRealmInt = proxy[");
        stringBuilder.append("{val:");
        stringBuilder.append(realmGet$val());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static final class ClassNameHelper {}
}
