/*
 * Binds the EventSenderRealm model to a Realm table with two required columns, an integer
 * mSenderTypePosition and a boolean mFlag. The schema description and createColumnInfo fix the
 * column keys that every getter and setter reads through the shared EventSenderRealmColumnInfo. A
 * proxy is built by newProxyInstance, which fills the object context before running the
 * constructor so that realm$injectObjectContext can take the realm, row and column info from it.
 * Static helpers move data in and out: JSON parsing, copying into a realm with a per-call identity
 * cache, bulk insert through native table setters, and detached copies back into plain objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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

public class com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy extends com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm
   implements RealmObjectProxy, com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface {

    /**
     * Holds the column keys for the two fields, filled once per schema by createColumnInfo and
     * then read by every accessor of every proxy of this class.
     */
    public static final class EventSenderRealmColumnInfo extends ColumnInfo {

        public long senderTypePositionColumnIndex;
        public long flagColumnIndex;

        /**
         * columnCount sizes the base class's storage for column details; createColumnInfo passes
         * 2, one per persisted field.
         */
        public EventSenderRealmColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing the ColumnInfo of another model
         * throws ClassCastException instead of copying partial data.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventSenderRealmColumnInfo src = (EventSenderRealmColumnInfo) rawSrc;
            final EventSenderRealmColumnInfo dst = (EventSenderRealmColumnInfo) rawDst;
            dst.senderTypePositionColumnIndex = src.senderTypePositionColumnIndex;
            dst.flagColumnIndex = src.flagColumnIndex;
        }
    }

    /**
     * Passed as the alias argument for the class and for each property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private EventSenderRealmColumnInfo columnInfo;
    private ProxyState<com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm> proxyState;

    /**
     * Marks construction as done, so later setter calls skip the isUnderConstruction branch and
     * take the checked path that writes through the row.
     */
    public com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call keeps the first realm, row and column
        // info.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance sets just before calling the constructor and
        // clears right after, so these values belong to the row being wrapped.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (EventSenderRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$mSenderTypePosition() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.senderTypePositionColumnIndex);
    }

    public void realmSet$mSenderTypePosition(int value) {
        // The proxyState.isUnderConstruction() branch writes straight to the table through the row's object key. When
        // proxyState.getAcceptDefaultValue$realm() is false, the value is dropped without any error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.senderTypePositionColumnIndex, row.getObjectKey(), value);
            return;
        }

        // The proxyState.getRealm$realm().checkIfValid() call comes before every plain read or write, so every access goes
        // through that check on the owning realm first.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.senderTypePositionColumnIndex, value);
    }

    /**
     * Same check-then-read pattern as the integer getter, on the boolean column.
     */
    public boolean realmGet$mFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.flagColumnIndex);
    }

    /**
     * Mirrors realmSet$mSenderTypePosition: during construction it writes by object key only when
     * default values are accepted, and afterwards it validates the realm and writes through the
     * row.
     */
    public void realmSet$mFlag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.flagColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.flagColumnIndex, value);
    }

    /**
     * Declares the class with room for 2 properties; the three flags on each property mark it as
     * not a primary key, not indexed and required, which is why the JSON readers below reject null
     * for both fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EventSenderRealm", 2);
        builder.addPersistedProperty(NO_ALIAS, "mSenderTypePosition", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "mFlag", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each property's column key in the realm's schema by its name; these names must
     * match the ones declared in createExpectedObjectSchemaInfo because both describe the same
     * table.
     */
    public static EventSenderRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        EventSenderRealmColumnInfo columnInfo = new EventSenderRealmColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventSenderRealm");
        columnInfo.senderTypePositionColumnIndex = columnInfo.addColumnDetails("mSenderTypePosition", "mSenderTypePosition", objectSchemaInfo);
        columnInfo.flagColumnIndex = columnInfo.addColumnDetails("mFlag", "mFlag", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * The class name used for the schema lookups in this file.
     */
    public static String getSimpleClassName() {
        return "EventSenderRealm";
    }

    /**
     * Creates the managed object first, then sets only the keys that json contains; absent keys
     * keep their defaults, and an explicit null throws after the object already exists in the
     * realm. Example: {"mFlag": true} sets mFlag only, leaving mSenderTypePosition at its default.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm obj = (com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm) realm.createObjectInternal(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class, excludeFields);
        if (json.has("mSenderTypePosition")) {
            if (json.isNull("mSenderTypePosition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mSenderTypePosition' to null.");
            } else {
                ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) obj).realmSet$mSenderTypePosition((int) json.getInt("mSenderTypePosition"));
            }
        }
        if (json.has("mFlag")) {
            if (json.isNull("mFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mFlag' to null.");
            } else {
                ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) obj).realmSet$mFlag((boolean) json.getBoolean("mFlag"));
            }
        }
        return obj;
    }

    /**
     * Parses into an unmanaged object and copies it into the realm only after the whole JSON
     * object is read, so a null for either field throws before anything is written to the realm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm obj = new com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mSenderTypePosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.nullValueException(reader, "Trying to set non-nullable field 'mSenderTypePosition' to null.");
                } else {
                    ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) obj).realmSet$mSenderTypePosition((int) reader.nextInt());
                }
            } else if (name.equals("mFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.nullValueException(reader, "Trying to set non-nullable field 'mFlag' to null.");
                } else {
                    ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) obj).realmSet$mFlag((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects or arrays
                // included, which keeps the reader aligned on the next name instead of failing the
                // parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the copy into the realm happens only after this succeeds.
        reader.endObject();
        return (com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm) realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is a live proxy already managed by a realm at the same
     * path; other objects, frozen ones included, go through the cache and then copy. A cache hit
     * returns the earlier copy, so one unmanaged object passed twice within the same call yields a
     * single row.
     */
    public static com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm copyOrUpdate(Realm realm, EventSenderRealmColumnInfo columnInfo, com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object from another
                // thread is rejected even when its realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObjectProxy = cache.get(object);
        if (cachedRealmObjectProxy != null) {
            return (com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm) cachedRealmObjectProxy;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads both fields from newObject through the proxy interface, stages them in an
     * OsObjectBuilder, creates the row in one step and wraps it in a new proxy. The cache is
     * checked first so a source object already copied in this operation is not written twice.
     */
    public static com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm copy(Realm realm, EventSenderRealmColumnInfo columnInfo, com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObjectProxy = cache.get(newObject);
        if (cachedRealmObjectProxy != null) {
            return (com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm) cachedRealmObjectProxy;
        }

        Table table = realm.getSchema().getTable(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.senderTypePositionColumnIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) newObject).realmGet$mSenderTypePosition());
        builder.addBoolean(columnInfo.flagColumnIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) newObject).realmGet$mFlag());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later lookups in the same copy operation return this
        // proxy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing object key when the object is a live proxy of a realm at this path,
     * writing nothing; otherwise it creates a row and sets both columns with native setters
     * without building a proxy, and records the new key in cache under the source object.
     */
    public static long insert(Realm realm, com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventSenderRealmColumnInfo columnInfo = (EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the column values are set, so the cache already maps the object to its
        // row while those writes run.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.senderTypePositionColumnIndex, rowIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) object).realmGet$mSenderTypePosition(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagColumnIndex, rowIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) object).realmGet$mFlag(), false);
        return rowIndex;
    }

    /**
     * Resolves the table and column info once, then handles each object not yet in cache: a live
     * proxy of this realm only has its existing key recorded, anything else gets a new row with
     * both columns set. Example: an iterator yielding a, b, a writes two rows and leaves two cache
     * entries, since the second a is found in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventSenderRealmColumnInfo columnInfo = (EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm object;
        while (objects.hasNext()) {
            object = (com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The key is cached even though nothing is written, so a repeat of the
                        // same proxy later in the iterator is skipped by the containsKey check.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.senderTypePositionColumnIndex, rowIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) object).realmGet$mSenderTypePosition(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.flagColumnIndex, rowIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) object).realmGet$mFlag(), false);
            }
        }
    }

    /**
     * Follows the same steps as the single-object insert: the existing key for a live proxy of
     * this realm, otherwise a new row holding both field values.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventSenderRealmColumnInfo columnInfo = (EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.senderTypePositionColumnIndex, rowIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) object).realmGet$mSenderTypePosition(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagColumnIndex, rowIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) object).realmGet$mFlag(), false);
        return rowIndex;
    }

    /**
     * Follows the same steps as the bulk insert, with the same cache handling for repeated and
     * already-managed objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventSenderRealmColumnInfo columnInfo = (EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class);
        com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm object;
        while (objects.hasNext()) {
            object = (com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.senderTypePositionColumnIndex, rowIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) object).realmGet$mSenderTypePosition(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.flagColumnIndex, rowIndex, ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) object).realmGet$mFlag(), false);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or realmObject is null. The cache maps each
     * managed object to its unmanaged copy and the shallowest depth it was made at; a hit at the
     * same or a deeper depth returns that copy unchanged, while a hit at a shallower depth refills
     * the same copy and lowers minDepth. Example: a copy made at depth 2 and reached again at
     * depth 1 has both fields rewritten and minDepth set to 1.
     */
    public static com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm createDetachedCopy(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // With only scalar fields the depth mainly decides whether the copy is refilled;
            // either way the caller gets the one unmanaged instance stored for this managed
            // object.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm) cachedObject.object;
            } else {
                unmanagedObject = (com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of mSenderTypePosition
        ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) unmanagedObject).realmSet$mSenderTypePosition(((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) realmObject).realmGet$mSenderTypePosition());

        // Deep copy of mFlag
        ((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) unmanagedObject).realmSet$mFlag(((com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface) realmObject).realmGet$mFlag());

        return unmanagedObject;
    }

    /**
     * Fills the object context with the realm, the row, this class's column info from the realm's
     * schema, acceptDefaultValue false and no excluded fields, runs the constructor so
     * realm$injectObjectContext picks these up, then clears the context so no later construction
     * takes over this row.
     */
    public static com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue means any setter call made while the proxy is under
        // construction is dropped, as the setters' construction branch shows.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm.class), false, Collections.<String>emptyList());
        com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy obj = new com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when realm path, frozen state, realm version, table name and
     * object key all match; field values are never compared, so two rows holding the same numbers
     * are unequal, and the same row seen at two versions is unequal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy aEventSenderRealm = (com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEventSenderRealm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Handles a null path on either side: two null paths count as matching, one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version each realm currently reads, so a frozen snapshot and a live view of
        // the same row differ once their versions differ.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventSenderRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEventSenderRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its high and low halves; for key 5 the high
        // half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventSenderRealm = proxy[");
        stringBuilder.append("{mSenderTypePosition:");
        stringBuilder.append(realmGet$mSenderTypePosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mFlag:");
        stringBuilder.append(realmGet$mFlag());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static final class ClassNameHelper {}

}
