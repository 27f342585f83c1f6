/*
 * Maps the DcpAddress model onto a Realm table named dcp_address with four nullable string
 * columns, and supplies the managed accessors, copy, insert and JSON import paths for it. A
 * managed instance reads and writes its row through proxyState and the column keys held in
 * DcpAddressColumnInfo, which createColumnInfo resolves against the schema that
 * createExpectedObjectSchemaInfo describes. newProxyInstance puts the Realm, row and column info
 * into the thread-local object context, constructs the proxy so realm$injectObjectContext can pick
 * them up, then clears the context. copyOrUpdate and copy build a new managed row from any
 * DcpAddress, insert and insertOrUpdate write rows directly and return object keys, and
 * createDetachedCopy goes the other way, to an unmanaged object. The cache maps passed to these
 * methods keep one source object from being written twice while the same map is in use.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpAddress;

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
 * Managed view of one dcp_address row: every getter and setter goes to the stored row rather than
 * to fields inherited from DcpAddress, so values are visible to other readers of the same Realm
 * version.
 */
public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy extends DcpAddress
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface {

    /**
     * Holds the table's column keys for the four properties, filled by createColumnInfo; the field
     * names end in Index but they hold whatever addColumnDetails returns, and every accessor and
     * insert path reads its column from here.
     */
    public static final class DcpAddressColumnInfo extends ColumnInfo {
        public long firstLineIndex;
        public long secondLineIndex;
        public long zipCodeIndex;
        public long cityIndex;

        /**
         * Callers in this class pass a column count of 4, one per persisted property, matching the
         * count given to the schema builder.
         */
        public DcpAddressColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies the four keys from src to dst; both arguments must really be
         * DcpAddressColumnInfo, otherwise the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            DcpAddressColumnInfo srcInfo = (DcpAddressColumnInfo) src;
            DcpAddressColumnInfo dstInfo = (DcpAddressColumnInfo) dst;

            dstInfo.firstLineIndex = srcInfo.firstLineIndex;
            dstInfo.secondLineIndex = srcInfo.secondLineIndex;
            dstInfo.zipCodeIndex = srcInfo.zipCodeIndex;
            dstInfo.cityIndex = srcInfo.cityIndex;
        }
    }

    /**
     * Passed as the public name of the city property in the schema, where the other three
     * properties pass their Java field name.
     */
    private static final String NO_ALIAS = "";

    /**
     * Set only by realm$injectObjectContext, from the column info placed in the object context,
     * and shared by all accessors of this instance.
     */
    private DcpAddressColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it carries the Realm, the row, the construction
     * flag and the default-value flag that the setters consult.
     */
    private ProxyState<DcpAddress> proxyState;

    /**
     * Built once when the class is initialised, so getExpectedObjectSchemaInfo always returns the
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body needs proxyState to be non-null already; realm$injectObjectContext is the only
     * shown method that assigns it. Marking construction finished switches the setters from the
     * table-by-key path to the checked row path.
     */
    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and exclude list that
     * newProxyInstance left in the thread-local context; the early return makes a second call a
     * no-op, so a proxy is never rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (DcpAddressColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$firstLine() {
        // Fails fast if the Realm is no longer usable from here, before the row is touched; the
        // result is the stored string, or null when the column holds null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstLineIndex);
    }

    /**
     * While the object is under construction and default values are not accepted, the assignment
     * is dropped so it cannot overwrite the row; newProxyInstance passes false for that flag.
     * Under construction the write goes through the table by object key, afterwards through the
     * row once the Realm is checked. A null value becomes an explicit column null rather than an
     * empty string.
     */
    @Override
    public void realmSet$firstLine(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstLineIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.firstLineIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.firstLineIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.firstLineIndex, value);
            }
        }
    }

    /**
     * Same read path as realmGet$firstLine, on the secondLine column.
     */
    @Override
    public String realmGet$secondLine() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.secondLineIndex);
    }

    /**
     * Same two-phase write as realmSet$firstLine: ignored during construction unless defaults are
     * accepted, table-by-key during construction, checked row write afterwards, null stored as
     * column null.
     */
    @Override
    public void realmSet$secondLine(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondLineIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.secondLineIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.secondLineIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.secondLineIndex, value);
            }
        }
    }

    /**
     * Same read path as realmGet$firstLine, on the zipCode column.
     */
    @Override
    public String realmGet$zipCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.zipCodeIndex);
    }

    /**
     * Same two-phase write as realmSet$firstLine, applied to the zipCode column.
     */
    @Override
    public void realmSet$zipCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zipCodeIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.zipCodeIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.zipCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.zipCodeIndex, value);
            }
        }
    }

    /**
     * Same read path as realmGet$firstLine, on the city column.
     */
    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * Same two-phase write as realmSet$firstLine, applied to the city column.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.cityIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed Realm gives a fixed text instead of letting the getters below
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Calls each getter twice, once for the null test and once for the value. Example:
        // firstLine "Main St" with the rest null gives DcpAddress = proxy[{firstLine:Main
        // St},{secondLine:null},{zipCode:null},{city:null}].
        return "DcpAddress = proxy[" +
                "{firstLine:" +
                (realmGet$firstLine() != null ? realmGet$firstLine() : "null") +
                "}" +
                "," +
                "{secondLine:" +
                (realmGet$secondLine() != null ? realmGet$secondLine() : "null") +
                "}" +
                "," +
                "{zipCode:" +
                (realmGet$zipCode() != null ? realmGet$zipCode() : "null") +
                "}" +
                "," +
                "{city:" +
                (realmGet$city() != null ? realmGet$city() : "null") +
                "}" +
                "]";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm file path, table name and object key, combined with the 17/31 scheme.
     * The 64-bit key is folded into an int by XOR of its high and low halves, so key 5 contributes
     * 5. Frozen state and version are left out here, which is still consistent with equals because
     * equal objects share path, table and key.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy aDcpAddress = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpAddress.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match too, so a frozen snapshot and a live view of the same row at
        // different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpAddress.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDcpAddress.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * A live managed object from another thread is rejected with IllegalArgumentException, and one
     * already managed by a Realm at the same path is returned unchanged. Frozen objects skip both
     * checks and are copied like unmanaged ones. Otherwise a copy already recorded in the cache is
     * reused before copy makes a new row.
     */
    @SuppressWarnings("cast")
    public static DcpAddress copyOrUpdate(Realm realm, DcpAddressColumnInfo columnInfo, DcpAddress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpAddress) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads the four values from newObject through the proxy interface, so this works for both
     * unmanaged and managed sources, and writes them in one step through OsObjectBuilder. Each
     * call without a cache hit creates a new row; nothing is matched against existing rows.
     * Recording the result in the cache makes later references to the same source object resolve
     * to this one managed copy.
     */
    public static DcpAddress copy(Realm realm, DcpAddressColumnInfo columnInfo, DcpAddress newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpAddress) cachedRealmObject;
        }


        Table table = realm.getSchema().getTable(DcpAddress.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);


        builder.addString(columnInfo.firstLineIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) newObject).realmGet$firstLine());
        builder.addString(columnInfo.secondLineIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) newObject).realmGet$secondLine());
        builder.addString(columnInfo.zipCodeIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) newObject).realmGet$zipCode());
        builder.addString(columnInfo.cityIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) newObject).realmGet$city());

        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());

        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * An object already managed by a Realm at the same path is not written again; its existing key
     * is returned. Otherwise a new row is created and its key is put in the cache before the
     * fields are written.
     */
    public static long insert(Realm realm, DcpAddress object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpAddress.class);
        long tableNativePtr = table.getNativePtr();
        DcpAddressColumnInfo columnInfo = (DcpAddressColumnInfo) realm.getSchema().getColumnInfo(DcpAddress.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // Only non-null values are written; a null field leaves the new row's column at whatever
        // value the fresh row starts with.
        String realmGet$firstLine = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$firstLine();
        if (realmGet$firstLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstLineIndex, objKey, realmGet$firstLine, false);
        }
        String realmGet$secondLine = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$secondLine();
        if (realmGet$secondLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondLineIndex, objKey, realmGet$secondLine, false);
        }
        String realmGet$zipCode = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$zipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, objKey, realmGet$zipCode, false);
        }
        String realmGet$city = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, objKey, realmGet$city, false);
        }
        return objKey;
    }

    /**
     * Table, native pointer and column info are looked up once for the whole batch. Objects
     * already in the cache are skipped, so the same instance appearing twice in the iterator
     * produces one row. Managed objects at the same path are recorded under their existing key
     * instead of being copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpAddress.class);
        long tableNativePtr = table.getNativePtr();
        DcpAddressColumnInfo columnInfo = (DcpAddressColumnInfo) realm.getSchema().getColumnInfo(DcpAddress.class);
        DcpAddress object = null;
        while (objects.hasNext()) {
            object = (DcpAddress) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // As in the single-object insert, null fields are skipped rather than written.
            String realmGet$firstLine = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$firstLine();
            if (realmGet$firstLine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstLineIndex, objKey, realmGet$firstLine, false);
            }
            String realmGet$secondLine = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$secondLine();
            if (realmGet$secondLine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondLineIndex, objKey, realmGet$secondLine, false);
            }
            String realmGet$zipCode = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$zipCode();
            if (realmGet$zipCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, objKey, realmGet$zipCode, false);
            }
            String realmGet$city = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, objKey, realmGet$city, false);
            }
        }
    }

    /**
     * Differs from insert only in writing an explicit null for each null field instead of skipping
     * it; a new row is still created every time for an unmanaged or foreign object, since no
     * existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, DcpAddress object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpAddress.class);
        long tableNativePtr = table.getNativePtr();
        DcpAddressColumnInfo columnInfo = (DcpAddressColumnInfo) realm.getSchema().getColumnInfo(DcpAddress.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$firstLine = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$firstLine();
        if (realmGet$firstLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstLineIndex, objKey, realmGet$firstLine, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstLineIndex, objKey, false);
        }
        String realmGet$secondLine = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$secondLine();
        if (realmGet$secondLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondLineIndex, objKey, realmGet$secondLine, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondLineIndex, objKey, false);
        }
        String realmGet$zipCode = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$zipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, objKey, realmGet$zipCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zipCodeIndex, objKey, false);
        }
        String realmGet$city = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, objKey, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skipping as the batch insert: cached
     * objects are passed over, same-Realm managed objects are recorded by key, and every other
     * object gets a new row with every column written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpAddress.class);
        long tableNativePtr = table.getNativePtr();
        DcpAddressColumnInfo columnInfo = (DcpAddressColumnInfo) realm.getSchema().getColumnInfo(DcpAddress.class);
        DcpAddress object = null;
        while (objects.hasNext()) {
            object = (DcpAddress) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$firstLine = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$firstLine();
            if (realmGet$firstLine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstLineIndex, objKey, realmGet$firstLine, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstLineIndex, objKey, false);
            }
            String realmGet$secondLine = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$secondLine();
            if (realmGet$secondLine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondLineIndex, objKey, realmGet$secondLine, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.secondLineIndex, objKey, false);
            }
            String realmGet$zipCode = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$zipCode();
            if (realmGet$zipCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, objKey, realmGet$zipCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.zipCodeIndex, objKey, false);
            }
            String realmGet$city = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) object).realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, objKey, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, objKey, false);
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or the source is null; with maxDepth 0 a
     * call at depth 0 copies and a call at depth 1 returns null. The cache keeps one unmanaged
     * object per source. A hit found at a depth no lower than its recorded minDepth is returned as
     * is. A hit at a shallower depth, for example seen at 2 and now at 1, reuses that object,
     * lowers minDepth to 1 and fills its fields again.
     */
    public static DcpAddress createDetachedCopy(DcpAddress realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpAddress unmanagedObject;
        if (cachedObject == null) {
            // The new object is cached before its fields are filled, so a later lookup of the same
            // source during this copy finds it.
            unmanagedObject = new DcpAddress();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpAddress) cachedObject.object;
            } else {
                unmanagedObject = (DcpAddress) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        // Fields are copied by reading through the managed getters, so the source must belong to a
        // Realm still usable on this thread.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) unmanagedObject).realmSet$firstLine(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) realmObject).realmGet$firstLine());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) unmanagedObject).realmSet$secondLine(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) realmObject).realmGet$secondLine());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) unmanagedObject).realmSet$zipCode(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) realmObject).realmGet$zipCode());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) unmanagedObject).realmSet$city(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) realmObject).realmGet$city());

        return unmanagedObject;
    }

    /**
     * The thread-local context must hold this Realm, row and column info while the constructor
     * runs, because realm$injectObjectContext reads them from there. The false flag makes the
     * setters drop field assignments made during construction, so the row keeps its stored values.
     * Clearing afterwards keeps this context from being picked up by the next proxy built on the
     * thread.
     */
    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm,
                row,
                realm.getSchema().getColumnInfo(DcpAddress.class),
                false,
                Collections.<String>emptyList());
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Always creates a new managed object first. A key missing from the JSON leaves that column
     * untouched, an explicit JSON null sets the column to null, and any other value is read with
     * getString.
     */
    public static DcpAddress createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        DcpAddress obj = (DcpAddress) realm.createObjectInternal(DcpAddress.class, excludeFields);
        if (json.has("firstLine")) {
            if (json.isNull("firstLine")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj).realmSet$firstLine(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj).realmSet$firstLine((String) json.getString("firstLine"));
            }
        }
        if (json.has("secondLine")) {
            if (json.isNull("secondLine")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj).realmSet$secondLine(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj).realmSet$secondLine((String) json.getString("secondLine"));
            }
        }
        if (json.has("zipCode")) {
            if (json.isNull("zipCode")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj).realmSet$zipCode(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj).realmSet$zipCode((String) json.getString("zipCode"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj).realmSet$city(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj).realmSet$city((String) json.getString("city"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged DcpAddress from the reader, then copies it into the Realm, so the row is
     * written only after the whole JSON object has been read. If the reader throws partway,
     * nothing has been added to the Realm by this method.
     */
    @TargetApi(11)
    public static DcpAddress createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        DcpAddress obj = new DcpAddress();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface objProxy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("firstLine")) {
                // A JSON null has to be consumed with skipValue before the field is set to null,
                // otherwise the reader would still be positioned on the null token for the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) objProxy).realmSet$firstLine(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) objProxy).realmSet$firstLine((String) reader.nextString());
                }
            } else if (name.equals("secondLine")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) objProxy).realmSet$secondLine(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) objProxy).realmSet$secondLine((String) reader.nextString());
                }
            } else if (name.equals("zipCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) objProxy).realmSet$zipCode(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) objProxy).realmSet$zipCode((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) objProxy).realmSet$city(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxyInterface) objProxy).realmSet$city((String) reader.nextString());
                }
            } else {
                // Names other than the four known ones are skipped along with their values, so
                // extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (DcpAddress) realm.copyToRealm(obj);
    }

    /**
     * Returns the schema built once at class initialisation; createColumnInfo resolves its columns
     * against the dcp_address entry of a schema describing the same four properties.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares class DcpAddress stored as dcp_address with four string properties, each given a
     * public name and an internal column name: firstLine as first_line, secondLine as second_line,
     * zipCode as zip_code, and city with NO_ALIAS as its public name. The three false flags leave
     * every column nullable, which the setters' null paths rely on.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpAddress", "dcp_address", 4);
        builder.addPersistedProperty("firstLine", "first_line", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("secondLine", "second_line", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zipCode", "zip_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "city", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Looks up dcp_address in the given schema and records each column key; the name pairs must
     * match those declared in createExpectedObjectSchemaInfo, since a pair missing from the schema
     * cannot be resolved. The column info is created mutable.
     */
    public static DcpAddressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpAddressColumnInfo columnInfo = new DcpAddressColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_address");
        columnInfo.firstLineIndex = columnInfo.addColumnDetails("firstLine", "first_line", objectSchemaInfo);
        columnInfo.secondLineIndex = columnInfo.addColumnDetails("secondLine", "second_line", objectSchemaInfo);
        columnInfo.zipCodeIndex = columnInfo.addColumnDetails("zipCode", "zip_code", objectSchemaInfo);
        columnInfo.cityIndex = columnInfo.addColumnDetails("city", "city", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name dcp_address, the same name createColumnInfo looks up, not
     * the Java class name.
     */
    public static String getSimpleClassName() {
        return "dcp_address";
    }

    public static final class ClassNameHelper {
    }
}
