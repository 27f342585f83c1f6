/*
 * Maps KitchenwareCompatibility objects onto a Realm table with two string columns, applianceGroup
 * and type. A column-info object resolves each column's key by name from the schema. A
 * thread-local object context hands the realm, row and column info to a proxy instance when it is
 * built. Once attached, the proxy's getters and setters read and write that row directly, while
 * static helpers bring data in from JSON objects, JSON streams, bulk inserts and copies of
 * unmanaged objects, and make detached copies back out. Live objects already managed by a Realm at
 * the same path are reused rather than written again.
 */
package io.realm;

import app.naming.StringMathUtils;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy extends KitchenwareCompatibility
    implements RealmObjectProxy,
    com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface {

    /**
     * Holds the column keys for the two columns of one schema; createColumnInfo fills them by
     * looking up each property name, so they are only meaningful for the schema they came from.
     */
    public static final class KitchenwareCompatibilityColumnInfo extends ColumnInfo {
        public long applianceGroupIndex;
        public long typeIndex;

        public KitchenwareCompatibilityColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo sourceColumnInfo, ColumnInfo dstColumnInfo) {
            final KitchenwareCompatibilityColumnInfo src = (KitchenwareCompatibilityColumnInfo) sourceColumnInfo;
            final KitchenwareCompatibilityColumnInfo dst = (KitchenwareCompatibilityColumnInfo) dstColumnInfo;
            dst.applianceGroupIndex = src.applianceGroupIndex;
            dst.typeIndex = src.typeIndex;
        }
    }

    public static final class ClassNameHelper {
    }

    private static final String NO_ALIAS = "";

    /**
     * Describes the table this code expects: two string properties, each added with the last three
     * builder flags false, and a declared count of 2 that matches the two addPersistedProperty
     * calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "KitchenwareCompatibility", 2);
        RealmFieldType type = RealmFieldType.STRING;
        builder.addPersistedProperty("", "applianceGroup", type, false, false, false);
        builder.addPersistedProperty("", "type", type, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands every caller the same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set only by realm$injectObjectContext, and every getter and setter
     * dereferences them, so they must be in place before any property access.
     */
    private KitchenwareCompatibilityColumnInfo columnInfo;
    private ProxyState<KitchenwareCompatibility> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call keeps the first row and Realm
        // instead of rebinding to whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is filled by newProxyInstance just before a proxy is
        // built; the realm, row, default-value flag and excluded fields all come from it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (KitchenwareCompatibilityColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<KitchenwareCompatibility>(this);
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
    public String realmGet$applianceGroup() {
        // Checking the Realm first makes a read on a closed Realm or from the wrong thread fail
        // instead of touching the row; a null column comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applianceGroupIndex);
    }

    @Override
    public void realmSet$applianceGroup(String value) {
        // When proxyState.isUnderConstruction() is set the object is still under construction, so writes go straight
        // to the table by object key instead of through the row accessor.
        if (proxyState.isUnderConstruction()) {
            // While under construction, a setter call is ignored unless proxyState.getAcceptDefaultValue$realm() allows it;
            // the value is dropped silently rather than rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value is stored as a column null through setNull rather than as text, the
            // same rule the post-construction branch below follows.
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceGroupIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.applianceGroupIndex, row.getObjectKey(), value);
            }
        } else {
            // Outside construction every write first runs proxyState.getRealm$realm().checkIfValid(), the same check the
            // getters make, before touching the row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.applianceGroupIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.applianceGroupIndex, value);
            }
        }
    }

    @Override
    public String realmGet$type() {
        // Same check-then-read order as realmGet$applianceGroup, using the type column key
        // instead.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        // Same construction-time rules as realmSet$applianceGroup: direct table writes while
        // proxyState.isUnderConstruction() is set, and silent no-op unless proxyState.getAcceptDefaultValue$realm().
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves both column keys by looking up each property name in this schema's
     * KitchenwareCompatibility entry; the capacity of 2 matches the two addColumnDetails calls
     * that follow.
     */
    public static KitchenwareCompatibilityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KitchenwareCompatibility");
        final KitchenwareCompatibilityColumnInfo columnInfo = new KitchenwareCompatibilityColumnInfo(2, true);

        columnInfo.applianceGroupIndex = columnInfo.addColumnDetails("applianceGroup", "applianceGroup", objectSchemaInfo);
        columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);

        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "KitchenwareCompatibility";
    }

    /**
     * Creates a new managed row first, then applies only the keys present in the JSON. A key
     * holding JSON null clears its column, and a missing key leaves the column as the new row
     * holds it. For {"type":"oven"} the type column gets "oven" and applianceGroup is never
     * written.
     */
    public static KitchenwareCompatibility createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility obj = (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility) realm.createObjectInternal(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class, Collections.EMPTY_LIST);

        // The setters run on an already managed object, so each write goes through the validity
        // check rather than the construction-time path.
        if (json.has("applianceGroup")) {
            if (json.isNull("applianceGroup")) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) obj).realmSet$applianceGroup(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) obj).realmSet$applianceGroup((String) json.getString("applianceGroup"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static KitchenwareCompatibility createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are set on a plain, unmanaged instance while reading; only after endObject is the
        // whole object copied into the Realm with copyToRealm, and the managed copy is what gets
        // returned.
        final com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility obj = new com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("applianceGroup")) {
                // Peeking first lets an explicit JSON null be consumed with skipValue and stored
                // as null, because JsonReader.nextString does not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) obj).realmSet$applianceGroup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) obj).realmSet$applianceGroup(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) obj).realmSet$type(null);
                }
            } else {
                // Keys other than the two columns are consumed and ignored, so extra JSON fields
                // do not break parsing or shift the reader.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility) realm.copyToRealm(obj);
    }

    /**
     * Writes one object as a new row and returns its object key. A live proxy already in a Realm
     * with the same path is not written again, and its existing key is returned. Frozen objects
     * skip that shortcut and always get a new row.
     */
    public static long insert(Realm realm, KitchenwareCompatibility object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        final long tableNativePtr = table.getNativePtr();
        final KitchenwareCompatibilityColumnInfo columnInfo = (KitchenwareCompatibilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        long objKey = OsObject.createRow(table);
        // Recording the key lets the batch insert methods, which share this map, skip the same
        // object later.
        cache.put(object, objKey);
        String realmGet$applianceGroup = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) object).realmGet$applianceGroup();
        // A null field writes nothing, so the column keeps whatever the new row already holds;
        // insertOrUpdate instead writes an explicit null.
        if (realmGet$applianceGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIndex, objKey, realmGet$applianceGroup, false);
        }
        String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        }
        return objKey;
    }

    /**
     * Looks up the table, its native pointer and the column info once for the whole batch. Objects
     * already in the cache are skipped. Same-Realm live proxies are recorded with their existing
     * key and get no new row, and every other object gets a new row as in the single insert.
     * Example: unmanaged objects [a, a, b] yield two rows, because the second a is found in the
     * cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        final long tableNativePtr = table.getNativePtr();
        final KitchenwareCompatibilityColumnInfo columnInfo = (KitchenwareCompatibilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$applianceGroup = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) object).realmGet$applianceGroup();
                if (realmGet$applianceGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIndex, objKey, realmGet$applianceGroup, false);
                }
                String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
                }
            }
        }
    }

    /**
     * Follows the single insert flow, except that a null field is written as an explicit column
     * null. As shown, each call for an object not already in this Realm adds a new row.
     */
    public static long insertOrUpdate(Realm realm, KitchenwareCompatibility object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        final long tableNativePtr = table.getNativePtr();
        final KitchenwareCompatibilityColumnInfo columnInfo = (KitchenwareCompatibilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$applianceGroup = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) object).realmGet$applianceGroup();
        if (realmGet$applianceGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIndex, objKey, realmGet$applianceGroup, false);
        } else {
            // Writing the null explicitly makes the column match the object even when the field is
            // null, instead of relying on the new row's initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceGroupIndex, objKey, false);
        }
        String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: it skips cached objects and reuses same-Realm proxies like the
     * batch insert, and writes explicit nulls like the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        final long tableNativePtr = table.getNativePtr();
        final KitchenwareCompatibilityColumnInfo columnInfo = (KitchenwareCompatibilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$applianceGroup = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) object).realmGet$applianceGroup();
                if (realmGet$applianceGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIndex, objKey, realmGet$applianceGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceGroupIndex, objKey, false);
                }
                String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
                }
            }
        }
    }

    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // realm$injectObjectContext reads the realm, row and column info from this same
        // thread-local context, so the context is filled before the proxy is constructed. Passing
        // false for default values turns any setter call during construction into a no-op, and the
        // empty list excludes no fields.
        objectContext.set(realm,
            row,
            realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class),
            false,
            Collections.<String> emptyList());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy();
        // Cleared right after construction so no later proxy built on this thread can pick up this
        // row and Realm.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an unmanaged copy of a managed object. The cache is keyed by source object, so
     * repeated references map to one copy. A null source, or a depth beyond maxDepth, returns
     * null; for example, maxDepth 2 with currentDepth 3 gives null.
     */
    public static com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility createDetachedCopy(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A cached copy reached again at the same or a greater depth is returned as it is.
            // Reaching it at a shallower depth, for example minDepth 2 now reached at depth 1,
            // reuses that copy, refills its fields and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility) cachedObject.object;
            }
            standaloneObject = (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast to RealmObjectProxy throws ClassCastException if the source is an unmanaged
        // object.
        final Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) standaloneObject).realmSet$applianceGroup(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) realmObject).realmGet$applianceGroup());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) standaloneObject).realmSet$type(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) realmObject).realmGet$type());
        return standaloneObject;
    }

    /**
     * Builds a new managed row from an unmanaged object. Both string values go into an
     * OsObjectBuilder with the given import flags, createNewObject writes the row, and
     * newProxyInstance wraps it. Because the cache maps each source object to its managed copy, an
     * object met twice in one copy operation yields a single row.
     */
    public static com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility copy(Realm realm, KitchenwareCompatibilityColumnInfo columnInfo, com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility) cachedRealmObject;
        }

        final Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.applianceGroupIndex, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) newObject).realmGet$applianceGroup());
        builder.addString(columnInfo.typeIndex, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxyInterface) newObject).realmGet$type());

        // Create the managed object and cache it
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Brings one object into this Realm. A live proxy from a Realm owned by another thread is
     * rejected with IllegalArgumentException, and one already in a Realm with the same path is
     * returned unchanged. Anything else gets a cached copy or a new copy. Frozen objects skip both
     * checks and are always copied.
     */
    public static com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility copyOrUpdate(Realm realm, KitchenwareCompatibilityColumnInfo columnInfo, com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from the same file but
                // another thread's Realm instance is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its columns, which would
        // otherwise trip the getters' validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A null field is printed as the text null; for applianceGroup null the output begins
        // KitchenwareCompatibility = proxy[{applianceGroup:null},{type:
        return StringMathUtils.appendTwoStrings(new StringBuilder("KitchenwareCompatibility = proxy[{applianceGroup:")
                .append(realmGet$applianceGroup() != null ? realmGet$applianceGroup() : "null").append("},{type:"),
                realmGet$type() != null ? realmGet$type() : "null", "}]");
    }
}
