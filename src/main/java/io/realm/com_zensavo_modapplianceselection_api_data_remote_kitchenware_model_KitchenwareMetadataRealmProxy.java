/*
 * Backs the KitchenwareMetadata model with a Realm row holding three nullable integer columns:
 * width, height and length. newProxyInstance fills the thread-local object context, and
 * realm$injectObjectContext reads it, so each proxy is bound to one Realm, row and set of column
 * keys; its getters and setters then read and write that row directly. The static methods move
 * data the other way. insert and insertOrUpdate write plain objects straight into the table by
 * native pointer, copy and copyOrUpdate build a managed copy through OsObjectBuilder, the JSON
 * methods parse into a new managed object, and createDetachedCopy reads a managed object back into
 * an unmanaged one. The maps passed to these methods link each source object to its row or copy,
 * so a repeated object is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose accessors go to a row instead of fields; an instance is usable only
 * after proxyState and columnInfo are set, which realm$injectObjectContext does.
 */
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy extends KitchenwareMetadata
	implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface {

    /**
     * Holds the column key for each of the three properties, looked up by name in
     * createColumnInfo; copy moves them from one holder to another so an existing holder can be
     * refreshed.
     */
    public static final class KitchenwareMetadataColumnInfo extends ColumnInfo {
        public long widthIndex;
        public long heightIndex;
        public long lengthIndex;

        /**
         * createColumnInfo passes 3, one per property, and true for mutable.
         */
        public KitchenwareMetadataColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is the ColumnInfo of another
            // model.
            final KitchenwareMetadataColumnInfo src = (KitchenwareMetadataColumnInfo) rawSrc;
            final KitchenwareMetadataColumnInfo dst = (KitchenwareMetadataColumnInfo) rawDst;
            dst.widthIndex = src.widthIndex;
            dst.heightIndex = src.heightIndex;
            dst.lengthIndex = src.lengthIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every getter and setter indexes the row with these
     * keys.
     */
    private KitchenwareMetadataColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it then carries the Realm, row, default-value
     * flag and excluded fields for this instance.
     */
    private ProxyState<KitchenwareMetadata> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy() {
        // Dereferences proxyState, so realm$injectObjectContext must already have run for this
        // instance; marking construction finished ends the window in which setters consult the
        // default-value flag.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing the binding with whatever the
        // thread-local context holds at that moment.
        if (proxyState != null) {
            return;
        }
        // newProxyInstance fills this per-thread context just before construction and clears it
        // right after, so the values read here belong to that call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (KitchenwareMetadataColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<KitchenwareMetadata>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag is copied so the setters can consult it while construction is
        // still unfinished.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$width() {
        // The Realm is checked before the row is touched, so an unusable Realm is reported here
        // instead of on the read.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.widthIndex)) {
            return null;
        }
        // The column holds a 64-bit long, which is narrowed to int here; values written through
        // the setters come from Integer and so fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(Integer value) {
        // Writes made while the object is still being built, such as field initializers in the
        // model's constructor, are kept only when the context allowed defaults; newProxyInstance
        // passes false, so for proxies made there such writes are dropped and the row keeps its
        // values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // During construction the write goes through the table with the row's object key
            // instead of through the row accessor.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.widthIndex, row.getObjectKey());
            } else {
                row.getTable().setLong(columnInfo.widthIndex, row.getObjectKey(), value);
            }
            return;
        }

        // After construction every write checks the Realm first; a null value clears the column,
        // which the getter then reports as null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.widthIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.widthIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$height() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.heightIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.heightIndex);
    }

    @Override
    public void realmSet$height(Integer value) {
        // The height and length setters follow the same construction rule as width, writing
        // through the table by object key only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heightIndex, row.getObjectKey());
            } else {
                row.getTable().setLong(columnInfo.heightIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heightIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.heightIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$length() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lengthIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lengthIndex);
    }

    @Override
    public void realmSet$length(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lengthIndex, row.getObjectKey());
            } else {
                row.getTable().setLong(columnInfo.lengthIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lengthIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lengthIndex, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding so static helpers can tell whether an object is managed, and by
        // which Realm and row.
        return proxyState;
    }

    private static final String NO_ALIAS = "";

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("hiding")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 3 matches the number of properties added below, and the class name must match
        // the one createColumnInfo and getSimpleClassName use.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "KitchenwareMetadata", 3);
        // Each property is an INTEGER column with all three flags false; none is a primary key, so
        // insertOrUpdate has no key to match an existing row on.
        builder.addPersistedProperty("", "width",
                RealmFieldType.INTEGER, false,  false,  false);
        builder.addPersistedProperty("", "height",
                RealmFieldType.INTEGER, false,  false,  false);
        builder.addPersistedProperty("", "length",
                RealmFieldType.INTEGER, false,  false,  false);

        return builder.build();
    }

    @SuppressWarnings("hiding")
    public static KitchenwareMetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each key is found by property name in the schema passed in, so the order of these three
        // lines does not decide the key values.
        KitchenwareMetadataColumnInfo columnInfo = new KitchenwareMetadataColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KitchenwareMetadata");
        columnInfo.widthIndex = columnInfo.addColumnDetails("width", "width", objectSchemaInfo);
        columnInfo.heightIndex = columnInfo.addColumnDetails("height", "height", objectSchemaInfo);
        columnInfo.lengthIndex = columnInfo.addColumnDetails("length", "length", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Same name as the one used to build the schema and to look it up.
     */
    public static String getSimpleClassName() {
        return "KitchenwareMetadata";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Writes a plain object as a new row and returns its object key. An unfrozen object already
     * managed by a Realm with the same path is not copied: its existing key is returned and the
     * cache is left unchanged.
     */
    public static long insert(Realm realm, KitchenwareMetadata object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Table and column keys come from the target realm's schema, not from the source object.
        Table table = realm.getSchema().getTable(KitchenwareMetadata.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMetadataColumnInfo columnInfo = (KitchenwareMetadataColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMetadata.class);
        // The row is created and cached before any field is written, so the cache already maps the
        // source object to its key while the fields are set.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        Integer realmGet$width = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$width();
        // A null field is skipped rather than written, leaving the column as the new row was
        // created.
        if (realmGet$width != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, realmGet$width, false);
        }

        Integer realmGet$height = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$height();
        if (realmGet$height != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, realmGet$height, false);
        }

        Integer realmGet$length = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$length();
        if (realmGet$length != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, objKey, realmGet$length, false);
        }
        return objKey;
    }

    /**
     * Works like insert, except that nulls are written explicitly. With no primary key there is no
     * existing row to find, so an unmanaged object always gets a new row; calling it twice on the
     * same plain object with fresh caches creates two rows.
     */
    public static long insertOrUpdate(Realm realm, KitchenwareMetadata object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(KitchenwareMetadata.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMetadataColumnInfo columnInfo = (KitchenwareMetadataColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMetadata.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        Integer realmGet$width = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$width();
        if (realmGet$width != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, realmGet$width, false);
        } else {
            // Writing null here makes each column match the source field exactly, where insert
            // would leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.widthIndex, objKey, false);
        }

        Integer realmGet$height = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$height();
        if (realmGet$height != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, realmGet$height, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heightIndex, objKey, false);
        }

        Integer realmGet$length = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$length();
        if (realmGet$length != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, objKey, realmGet$length, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lengthIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert that fetches the table, native pointer and column keys once for the
     * whole iterator. Every element must be a KitchenwareMetadata, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(KitchenwareMetadata.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMetadataColumnInfo columnInfo = (KitchenwareMetadataColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMetadata.class);
        KitchenwareMetadata object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMetadata) objects.next();
            // An object already in the cache is skipped, so if the iterator yields the same
            // instance twice, as in [a, b, a], only two rows are created.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm path is recorded under its existing key
                    // instead of being copied, so later cache lookups still find it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                Integer realmGet$width = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$width();
                if (realmGet$width != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, realmGet$width, false);
                }

                Integer realmGet$height = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$height();
                if (realmGet$height != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, realmGet$height, false);
                }

                Integer realmGet$length = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$length();
                if (realmGet$length != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, objKey, realmGet$length, false);
                }
            }
        }
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-Realm shortcuts as the batch
     * insert; each new row gets all three columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(KitchenwareMetadata.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMetadataColumnInfo columnInfo = (KitchenwareMetadataColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMetadata.class);
        KitchenwareMetadata object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMetadata) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                Integer realmGet$width = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$width();
                if (realmGet$width != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, realmGet$width, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.widthIndex, objKey, false);
                }

                Integer realmGet$height = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$height();
                if (realmGet$height != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, realmGet$height, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heightIndex, objKey, false);
                }

                Integer realmGet$length = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) object).realmGet$length();
                if (realmGet$length != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, objKey, realmGet$length, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lengthIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged KitchenwareMetadata, using the cache so that
     * each source object has one copy. A null source, or a call past maxDepth, returns null: with
     * maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
     */
    @SuppressWarnings("cast")
    public static KitchenwareMetadata createDetachedCopy(KitchenwareMetadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KitchenwareMetadata unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KitchenwareMetadata();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as it is. A copy reached
            // again at a shallower depth, cached at 2 and now seen at 1, is reused, but its fields
            // are copied again and its minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (KitchenwareMetadata) cachedObject.object;
            } else {
                unmanagedObject = (KitchenwareMetadata) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) unmanagedObject).realmSet$width(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) realmObject).realmGet$width());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) unmanagedObject).realmSet$height(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) realmObject).realmGet$height());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) unmanagedObject).realmSet$length(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) realmObject).realmGet$length());
        return unmanagedObject;
    }

    /**
     * Creates a new managed object and sets only the keys present in json. An absent key leaves
     * that column as the new row has it, and an explicit JSON null sets it to null. For
     * {"width":5,"height":null}, width becomes 5, height null, and length keeps its initial value.
     */
    public static KitchenwareMetadata createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The object is created before any value is read, so a JSONException for a bad value comes
        // after creation, with only the fields before it set.
        KitchenwareMetadata obj = realm.createObjectInternal(KitchenwareMetadata.class, excludeFields);
        // org.json's getInt throws JSONException when the value cannot be read as a number.
        if (json.has("width")) {
            if (json.isNull("width")) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$width(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$width((int) json.getInt("width"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$height(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$height((int) json.getInt("height"));
            }
        }
        if (json.has("length")) {
            if (json.isNull("length")) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$length(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$length((int) json.getInt("length"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance, then copies it into realm
     * and returns the managed copy. Unlike the JSONObject form, nothing reaches the Realm until
     * the whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static KitchenwareMetadata createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final KitchenwareMetadata obj = new KitchenwareMetadata();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("width")) {
                // A JSON null must be consumed with skipValue before null is stored; otherwise the
                // reader would still be on the null token when nextName is called.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$width(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$width((int) reader.nextInt());
                }
            } else if (name.equals("height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$height(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$height((int) reader.nextInt());
                }
            } else if (name.equals("length")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$length(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) obj).realmSet$length((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their values, nested objects included,
                // so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // endObject after the loop leaves the reader positioned after this object for the caller.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a new managed row from newObject's three values through OsObjectBuilder, which
     * applies the import flags, then wraps the row in a proxy and caches it, so a second request
     * for the same source returns the first copy.
     */
    public static KitchenwareMetadata copy(Realm realm, KitchenwareMetadataColumnInfo columnInfo, KitchenwareMetadata newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (KitchenwareMetadata) realmObjectProxy;
        }

        Table table = realm.getSchema().getTable(KitchenwareMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.widthIndex, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) newObject).realmGet$width());
        builder.addInteger(columnInfo.heightIndex, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) newObject).realmGet$height());
        builder.addInteger(columnInfo.lengthIndex, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface) newObject).realmGet$length());

        // createNewObject inserts the row, and newProxyInstance then binds a proxy to it.
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns realmObject itself when it is an unfrozen managed object of a Realm with the same
     * path, and throws IllegalArgumentException when its Realm belongs to another thread. Frozen
     * and unmanaged objects fall through to the cache check and then to copy.
     */
    public static KitchenwareMetadata copyOrUpdate(Realm realm, KitchenwareMetadataColumnInfo columnInfo, KitchenwareMetadata realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object from another thread
                // fails even when its path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (KitchenwareMetadata) cachedRealmObject;
        }
        return copy(realm, columnInfo, realmObject, update, cache, flags);
    }

    /**
     * Binds a new proxy to row in three steps: it fills this thread's object context, constructs
     * the proxy (which reads that context), and clears the context again. Passing false for
     * accepting defaults keeps assignments made during construction from overwriting the row.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KitchenwareMetadata.class), false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy();
        // Clearing right away keeps this row and Realm from being picked up by a later, unrelated
        // construction on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file, at the same version and frozen state. Field values are not compared, so two rows with
     * identical width, height and length stay unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared rather than instanceof, a plain unmanaged
        // KitchenwareMetadata is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy aKitchenwareMetadata = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aKitchenwareMetadata.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != aKitchenwareMetadata.proxyState.getRealm$realm().isFrozen()) return false;
        // Comparing versions makes the same row unequal when it is seen through snapshots at
        // different versions.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aKitchenwareMetadata.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aKitchenwareMetadata.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aKitchenwareMetadata.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the path, table name and object key. Equal proxies share all three, so the hash
     * agrees with equals even though it leaves out the version and frozen state.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves; for objKey 5 the high half is
        // 0, so 5 is added.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, prints a fixed string instead of
        // reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like KitchenwareMetadata = proxy[{width:5},{height:null},{length:3}]; each
        // getter runs twice per field, once for the null test and once to append.
        StringBuilder stringBuilder = new StringBuilder("KitchenwareMetadata = proxy[");
        stringBuilder.append("{width:");
        stringBuilder.append(realmGet$width() != null ? realmGet$width() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(realmGet$height() != null ? realmGet$height() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{length:");
        stringBuilder.append(realmGet$length() != null ? realmGet$length() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
