package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedia;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMetadata;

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

/**
 * Managed proxy for KitchenwareMedia: every accessor reads and writes the backing row through
 * proxyState instead of the inherited fields, so the fields of a proxy instance carry no data.
 */
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy extends KitchenwareMedia
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface {

    /**
     * Maps each persisted field to its column key in the open schema; the values are filled by
     * createColumnInfo from the schema at runtime and must not be hard-coded.
     */
    public static final class KitchenwareMediaColumnInfo extends ColumnInfo {
        public long keyColumn;
        public long typeColumn;
        public long originalColumn;
        public long thumbnailColumn;
        public long creationDateColumn;
        public long isDisabledColumn;
        public long metadataColumn;

        public KitchenwareMediaColumnInfo(int columnCount, boolean isMutable) {
            super(columnCount, isMutable);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final KitchenwareMediaColumnInfo srcInfo = (KitchenwareMediaColumnInfo) src;
            final KitchenwareMediaColumnInfo dstInfo = (KitchenwareMediaColumnInfo) dst;
            dstInfo.keyColumn = srcInfo.keyColumn;
            dstInfo.typeColumn = srcInfo.typeColumn;
            dstInfo.originalColumn = srcInfo.originalColumn;
            dstInfo.thumbnailColumn = srcInfo.thumbnailColumn;
            dstInfo.creationDateColumn = srcInfo.creationDateColumn;
            dstInfo.isDisabledColumn = srcInfo.isDisabledColumn;
            dstInfo.metadataColumn = srcInfo.metadataColumn;
        }
    }

    /**
     * Empty alias passed to the schema builder for the class and for each property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; it describes the table layout this proxy expects: six
     * nullable, non-indexed, non-primary-key scalar columns plus one link.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private KitchenwareMediaColumnInfo columnInfo;
    private ProxyState<KitchenwareMedia> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy() {
        // The constructor relies on realm$injectObjectContext having run first through the
        // instance initializer; newProxyInstance sets the thread-local context before calling new
        // so that proxyState exists here.
        proxyState.b();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once per instance: a second call keeps the state already injected.
        if (this.proxyState != null) {
            return;
        }

        // Reads the realm, row, column info and excluded fields that the creating code stored in
        // the per-thread context just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.n.get();
        this.columnInfo = (KitchenwareMediaColumnInfo) context.c;

        this.proxyState = new ProxyState<KitchenwareMedia>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        // Checks the realm's thread and open state before each row access.
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.keyColumn);
    }

    @Override
    public void realmSet$key(String value) {
        // While the object is still under construction (proxyState.b), writes go straight to the
        // table by object key; if proxyState.f is false the value is dropped, so defaults set
        // during construction never overwrite the row.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.keyColumn, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.keyColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            // Null clears the column; the schema declares every string column nullable, so this
            // cannot fail on nullability.
            proxyState.c.setNull(columnInfo.keyColumn);
        } else {
            proxyState.c.setString(columnInfo.keyColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.typeColumn);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.typeColumn, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.typeColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeColumn);
        } else {
            proxyState.c.setString(columnInfo.typeColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$original() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.originalColumn);
    }

    @Override
    public void realmSet$original(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.originalColumn, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.originalColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.originalColumn);
        } else {
            proxyState.c.setString(columnInfo.originalColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbnail() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.thumbnailColumn);
    }

    @Override
    public void realmSet$thumbnail(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.thumbnailColumn, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.thumbnailColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.thumbnailColumn);
        } else {
            proxyState.c.setString(columnInfo.thumbnailColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$creationDate() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.creationDateColumn);
    }

    @Override
    public void realmSet$creationDate(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.creationDateColumn, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.creationDateColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.creationDateColumn);
        } else {
            proxyState.c.setString(columnInfo.creationDateColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isDisabled() {
        proxyState.e.d();
        // The column is nullable, so a stored null comes back as null rather than false.
        if (proxyState.c.isNull(columnInfo.isDisabledColumn)) {
            return null;
        }
        return (boolean) proxyState.c.getBoolean(columnInfo.isDisabledColumn);
    }

    @Override
    public void realmSet$isDisabled(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.isDisabledColumn, row.getObjectKey());
            } else {
                // Boolean writes use the table's boolean setter; all other scalars in this class
                // are strings.
                row.getTable().B(columnInfo.isDisabledColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.isDisabledColumn);
        } else {
            proxyState.c.setBoolean(columnInfo.isDisabledColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public KitchenwareMetadata realmGet$metadata() {
        proxyState.e.d();
        // An empty link returns null instead of a proxy for a missing row.
        if (proxyState.c.isNullLink(columnInfo.metadataColumn)) {
            return null;
        }
        // Wraps the linked row's object key in a KitchenwareMetadata proxy from the same realm,
        // with no excluded fields.
        return (KitchenwareMetadata) proxyState.e.g(KitchenwareMetadata.class, proxyState.c.getLink(columnInfo.metadataColumn), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$metadata(KitchenwareMetadata value) {
        final BaseRealm realm = proxyState.e;
        // The cast assumes the owning realm is a Realm; this setter takes part in copies into a
        // Realm only.
        final Realm realmSource = (Realm) realm;

        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // During construction a field listed as excluded is left alone;
            // createOrUpdateUsingJsonObject excludes metadata when the JSON supplies it, so it is
            // set later from the JSON.
            if (proxyState.g.contains("metadata")) {
                return;
            }

            // An unmanaged value is copied into this realm first, because a link can point only at
            // a row that exists in the same realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmSource.K(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.metadataColumn);
            } else {
                // Checks that the value belongs to the same realm as this object before its object
                // key is stored in the link.
                proxyState.a(value);
                // The link column stores only the target row's object key.
                row.getTable().E(columnInfo.metadataColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.metadataColumn);
            return;
        }
        proxyState.a(value);
        proxyState.c.setLink(columnInfo.metadataColumn, (((RealmObjectProxy) value).realmGet$proxyState()).c.getObjectKey());
    }

    @SuppressWarnings("unchecked")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static KitchenwareMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The schema must hold a class named "KitchenwareMedia" with the seven columns looked up
        // below; a field missing from it fails here instead of at first access.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("KitchenwareMedia");
        // The 7 must match the number of columns registered below and in
        // createExpectedObjectSchemaInfo.
        final KitchenwareMediaColumnInfo columnInfo = new KitchenwareMediaColumnInfo(7, true);
        columnInfo.keyColumn = columnInfo.a("key", "key", objectSchemaInfo);
        columnInfo.typeColumn = columnInfo.a("type", "type", objectSchemaInfo);
        columnInfo.originalColumn = columnInfo.a("original", "original", objectSchemaInfo);
        columnInfo.thumbnailColumn = columnInfo.a("thumbnail", "thumbnail", objectSchemaInfo);
        columnInfo.creationDateColumn = columnInfo.a("creationDate", "creationDate", objectSchemaInfo);
        columnInfo.isDisabledColumn = columnInfo.a("isDisabled", "isDisabled", objectSchemaInfo);
        columnInfo.metadataColumn = columnInfo.a("metadata", "metadata", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "KitchenwareMedia";
    }

    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context is set before construction so that realm$injectObjectContext picks it up
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // Stores the context in the thread-local before construction and clears it right after, so
        // a later proxy on this thread cannot pick up this row.
        objectContext.b(realm, row, realm.o().d(KitchenwareMedia.class), false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy();
        objectContext.a();
        return obj;
    }

    @SuppressWarnings("cast")
    public static KitchenwareMedia copyOrUpdate(Realm realm, KitchenwareMediaColumnInfo columnInfo, KitchenwareMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already managed by a realm with the same path is returned unchanged; a
        // frozen proxy is always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // Realm objects are bound to the thread that opened them, so a proxy from another
                // thread's instance is rejected instead of read.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l().equals(realm.f.c_3)) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // The cache maps source objects to copies already made in this call tree; a cache hit
        // returns that copy so shared objects are copied only once.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (KitchenwareMedia) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static KitchenwareMedia copy(Realm realm, KitchenwareMediaColumnInfo columnInfo, KitchenwareMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (KitchenwareMedia) realmObject;
        }

        KitchenwareMedia realmObjectSource = newObject;
        Table table = realm.o.g(KitchenwareMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.w0(columnInfo.keyColumn, realmObjectSource.realmGet$key());
        builder.w0(columnInfo.typeColumn, realmObjectSource.realmGet$type());
        builder.w0(columnInfo.originalColumn, realmObjectSource.realmGet$original());
        builder.w0(columnInfo.thumbnailColumn, realmObjectSource.realmGet$thumbnail());
        builder.w0(columnInfo.creationDateColumn, realmObjectSource.realmGet$creationDate());
        // Scalars are all put on the builder first, so the row is created in one step with every
        // column value present.
        builder.c0(columnInfo.isDisabledColumn, realmObjectSource.realmGet$isDisabled());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.B0();
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached before metadata is followed, so a cycle that leads back to this
        // object finds this copy instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        KitchenwareMetadata metadataObj = realmObjectSource.realmGet$metadata();
        if (metadataObj == null) {
            realmObjectCopy.realmSet$metadata(null);
        } else {
            // Metadata already copied earlier in this call is reused instead of copied again.
            KitchenwareMetadata cachemetadata = (KitchenwareMetadata) cache.get(metadataObj);
            if (cachemetadata != null) {
                realmObjectCopy.realmSet$metadata(cachemetadata);
            } else {
                realmObjectCopy.realmSet$metadata(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.KitchenwareMetadataColumnInfo) realm.o.d(KitchenwareMetadata.class), metadataObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, KitchenwareMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy rowCache = (RealmObjectProxy) object;
            // An object already managed by this realm is not inserted again; its existing object
            // key is returned.
            if (rowCache.realmGet$proxyState().e != null && rowCache.realmGet$proxyState().e.l().equals(realm.f.c_3)) {
                return rowCache.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.o.g(KitchenwareMedia.class);
        long tableNativePtr = table.d;
        KitchenwareMediaColumnInfo columnInfo = (KitchenwareMediaColumnInfo) realm.o.d(KitchenwareMedia.class);
        // Always creates a new row: this class has no primary key, so nothing identifies an
        // existing row to reuse.
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the link is followed, so a cycle through metadata resolves to
        // this row.
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        // Null values are skipped, leaving the column at the new row's default; unlike
        // insertOrUpdate, no explicit null is written.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        }
        String realmGet$original = object.realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalColumn, rowIndex, realmGet$original, false);
        }
        String realmGet$thumbnail = object.realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, realmGet$thumbnail, false);
        }
        String realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, rowIndex, realmGet$creationDate, false);
        }
        Boolean realmGet$isDisabled = object.realmGet$isDisabled();
        if (realmGet$isDisabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, realmGet$isDisabled, false);
        }

        KitchenwareMetadata metadata = object.realmGet$metadata();
        if (metadata != null) {
            // Metadata inserted earlier in this call is linked by its cached key instead of being
            // inserted a second time.
            Long cachemetadata = cache.get(metadata);
            if (cachemetadata == null) {
                cachemetadata = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.insert(realm, metadata, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.metadataColumn, rowIndex, cachemetadata, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(KitchenwareMedia.class);
        long tableNativePtr = table.d;
        KitchenwareMediaColumnInfo columnInfo = (KitchenwareMediaColumnInfo) realm.o.d(KitchenwareMedia.class);
        KitchenwareMedia object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMedia) objects.next();
            // An object met earlier in the iteration, or reached through another object's link, is
            // not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy rowCache = (RealmObjectProxy) object;
                if (rowCache.realmGet$proxyState().e != null && rowCache.realmGet$proxyState().e.l().equals(realm.f.c_3)) {
                    // Managed objects of this realm are recorded with their own key so that later
                    // links to them resolve without a new row.
                    cache.put(object, rowCache.realmGet$proxyState().c.getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
            }
            String realmGet$original = object.realmGet$original();
            if (realmGet$original != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalColumn, rowIndex, realmGet$original, false);
            }
            String realmGet$thumbnail = object.realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, realmGet$thumbnail, false);
            }
            String realmGet$creationDate = object.realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, rowIndex, realmGet$creationDate, false);
            }
            Boolean realmGet$isDisabled = object.realmGet$isDisabled();
            if (realmGet$isDisabled != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, realmGet$isDisabled, false);
            }

            KitchenwareMetadata metadata = object.realmGet$metadata();
            if (metadata != null) {
                Long cachemetadata = cache.get(metadata);
                if (cachemetadata == null) {
                    cachemetadata = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.insert(realm, metadata, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.metadataColumn, rowIndex, cachemetadata, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, KitchenwareMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy rowCache = (RealmObjectProxy) object;
            if(rowCache.realmGet$proxyState().e != null && rowCache.realmGet$proxyState().e.l().equals(realm.f.c_3)) {
                return rowCache.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.o.g(KitchenwareMedia.class);
        long tableNativePtr = table.d;
        KitchenwareMediaColumnInfo columnInfo = (KitchenwareMediaColumnInfo) realm.o.d(KitchenwareMedia.class);
        // With no primary key there is no row to update, so a new row is created each time, the
        // same as insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        } else {
            // Unlike insert, nulls are written explicitly to the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
        }
        String realmGet$original = object.realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalColumn, rowIndex, realmGet$original, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalColumn, rowIndex, false);
        }
        String realmGet$thumbnail = object.realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, false);
        }
        String realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, rowIndex, realmGet$creationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumn, rowIndex, false);
        }
        Boolean realmGet$isDisabled = object.realmGet$isDisabled();
        if (realmGet$isDisabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, realmGet$isDisabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, false);
        }

        KitchenwareMetadata metadata = object.realmGet$metadata();
        if (metadata != null) {
            Long cachemetadata = cache.get(metadata);
            if (cachemetadata == null) {
                cachemetadata = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.insertOrUpdate(realm, metadata, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.metadataColumn, rowIndex, cachemetadata, false);
        } else {
            // A null metadata clears the link explicitly instead of leaving the default.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.metadataColumn, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(KitchenwareMedia.class);
        long tableNativePtr = table.d;
        KitchenwareMediaColumnInfo columnInfo = (KitchenwareMediaColumnInfo) realm.o.d(KitchenwareMedia.class);
        KitchenwareMedia object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMedia) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy rowCache = (RealmObjectProxy) object;
                if (rowCache.realmGet$proxyState().e != null && rowCache.realmGet$proxyState().e.l().equals(realm.f.c_3)) {
                    cache.put(object, rowCache.realmGet$proxyState().c.getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
            }
            String realmGet$original = object.realmGet$original();
            if (realmGet$original != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalColumn, rowIndex, realmGet$original, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalColumn, rowIndex, false);
            }
            String realmGet$thumbnail = object.realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, realmGet$thumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, false);
            }
            String realmGet$creationDate = object.realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, rowIndex, realmGet$creationDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumn, rowIndex, false);
            }
            Boolean realmGet$isDisabled = object.realmGet$isDisabled();
            if (realmGet$isDisabled != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, realmGet$isDisabled, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, false);
            }

            KitchenwareMetadata metadata = object.realmGet$metadata();
            if (metadata != null) {
                Long cachemetadata = cache.get(metadata);
                if (cachemetadata == null) {
                    cachemetadata = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.insertOrUpdate(realm, metadata, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.metadataColumn, rowIndex, cachemetadata, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.metadataColumn, rowIndex);
            }
        }
    }

    public static KitchenwareMedia createDetachedCopy(KitchenwareMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth the link is cut off and null is returned; for example, with maxDepth 0
        // the media is copied but its metadata comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        KitchenwareMedia unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new KitchenwareMedia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is complete enough and is
            // reused as is.
            if (currentDepth >= cachedObject.a) {
                return (KitchenwareMedia) cachedObject.b;
            }
            unmanagedObject = (KitchenwareMedia) cachedObject.b;
            // When the object is reached again at a shallower depth, the copy is refilled and its
            // depth lowered so the links below get their full depth budget.
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.realmSet$key(((KitchenwareMedia) realmObject).realmGet$key());
        unmanagedObject.realmSet$type(((KitchenwareMedia) realmObject).realmGet$type());
        unmanagedObject.realmSet$original(((KitchenwareMedia) realmObject).realmGet$original());
        unmanagedObject.realmSet$thumbnail(((KitchenwareMedia) realmObject).realmGet$thumbnail());
        unmanagedObject.realmSet$creationDate(((KitchenwareMedia) realmObject).realmGet$creationDate());
        unmanagedObject.realmSet$isDisabled(((KitchenwareMedia) realmObject).realmGet$isDisabled());

        // Deep copy of metadata
        unmanagedObject.realmSet$metadata(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.createDetachedCopy(((KitchenwareMedia) realmObject).realmGet$metadata(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static KitchenwareMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Metadata is excluded from the defaults at creation only when the JSON has it, so the
        // JSON value, including an explicit null, decides the link.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("metadata")) {
            excludeFields.add("metadata");
        }
        // A new managed object is always created, whatever the update flag; with no primary key
        // there is no existing object to match against.
        KitchenwareMedia obj = realm.P(KitchenwareMedia.class, excludeFields);

        // A field missing from the JSON keeps its default, while an explicit JSON null stores
        // null.
        if (json.has("key")) {
            if (json.isNull("key")) {
                (obj).realmSet$key(null);
            } else {
                (obj).realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                (obj).realmSet$type(null);
            } else {
                (obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("original")) {
            if (json.isNull("original")) {
                (obj).realmSet$original(null);
            } else {
                (obj).realmSet$original((String) json.getString("original"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                (obj).realmSet$thumbnail(null);
            } else {
                (obj).realmSet$thumbnail((String) json.getString("thumbnail"));
            }
        }
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                (obj).realmSet$creationDate(null);
            } else {
                (obj).realmSet$creationDate((String) json.getString("creationDate"));
            }
        }
        if (json.has("isDisabled")) {
            if (json.isNull("isDisabled")) {
                (obj).realmSet$isDisabled(null);
            } else {
                (obj).realmSet$isDisabled((boolean) json.getBoolean("isDisabled"));
            }
        }
        if (json.has("metadata")) {
            if (json.isNull("metadata")) {
                (obj).realmSet$metadata(null);
            } else {
                // Nested metadata is created in this realm from its JSON object, using the same
                // update flag.
                KitchenwareMetadata metadataObj = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("metadata"), update);
                (obj).realmSet$metadata(metadataObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static KitchenwareMedia createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Builds an unmanaged object while reading and copies it into the realm only at the end,
        // so a parse error partway through leaves nothing in the realm.
        final KitchenwareMedia obj = new KitchenwareMedia();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$key((String) reader.nextString());
                } else {
                    // The null token must still be consumed to keep the reader positioned on the
                    // next name.
                    reader.skipValue();
                    (obj).realmSet$key(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    (obj).realmSet$type(null);
                }
            } else if (name.equals("original")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$original((String) reader.nextString());
                } else {
                    reader.skipValue();
                    (obj).realmSet$original(null);
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$thumbnail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    (obj).realmSet$thumbnail(null);
                }
            } else if (name.equals("creationDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$creationDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    (obj).realmSet$creationDate(null);
                }
            } else if (name.equals("isDisabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$isDisabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    (obj).realmSet$isDisabled(null);
                }
            } else if (name.equals("metadata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    (obj).realmSet$metadata(null);
                } else {
                    KitchenwareMetadata metadataObj = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.createUsingJsonStream(realm, reader);
                    (obj).realmSet$metadata(metadataObj);
                }
            } else {
                // Names not in the schema are skipped together with their whole value, including
                // nested objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the object and its metadata into the realm and returns the managed copy, not obj.
        return (KitchenwareMedia) realm.K(obj);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Seven properties: six scalars plus one link; this must agree with the count in
        // createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "KitchenwareMedia", 7);
        builder.b(NO_ALIAS, "key", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "original", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "thumbnail", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "creationDate", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "isDisabled", RealmFieldType.BOOLEAN, false, false, false);
        // The link targets the KitchenwareMetadata class by name, and a link is always nullable.
        builder.a(NO_ALIAS, "metadata", RealmFieldType.OBJECT, "KitchenwareMetadata");
        return builder.d();
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // A deleted or closed object cannot be read, so it prints a fixed text instead of
        // throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("KitchenwareMedia = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{original:");
        stringBuilder.append(realmGet$original() != null ? realmGet$original() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{thumbnail:");
        stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{isDisabled:");
        stringBuilder.append(realmGet$isDisabled() != null ? realmGet$isDisabled() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{metadata:");
        // Only the class name of the linked object is shown, which keeps the output short and
        // stops a cycle from recursing.
        stringBuilder.append(realmGet$metadata() != null ? "KitchenwareMetadata" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses realm path, table name and object key, matching equals, so two proxies for
        // the same row hash alike whatever their field values.
        String realmName = proxyState.e.l();
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XORing its two halves, for example key 2^32 +
        // 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged KitchenwareMedia never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy aKitchenwareMedia = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy)o;

        BaseRealm otherRealm = aKitchenwareMedia.proxyState.e;
        BaseRealm thisRealm = proxyState.e;
        String otherRealmName = otherRealm.l();
        String thisRealmName = thisRealm.l();
        if (otherRealmName != null ? !otherRealmName.equals(thisRealmName) : thisRealmName != null) return false;
        // Objects from a frozen and a live realm on the same path are never equal.
        if (otherRealm.q() != thisRealm.q()) return false;
        // Frozen or live objects seen at different versions of the data are treated as distinct.
        if (!otherRealm.h.getVersionID().equals(thisRealm.h.getVersionID())) return false;

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aKitchenwareMedia.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm, version and table the same, equality is decided by row identity, not by the
        // field values.
        return proxyState.c.getObjectKey() == aKitchenwareMedia.proxyState.c.getObjectKey();
    }

    public static final class ClassNameHelper {}
}
