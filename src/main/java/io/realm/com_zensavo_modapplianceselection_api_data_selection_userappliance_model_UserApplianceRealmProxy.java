/*
 * Maps the UserAppliance model onto the Realm "UserAppliance" table, whose string id column acts
 * as the primary key and whose selectedCapacity column links to an ApplianceCapacity row. A
 * managed instance is bound to its row only while BaseRealm.objectContext holds a realm, row and
 * column info for the current thread. realm$injectObjectContext copies those into proxyState, and
 * each realmGet$ and realmSet$ then reads or writes that row through the column keys in
 * UserApplianceColumnInfo. Static helpers bring outside data in: JSON import, copyOrUpdate
 * choosing between copy and update, and insert and insertOrUpdate writing straight to the native
 * table. createDetachedCopy goes the other way, building unmanaged objects down to a depth limit,
 * and the copy, update, insert and detach paths share a caller-supplied cache so an object already
 * handled is reused rather than processed again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy that binds UserAppliance objects to their "UserAppliance" table.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy extends com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface {

    /**
     * Holds the column key of each UserAppliance property, filled by createColumnInfo from the
     * schema. Every getter, setter and import helper addresses columns only through these fields,
     * so a new persisted property needs a field here, a line in copy and a line in
     * createColumnInfo.
     */
    public static final class UserApplianceColumnInfo extends ColumnInfo {

        /**
         * Key of the id column, which every lookup and row creation in this file uses as the
         * primary key.
         */
        public long idColumnIndex;
        public long applianceIdColumnIndex;
        /**
         * Key of a link column; it is read with isNullLink and getLink and cleared with
         * nullifyLink, never with the string setters.
         */
        public long selectedCapacityColumnIndex;
        public long nicknameColumnIndex;
        public long productIdColumnIndex;

        /**
         * createColumnInfo passes 5, one per persisted property, with true.
         */
        public UserApplianceColumnInfo(int maxColumnCount, boolean forward) {
            super(maxColumnCount, forward);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserApplianceColumnInfo src = (UserApplianceColumnInfo) rawSrc;
            final UserApplianceColumnInfo dst = (UserApplianceColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.applianceIdColumnIndex = src.applianceIdColumnIndex;
            dst.selectedCapacityColumnIndex = src.selectedCapacityColumnIndex;
            dst.nicknameColumnIndex = src.nicknameColumnIndex;
            dst.productIdColumnIndex = src.productIdColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext and null until then.
     */
    private UserApplianceColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row, and carries the under-construction, accept-default
     * and exclude-field settings that the setters consult.
     */
    private ProxyState<com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance> proxyState;

    public static final class ClassNameHelper {
    }

    /**
     * The same table name used by the schema builder and by createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "UserAppliance";
    }

    public com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy() {
        // proxyState exists here only if realm$injectObjectContext ran first. Once construction is
        // marked finished, the setters stop taking their construction branch and write through the
        // checked path instead.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call cannot rebind the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context filled by objectContext.set in newProxyInstance,
        // copyOrUpdate or createOrUpdateUsingJsonObject, so this must run between a set and its
        // matching clear.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (UserApplianceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and exclude list copied here are what the realmSet$ methods
        // check while construction is still in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter first calls proxyState.getRealm$realm().checkIfValid() before reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // When proxyState.isUnderConstruction() is set, the id passed in is dropped, since the row was already created
        // with its key. Any other call throws.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on an invalid realm its exception is thrown instead of this
        // one.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$applianceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applianceIdColumnIndex);
    }

    /**
     * Stores a nullable string: a null value writes null to the column rather than being ignored.
     */
    @Override
    public void realmSet$applianceId(String value) {
        if (proxyState.isUnderConstruction()) {
            // With proxyState.getAcceptDefaultValue$realm() unset, values given while proxyState.isUnderConstruction() is set are ignored, so the
            // stored column keeps its content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value is written through the table with the row's object
            // key, instead of through the Row setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceIdColumnIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.applianceIdColumnIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the realm is checked first; null clears the column and any other
        // value goes to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applianceIdColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applianceIdColumnIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity realmGet$selectedCapacity() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link gives null rather than a proxy, so callers must handle an appliance
        // without a capacity.
        if (proxyState.getRow$realm().isNullLink(columnInfo.selectedCapacityColumnIndex)) {
            return null;
        }
        // Looks up the linked ApplianceCapacity by its row key through the realm, with default
        // values off and no excluded fields.
        return (com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity) proxyState.getRealm$realm().get(com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity.class, proxyState.getRow$realm().getLink(columnInfo.selectedCapacityColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$selectedCapacity(com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity value) {
        if (proxyState.isUnderConstruction()) {
            // Skipped when proxyState.getAcceptDefaultValue$realm() is unset, or when the field is listed in proxyState.getExcludeFields$realm(). The
            // JSON import lists selectedCapacity there when the JSON carries it, so the import
            // sets it afterwards.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("selectedCapacity")) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            // An unmanaged capacity is first copied into this realm so there is a row key to link
            // to; a managed one is used as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity) realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.selectedCapacityColumnIndex);
            } else {
                // After the copy above the value is managed, so the cast to RealmObjectProxy holds
                // and its row key can be read for the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.selectedCapacityColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.selectedCapacityColumnIndex);
            return;
        }
        // No copy is made on this path, so value must already be a managed object; it is checked
        // and then linked by its object key.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.selectedCapacityColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nicknameColumnIndex);
    }

    /**
     * Follows the same construction and write rules as realmSet$applianceId, on the nickname
     * column.
     */
    @Override
    public void realmSet$nickname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nicknameColumnIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.nicknameColumnIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nicknameColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nicknameColumnIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIdColumnIndex);
    }

    /**
     * Follows the same construction and write rules as realmSet$applianceId, on the productId
     * column.
     */
    @Override
    public void realmSet$productId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdColumnIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.productIdColumnIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productIdColumnIndex, (String) value);
    }

    /**
     * Describes the table shape this class expects: five properties, with selectedCapacity a link
     * to the ApplianceCapacity class rather than a stored value.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 5 matches the five properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UserAppliance", 5);
        // id carries different flags from the other string properties; it is the column every
        // lookup in this file treats as the primary key.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "applianceId", RealmFieldType.STRING, false, false, false);
        // A link property names its target class instead of taking the boolean flags; the link can
        // still be empty, as the getter's isNullLink check shows.
        builder.addPersistedLinkProperty(NO_ALIAS, "selectedCapacity", RealmFieldType.OBJECT, "ApplianceCapacity");
        builder.addPersistedProperty(NO_ALIAS, "nickname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "productId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each property by name in the schema for "UserAppliance" and keeps the returned
     * column key. The names passed here must be the ones registered in
     * createExpectedObjectSchemaInfo.
     */
    public static UserApplianceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        UserApplianceColumnInfo columnInfo = new UserApplianceColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserAppliance");
        columnInfo.idColumnIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.applianceIdColumnIndex = columnInfo.addColumnDetails("applianceId", "applianceId", objectSchemaInfo);
        columnInfo.selectedCapacityColumnIndex = columnInfo.addColumnDetails("selectedCapacity", "selectedCapacity", objectSchemaInfo);
        columnInfo.nicknameColumnIndex = columnInfo.addColumnDetails("nickname", "nickname", objectSchemaInfo);
        columnInfo.productIdColumnIndex = columnInfo.addColumnDetails("productId", "productId", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Builds or updates a managed UserAppliance from a JSONObject. With update set, an existing
     * row whose id equals the JSON id is reused; otherwise a new row is created with that id. Only
     * keys present in the JSON are written: an absent key leaves the column as it is, while an
     * explicit JSON null stores null. For example, {"id":"a1","nickname":null} applied to an
     * existing row a1 clears nickname and leaves applianceId unchanged.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most selectedCapacity. Listing it makes the setter skip the link while the row
        // is created, and the link is set further down once the nested object exists.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
            UserApplianceColumnInfo columnInfo = (UserApplianceColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            // -1 means no matching row. It stays -1 when the JSON id is null, so a null id never
            // finds a row in this lookup.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                // The proxy for the found row is built under a temporary object context with
                // default values off. The finally block clears the context even if construction
                // throws, so it cannot carry over to the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created with the JSON id as
        // its key.
        if (obj == null) {
            if (json.has("selectedCapacity")) {
                excludeFields.add("selectedCapacity");
            }
            // The primary key is required: a missing id key throws, while an explicit null id
            // creates the row with a null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy) realm.createObjectInternal(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy) realm.createObjectInternal(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class, json.getString("id"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each property below is written only if its key is present. has and isNull together tell
        // an absent key, which is left alone, from an explicit null, which is stored.
        if (json.has("applianceId")) {
            if (json.isNull("applianceId")) {
                ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$applianceId(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$applianceId((String) json.getString("applianceId"));
            }
        }
        // A nested object is imported recursively with the same update flag and then linked; a
        // JSON null clears the link.
        if (json.has("selectedCapacity")) {
            if (json.isNull("selectedCapacity")) {
                ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$selectedCapacity(null);
            } else {
                com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity selectedCapacityObj = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("selectedCapacity"), update);
                ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$selectedCapacity(selectedCapacityObj);
            }
        }
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$nickname(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$nickname((String) json.getString("nickname"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$productId(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$productId((String) json.getString("productId"));
            }
        }
        // obj is either the reused row or the new one, and in both cases it is managed by realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain UserAppliance and hands it to
     * copyToRealmOrUpdate, so an existing row with the same id is updated rather than duplicated.
     * Keys may arrive in any order, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as an id key is seen, even with a null value. A stream without id is
        // rejected only after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // A plain instance rather than a proxy; it is written to the realm only by the copy at the
        // end.
        com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance obj = new com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null value must still be consumed with skipValue, or the next nextName call
                // would find a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("applianceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$applianceId(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$applianceId((String) reader.nextString());
                }
            } else if (name.equals("selectedCapacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$selectedCapacity(null);
                } else {
                    // The nested object is read from the same reader before the loop moves on to
                    // the next name.
                    com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity selectedCapacityObj = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$selectedCapacity(selectedCapacityObj);
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$nickname(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$nickname((String) reader.nextString());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$productId(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) obj).realmSet$productId((String) reader.nextString());
                }
            } else {
                // skipValue skips a whole value, including nested objects or arrays, so extra keys
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate matches on the primary key, so streaming the same id twice leaves
        // one row.
        return (com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance) realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is set only for the constructor and cleared
     * right after, and default values are off, so setters that run during construction would not
     * overwrite the row.
     */
    public static com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class), false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy proxyObject = new com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed UserAppliance for object. A live proxy from this realm's file is returned
     * as it is, and one from another thread is refused. Otherwise the cache is checked first. With
     * update set, the id is then looked up: a match goes to update, which overwrites that row, and
     * no match falls back to copy, which creates a new row. Frozen objects skip the first check
     * and are always copied or updated.
     */
    public static com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance copyOrUpdate(Realm realm, UserApplianceColumnInfo columnInfo, com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread is compared before the path, so a proxy from another thread is
                // refused even if it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the same database, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // cache maps source objects to their managed results within one import. A hit returns the
        // earlier result instead of creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance) cachedRealmObject;
        }
        com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            String value = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) object).realmGet$id();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            // No row has this id, so the object is copied as a new row even though update was
            // requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped under a temporary context and cached before
                    // update runs, so later lookups of the same source object in this import find
                    // the managed row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values. The scalar columns go through OsObjectBuilder in
     * a single createNewObject call, with the caller's flags passed through. The link is set
     * afterwards through the proxy's own setter.
     */
    public static com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance copy(Realm realm, UserApplianceColumnInfo columnInfo, com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance) cachedRealmObject;
        }

        com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface realmObjectSource = (com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) newObject;

        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.applianceIdColumnIndex, realmObjectSource.realmGet$applianceId());
        builder.addString(columnInfo.nicknameColumnIndex, realmObjectSource.realmGet$nickname());
        builder.addString(columnInfo.productIdColumnIndex, realmObjectSource.realmGet$productId());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // A capacity already handled in this import is linked from the cache. Otherwise it is
        // brought in through ApplianceCapacity's own copyOrUpdate with the same update flag, cache
        // and flags.
        com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity selectedCapacityObj = realmObjectSource.realmGet$selectedCapacity();
        if (selectedCapacityObj == null) {
            realmObjectCopy.realmSet$selectedCapacity(null);
        } else {
            com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity cachesselectedCapacity = (com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity) cache.get(selectedCapacityObj);
            if (cachesselectedCapacity != null) {
                realmObjectCopy.realmSet$selectedCapacity(cachesselectedCapacity);
            } else {
                realmObjectCopy.realmSet$selectedCapacity(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.ApplianceCapacityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity.class), selectedCapacityObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight to the native table without building a proxy and returns its row key.
     * An object already managed by this realm is not written again; its existing key is returned.
     * A new row is created for the id, and an existing row with that id throws. Null fields are
     * not written at all, so they keep the new row's defaults.
     */
    public static long insert(Realm realm, com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy castObj = (RealmObjectProxy) object;
            if (castObj.realmGet$proxyState().getRealm$realm() != null && castObj.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return castObj.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        long tableNativePtr = table.getNativePtr();
        UserApplianceColumnInfo columnInfo = (UserApplianceColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        // A null id skips the lookup and goes straight to row creation with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // throws for the duplicate primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the link is written, so later lookups of this object in the
        // same pass find it.
        cache.put(object, rowIndex);
        String realmGet$applianceId = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$applianceId();
        if (realmGet$applianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumnIndex, rowIndex, realmGet$applianceId, false);
        }

        com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity selectedCapacityObj = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$selectedCapacity();
        // A capacity seen earlier in this pass reuses its cached row key. Otherwise it is inserted
        // first and its new key is linked.
        if (selectedCapacityObj != null) {
            Long cacheselectedCapacity = cache.get(selectedCapacityObj);
            if (cacheselectedCapacity == null) {
                cacheselectedCapacity = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insert(realm, selectedCapacityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selectedCapacityColumnIndex, rowIndex, cacheselectedCapacity, false);
        }
        String realmGet$nickname = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumnIndex, rowIndex, realmGet$nickname, false);
        }
        String realmGet$productId = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, realmGet$productId, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element, fetching the table and column info
     * once for the whole batch. Elements already in cache are skipped, and a managed object of
     * this realm only has its existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        long tableNativePtr = table.getNativePtr();
        UserApplianceColumnInfo columnInfo = (UserApplianceColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance) objects.next();
            // Skipping cached elements means an object that appears twice in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy castObj = (RealmObjectProxy) object;
                    if (castObj.realmGet$proxyState().getRealm$realm() != null && castObj.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, castObj.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // throws for the duplicate primary key
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$applianceId = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$applianceId();
                if (realmGet$applianceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumnIndex, rowIndex, realmGet$applianceId, false);
                }

                com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity selectedCapacityObj = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$selectedCapacity();
                if (selectedCapacityObj != null) {
                    Long cacheselectedCapacity = cache.get(selectedCapacityObj);
                    if (cacheselectedCapacity == null) {
                        cacheselectedCapacity = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insert(realm, selectedCapacityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.selectedCapacityColumnIndex, rowIndex, cacheselectedCapacity, false);
                }
                String realmGet$nickname = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumnIndex, rowIndex, realmGet$nickname, false);
                }
                String realmGet$productId = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, realmGet$productId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of throwing, and every
     * column is written: null values store null and a missing capacity clears the link. The row
     * therefore ends up matching object exactly. For example, an object with id x and only
     * nickname set, written over an existing row x, leaves applianceId, productId and
     * selectedCapacity empty.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy castObj = (RealmObjectProxy) object;
            if (castObj.realmGet$proxyState().getRealm$realm() != null && castObj.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return castObj.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        long tableNativePtr = table.getNativePtr();
        UserApplianceColumnInfo columnInfo = (UserApplianceColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A matching id reuses that row; unlike insert, there is no duplicate error.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$applianceId = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$applianceId();
        if (realmGet$applianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumnIndex, rowIndex, realmGet$applianceId, false);
        } else {
            // The else branches matter here, because a reused row may still hold old values that
            // must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceIdColumnIndex, rowIndex, false);
        }

        com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity selectedCapacityObj = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$selectedCapacity();
        if (selectedCapacityObj != null) {
            Long cacheselectedCapacity = cache.get(selectedCapacityObj);
            if (cacheselectedCapacity == null) {
                // The nested capacity is written through ApplianceCapacity's insertOrUpdate with
                // the shared cache.
                cacheselectedCapacity = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insertOrUpdate(realm, selectedCapacityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selectedCapacityColumnIndex, rowIndex, cacheselectedCapacity, false);
        } else {
            // No capacity on the object clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.selectedCapacityColumnIndex, rowIndex);
        }
        String realmGet$nickname = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumnIndex, rowIndex, realmGet$nickname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColumnIndex, rowIndex, false);
        }
        String realmGet$productId = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, realmGet$productId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each element, reusing the table and column
     * info. Elements already in cache are skipped, and managed objects of this realm only have
     * their key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        long tableNativePtr = table.getNativePtr();
        UserApplianceColumnInfo columnInfo = (UserApplianceColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy castObj = (RealmObjectProxy) object;
                    if (castObj.realmGet$proxyState().getRealm$realm() != null && castObj.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, castObj.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$applianceId = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$applianceId();
                if (realmGet$applianceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumnIndex, rowIndex, realmGet$applianceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceIdColumnIndex, rowIndex, false);
                }

                com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity selectedCapacityObj = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$selectedCapacity();
                if (selectedCapacityObj != null) {
                    Long cacheselectedCapacity = cache.get(selectedCapacityObj);
                    if (cacheselectedCapacity == null) {
                        cacheselectedCapacity = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insertOrUpdate(realm, selectedCapacityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.selectedCapacityColumnIndex, rowIndex, cacheselectedCapacity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.selectedCapacityColumnIndex, rowIndex);
                }
                String realmGet$nickname = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumnIndex, rowIndex, realmGet$nickname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColumnIndex, rowIndex, false);
                }
                String realmGet$productId = ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, realmGet$productId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links until currentDepth passes maxDepth,
     * at which point it returns null. cache maps each managed object to its copy and the
     * shallowest depth it was copied at. With maxDepth 0, the top object is copied at depth 0, but
     * selectedCapacity is requested at depth 1, past the limit.
     */
    public static com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance createDetachedCopy(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a greater depth
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance) cachedObject.object;
            }
            // A copy made at a greater depth may have had its links cut off by the limit. Lowering
            // minDepth and refilling the same object from here lets its links reach further.
            unmanagedObject = (com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface unmanagedCopy = (com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) unmanagedObject;
        com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface realmSource = (com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$applianceId(realmSource.realmGet$applianceId());

        // The nested copy is made one level deeper and shares the cache, so a capacity reached
        // twice maps to the same unmanaged object.
        unmanagedCopy.realmSet$selectedCapacity(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.createDetachedCopy(realmSource.realmGet$selectedCapacity(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$nickname(realmSource.realmGet$nickname());
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject, nulls
     * included, and then returns the already managed realmObject. The capacity link is resolved
     * first: the cached result if present, otherwise ApplianceCapacity's copyOrUpdate with update
     * forced to true.
     */
    public static com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance update(Realm realm, UserApplianceColumnInfo columnInfo, com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance realmObject, com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface realmObjectSource = (com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) newObject;
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written as well; it is the same value copyOrUpdate used to find this row.
        builder.addString(columnInfo.idColumnIndex, ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) realmObjectSource).realmGet$id());
        builder.addString(columnInfo.applianceIdColumnIndex, ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) realmObjectSource).realmGet$applianceId());

        com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity selectedCapacityObj = realmObjectSource.realmGet$selectedCapacity();
        if (selectedCapacityObj == null) {
            builder.addNull(columnInfo.selectedCapacityColumnIndex);
        } else {
            com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity cacheselectedCapacity = (com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity) cache.get(selectedCapacityObj);
            if (cacheselectedCapacity != null) {
                builder.addObject(columnInfo.selectedCapacityColumnIndex, cacheselectedCapacity);
            } else {
                builder.addObject(columnInfo.selectedCapacityColumnIndex, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.ApplianceCapacityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity.class), selectedCapacityObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.nicknameColumnIndex, ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) realmObjectSource).realmGet$nickname());
        builder.addString(columnInfo.productIdColumnIndex, ((com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxyInterface) realmObjectSource).realmGet$productId());

        // The UserAppliance row itself changes only at this call, although the nested capacity may
        // already have been written by copyOrUpdate above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
