/*
 * Maps DcpUserMedia objects onto rows of the Realm table "dcp_user_media", which has four nullable
 * string columns with "key" as the primary key. The static schema builder and createColumnInfo
 * resolve each field to a column index, and every accessor on a proxy instance reads or writes its
 * backing Row through those indices. Unmanaged objects enter the database in two ways. One path is
 * copyOrUpdate, copy and update, which go through OsObjectBuilder and return managed proxies. The
 * other is insert and insertOrUpdate, which write directly with native table calls and record row
 * keys in the caller's cache. The JSON entry points either find the row by key or create it, then
 * set only the fields they are given. Before a proxy is constructed, the thread-local object
 * context must hold the realm, row and column info, and it must be cleared afterwards;
 * realm$injectObjectContext copies those values into proxyState.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpUserMedia;

import io.realm.exceptions.RealmException;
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
 * Managed subclass of DcpUserMedia: its getters and setters never touch Java fields and instead go
 * to the Row held in proxyState, so every read and write hits the database directly.
 */
public class com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy
        extends DcpUserMedia
        implements RealmObjectProxy, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface {

    /**
     * Holds the column index of each of the four persisted fields, as resolved against one
     * concrete schema; all accessors and the static copy/insert methods address columns only
     * through these values.
     */
    public static final class DcpUserMediaColumnInfo extends ColumnInfo {
        public long keyIndex;
        public long typeIndex;
        public long originalIndex;
        public long thumbnailIndex;

        /**
         * maxColumnCount and mutable are passed straight to ColumnInfo; createColumnInfo passes 4,
         * one slot per persisted field.
         */
        public DcpUserMediaColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        /**
         * Copies just the four index values; both arguments must really be DcpUserMediaColumnInfo,
         * otherwise the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DcpUserMediaColumnInfo srcInfo = (DcpUserMediaColumnInfo) src;
            final DcpUserMediaColumnInfo dstInfo = (DcpUserMediaColumnInfo) dst;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.originalIndex = srcInfo.originalIndex;
            dstInfo.thumbnailIndex = srcInfo.thumbnailIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled from the thread-local object context in realm$injectObjectContext; accessors
     * dereference it, so it must be set before any getter or setter runs.
     */
    private DcpUserMediaColumnInfo columnInfo;
    /**
     * The constructor calls setConstructionFinished on this, so it has to be populated before the
     * constructor body runs.
     */
    private ProxyState<DcpUserMedia> proxyState;

    public static final class ClassNameHelper {
        /**
         * Internal class/table name, returned by getSimpleClassName and matching the name used in
         * the schema lookups below.
         */
        static final String CLASS_NAME = "dcp_user_media";
    }

    /**
     * Ends the construction phase. Until this runs, realmSet$key ignores its argument, and the
     * other setters write only when the context allowed default values.
     */
    public com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class under the public name DcpUserMedia and internal name dcp_user_media
        // with room for 4 properties. Only "key" passes true in the primary-key position, and none
        // is marked required, so all four columns accept null, including the primary key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpUserMedia", "dcp_user_media", 4);
        RealmFieldType fieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "key", fieldType, true, false, false);
        builder.addPersistedProperty("", "type", fieldType, false, false, false);
        builder.addPersistedProperty("", "original", fieldType, false, false, false);
        builder.addPersistedProperty("", "thumbnail", fieldType, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up "dcp_user_media" in the supplied schema and records where each field actually
     * lives. Public and internal names coincide for all four fields, and the result is mutable so
     * it can later be refreshed via copy.
     */
    public static DcpUserMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpUserMediaColumnInfo columnInfo = new DcpUserMediaColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_user_media");
        columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
        columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.originalIndex = columnInfo.addColumnDetails("original", "original", objectSchemaInfo);
        columnInfo.thumbnailIndex = columnInfo.addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static DcpUserMedia copyOrUpdate(Realm realm, DcpUserMediaColumnInfo columnInfo, DcpUserMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are always copied as if they were unmanaged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // A live object from a Realm opened on another thread cannot be read here, so it
                // is rejected before any lookup.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object already lives in this Realm; it is
                // returned as is with no write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced during this operation, so
        // an object reached twice is copied only once and both references end up at the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpUserMedia) cachedRealmObject;
        }

        DcpUserMedia realmObject = null;
        boolean canUpdate = update;
        // With update requested, the row is looked up by primary key; a null key is searched with
        // nativeFindFirstNull because a string search cannot match null.
        if (canUpdate) {
            Table table = realm.getSchema().getTable(DcpUserMedia.class);
            final long pkColumnIndex = columnInfo.keyIndex;
            String value = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$key();
            long rowIndex;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // A found row is wrapped in a proxy. The context is set just for the constructor and
            // cleared in finally, so an exception cannot leave a stale row attached to the thread.
            if (rowIndex != -1L) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this key exists, so the update turns into a plain copy that creates
                // the row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all four values of newObject, including the key, and returns a
     * proxy over it. A cache hit returns the earlier proxy instead, so the same source object
     * never produces two rows.
     */
    public static DcpUserMedia copy(Realm realm, DcpUserMediaColumnInfo columnInfo, DcpUserMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpUserMedia) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpUserMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.keyIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) newObject).realmGet$key());
        builder.addString(columnInfo.typeIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.originalIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) newObject).realmGet$original());
        builder.addString(columnInfo.thumbnailIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) newObject).realmGet$thumbnail());

        // The row only comes into being here, after all values are staged in the builder, so the
        // object is written in one step rather than field by field.
        Row row = builder.createNewObject();
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its row object key, without building a
     * proxy. An object already managed by this Realm file just reports its existing key.
     */
    public static long insert(Realm realm, DcpUserMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpUserMedia.class);
        long tableNativePtr = table.getNativePtr();
        DcpUserMediaColumnInfo columnInfo = (DcpUserMediaColumnInfo) realm.getSchema().getColumnInfo(DcpUserMedia.class);
        long keyIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$key();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, keyIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, keyIndex, primaryKeyValue);
        }
        // Plain insert never overwrites. For example, inserting key "k1" when a row with "k1"
        // exists throws a duplicate primary key exception, and only a missing key creates a new
        // row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, keyIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key goes into the cache before the other columns are written, so later lookups
        // for this object find it.
        cache.put(object, rowIndex);
        String realmGet$type = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$type();
        // Null values are not written, leaving the column of the freshly created row untouched;
        // insertOrUpdate instead writes null explicitly.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$original = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
        }
        String realmGet$thumbnail = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, pointer and column info are looked up once for the whole
     * iterator, and each object follows the single-object rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpUserMedia.class);
        long tableNativePtr = table.getNativePtr();
        DcpUserMediaColumnInfo columnInfo = (DcpUserMediaColumnInfo) realm.getSchema().getColumnInfo(DcpUserMedia.class);
        long keyIndex = columnInfo.keyIndex;
        DcpUserMedia object = null;
        while (objects.hasNext()) {
            object = (DcpUserMedia) objects.next();
            // Objects already in the cache, such as ones repeated in the iterator, are skipped, so
            // each is written at most once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                // An object already managed by this file has its existing row key recorded in the
                // cache and nothing is written.
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$key();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, keyIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, keyIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, keyIndex, primaryKeyValue);
            } else {
                // Throws on the first existing key; rows written for earlier objects in the
                // iterator stay written in the current transaction.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$type = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            }
            String realmGet$original = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$original();
            if (realmGet$original != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
            }
            String realmGet$thumbnail = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of causing an
     * exception, and its non-key columns are overwritten.
     */
    public static long insertOrUpdate(Realm realm, DcpUserMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpUserMedia.class);
        long tableNativePtr = table.getNativePtr();
        DcpUserMediaColumnInfo columnInfo = (DcpUserMediaColumnInfo) realm.getSchema().getColumnInfo(DcpUserMedia.class);
        long keyIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$key();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, keyIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, keyIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; when the key is found, rowIndex keeps the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, keyIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            // Null is written explicitly so an old value cannot survive. For example, a stored
            // type "image" updated from an object whose type is null ends up null.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$original = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalIndex, rowIndex, false);
        }
        String realmGet$thumbnail = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules for cached and already-managed objects
     * as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpUserMedia.class);
        long tableNativePtr = table.getNativePtr();
        DcpUserMediaColumnInfo columnInfo = (DcpUserMediaColumnInfo) realm.getSchema().getColumnInfo(DcpUserMedia.class);
        long keyIndex = columnInfo.keyIndex;
        DcpUserMedia object = null;
        while (objects.hasNext()) {
            object = (DcpUserMedia) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$key();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, keyIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, keyIndex, primaryKeyValue);
            }
            // An existing key reuses its row, so two objects with the same key in one iterator
            // both land on one row, and the later one's values win.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, keyIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$type = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            String realmGet$original = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$original();
            if (realmGet$original != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalIndex, rowIndex, false);
            }
            String realmGet$thumbnail = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) object).realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged DcpUserMedia holding the current values of a managed one. It returns
     * null once currentDepth exceeds maxDepth or for a null input, and it shares copies through
     * the cache.
     */
    public static DcpUserMedia createDetachedCopy(DcpUserMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpUserMedia unmanagedObject;
        // The first visit creates the copy and records the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new DcpUserMedia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat visit at the same or a greater depth reuses the earlier copy. A shallower
            // visit refills it and lowers minDepth; for example, a copy made at depth 2 and
            // revisited at depth 1 is rewritten with minDepth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpUserMedia) cachedObject.object;
            }
            unmanagedObject = (DcpUserMedia) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface unmanagedCopy = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) unmanagedObject;
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface realmSource = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Only the four string fields are copied, since the type has no links to descend into.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$original(realmSource.realmGet$original());
        unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());

        return unmanagedObject;
    }

    /**
     * Overwrites the row that realmObject already points to with all four values of newObject and
     * returns realmObject. The key written is the one the row was found by, so it does not change.
     */
    public static DcpUserMedia update(Realm realm, DcpUserMediaColumnInfo columnInfo, DcpUserMedia realmObject, DcpUserMedia newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(DcpUserMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.keyIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) newObject).realmGet$key());
        builder.addString(columnInfo.typeIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.originalIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) newObject).realmGet$original());
        builder.addString(columnInfo.thumbnailIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) newObject).realmGet$thumbnail());

        // updateExistingTopLevelObject locates the row by the staged primary key and replaces its
        // columns.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters below check validity and would throw on a deleted or
        // closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as DcpUserMedia =
        // proxy[{key:k1},{type:null},{original:o},{thumbnail:t}], spelling null fields as "null".
        StringBuilder stringBuilder = new StringBuilder("DcpUserMedia = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original:");
        stringBuilder.append(realmGet$original() != null ? realmGet$original() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they refer to the same object key in the same table of the
     * same file, seen in the same frozen state and at the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy other = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy) o;

        BaseRealm thisRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // A frozen snapshot and a later one of the same row differ in version, so they compare
        // unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode() {
        // Uses path, table name and object key only. Proxies that are equal share all three, so
        // they hash alike even though equals also compares version and frozen state.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("unused")
    public void realm$injectObjectContext() {
        // Returns early if already injected, so a second call cannot replace the row or realm of a
        // live proxy.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context the caller set just before construction, such as in
        // newProxyInstance or copyOrUpdate.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpUserMediaColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<DcpUserMedia>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public String realmGet$key() {
        // Checks that the owning Realm is still usable before reading from the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // Writes to the key during construction are dropped, since the row was already created
        // with its primary key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if defined, is ignored
            return;
        }

        // After construction, the primary key can never be changed through a setter; any call
        // throws once the realm check passes.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        // During construction, a value is stored only when the context accepts defaults, and it is
        // written through the table by object key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value);
            return;
        }
        // Outside construction, writes go through the Row; null clears the column via setNull
        // rather than storing a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @Override
    public String realmGet$original() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.originalIndex);
    }

    @Override
    public void realmSet$original(String value) {
        // Follows the same construction-phase and null rules as realmSet$type, applied to the
        // original column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.originalIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originalIndex, value);
    }

    @Override
    public String realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbnailIndex);
    }

    @Override
    public void realmSet$thumbnail(String value) {
        // Follows the same construction-phase and null rules as realmSet$type, applied to the
        // thumbnail column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.thumbnailIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnailIndex, value);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.CLASS_NAME;
    }

    /**
     * Wraps an existing row in a proxy. The context is set with default values refused and no
     * excluded fields, the proxy is constructed, and the context is cleared again.
     */
    public static com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpUserMedia.class), false, Collections.<String> emptyList());
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy obj = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Finds or creates the row for the JSON "key" value, then sets only the fields that appear in
     * the JSON. For example, {"key":"k1","type":null} clears type and leaves original and
     * thumbnail as they were.
     */
    public static DcpUserMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(DcpUserMedia.class);
            RealmSchema schema = realm.getSchema();
            long pkColumnIndex = ((DcpUserMediaColumnInfo) schema.getColumnInfo(DcpUserMedia.class)).keyIndex;
            long rowIndex;
            // A JSON null key is looked up as a null primary key, matching how copyOrUpdate treats
            // a null key.
            if (json.isNull("key")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(DcpUserMedia.class), false, excludeFields);
                    obj = new io.realm.com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. In that case "key" must be present, even
        // if null, because the row cannot be created without a primary key.
        if (obj == null) {
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                obj = (io.realm.com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy) realm.createObjectInternal(DcpUserMedia.class, null, excludeFields);
            } else {
                obj = (io.realm.com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy) realm.createObjectInternal(DcpUserMedia.class, json.getString("key"), excludeFields);
            }
        }
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface objProxy = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) obj;
        // has distinguishes an absent field, which is left alone, from an explicit JSON null,
        // which clears the column.
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("original")) {
            if (json.isNull("original")) {
                objProxy.realmSet$original(null);
            } else {
                objProxy.realmSet$original((String) json.getString("original"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                objProxy.realmSet$thumbnail((String) json.getString("thumbnail"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged DcpUserMedia, ignoring unknown names, and then
     * stores it with copyToRealmOrUpdate, so an existing row with the same key is overwritten.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static DcpUserMedia createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final DcpUserMedia obj = new DcpUserMedia();
        final com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface objProxy = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A null token still has to be consumed with skipValue, otherwise the reader would
                // not move on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                } else {
                    objProxy.realmSet$key((String) reader.nextString());
                }
                // Set for both null and string keys, so {"key":null} is accepted, while an object
                // with no "key" name at all is rejected below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("original")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$original(null);
                } else {
                    objProxy.realmSet$original((String) reader.nextString());
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnail(null);
                } else {
                    objProxy.realmSet$thumbnail((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes only after the whole object has been read, so the reader is left past
        // the closing brace even when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return (DcpUserMedia) realm.copyToRealmOrUpdate(obj);
    }
}
