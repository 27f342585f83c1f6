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
 * Proxy for KitchenwareMetadata with three nullable integer fields, width, height and length, each
 * read and written through the indices in columnInfo.
 */
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy extends KitchenwareMetadata
	implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxyInterface {

    /**
     * Column indices of the three fields, resolved from the schema. A new field needs an index
     * here, a copy in b, and entries in createExpectedObjectSchemaInfo and createColumnInfo.
     */
    public static final class KitchenwareMetadataColumnInfo extends ColumnInfo {
        public long widthIndex;
        public long heightIndex;
        public long lengthIndex;

        public KitchenwareMetadataColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KitchenwareMetadataColumnInfo src = (KitchenwareMetadataColumnInfo) rawSrc;
            final KitchenwareMetadataColumnInfo dst = (KitchenwareMetadataColumnInfo) rawDst;
            dst.widthIndex = src.widthIndex;
            dst.heightIndex = src.heightIndex;
            dst.lengthIndex = src.lengthIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private KitchenwareMetadataColumnInfo columnInfo;
    private ProxyState<KitchenwareMetadata> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy() {
        proxyState.b();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call takes effect; later calls keep the state and columnInfo already set.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.n.get();
        columnInfo = (KitchenwareMetadataColumnInfo) context.c;

        proxyState = new ProxyState<KitchenwareMetadata>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$width() {
        proxyState.e.d();
        // A null column returns null, not 0.
        if (proxyState.c.isNull(columnInfo.widthIndex)) {
            return null;
        }
        // The column holds a long and is narrowed to int. Values written through this class come
        // from Integer, so the narrowing keeps them intact.
        return (int) proxyState.c.getLong(columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(Integer value) {
        // When the first flag is set, the write goes through the row's table; if the second flag
        // is then clear, the value is dropped with no error. Only when the first flag is clear is
        // the row written directly.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.widthIndex, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.widthIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        // Null clears the column; a non-null value is widened to long.
        if (value == null) {
            proxyState.c.setNull(columnInfo.widthIndex);
        } else {
            proxyState.c.setLong(columnInfo.widthIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$height() {
        proxyState.e.d();
        if (proxyState.c.isNull(columnInfo.heightIndex)) {
            return null;
        }
        return (int) proxyState.c.getLong(columnInfo.heightIndex);
    }

    @Override
    public void realmSet$height(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.heightIndex, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.heightIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.heightIndex);
        } else {
            proxyState.c.setLong(columnInfo.heightIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$length() {
        proxyState.e.d();
        if (proxyState.c.isNull(columnInfo.lengthIndex)) {
            return null;
        }
        return (int) proxyState.c.getLong(columnInfo.lengthIndex);
    }

    @Override
    public void realmSet$length(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.lengthIndex, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.lengthIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.lengthIndex);
        } else {
            proxyState.c.setLong(columnInfo.lengthIndex, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static final String NO_ALIAS = "";

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("hiding")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The field count 3 must match the number of fields added below. The class name must match
        // getSimpleClassName and the lookup in createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "KitchenwareMetadata", 3);
        builder.b("", "width",
                RealmFieldType.INTEGER, false,  false,  false);
        builder.b("", "height",
                RealmFieldType.INTEGER, false,  false,  false);
        builder.b("", "length",
                RealmFieldType.INTEGER, false,  false,  false);

        return builder.d();
    }

    @SuppressWarnings("hiding")
    public static KitchenwareMetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count 3 and the three field names must agree with createExpectedObjectSchemaInfo.
        KitchenwareMetadataColumnInfo columnInfo = new KitchenwareMetadataColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("KitchenwareMetadata");
        columnInfo.widthIndex = columnInfo.a("width", "width", objectSchemaInfo);
        columnInfo.heightIndex = columnInfo.a("height", "height", objectSchemaInfo);
        columnInfo.lengthIndex = columnInfo.a("length", "length", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "KitchenwareMetadata";
    }

    public static final class ClassNameHelper {
    }

    /**
     * An unfrozen proxy whose realm matches this one by l() is already stored, so its key is
     * returned and no row is added. The cache entry is made before the fields are written, so the
     * object maps to its new key.
     */
    public static long insert(Realm realm, KitchenwareMetadata object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.l())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(KitchenwareMetadata.class);
        long tableNativePtr = table.d;
        KitchenwareMetadataColumnInfo columnInfo = (KitchenwareMetadataColumnInfo) realm.o.d(KitchenwareMetadata.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        Integer realmGet$width = object.realmGet$width();
        // Null fields are skipped, so the new row keeps whatever createRow put in that column.
        if (realmGet$width != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, realmGet$width, false);
        }

        Integer realmGet$height = object.realmGet$height();
        if (realmGet$height != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, realmGet$height, false);
        }

        Integer realmGet$length = object.realmGet$length();
        if (realmGet$length != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, objKey, realmGet$length, false);
        }
        return objKey;
    }

    /**
     * Unlike insert, a null field is written as an explicit null rather than skipped. A new row is
     * created on every call; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, KitchenwareMetadata object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.l())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(KitchenwareMetadata.class);
        long tableNativePtr = table.d;
        KitchenwareMetadataColumnInfo columnInfo = (KitchenwareMetadataColumnInfo) realm.o.d(KitchenwareMetadata.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        Integer realmGet$width = object.realmGet$width();
        if (realmGet$width != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, realmGet$width, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.widthIndex, objKey, false);
        }

        Integer realmGet$height = object.realmGet$height();
        if (realmGet$height != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, realmGet$height, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heightIndex, objKey, false);
        }

        Integer realmGet$length = object.realmGet$length();
        if (realmGet$length != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, objKey, realmGet$length, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lengthIndex, objKey, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(KitchenwareMetadata.class);
        long tableNativePtr = table.d;
        KitchenwareMetadataColumnInfo columnInfo = (KitchenwareMetadataColumnInfo) realm.o.d(KitchenwareMetadata.class);
        KitchenwareMetadata object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMetadata) objects.next();
            // Objects already in the cache are skipped, so an object listed twice yields one row.
            // The cast throws ClassCastException for any other model type in the iterator.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.l())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                Integer realmGet$width = object.realmGet$width();
                if (realmGet$width != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, realmGet$width, false);
                }

                Integer realmGet$height = object.realmGet$height();
                if (realmGet$height != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, realmGet$height, false);
                }

                Integer realmGet$length = object.realmGet$length();
                if (realmGet$length != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, objKey, realmGet$length, false);
                }
            }
        }
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(KitchenwareMetadata.class);
        long tableNativePtr = table.d;
        KitchenwareMetadataColumnInfo columnInfo = (KitchenwareMetadataColumnInfo) realm.o.d(KitchenwareMetadata.class);
        KitchenwareMetadata object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMetadata) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.l())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                Integer realmGet$width = object.realmGet$width();
                if (realmGet$width != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, realmGet$width, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.widthIndex, objKey, false);
                }

                Integer realmGet$height = object.realmGet$height();
                if (realmGet$height != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, realmGet$height, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heightIndex, objKey, false);
                }

                Integer realmGet$length = object.realmGet$length();
                if (realmGet$length != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, objKey, realmGet$length, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lengthIndex, objKey, false);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    public static KitchenwareMetadata createDetachedCopy(KitchenwareMetadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null, so anything deeper than the
        // limit stays null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KitchenwareMetadata unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KitchenwareMetadata();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as is. If this path
            // reaches the object at a smaller depth, the depth is lowered and the fields are
            // copied again. For example, an entry cached at depth 2 and met again at depth 1
            // becomes depth 1.
            if (currentDepth >= cachedObject.a) {
                return (KitchenwareMetadata) cachedObject.b;
            } else {
                unmanagedObject = (KitchenwareMetadata) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.realmSet$width(realmObject.realmGet$width());
        unmanagedObject.realmSet$height(realmObject.realmGet$height());
        unmanagedObject.realmSet$length(realmObject.realmGet$length());
        return unmanagedObject;
    }

    public static KitchenwareMetadata createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        KitchenwareMetadata obj = realm.P(KitchenwareMetadata.class, excludeFields);
        // A missing key leaves the field untouched, while an explicit JSON null sets it to null.
        // getInt throws JSONException for a value it cannot turn into an int.
        if (json.has("width")) {
            if (json.isNull("width")) {
                obj.realmSet$width(null);
            } else {
                obj.realmSet$width((int) json.getInt("width"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                obj.realmSet$height(null);
            } else {
                obj.realmSet$height((int) json.getInt("height"));
            }
        }
        if (json.has("length")) {
            if (json.isNull("length")) {
                obj.realmSet$length(null);
            } else {
                obj.realmSet$length((int) json.getInt("length"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static KitchenwareMetadata createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are set on an unmanaged object, which is handed to K only after the whole JSON
        // object has been read.
        final KitchenwareMetadata obj = new KitchenwareMetadata();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("width")) {
                // A null token must still be consumed with skipValue, or the next nextName call
                // would meet the null instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$width(null);
                } else {
                    obj.realmSet$width((int) reader.nextInt());
                }
            } else if (name.equals("height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$height(null);
                } else {
                    obj.realmSet$height((int) reader.nextInt());
                }
            } else if (name.equals("length")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$length(null);
                } else {
                    obj.realmSet$length((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped, so extra JSON fields do not fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.K(obj);
    }

    public static KitchenwareMetadata copy(Realm realm, KitchenwareMetadataColumnInfo columnInfo, KitchenwareMetadata newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps each source object to its copy, so an object reached twice is copied only
        // once.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (KitchenwareMetadata) realmObjectProxy;
        }

        Table table = realm.o.g(KitchenwareMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Null values are passed through as they are, so the copy keeps nulls.
        builder.h0(columnInfo.widthIndex, newObject.realmGet$width());
        builder.h0(columnInfo.heightIndex, newObject.realmGet$height());
        builder.h0(columnInfo.lengthIndex, newObject.realmGet$length());

        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.B0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static KitchenwareMetadata copyOrUpdate(Realm realm, KitchenwareMetadataColumnInfo columnInfo, KitchenwareMetadata realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are always copied. A managed object whose realm differs from this one by
        // e is rejected; one whose realm matches by l() is returned unchanged.
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l().equals(realm.l())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (KitchenwareMetadata) cachedRealmObject;
        }
        return copy(realm, columnInfo, realmObject, update, cache, flags);
    }

    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // The context is filled before the constructor runs and a() is called only after it, so
        // anything reading the context while the proxy is built sees the values passed here.
        objectContext.b(realm, row, realm.o().d(KitchenwareMetadata.class), false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy aKitchenwareMetadata = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy)o;

        String path = proxyState.e.l();
        String otherPath = aKitchenwareMetadata.proxyState.e.l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.e.q() != aKitchenwareMetadata.proxyState.e.q()) return false;
        if (!proxyState.e.h.getVersionID().equals(aKitchenwareMetadata.proxyState.e.h.getVersionID())) return false;

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aKitchenwareMetadata.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aKitchenwareMetadata.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.l();
        String tableName = proxyState.c.getTable().p();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object is reported without reading its fields. Otherwise the output looks
        // like KitchenwareMetadata = proxy[{width:3},{height:null},{length:7}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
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
