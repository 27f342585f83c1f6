/*
 * Maps the CacheRobotActivityLog model onto a Realm table of eight columns keyed by the integer
 * mActivityLogId, so that field reads and writes on a managed object go straight to its database
 * row. A proxy is bound to a row through the thread-local object context:
 * realm$injectObjectContext takes the realm, row and column keys from it, and each getter, and
 * each setter outside construction, checks that the realm is still valid before touching the row.
 * The static methods move data in and out of the table. insert and insertOrUpdate write plain
 * objects through native table calls and record row keys in a cache map, while copy, update and
 * copyOrUpdate use an OsObjectBuilder and return managed proxies. createDetachedCopy reads a
 * managed object back into a plain one, and the two JSON methods build or update objects from a
 * JSONObject or a JsonReader stream.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.data.model.CacheRobotActivityLog;

import app.realm.util.GeneralUtils;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy extends CacheRobotActivityLog
    implements RealmObjectProxy, com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxyInterface {

    /**
     * Holds the column key of each of the eight persisted properties, so accessors and the static
     * writers can address columns by key instead of looking up property names on every access.
     */
    public static final class CacheRobotActivityLogColumnInfo extends ColumnInfo {
        /**
         * Like the seven fields below it, this is filled by createColumnInfo from the schema's
         * "mActivityLogId" property and used as the column key in every row and native table call
         * for that property.
         */
        public long activityLogIdIndex;
        public long dayIdIndex;
        public long messageIndex;
        public long shortMessageIndex;
        public long robotDateIndex;
        public long typeIndex;
        public long robotMoodIndex;
        public long contextIndex;

        /**
         * createColumnInfo passes 8, one slot per persisted property, and true so the keys can
         * later be overwritten through copy.
         */
        public CacheRobotActivityLogColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Overwrites every column key in dst with the one in src; both arguments must be this
         * subclass, otherwise the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheRobotActivityLogColumnInfo srcInfo = (CacheRobotActivityLogColumnInfo) src;
            final CacheRobotActivityLogColumnInfo dstInfo = (CacheRobotActivityLogColumnInfo) dst;
            dstInfo.activityLogIdIndex = srcInfo.activityLogIdIndex;
            dstInfo.dayIdIndex = srcInfo.dayIdIndex;
            dstInfo.messageIndex = srcInfo.messageIndex;
            dstInfo.shortMessageIndex = srcInfo.shortMessageIndex;
            dstInfo.robotDateIndex = srcInfo.robotDateIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.robotMoodIndex = srcInfo.robotMoodIndex;
            dstInfo.contextIndex = srcInfo.contextIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * instead of rebuilding the schema description on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor reads its column keys from here, so a
     * proxy used before injection fails with a NullPointerException.
     */
    private CacheRobotActivityLogColumnInfo columnInfo;
    /**
     * Owns the link to the realm and row plus the construction flags; null until
     * realm$injectObjectContext runs, which is how that method tells a fresh proxy from one
     * already bound.
     */
    private ProxyState<CacheRobotActivityLog> proxyState;

    /**
     * Expects proxyState to be set already by realm$injectObjectContext; once construction is
     * marked finished, the setters switch from the construction branch to direct, validity-checked
     * row writes.
     */
    public com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields held
     * in the current thread's object context; callers such as newProxyInstance and copyOrUpdate
     * set that context right before creating the proxy and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call would otherwise replace the row binding with
        // whatever the thread context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheRobotActivityLogColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Throws through checkIfValid if the realm has been closed or the object deleted, before
     * reading the primary key column.
     */
    @SuppressWarnings("cast")
    public int realmGet$mActivityLogId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and is narrowed to int, so a stored value of
        // 4294967301 (2^32 + 5) would come back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.activityLogIdIndex);
    }

    /**
     * During construction the call is accepted and ignored, because the primary key is written
     * when the row is created; outside construction any change is rejected.
     */
    public void realmSet$mActivityLogId(int value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
        } else {
            // Validity is checked first, so a closed realm reports that problem before the
            // primary-key exception is thrown.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'mActivityLogId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the indexed, required mDayId column and narrows its 64-bit value to int, as the
     * primary key getter does.
     */
    @SuppressWarnings("cast")
    public int realmGet$mDayId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dayIdIndex);
    }

    /**
     * Outside construction the write goes to the bound row after a validity check; inside
     * construction it goes through the table using the row's object key.
     */
    public void realmSet$mDayId(int value) {
        if (proxyState.isUnderConstruction()) {
            // This branch returns without writing unless proxyState.getAcceptDefaultValue$realm() is set.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes address the table with the row's object key rather than the
            // row accessor used in the else branch.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dayIdIndex, row.getObjectKey(), value);
        } else {
            // Outside construction every write first confirms the realm is open and the object
            // still exists.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dayIdIndex, (long) value);
        }
    }

    /**
     * Returns null when the nullable mMessage column holds no value.
     */
    public String realmGet$mMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageIndex);
    }

    /**
     * Follows the same two-branch scheme as realmSet$mDayId, with a null value mapped to setNull
     * because the column is nullable.
     */
    public void realmSet$mMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null argument clears the column instead of storing a string, in both the
            // construction and the normal branch.
            if (value == null) {
                row.getTable().setNull(columnInfo.messageIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.messageIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.messageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.messageIndex, value);
            }
        }
    }

    /**
     * Reads the nullable mShortMessage column after the usual validity check; null means the
     * column is empty.
     */
    public String realmGet$mShortMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shortMessageIndex);
    }

    /**
     * Same construction and null handling as realmSet$mMessage, applied to the mShortMessage
     * column.
     */
    public void realmSet$mShortMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shortMessageIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.shortMessageIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shortMessageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.shortMessageIndex, value);
            }
        }
    }

    /**
     * Checks the null flag first so an empty date column yields null rather than a Date built from
     * no value.
     */
    public Date realmGet$mRobotDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.robotDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.robotDateIndex);
    }

    /**
     * A null Date clears the column; any other Date is stored as-is, in both branches.
     */
    public void realmSet$mRobotDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.robotDateIndex, row.getObjectKey());
            } else {
                row.getTable().setDate(columnInfo.robotDateIndex, row.getObjectKey(), (java.util.Date) value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.robotDateIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.robotDateIndex, (java.util.Date) value);
            }
        }
    }

    /**
     * Reads the nullable mType string column; null when empty.
     */
    public String realmGet$mType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Same construction and null handling as the other string setters, targeting the mType column.
     */
    public void realmSet$mType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Reads the nullable mRobotMood string column; null when empty.
     */
    public String realmGet$mRobotMood() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.robotMoodIndex);
    }

    /**
     * Same construction and null handling as the other string setters, targeting the mRobotMood
     * column.
     */
    public void realmSet$mRobotMood(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.robotMoodIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.robotMoodIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.robotMoodIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.robotMoodIndex, value);
            }
        }
    }

    /**
     * Reads the nullable mContext string column; null when empty.
     */
    public String realmGet$mContext() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contextIndex);
    }

    /**
     * Same construction and null handling as the other string setters, targeting the mContext
     * column.
     */
    public void realmSet$mContext(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contextIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.contextIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contextIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contextIndex, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects: the class name, eight properties, and for each its
     * type followed by the primary-key, indexed and required flags.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CacheRobotActivityLog", 8);
        // mActivityLogId is the only primary key and is required, which is why every writer below
        // locates or creates rows by this integer.
        builder.addPersistedProperty("", "mActivityLogId", RealmFieldType.INTEGER, true, false, true);
        // mDayId is indexed and required, matching the JSON readers that reject a null mDayId.
        builder.addPersistedProperty("", "mDayId", RealmFieldType.INTEGER, false, true, true);
        // This and the remaining properties are optional, which is why their setters and writers
        // accept null.
        builder.addPersistedProperty("", "mMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mShortMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mRobotDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "mType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mRobotMood", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mContext", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class load by createExpectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the "CacheRobotActivityLog" class in the given schema and records each property's
     * column key; the result is what accessors and static writers cast and use.
     */
    public static CacheRobotActivityLogColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CacheRobotActivityLogColumnInfo columnInfo = new CacheRobotActivityLogColumnInfo(8, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheRobotActivityLog");
        // addColumnDetails resolves the property in the schema and returns its column key, so the
        // key reflects the actual file layout rather than declaration order.
        columnInfo.activityLogIdIndex = columnInfo.addColumnDetails("mActivityLogId", "mActivityLogId", objectSchemaInfo);
        columnInfo.dayIdIndex = columnInfo.addColumnDetails("mDayId", "mDayId", objectSchemaInfo);
        columnInfo.messageIndex = columnInfo.addColumnDetails("mMessage", "mMessage", objectSchemaInfo);
        columnInfo.shortMessageIndex = columnInfo.addColumnDetails("mShortMessage", "mShortMessage", objectSchemaInfo);
        columnInfo.robotDateIndex = columnInfo.addColumnDetails("mRobotDate", "mRobotDate", objectSchemaInfo);
        columnInfo.typeIndex = columnInfo.addColumnDetails("mType", "mType", objectSchemaInfo);
        columnInfo.robotMoodIndex = columnInfo.addColumnDetails("mRobotMood", "mRobotMood", objectSchemaInfo);
        columnInfo.contextIndex = columnInfo.addColumnDetails("mContext", "mContext", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the model's table class name, the same name used in the schema description and
     * column lookup.
     */
    public static String getSimpleClassName() {
        return "CacheRobotActivityLog";
    }

    /**
     * Writes one plain object as a new row and returns its object key; fails through
     * throwDuplicatePrimaryKeyException if a row with the same mActivityLogId already exists.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, CacheRobotActivityLog object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a realm with the same path needs no write, so its
        // existing row key is returned at once.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Table pointer and column info are fetched once and reused by every native call below.
        Table table = realm.getSchema().getTable(CacheRobotActivityLog.class);
        long tableNativePtr = table.getNativePtr();
        CacheRobotActivityLogColumnInfo columnInfo = (CacheRobotActivityLogColumnInfo) realm.getSchema().getColumnInfo(CacheRobotActivityLog.class);
        long pkColumnKey = columnInfo.activityLogIdIndex;
        // Boxed only to pass the key value to the duplicate-key exception.
        Integer primaryKeyValue = (Integer) object.realmGet$mActivityLogId();
        // Returns -1 when no row has this key; only then may a new row be created.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$mActivityLogId());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$mActivityLogId());
        } else {
            // An existing row with the same key ends the insert here, before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the mapping before the field writes so the caller can resolve this object to its
        // row key.
        cache.put(object, rowIndex);

        // mDayId is a primitive int and is always written; the nullable fields below are written
        // only when non-null.
        Table.nativeSetLong(tableNativePtr, columnInfo.dayIdIndex, rowIndex, object.realmGet$mDayId(), false);
        String realmGet$mMessage = object.realmGet$mMessage();
        // A null field is skipped, so the freshly created row keeps its column's initial value for
        // it.
        if (realmGet$mMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$mMessage, false);
        }
        String realmGet$mShortMessage = object.realmGet$mShortMessage();
        if (realmGet$mShortMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortMessageIndex, rowIndex, realmGet$mShortMessage, false);
        }
        java.util.Date realmGet$mRobotDate = object.realmGet$mRobotDate();
        if (realmGet$mRobotDate != null) {
            // Dates are stored as milliseconds since the epoch via getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.robotDateIndex, rowIndex, realmGet$mRobotDate.getTime(), false);
        }
        String realmGet$mType = object.realmGet$mType();
        if (realmGet$mType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$mType, false);
        }
        String realmGet$mRobotMood = object.realmGet$mRobotMood();
        if (realmGet$mRobotMood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.robotMoodIndex, rowIndex, realmGet$mRobotMood, false);
        }
        String realmGet$mContext = object.realmGet$mContext();
        if (realmGet$mContext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$mContext, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: creates one row per object from the iterator, sharing a single table
     * and column lookup across the whole batch.
     */
    @SuppressWarnings("cast")
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheRobotActivityLog.class);
        long tableNativePtr = table.getNativePtr();
        CacheRobotActivityLogColumnInfo columnInfo = (CacheRobotActivityLogColumnInfo) realm.getSchema().getColumnInfo(CacheRobotActivityLog.class);
        long pkColumnKey = columnInfo.activityLogIdIndex;
        CacheRobotActivityLog object = null;
        // An empty iterator writes nothing and leaves the cache unchanged.
        while (objects.hasNext()) {
            object = (CacheRobotActivityLog) objects.next();
            // Objects already in the cache, for instance the same instance appearing twice in the
            // iterator, are written only once.
            if(!cache.containsKey(object)) {
                // An object already managed by this realm is only recorded in the cache with its
                // existing key; no row is created or written.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Integer primaryKeyValue = (Integer) object.realmGet$mActivityLogId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$mActivityLogId());
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$mActivityLogId());
                } else {
                    // As in the single-object insert, a key that is already present throws and
                    // stops the remaining batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dayIdIndex, rowIndex, object.realmGet$mDayId(), false);
                String realmGet$mMessage = object.realmGet$mMessage();
                if (realmGet$mMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$mMessage, false);
                }
                String realmGet$mShortMessage = object.realmGet$mShortMessage();
                if (realmGet$mShortMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortMessageIndex, rowIndex, realmGet$mShortMessage, false);
                }
                java.util.Date realmGet$mRobotDate = object.realmGet$mRobotDate();
                if (realmGet$mRobotDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.robotDateIndex, rowIndex, realmGet$mRobotDate.getTime(), false);
                }
                String realmGet$mType = object.realmGet$mType();
                if (realmGet$mType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$mType, false);
                }
                String realmGet$mRobotMood = object.realmGet$mRobotMood();
                if (realmGet$mRobotMood != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.robotMoodIndex, rowIndex, realmGet$mRobotMood, false);
                }
                String realmGet$mContext = object.realmGet$mContext();
                if (realmGet$mContext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$mContext, false);
                }
            }
        }
    }

    /**
     * Writes one object into the row with its primary key, creating the row if needed, and returns
     * that row's key; unlike insert, an existing key is updated instead of rejected.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, CacheRobotActivityLog object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheRobotActivityLog.class);
        long tableNativePtr = table.getNativePtr();
        CacheRobotActivityLogColumnInfo columnInfo = (CacheRobotActivityLogColumnInfo) realm.getSchema().getColumnInfo(CacheRobotActivityLog.class);
        long pkColumnKey = columnInfo.activityLogIdIndex;
        // When the lookup finds a row, its values are overwritten below; when it returns -1, a new
        // row is created with this key.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$mActivityLogId());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$mActivityLogId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dayIdIndex, rowIndex, object.realmGet$mDayId(), false);
        String realmGet$mMessage = object.realmGet$mMessage();
        if (realmGet$mMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$mMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }
        String realmGet$mShortMessage = object.realmGet$mShortMessage();
        if (realmGet$mShortMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortMessageIndex, rowIndex, realmGet$mShortMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortMessageIndex, rowIndex, false);
        }
        java.util.Date realmGet$mRobotDate = object.realmGet$mRobotDate();
        if (realmGet$mRobotDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.robotDateIndex, rowIndex, realmGet$mRobotDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.robotDateIndex, rowIndex, false);
        }
        String realmGet$mType = object.realmGet$mType();
        if (realmGet$mType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$mType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$mRobotMood = object.realmGet$mRobotMood();
        if (realmGet$mRobotMood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.robotMoodIndex, rowIndex, realmGet$mRobotMood, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.robotMoodIndex, rowIndex, false);
        }
        String realmGet$mContext = object.realmGet$mContext();
        if (realmGet$mContext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$mContext, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contextIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each uncached object either creates a row or overwrites the
     * row holding its primary key.
     */
    @SuppressWarnings("cast")
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheRobotActivityLog.class);
        long tableNativePtr = table.getNativePtr();
        CacheRobotActivityLogColumnInfo columnInfo = (CacheRobotActivityLogColumnInfo) realm.getSchema().getColumnInfo(CacheRobotActivityLog.class);
        long pkColumnKey = columnInfo.activityLogIdIndex;
        CacheRobotActivityLog object = null;
        while (objects.hasNext()) {
            object = (CacheRobotActivityLog) objects.next();
            // The cache check means a second occurrence of the same instance in the iterator is
            // ignored.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$mActivityLogId());
                // No duplicate check here: a found row is reused and every column is rewritten,
                // with nulls cleared explicitly.
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$mActivityLogId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dayIdIndex, rowIndex, object.realmGet$mDayId(), false);
                String realmGet$mMessage = object.realmGet$mMessage();
                if (realmGet$mMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$mMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
                }
                String realmGet$mShortMessage = object.realmGet$mShortMessage();
                if (realmGet$mShortMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortMessageIndex, rowIndex, realmGet$mShortMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortMessageIndex, rowIndex, false);
                }
                java.util.Date realmGet$mRobotDate = object.realmGet$mRobotDate();
                if (realmGet$mRobotDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.robotDateIndex, rowIndex, realmGet$mRobotDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.robotDateIndex, rowIndex, false);
                }
                String realmGet$mType = object.realmGet$mType();
                if (realmGet$mType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$mType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$mRobotMood = object.realmGet$mRobotMood();
                if (realmGet$mRobotMood != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.robotMoodIndex, rowIndex, realmGet$mRobotMood, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.robotMoodIndex, rowIndex, false);
                }
                String realmGet$mContext = object.realmGet$mContext();
                if (realmGet$mContext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$mContext, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contextIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object's fields into a plain CacheRobotActivityLog, using the cache to
     * return one copy per source object and to respect the depth limit.
     */
    public static CacheRobotActivityLog createDetachedCopy(CacheRobotActivityLog realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null once the depth exceeds the limit; with maxDepth 0, a call at depth 0 copies
        // and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheRobotActivityLog unmanagedObject;
        if (cachedObject == null) {
            // Not cached yet: create a new unmanaged object.
            unmanagedObject = new CacheRobotActivityLog();
            // The cache entry records the depth at which this object was first reached.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse object for further recursion.
            // Update the cache to the next depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheRobotActivityLog) cachedObject.object;
            } else {
                unmanagedObject = (CacheRobotActivityLog) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The primary key is copied too, so the plain copy can later be written back to the same
        // row by key.
        unmanagedObject.realmSet$mActivityLogId(realmObject.realmGet$mActivityLogId());
        unmanagedObject.realmSet$mDayId(realmObject.realmGet$mDayId());
        unmanagedObject.realmSet$mMessage(realmObject.realmGet$mMessage());
        unmanagedObject.realmSet$mShortMessage(realmObject.realmGet$mShortMessage());
        unmanagedObject.realmSet$mRobotDate(realmObject.realmGet$mRobotDate());
        unmanagedObject.realmSet$mType(realmObject.realmGet$mType());
        unmanagedObject.realmSet$mRobotMood(realmObject.realmGet$mRobotMood());
        unmanagedObject.realmSet$mContext(realmObject.realmGet$mContext());
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the row behind realmObject with newObject's values and returns
     * realmObject, the proxy already bound to that row by copyOrUpdate.
     */
    public static CacheRobotActivityLog update(Realm realm, CacheRobotActivityLogColumnInfo columnInfo, CacheRobotActivityLog realmObject, CacheRobotActivityLog newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(CacheRobotActivityLog.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.activityLogIdIndex, newObject.realmGet$mActivityLogId());
        builder.addInteger(columnInfo.dayIdIndex, newObject.realmGet$mDayId());
        builder.addString(columnInfo.messageIndex, newObject.realmGet$mMessage());
        builder.addString(columnInfo.shortMessageIndex, newObject.realmGet$mShortMessage());
        builder.addDate(columnInfo.robotDateIndex, newObject.realmGet$mRobotDate());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$mType());
        builder.addString(columnInfo.robotMoodIndex, newObject.realmGet$mRobotMood());
        builder.addString(columnInfo.contextIndex, newObject.realmGet$mContext());

        // Applies all the staged values to the existing row that has the staged primary key,
        // rather than creating a new row.
        builder.updateExistingTopLevelObject();
        // The caller receives the existing proxy, now reading the updated row.
        return realmObject;
    }

    /**
     * Creates or updates a managed object from a JSONObject; only keys present in the JSON are
     * written, and absent keys leave the field untouched.
     */
    @SuppressWarnings("cast")
    public static CacheRobotActivityLog createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy obj = null;
        // With update set, an existing row with the JSON's primary key is reused; otherwise a new
        // object is always created.
        if (update) {
            Table table = realm.getSchema().getTable(CacheRobotActivityLog.class);
            RealmSchema schema = realm.getSchema();
            long pkColumnKey = ((CacheRobotActivityLogColumnInfo) schema.getColumnInfo(CacheRobotActivityLog.class)).activityLogIdIndex;
            long rowIndex = -1L;
            // A missing or null key leaves rowIndex at -1, so the method falls through to creating
            // a new object.
            if (!json.isNull("mActivityLogId")) {
                rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, json.getLong("mActivityLogId"));
            }
            // Found row: the proxy is bound to it through the thread context, and the setters
            // below then write straight to the row because construction is already finished.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the realm, the found row and the column info, with default values not
                    // accepted and no excluded fields, for the proxy constructed next.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(CacheRobotActivityLog.class), false, Collections.<String> emptyList());
                    obj = new com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy();
                } finally {
                    // Cleared even if construction throws, so the row does not leak into a later
                    // proxy created on this thread.
                    objectContext.clear();
                }
            }
        }
        // obj is still null either when update is false or when no row matched the key.
        if (obj == null) {
            // A new object cannot be created without knowing its key, so a JSON without the field
            // is rejected before anything is written.
            if (!json.has("mActivityLogId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mActivityLogId'.");
            }
            // An explicit JSON null is passed on as a null primary key to createObjectInternal.
            if (json.isNull("mActivityLogId")) {
                obj = (com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy) realm.createObjectInternal(CacheRobotActivityLog.class, null, excludeFields);
            } else {
                obj = (com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy) realm.createObjectInternal(CacheRobotActivityLog.class, json.getInt("mActivityLogId"), excludeFields);
            }
        }
        // An absent mDayId leaves the column unchanged; an explicit null is rejected because the
        // column is required.
        if (json.has("mDayId")) {
            if (json.isNull("mDayId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDayId' to null.");
            } else {
                obj.realmSet$mDayId((int) json.getInt("mDayId"));
            }
        }

        // For each optional field, an explicit JSON null clears the column and any other value is
        // stored as a string.
        if (json.has("mMessage")) {
            if (json.isNull("mMessage")) {
                obj.realmSet$mMessage(null);
            } else {
                obj.realmSet$mMessage((String) json.getString("mMessage"));
            }
        }

        if (json.has("mShortMessage")) {
            if (json.isNull("mShortMessage")) {
                obj.realmSet$mShortMessage(null);
            } else {
                obj.realmSet$mShortMessage((String) json.getString("mShortMessage"));
            }
        }

        if (json.has("mRobotDate")) {
            if (json.isNull("mRobotDate")) {
                obj.realmSet$mRobotDate(null);
            } else {
                // Dates are accepted in two forms: a string parsed by JsonUtils.stringToDate, or a
                // number taken as milliseconds since the epoch.
                Object timestamp = json.get("mRobotDate");
                if (timestamp instanceof String) {
                    obj.realmSet$mRobotDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // For example, 1000 becomes a Date one second after the epoch.
                    obj.realmSet$mRobotDate(new Date(json.getLong("mRobotDate")));
                }
            }
        }

        if (json.has("mType")) {
            if (json.isNull("mType")) {
                obj.realmSet$mType(null);
            } else {
                obj.realmSet$mType((String) json.getString("mType"));
            }
        }

        if (json.has("mRobotMood")) {
            if (json.isNull("mRobotMood")) {
                obj.realmSet$mRobotMood(null);
            } else {
                obj.realmSet$mRobotMood((String) json.getString("mRobotMood"));
            }
        }

        if (json.has("mContext")) {
            if (json.isNull("mContext")) {
                obj.realmSet$mContext(null);
            } else {
                obj.realmSet$mContext((String) json.getString("mContext"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain CacheRobotActivityLog and then hands it to
     * copyToRealmOrUpdate, so a row with the same mActivityLogId is updated rather than
     * duplicated.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static CacheRobotActivityLog createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object stays plain while the stream is read; fields absent from the JSON keep
        // whatever values this new instance starts with.
        final CacheRobotActivityLog obj = new CacheRobotActivityLog();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mActivityLogId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null primary key stops parsing with the error returned by
                    // GeneralUtils.skipAndCreateError.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'mActivityLogId' to null.");
                } else {
                    obj.realmSet$mActivityLogId((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("mDayId")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'mDayId' to null.");
                } else {
                    obj.realmSet$mDayId((int) reader.nextInt());
                }
            } else if (name.equals("mMessage")) {
                // For each optional string field, a JSON null token is consumed with skipValue and
                // the field set to null; otherwise the string is read.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mMessage(null);
                }
            } else if (name.equals("mShortMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mShortMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mShortMessage(null);
                }
            } else if (name.equals("mRobotDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mRobotDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$mRobotDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    obj.realmSet$mRobotDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("mType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mType(null);
                }
            } else if (name.equals("mRobotMood")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mRobotMood((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mRobotMood(null);
                }
            } else if (name.equals("mContext")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mContext((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mContext(null);
                }
            } else {
                // Unknown names are skipped, so extra keys in the stream do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so a stream without mActivityLogId
        // fails after reading every field.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mActivityLogId'.");
        }
        // Returns the managed object produced by copyToRealmOrUpdate, not the plain object built
        // above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Creates a proxy bound to the given row by placing the realm, row and this class's column
     * info in the thread context just for the constructor call.
     */
    public static com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are not accepted and no fields are excluded, so construction-time setters
        // will not write to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheRobotActivityLog.class), false, Collections.<String> emptyList());
        com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy obj = new com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy();
        // Clearing afterwards keeps a later proxy on this thread from being bound to the same row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed version of object: the object itself if it is already managed here, a
     * cached result if one exists, an updated existing row if update is set and the key is found,
     * or a new row otherwise.
     */
    public static CacheRobotActivityLog copyOrUpdate(Realm realm, CacheRobotActivityLogColumnInfo columnInfo, CacheRobotActivityLog object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread's realm is rejected outright, before any cache
            // lookup or write.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same realm file: the object is already managed here and is returned unchanged.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied during the current operation, so its earlier
        // result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheRobotActivityLog) cachedRealmObject;
        }

        com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's update flag and drops to false when no row has the key,
        // sending the call to copy instead.
        if (canUpdate) {
            Table table = realm.getSchema().getTable(CacheRobotActivityLog.class);
            long pkColumnKey = columnInfo.activityLogIdIndex;
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, object.realmGet$mActivityLogId());
            // For example, update=true with mActivityLogId 42 and no row keyed 42 ends up in copy,
            // which creates that row.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // Binds the found row so the new proxy reads and writes it; the cache entry
                    // lets repeated references resolve to this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Both paths receive the same cache and flags, so nested calls share one record of
        // already-handled objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's field values and returns a proxy bound to it, reusing a
     * cached result if newObject was already copied.
     */
    public static CacheRobotActivityLog copy(Realm realm, CacheRobotActivityLogColumnInfo columnInfo, CacheRobotActivityLog newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheRobotActivityLog) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(CacheRobotActivityLog.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.activityLogIdIndex, newObject.realmGet$mActivityLogId());
        builder.addInteger(columnInfo.dayIdIndex, newObject.realmGet$mDayId());
        builder.addString(columnInfo.messageIndex, newObject.realmGet$mMessage());
        builder.addString(columnInfo.shortMessageIndex, newObject.realmGet$mShortMessage());
        builder.addDate(columnInfo.robotDateIndex, newObject.realmGet$mRobotDate());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$mType());
        builder.addString(columnInfo.robotMoodIndex, newObject.realmGet$mRobotMood());
        builder.addString(columnInfo.contextIndex, newObject.realmGet$mContext());

        // createNewObject makes the row with all staged values, including the primary key, and
        // newProxyInstance wraps it.
        com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the managed copy means a second reference to newObject in the same operation
        // yields this proxy instead of a second row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Renders each field as {name:value} inside "CacheRobotActivityLog = proxy[...]", for example
     * {mActivityLogId:7},{mDayId:3},{mMessage:null}.
     */
    @Override
    public String toString() {
        // Reading fields of a deleted object or a closed realm would throw, so that case returns a
        // fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null fields are printed as the text "null"; dates use Date's own toString.
        StringBuilder stringBuilder = new StringBuilder("CacheRobotActivityLog = proxy[");
        stringBuilder.append("{mActivityLogId:");
        stringBuilder.append(realmGet$mActivityLogId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDayId:");
        stringBuilder.append(realmGet$mDayId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMessage:");
        stringBuilder.append(realmGet$mMessage() != null ? realmGet$mMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mShortMessage:");
        stringBuilder.append(realmGet$mShortMessage() != null ? realmGet$mShortMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRobotDate:");
        stringBuilder.append(realmGet$mRobotDate() != null ? realmGet$mRobotDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mType:");
        stringBuilder.append(realmGet$mType() != null ? realmGet$mType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRobotMood:");
        stringBuilder.append(realmGet$mRobotMood() != null ? realmGet$mRobotMood() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mContext:");
        stringBuilder.append(realmGet$mContext() != null ? realmGet$mContext() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding to the static helpers, which use it to detect objects
     * already managed by a given realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key, the same identity equals checks, so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: a key of 0x100000002 gives 2 XOR 1, so 3 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share realm path, frozen state, realm version, table
     * and row key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal; a plain CacheRobotActivityLog never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy aCacheRobotActivityLog = (com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy)o;

        BaseRealm otherRealm = aCacheRobotActivityLog.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmName = otherRealm.getPath();
        String thisRealmName = thisRealm.getPath();
        if (otherRealmName != null ? !otherRealmName.equals(thisRealmName) : thisRealmName != null) return false;
        // A frozen and a live view of the same row count as different objects.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Proxies read at different realm versions are unequal even for the same row; hashCode
        // ignores the version, which keeps equal objects hashing alike.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String otherTableName = aCacheRobotActivityLog.proxyState.getRow$realm().getTable().getName();
        String thisTableName = proxyState.getRow$realm().getTable().getName();
        if (otherTableName != null ? !otherTableName.equals(thisTableName) : thisTableName != null) return false;

        // Final identity check: the same row key within the same table and realm.
        if (proxyState.getRow$realm().getObjectKey() != aCacheRobotActivityLog.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
    }
}
