/*
 * Maps UserKitchenware objects onto rows of a Realm table with five columns: a required string
 * primary key id, three nullable strings and a required boolean isSelectable. A proxy instance is
 * a managed object whose getters and setters read and write its row directly. The column keys come
 * from UserKitchenwareColumnInfo, which createColumnInfo fills from the live schema. A caller sets
 * the shared BaseRealm object context, constructs the proxy and then clears the context, and that
 * is how each instance receives its row and column keys. Objects enter the table through JSON
 * import, through copyOrUpdate (which branches to copy or update), or through the insert and
 * insertOrUpdate paths that write columns straight into the native table. createDetachedCopy goes
 * the other way, and the copy and bulk insert paths consult a cache keyed by source object so that
 * an object met twice is written only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware;

import app.realm.util.GeneralUtils;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Extends the model so it can stand in for it, but every accessor is redirected to a table row
 * held in proxyState. A proxy can only be built while the object context is set, since its
 * constructor dereferences proxyState.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy extends UserKitchenware
        implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface {

    /**
     * Holds the table column key for each of the five persisted fields. The values come from the
     * schema at runtime in createColumnInfo, so the accessors never assume a fixed column order.
     */
    public static final class UserKitchenwareColumnInfo extends ColumnInfo {
        public long idIndex;
        public long kitchenwareKeyIndex;
        public long userApplianceIdIndex;
        public long isSelectableIndex;
        public long applianceGroupIdIndex;

        /**
         * Both arguments go straight to ColumnInfo; createColumnInfo passes 5, one slot per
         * persisted field.
         */
        public UserKitchenwareColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Overwrites every index in dst with the one from src. Both arguments must be
         * UserKitchenwareColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final UserKitchenwareColumnInfo src2 = (UserKitchenwareColumnInfo) src;
            final UserKitchenwareColumnInfo dst2 = (UserKitchenwareColumnInfo) dst;
            dst2.idIndex = src2.idIndex;
            dst2.kitchenwareKeyIndex = src2.kitchenwareKeyIndex;
            dst2.userApplianceIdIndex = src2.userApplianceIdIndex;
            dst2.isSelectableIndex = src2.isSelectableIndex;
            dst2.applianceGroupIdIndex = src2.applianceGroupIdIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this instance, taken from the object context in realm$injectObjectContext.
     * Every getter and setter indexes the row with them.
     */
    private UserKitchenwareColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then carries the Realm, the row, the
     * default-value flag and the excluded fields, and it tracks whether construction has finished.
     */
    private ProxyState<UserKitchenware> proxyState;

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException.
     * Marking construction finished switches the setters from their construction branch to normal
     * row writes.
     */
    public com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once, so a second call cannot rebind an instance to a
        // different row.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled the context with set(...) beforehand, as newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject do. Those callers clear it right after
        // construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserKitchenwareColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserKitchenware>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validity is checked before each read, so an invalid Realm instance fails at once instead of
     * yielding a row value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // This is a primary key field, it is not supposed to be set.
        if (proxyState.isUnderConstruction()) {
            // During construction the call is ignored, because the key was fixed when the row was
            // created; any value passed here is dropped without error.
            return;
        } else {
        // Outside construction, any attempt to set the key throws RealmException after the
        // validity check, even when the value equals the current key.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the nullable cell holds null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$kitchenwareKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kitchenwareKeyIndex);
    }

    /**
     * Nullable string column. A null value clears the cell with setNull rather than storing a
     * string.
     */
    @Override
    public void realmSet$kitchenwareKey(String value) {
        // While the constructor is running, writes are gated by the acceptDefaultValue flag from
        // the object context.
        if (proxyState.isUnderConstruction()) {
            // Every wrapping path in this class sets the flag to false, so values assigned during
            // construction never overwrite what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // With the flag true, the value is written through the row's table, addressed by the
            // row's object key.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kitchenwareKeyIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.kitchenwareKeyIndex, row.getObjectKey(), value);
            }
            return;
        }
        // After construction, every write first checks that the Realm is valid and then sets the
        // cell on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kitchenwareKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.kitchenwareKeyIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$userApplianceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userApplianceIdIndex);
    }

    /**
     * Same construction gating and null handling as realmSet$kitchenwareKey, applied to the
     * userApplianceId column.
     */
    @Override
    public void realmSet$userApplianceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userApplianceIdIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.userApplianceIdIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userApplianceIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userApplianceIdIndex, value);
    }

    /**
     * Non-nullable boolean column, so the read always yields true or false.
     */
    @Override
    public boolean realmGet$isSelectable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSelectableIndex);
    }

    /**
     * Unlike the string setters there is no null branch, because a primitive boolean cannot be
     * null and the column is required.
     */
    @Override
    public void realmSet$isSelectable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSelectableIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSelectableIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$applianceGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applianceGroupIdIndex);
    }

    /**
     * Same pattern as the other nullable string setters, applied to applianceGroupId.
     */
    @Override
    public void realmSet$applianceGroupId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceGroupIdIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.applianceGroupIdIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applianceGroupIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applianceGroupIdIndex, value);
    }

    /**
     * Describes the table as this class expects it: class name UserKitchenware with 5 persisted
     * properties. The 5 passed to the builder equals the number of properties added below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
            "", "UserKitchenware", 5);
        // id is the only primary key and is marked REQUIRED; none of the five columns is indexed.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "kitchenwareKey", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "userApplianceId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // isSelectable is REQUIRED, which is why both JSON paths reject null for it while the
        // three other strings accept null.
        builder.addPersistedProperty("", "isSelectable", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "applianceGroupId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys by name from the schema actually present, so the keys do not depend
     * on the order in which the fields are declared.
     */
    public static UserKitchenwareColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        UserKitchenwareColumnInfo columnInfo = new UserKitchenwareColumnInfo(5, true);
        // The table name must match the one given to the schema builder and returned by
        // getSimpleClassName.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserKitchenware");
        // Each call passes the field name and the column name, identical here, and stores the
        // resulting key in the field that the accessors read.
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.kitchenwareKeyIndex = columnInfo.addColumnDetails("kitchenwareKey", "kitchenwareKey", objectSchemaInfo);
        columnInfo.userApplianceIdIndex = columnInfo.addColumnDetails("userApplianceId", "userApplianceId", objectSchemaInfo);
        columnInfo.isSelectableIndex = columnInfo.addColumnDetails("isSelectable", "isSelectable", objectSchemaInfo);
        columnInfo.applianceGroupIdIndex = columnInfo.addColumnDetails("applianceGroupId", "applianceGroupId", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Same name as the one given to the schema builder and to createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "UserKitchenware";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Creates a managed object from a JSONObject or, when update is true, reuses one, then copies
     * each present field onto it. Keys absent from the JSON leave their column untouched, while a
     * JSON null clears a nullable column.
     */
    @SuppressWarnings("cast")
    public static UserKitchenware createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded, so every setter call below writes.
        final List<String> excludeFields = Collections.<String> emptyList();
        UserKitchenware obj = null;
        // Update mode first searches the id column for the JSON id.
        if (update) {
            final Table table = realm.getSchema().getTable(UserKitchenware.class);
            final RealmSchema schema = realm.getSchema();
            final long pkColumnIndex = ((UserKitchenwareColumnInfo)schema.getColumnInfo(UserKitchenware.class)).idIndex;
            // -1 stands for no row found; the creation branch below handles that case.
            long rowIndex = -1;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so neither
            // case triggers a lookup.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1) {
                // Wraps the found row. The context is set, the proxy constructor reads it, and the
                // finally block clears it even if construction throws, so a later proxy cannot
                // pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so values set while constructing leave the
                    // existing row as it is.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(UserKitchenware.class), false, excludeFields);
                    obj = new io.realm.com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the id was null or absent, or when no row has the
        // given id.
        if (obj == null) {
            if (json.has("id")) {
                // A present but null id is passed to createObjectInternal as a null key.
                if (json.isNull("id")) {
                    obj = (io.realm.com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy) realm.createObjectInternal(UserKitchenware.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy) realm.createObjectInternal(UserKitchenware.class, json.getString("id"), excludeFields);
                }
            } else {
                // A missing id key is an error only on the creation branch; in update mode with a
                // matching row this point is never reached.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each optional field is written only if its key exists. For example,
        // {"id":"a","kitchenwareKey":null} sets kitchenwareKey to null and leaves userApplianceId
        // as it was on an existing row, or unset on a new one.
        if (json.has("kitchenwareKey")) {
            if (json.isNull("kitchenwareKey")) {
                ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$kitchenwareKey(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$kitchenwareKey((String) json.getString("kitchenwareKey"));
            }
        }
        if (json.has("userApplianceId")) {
            if (json.isNull("userApplianceId")) {
                ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$userApplianceId(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$userApplianceId((String) json.getString("userApplianceId"));
            }
        }
        // isSelectable accepts no null. org.json's getBoolean also accepts the strings "true" and
        // "false".
        if (json.has("isSelectable")) {
            if (json.isNull("isSelectable")) {
                // By the time this throws, kitchenwareKey and userApplianceId, if present, have
                // already been applied to obj.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelectable' to null.");
            } else {
                ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$isSelectable((boolean) json.getBoolean("isSelectable"));
            }
        }
        if (json.has("applianceGroupId")) {
            if (json.isNull("applianceGroupId")) {
                ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$applianceGroupId(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$applianceGroupId((String) json.getString("applianceGroupId"));
            }
        }
        // The result is managed in either branch: a wrapped existing row or the row from
        // createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged UserKitchenware, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same id is updated rather than duplicated.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static UserKitchenware createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts unmanaged so the fields can arrive in any order before the primary key is known.
        final UserKitchenware obj = new UserKitchenware();
        reader.beginObject();
        // Records whether the id key appeared at all, even with a null value.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek chooses the branch. A null token must still be consumed with skipValue, or
                // the reader would stay on it and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("kitchenwareKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$kitchenwareKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$kitchenwareKey(null);
                }
            } else if (name.equals("userApplianceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$userApplianceId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$userApplianceId(null);
                }
            } else if (name.equals("isSelectable")) {
                // A null isSelectable aborts the whole read with the exception built by
                // GeneralUtils.skipAndCreateError.
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'isSelectable' to null.");
                } else {
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$isSelectable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("applianceGroupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$applianceGroupId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) obj).realmSet$applianceGroupId(null);
                }
            } else {
                // Unknown keys are skipped, including nested objects or arrays, so extra JSON
                // content does not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after the whole object is read, since id may appear at any
        // position.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate picks insert or update by id, and the managed result is returned,
        // not obj.
        return (UserKitchenware) realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by loading it into the object context only for the
     * constructor call, with no default values accepted and no fields excluded.
     */
    public static com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserKitchenware.class), false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy proxyObject = new io.realm.com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Copies an object into realm. A managed object from the same file is returned as it is;
     * otherwise the id decides between updating an existing row and creating a new one.
     */
    public static UserKitchenware copyOrUpdate(Realm realm, UserKitchenwareColumnInfo columnInfo, UserKitchenware object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go through the copy or update below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // An object bound to another thread's Realm is rejected before any path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this Realm, so nothing is
                // copied; a different path falls through to copying it into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so the same
        // source reached twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserKitchenware) cachedRealmObject;
        }

        UserKitchenware realmObject = null;
        // canUpdate starts as update and drops to false when no row has the source's id, which
        // turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(UserKitchenware.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstString(pkColumnIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with acceptDefaultValue false and cached before
                    // update runs, so a repeated source in the same operation maps to this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true and id "k1" already stored, update rewrites that row; with
        // update false, copy builds a new row for "k1".
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all five source values in one builder call, wraps it with
     * newProxyInstance and records it in the cache.
     */
    public static UserKitchenware copy(Realm realm, UserKitchenwareColumnInfo columnInfo, UserKitchenware newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this source in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserKitchenware) cachedRealmObject;
        }

        com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface realmObjectSource = (com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) newObject;

        Table table = realm.getSchema().getTable(UserKitchenware.class);
        // The builder collects every column, primary key included, and writes them together when
        // createNewObject runs; flags are handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$id());
        builder.addString(columnInfo.kitchenwareKeyIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$kitchenwareKey());
        builder.addString(columnInfo.userApplianceIdIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$userApplianceId());
        builder.addBoolean(columnInfo.isSelectableIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$isSelectable());
        builder.addString(columnInfo.applianceGroupIdIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$applianceGroupId());

        // createNewObject returns the new row, which newProxyInstance wraps for the caller.
        com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached only after the row exists. The cache key is the source object, not the proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table without creating a proxy and returns the
     * row's object key. An id already present in the table is an error.
     */
    public static long insert(Realm realm, UserKitchenware object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from the same file path needs no insert, so its existing object key
            // is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(UserKitchenware.class);
        long tableNativePtr = table.getNativePtr();
        UserKitchenwareColumnInfo columnInfo = (UserKitchenwareColumnInfo) realm.getSchema().getColumnInfo(UserKitchenware.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup and leaves NO_MATCH, so a row is created with a null primary
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing id counts as a duplicate for insert, whereas insertOrUpdate reuses that
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is cached with its new key before its fields are written.
        cache.put(object, rowIndex);
        String realmGet$kitchenwareKey = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$kitchenwareKey();
        // Null strings are not written because the row has just been created; only insertOrUpdate
        // must clear them explicitly.
        if (realmGet$kitchenwareKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kitchenwareKeyIndex, rowIndex, realmGet$kitchenwareKey, false);
        }
        String realmGet$userApplianceId = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$userApplianceId();
        if (realmGet$userApplianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userApplianceIdIndex, rowIndex, realmGet$userApplianceId, false);
        }
        // The boolean is written unconditionally, since a primitive has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$isSelectable(), false);
        String realmGet$applianceGroupId = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$applianceGroupId();
        if (realmGet$applianceGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIdIndex, rowIndex, realmGet$applianceGroupId, false);
        }
        return rowIndex;
    }

    /**
     * Inserts a sequence of objects under the same rules as the single insert, looking up the
     * table and column info once for the whole loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(UserKitchenware.class);
        long tableNativePtr = table.getNativePtr();
        UserKitchenwareColumnInfo columnInfo = (UserKitchenwareColumnInfo) realm.getSchema().getColumnInfo(UserKitchenware.class);
        long pkColumnIndex = columnInfo.idIndex;
        UserKitchenware object = null;
        while (objects.hasNext()) {
            object = (UserKitchenware) objects.next();
            // An object already in the cache, such as one that appears twice in the iterator, is
            // inserted only once; the second occurrence is skipped rather than reported as a
            // duplicate id.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A managed object from this file is only recorded in the cache with its
                    // existing key.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A separate source object carrying an id already in the table still fails
                    // here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$kitchenwareKey = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$kitchenwareKey();
                if (realmGet$kitchenwareKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kitchenwareKeyIndex, rowIndex, realmGet$kitchenwareKey, false);
                }
                String realmGet$userApplianceId = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$userApplianceId();
                if (realmGet$userApplianceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userApplianceIdIndex, rowIndex, realmGet$userApplianceId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$isSelectable(), false);
                String realmGet$applianceGroupId = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$applianceGroupId();
                if (realmGet$applianceGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIdIndex, rowIndex, realmGet$applianceGroupId, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same id is reused and overwritten
     * instead of causing an exception.
     */
    public static long insertOrUpdate(Realm realm, UserKitchenware object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(UserKitchenware.class);
        long tableNativePtr = table.getNativePtr();
        UserKitchenwareColumnInfo columnInfo = (UserKitchenwareColumnInfo) realm.getSchema().getColumnInfo(UserKitchenware.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created; a found row keeps its key and is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$kitchenwareKey = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$kitchenwareKey();
        if (realmGet$kitchenwareKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kitchenwareKeyIndex, rowIndex, realmGet$kitchenwareKey, false);
        } else {
            // Null is written explicitly because the row may already exist and its old value must
            // be cleared. For example, a stored kitchenwareKey "x" becomes null when the source
            // holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.kitchenwareKeyIndex, rowIndex, false);
        }
        String realmGet$userApplianceId = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$userApplianceId();
        if (realmGet$userApplianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userApplianceIdIndex, rowIndex, realmGet$userApplianceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userApplianceIdIndex, rowIndex, false);
        }
        // Overwritten on both new and existing rows.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$isSelectable(), false);
        String realmGet$applianceGroupId = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$applianceGroupId();
        if (realmGet$applianceGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIdIndex, rowIndex, realmGet$applianceGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceGroupIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate. Each object goes through the cache check, the managed-object
     * shortcut, the row lookup or creation, and a full overwrite of the four non-key columns.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(UserKitchenware.class);
        long tableNativePtr = table.getNativePtr();
        UserKitchenwareColumnInfo columnInfo = (UserKitchenwareColumnInfo) realm.getSchema().getColumnInfo(UserKitchenware.class);
        long pkColumnIndex = columnInfo.idIndex;
        UserKitchenware object = null;
        while (objects.hasNext()) {
            object = (UserKitchenware) objects.next();
            // A source already handled earlier in this loop is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in the single form, a found id reuses its row instead of throwing.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$kitchenwareKey = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$kitchenwareKey();
                if (realmGet$kitchenwareKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kitchenwareKeyIndex, rowIndex, realmGet$kitchenwareKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kitchenwareKeyIndex, rowIndex, false);
                }
                String realmGet$userApplianceId = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$userApplianceId();
                if (realmGet$userApplianceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userApplianceIdIndex, rowIndex, realmGet$userApplianceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userApplianceIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$isSelectable(), false);
                String realmGet$applianceGroupId = ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface)object).realmGet$applianceGroupId();
                if (realmGet$applianceGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceGroupIdIndex, rowIndex, realmGet$applianceGroupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceGroupIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged UserKitchenware holding the managed object's current values. The depth
     * arguments bound how far a copy reaches, and the cache keeps one copy per source.
     */
    public static UserKitchenware createDetachedCopy(UserKitchenware realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source. For example, with maxDepth 0 the top
        // object at depth 0 is copied, while a call at depth 1 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // CacheData records the copy together with the shallowest depth at which it was made.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserKitchenware unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserKitchenware();
            // Cached before its fields are filled, with currentDepth as its first minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a different depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a cached minDepth of 1 and a currentDepth of 2 return the cached
                // object untouched.
                return (UserKitchenware) cachedObject.object;
            }
            // A shallower visit reuses the same unmanaged instance, refills it and lowers
            // minDepth, for example from 2 to 1.
            unmanagedObject = (UserKitchenware) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface unmanagedCopy = (com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) unmanagedObject;
        com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface realmSource = (com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) unmanagedCopy).realmSet$id(((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmSource).realmGet$id());

        // Deep copy of kitchenwareKey
        ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) unmanagedCopy).realmSet$kitchenwareKey(((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmSource).realmGet$kitchenwareKey());

        // Deep copy of userApplianceId
        ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) unmanagedCopy).realmSet$userApplianceId(((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmSource).realmGet$userApplianceId());

        // Deep copy of isSelectable
        ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) unmanagedCopy).realmSet$isSelectable(((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmSource).realmGet$isSelectable());

        // Deep copy of applianceGroupId
        ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) unmanagedCopy).realmSet$applianceGroupId(((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmSource).realmGet$applianceGroupId());
        // All five fields have been copied by value from the managed getters, so the result no
        // longer follows later changes to the row.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject, primary key included,
     * in one builder operation, and returns realmObject itself.
     */
    public static UserKitchenware update(Realm realm, UserKitchenwareColumnInfo columnInfo, UserKitchenware realmObject, UserKitchenware newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface realmObjectTarget = (com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObject;
        com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface realmObjectSource = (com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) newObject;
        Table table = realm.getSchema().getTable(UserKitchenware.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id taken from newObject matches the row being updated, because copyOrUpdate found
        // that row through this same id.
        builder.addString(columnInfo.idIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$id());
        builder.addString(columnInfo.kitchenwareKeyIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$kitchenwareKey());
        builder.addString(columnInfo.userApplianceIdIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$userApplianceId());
        builder.addBoolean(columnInfo.isSelectableIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$isSelectable());
        builder.addString(columnInfo.applianceGroupIdIndex, ((com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxyInterface) realmObjectSource).realmGet$applianceGroupId());
        // Applies the collected values to an existing object instead of creating one, as
        // createNewObject does in copy.
        builder.updateExistingTopLevelObject();
        // The same proxy is returned, and its getters now read the updated row.
        return realmObject;
    }

    /**
     * Exposes this proxy's row and Realm, which copyOrUpdate and the insert paths read from any
     * proxy passed to them.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
