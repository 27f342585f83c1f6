package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpHousehold;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreference;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used to map database to Realm
 */
@SuppressWarnings("all")
public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy extends com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface {

    /**
     * Holds the table column keys for the eight persisted fields. createColumnInfo resolves them
     * once, and each instance accessor reads its key through the columnInfo field.
     */
    public static final class DcpProfileColumnInfo extends ColumnInfo {
        public long householdIndex;
        public long excludedFoodsIndex;
        public long marketingFoodsIndex;
        public long classificationsIndex;
        public long identifierIndex;
        public long maritalSituationIndex;
        public long modificationDateIndex;
        public long preferencesIndex;

        /**
         * createColumnInfo passes 8 as the capacity, one slot per persisted field, and true for
         * isMutable; both values go unchanged to ColumnInfo.
         */
        public DcpProfileColumnInfo(int capacity, boolean isMutable) {
            super(capacity, isMutable);
        }

        /**
         * Copies all eight keys from src into dst. Both arguments are cast to DcpProfileColumnInfo
         * first, so any other ColumnInfo subtype fails with a ClassCastException before a single
         * key is copied.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            DcpProfileColumnInfo srcInfo = (DcpProfileColumnInfo) src;
            DcpProfileColumnInfo dstInfo = (DcpProfileColumnInfo) dst;

            dstInfo.householdIndex = srcInfo.householdIndex;
            dstInfo.excludedFoodsIndex = srcInfo.excludedFoodsIndex;
            dstInfo.marketingFoodsIndex = srcInfo.marketingFoodsIndex;
            dstInfo.classificationsIndex = srcInfo.classificationsIndex;
            dstInfo.identifierIndex = srcInfo.identifierIndex;
            dstInfo.maritalSituationIndex = srcInfo.maritalSituationIndex;
            dstInfo.modificationDateIndex = srcInfo.modificationDateIndex;
            dstInfo.preferencesIndex = srcInfo.preferencesIndex;
        }
    }

    /**
     * Passed as the first argument of the schema builder calls whose property has no separate
     * Java-side field name.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once at class initialisation by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this same instance on every call. NO_ALIAS is a
     * compile-time constant, so it already holds its value when this initialiser runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext; each realmGet$ and realmSet$ method reads its column key from
     * here.
     */
    private DcpProfileColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy. It stays null until
     * realm$injectObjectContext runs, and every accessor goes through it.
     */
    private ProxyState<DcpProfile> proxyState;
    /**
     * Cache for the RealmList wrapper over the excludedFoods column. The matching realmGet$ method
     * creates it on the first read and hands back the same instance on every later read.
     */
    private RealmList<String> excludedFoodsRealmList;
    /**
     * Same lazily created cache for the marketingFoods string column.
     */
    private RealmList<String> marketingFoodsRealmList;
    /**
     * Same lazily created cache for the classifications string column.
     */
    private RealmList<String> classificationsRealmList;
    /**
     * Cache for the preferences link list. It is built from getModelList rather than getValueList
     * because its elements are DcpPreference rows, not plain values.
     */
    private RealmList<DcpPreference> preferencesRealmList;

    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy() {
        // After this call each realmSet$ method takes its normal branch instead of the
        // under-construction branch that honours acceptDefaultValue and excludeFields. proxyState
        // must already be set by realm$injectObjectContext when this line runs.
        proxyState.setConstructionFinished();
    }

    /**
     * Sets up proxyState from the thread-local context that newProxyInstance fills just before
     * constructing the proxy. The early return means a second call keeps the state already in
     * place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // The Realm, row, column info and both construction flags all come from this one context
        // object, so they describe the same row. newProxyInstance, for example, supplies
        // acceptDefaultValue false and an empty exclude list.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpProfileColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DcpProfile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link column is empty. Otherwise it reads the linked object key and
     * asks the same Realm for a DcpHousehold at that key, with defaults off and no excluded
     * fields.
     */
    @SuppressWarnings("cast")
    public DcpHousehold realmGet$household() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.householdIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DcpHousehold.class, proxyState.getRow$realm().getLink(columnInfo.householdIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$household(DcpHousehold value) {
        // When proxyState.isUnderConstruction() is set, the write is skipped if proxyState.getAcceptDefaultValue$realm() is false or the field is
        // listed in proxyState.getExcludeFields$realm().
        if (proxyState.isUnderConstruction()) {
            BaseRealm realm = proxyState.getRealm$realm();
            Realm realmSource = (Realm) realm;
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("household")) {
                return;
            }
            // During construction an unmanaged household is first copied into this Realm with
            // copyToRealm, so the link always points at a managed row. A household that is already
            // managed is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (DcpHousehold) realmSource.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.householdIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the table, using this row's object key and the target's object
                // key. The managed branch below stores the same link through the row's setLink.
                row.getTable().setLink(columnInfo.householdIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
        else {
            // Once construction is finished an unmanaged value is not copied. It goes straight to
            // checkValidObject, and only a value that passes that check is linked by its object
            // key.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.householdIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.householdIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * On the first call this wraps the native STRING_LIST in a RealmList and caches it in
     * excludedFoodsRealmList. Later calls return that same live list, so edits made through it
     * change the stored column.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$excludedFoods() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (excludedFoodsRealmList != null) {
            return excludedFoodsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.excludedFoodsIndex, RealmFieldType.STRING_LIST);
            excludedFoodsRealmList = new RealmList<String>(proxyState.getRealm$realm(), osList, String.class);
            return excludedFoodsRealmList;
        }
    }

    /**
     * Replaces the stored list as a whole: the native list is emptied first, then each element is
     * appended in order, and null elements are kept as null entries. For ["a", null, "b"] the
     * column ends with three entries, the middle one null; a null value leaves it empty rather
     * than null.
     */
    public void realmSet$excludedFoods(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("excludedFoods")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.excludedFoodsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$excludedFoods, here over the marketingFoods column.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$marketingFoods() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (marketingFoodsRealmList != null) {
            return marketingFoodsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.marketingFoodsIndex, RealmFieldType.STRING_LIST);
            marketingFoodsRealmList = new RealmList<String>(proxyState.getRealm$realm(), osList, String.class);
            return marketingFoodsRealmList;
        }
    }

    /**
     * Same replace-everything write as realmSet$excludedFoods. For example, [null] stores one null
     * entry, while an empty or null value leaves the column with no entries.
     */
    public void realmSet$marketingFoods(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("marketingFoods")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.marketingFoodsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Same lazy, cached wrapper as the other string-list getters, over the classifications column.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$classifications() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (classificationsRealmList != null) {
            return classificationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.classificationsIndex, RealmFieldType.STRING_LIST);
            classificationsRealmList = new RealmList<String>(proxyState.getRealm$realm(), osList, String.class);
            return classificationsRealmList;
        }
    }

    /**
     * Empties the classifications column and refills it in the given order. A duplicate such as
     * ["x", "x"] is stored twice, because nothing here removes repeats.
     */
    public void realmSet$classifications(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("classifications")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.classificationsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Returns null for an empty link. Otherwise it fetches a DcpCoupleId from the same Realm at
     * the linked object key, with defaults off and no excluded fields.
     */
    @SuppressWarnings("cast")
    public DcpCoupleId realmGet$identifier() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifierIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DcpCoupleId.class, proxyState.getRow$realm().getLink(columnInfo.identifierIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same two-phase flow as realmSet$household. During construction it can be skipped
     * by acceptDefaultValue or excludeFields, and an unmanaged value is copied in first;
     * afterwards the value must pass checkValidObject before it is linked.
     */
    public void realmSet$identifier(DcpCoupleId value) {
        if (proxyState.isUnderConstruction()) {
            BaseRealm realm = proxyState.getRealm$realm();
            Realm realmSource = (Realm) realm;
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("identifier")) {
                return;
            }
            // copyToRealm gives the identifier its own managed row first, because a link can only
            // store the object key of a managed row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (DcpCoupleId) realmSource.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.identifierIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.identifierIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.identifierIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.identifierIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the string straight from the row's maritalSituation column after the Realm validity
     * check.
     */
    public String realmGet$maritalSituation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.maritalSituationIndex);
    }

    /**
     * During construction this setter checks only acceptDefaultValue, not excludeFields, and
     * writes through the table by object key without a validity check. After construction it
     * checks validity and writes through the row, storing a column null for a null value.
     */
    public void realmSet$maritalSituation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maritalSituationIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.maritalSituationIndex, row.getObjectKey(), value);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.maritalSituationIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.maritalSituationIndex, value);
        }
    }

    /**
     * Tests isNull first and returns null itself, so getDate only ever runs on a column that holds
     * a value.
     */
    public Date realmGet$modificationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.modificationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.modificationDateIndex);
    }

    /**
     * Has the same two branches as realmSet$maritalSituation. During construction only
     * acceptDefaultValue can skip the write; afterwards a null value clears the column and any
     * other Date is stored as it is.
     */
    public void realmSet$modificationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modificationDateIndex, row.getObjectKey());
            } else {
                row.getTable().setDate(columnInfo.modificationDateIndex, row.getObjectKey(), value);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.modificationDateIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.modificationDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public RealmList<DcpPreference> realmGet$preferences() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (preferencesRealmList != null) {
            return preferencesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preferencesIndex);
            preferencesRealmList = new RealmList<DcpPreference>(proxyState.getRealm$realm(), osList, DcpPreference.class);
            return preferencesRealmList;
        }
    }

    /**
     * When proxyState.isUnderConstruction() is set, unmanaged elements are passed through realm.K into a new list.
     * Null and already managed elements are copied over as they are.
     */
    public void realmSet$preferences(RealmList<DcpPreference> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("preferences")) {
                return;
            }
            // Only an unmanaged list is rebuilt here. A managed list is used as given, and outside
            // construction an unmanaged element is not copied; it reaches checkValidObject below
            // as it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DcpPreference> original = value;
                value = new RealmList<DcpPreference>();
                for (DcpPreference item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases end in this shared write. Every element must pass checkValidObject before
        // its object key is stored, so the list keeps only keys of valid managed rows.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preferencesIndex);
        // With 3 stored links and 3 given objects, positions 0 to 2 are overwritten with setRow.
        // With 3 stored and 2 given, the list is emptied and the 2 keys are appended. A null value
        // empties the list.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite the elements in place instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the schema built once at class initialisation; every call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each field's column key from the "dcp_profile" object schema. Each Java field name
     * is paired with its stored column name, for example modificationDate with
     * "modification_date", and classifications with the identical "classifications".
     */
    public static DcpProfileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpProfileColumnInfo columnInfo = new DcpProfileColumnInfo(8, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_profile");
        columnInfo.householdIndex = columnInfo.addColumnDetails("household", "household", objectSchemaInfo);
        columnInfo.excludedFoodsIndex = columnInfo.addColumnDetails("excludedFoods", "excluded_foods", objectSchemaInfo);
        columnInfo.marketingFoodsIndex = columnInfo.addColumnDetails("marketingFoods", "marketing_foods", objectSchemaInfo);
        columnInfo.classificationsIndex = columnInfo.addColumnDetails("classifications", "classifications", objectSchemaInfo);
        columnInfo.identifierIndex = columnInfo.addColumnDetails("identifier", "identifier", objectSchemaInfo);
        columnInfo.maritalSituationIndex = columnInfo.addColumnDetails("maritalSituation", "marital_situation", objectSchemaInfo);
        columnInfo.modificationDateIndex = columnInfo.addColumnDetails("modificationDate", "modification_date", objectSchemaInfo);
        columnInfo.preferencesIndex = columnInfo.addColumnDetails("preferences", "preferences", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the stored table name "dcp_profile", the same name createColumnInfo and the schema
     * builder use, not the Java class name.
     */
    public static String getSimpleClassName() {
        return "dcp_profile";
    }

    /**
     * Reads one JSON object into a fresh unmanaged DcpProfile field by field, then copies the
     * whole graph into the Realm and returns that managed copy. Keys are matched by Java field
     * name, such as "excludedFoods" rather than "excluded_foods". An unknown key is skipped, and a
     * missing key leaves that field as the new object had it.
     */
    @TargetApi(11)
    public static DcpProfile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DcpProfile obj = new DcpProfile();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // An explicit JSON null is consumed with skipValue and stored as an empty link. An
            // object value is parsed by the household proxy's own stream reader.
            if (name.equals("household")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$household(null);
                }
                else {
                    obj.realmSet$household(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.createUsingJsonStream(realm, reader));
                }
            }
            else if (name.equals("excludedFoods")) {
                // ProxyUtils reads the value under this key as a list of strings, which then
                // replaces the field.
                obj.realmSet$excludedFoods(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            }
            else if (name.equals("marketingFoods")) {
                obj.realmSet$marketingFoods(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            }
            else if (name.equals("classifications")) {
                obj.realmSet$classifications(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            }
            else if (name.equals("identifier")) {
                // Handled like household: JSON null clears the link, and any other value is parsed
                // by the identifier proxy's stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$identifier(null);
                }
                else {
                    obj.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createUsingJsonStream(realm, reader));
                }
            }
            else if (name.equals("maritalSituation")) {
                // A string token is stored as it is. A JSON null is consumed and stored as null,
                // so the reader moves past it either way.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$maritalSituation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$maritalSituation(null);
                }
            }
            else if (name.equals("modificationDate")) {
                // Accepts three forms: null clears the date, a number is read as milliseconds, and
                // any other token is read as a string and converted by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$modificationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored, so 1500 becomes new Date(1500). A
                    // value of -1 or -20 is consumed but leaves the field untouched.
                    if (timestamp > -1) {
                        obj.realmSet$modificationDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$modificationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            }
            else if (name.equals("preferences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$preferences(null);
                } else {
                    // The empty list is installed before the array is read, so each parsed
                    // preference can be appended through realmGet$preferences. An empty JSON array
                    // therefore gives an empty list rather than null.
                    obj.realmSet$preferences(new RealmList<DcpPreference>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DcpPreference item = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$preferences().add(item);
                    }
                    reader.endArray();
                }
            }
            else {
                // Unknown key: its value, including any nested object or array, is consumed so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object only holds values while parsing. Callers receive the managed copy
        // made by copyToRealm, and the unmanaged object itself never becomes a row.
        return (DcpProfile) realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is a live proxy whose Realm has the same path. A live
     * proxy from a Realm on another thread throws IllegalArgumentException before the path is
     * compared. Frozen and unmanaged objects skip both checks. An object already copied during
     * this call comes back from the cache, and anything else goes to copy; update is only passed
     * along.
     */
    public static DcpProfile copyOrUpdate(Realm realm, DcpProfileColumnInfo columnInfo, DcpProfile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpProfile) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates the new row and all its plain values in one builder call, then sets the links and
     * the preferences list on the resulting proxy. The update flag is only forwarded to the nested
     * copyOrUpdate calls.
     */
    public static DcpProfile copy(Realm realm, DcpProfileColumnInfo columnInfo, DcpProfile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpProfile) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpProfile.class);
        // The builder collects the value columns so that they are written together when
        // createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addStringList(columnInfo.excludedFoodsIndex, newObject.realmGet$excludedFoods());
        builder.addStringList(columnInfo.marketingFoodsIndex, newObject.realmGet$marketingFoods());
        builder.addStringList(columnInfo.classificationsIndex, newObject.realmGet$classifications());
        builder.addString(columnInfo.maritalSituationIndex, newObject.realmGet$maritalSituation());
        builder.addDate(columnInfo.modificationDateIndex, newObject.realmGet$modificationDate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally set any object/objectlist references
        {
            // Each link target goes through the cache first, so a household already copied earlier
            // in this call is reused instead of being copied again.
            DcpHousehold householdObj = newObject.realmGet$household();
            if (householdObj == null) {
                realmObjectCopy.realmSet$household(null);
            } else {
                // A cache hit is a managed proxy already made during this call, so it can be
                // linked without any further copying.
                DcpHousehold cachehousehold = (DcpHousehold) cache.get(householdObj);
                if (cachehousehold != null) {
                    realmObjectCopy.realmSet$household(cachehousehold);
                } else {
                    RealmSchema schema = realm.getSchema();
                    com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.DcpHouseholdColumnInfo householdObjWithKeyColInfo = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.DcpHouseholdColumnInfo) schema.getColumnInfo(DcpHousehold.class);
                    realmObjectCopy.realmSet$household(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.copyOrUpdate(realm, householdObjWithKeyColInfo, householdObj, update, cache, flags));
                }
            }
        }

        {
            // Same cache-first handling for the identifier link, using the DcpCoupleId column info
            // from the schema when a copy is needed.
            DcpCoupleId identifierObj = newObject.realmGet$identifier();
            if (identifierObj == null) {
                realmObjectCopy.realmSet$identifier(null);
            } else {
                DcpCoupleId cacheidentifier = (DcpCoupleId) cache.get(identifierObj);
                if (cacheidentifier != null) {
                    realmObjectCopy.realmSet$identifier(cacheidentifier);
                } else {
                    RealmSchema schema = realm.getSchema();
                    com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo identifierObjWithKeyColInfo = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo) schema.getColumnInfo(DcpCoupleId.class);
                    realmObjectCopy.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.copyOrUpdate(realm, identifierObjWithKeyColInfo, identifierObj, update, cache, flags));
                }
            }
        }

        {
            // A null source list leaves the copy's preferences as the builder created them.
            // Otherwise the managed list is cleared and refilled in source order, with cached
            // copies reused where the cache has them.
            RealmList<DcpPreference> preferencesList = newObject.realmGet$preferences();
            if (preferencesList != null) {
                RealmList<DcpPreference> preferencesRealmList = realmObjectCopy.realmGet$preferences();
                preferencesRealmList.clear();
                for (int i = 0; i < preferencesList.size(); i++) {
                    DcpPreference preferencesItem = preferencesList.get(i);
                    DcpPreference cachepreferences = (DcpPreference) cache.get(preferencesItem);
                    if (cachepreferences != null) {
                        preferencesRealmList.add(cachepreferences);
                    } else {
                        RealmSchema schema = realm.getSchema();
                        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.DcpPreferenceColumnInfo preferencesColInfo = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.DcpPreferenceColumnInfo) schema.getColumnInfo(DcpPreference.class);
                        preferencesRealmList.add(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.copyOrUpdate(realm, preferencesColInfo, preferencesItem, update, cache, flags));
                    }
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and returns its row key without creating any proxy object. A live,
     * unfrozen object of a Realm at the same path is not written again, and its existing key is
     * returned. Null fields are skipped, leaving the new row as createRow made it.
     */
    public static long insert(Realm realm, DcpProfile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpProfile.class);
        long tableNativePtr = table.getNativePtr();
        DcpProfileColumnInfo columnInfo = (DcpProfileColumnInfo) realm.getSchema().getColumnInfo(DcpProfile.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any link is written, so a nested object that refers back to
        // this profile resolves to the new row instead of inserting the profile again.
        cache.put(object, rowIndex);
        DcpHousehold householdObj = object.realmGet$household();
        if (householdObj != null) {
            // The household is inserted only if this call has not stored it yet. The cached or
            // newly returned key is then written as the link.
            Long cacheHousehold = cache.get(householdObj);
            if (cacheHousehold == null) {
                cacheHousehold = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insert(realm, householdObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.householdIndex, rowIndex, cacheHousehold, false);
        }
        RealmList<String> excludedFoodsList = object.realmGet$excludedFoods();
        if (excludedFoodsList != null) {
            // The elements are appended in order to the new row's list, and null elements become
            // null entries.
            OsList excludedFoodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.excludedFoodsIndex);
            for (String excludedFoodsItem : excludedFoodsList) {
                if (excludedFoodsItem == null) {
                    excludedFoodsOsList.addNull();
                } else {
                    excludedFoodsOsList.addString(excludedFoodsItem);
                }
            }
        }
        RealmList<String> marketingFoodsList = object.realmGet$marketingFoods();
        if (marketingFoodsList != null) {
            OsList marketingFoodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketingFoodsIndex);
            for (String marketingFoodsItem : marketingFoodsList) {
                if (marketingFoodsItem == null) {
                    marketingFoodsOsList.addNull();
                } else {
                    marketingFoodsOsList.addString(marketingFoodsItem);
                }
            }
        }
        RealmList<String> classificationsList = object.realmGet$classifications();
        if (classificationsList != null) {
            OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
            for (String classificationsItem : classificationsList) {
                if (classificationsItem == null) {
                    classificationsOsList.addNull();
                } else {
                    classificationsOsList.addString(classificationsItem);
                }
            }
        }
        // Same cache-first insert as household: a DcpCoupleId shared by several profiles in one
        // call is stored once and linked from each of them.
        DcpCoupleId identifierObj = object.realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
        }
        String realmGet$maritalSituation = object.realmGet$maritalSituation();
        if (realmGet$maritalSituation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maritalSituationIndex, rowIndex, realmGet$maritalSituation, false);
        }
        Date realmGet$modificationDate = object.realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            // A Date is stored through its getTime value in milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        }
        // Each preference is inserted at most once per call through the cache. A list [p, p]
        // therefore inserts p once and stores its key twice.
        RealmList<DcpPreference> preferencesList = object.realmGet$preferences();
        if (preferencesList != null) {
            OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
            for (DcpPreference preferencesItem : preferencesList) {
                Long cachepreferences = cache.get(preferencesItem);
                if (cachepreferences == null) {
                    cachepreferences = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.insert(realm, preferencesItem, cache);
                }
                preferencesOsList.addRow(cachepreferences);
            }
        }
        return rowIndex;
    }

    /**
     * Does the same per-object write as the single insert, over an iterator. The table, native
     * pointer and column info are looked up once for the whole batch, and nothing is returned
     * because each written key ends up only in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpProfile.class);
        long tableNativePtr = table.getNativePtr();
        DcpProfileColumnInfo columnInfo = (DcpProfileColumnInfo) realm.getSchema().getColumnInfo(DcpProfile.class);
        DcpProfile object = null;
        while (objects.hasNext()) {
            object = (DcpProfile) objects.next();
            // Skips an object already written earlier in this batch, so it is not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live object of this same Realm gets no new row. Its existing key is recorded
                // so that later links in the batch can point at it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // The row key is cached before the links are followed, for the same reason as in the
            // single insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            DcpHousehold householdObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) object).realmGet$household();
            if (householdObj != null) {
                Long cacheHousehold = cache.get(householdObj);
                if (cacheHousehold == null) {
                    cacheHousehold = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insert(realm, householdObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.householdIndex, rowIndex, cacheHousehold, false);
            }
            RealmList<String> excludedFoodsList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) object).realmGet$excludedFoods();
            if (excludedFoodsList != null) {
                OsList excludedFoodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.excludedFoodsIndex);
                for (String excludedFoodsItem : excludedFoodsList) {
                    if (excludedFoodsItem == null) {
                        excludedFoodsOsList.addNull();
                    } else {
                        excludedFoodsOsList.addString(excludedFoodsItem);
                    }
                }
            }
            RealmList<String> marketingFoodsList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) object).realmGet$marketingFoods();
            if (marketingFoodsList != null) {
                OsList marketingFoodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketingFoodsIndex);
                for (String marketingFoodsItem : marketingFoodsList) {
                    if (marketingFoodsItem == null) {
                        marketingFoodsOsList.addNull();
                    } else {
                        marketingFoodsOsList.addString(marketingFoodsItem);
                    }
                }
            }
            RealmList<String> classificationsList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) object).realmGet$classifications();
            if (classificationsList != null) {
                OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
                for (String classificationsItem : classificationsList) {
                    if (classificationsItem == null) {
                        classificationsOsList.addNull();
                    } else {
                        classificationsOsList.addString(classificationsItem);
                    }
                }
            }
            DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
            }
            String realmGet$maritalSituation = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) object).realmGet$maritalSituation();
            if (realmGet$maritalSituation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maritalSituationIndex, rowIndex, realmGet$maritalSituation, false);
            }
            Date realmGet$modificationDate = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) object).realmGet$modificationDate();
            if (realmGet$modificationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
            }
            RealmList<DcpPreference> preferencesList = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) object).realmGet$preferences();
            if (preferencesList != null) {
                OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
                for (DcpPreference preferencesItem : preferencesList) {
                    Long cachepreferences = cache.get(preferencesItem);
                    if (cachepreferences == null) {
                        cachepreferences = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.insert(realm, preferencesItem, cache);
                    }
                    preferencesOsList.addRow(cachepreferences);
                }
            }
        }
    }

    /**
     * Works like insert, but writes every field even when it is empty: null links are nullified,
     * null strings and dates are set to null, and each list is cleared before it is refilled. A
     * new row is still created for each object that is not already live in this Realm, and nested
     * objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, DcpProfile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpProfile.class);
        long tableNativePtr = table.getNativePtr();
        DcpProfileColumnInfo columnInfo = (DcpProfileColumnInfo) realm.getSchema().getColumnInfo(DcpProfile.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the nested writes, so a link back to this profile resolves to this row.
        cache.put(object, rowIndex);
        DcpHousehold householdObj = object.realmGet$household();
        if (householdObj != null) {
            Long cacheHousehold = cache.get(householdObj);
            if (cacheHousehold == null) {
                cacheHousehold = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insertOrUpdate(realm, householdObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.householdIndex, rowIndex, cacheHousehold, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.householdIndex, rowIndex);
        }
        // The row's list is emptied first, so a null source list leaves it empty rather than
        // unchanged.
        OsList excludedFoodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.excludedFoodsIndex);
        excludedFoodsOsList.removeAll();
        RealmList<String> excludedFoodsList = object.realmGet$excludedFoods();
        if (excludedFoodsList != null) {
            for (String excludedFoodsItem : excludedFoodsList) {
                if (excludedFoodsItem == null) {
                    excludedFoodsOsList.addNull();
                } else {
                    excludedFoodsOsList.addString(excludedFoodsItem);
                }
            }
        }
        OsList marketingFoodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketingFoodsIndex);
        marketingFoodsOsList.removeAll();
        RealmList<String> marketingFoodsList = object.realmGet$marketingFoods();
        if (marketingFoodsList != null) {
            for (String marketingFoodsItem : marketingFoodsList) {
                if (marketingFoodsItem == null) {
                    marketingFoodsOsList.addNull();
                } else {
                    marketingFoodsOsList.addString(marketingFoodsItem);
                }
            }
        }
        OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
        classificationsOsList.removeAll();
        RealmList<String> classificationsList = object.realmGet$classifications();
        if (classificationsList != null) {
            for (String classificationsItem : classificationsList) {
                if (classificationsItem == null) {
                    classificationsOsList.addNull();
                } else {
                    classificationsOsList.addString(classificationsItem);
                }
            }
        }
        DcpCoupleId identifierObj = object.realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, rowIndex);
        }
        String realmGet$maritalSituation = object.realmGet$maritalSituation();
        if (realmGet$maritalSituation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maritalSituationIndex, rowIndex, realmGet$maritalSituation, false);
        } else {
            // Writes an explicit null where insert would skip the column, so the row never keeps
            // an earlier value.
            Table.nativeSetNull(tableNativePtr, columnInfo.maritalSituationIndex, rowIndex, false);
        }
        Date realmGet$modificationDate = object.realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
        }
        OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
        RealmList<DcpPreference> preferencesList = object.realmGet$preferences();
        // When an empty source list meets an empty stored list, the sizes match and the loop
        // writes nothing. When a source of 2 meets an empty stored list, the else branch appends
        // both keys.
        if (preferencesList != null && preferencesList.size() == preferencesOsList.size()) {
            // Equal lengths: overwrite the elements in place instead of clearing the list.
            int objects = preferencesList.size();
            for (int i = 0; i < objects; i++) {
                DcpPreference preferencesItem = preferencesList.get(i);
                Long cachepreferences = cache.get(preferencesItem);
                if (cachepreferences == null) {
                    cachepreferences = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                }
                preferencesOsList.setRow(i, cachepreferences);
            }
        } else {
            preferencesOsList.removeAll();
            if (preferencesList != null) {
                for (DcpPreference preferencesItem : preferencesList) {
                    Long cachepreferences = cache.get(preferencesItem);
                    if (cachepreferences == null) {
                        cachepreferences = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                    }
                    preferencesOsList.addRow(cachepreferences);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert: objects already
     * cached are passed over, and live objects of this Realm have only their key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpProfile.class);
        long tableNativePtr = table.getNativePtr();
        DcpProfileColumnInfo columnInfo = (DcpProfileColumnInfo) realm.getSchema().getColumnInfo(DcpProfile.class);
        DcpProfile object = null;
        while (objects.hasNext()) {
            object = (DcpProfile) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            // From here each object is written with the same null-clearing rules as the single
            // insertOrUpdate.
            DcpHousehold householdObj = object.realmGet$household();
            if (householdObj != null) {
                Long cacheHousehold = cache.get(householdObj);
                if (cacheHousehold == null) {
                    cacheHousehold = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insertOrUpdate(realm, householdObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.householdIndex, rowIndex, cacheHousehold, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.householdIndex, rowIndex);
            }
            OsList excludedFoodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.excludedFoodsIndex);
            excludedFoodsOsList.removeAll();
            RealmList<String> excludedFoodsList = object.realmGet$excludedFoods();
            if (excludedFoodsList != null) {
                for (String excludedFoodsItem : excludedFoodsList) {
                    if (excludedFoodsItem == null) {
                        excludedFoodsOsList.addNull();
                    } else {
                        excludedFoodsOsList.addString(excludedFoodsItem);
                    }
                }
            }
            OsList marketingFoodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketingFoodsIndex);
            marketingFoodsOsList.removeAll();
            RealmList<String> marketingFoodsList = object.realmGet$marketingFoods();
            if (marketingFoodsList != null) {
                for (String marketingFoodsItem : marketingFoodsList) {
                    if (marketingFoodsItem == null) {
                        marketingFoodsOsList.addNull();
                    } else {
                        marketingFoodsOsList.addString(marketingFoodsItem);
                    }
                }
            }
            OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
            classificationsOsList.removeAll();
            RealmList<String> classificationsList = object.realmGet$classifications();
            if (classificationsList != null) {
                for (String classificationsItem : classificationsList) {
                    if (classificationsItem == null) {
                        classificationsOsList.addNull();
                    } else {
                        classificationsOsList.addString(classificationsItem);
                    }
                }
            }
            DcpCoupleId identifierObj = object.realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, rowIndex);
            }
            String realmGet$maritalSituation = object.realmGet$maritalSituation();
            if (realmGet$maritalSituation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maritalSituationIndex, rowIndex, realmGet$maritalSituation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maritalSituationIndex, rowIndex, false);
            }
            Date realmGet$modificationDate = object.realmGet$modificationDate();
            if (realmGet$modificationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
            }
            OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
            RealmList<DcpPreference> preferencesList = object.realmGet$preferences();
            if (preferencesList != null && preferencesList.size() == preferencesOsList.size()) {
                // Equal lengths: overwrite the elements in place instead of clearing the list.
                int objects2 = preferencesList.size();
                // The count is held in objects2 because objects already names this method's
                // iterator parameter.
                for (int i = 0; i < objects2; i++) {
                    DcpPreference preferencesItem = preferencesList.get(i);
                    Long cachepreferences = cache.get(preferencesItem);
                    if (cachepreferences == null) {
                        cachepreferences = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                    }
                    preferencesOsList.setRow(i, cachepreferences);
                }
            } else {
                preferencesOsList.removeAll();
                if (preferencesList != null) {
                    for (DcpPreference preferencesItem : preferencesList) {
                        Long cachepreferences = cache.get(preferencesItem);
                        if (cachepreferences == null) {
                            cachepreferences = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                        }
                        preferencesOsList.addRow(cachepreferences);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed profile, following links only down to maxDepth, and
     * returns null when realmObject is null or currentDepth is past maxDepth. With currentDepth 0
     * and maxDepth 0, household and identifier come back null because their calls get depth 1. The
     * string lists, maritalSituation and modificationDate are still copied, and preferences is set
     * to null.
     */
    public static DcpProfile createDetachedCopy(DcpProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records the shallowest depth at which it
        // has been copied, so shared or cyclic references map to one unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpProfile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpProfile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was reached before at this depth or a shallower one, so the earlier
                // copy already holds at least as many levels.
                return (DcpProfile) cachedObject.object;
            } else {
                // The object is now reached at a shallower depth, for example depth 1 after depth
                // 3. The same object is refilled below and minDepth is lowered, so links cut off
                // at depth 3 are now copied.
                unmanagedObject = (DcpProfile) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface unmanagedCopy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) unmanagedObject;
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface realmSource = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) realmObject;
        DcpHousehold householdObj = realmSource.realmGet$household();
        // Every linked object is copied one level deeper, which is what finally stops the
        // recursion at maxDepth.
        int nextDepth = currentDepth + 1;
        unmanagedCopy.realmSet$household(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.createDetachedCopy(householdObj, nextDepth, maxDepth, cache));

        // Deep copy of excludedFoods
        unmanagedCopy.realmSet$excludedFoods(new RealmList<String>());
        // String lists hold values rather than links, so they are copied at any depth. The empty
        // list is set first so that addAll has a target.
        unmanagedCopy.realmGet$excludedFoods().addAll(realmSource.realmGet$excludedFoods());

        // Deep copy of marketingFoods
        unmanagedCopy.realmSet$marketingFoods(new RealmList<String>());
        unmanagedCopy.realmGet$marketingFoods().addAll(realmSource.realmGet$marketingFoods());

        // Deep copy of classifications
        unmanagedCopy.realmSet$classifications(new RealmList<String>());
        unmanagedCopy.realmGet$classifications().addAll(realmSource.realmGet$classifications());
        // A null identifier comes back as null from createDetachedCopy, which clears the field on
        // the copy.
        unmanagedCopy.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createDetachedCopy(realmSource.realmGet$identifier(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$maritalSituation(realmSource.realmGet$maritalSituation());
        unmanagedCopy.realmSet$modificationDate(realmSource.realmGet$modificationDate());

        // At maxDepth preferences becomes null rather than an empty list, because its elements
        // would lie beyond maxDepth.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$preferences(null);
        } else {
            RealmList<DcpPreference> managedpreferencesList = realmSource.realmGet$preferences();
            RealmList<DcpPreference> unmanagedpreferencesList = new RealmList<DcpPreference>();
            unmanagedCopy.realmSet$preferences(unmanagedpreferencesList);
            int size = managedpreferencesList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper through the shared cache, so two entries
                // naming the same preference yield the same unmanaged object.
                DcpPreference item = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.createDetachedCopy(managedpreferencesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpreferencesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The context carries acceptDefaultValue false, so any
     * realmSet$ call made while the object is still under construction returns early and cannot
     * overwrite the row's stored values.
     */
    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context is filled before the constructor runs and objectContext.clear() follows it. Keep
        // this order around the constructor.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpProfile.class), false, Collections.<String>emptyList());
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Creates a managed profile row and fills it from a JSONObject keyed by Java field names. Each
     * link or list key present in the JSON goes into excludeFields, so createObjectInternal leaves
     * that field for the code below; maritalSituation and modificationDate are never put in that
     * list. Fields whose keys are absent are not touched after creation, and update is forwarded
     * to nested objects.
     */
    public static DcpProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity 6 is one slot per link or list field, the most entries this list can
        // receive.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("household")) {
            excludeFields.add("household");
        }
        if (json.has("excludedFoods")) {
            excludeFields.add("excludedFoods");
        }
        if (json.has("marketingFoods")) {
            excludeFields.add("marketingFoods");
        }
        if (json.has("classifications")) {
            excludeFields.add("classifications");
        }
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("preferences")) {
            excludeFields.add("preferences");
        }
        DcpProfile obj = realm.createObjectInternal(DcpProfile.class, excludeFields);
        // A JSON null clears the link. An object is created or updated by the household proxy and
        // then linked.
        if (json.has("household")) {
            if (json.isNull("household")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$household(null);
            } else {
                DcpHousehold householdObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("household"), update);
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$household(householdObj);
            }
        }
        // ProxyUtils fills the live list from the JSON key of the same name.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmGet$excludedFoods(), json, "excludedFoods", update);
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmGet$marketingFoods(), json, "marketingFoods", update);
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmGet$classifications(), json, "classifications", update);
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                DcpCoupleId identifierObj = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update);
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$identifier(identifierObj);
            }
        }
        // A present key is always written, with JSON null mapping to a column null, while an
        // absent key leaves the stored value as it is.
        if (json.has("maritalSituation")) {
            if (json.isNull("maritalSituation")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$maritalSituation(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$maritalSituation((String) json.getString("maritalSituation"));
            }
        }
        if (json.has("modificationDate")) {
            if (json.isNull("modificationDate")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$modificationDate(null);
            } else {
                // Strings go through JsonUtils.stringToDate, and any other value is read with
                // getLong as milliseconds, so 1500 becomes new Date(1500). Unlike the stream
                // reader, a negative number is stored here as well.
                Object timestamp = json.get("modificationDate");
                if (timestamp instanceof String) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$modificationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$modificationDate(new Date(json.getLong("modificationDate")));
                }
            }
        }
        // A JSON null goes through the setter, which empties the list. Otherwise the live list is
        // cleared and then appended to, so the JSON array replaces the stored list entirely.
        if (json.has("preferences")) {
            if (json.isNull("preferences")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmSet$preferences(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmGet$preferences().clear();
                JSONArray array = json.getJSONArray("preferences");
                for (int i = 0; i < array.length(); i++) {
                    DcpPreference item = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface) obj).realmGet$preferences().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Declares the class "DcpProfile", stored as "dcp_profile", and the 8 passed to the builder
     * matches the eight properties added below. Link properties name their target tables
     * "dcp_household", "dcp_couple_id" and "dcp_preference". Where the stored name differs from
     * the field name, as with "excluded_foods", the field name is passed first; otherwise NO_ALIAS
     * is passed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpProfile", "dcp_profile", 8);
        builder.addPersistedLinkProperty(NO_ALIAS, "household", RealmFieldType.OBJECT,
            "dcp_household");
        builder.addPersistedValueListProperty("excludedFoods", "excluded_foods", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("marketingFoods", "marketing_foods", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "classifications", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "identifier", RealmFieldType.OBJECT,
            "dcp_couple_id");
        builder.addPersistedProperty("maritalSituation", "marital_situation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("modificationDate", "modification_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "preferences", RealmFieldType.LIST,
            "dcp_preference");
        return builder.build();
    }

    /**
     * Exposes this proxy's state to other code, for example so a setter can read a linked object's
     * row key, as realmSet$household does through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static final class ClassNameHelper {}
}
