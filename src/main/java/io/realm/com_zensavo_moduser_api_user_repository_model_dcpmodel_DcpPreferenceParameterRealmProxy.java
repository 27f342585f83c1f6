/*
 * Maps the DcpPreferenceParameter model onto one Realm table with four scalar columns (key,
 * numericValue, stringValue, extraDataValue) and two links, identifier to DcpCoupleId and
 * mediaValue to DcpResourceMedia. A proxy instance reads and writes a single managed row through
 * its proxyState and columnInfo, which realm$injectObjectContext takes from the thread-local
 * object context that newProxyInstance fills just before construction and clears right after.
 * Static methods bring data in by parsing a JSONObject or a JsonReader stream, by bulk insert and
 * insertOrUpdate, or by copy and copyOrUpdate through an OsObjectBuilder, and take it out with
 * createDetachedCopy. Each of these passes a cache keyed by source object down to the linked
 * types' proxies, so a linked object reached twice maps to one row or copy.
 * createExpectedObjectSchemaInfo declares the table and createColumnInfo resolves its column keys,
 * and both must use the same internal column names.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreferenceParameter;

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
 * A subclass of the model whose accessors are overridden to go to the database row instead of
 * plain fields. Every getter calls checkIfValid on the realm before touching the row. Setters have
 * two paths: one while the object is still under construction, writing through the row's Table,
 * and one afterwards, writing through the Row setters.
 */
@SuppressWarnings("all")
public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy extends DcpPreferenceParameter
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface {

    /**
     * Holds the column key of each persisted property of this table, as resolved by
     * createColumnInfo against the schema that was opened. Accessors index the row by these keys,
     * so the values must come from the same schema as the row.
     */
    public static final class DcpPreferenceParameterColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key returned by addColumnDetails for the property of the matching
         * name; none is set by the constructor.
         */
        public long identifierIndex;
        public long keyIndex;
        public long numericValueIndex;
        public long stringValueIndex;
        public long extraDataValueIndex;
        public long mediaValueIndex;

        /**
         * capacity is the number of columns the info will hold (createColumnInfo passes 6 for the
         * six properties); initColumnsArrays is handed to ColumnInfo unchanged.
         */
        public DcpPreferenceParameterColumnInfo(int capacity, boolean initColumnsArrays) {
            super(capacity, initColumnsArrays);
        }

        @Override
        public final void copy(ColumnInfo other, ColumnInfo arg) {
            DcpPreferenceParameterColumnInfo src = (DcpPreferenceParameterColumnInfo) other;
            DcpPreferenceParameterColumnInfo dst = (DcpPreferenceParameterColumnInfo) arg;
            dst.identifierIndex = src.identifierIndex;
            dst.keyIndex = src.keyIndex;
            dst.numericValueIndex = src.numericValueIndex;
            dst.stringValueIndex = src.stringValueIndex;
            dst.extraDataValueIndex = src.extraDataValueIndex;
            dst.mediaValueIndex = src.mediaValueIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so a proxy is only usable after that binding.
     */
    private DcpPreferenceParameterColumnInfo columnInfo;
    private ProxyState<DcpPreferenceParameter> proxyState;

    /**
     * Marking construction finished switches every setter from its under-construction branch to
     * the branch that checks realm validity and writes through the Row.
     */
    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early when already bound, so a second call keeps the realm and row of the first.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance stored with objectContext.set just before
        // calling the constructor; that method clears it right after, so the values apply to this
        // construction only.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpPreferenceParameterColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<DcpPreferenceParameter>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and the exclude list decide whether setters called during
        // construction write anything; newProxyInstance passes false and an empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public DcpCoupleId realmGet$identifier() {
        // A null link returns null; otherwise the linked object key is resolved to a DcpCoupleId
        // proxy in the same realm, with no excluded fields.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifierIndex)) {
            return null;
        }
        return (DcpCoupleId) proxyState.getRealm$realm().get(DcpCoupleId.class, proxyState.getRow$realm().getLink(columnInfo.identifierIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$identifier(DcpCoupleId value) {
        BaseRealm realm = proxyState.getRealm$realm();
        // The cast to Realm is needed because copyToRealm is called on Realm, not on BaseRealm.
        final Realm realmInstance = (Realm) realm;
        // In this branch the row is written through its Table rather than through the Row setters.
        // Writes return with no effect when proxyState.getAcceptDefaultValue$realm() is false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the field name is listed in proxyState.getExcludeFields$realm(), the setter returns without writing.
            // createOrUpdateUsingJsonObject puts link fields in that list whenever the JSON holds
            // them.
            if (proxyState.getExcludeFields$realm().contains("identifier")) {
                return;
            }
            // An unmanaged DcpCoupleId is first copied into the realm with copyToRealm, so the
            // link targets a new managed row; the caller's object itself stays unmanaged.
            if (value != null && !RealmObject.isManaged(value)) {
                //noinspection unchecked
                value = (DcpCoupleId) realmInstance.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.identifierIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link stores the object key of the value's own row, which is why the value
                // must be a managed proxy at this point.
                row.getTable().setLink(columnInfo.identifierIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // After construction, writes check the realm is still valid and go through the Row; a null
        // value clears the link instead of writing a key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.identifierIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.identifierIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$key() {
        // Returns whatever the key column holds; the schema declares it neither primary key,
        // indexed nor required, so it may be null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // During construction a null is written with setNull and any other value with setString,
        // both addressed by the row's object key in its Table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.keyIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null value clears the column instead of being written as a string.
            proxyState.getRow$realm().setNull(columnInfo.keyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.keyIndex, value);
        }
    }

    @Override
    public Double realmGet$numericValue() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come before getDouble, which returns a primitive; for example a
        // stored 2.5 comes back as 2.5, while an empty column comes back as null.
        if (proxyState.getRow$realm().isNull(columnInfo.numericValueIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.numericValueIndex);
    }

    @Override
    public void realmSet$numericValue(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numericValueIndex, row.getObjectKey());
            } else {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                // Unboxing is only reached after the null branch above, so it cannot throw
                // NullPointerException.
                double doubleValue = value;
                // Check the table is writable, then write the value as a default
                table.checkImmutable();
                Table.nativeSetDouble(table.getNativePtr(), columnInfo.numericValueIndex, objectKey, doubleValue, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null Double is stored as a null column; any other value is unboxed by setDouble.
            proxyState.getRow$realm().setNull(columnInfo.numericValueIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.numericValueIndex, value);
        }
    }

    @Override
    public String realmGet$stringValue() {
        // Same pattern as key: returns the stored string, or null for an empty column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stringValueIndex);
    }

    @Override
    public void realmSet$stringValue(String value) {
        // Mirrors realmSet$key: a null clears the column, anything else is stored as a string, in
        // both the construction branch and the normal branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringValueIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.stringValueIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stringValueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stringValueIndex, value);
        }
    }

    @Override
    public String realmGet$extraDataValue() {
        // Returns the extra_data_value column as stored, null included.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.extraDataValueIndex);
    }

    @Override
    public void realmSet$extraDataValue(String value) {
        // Same two-branch write as realmSet$stringValue, on the extra_data_value column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extraDataValueIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.extraDataValueIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extraDataValueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.extraDataValueIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public DcpResourceMedia realmGet$mediaValue() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null; otherwise the linked key is resolved to a DcpResourceMedia
        // proxy in this realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediaValueIndex)) {
            return null;
        }
        return (DcpResourceMedia) proxyState.getRealm$realm().get(DcpResourceMedia.class, proxyState.getRow$realm().getLink(columnInfo.mediaValueIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mediaValue(DcpResourceMedia value) {
        BaseRealm realm = proxyState.getRealm$realm();
        final Realm realmInstance = (Realm) realm;
        // Follows realmSet$identifier, with one difference: an unmanaged value is brought in with
        // copyToRealmOrUpdate instead of copyToRealm.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude-list rule explained for identifier applies here to mediaValue.
            if (proxyState.getExcludeFields$realm().contains("mediaValue")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                //noinspection unchecked
                value = (DcpResourceMedia) realmInstance.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediaValueIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mediaValueIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction a null value clears the media link and any other value must already
        // be a managed, valid proxy whose object key is stored.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mediaValueIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mediaValueIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public static DcpPreferenceParameter createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 matches the two link fields. A link present in the JSON is excluded so its
        // setter writes nothing while createObjectInternal builds the row; the JSON value is then
        // set below, once construction has finished and the exclude list no longer applies.
        final ArrayList<String> excludeFields = new ArrayList<String>(2);
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("mediaValue")) {
            excludeFields.add("mediaValue");
        }
        // A new row is always created here; the update flag is only passed on to the linked types'
        // JSON methods.
        DcpPreferenceParameter obj = (DcpPreferenceParameter) realm.createObjectInternal(DcpPreferenceParameter.class, excludeFields);
        // Each field is handled only when its key is present: an explicit JSON null clears it, and
        // an absent key leaves the column as createObjectInternal left it.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                obj.realmSet$identifier(null);
            } else {
                // The nested object is built by the DcpCoupleId proxy's own JSON method with the
                // same realm and update flag, and the managed result is linked.
                obj.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.realmSet$key(null);
            } else {
                // JSONObject.getString turns non-string values into text, so for example 42 is
                // stored as "42".
                obj.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("numericValue")) {
            if (json.isNull("numericValue")) {
                obj.realmSet$numericValue(null);
            } else {
                // JSONObject.getDouble also accepts numeric strings, so "3.5" is stored as 3.5; a
                // value that cannot be read as a number throws JSONException.
                obj.realmSet$numericValue(json.getDouble("numericValue"));
            }
        }
        if (json.has("stringValue")) {
            if (json.isNull("stringValue")) {
                obj.realmSet$stringValue(null);
            } else {
                obj.realmSet$stringValue((String) json.getString("stringValue"));
            }
        }
        if (json.has("extraDataValue")) {
            if (json.isNull("extraDataValue")) {
                obj.realmSet$extraDataValue(null);
            } else {
                obj.realmSet$extraDataValue((String) json.getString("extraDataValue"));
            }
        }
        if (json.has("mediaValue")) {
            if (json.isNull("mediaValue")) {
                obj.realmSet$mediaValue(null);
            } else {
                // Built through the DcpResourceMedia proxy's JSON method and then linked; the
                // setter runs after construction, so no copy step is involved.
                obj.realmSet$mediaValue(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mediaValue"), update));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DcpPreferenceParameter createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are read into an unmanaged object first, and the whole object is copied into the
        // realm once the stream object has been fully consumed.
        final DcpPreferenceParameter obj = new DcpPreferenceParameter();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek is needed because the read methods do not accept a JSON null; skipValue
                // consumes the null token so the reader stays in step with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$identifier(null);
                } else {
                    // The nested object is read by the DcpCoupleId proxy from the same reader,
                    // which must leave the reader just past that object.
                    obj.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$key(null);
                }
            } else if (name.equals("numericValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextDouble also accepts a numeric string such as "3.5"; other
                    // tokens make it throw.
                    obj.realmSet$numericValue((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$numericValue(null);
                }
            } else if (name.equals("stringValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$stringValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$stringValue(null);
                }
            } else if (name.equals("extraDataValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$extraDataValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$extraDataValue(null);
                }
            } else if (name.equals("mediaValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mediaValue(null);
                } else {
                    // Read by the DcpResourceMedia proxy from the same reader, like identifier
                    // above.
                    obj.realmSet$mediaValue(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else {
                // Unknown names have their value skipped whole, nested objects and arrays
                // included, so extra fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy; the unmanaged object built above is not linked to the realm
        // afterwards.
        return (DcpPreferenceParameter) realm.copyToRealm(obj);
    }

    public static long insert(Realm realm, DcpPreferenceParameter object, Map<RealmModel, Long> cache) {
        // A live, unfrozen proxy from a realm with the same path already has a row here, so its
        // key is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpPreferenceParameter.class);
        long tableNativePtr = table.getNativePtr();
        DcpPreferenceParameterColumnInfo columnInfo = (DcpPreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(DcpPreferenceParameter.class);
        // A new row is always created; with no lookup by any field, inserting the same unmanaged
        // object in two separate calls yields two rows.
        long objKey = OsObject.createRow(table);
        // The row is cached before links are followed, so a cycle that leads back to this object
        // resolves to objKey instead of recursing without end.
        cache.put(object, objKey);
        DcpCoupleId identifierObj = object.realmGet$identifier();
        if (identifierObj != null) {
            // A linked object already inserted during this call reuses its row; for example two
            // parameters sharing one DcpCoupleId object both link to the same single row.
            Long cache_identifier = cache.get(identifierObj);
            if (cache_identifier == null) {
                cache_identifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
            }
            // The final false writes the link as a normal value, not as a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cache_identifier, false);
        }
        String realmGet$key = object.realmGet$key();
        // Null fields are skipped, leaving the new row's column at its initial state.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, realmGet$key, false);
        }
        Double realmGet$numericValue = object.realmGet$numericValue();
        if (realmGet$numericValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.numericValueIndex, objKey, realmGet$numericValue, false);
        }
        String realmGet$stringValue = object.realmGet$stringValue();
        if (realmGet$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, objKey, realmGet$stringValue, false);
        }
        String realmGet$extraDataValue = object.realmGet$extraDataValue();
        if (realmGet$extraDataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDataValueIndex, objKey, realmGet$extraDataValue, false);
        }
        DcpResourceMedia mediaValueObj = object.realmGet$mediaValue();
        if (mediaValueObj != null) {
            Long cache_mediaValue = cache.get(mediaValueObj);
            if (cache_mediaValue == null) {
                // Missing from the cache means the media object has not been written yet in this
                // call, so its proxy inserts it and returns the new key.
                cache_mediaValue = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insert(realm, mediaValueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaValueIndex, objKey, cache_mediaValue, false);
        }
        return objKey;
    }

    /**
     * Same steps as the single insert, except that null fields are written explicitly as null or
     * as a cleared link, and linked objects go through their proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, DcpPreferenceParameter object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpPreferenceParameter.class);
        long tableNativePtr = table.getNativePtr();
        DcpPreferenceParameterColumnInfo columnInfo = (DcpPreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(DcpPreferenceParameter.class);
        // As in insert, a fresh row is created for each object that is not already a managed proxy
        // of this realm.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        DcpCoupleId identifierObj = object.realmGet$identifier();
        if (identifierObj != null) {
            Long cache_identifier = cache.get(identifierObj);
            if (cache_identifier == null) {
                cache_identifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cache_identifier, false);
        } else {
            // Clears the link explicitly rather than leaving the new row's column untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, objKey);
        }
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, realmGet$key, false);
        } else {
            // Explicit null writes keep every column set on this path, whether or not the source
            // field has a value.
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, objKey, false);
        }
        Double realmGet$numericValue = object.realmGet$numericValue();
        if (realmGet$numericValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.numericValueIndex, objKey, realmGet$numericValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numericValueIndex, objKey, false);
        }
        String realmGet$stringValue = object.realmGet$stringValue();
        if (realmGet$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, objKey, realmGet$stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, objKey, false);
        }
        String realmGet$extraDataValue = object.realmGet$extraDataValue();
        if (realmGet$extraDataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDataValueIndex, objKey, realmGet$extraDataValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraDataValueIndex, objKey, false);
        }
        DcpResourceMedia mediaValueObj = object.realmGet$mediaValue();
        if (mediaValueObj != null) {
            Long cache_mediaValue = cache.get(mediaValueObj);
            if (cache_mediaValue == null) {
                cache_mediaValue = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insertOrUpdate(realm, mediaValueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaValueIndex, objKey, cache_mediaValue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaValueIndex, objKey);
        }
        return objKey;
    }

    /**
     * Resolves the table and column info once for the whole iterator, then applies the same
     * per-object steps as the single insert, including its cache handling.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpPreferenceParameter.class);
        final long tableNativePtr = table.getNativePtr();
        DcpPreferenceParameterColumnInfo columnInfo = (DcpPreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(DcpPreferenceParameter.class);
        DcpPreferenceParameter object = null;
        while (objects.hasNext()) {
            object = (DcpPreferenceParameter) objects.next();
            // Objects already in the cache are skipped; for example an iterator yielding the same
            // object twice produces one row, and an object inserted earlier as someone's link is
            // not inserted again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed proxy of this realm is only recorded with its existing key, so later
                // links to it in the same call resolve to that row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // Fields are read through the proxy interface, so every object in the iterator must be
            // castable to it.
            DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cache_identifier = cache.get(identifierObj);
                if (cache_identifier == null) {
                    cache_identifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cache_identifier, false);
            }
            String realmGet$key = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, realmGet$key, false);
            }
            Double realmGet$numericValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$numericValue();
            if (realmGet$numericValue != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.numericValueIndex, objKey, realmGet$numericValue, false);
            }
            String realmGet$stringValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$stringValue();
            if (realmGet$stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, objKey, realmGet$stringValue, false);
            }
            String realmGet$extraDataValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$extraDataValue();
            if (realmGet$extraDataValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extraDataValueIndex, objKey, realmGet$extraDataValue, false);
            }
            DcpResourceMedia mediaValueObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$mediaValue();
            if (mediaValueObj != null) {
                Long cache_mediaValue = cache.get(mediaValueObj);
                if (cache_mediaValue == null) {
                    cache_mediaValue = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insert(realm, mediaValueObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mediaValueIndex, objKey, cache_mediaValue, false);
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate: same skip rules as the bulk insert, with the explicit null
     * writes of the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpPreferenceParameter.class);
        long tableNativePtr = table.getNativePtr();
        DcpPreferenceParameterColumnInfo columnInfo = (DcpPreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(DcpPreferenceParameter.class);
        DcpPreferenceParameter object = null;
        while (objects.hasNext()) {
            object = (DcpPreferenceParameter) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Like the single insertOrUpdate, this creates a new row for each remaining object.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cache_identifier = cache.get(identifierObj);
                if (cache_identifier == null) {
                    cache_identifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cache_identifier, false);
            } else {
                // Clears the link when the source has no identifier.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, objKey);
            }
            String realmGet$key = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, objKey, false);
            }
            Double realmGet$numericValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$numericValue();
            if (realmGet$numericValue != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.numericValueIndex, objKey, realmGet$numericValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numericValueIndex, objKey, false);
            }
            String realmGet$stringValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$stringValue();
            if (realmGet$stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, objKey, realmGet$stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, objKey, false);
            }
            String realmGet$extraDataValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$extraDataValue();
            if (realmGet$extraDataValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extraDataValueIndex, objKey, realmGet$extraDataValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.extraDataValueIndex, objKey, false);
            }
            DcpResourceMedia mediaValueObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) object).realmGet$mediaValue();
            if (mediaValueObj != null) {
                Long cache_mediaValue = cache.get(mediaValueObj);
                if (cache_mediaValue == null) {
                    cache_mediaValue = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insertOrUpdate(realm, mediaValueObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mediaValueIndex, objKey, cache_mediaValue, false);
            } else {
                // Clears the media link when the source has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaValueIndex, objKey);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static methods read this to reach another object's realm and row, for example to get
        // a linked object's key.
        return proxyState;
    }

    @SuppressWarnings("cast")
    public static DcpPreferenceParameter copyOrUpdate(Realm realm, DcpPreferenceParameterColumnInfo columnInfo, DcpPreferenceParameter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live, unfrozen managed objects take this branch; frozen or unmanaged objects go on
        // to the cache lookup.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm();
            // A managed object owned by another thread's Realm instance is rejected with
            // IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm with the same path is returned as is; one from
            // a different path falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A cache hit returns the copy made earlier in this operation, so an object reached twice
        // is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpPreferenceParameter) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, newObject, update, cache, flags);
        }
    }

    @SuppressWarnings("cast")
    public static DcpPreferenceParameter copy(Realm realm, DcpPreferenceParameterColumnInfo columnInfo, DcpPreferenceParameter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checks the cache again because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpPreferenceParameter) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpPreferenceParameter.class);
        // Scalar fields are collected into the builder, and createNewObject writes them together
        // with the given import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.keyIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) newObject).realmGet$key());
        builder.addDouble(columnInfo.numericValueIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) newObject).realmGet$numericValue());
        builder.addString(columnInfo.stringValueIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) newObject).realmGet$stringValue());
        builder.addString(columnInfo.extraDataValueIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) newObject).realmGet$extraDataValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        DcpCoupleId identifierObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) newObject).realmGet$identifier();
        if (identifierObj == null) {
            realmObjectCopy.realmSet$identifier(null);
        } else {
            // A linked object already copied in this operation is reused; otherwise the
            // DcpCoupleId proxy's copyOrUpdate copies it with its own column info and the same
            // cache, update flag and flags.
            DcpCoupleId cacheidentifier = (DcpCoupleId) cache.get(identifierObj);
            if (cacheidentifier != null) {
                realmObjectCopy.realmSet$identifier(cacheidentifier);
            } else {
                RealmSchema rlmSchema = realm.getSchema();
                com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo dcpCoupleIdColumnInfo = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo) rlmSchema.getColumnInfo(DcpCoupleId.class);
                realmObjectCopy.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.copyOrUpdate(realm, dcpCoupleIdColumnInfo, identifierObj, update, cache, flags));
            }
        }

        DcpResourceMedia mediaValueObj = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) newObject).realmGet$mediaValue();
        if (mediaValueObj == null) {
            realmObjectCopy.realmSet$mediaValue(null);
        } else {
            // Same reuse-or-copy rule for the media link, through the DcpResourceMedia proxy.
            DcpResourceMedia cachemediaValue = (DcpResourceMedia) cache.get(mediaValueObj);
            if (cachemediaValue != null) {
                realmObjectCopy.realmSet$mediaValue(cachemediaValue);
            } else {
                RealmSchema rlmSchema = realm.getSchema();
                com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.DcpResourceMediaColumnInfo dcpResourceMediaColumnInfo = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.DcpResourceMediaColumnInfo) rlmSchema.getColumnInfo(DcpResourceMedia.class);
                realmObjectCopy.realmSet$mediaValue(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.copyOrUpdate(realm, dcpResourceMediaColumnInfo, mediaValueObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns null when the depth limit is passed or the source is null. With maxDepth 1, the
     * parameter at depth 0 is copied, its identifier and media at depth 1 are copied, and their
     * own links at depth 2 become null.
     */
    public static DcpPreferenceParameter createDetachedCopy(DcpPreferenceParameter realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpPreferenceParameter unmanagedObject;
        // A first visit creates the unmanaged object and records the depth it was reached at,
        // before any link is followed, so a cycle finds it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new DcpPreferenceParameter();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object was already copied at this depth or shallower, that copy is returned
            // as it stands. If it is now reached shallower, for example at depth 1 after an
            // earlier visit at depth 2, the same unmanaged object is refilled below so its links
            // can go one level deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpPreferenceParameter) cachedObject.object;
            }
            unmanagedObject = (DcpPreferenceParameter) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface unmanagedCopy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) unmanagedObject;
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface realmSource = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxyInterface) realmObject;
        // Linked objects are copied at currentDepth + 1 through their own proxies, sharing this
        // cache.
        unmanagedCopy.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createDetachedCopy(realmSource.realmGet$identifier(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$numericValue(realmSource.realmGet$numericValue());
        unmanagedCopy.realmSet$stringValue(realmSource.realmGet$stringValue());
        unmanagedCopy.realmSet$extraDataValue(realmSource.realmGet$extraDataValue());
        unmanagedCopy.realmSet$mediaValue(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.createDetachedCopy(realmSource.realmGet$mediaValue(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table dcp_preference_parameter with six properties, two of them links to
        // the dcp_couple_id and dcp_resource_media tables.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpPreferenceParameter", "dcp_preference_parameter", 6);
        builder.addPersistedLinkProperty("", "identifier", RealmFieldType.OBJECT, "dcp_couple_id");
        // The three false flags mean not primary key, not indexed and not required, so each scalar
        // column accepts null.
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        // Java name and internal column name differ here (numericValue and numeric_value), and
        // createColumnInfo must use the same pair to find the column.
        builder.addPersistedProperty("numericValue", "numeric_value", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("stringValue", "string_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("extraDataValue", "extra_data_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mediaValue", "media_value", RealmFieldType.OBJECT, "dcp_resource_media");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load; it is not rebuilt per call.
        return expectedObjectSchemaInfo;
    }

    public static DcpPreferenceParameterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Six matches the number of properties declared in createExpectedObjectSchemaInfo.
        DcpPreferenceParameterColumnInfo columnInfo = new DcpPreferenceParameterColumnInfo(6, true);
        // Looks the table up by its internal name, so this must match the name given to the schema
        // builder.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_preference_parameter");
        // Each call pairs the Java field name with the internal column name and returns that
        // column's key in the opened schema, for example numericValue maps to the numeric_value
        // column.
        columnInfo.identifierIndex = columnInfo.addColumnDetails("identifier", "identifier", objectSchemaInfo);
        columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
        columnInfo.numericValueIndex = columnInfo.addColumnDetails("numericValue", "numeric_value", objectSchemaInfo);
        columnInfo.stringValueIndex = columnInfo.addColumnDetails("stringValue", "string_value", objectSchemaInfo);
        columnInfo.extraDataValueIndex = columnInfo.addColumnDetails("extraDataValue", "extra_data_value", objectSchemaInfo);
        columnInfo.mediaValueIndex = columnInfo.addColumnDetails("mediaValue", "media_value", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // Returns the internal table name, not the Java class name.
        return "dcp_preference_parameter";
    }

    /**
     * The context must be set before the constructor runs, because binding reads the context, and
     * cleared afterwards so later constructions on this thread do not pick up this row.
     */
    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Passes acceptDefaultValue false and an empty exclude list, so setters called during
        // construction write nothing to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpPreferenceParameter.class), false, Collections.EMPTY_LIST);
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static final class ClassNameHelper {
    }
}
