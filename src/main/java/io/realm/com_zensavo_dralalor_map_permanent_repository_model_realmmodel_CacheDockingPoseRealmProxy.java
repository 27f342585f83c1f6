/*
 * Binds a CacheDockingPose to a database row holding a link to a CachePoint, a nullable float and
 * a nullable boolean. newProxyInstance fills a thread-local object context and constructs the
 * proxy, and realm$injectObjectContext reads that context to attach the realm, row and column
 * keys. After that, the accessors read and write the row, taking a separate path while the object
 * is under construction. The static helpers build the expected schema, resolve column keys, import
 * JSON, copy unmanaged graphs in, insert rows through the native table, and make detached copies.
 * Each recursive helper shares an identity cache map, so an object reached twice or in a cycle
 * maps to one row or one copy, and it hands the vertex link to the matching CachePoint proxy
 * method.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose;
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy extends CacheDockingPose
        implements RealmObjectProxy, com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface {

    /**
     * copy moves all three keys from one holder to another and casts both arguments, so passing
     * another table's ColumnInfo throws ClassCastException.
     */
    public static final class CacheDockingPoseColumnInfo extends ColumnInfo {
        // Column keys of vertex, heading and isValid
        public long e;
        public long f;
        public long g;

        /**
         * createColumnInfo passes a capacity of 3, one slot for each persisted field added there.
         */
        public CacheDockingPoseColumnInfo(int capacity, boolean isMutable) {
            super(capacity, isMutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheDockingPoseColumnInfo srcInfo = (CacheDockingPoseColumnInfo) src;
            final CacheDockingPoseColumnInfo dstInfo = (CacheDockingPoseColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both of these stay null until realm$injectObjectContext runs, and every accessor
     * dereferences them without a null check.
     */
    private CacheDockingPoseColumnInfo columnInfo;
    private ProxyState<CacheDockingPose> proxyState;

    /**
     * Marking construction finished makes later setter calls take the managed write path instead
     * of the under-construction branch.
     */
    public com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection happen once, so a second call keeps the first binding
        // instead of rereading a context that newProxyInstance may already have cleared.
        if (this.proxyState != null) {
            return;
        }

        // The context is only filled between objectContext.set and objectContext.clear in
        // newProxyInstance, so injection must run on that thread inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheDockingPoseColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<CacheDockingPose>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public CachePoint realmGet$vertex() {
        // The realm is checked before each row access, so a read through a closed or otherwise
        // unusable realm fails here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.e)) {
            return null;
        }
        // The stored object key is turned back into a CachePoint proxy from this same realm, and
        // the empty list means no fields are excluded.
        return (CachePoint) proxyState.getRealm$realm().get(CachePoint.class, proxyState.getRow$realm().getLink(columnInfo.e), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$vertex(CachePoint value) {
        // While under construction, a write is kept only if the context accepts default values;
        // newProxyInstance passes false, so such writes are dropped and the row keeps what was
        // built.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "vertex" here when the JSON has that key, so a
            // construction-time default cannot link a point that the import is about to replace.
            if (proxyState.getExcludeFields$realm().contains("vertex")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // A link can only point at a row, so an unmanaged CachePoint is first copied
                    // in and the managed copy is linked; the caller's instance itself stays
                    // unmanaged.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.e);
            } else {
                proxyState.checkValidObject(value);
                // The row is not fully set up yet, so the link goes through the table with this
                // row's explicit object key rather than through the row object.
                row.getTable().setLink(columnInfo.e, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.e);
        } else {
            // The value is checked before its row key is read, since the key of an invalid object
            // cannot be used as a link target.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.e, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public Float realmGet$heading() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.f)) {
            return null;
        }
        // A null cell returns null, unlike 0.0f, so a missing heading stays distinguishable from a
        // zero heading.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.f);
    }

    @Override
    public void realmSet$heading(Float value) {
        // This follows the same two paths as the vertex setter, but it has no exclude-field check;
        // only vertex is ever listed for exclusion.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getObjectKey());
            } else {
                row.getTable().setFloat(columnInfo.f, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.f, value);
        }
    }

    @Override
    public Boolean realmGet$isValid() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell yields null rather than false, so the field has three states: true, false
        // and unset.
        if (proxyState.getRow$realm().isNull(columnInfo.g)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.g);
    }

    @Override
    public void realmSet$isValid(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey());
            } else {
                row.getTable().setBoolean(columnInfo.g, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.g, value);
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count given here must match the three properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CacheDockingPose", 3);
        // An OBJECT link to the CachePoint table; createColumnInfo resolves its key by the name
        // vertex.
        builder.addPersistedLinkProperty("", "vertex", RealmFieldType.OBJECT, "CachePoint");
        // The three flags are off, so heading is not a primary key, is not indexed and is not
        // required, and that lets the column store null for a null Float.
        builder.addPersistedProperty("", "heading", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "isValid", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * The schema is built once, when the static field is initialised, and the same instance is
     * returned every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Keys are looked up by property name in the actual schema rather than assumed by position, so
     * they follow the file being opened.
     */
    public static CacheDockingPoseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CacheDockingPoseColumnInfo columnInfo = new CacheDockingPoseColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheDockingPose");
        columnInfo.e = columnInfo.addColumnDetails("vertex", "vertex", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("heading", "heading", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("isValid", "isValid", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "CacheDockingPose";
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static CacheDockingPose createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final CacheDockingPose obj = new CacheDockingPose();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "vertex":
                    // A null token still has to be consumed, or the reader would remain on it when
                    // nextName is called next.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$vertex(null);
                    } else {
                        obj.realmSet$vertex(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createUsingJsonStream(realm, reader));
                    }
                    break;
                case "heading":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$heading(null);
                    } else {
                        // The double is narrowed to float, so for example 0.1 is stored as 0.1f,
                        // which reads back as 0.10000000149011612 when widened.
                        obj.realmSet$heading((float) reader.nextDouble());
                    }
                    break;
                case "isValid":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$isValid(null);
                    } else {
                        obj.realmSet$isValid(reader.nextBoolean());
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The returned object is the managed copy, and later changes to obj do not reach the
        // database.
        return realm.copyToRealm(obj);
    }

    @SuppressWarnings("cast")
    public static CacheDockingPose createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("vertex")) {
            excludeFields.add("vertex");
        }
        // The row is created before any field is read, so keys missing from the JSON leave the
        // row's values untouched; update is passed only to the nested vertex import.
        final CacheDockingPose obj = realm.createObjectInternal(CacheDockingPose.class, excludeFields);

        if (json.has("vertex")) {
            // An explicit JSON null clears the link, while a missing "vertex" key leaves it as
            // created.
            if (json.isNull("vertex")) {
                obj.realmSet$vertex(null);
            } else {
                final CachePoint vertexObj = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vertex"), update);
                obj.realmSet$vertex(vertexObj);
            }
        }
        if (json.has("heading")) {
            if (json.isNull("heading")) {
                obj.realmSet$heading(null);
            } else {
                obj.realmSet$heading((float) json.getDouble("heading"));
            }
        }
        if (json.has("isValid")) {
            if (json.isNull("isValid")) {
                obj.realmSet$isValid(null);
            } else {
                obj.realmSet$isValid((boolean) json.getBoolean("isValid"));
            }
        }

        return obj;
    }

    /**
     * An unfrozen proxy from the same realm file is returned unchanged, one from another thread is
     * rejected, and anything else, including frozen proxies, goes through the cache and is then
     * copied.
     */
    public static CacheDockingPose copyOrUpdate(Realm realm, CacheDockingPoseColumnInfo columnInfo, CacheDockingPose object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from the same file but
                // another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied earlier in the same pass, and that copy is
        // reused instead of creating a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheDockingPose) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    @SuppressWarnings("cast")
    public static CacheDockingPose copy(Realm realm, CacheDockingPoseColumnInfo columnInfo, CacheDockingPose newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy is public and can be called without
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheDockingPose) cachedRealmObject;
        }


        final Table table = realm.getSchema().getTable(CacheDockingPose.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addFloat(columnInfo.f, newObject.realmGet$heading());
        builder.addBoolean(columnInfo.g, newObject.realmGet$isValid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objects. This is also necessary for "copy", as it sets
        // all object/objectlist fields.
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // The vertex is resolved only after the new row is cached, so a CachePoint graph that
        // leads back to this pose finds the copy rather than recursing.
        CachePoint vertexObj = newObject.realmGet$vertex();
        if (vertexObj == null) {
            realmObjectCopy.realmSet$vertex(null);
        } else {
            CachePoint cachevertex = (CachePoint) cache.get(vertexObj);
            if (cachevertex != null) {
                realmObjectCopy.realmSet$vertex(cachevertex);
            } else {
                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo columnInfo1 = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class);
                // copyOrUpdate returns a CachePoint already managed by this realm as-is, so an
                // existing point is linked without being copied.
                realmObjectCopy.realmSet$vertex(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.copyOrUpdate(realm, columnInfo1, vertexObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one row straight through the native table pointer without creating a proxy and
     * returns its object key; an object already managed by this realm file writes nothing and
     * returns its own key.
     */
    public static long insert(Realm realm, CacheDockingPose object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheDockingPose.class);
        long tableNativePtr = table.getNativePtr();
        CacheDockingPoseColumnInfo columnInfo = (CacheDockingPoseColumnInfo) realm.getSchema().getColumnInfo(CacheDockingPose.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the vertex is followed, so a cycle that reaches this object
        // again gets this key instead of inserting another row.
        cache.put(object, Long.valueOf(objKey));

        CachePoint vertexObj = object.realmGet$vertex();
        // A null vertex is skipped instead of nullified, so the new row keeps its initial link
        // value.
        if (vertexObj != null) {
            Long cachevertex = cache.get(vertexObj);
            if (cachevertex == null) {
                cachevertex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insert(realm, vertexObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.e, objKey, cachevertex, false);
        }

        Float heading = object.realmGet$heading();
        // Null values write nothing here, unlike insertOrUpdate, which writes explicit nulls.
        if (heading != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.f, objKey, heading, false);
        }

        Boolean isValid = object.realmGet$isValid();
        if (isValid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, isValid, false);
        }
        return objKey;
    }

    /**
     * Table and column info are looked up once for the whole batch; every element must be a
     * CacheDockingPose, or the cast below throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheDockingPose.class);
        long tableNativePtr = table.getNativePtr();
        CacheDockingPoseColumnInfo columnInfo = (CacheDockingPoseColumnInfo) realm.getSchema().getColumnInfo(CacheDockingPose.class);
        CacheDockingPose object = null;
        while (objects.hasNext()) {
            object = (CacheDockingPose) objects.next();
            // Objects already handled in this call or earlier are skipped, so iterating [a, b, a]
            // creates only two rows.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Unlike the single-object insert, a managed object's existing key is also
                    // cached, so later links to it reuse that key.
                    cache.put(object, Long.valueOf(objectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, Long.valueOf(objKey));

            CachePoint vertexObj = object.realmGet$vertex();
            if (vertexObj != null) {
                Long cachevertex = cache.get(vertexObj);
                if (cachevertex == null) {
                    cachevertex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insert(realm, vertexObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.e, objKey, cachevertex, false);
            }

            Float heading = object.realmGet$heading();
            if (heading != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.f, objKey, heading, false);
            }

            Boolean isValid = object.realmGet$isValid();
            if (isValid != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, isValid, false);
            }
        }
    }

    /**
     * This works like insert, but null fields are written as explicit nulls and the vertex
     * recursion uses CachePoint's insertOrUpdate; no existing row is looked up, so an unmanaged
     * object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, CacheDockingPose object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheDockingPose.class);
        long tableNativePtr = table.getNativePtr();
        CacheDockingPoseColumnInfo columnInfo = (CacheDockingPoseColumnInfo) realm.getSchema().getColumnInfo(CacheDockingPose.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, Long.valueOf(objKey));

        CachePoint vertexObj = object.realmGet$vertex();
        if (vertexObj != null) {
            Long cachevertex = cache.get(vertexObj);
            if (cachevertex == null) {
                cachevertex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, vertexObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.e, objKey, cachevertex, false);
        } else {
            // The link is cleared explicitly rather than left at the new row's initial value.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.e, objKey);
        }

        Float heading = object.realmGet$heading();
        if (heading != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.f, objKey, heading, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }

        Boolean isValid = object.realmGet$isValid();
        if (isValid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, isValid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        return objKey;
    }

    /**
     * The batch form of insertOrUpdate uses the same skip rules as the batch insert and writes
     * explicit nulls for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheDockingPose.class);
        long tableNativePtr = table.getNativePtr();
        CacheDockingPoseColumnInfo columnInfo = (CacheDockingPoseColumnInfo) realm.getSchema().getColumnInfo(CacheDockingPose.class);
        CacheDockingPose object = null;
        while (objects.hasNext()) {
            object = (CacheDockingPose) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(objectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, Long.valueOf(objKey));

            CachePoint vertexObj = object.realmGet$vertex();
            if (vertexObj != null) {
                Long cachevertex = cache.get(vertexObj);
                if (cachevertex == null) {
                    cachevertex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, vertexObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.e, objKey, cachevertex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.e, objKey);
            }

            Float heading = object.realmGet$heading();
            if (heading != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.f, objKey, heading, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }

            Boolean isValid = object.realmGet$isValid();
            if (isValid != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, isValid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
        }
    }

    /**
     * Depth is counted in links from the root; with maxDepth 0 the pose keeps heading and isValid,
     * but its vertex call runs at depth 1, which exceeds 0 and returns null.
     */
    public static CacheDockingPose createDetachedCopy(CacheDockingPose realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheDockingPose unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheDockingPose();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If an object was first reached at depth 2 and is now reached at depth 1, it is
            // refilled with the shallower depth so deeper links can reach one level further;
            // otherwise the cached copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheDockingPose) cachedObject.object;
            } else {
                unmanagedObject = (CacheDockingPose) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // The detached copy shares no row with the source; each field is read through the managed
        // getters and written into the plain object.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of vertex
        unmanagedObject.realmSet$vertex(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createDetachedCopy(realmObject.realmGet$vertex(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$heading(realmObject.realmGet$heading());
        unmanagedObject.realmSet$isValid(realmObject.realmGet$isValid());
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info, the false default-value flag and the empty exclude list set here are
        // what realm$injectObjectContext reads during the constructor.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheDockingPose.class), false, Collections.<String>emptyList());
        final
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy obj = new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy();
        // Clearing right after construction keeps a later construction on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns a fixed string before any row read, and the vertex is shown
        // only by its type name, so printing never walks into linked objects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheDockingPose = proxy[");
        stringBuilder.append("{vertex:");
        stringBuilder.append(realmGet$vertex() != null ? "CachePoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heading:");
        stringBuilder.append(realmGet$heading() != null ? realmGet$heading() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isValid:");
        stringBuilder.append(realmGet$isValid() != null ? realmGet$isValid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash depends on realm path, table name and object key, not on field values; for objKey
     * 5, the folded term is 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Besides path, table and key, two proxies must share frozen state and version ID, so the same
     * row seen at two versions is unequal; hashCode leaves these out, which keeps equal objects
     * hashing alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy aCacheDockingPose = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy)o;

        BaseRealm otherRealm = aCacheDockingPose.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmName = otherRealm.getPath();
        String thisRealmName = thisRealm.getPath();
        if (otherRealmName != null ? !otherRealmName.equals(thisRealmName) : thisRealmName != null) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String aTableName = aCacheDockingPose.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(aTableName) : aTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCacheDockingPose.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {}

}
