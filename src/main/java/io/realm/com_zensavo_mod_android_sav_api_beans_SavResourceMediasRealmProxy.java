/*
 * Binds the SavResourceMedias model to a Realm table row with five properties (id, tags, thumbs,
 * isCoverMedia, resource_uri), reading and writing that row through a ProxyState whose realm, row,
 * column keys and flags come from the per-thread object context. Static methods describe the
 * expected schema, resolve column keys, build managed objects from a JSONObject or a JsonReader
 * stream, copy unmanaged objects into a Realm, insert rows directly with native setters, and make
 * detached unmanaged copies up to a depth limit. The tags list links to SavRealmString rows, and
 * every path hands its items to the SavRealmString proxy with the same cache map, so an object met
 * twice maps to one row or copy. newProxyInstance must fill the thread's object context before it
 * constructs a proxy, and it clears the context afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod_android_sav.api.beans.SavRealmString;
import com.zensavo.mod_android_sav.api.beans.SavResourceMedias;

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
 * Managed counterpart of SavResourceMedias: every realmGet$/realmSet$ override goes to the table
 * row held in proxyState instead of Java fields, and the proxy interface lets the static helpers
 * reach the same accessors on both managed and plain instances.
 */
public class com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy extends SavResourceMedias
    implements RealmObjectProxy, com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface {

    /**
     * Holds one column key per persisted property, filled by createColumnInfo, so the accessors
     * address columns by key and not by name.
     */
    public static final class SavResourceMediasColumnInfo extends ColumnInfo {
        /**
         * e, f, g, h and i receive the keys of id, tags, thumbs, isCoverMedia and resource_uri, in
         * that order, in createColumnInfo; every accessor and insert helper below reads them
         * through a SavResourceMediasColumnInfo.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        /**
         * createColumnInfo passes 5 for the five properties and true for the computable status;
         * both values go straight to ColumnInfo.
         */
        public SavResourceMediasColumnInfo(int initialColumnCount, boolean computableColumnStatus) {
            super(initialColumnCount, computableColumnStatus);
        }

        @Override
        public final void copy(ColumnInfo srcColumnInfo, ColumnInfo dstColumnInfo) {
            // Both arguments must be SavResourceMediasColumnInfo instances, or these casts throw
            // ClassCastException before anything is copied.
            final SavResourceMediasColumnInfo src = (SavResourceMediasColumnInfo) srcColumnInfo;
            final SavResourceMediasColumnInfo dst = (SavResourceMediasColumnInfo) dstColumnInfo;
            // All five keys are copied, so dst ends up addressing the same columns as src.
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Copied from the thread's object context in realm$injectObjectContext; every getter and
     * setter depends on it being set.
     */
    private com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded fields for this object; stays null until
     * realm$injectObjectContext runs, and its presence makes later calls to that method return at
     * once.
     */
    private ProxyState<SavResourceMedias> proxyState;
    /**
     * Caches the RealmList wrapper built on the first realmGet$tags call, so repeated calls return
     * one instance over the same native list.
     */
    private RealmList<SavRealmString> tagsRealmList;

    /**
     * Once construction is marked finished, setters stop taking the table path used while
     * isUnderConstruction is true and switch to the checked row accessors.
     */
    public com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when state already exists, so a second call cannot swap the realm or row
        // of a proxy that is already bound.
        if (this.proxyState != null) {
            return;
        }
        // Reads the values newProxyInstance placed in the per-thread context; if the context was
        // not filled first, the proxy would be bound to whatever the context holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<SavResourceMedias>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write anything; newProxyInstance
        // always passes false, so defaults set while constructing are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded-field list is consulted only by realmSet$tags while under construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // checkIfValid throws if the realm is closed or used from the wrong thread, so the row is
        // never read from a stale realm; a null cell comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction, values go to the table by object key and are dropped unless
        // default values are accepted; after construction, the realm is validated first and the
        // row's own setters are used.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            // id is declared not required in the schema, so null clears the cell and is not stored
            // as a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.e, row.getObjectKey(), value);
        } else {
            // Validation happens only on this branch; the construction branch writes without
            // calling checkIfValid.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.e);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<SavRealmString> realmGet$tags() {
        // The realm is validated even when a cached list exists, so a closed realm still throws
        // here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            // Wraps the native link list at column f in a RealmList typed to SavRealmString, then
            // caches it in tagsRealmList.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
            tagsRealmList = new RealmList<SavRealmString>(proxyState.getRealm$realm(), osList, SavRealmString.class);
            return tagsRealmList;
        }
    }

    @Override
    public void realmSet$tags(RealmList<SavRealmString> value) {
        // Only the construction branch converts unmanaged items; after construction, every item
        // must already be a managed RealmObjectProxy, or the cast in the loops below fails.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject puts tags in the exclude list when the JSON has a tags
            // key, so the default list is skipped and the JSON array fills the list later.
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SavRealmString> original = value;
                value = new RealmList<SavRealmString>();
                for (SavRealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((SavRealmString) realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches reach this point, so the realm is validated before the native list is
        // touched, including during construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
        int objects = 0;
        // Equal sizes overwrite each slot in place instead of clearing and re-adding; for example,
        // a two-item value over a two-item stored list writes positions 0 and 1 and removes
        // nothing.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element in place.
            objects = value.size();
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                // Each item goes through proxyState.checkValidObject before its row is taken, and
                // it must be a RealmObjectProxy for the cast that follows.
                proxyState.checkValidObject(linkedObject);
                // The return value of GeneralUtils.insertRowKeyAt becomes the next index, so the
                // loop advances only as far as that call reports.
                i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1);
            }
        } else {
            // When sizes differ or value is null, the stored list is emptied first; null therefore
            // leaves an empty list, because a link list column cannot itself be null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in order, with the index again taken from the return value of
                // GeneralUtils.appendRowKey, so the list ends with value's items in value's order.
                i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$thumbs() {
        proxyState.getRealm$realm().checkIfValid();
        // thumbs uses the same string column path as id, through key g.
        return proxyState.getRow$realm().getString(columnInfo.g);
    }

    @Override
    public void realmSet$thumbs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            // thumbs is nullable in the schema, so null clears the cell.
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.g, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction, null goes through the row's setNull, which is checked against
            // the realm validated just above.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.g);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.g, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isCoverMedia() {
        proxyState.getRealm$realm().checkIfValid();
        // isCoverMedia is declared required, so the row always holds a boolean and no null check
        // is needed.
        return proxyState.getRow$realm().getBoolean(columnInfo.h);
    }

    @Override
    public void realmSet$isCoverMedia(boolean value) {
        // The boolean setter has no null branch, because a primitive cannot be null and the column
        // is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            row.getTable().setBoolean(columnInfo.h, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.h, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$resource_uri() {
        proxyState.getRealm$realm().checkIfValid();
        // resource_uri reads through key i with the same validity check as the other string
        // getters.
        return proxyState.getRow$realm().getString(columnInfo.i);
    }

    @Override
    public void realmSet$resource_uri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            // resource_uri is nullable, so null is stored as a cleared cell and not as text.
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.i, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.i);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.i, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets copy, copyOrUpdate, insert and equals read the realm and row of another object
        // without casting it to this class.
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy aSavResourceMedias = (com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aSavResourceMedias.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null paths are handled on both sides, so two realms without a path compare as equal at
        // this step.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means the same row seen at two different realm versions, for
        // example a frozen snapshot and a live realm, is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSavResourceMedias.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, after the realm and table match, because a key is only
        // unique within one table.
        return proxyState.getRow$realm().getObjectKey() == aSavResourceMedias.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 mixing: result becomes 31*17 plus the path hash, then is multiplied by 31
        // again and the table hash added, and so on.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low 32 bits; for key 1 this adds
        // 1, and for key 2^32 it also adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static String getSimpleClassName() {
        // Matches the class name passed to the schema builder and to getObjectSchemaInfo.
        return "SavResourceMedias";
    }

    public static final class ClassNameHelper {

    }

    /**
     * Returns the single instance built at class initialization; callers receive the same object
     * each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @Override
    public String toString() {
        // Invalid objects, such as deleted rows or objects of a closed realm, print a fixed text
        // instead of reaching getters that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SavResourceMedias = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // Tags are shown only as a count, for example RealmList<SavRealmString>[3], and not item
        // by item.
        stringBuilder.append("RealmList<SavRealmString>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbs:");
        stringBuilder.append(realmGet$thumbs() != null ? realmGet$thumbs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCoverMedia:");
        stringBuilder.append(realmGet$isCoverMedia());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resource_uri:");
        stringBuilder.append(realmGet$resource_uri() != null ? realmGet$resource_uri() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Declares five properties, matching the count of 5 given to the Builder; of the three boolean
     * flags, the last marks a property as required, and only isCoverMedia sets it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SavResourceMedias", 5);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, false, false, false);
        // tags is a LIST link to the SavRealmString class, so its entries are row links and not
        // embedded values.
        builder.addPersistedLinkProperty(NO_ALIAS, "tags", RealmFieldType.LIST, "SavRealmString");
        builder.addPersistedProperty(NO_ALIAS, "thumbs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isCoverMedia", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "resource_uri", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Looks up each property by name in the schema and stores its key in e through i; the schema
     * must contain a SavResourceMedias class with these five properties.
     */
    public static com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo columnInfo = new com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SavResourceMedias");
        columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("thumbs", "thumbs", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("isCoverMedia", "isCoverMedia", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("resource_uri", "resource_uri", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Always creates a new managed object and then applies only the keys present in the JSON, so
     * absent keys keep the values set while creating; update is passed on only to the tag items.
     */
    public static SavResourceMedias createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 suffices because tags is the only field that can be excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("tags")) {
            excludeFields.add("tags");
        }
        // Creates the row at once; as with any Realm object creation, this must run inside a write
        // transaction on realm.
        SavResourceMedias obj = (SavResourceMedias) realm.createObjectInternal(SavResourceMedias.class, excludeFields);
        if (json.has("id")) {
            // A present but null id clears the field; a missing key leaves it untouched.
            if (json.isNull("id")) {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$tags(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmGet$tags().clear();
                // getJSONArray and getJSONObject throw JSONException if tags is not an array or an
                // element is not an object, which ends the call partway through.
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    // Each element becomes a managed SavRealmString through that proxy's JSON
                    // helper, which receives the same update flag.
                    SavRealmString item = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmGet$tags().add(item);
                }
            }
        }
        if (json.has("thumbs")) {
            if (json.isNull("thumbs")) {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$thumbs(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$thumbs((String) json.getString("thumbs"));
            }
        }
        // A null isCoverMedia is rejected because the field is required, while a missing key keeps
        // the value set at creation.
        if (json.has("isCoverMedia")) {
            if (json.isNull("isCoverMedia")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCoverMedia' to null.");
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$isCoverMedia((boolean) json.getBoolean("isCoverMedia"));
            }
        }
        if (json.has("resource_uri")) {
            if (json.isNull("resource_uri")) {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$resource_uri(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$resource_uri((String) json.getString("resource_uri"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain unmanaged SavResourceMedias while reading and creates this object's row only
     * after the whole JSON object has been consumed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SavResourceMedias createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The realmSet$ calls below act on this plain instance, so no realm access happens until
        // copyToRealm at the end.
        SavResourceMedias obj = new SavResourceMedias();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null value must be consumed with skipValue before the field is set, so the
                // reader moves past it to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("tags")) {
                // A null tags value sets the list to null on the unmanaged object; copyToRealm
                // later treats a null list as no items.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$tags(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$tags(new RealmList<SavRealmString>());
                    // The list is attached first and then filled, with each array element read as
                    // one SavRealmString object by that proxy's stream helper.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SavRealmString item = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmGet$tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("thumbs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$thumbs(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$thumbs((String) reader.nextString());
                }
            } else if (name.equals("isCoverMedia")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null for the required isCoverMedia stops parsing with the exception built
                    // by GeneralUtils.skipAndCreateError.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'isCoverMedia' to null.");
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$isCoverMedia((boolean) reader.nextBoolean());
                }
            } else if (name.equals("resource_uri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$resource_uri(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) obj).realmSet$resource_uri((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their values, so extra JSON fields are
                // ignored rather than failing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Goes through the normal copy path, so tags and scalar fields are written together into a
        // new row.
        return (SavResourceMedias) realm.copyToRealm(obj);
    }

    /**
     * Fills the thread's object context so the constructor binds to realm and row with this
     * class's column info, default values not accepted and no excluded fields, then clears it so
     * later constructions on this thread do not pick up this row.
     */
    public static com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SavResourceMedias.class), false, Collections.<String>emptyList());
        com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy obj = new com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Creates one new row from the scalar fields, wraps it in a proxy, caches the proxy under the
     * source object, and copies tags only after that, so the new row exists before any links to it
     * are made.
     */
    public static SavResourceMedias copy(Realm realm, com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo columnInfo, SavResourceMedias newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // A source already copied during this operation returns its earlier managed copy, so
        // shared objects are not duplicated.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SavResourceMedias) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(SavResourceMedias.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // tags is not passed to the builder; link lists are filled on the managed copy after the
        // row is created.
        builder.addString(columnInfo.e, ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.g, ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) newObject).realmGet$thumbs());
        builder.addBoolean(columnInfo.h, ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) newObject).realmGet$isCoverMedia());
        builder.addString(columnInfo.i, ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) newObject).realmGet$resource_uri());

        com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry goes in before the tags loop, so a later lookup of this same source
        // within the operation finds the managed copy.
        cache.put(newObject, managedCopy);

        // Copy the tags list, reusing objects that were already copied
        RealmList<SavRealmString> tagsUnmanagedList = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) newObject).realmGet$tags();
        if (tagsUnmanagedList != null) {
            RealmList<SavRealmString> tagsManagedList = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) managedCopy).realmGet$tags();
            // Each unmanaged item is reused from the cache when present; otherwise
            // SavRealmString's copyOrUpdate copies it with the same update flag, cache and flags.
            tagsManagedList.clear();
            for (int i = 0; i < tagsUnmanagedList.size(); i++) {
                SavRealmString tagsUnmanagedItem = tagsUnmanagedList.get(i);
                SavRealmString cachetags = (SavRealmString) cache.get(tagsUnmanagedItem);
                if (cachetags != null) {
                    tagsManagedList.add(cachetags);
                } else {
                    tagsManagedList.add(com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.SavRealmStringColumnInfo) realm.getSchema().getColumnInfo(SavRealmString.class), tagsUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Returns an object already managed by a realm with the same path unchanged, rejects managed
     * objects from another thread, and otherwise copies; frozen objects skip the ownership check
     * and are always copied.
     */
    public static SavResourceMedias copyOrUpdate(Realm realm, com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo columnInfo, SavResourceMedias object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An unmanaged instance has no realm here, so it falls through to the cache lookup and
            // copy.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path and thread means the object already lives in this realm, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cached source returns its existing copy instead of creating a second row.
        if (cachedRealmObject != null) {
            return (SavResourceMedias) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes a new row straight through native setters without creating a proxy and returns its
     * key; an object already managed by this realm returns its existing key and nothing is
     * written.
     */
    public static long insert(Realm realm, SavResourceMedias object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(SavResourceMedias.class);
        long tableNativePtr = table.getNativePtr();
        SavResourceMediasColumnInfo columnInfo = (SavResourceMediasColumnInfo) realm.getSchema().getColumnInfo(SavResourceMedias.class);
        long objectKey = OsObject.createRow(table);
        // Recording the key before the tags are written lets any later lookup of this object in
        // the same call reuse the key.
        cache.put(object, objectKey);

        String realmGet$id = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            // Null strings are not written here, while insertOrUpdate writes an explicit null for
            // them.
            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, realmGet$id, false);
        }

        RealmList<SavRealmString> realmGet$tags = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$tags();
        if (realmGet$tags != null) {
            // Wraps the tags column of the new row; each item's key comes from the cache or from
            // SavRealmString's insert, which adds it to the cache.
            OsList tagsOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.f);
            for (SavRealmString tagsItem : realmGet$tags) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cacheItemIndextags);
            }
        }

        String realmGet$thumbs = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$thumbs();
        if (realmGet$thumbs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, realmGet$thumbs, false);
        }

        // The boolean is written for every object, since the required column has no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objectKey, ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$isCoverMedia(), false);

        String realmGet$resource_uri = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$resource_uri();
        if (realmGet$resource_uri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, realmGet$resource_uri, false);
        }
        return objectKey;
    }

    /**
     * Applies the single-object insert steps to each element, with the table and column info
     * looked up once; elements already in the cache are skipped, and managed elements of this
     * realm only record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(SavResourceMedias.class);
        long tableNativePtr = table.getNativePtr();
        SavResourceMediasColumnInfo columnInfo = (SavResourceMediasColumnInfo) realm.getSchema().getColumnInfo(SavResourceMedias.class);
        SavResourceMedias object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (SavResourceMedias) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objectKey = OsObject.createRow(table);
            cache.put(object, objectKey);

            String realmGet$id = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, realmGet$id, false);
            }

            RealmList<SavRealmString> realmGet$tags = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$tags();
            if (realmGet$tags != null) {
                OsList tagsOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.f);
                for (SavRealmString tagsItem : realmGet$tags) {
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insert(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndextags);
                }
            }

            String realmGet$thumbs = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$thumbs();
            if (realmGet$thumbs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, realmGet$thumbs, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objectKey, ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$isCoverMedia(), false);

            String realmGet$resource_uri = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$resource_uri();
            if (realmGet$resource_uri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, realmGet$resource_uri, false);
            }
        }
    }

    /**
     * Like insert, it creates a new row for any object not managed by this realm; it differs by
     * writing explicit nulls for empty strings and by inserting tag items through SavRealmString's
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, SavResourceMedias object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(SavResourceMedias.class);
        long tableNativePtr = table.getNativePtr();
        SavResourceMediasColumnInfo columnInfo = (SavResourceMediasColumnInfo) realm.getSchema().getColumnInfo(SavResourceMedias.class);
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);

        String realmGet$id = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, realmGet$id, false);
        } else {
            // Writing null explicitly makes the cell's content follow the source object exactly,
            // instead of relying on the new row's initial state.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
        }

        // The list on a newly created row is empty, so the in-place branch runs only for an empty
        // tags list; three tags against size 0 take the clearing branch and are appended one by
        // one.
        OsList tagsOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.f);
        RealmList<SavRealmString> realmGet$tags = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$tags();
        if (realmGet$tags != null && realmGet$tags.size() == tagsOsList.size()) {
            // For lists of equal lengths, set each element in place.
            int objects = realmGet$tags.size();
            for (int i = 0; i < objects; ) {
                SavRealmString tagsItem = realmGet$tags.get(i);
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                // The return value of GeneralUtils.insertLongAt becomes the next index, as in
                // realmSet$tags.
                i = GeneralUtils.insertLongAt(cacheItemIndextags, tagsOsList, i, i, 1);
            }
        } else {
            // Clearing first makes the stored list match the source order exactly; a null source
            // list leaves it empty.
            tagsOsList.removeAll();
            if (realmGet$tags != null) {
                for (SavRealmString tagsItem : realmGet$tags) {
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndextags);
                }
            }
        }

        String realmGet$thumbs = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$thumbs();
        if (realmGet$thumbs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, realmGet$thumbs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objectKey, ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$isCoverMedia(), false);

        String realmGet$resource_uri = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$resource_uri();
        if (realmGet$resource_uri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, realmGet$resource_uri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
        }
        return objectKey;
    }

    /**
     * Bulk form of insertOrUpdate: table and column info are looked up once, cached elements are
     * skipped, and managed elements of this realm only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(SavResourceMedias.class);
        long tableNativePtr = table.getNativePtr();
        SavResourceMediasColumnInfo columnInfo = (SavResourceMediasColumnInfo) realm.getSchema().getColumnInfo(SavResourceMedias.class);
        SavResourceMedias object = null;
        while (objects.hasNext()) {
            object = (SavResourceMedias) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objectKey = OsObject.createRow(table);
            cache.put(object, objectKey);

            String realmGet$id = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
            }

            // Wrapped per element, because each element has its own new row.
            OsList tagsOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.f);
            RealmList<SavRealmString> realmGet$tags = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$tags();
            // As in the single-object form, a fresh row's list is empty, so only an empty tags
            // list takes the in-place branch.
            if (realmGet$tags != null && realmGet$tags.size() == tagsOsList.size()) {
                // For lists of equal lengths, set each element in place.
                int size = realmGet$tags.size();
                for (int i = 0; i < size; ) {
                    SavRealmString tagsItem = realmGet$tags.get(i);
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    i = GeneralUtils.insertLongAt(cacheItemIndextags, tagsOsList, i, i, 1);
                }
            } else {
                tagsOsList.removeAll();
                if (realmGet$tags != null) {
                    for (SavRealmString tagsItem : realmGet$tags) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndextags);
                    }
                }
            }

            String realmGet$thumbs = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$thumbs();
            if (realmGet$thumbs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, realmGet$thumbs, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
            }

            // The required boolean is written for every element, with no null branch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objectKey, ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$isCoverMedia(), false);

            String realmGet$resource_uri = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) object).realmGet$resource_uri();
            if (realmGet$resource_uri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, realmGet$resource_uri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input; the cache maps each managed object to its
     * unmanaged copy and the smallest depth it was copied at, so shared objects become one copy.
     */
    public static SavResourceMedias createDetachedCopy(SavResourceMedias realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SavResourceMedias unmanagedObject;
        // A first visit creates the copy and caches it with the current depth before the fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new SavResourceMedias();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A visit at the same or a deeper level returns the cached copy as it is, since it
                // already reaches at least as far; for example, first seen at depth 1 and met
                // again at depth 2, it is returned unchanged.
                return (SavResourceMedias) cachedObject.object;
            } else {
                // A shallower visit reuses the same copy but refills it, so links cut off earlier
                // at maxDepth are now copied further; first seen at depth 2 with maxDepth 2, then
                // at depth 1, its tags are copied this time.
                unmanagedObject = (SavResourceMedias) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface unmanagedCopy = (com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface realmSource = (com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) realmObject;

        ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) unmanagedCopy).realmSet$id(((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) realmSource).realmGet$id());

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) unmanagedCopy).realmSet$tags(null);
        } else {
            // Reached only when currentDepth is below maxDepth; at maxDepth the branch above sets
            // tags to null instead of copying them.
            RealmList<SavRealmString> managedtagsList = ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) realmSource).realmGet$tags();
            RealmList<SavRealmString> unmanagedtagsList = new RealmList<SavRealmString>();
            ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) unmanagedCopy).realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is detached one level deeper with the shared cache, so a tag reached
                // from several objects becomes one unmanaged instance.
                SavRealmString item = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

        ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) unmanagedCopy).realmSet$thumbs(((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) realmSource).realmGet$thumbs());
        ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) unmanagedCopy).realmSet$isCoverMedia(((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) realmSource).realmGet$isCoverMedia());
        ((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) unmanagedCopy).realmSet$resource_uri(((com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface) realmSource).realmGet$resource_uri());

        // Returns the same instance that is stored in the cache, so every reference to this source
        // within one detach shares it.
        return unmanagedObject;
    }
}
