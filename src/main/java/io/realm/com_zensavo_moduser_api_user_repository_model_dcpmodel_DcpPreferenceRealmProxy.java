/*
 * Maps the DcpPreference model onto a Realm table with five columns: a link to one DcpCoupleId,
 * two nullable strings, a list of links to DcpPreferenceParameter, and a required integer order.
 * Managed instances read and write their row through the accessors, using column keys from
 * DcpPreferenceColumnInfo and the Realm, row and import settings held in ProxyState. Static
 * methods declare the schema, import from JSON, copy unmanaged graphs into a Realm, insert rows
 * directly into native tables, and build unmanaged detached copies. Each graph walk passes one
 * cache map through all nested calls, so an object reached twice, or through a cycle, maps to a
 * single row or copy. Nested objects are handed to the DcpCoupleId and DcpPreferenceParameter
 * proxies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreference;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreferenceParameter;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that code typed as DcpPreference gets row-backed accessors: each
 * realmGet$/realmSet$ override reads or writes the current row instead of Java fields.
 */
public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy extends DcpPreference
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface {

    /**
     * Holds the column key of each persisted field. createColumnInfo fills it from the schema, and
     * the accessors and insert methods pass these keys to Row and Table calls.
     */
    public static final class DcpPreferenceColumnInfo extends ColumnInfo {
        public long identifierColumn;
        public long keyColumn;
        public long applianceColumn;
        public long parametersColumn;
        public long orderColumn;

        /**
         * createColumnInfo passes 5, one slot per persisted field, and true for mutable.
         */
        public DcpPreferenceColumnInfo(int maxColumns, boolean mutable) {
            super(maxColumns, mutable);
        }

        /**
         * Copies all five column keys from rawSrc into rawDst. Both must be
         * DcpPreferenceColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DcpPreferenceColumnInfo src = (DcpPreferenceColumnInfo) rawSrc;
            final DcpPreferenceColumnInfo dst = (DcpPreferenceColumnInfo) rawDst;
            dst.identifierColumn = src.identifierColumn;
            dst.keyColumn = src.keyColumn;
            dst.applianceColumn = src.applianceColumn;
            dst.parametersColumn = src.parametersColumn;
            dst.orderColumn = src.orderColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load by createExpectedObjectSchemaInfo and handed out by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the per-thread context; every accessor dereferences it
     * to find its column.
     */
    private DcpPreferenceColumnInfo columnInfo;
    /**
     * Carries this proxy's Realm, row, construction flag, acceptDefaultValue and excluded fields.
     * Each accessor checks it to choose between the construction path and the normal path.
     */
    private ProxyState<DcpPreference> proxyState;
    /**
     * Lazily created wrapper around the row's parameters list. realmGet$parameters builds it on
     * the first call and returns the same instance after that.
     */
    private RealmList<DcpPreferenceParameter> parametersRealmList;

    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info and import settings from the per-thread object context
     * that newProxyInstance fills before it constructs the proxy. The null check turns repeat
     * calls into no-ops, so state that is already set is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpPreferenceColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<DcpPreference>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public DcpCoupleId realmGet$identifier() {
        // checkIfValid guards against reading through a closed Realm before the link is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifierColumn)) {
            return null;
        }
        // Resolves the linked object key into a managed DcpCoupleId, passing false for
        // acceptDefaultValue and no excluded fields.
        return proxyState.getRealm$realm().get(DcpCoupleId.class, proxyState.getRow$realm().getLink(columnInfo.identifierColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$identifier(DcpCoupleId value) {
        // While the proxy is under construction, the write goes straight to the table and follows
        // the import settings: nothing is written when default values are not accepted or when
        // identifier is excluded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("identifier")) {
                return;
            }
            BaseRealm baseRealm = proxyState.getRealm$realm();
            Realm realm = (Realm) baseRealm;
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.identifierColumn);
                return;
            }
            // An unmanaged DcpCoupleId is first copied into this Realm, so that a row key exists
            // to link to.
            if (!RealmObject.isManaged(value)) {
                value = realm.copyToRealm((DcpCoupleId) value);
            }
            Row row = proxyState.getRow$realm();
            proxyState.checkValidObject((RealmModel) value);
            long targetObjKey = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey();
            // Writes through the table using this row's object key, because the proxy is still
            // being set up.
            row.getTable().setLink(columnInfo.identifierColumn, row.getObjectKey(), targetObjKey);
            return;
        }
        // Normal path: the value must already be a valid managed object, because only its row key
        // is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.identifierColumn);
            return;
        }
        proxyState.checkValidObject((RealmModel) value);
        proxyState.getRow$realm().setLink(columnInfo.identifierColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a stored null comes back as null.
        return proxyState.getRow$realm().getString(columnInfo.keyColumn);
    }

    @Override
    public void realmSet$key(String value) {
        // Under construction, only acceptDefaultValue is checked. Plain fields have no
        // excluded-field check, unlike the two link fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.keyColumn, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell. createExpectedObjectSchemaInfo declares key as not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.keyColumn, value);
    }

    @Override
    public String realmGet$appliance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applianceColumn);
    }

    @Override
    public void realmSet$appliance(String value) {
        // Same pattern as realmSet$key, applied to the appliance column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.applianceColumn, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applianceColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applianceColumn, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<DcpPreferenceParameter> realmGet$parameters() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the cached wrapper, so every caller shares one RealmList over the row's stored
        // list.
        if (parametersRealmList != null) {
            return parametersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.parametersColumn);
            return parametersRealmList = new RealmList<DcpPreferenceParameter>(proxyState.getRealm$realm(), osList, DcpPreferenceParameter.class);
        }
    }

    @Override
    public void realmSet$parameters(RealmList<DcpPreferenceParameter> value) {
        // Under construction, an unmanaged list is rebuilt so that each unmanaged element is
        // copied into this Realm, while nulls and managed elements are kept as they are. This
        // branch has no return, so the rebuilt list then goes through the normal write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("parameters")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                BaseRealm baseRealm = proxyState.getRealm$realm();
                Realm realm = (Realm) baseRealm;
                RealmList<DcpPreferenceParameter> original = value;
                value = new RealmList<DcpPreferenceParameter>();
                for (DcpPreferenceParameter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((DcpPreferenceParameter) item));
                    }
                }
            }
        }

        // Reconciles the stored list with value. With equal sizes, say 3 and 3, each index is
        // handled in place and GeneralUtils.insertRowKeyAt returns the next index. With different
        // sizes, say 2 stored and 4 given, the stored list is emptied and the 4 row keys are
        // appended in order.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.parametersColumn);
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            DcpPreferenceParameter linkedObject;
            for (int i = 0; i < objects; i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), modelList, i, i, 1)) {
                linkedObject = (DcpPreferenceParameter) value.get(i);
                // Each element is checked before the loop update reads its row key, so a
                // non-managed element stops the write at that index.
                proxyState.checkValidObject((RealmModel) linkedObject);
            }
        } else {
            // Also runs for a null value, so null empties the stored list rather than leaving it
            // unchanged.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            DcpPreferenceParameter linkedObject;
            // The return value of GeneralUtils.appendRowKey becomes the next index, after the
            // element's row has been read in the update expression.
            for (int i = 0; i < objects; i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), modelList, i, 1)) {
                linkedObject = (DcpPreferenceParameter) value.get(i);
                proxyState.checkValidObject((RealmModel) linkedObject);
            }
        }
    }

    @Override
    public int realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        // The integer column is read as a long and narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderColumn);
    }

    @Override
    public void realmSet$order(int value) {
        // The int widens to long for the integer column. There is no null case, because order is a
        // primitive and its column is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderColumn, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the persisted layout: public name DcpPreference, internal name dcp_preference,
        // five properties. Link properties name their target class by its internal name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpPreference", "dcp_preference", 5);
        builder.addPersistedLinkProperty("", "identifier", RealmFieldType.OBJECT, "dcp_couple_id");
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "appliance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "parameters", RealmFieldType.LIST, "dcp_preference_parameter");
        // order is the only property whose last flag, required, is true. This is why both JSON
        // importers reject a null order.
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each field's column key by name in the dcp_preference object of the given schema,
     * and stores the keys in a fresh DcpPreferenceColumnInfo.
     */
    public static DcpPreferenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpPreferenceColumnInfo columnInfo = new DcpPreferenceColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_preference");
        columnInfo.identifierColumn = columnInfo.addColumnDetails("identifier", "identifier", objectSchemaInfo);
        columnInfo.keyColumn = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
        columnInfo.applianceColumn = columnInfo.addColumnDetails("appliance", "appliance", objectSchemaInfo);
        columnInfo.parametersColumn = columnInfo.addColumnDetails("parameters", "parameters", objectSchemaInfo);
        columnInfo.orderColumn = columnInfo.addColumnDetails("order", "order", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal class name, the same one used by the schema builder and
     * createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "dcp_preference";
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static DcpPreference createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged object while streaming, then copies it into the Realm once, after the
        // whole JSON object has been read.
        final DcpPreference obj = new DcpPreference();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    // The DcpCoupleId proxy parses the nested object from the same reader, so that
                    // whole value is consumed before the next name is read.
                    final DcpCoupleId identifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$identifier(identifier);
                }
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$key(null);
                }
            } else if (name.equals("appliance")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$appliance((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$appliance(null);
                }
            } else if (name.equals("parameters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$parameters(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$parameters(new RealmList<DcpPreferenceParameter>());
                    // A non-null array starts from an empty list, then appends each element parsed
                    // by the DcpPreferenceParameter proxy in array order, so [] gives an empty
                    // list.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DcpPreferenceParameter item = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmGet$parameters().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null order is rejected by throwing the error that
                    // GeneralUtils.skipAndCreateError returns. A missing order keeps whatever the
                    // model starts with.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'order' to null.");
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$order((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped. For example, {"key":"k1","order":2,"extra":1} sets
                // key to k1 and order to 2, and ignores extra.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy that copyToRealm produces, not obj itself.
        return realm.copyToRealm(obj);
    }

    @SuppressWarnings("cast")
    public static DcpPreference createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields present in the JSON are excluded, so the construction-time setters inside
        // createObjectInternal leave them alone before they are set below. A capacity of 2 covers
        // the two link fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("parameters")) {
            excludeFields.add("parameters");
        }
        // The managed object exists before any field is read, so an exception partway through
        // leaves it holding only the fields set up to that point.
        final DcpPreference obj = realm.createObjectInternal(DcpPreference.class, excludeFields);
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                // The update flag is passed unchanged to the nested import.
                DcpCoupleId identifierObj = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update);
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$identifier(identifierObj);
            }
        }
        // A key missing from the JSON leaves the column untouched. A key present as null clears
        // it.
        if (json.has("key")) {
            if (json.isNull("key")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$key(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("appliance")) {
            if (json.isNull("appliance")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$appliance(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$appliance((String) json.getString("appliance"));
            }
        }
        // A non-null array replaces the current contents: the list is cleared, then each element
        // is imported with the same update flag and appended in order.
        if (json.has("parameters")) {
            if (json.isNull("parameters")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$parameters(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmGet$parameters().clear();
                JSONArray array = json.getJSONArray("parameters");
                for (int i = 0; i < array.length(); i++) {
                    DcpPreferenceParameter item = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmGet$parameters().add(item);
                }
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                // Null is refused for the required order column. The object created above keeps
                // the fields already set.
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) obj).realmSet$order((int) json.getInt("order"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DcpPreference copyOrUpdate(Realm realm, DcpPreferenceColumnInfo columnInfo, DcpPreference object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed, non-frozen objects are checked first. One owned by another thread is refused,
        // and one already in a Realm at the same path is returned without copying. Frozen objects
        // skip this check and fall through to the cache and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same walk returns that copy, so references
        // shared in the source stay shared in the result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpPreference) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies an unmanaged object. Scalars go through OsObjectBuilder first; then links are
     * resolved either from the cache or through the target proxy's copyOrUpdate, which receives
     * the same cache and flags.
     */
    public static DcpPreference copy(Realm realm, DcpPreferenceColumnInfo columnInfo, DcpPreference newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpPreference) cachedRealmObject;
        }

        final Table table = realm.getSchema().getTable(DcpPreference.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.keyColumn, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) newObject).realmGet$key());
        builder.addString(columnInfo.applianceColumn, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) newObject).realmGet$appliance());
        builder.addInteger(columnInfo.orderColumn, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) newObject).realmGet$order());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objects. This is safe because the object
        // proxy is used as a pointer, so if we come back in nested calls we will get the
        // proxy we created above from "cache" instead of creating another one.
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry has to exist before the link fields are walked, as the comment above
        // explains.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) newObject).realmGet$identifier();
        // A null identifier explicitly clears the link on the new row.
        if (identifierObj == null) {
            ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObjectCopy).realmSet$identifier(null);
        } else {
            DcpCoupleId cacheidentifier = (DcpCoupleId) cache.get(identifierObj);
            if (cacheidentifier != null) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObjectCopy).realmSet$identifier(cacheidentifier);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObjectCopy).realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo) realm.getSchema().getColumnInfo(DcpCoupleId.class), identifierObj, update, cache, flags));
            }
        }
        RealmList<DcpPreferenceParameter> parametersList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) newObject).realmGet$parameters();
        // A null source list leaves the new row's list as it was created. Otherwise the list is
        // cleared and refilled in source order, and each element is looked up in the cache before
        // being copied.
        if (parametersList != null) {
            RealmList<DcpPreferenceParameter> parametersRealmList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObjectCopy).realmGet$parameters();
            parametersRealmList.clear();
            for (int i = 0; i < parametersList.size(); i++) {
                DcpPreferenceParameter parametersItem = parametersList.get(i);
                DcpPreferenceParameter cacheparameters = (DcpPreferenceParameter) cache.get(parametersItem);
                if (cacheparameters != null) {
                    parametersRealmList.add(cacheparameters);
                } else {
                    parametersRealmList.add(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.DcpPreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(DcpPreferenceParameter.class), parametersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and the links it reaches straight into native tables without creating
     * proxies, and returns the new row's object key. An object already managed by a Realm at the
     * same path returns its existing key and writes nothing.
     */
    public static long insert(Realm realm, DcpPreference object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpPreference.class);
        long tableNativePtr = table.getNativePtr();
        DcpPreferenceColumnInfo columnInfo = (DcpPreferenceColumnInfo) realm.getSchema().getColumnInfo(DcpPreference.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the links are followed, so a cycle that leads back to this
        // object reuses this row instead of inserting it again.
        cache.put(object, objKey);
        DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, objKey, cacheidentifier, false);
        }
        String realmGet$key = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$key();
        // Null strings are skipped, leaving the column as the new row has it.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, objKey, realmGet$key, false);
        }
        String realmGet$appliance = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$appliance();
        if (realmGet$appliance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, objKey, realmGet$appliance, false);
        }
        RealmList<DcpPreferenceParameter> parametersList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$parameters();
        // Each element is taken from the cache or inserted by the DcpPreferenceParameter proxy,
        // then its key is appended. A null list leaves the new row's list unwritten.
        if (parametersList != null) {
            OsList parametersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.parametersColumn);
            for (DcpPreferenceParameter parametersItem : parametersList) {
                Long cacheItemIndexparameters = cache.get(parametersItem);
                if (cacheItemIndexparameters == null) {
                    cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insert(realm, parametersItem, cache);
                }
                parametersOsList.addRow(cacheItemIndexparameters);
            }
        }
        // order is always written, because it is a primitive int with no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, objKey, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$order(), false);
        return objKey;
    }

    /**
     * Bulk form that shares one table pointer and one column info across the whole iterator.
     * Objects already in the cache, such as duplicates or objects inserted earlier as links, are
     * skipped, and managed objects at the same path only record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpPreference.class);
        long tableNativePtr = table.getNativePtr();
        DcpPreferenceColumnInfo columnInfo = (DcpPreferenceColumnInfo) realm.getSchema().getColumnInfo(DcpPreference.class);
        DcpPreference object = null;
        while (objects.hasNext()) {
            object = (DcpPreference) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, objKey, cacheidentifier, false);
            }
            String realmGet$key = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, objKey, realmGet$key, false);
            }
            String realmGet$appliance = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$appliance();
            if (realmGet$appliance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, objKey, realmGet$appliance, false);
            }
            RealmList<DcpPreferenceParameter> parametersList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$parameters();
            if (parametersList != null) {
                OsList parametersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.parametersColumn);
                for (DcpPreferenceParameter parametersItem : parametersList) {
                    Long cacheItemIndexparameters = cache.get(parametersItem);
                    if (cacheItemIndexparameters == null) {
                        cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insert(realm, parametersItem, cache);
                    }
                    parametersOsList.addRow(cacheItemIndexparameters);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, objKey, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$order(), false);
        }
    }

    /**
     * Like the single insert, but null values are written explicitly: a null identifier nullifies
     * the link, and null strings set null cells.
     */
    public static long insertOrUpdate(Realm realm, DcpPreference object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpPreference.class);
        long tableNativePtr = table.getNativePtr();
        DcpPreferenceColumnInfo columnInfo = (DcpPreferenceColumnInfo) realm.getSchema().getColumnInfo(DcpPreference.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, objKey, cacheidentifier, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierColumn, objKey);
        }
        String realmGet$key = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, objKey, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, objKey, false);
        }
        String realmGet$appliance = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$appliance();
        if (realmGet$appliance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, objKey, realmGet$appliance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceColumn, objKey, false);
        }
        // List reconcile. When the given list has as many elements as the stored one, each index
        // is resolved and passed to GeneralUtils.insertLongAt, whose return becomes the next
        // index. Otherwise the stored list is emptied and every key is appended. On this new row
        // the stored list has 0 elements, so a given list of 2 takes the append path.
        OsList parametersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.parametersColumn);
        RealmList<DcpPreferenceParameter> parametersList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$parameters();
        if (parametersList != null && parametersList.size() == parametersOsList.size()) {
            int objects = parametersList.size();
            Long cacheItemIndexparameters;
            // The key is resolved in the loop body and then used by the update expression, so each
            // index's key is known before GeneralUtils.insertLongAt receives it.
            for (int i = 0; i < objects; i = GeneralUtils.insertLongAt(cacheItemIndexparameters, parametersOsList, i, i, 1)) {
                DcpPreferenceParameter parametersItem = parametersList.get(i);
                cacheItemIndexparameters = cache.get(parametersItem);
                if (cacheItemIndexparameters == null) {
                    cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                }
            }
        } else {
            // A null given list also takes this branch, so it only empties the stored list.
            parametersOsList.removeAll();
            if (parametersList != null) {
                for (DcpPreferenceParameter parametersItem : parametersList) {
                    Long cacheItemIndexparameters = cache.get(parametersItem);
                    if (cacheItemIndexparameters == null) {
                        cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                    }
                    parametersOsList.addRow(cacheItemIndexparameters);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, objKey, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$order(), false);
        return objKey;
    }

    /**
     * Bulk insertOrUpdate with the same skip rules as the bulk insert. Null values are written as
     * in the single insertOrUpdate, and objectsInner keeps the loop bound apart from the iterator
     * parameter.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpPreference.class);
        long tableNativePtr = table.getNativePtr();
        DcpPreferenceColumnInfo columnInfo = (DcpPreferenceColumnInfo) realm.getSchema().getColumnInfo(DcpPreference.class);
        DcpPreference object = null;
        while (objects.hasNext()) {
            object = (DcpPreference) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, objKey, cacheidentifier, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierColumn, objKey);
            }
            String realmGet$key = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, objKey, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, objKey, false);
            }
            String realmGet$appliance = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$appliance();
            if (realmGet$appliance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, objKey, realmGet$appliance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.applianceColumn, objKey, false);
            }
            OsList parametersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.parametersColumn);
            RealmList<DcpPreferenceParameter> parametersList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$parameters();
            if (parametersList != null && parametersList.size() == parametersOsList.size()) {
                int objectsInner = parametersList.size();
                Long cacheItemIndexparameters;
                for (int i = 0; i < objectsInner; i = GeneralUtils.insertLongAt(cacheItemIndexparameters, parametersOsList, i, i, 1)) {
                    DcpPreferenceParameter parametersItem = parametersList.get(i);
                    cacheItemIndexparameters = cache.get(parametersItem);
                    if (cacheItemIndexparameters == null) {
                        cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                    }
                }
            } else {
                parametersOsList.removeAll();
                if (parametersList != null) {
                    for (DcpPreferenceParameter parametersItem : parametersList) {
                        Long cacheItemIndexparameters = cache.get(parametersItem);
                        if (cacheItemIndexparameters == null) {
                            cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                        }
                        parametersOsList.addRow(cacheItemIndexparameters);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, objKey, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) object).realmGet$order(), false);
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links. Returns null past maxDepth or for
     * a null input.
     */
    public static DcpPreference createDetachedCopy(DcpPreference realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each object was copied. A hit at the
        // same or a deeper depth returns the earlier copy. A hit at a shallower depth, for example
        // first copied at 3 and now reached at 1, refills that same copy with minDepth 1, so its
        // links get two more levels.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpPreference unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpPreference();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpPreference) cachedObject.object;
            }
            unmanagedObject = (DcpPreference) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        Realm realm = (Realm) baseRealm;
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) unmanagedObject).realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createDetachedCopy(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObject).realmGet$identifier(), currentDepth + 1, maxDepth, cache));
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) unmanagedObject).realmSet$key(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObject).realmGet$key());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) unmanagedObject).realmSet$appliance(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObject).realmGet$appliance());
        // At maxDepth the list is set to null rather than to an empty list, so a cut-off list can
        // be told apart from an empty one. With maxDepth 0, key, appliance and order are copied
        // and parameters stays null.
        if (currentDepth == maxDepth) {
            ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) unmanagedObject).realmSet$parameters(null);
        } else {
            RealmList<DcpPreferenceParameter> managedparametersList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObject).realmGet$parameters();
            RealmList<DcpPreferenceParameter> unmanagedparametersList = new RealmList<DcpPreferenceParameter>();
            ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) unmanagedObject).realmSet$parameters(unmanagedparametersList);
            // Elements are copied one level deeper. Whatever createDetachedCopy returns is added,
            // so positions match the managed list.
            int nextDepth = currentDepth + 1;
            int size = managedparametersList.size();
            for (int i = 0; i < size; i++) {
                DcpPreferenceParameter item = managedparametersList.get(i);
                DcpPreferenceParameter unmanagedItem = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedparametersList.add(unmanagedItem);
            }
        }
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) unmanagedObject).realmSet$order(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface) realmObject).realmGet$order());
        return unmanagedObject;
    }

    /**
     * Fills the per-thread context before calling the constructor, so it is available while the
     * proxy is set up, and clears it afterwards. Passing false for acceptDefaultValue makes setter
     * calls during construction return without writing, so the row stays as the caller created it.
     */
    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpPreference.class), false, Collections.<String>emptyList());
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Gives other code access to this row and Realm. copyOrUpdate, the insert methods and the link
     * setters read another object's Realm path and object key through this accessor.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static final class ClassNameHelper {}
}
