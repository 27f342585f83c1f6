/*
 * Maps the CacheSmartNotificationCategory model onto one row of a Realm table with six columns: a
 * required string, three integer columns and two lists of nullable integers. A proxy gets its
 * realm, row, column keys, default-value flag and excluded-field list from the thread's object
 * context in realm$injectObjectContext. After that, each realmGet$/realmSet$ pair reads or writes
 * its own column on that row. Setters act differently while the proxy is still under construction.
 * The static insert and insertOrUpdate methods write plain objects straight into native columns,
 * while copyOrUpdate, copy and newProxyInstance build a managed row and wrap it in a new proxy.
 * The JSON readers, createDetachedCopy and the schema and column-info factories, which fix the
 * column keys every accessor uses, handle data going into and out of the database.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory;

import app.realm.util.GeneralUtils;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Realm proxy for {@link CacheSmartNotificationCategory}.
 */
@SuppressWarnings("all")
public class com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy extends CacheSmartNotificationCategory
    implements RealmObjectProxy, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface {

    /**
     * Holds one column key for each of the six persisted fields, filled in by createColumnInfo
     * from the live schema. Every getter, setter and static writer in this class reaches its
     * column only through these keys.
     */
    public static final class CacheSmartNotificationCategoryColumnInfo extends ColumnInfo {
        public long robotUniqueIdIndex;
        public long roomIdsIndex;
        public long mapIdIndex;
        public long typeIndex;
        public long timestampIndex;
        public long daysOfWeekIndex;

        /**
         * columnCount is the number of columns this info describes; createColumnInfo passes 6
         * here, one per addColumnDetails call. isMutable is handed to ColumnInfo unchanged.
         */
        public CacheSmartNotificationCategoryColumnInfo(int columnCount, boolean isMutable) {
            super(columnCount, isMutable);
        }

        /**
         * Copies all six column keys from src to dst, field by field. Both arguments must be
         * instances of this subclass, otherwise a cast throws ClassCastException before any key is
         * copied.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheSmartNotificationCategoryColumnInfo srcInfo = (CacheSmartNotificationCategoryColumnInfo) src;
            final CacheSmartNotificationCategoryColumnInfo dstInfo = (CacheSmartNotificationCategoryColumnInfo) dst;
            dstInfo.robotUniqueIdIndex = srcInfo.robotUniqueIdIndex;
            dstInfo.roomIdsIndex = srcInfo.roomIdsIndex;
            dstInfo.mapIdIndex = srcInfo.mapIdIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.timestampIndex = srcInfo.timestampIndex;
            dstInfo.daysOfWeekIndex = srcInfo.daysOfWeekIndex;
        }
    }

    /**
     * Passed as the first name argument to the schema builder, and again for the type and
     * timestamp properties, which are declared only with their internal column name.
     */
    private static final String NO_ALIAS = "";

    /**
     * Built once when the class is initialised, so getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this proxy belongs to, taken from the object context. It stays null
     * until realm$injectObjectContext has run, and every accessor dereferences it.
     */
    private CacheSmartNotificationCategoryColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded-field list for this proxy. It is created once by
     * realm$injectObjectContext and never replaced afterwards.
     */
    private ProxyState<CacheSmartNotificationCategory> proxyState;
    /**
     * Lazily built wrapper around the row's roomIds value list. Once realmGet$roomIds creates it,
     * every later call returns this same instance.
     */
    private RealmList<Integer> roomIdsRealmList;
    /**
     * Lazily built wrapper around the row's daysOfWeek value list, cached in the same way as
     * roomIdsRealmList.
     */
    private RealmList<Integer> daysOfWeekRealmList;

    /**
     * Ends the construction phase, so from now on the setters take the validity-checked row path
     * instead of the default-value path. proxyState must already be non-null when this line runs,
     * otherwise it throws NullPointerException.
     */
    public com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into this proxy. The early return means only the first call
     * creates the ProxyState. A context left on the thread later cannot rebind an existing proxy
     * to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheSmartNotificationCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CacheSmartNotificationCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read, so a proxy whose Realm is closed or used from the wrong
     * thread fails there instead of reading the row.
     */
    @Override
    public String realmGet$robotUniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.robotUniqueIdIndex);
    }

    @Override
    public void realmSet$robotUniqueId(String value) {
        // There are three outcomes. Under construction with defaults refused, the write is dropped
        // and the stored value stays. Under construction with defaults accepted, the value is
        // written through the table by object key. After construction, the Realm is validated and
        // the row is updated. Null is rejected with IllegalArgumentException in both writing
        // branches because the column is required. A dropped write returns before the null check,
        // so it never sees the null.
        if (proxyState.isUnderConstruction()) {
            // Under construction: write through the table only if default values are accepted
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writing through row.getTable() with the object key leaves out the checkIfValid call
            // that the post-construction branch makes.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'robotUniqueId' to null.");
            }
            row.getTable().setString(columnInfo.robotUniqueIdIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'robotUniqueId' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.robotUniqueIdIndex, value);
        }
    }

    /**
     * The first call wraps the row's integer value list in a RealmList and keeps it in
     * roomIdsRealmList. Later calls return that instance without another native lookup. The
     * validity check still runs on every call, including calls that return the cached list.
     */
    @Override
    public RealmList<Integer> realmGet$roomIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (roomIdsRealmList != null) {
            return roomIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.roomIdsIndex, RealmFieldType.INTEGER_LIST);
            roomIdsRealmList = new RealmList<Integer>(proxyState.getRealm$realm(), osList, Integer.class);
            return roomIdsRealmList;
        }
    }

    /**
     * During construction the assignment is ignored if defaults are refused or roomIds is in the
     * excluded fields. createOrUpdateUsingJsonObject excludes roomIds when its JSON has that key.
     * Unlike the scalar setters, an accepted construction-time write then continues through
     * checkIfValid and the row path. The stored list is replaced in full: removeAll empties it, a
     * null argument leaves it empty, and elements are appended in order. For example, [3, null, 7]
     * stores three entries, the middle one null.
     */
    @Override
    public void realmSet$roomIds(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction: skip unless default values are accepted and the field is not excluded
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("roomIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.roomIdsIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) { return; }
        Iterator<Integer> valueIterator = value.iterator();
        while (valueIterator.hasNext()) {
            Integer valueElement = valueIterator.next();
            if (valueElement == null) {
                osList.addNull();
            } else {
                osList.addLong((valueElement).longValue());
            }
        }
    }

    /**
     * Reads the required integer column straight from the row after the validity check. No
     * conversion is needed because the field is a long.
     */
    @Override
    public long realmGet$mapId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.mapIdIndex);
    }

    /**
     * Follows the same three-way construction logic as realmSet$robotUniqueId. There is no null
     * check because a primitive long cannot be null.
     */
    @Override
    public void realmSet$mapId(long value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction: write through the table only if default values are accepted
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mapIdIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mapIdIndex, value);
        }
    }

    /**
     * The column holds a long, so the cast keeps only the low 32 bits. A stored 4294967299 (2^32 +
     * 3) would read back as 3. Values written through realmSet$type are ints, so they read back
     * unchanged, including negatives such as -1.
     */
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    /**
     * The int is widened to long when stored, so sign and value are preserved. The same
     * construction-phase rules as the other scalar setters apply.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction: write through the table only if default values are accepted
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
        }
    }

    /**
     * Returns the stored long unchanged after the validity check. This accessor applies no unit or
     * range rule.
     */
    @Override
    public long realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timestampIndex);
    }

    /**
     * Same three-way construction logic as realmSet$mapId. Any long value is accepted, including 0
     * and negatives.
     */
    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction: write through the table only if default values are accepted
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timestampIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.timestampIndex, value);
        }
    }

    /**
     * Behaves like realmGet$roomIds but for the daysOfWeek column. It caches its wrapper in
     * daysOfWeekRealmList and checks validity on every call.
     */
    @Override
    public RealmList<Integer> realmGet$daysOfWeek() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (daysOfWeekRealmList != null) {
            return daysOfWeekRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.daysOfWeekIndex, RealmFieldType.INTEGER_LIST);
            daysOfWeekRealmList = new RealmList<Integer>(proxyState.getRealm$realm(), osList, Integer.class);
            return daysOfWeekRealmList;
        }
    }

    /**
     * Mirrors realmSet$roomIds for daysOfWeek. The write is skipped during construction if
     * defaults are refused or the field is excluded. Otherwise the stored list is cleared and
     * refilled in order, null elements become null entries, and a null argument leaves the list
     * empty.
     */
    @Override
    public void realmSet$daysOfWeek(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction: skip unless default values are accepted and the field is not excluded
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("daysOfWeek")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.daysOfWeekIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) { return; }
        Iterator<Integer> valueIterator = value.iterator();
        while (valueIterator.hasNext()) {
            Integer valueElement = valueIterator.next();
            if (valueElement == null) {
                osList.addNull();
            } else {
                osList.addLong((valueElement).longValue());
            }
        }
    }

    /**
     * Writes a plain object into a new row without creating a proxy, and returns that row's object
     * key. The object is put into cache as soon as the row exists, so callers can map it to its
     * key. A null robotUniqueId or a null list is skipped rather than written, leaving the value
     * the row was created with. The three integer fields are always written.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, CacheSmartNotificationCategory object, Map<RealmModel, Long> cache) {
        // Short-circuit: an unfrozen object that is already managed by a Realm with the same file
        // path keeps its row, and only its existing key is returned. Frozen objects and objects
        // from a different path fall through and are copied into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheSmartNotificationCategory.class);
        long tableNativePtr = table.getNativePtr();
        CacheSmartNotificationCategoryColumnInfo columnInfo = (CacheSmartNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheSmartNotificationCategory.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$robotUniqueId = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$robotUniqueId();
        if (realmGet$robotUniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.robotUniqueIdIndex, objKey, realmGet$robotUniqueId, false);
        }

        // Values are read through the interface getters, so a managed object from another path is
        // read from its own row before being written here.
        RealmList<Integer> realmGet$roomIds = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$roomIds();
        if (realmGet$roomIds != null) {
            OsList roomIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.roomIdsIndex);
            for (Integer roomIdsItem : realmGet$roomIds) {
                if (roomIdsItem == null) {
                    roomIdsOsList.addNull();
                } else {
                    roomIdsOsList.addLong((roomIdsItem).longValue());
                }
            }
        }

        // The primitive fields have no null case and are written for every object, including zero
        // values.
        Table.nativeSetLong(tableNativePtr, columnInfo.mapIdIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$mapId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$timestamp(), false);

        RealmList<Integer> realmGet$daysOfWeek = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$daysOfWeek();
        if (realmGet$daysOfWeek != null) {
            OsList daysOfWeekOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.daysOfWeekIndex);
            for (Integer daysOfWeekItem : realmGet$daysOfWeek) {
                if (daysOfWeekItem == null) {
                    daysOfWeekOsList.addNull();
                } else {
                    daysOfWeekOsList.addLong((daysOfWeekItem).longValue());
                }
            }
        }

        return objKey;
    }

    /**
     * Same as insert except that a null robotUniqueId is written as an explicit null, and both
     * lists are cleared before they are refilled. A null source field therefore ends up null or
     * empty rather than keeping what the row was created with. No property in the schema is marked
     * as a primary key, so a new row is created every time rather than an existing row being
     * matched.
     */
    public static long insertOrUpdate(Realm realm, CacheSmartNotificationCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheSmartNotificationCategory.class);
        long tableNativePtr = table.getNativePtr();
        CacheSmartNotificationCategoryColumnInfo columnInfo = (CacheSmartNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheSmartNotificationCategory.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$robotUniqueId = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$robotUniqueId();
        if (realmGet$robotUniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.robotUniqueIdIndex, objKey, realmGet$robotUniqueId, false);
        } else {
            // Writes null explicitly so the column does not keep what createRow put there.
            Table.nativeSetNull(tableNativePtr, columnInfo.robotUniqueIdIndex, objKey, false);
        }

        // The list is taken from the row and emptied before the source is read. A null source list
        // leaves it empty, and a non-null one is appended element by element.
        OsList roomIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.roomIdsIndex);
        roomIdsOsList.removeAll();
        RealmList<Integer> realmGet$roomIds = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$roomIds();
        if (realmGet$roomIds != null) {
            for (Integer roomIdsItem : realmGet$roomIds) {
                if (roomIdsItem == null) {
                    roomIdsOsList.addNull();
                } else {
                    roomIdsOsList.addLong((roomIdsItem).longValue());
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.mapIdIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$mapId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$timestamp(), false);

        // Same clear-then-fill steps for daysOfWeek: removeAll first, then append each element,
        // with null elements stored as null entries.
        OsList daysOfWeekOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.daysOfWeekIndex);
        daysOfWeekOsList.removeAll();
        RealmList<Integer> realmGet$daysOfWeek = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$daysOfWeek();
        if (realmGet$daysOfWeek != null) {
            for (Integer daysOfWeekItem : realmGet$daysOfWeek) {
                if (daysOfWeekItem == null) {
                    daysOfWeekOsList.addNull();
                } else {
                    daysOfWeekOsList.addLong((daysOfWeekItem).longValue());
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator. Keys are reported only through cache, since nothing is returned. Each object
     * follows the same per-field rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheSmartNotificationCategory.class);
        long tableNativePtr = table.getNativePtr();
        CacheSmartNotificationCategoryColumnInfo columnInfo = (CacheSmartNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheSmartNotificationCategory.class);
        CacheSmartNotificationCategory object = null;
        while (objects.hasNext()) {
            object = (CacheSmartNotificationCategory) objects.next();
            // An object already in cache is not written again. If the same instance appears twice
            // in the iterator, it gets one row and its first key.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed, unfrozen objects from a Realm with the same path are only recorded with
            // their existing key, and no row is created for them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$robotUniqueId = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$robotUniqueId();
            if (realmGet$robotUniqueId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.robotUniqueIdIndex, objKey, realmGet$robotUniqueId, false);
            }

            RealmList<Integer> realmGet$roomIds = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$roomIds();
            if (realmGet$roomIds != null) {
                OsList roomIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.roomIdsIndex);
                for (Integer roomIdsItem : realmGet$roomIds) {
                    if (roomIdsItem == null) {
                        roomIdsOsList.addNull();
                    } else {
                        roomIdsOsList.addLong((roomIdsItem).longValue());
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.mapIdIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$mapId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$timestamp(), false);

            RealmList<Integer> realmGet$daysOfWeek = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$daysOfWeek();
            if (realmGet$daysOfWeek != null) {
                OsList daysOfWeekOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.daysOfWeekIndex);
                for (Integer daysOfWeekItem : realmGet$daysOfWeek) {
                    if (daysOfWeekItem == null) {
                        daysOfWeekOsList.addNull();
                    } else {
                        daysOfWeekOsList.addLong((daysOfWeekItem).longValue());
                    }
                }
            }
        }
    }

    /**
     * Batch form of insertOrUpdate. It has the same cache skip and same-path short-circuit as the
     * batch insert. Each remaining object gets a new row with explicit nulls and
     * cleared-then-filled lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheSmartNotificationCategory.class);
        long tableNativePtr = table.getNativePtr();
        CacheSmartNotificationCategoryColumnInfo columnInfo = (CacheSmartNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheSmartNotificationCategory.class);
        CacheSmartNotificationCategory object = null;
        while (objects.hasNext()) {
            object = (CacheSmartNotificationCategory) objects.next();
            // Skips objects already in cache, so a repeated instance is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A new row is created for every remaining object. Nothing here looks for an existing
            // row to update.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$robotUniqueId = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$robotUniqueId();
            if (realmGet$robotUniqueId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.robotUniqueIdIndex, objKey, realmGet$robotUniqueId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.robotUniqueIdIndex, objKey, false);
            }

            OsList roomIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.roomIdsIndex);
            roomIdsOsList.removeAll();
            RealmList<Integer> realmGet$roomIds = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$roomIds();
            if (realmGet$roomIds != null) {
                for (Integer roomIdsItem : realmGet$roomIds) {
                    if (roomIdsItem == null) {
                        roomIdsOsList.addNull();
                    } else {
                        roomIdsOsList.addLong((roomIdsItem).longValue());
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.mapIdIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$mapId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$timestamp(), false);

            OsList daysOfWeekOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.daysOfWeekIndex);
            daysOfWeekOsList.removeAll();
            RealmList<Integer> realmGet$daysOfWeek = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) object).realmGet$daysOfWeek();
            if (realmGet$daysOfWeek != null) {
                for (Integer daysOfWeekItem : realmGet$daysOfWeek) {
                    if (daysOfWeekItem == null) {
                        daysOfWeekOsList.addNull();
                    } else {
                        daysOfWeekOsList.addLong((daysOfWeekItem).longValue());
                    }
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. It fills the thread's object context, runs the
     * constructor, which takes its realm, row and column info from that context, and then clears
     * the context. Clearing after construction stops a later proxy built on the same thread from
     * picking up this row. The empty list means no fields are excluded.
     */
    public static com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheSmartNotificationCategory.class), false, Collections.<String> emptyList());
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy obj = new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Throws IllegalArgumentException if the object is managed by a Realm on another thread. It
     * returns the object itself if it is unfrozen and managed by a Realm with the same path.
     * Otherwise it returns the copy already in cache for this object, or calls copy. Frozen
     * objects skip both ownership checks and go to the cache and copy steps. update and flags are
     * forwarded unchanged.
     */
    public static CacheSmartNotificationCategory copyOrUpdate(Realm realm, CacheSmartNotificationCategoryColumnInfo columnInfo, CacheSmartNotificationCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (CacheSmartNotificationCategory) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks cache again because copy can be called directly. The builder gathers all six field
     * values, and createNewObject inserts them as one new row. That row is wrapped by
     * newProxyInstance and stored in cache under the source object, so later references to the
     * same source reuse this copy.
     */
    public static CacheSmartNotificationCategory copy(Realm realm, CacheSmartNotificationCategoryColumnInfo columnInfo, CacheSmartNotificationCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (CacheSmartNotificationCategory) realmObjectProxy;
        }

        Table table = realm.getSchema().getTable(CacheSmartNotificationCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.robotUniqueIdIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) newObject).realmGet$robotUniqueId());
        builder.addIntegerList(columnInfo.roomIdsIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) newObject).realmGet$roomIds());
        builder.addInteger(columnInfo.mapIdIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) newObject).realmGet$mapId());
        builder.addInteger(columnInfo.typeIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) newObject).realmGet$type());
        builder.addInteger(columnInfo.timestampIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) newObject).realmGet$timestamp());
        builder.addIntegerList(columnInfo.daysOfWeekIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) newObject).realmGet$daysOfWeek());

        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy realmCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmCopy);
        return realmCopy;
    }

    /**
     * Builds an unmanaged copy of a managed object. Depth guards against walking too far: with
     * maxDepth 0, a call at depth 0 copies, while a call at depth 1 returns null. cache maps each
     * managed source to its copy and to the smallest depth it has been seen at.
     */
    public static CacheSmartNotificationCategory createDetachedCopy(CacheSmartNotificationCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheSmartNotificationCategory unmanagedObject;
        // First visit: a new unmanaged instance is recorded together with the current depth before
        // its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new CacheSmartNotificationCategory();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheSmartNotificationCategory) cachedObject.object;
            } else {
                // Seen before, but now at a smaller depth. For example, with minDepth 2 and
                // current depth 1, the same instance is refilled below and minDepth becomes 1. At
                // depth 3 it would have been returned unchanged by the branch above.
                unmanagedObject = (CacheSmartNotificationCategory) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface unmanagedCopy = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedObject;
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface realmSource = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) realmObject;

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedCopy).realmSet$robotUniqueId(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) realmSource).realmGet$robotUniqueId());

        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedCopy).realmSet$roomIds(new RealmList<Integer>());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedCopy).realmGet$roomIds().addAll(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) realmSource).realmGet$roomIds());

        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedCopy).realmSet$mapId(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) realmSource).realmGet$mapId());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedCopy).realmSet$type(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) realmSource).realmGet$type());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedCopy).realmSet$timestamp(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) realmSource).realmGet$timestamp());

        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedCopy).realmSet$daysOfWeek(new RealmList<Integer>());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) unmanagedCopy).realmGet$daysOfWeek().addAll(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) realmSource).realmGet$daysOfWeek());

        // The two lists were given fresh RealmList instances filled by addAll. The detached copy
        // therefore holds the current element values in lists of its own rather than the managed
        // wrappers.
        return unmanagedObject;
    }

    /**
     * Lists are printed only as their size. A row with two room ids prints
     * {roomIds:RealmList<Integer>[2]}, and the scalar fields print their values.
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // A proxy that is no longer valid prints a fixed text instead of touching the row, which
        // the getters' validity checks would reject.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheSmartNotificationCategory = proxy[");
        stringBuilder.append("{robotUniqueId:");
        stringBuilder.append(realmGet$robotUniqueId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomIds:");
        stringBuilder.append("RealmList<Integer>[");
        stringBuilder.append(realmGet$roomIds().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapId:");
        stringBuilder.append(realmGet$mapId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{daysOfWeek:");
        stringBuilder.append("RealmList<Integer>[");
        stringBuilder.append(realmGet$daysOfWeek().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * insert, insertOrUpdate and copyOrUpdate call this on other objects to learn which Realm and
     * row they belong to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key. equals requires all three to match as well,
     * so equal proxies always produce equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 (2^32 + 1) gives
        // 4294967296, which becomes 0 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same concrete class, the same Realm path, the
     * same frozen state, the same version ID, the same table name and the same object key. A
     * frozen proxy and a live proxy for the same row therefore compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy aCacheSmartNotificationCategory = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy)o;

        BaseRealm otherRealm = aCacheSmartNotificationCategory.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means two proxies for one row taken at different Realm versions
        // are not equal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheSmartNotificationCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCacheSmartNotificationCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Declares the six persisted properties the table is expected to have. Each property pairs a
     * public field name with an internal column name. For example, robotUniqueId is stored in the
     * column robot_unique_id.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The third argument, 6, is the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheSmartNotificationCategory", 6);
        // The three trailing flags mark the property as not a primary key, not indexed and
        // required. The required flag matches the setter's null rejection.
        builder.addPersistedProperty("robotUniqueId", "robot_unique_id", RealmFieldType.STRING, false, false, true);
        // Integer value list whose final flag is false, so entries may be null. This matches the
        // addNull calls in the setters and writers.
        builder.addPersistedValueListProperty("roomIds", "room_ids", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("mapId", "map_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedValueListProperty("daysOfWeek", "days_of_week", RealmFieldType.INTEGER_LIST, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the live schema by the class name and resolves a column key for each field. Each
     * addColumnDetails call takes the same public and internal name pair as
     * createExpectedObjectSchemaInfo and returns the key stored in the matching index field.
     */
    public static CacheSmartNotificationCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheSmartNotificationCategory");
        final CacheSmartNotificationCategoryColumnInfo columnInfo = new CacheSmartNotificationCategoryColumnInfo(6, true);

        // Native object fields
        columnInfo.robotUniqueIdIndex = columnInfo.addColumnDetails("robotUniqueId", "robot_unique_id", objectSchemaInfo);
        columnInfo.roomIdsIndex = columnInfo.addColumnDetails("roomIds", "room_ids", objectSchemaInfo);
        columnInfo.mapIdIndex = columnInfo.addColumnDetails("mapId", "map_id", objectSchemaInfo);
        columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.timestampIndex = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
        columnInfo.daysOfWeekIndex = columnInfo.addColumnDetails("daysOfWeek", "days_of_week", objectSchemaInfo);

        return columnInfo;
    }

    /**
     * Returns the same class name used in the schema lookups above.
     */
    public static String getSimpleClassName() {
        return "CacheSmartNotificationCategory";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Creates a managed object and fills it from a JSON object. Keys that are absent leave the
     * created value in place. A JSON null for mapId, type or timestamp throws
     * IllegalArgumentException. update is passed through to the list helper.
     */
    @SuppressWarnings("cast")
    public static CacheSmartNotificationCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 covers the two list keys that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("roomIds")) {
            excludeFields.add("roomIds");
        }
        if (json.has("daysOfWeek")) {
            excludeFields.add("daysOfWeek");
        }
        // Passing the excluded list keys to the creation call keeps the list setters from acting
        // on those fields while the object is under construction, so the JSON contents alone
        // decide them.
        CacheSmartNotificationCategory obj = realm.createObjectInternal(CacheSmartNotificationCategory.class, excludeFields);

        final com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface objProxy = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) obj;
        if (json.has("robotUniqueId")) {
            // A JSON null is handed to the setter, which rejects null with
            // IllegalArgumentException whenever it writes.
            if (json.isNull("robotUniqueId")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$robotUniqueId(null);
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$robotUniqueId((String) json.getString("robotUniqueId"));
            }
        }
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface roomIdsObj = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) obj;
        // The roomIds list is filled by ProxyUtils from the JSON object, using the update flag
        // given to this method.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) roomIdsObj).realmGet$roomIds(), json, "roomIds", update);
        // mapId is read with getLong. Both mapId and the later type and timestamp keys are written
        // only when present.
        if (json.has("mapId")) {
            if (json.isNull("mapId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mapId' to null.");
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$mapId((long) json.getLong("mapId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface daysOfWeekObj = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) obj;
        // daysOfWeek is filled the same way as roomIds, through ProxyUtils with the same update
        // flag.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) daysOfWeekObj).realmGet$daysOfWeek(), json, "daysOfWeek", update);
        return obj;
    }

    /**
     * Streams one JSON object into a plain unmanaged instance and only then copies it into the
     * Realm. If parsing throws partway through, this method has written nothing to the Realm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static CacheSmartNotificationCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged instance, so the setters called during parsing do not touch the database.
        final CacheSmartNotificationCategory obj = new CacheSmartNotificationCategory();
        final com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface objProxy = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) obj;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("robotUniqueId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$robotUniqueId(null);
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$robotUniqueId((String) reader.nextString());
                }
            } else if (name.equals("roomIds")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$roomIds(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("mapId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null for a required numeric field ends the parse with the error built by
                    // GeneralUtils.skipAndCreateError, which is thrown here.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'mapId' to null.");
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$mapId((long) reader.nextLong());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'type' to null.");
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'timestamp' to null.");
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$timestamp((long) reader.nextLong());
                }
            } else if (name.equals("daysOfWeek")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface) objProxy).realmSet$daysOfWeek(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                // Keys that match no field are skipped with their whole value, so extra properties
                // in the stream are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm inserts the filled object as a new row and returns the managed copy, not the
        // parsed instance.
        return (CacheSmartNotificationCategory) realm.copyToRealm(obj);
    }

}
