/*
 * Binds the LocalScheduleAlert model to a Realm table of five columns keyed by the integer
 * mTaskId, so each field accessor reads or writes a database row instead of a Java field. A
 * ColumnInfo subclass holds the column keys resolved from the live schema. Each proxy gets those
 * keys, its Realm and its row from the thread's object context in realm$injectObjectContext, which
 * must be filled just before the proxy is constructed and cleared afterwards. Static entry points
 * bring data in from JSON objects, JSON streams, unmanaged copies (copyOrUpdate picks copy or
 * update) and bulk insert or insertOrUpdate, which write cells directly by native table pointer.
 * createDetachedCopy turns managed data back into plain objects, and equals and hashCode identify
 * a proxy by Realm path, table and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.data.model.LocalScheduleAlert;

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

/**
 * Subclasses the model so a managed instance can be handed out wherever a LocalScheduleAlert is
 * expected, while every realmGet$ and realmSet$ accessor is overridden to go through proxyState's
 * row.
 */
@SuppressWarnings({"unchecked", "cast"})
public class com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy extends LocalScheduleAlert
    implements RealmObjectProxy, com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxyInterface {

    private static final String NO_ALIAS = "";
    // Built once when the class is initialised and shared by every caller of
    // getExpectedObjectSchemaInfo; it describes the table layout this proxy expects the Realm file
    // to have.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Holds the column key for each of the five persisted properties, filled by createColumnInfo
    // from the actual schema, so accessors never look columns up by name at run time.
    public static final class LocalScheduleAlertColumnInfo extends ColumnInfo {
        /**
         * Each of these five fields stores the value returned by addColumnDetails for one property
         * and is passed as the column argument to Row and Table calls.
         */
        public long taskIdIndex;
        public long periodIdIndex;
        public long daysOfWeekIndex;
        public long localDateIndex;
        public long isAlertEnabledIndex;

        /**
         * Callers pass 5 here, one slot per persisted property; the mutable flag goes straight to
         * ColumnInfo.
         */
        public LocalScheduleAlertColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Overwrites all five keys of dst with those of src; both arguments must really be
         * LocalScheduleAlertColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final LocalScheduleAlertColumnInfo src1 = (LocalScheduleAlertColumnInfo) src;
            final LocalScheduleAlertColumnInfo dst1 = (LocalScheduleAlertColumnInfo) dst;
            dst1.taskIdIndex = src1.taskIdIndex;
            dst1.periodIdIndex = src1.periodIdIndex;
            dst1.daysOfWeekIndex = src1.daysOfWeekIndex;
            dst1.localDateIndex = src1.localDateIndex;
            dst1.isAlertEnabledIndex = src1.isAlertEnabledIndex;
        }
    }

    // Both fields are assigned only in realm$injectObjectContext and stay null on a proxy that was
    // never injected, so every accessor depends on injection having happened first.
    private LocalScheduleAlertColumnInfo columnInfo;
    private ProxyState<LocalScheduleAlert> proxyState;

    // The body dereferences proxyState, so injection from the thread's object context must already
    // have run by the time it executes; marking construction finished switches the setters from
    // their construction branch to the normal write path.
    public com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the original Realm and row instead of
        // taking whatever context the thread holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and must have been filled with objectContext.set just before
        // construction, as newProxyInstance and copyOrUpdate do; its column info is cast to this
        // class's ColumnInfo subtype.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocalScheduleAlertColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LocalScheduleAlert>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mTaskId() {
        // Checks the Realm before touching the row; the stored long is narrowed to int, so a value
        // outside int range loses its high bits, for example 4294967301 reads back as 5.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.taskIdIndex);
    }

    @Override
    public void realmSet$mTaskId(int value) {
        // When proxyState.isUnderConstruction() is set, the key setter returns without effect; otherwise any change to
        // the primary key throws.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // The validity check runs before the throw, so an invalid Realm fails through that check
        // rather than with the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'mTaskId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mPeriodId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.periodIdIndex);
    }

    @Override
    public void realmSet$mPeriodId(int value) {
        if (proxyState.isUnderConstruction()) {
            // When proxyState.isUnderConstruction() is set, the value is written only if proxyState.getAcceptDefaultValue$realm() is also set;
            // otherwise it is silently dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // During construction the value goes through the row's table using its object key
            // rather than through the row setter, and without a validity check.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.periodIdIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the Realm is validated first and the value is written directly
            // on the row.
            proxyState.getRow$realm().setLong(columnInfo.periodIdIndex, value);
        }
    }

    @Override
    public String realmGet$mDaysOfWeek() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.daysOfWeekIndex);
    }

    @Override
    public void realmSet$mDaysOfWeek(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            // mDaysOfWeek is declared optional in the schema, so a null argument clears the cell
            // with setNull rather than being passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.daysOfWeekIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.daysOfWeekIndex, row.getObjectKey(), value);
            }
        } else {
            // The same null handling applies after construction, preceded by the usual validity
            // check.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.daysOfWeekIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.daysOfWeekIndex, value);
            }
        }
    }

    @Override
    public java.util.Date realmGet$mLocalDate() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is reported as a Java null instead of being read through getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.localDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.localDateIndex);
    }

    @Override
    public void realmSet$mLocalDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            // mLocalDate is optional as well, so null clears the cell and a non-null Date is
            // stored through setDate.
            if (value == null) {
                row.getTable().setNull(columnInfo.localDateIndex, row.getObjectKey());
            } else {
                row.getTable().setDate(columnInfo.localDateIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.localDateIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.localDateIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$mIsAlertEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isAlertEnabledIndex);
    }

    @Override
    public void realmSet$mIsAlertEnabled(boolean value) {
        // mIsAlertEnabled is a primitive boolean, so no null branch exists; the construction and
        // normal paths differ only in the table-versus-row write and the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAlertEnabledIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isAlertEnabledIndex, value);
        }
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder gets the class name and an expected count of five properties, matching the
        // five addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LocalScheduleAlert", 5);
        // The trailing flags are primary key, indexed and required: mTaskId is the only primary
        // key, mPeriodId and mIsAlertEnabled are required, and mDaysOfWeek and mLocalDate are the
        // only optional properties, which is why only their setters accept null.
        builder.addPersistedProperty("", "mTaskId", RealmFieldType.INTEGER, true
            , false, true);
        builder.addPersistedProperty("", "mPeriodId", RealmFieldType.INTEGER, false
            , false, true);
        builder.addPersistedProperty("", "mDaysOfWeek", RealmFieldType.STRING, false
            , false, false);
        builder.addPersistedProperty("", "mLocalDate", RealmFieldType.DATE, false
            , false, false);
        builder.addPersistedProperty("", "mIsAlertEnabled", RealmFieldType.BOOLEAN, false
            , false, true);
        return builder.build();
    }

    // Returns the same prebuilt instance on every call instead of rebuilding it.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Resolves each property name against the schema actually opened, so the keys reflect the real
    // file; the count of 5 passed to the constructor matches the five addColumnDetails calls.
    public static LocalScheduleAlertColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final LocalScheduleAlertColumnInfo columnInfo = new LocalScheduleAlertColumnInfo(5, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalScheduleAlert");
        columnInfo.taskIdIndex = columnInfo.addColumnDetails("mTaskId", "mTaskId", objectSchemaInfo);
        columnInfo.periodIdIndex = columnInfo.addColumnDetails("mPeriodId", "mPeriodId", objectSchemaInfo);
        columnInfo.daysOfWeekIndex = columnInfo.addColumnDetails("mDaysOfWeek", "mDaysOfWeek", objectSchemaInfo);
        columnInfo.localDateIndex = columnInfo.addColumnDetails("mLocalDate", "mLocalDate", objectSchemaInfo);
        columnInfo.isAlertEnabledIndex = columnInfo.addColumnDetails("mIsAlertEnabled", "mIsAlertEnabled", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "LocalScheduleAlert";
    }

    public static final class ClassNameHelper {
    }

    // Fills a managed object from a JSONObject: with update set it first looks for a row whose
    // mTaskId matches and reuses it, otherwise it creates a new object keyed by mTaskId, then it
    // applies only the keys present in the JSON.
    @SuppressWarnings("cast")
    public static LocalScheduleAlert createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is skipped when the new object is created.
        final List<String> excludeFields = Collections.emptyList();
        com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(LocalScheduleAlert.class);
            long pkColumnIndex = ((LocalScheduleAlertColumnInfo) realm.getSchema().getColumnInfo(LocalScheduleAlert.class)).taskIdIndex;
            // -1 means no matching row and is also the value kept when mTaskId is absent or null,
            // since JSONObject.isNull is true in both cases.
            long rowIndex = -1L;
            if (!json.isNull("mTaskId")) {
                rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, json.getLong("mTaskId"));
            }
            // A match is wrapped in a proxy through the thread context; the finally block clears
            // the context even if construction throws, so no later proxy on this thread picks up
            // this row.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LocalScheduleAlert.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a JSON object without an mTaskId key is
        // rejected before anything is created.
        if (obj == null) {
            if (json.has("mTaskId")) {
                if (json.isNull("mTaskId")) {
                    // A JSON null key is passed on to createObjectInternal as null rather than
                    // rejected here.
                    obj = (com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy) realm.createObjectInternal(LocalScheduleAlert.class, null, excludeFields);
                } else {
                    obj = (com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy) realm.createObjectInternal(LocalScheduleAlert.class, json.getInt("mTaskId"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mTaskId'.");
            }
        }
        // Keys missing from the JSON leave the field as it is, while an explicit null on a
        // required field such as mPeriodId throws instead of being written.
        if (json.has("mPeriodId")) {
            if (json.isNull("mPeriodId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mPeriodId' to null.");
            }
            obj.realmSet$mPeriodId((int) json.getInt("mPeriodId"));
        }
        if (json.has("mDaysOfWeek")) {
            if (json.isNull("mDaysOfWeek")) {
                obj.realmSet$mDaysOfWeek(null);
            } else {
                obj.realmSet$mDaysOfWeek((String) json.getString("mDaysOfWeek"));
            }
        }
        // A date may come as a string, parsed with JsonUtils.stringToDate, or as a number read as
        // milliseconds since the epoch.
        if (json.has("mLocalDate")) {
            if (json.isNull("mLocalDate")) {
                obj.realmSet$mLocalDate(null);
            } else {
                Object timestamp = json.get("mLocalDate");
                if (timestamp instanceof String) {
                    obj.realmSet$mLocalDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$mLocalDate(new Date(json.getLong("mLocalDate")));
                }
            }
        }
        if (json.has("mIsAlertEnabled")) {
            if (json.isNull("mIsAlertEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlertEnabled' to null.");
            }
            obj.realmSet$mIsAlertEnabled((boolean) json.getBoolean("mIsAlertEnabled"));
        }
        return obj;
    }

    // Reads one JSON object from a stream into an unmanaged LocalScheduleAlert, then hands it to
    // copyToRealmOrUpdate, so an existing row with the same mTaskId is updated and otherwise a new
    // row is made.
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static LocalScheduleAlert createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final LocalScheduleAlert obj = new LocalScheduleAlert();

        // Set only when an mTaskId value is actually read, so the key check runs after the whole
        // object has been consumed.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();

            if (name.equals("mTaskId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null primary key is rejected; the helper's returned exception is thrown
                    // here.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'mTaskId' to null.");
                }
                obj.realmSet$mTaskId((int) reader.nextInt());
                jsonHasPrimaryKey = true;
            } else if (name.equals("mPeriodId")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'mPeriodId' to null.");
                }
                obj.realmSet$mPeriodId((int) reader.nextInt());
            } else if (name.equals("mDaysOfWeek")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mDaysOfWeek((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue before moving on, otherwise
                    // the reader would read it as the next name.
                    reader.skipValue();
                    obj.realmSet$mDaysOfWeek(null);
                }
            } else if (name.equals("mLocalDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mLocalDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$mLocalDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$mLocalDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mIsAlertEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'mIsAlertEnabled' to null.");
                }
                obj.realmSet$mIsAlertEnabled((boolean) reader.nextBoolean());
            } else {
                // Names that match no property are skipped, so extra JSON keys are ignored rather
                // than causing an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mTaskId'.");
        }
        // The object is unmanaged up to this point; only this call writes it to the Realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    // Decides how an object enters this Realm: managed objects already in the same Realm file are
    // returned unchanged, objects already handled in this call come from the cache, a matching
    // primary key with update set goes to update, and every other case goes to copy.
    public static LocalScheduleAlert copyOrUpdate(Realm realm, LocalScheduleAlertColumnInfo columnInfo, LocalScheduleAlert object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Live managed objects from a Realm on another thread are rejected outright rather
            // than copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // An object whose Realm has the same path is already stored here, so it is returned
            // without any write.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects created for them, so an object
        // reached twice in one operation is written once and the same result is returned.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (LocalScheduleAlert) realmObject;
        }

        LocalScheduleAlert realmObject1 = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getSchema().getTable(LocalScheduleAlert.class);
            long pkColumnIndex = columnInfo.taskIdIndex;
            // Looks up an existing row by mTaskId; -1 means none exists, which turns the update
            // into a plain copy.
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, object.realmGet$mTaskId());
            if (rowIndex != -1L) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject1 = new io.realm.com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy();
                    // The wrapped existing row is cached before update runs, so later references
                    // to the same source object resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject1);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        } else {
            canUpdate = false;
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject1, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Creates a new row holding all five values of newObject and returns a fresh proxy on it,
    // unless the cache already holds a result for that source object.
    public static LocalScheduleAlert copy(Realm realm, LocalScheduleAlertColumnInfo columnInfo, LocalScheduleAlert newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmModel realmObject = (RealmModel) cache.get(newObject);
        if (realmObject != null) {
            return (LocalScheduleAlert) realmObject;
        }

        Table table = realm.getSchema().getTable(LocalScheduleAlert.class);
        // The builder collects the values and the import flags; createNewObject then writes them
        // as one new row, and newProxyInstance wraps that row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.taskIdIndex, newObject.realmGet$mTaskId());
        builder.addInteger(columnInfo.periodIdIndex, newObject.realmGet$mPeriodId());
        builder.addString(columnInfo.daysOfWeekIndex, newObject.realmGet$mDaysOfWeek());
        builder.addDate(columnInfo.localDateIndex, newObject.realmGet$mLocalDate());
        builder.addBoolean(columnInfo.isAlertEnabledIndex, newObject.realmGet$mIsAlertEnabled());

        com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    // Writes one object as a new row by native calls without building a proxy, returning its
    // object key; an object already managed by this Realm file returns its existing key, and an
    // mTaskId that already exists raises the duplicate primary key exception.
    public static long insert(Realm realm, LocalScheduleAlert object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        long rowIndex;
        Table table = realm.getSchema().getTable(LocalScheduleAlert.class);
        long tableNativePtr = table.getNativePtr();
        LocalScheduleAlertColumnInfo columnInfo = (LocalScheduleAlertColumnInfo) realm.getSchema().getColumnInfo(LocalScheduleAlert.class);
        long pkColumnIndex = columnInfo.taskIdIndex;
        Integer primaryKeyValue = (Integer) object.realmGet$mTaskId();
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mTaskId());
        if (rowIndex == -1L) {
            // The row is created with its primary key already set; the other columns are written
            // next.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mTaskId());
        } else {
            // a row with this primary key already exists
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // Recording the key before the remaining columns lets callers map the source object to its
        // row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.periodIdIndex, rowIndex, object.realmGet$mPeriodId(), false);
        String realmGet$mDaysOfWeek = object.realmGet$mDaysOfWeek();
        // A null mDaysOfWeek or mLocalDate is not written at all, so the new row keeps whatever
        // value creation gave that column.
        if (realmGet$mDaysOfWeek != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.daysOfWeekIndex, rowIndex, realmGet$mDaysOfWeek, false);
        }
        java.util.Date realmGet$mLocalDate = object.realmGet$mLocalDate();
        if (realmGet$mLocalDate != null) {
            // Dates are stored as the millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.localDateIndex, rowIndex, realmGet$mLocalDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlertEnabledIndex, rowIndex, object.realmGet$mIsAlertEnabled(), false);
        return rowIndex;
    }

    // Bulk form of insert: the table pointer and column info are resolved once before the loop,
    // objects already in the cache are skipped, and objects already in this Realm file only have
    // their existing key recorded.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(LocalScheduleAlert.class);
        long tableNativePtr = table.getNativePtr();
        LocalScheduleAlertColumnInfo columnInfo = (LocalScheduleAlertColumnInfo) realm.getSchema().getColumnInfo(LocalScheduleAlert.class);
        long pkColumnIndex = columnInfo.taskIdIndex;
        LocalScheduleAlert object = null;
        while (objects.hasNext()) {
            object = (LocalScheduleAlert) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex;
            Integer primaryKeyValue = (Integer) object.realmGet$mTaskId();
            // Each remaining object goes through the same lookup, duplicate check and column
            // writes as the single-object insert.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mTaskId());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mTaskId());
            } else {
                // a row with this primary key already exists
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.periodIdIndex, rowIndex, object.realmGet$mPeriodId(), false);
            String realmGet$mDaysOfWeek = object.realmGet$mDaysOfWeek();
            if (realmGet$mDaysOfWeek != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.daysOfWeekIndex, rowIndex, realmGet$mDaysOfWeek, false);
            }
            java.util.Date realmGet$mLocalDate = object.realmGet$mLocalDate();
            if (realmGet$mLocalDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.localDateIndex, rowIndex, realmGet$mLocalDate.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlertEnabledIndex, rowIndex, object.realmGet$mIsAlertEnabled(), false);
        }
    }

    // Like insert, but a row with an existing mTaskId is reused and overwritten instead of raising
    // an exception.
    public static long insertOrUpdate(Realm realm, LocalScheduleAlert object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        long rowIndex;
        Table table = realm.getSchema().getTable(LocalScheduleAlert.class);
        long tableNativePtr = table.getNativePtr();
        LocalScheduleAlertColumnInfo columnInfo = (LocalScheduleAlertColumnInfo) realm.getSchema().getColumnInfo(LocalScheduleAlert.class);
        long pkColumnIndex = columnInfo.taskIdIndex;
        Object primaryKeyValue = (Integer) object.realmGet$mTaskId();
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mTaskId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mTaskId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.periodIdIndex, rowIndex, object.realmGet$mPeriodId(), false);
        String realmGet$mDaysOfWeek = object.realmGet$mDaysOfWeek();
        if (realmGet$mDaysOfWeek != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.daysOfWeekIndex, rowIndex, realmGet$mDaysOfWeek, false);
        } else {
            // The reused row may hold an old value, so a null string or date is written as an
            // explicit null instead of being skipped as insert does.
            Table.nativeSetNull(tableNativePtr, columnInfo.daysOfWeekIndex, rowIndex, false);
        }
        java.util.Date realmGet$mLocalDate = object.realmGet$mLocalDate();
        if (realmGet$mLocalDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.localDateIndex, rowIndex, realmGet$mLocalDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlertEnabledIndex, rowIndex, object.realmGet$mIsAlertEnabled(), false);
        return rowIndex;
    }

    // Bulk form of insertOrUpdate with the same cache and same-Realm skips as the bulk insert, but
    // existing rows are overwritten in place.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(LocalScheduleAlert.class);
        long tableNativePtr = table.getNativePtr();
        LocalScheduleAlertColumnInfo columnInfo = (LocalScheduleAlertColumnInfo) realm.getSchema().getColumnInfo(LocalScheduleAlert.class);
        long pkColumnIndex = columnInfo.taskIdIndex;
        LocalScheduleAlert object = null;
        while (objects.hasNext()) {
            object = (LocalScheduleAlert) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex;
            Object primaryKeyValue = (Integer) object.realmGet$mTaskId();
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mTaskId());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mTaskId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.periodIdIndex, rowIndex, object.realmGet$mPeriodId(), false);
            String realmGet$mDaysOfWeek = object.realmGet$mDaysOfWeek();
            if (realmGet$mDaysOfWeek != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.daysOfWeekIndex, rowIndex, realmGet$mDaysOfWeek, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.daysOfWeekIndex, rowIndex, false);
            }
            java.util.Date realmGet$mLocalDate = object.realmGet$mLocalDate();
            if (realmGet$mLocalDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.localDateIndex, rowIndex, realmGet$mLocalDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localDateIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlertEnabledIndex, rowIndex, object.realmGet$mIsAlertEnabled(), false);
        }
    }

    // Wraps an existing row in a proxy by filling the thread's object context, constructing the
    // proxy so it injects from that context, then clearing the context for the next caller.
    public static com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LocalScheduleAlert.class), false, Collections.<String> emptyList());
        io.realm.com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy obj = new io.realm.com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy();
        objectContext.clear();
        return obj;
    }

    // Writes all five values of newObject onto the row that realmObject already points to, primary
    // key included, and returns realmObject itself rather than newObject.
    public static LocalScheduleAlert update(Realm realm, LocalScheduleAlertColumnInfo columnInfo, LocalScheduleAlert realmObject, LocalScheduleAlert newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getSchema().getTable(LocalScheduleAlert.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.taskIdIndex, newObject.realmGet$mTaskId());
        builder.addInteger(columnInfo.periodIdIndex, newObject.realmGet$mPeriodId());
        builder.addString(columnInfo.daysOfWeekIndex, newObject.realmGet$mDaysOfWeek());
        builder.addDate(columnInfo.localDateIndex, newObject.realmGet$mLocalDate());
        builder.addBoolean(columnInfo.isAlertEnabledIndex, newObject.realmGet$mIsAlertEnabled());
        // The builder applies the collected values to the existing object matched by its primary
        // key instead of creating a row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    // Makes an unmanaged copy of a managed object, returning null past maxDepth or for a null
    // input; for example, with maxDepth 0 a call at depth 0 copies while one at depth 1 returns
    // null.
    public static LocalScheduleAlert createDetachedCopy(LocalScheduleAlert realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps, for each source, the copy and the smallest depth it was copied at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalScheduleAlert unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocalScheduleAlert();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {

            // A copy made at the same or a shallower depth is reused as it is; a shallower visit
            // instead refreshes that copy and records the new smaller depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalScheduleAlert) cachedObject.object;
            } else {
                unmanagedObject = (LocalScheduleAlert) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxyInterface unmanagedCopy = unmanagedObject;
        com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxyInterface realmSource = realmObject;

        // The copy is a plain model object, so these setters write its Java fields while the
        // getters read the managed row.
        unmanagedCopy.realmSet$mTaskId(realmSource.realmGet$mTaskId());
        unmanagedCopy.realmSet$mPeriodId(realmSource.realmGet$mPeriodId());
        unmanagedCopy.realmSet$mDaysOfWeek(realmSource.realmGet$mDaysOfWeek());
        unmanagedCopy.realmSet$mLocalDate(realmSource.realmGet$mLocalDate());
        unmanagedCopy.realmSet$mIsAlertEnabled(realmSource.realmGet$mIsAlertEnabled());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter calls checkIfValid, so a deleted or closed object
        // returns a fixed text instead of throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalScheduleAlert = proxy[");
        stringBuilder.append("{mTaskId:");
        stringBuilder.append(realmGet$mTaskId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPeriodId:");
        stringBuilder.append(realmGet$mPeriodId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDaysOfWeek:");
        // Null optional values are printed as the text null.
        stringBuilder.append(realmGet$mDaysOfWeek() != null ? realmGet$mDaysOfWeek() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLocalDate:");
        stringBuilder.append(realmGet$mLocalDate() != null ? realmGet$mLocalDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsAlertEnabled:");
        stringBuilder.append(realmGet$mIsAlertEnabled());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares besides frozen state and version: Realm
        // path, table name and object key.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for example key 1
        // gives 1 ^ 0, which is 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an instance of this exact proxy class can be equal, so a plain LocalScheduleAlert
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy aLocalScheduleAlert = (com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalScheduleAlert.proxyState.getRealm$realm().getPath();
        // Paths are compared allowing null on either side, so proxies from different Realm files
        // are never equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies of the same row are equal only if both sides match on proxyState.getRealm$realm().isFrozen() and
        // on the version ID as well.
        if (proxyState.getRealm$realm().isFrozen() != aLocalScheduleAlert.proxyState.getRealm$realm().isFrozen()) return false;
        // Proxies read at different versions of the same Realm are unequal even when they point to
        // the same row.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aLocalScheduleAlert.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalScheduleAlert.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-tolerantly before the object keys.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, frozen state, version and table all matching, identity comes down to the
        // row's object key.
        if (proxyState.getRow$realm().getObjectKey() != aLocalScheduleAlert.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
