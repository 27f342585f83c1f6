/*
 * Lets Realm store SavDataRoot objects, whose three fields are all links: a list of SavRealmString
 * called deleted, a single SavMeta called meta and a list of SavObjects called objects. A proxy
 * instance is bound to a row through the thread-local BaseRealm.objectContext, which
 * realm$injectObjectContext reads, and its getters and setters then go through columnInfo's column
 * keys to the row. The static methods give the other entry points: schema description and column
 * lookup, building from JSON objects or streams, copying unmanaged graphs into a Realm, bulk
 * insert into the native table, and detached copies back out. The copy, insert and detach paths
 * each share one identity cache across nested calls, so an object met twice maps to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * The proxy for the {@link com.zensavo.mod_android_sav.api.beans.SavDataRoot} class.
 */
@SuppressWarnings("all")
public class com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy extends com.zensavo.mod_android_sav.api.beans.SavDataRoot
        implements RealmObjectProxy, com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxyInterface {

    /**
     * Holds the column keys of the three SavDataRoot properties as resolved against the open
     * schema; getters and setters read columns only through these fields.
     */
    public static final class SavDataRootColumnInfo extends ColumnInfo {
        /**
         * Column key of the deleted list, filled in by createColumnInfo from the schema's
         * "deleted" property.
         */
        public long deletedIndex;
        public long metaIndex;
        public long objectsIndex;

        public SavDataRootColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all three column keys from src to dst; both arguments must really be
         * SavDataRootColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SavDataRootColumnInfo src = (SavDataRootColumnInfo) rawSrc;
            final SavDataRootColumnInfo dst = (SavDataRootColumnInfo) rawDst;
            dst.deletedIndex = src.deletedIndex;
            dst.metaIndex = src.metaIndex;
            dst.objectsIndex = src.objectsIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, from createExpectedObjectSchemaInfo, and handed out
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the row this proxy is bound to, taken from the object context in
     * realm$injectObjectContext.
     */
    private SavDataRootColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and tracks whether construction is still under way;
     * it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.zensavo.mod_android_sav.api.beans.SavDataRoot> proxyState;
    /**
     * Lazily built wrapper around the deleted column's native list, kept so repeated
     * realmGet$deleted calls return the same RealmList.
     */
    private RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> deletedRealmList;
    private RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> objectsRealmList;

    /**
     * The body runs setConstructionFinished on proxyState, so proxyState must already be set when
     * this runs; realm$injectObjectContext is the method in this class that sets it. Until then
     * the setters take their under-construction path.
     */
    public com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column keys, default-value flag and excluded field names
     * in the current thread's object context. Once proxyState is set, later calls return at once,
     * so the binding happens only one time.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the caller must have filled it on this thread before the
        // proxy is built; newProxyInstance does this with set and then clear.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (SavDataRootColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.mod_android_sav.api.beans.SavDataRoot>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Throws through checkIfValid when the Realm is closed or used from the wrong thread. On the
     * first call it wraps the row's deleted column in a RealmList typed to SavRealmString, and
     * later calls return that same cached instance.
     */
    @SuppressWarnings("cast")
    public RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (deletedRealmList != null) {
            return deletedRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deletedIndex);
            deletedRealmList = new RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString>(proxyState.getRealm$realm(), osList, com.zensavo.mod_android_sav.api.beans.SavRealmString.class);
            return deletedRealmList;
        }
    }

    /**
     * Replaces the row's deleted list with the elements of value, and a null value empties it.
     * Each element goes through checkValidObject before it is written.
     */
    public void realmSet$deleted(RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> value) {
        // On this path a field named in proxyState.getExcludeFields$realm() is left untouched, as is the whole call when
        // proxyState.getAcceptDefaultValue$realm() is false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("deleted")) {
                return;
            }
            // Copy unmanaged elements into the Realm first
            if (value != null && !value.isManaged()) {
                // During construction an unmanaged list becomes a new list of managed elements:
                // null and managed items are kept as they are, and every unmanaged item is
                // replaced by its copyToRealm result, so only managed rows reach the native list
                // below.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> original = value;
                value = new RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString>();
                for (com.zensavo.mod_android_sav.api.beans.SavRealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((com.zensavo.mod_android_sav.api.beans.SavRealmString) realm.copyToRealm(item));
                    }
                }
            }
        }

        // Runs on both paths, so writes after construction also fail on a closed Realm or the
        // wrong thread.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.deletedIndex);
        // The in-place branch needs a non-null value of exactly the stored length, for example 3
        // new elements over 3 stored ones; any other length, or null, takes the remove-then-append
        // branch.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, set each element in place
            int size = value.size();
            com.zensavo.mod_android_sav.api.beans.SavRealmString linkedObject;
            // Each pass reads element i and validates it, and only then does the update expression
            // hand that element's row, modelList and i to GeneralUtils.insertRowKeyAt, whose
            // return value becomes the next index. This is why linkedObject is assigned inside the
            // body before the update uses it.
            for (int i = 0; i < size; i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), modelList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Otherwise, delete the existing list and recreating it
            modelList.removeAll();

            // Then loop through all elements and add them
            if (value != null) {
                // After removeAll the list is empty. Each element is validated in the body, then
                // GeneralUtils.appendRowKey receives its row and the index and returns the next
                // index; when value is null the list is left empty.
                int size = value.size();
                com.zensavo.mod_android_sav.api.beans.SavRealmString linkedObject;
                for (int i = 0; i < size; i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), modelList, i, 1)) {
                    linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }

    }

    /**
     * Returns null when the meta link is empty; otherwise it fetches the linked SavMeta by object
     * key through the Realm, with default values off and no excluded fields.
     */
    @SuppressWarnings("cast")
    public com.zensavo.mod_android_sav.api.beans.SavMeta realmGet$meta() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.metaIndex)) {
            return null;
        }
        return (com.zensavo.mod_android_sav.api.beans.SavMeta) proxyState.getRealm$realm().get(com.zensavo.mod_android_sav.api.beans.SavMeta.class, proxyState.getRow$realm().getLink(columnInfo.metaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single meta link, with separate paths for use during construction and
     * afterwards.
     */
    public void realmSet$meta(com.zensavo.mod_android_sav.api.beans.SavMeta value) {
        Realm typedRealm = (Realm) this.proxyState.getRealm$realm();
        // The Realm is cast to Realm before this check because the construction path may need
        // copyToRealm on it.
        if (proxyState.isUnderConstruction()) {
            // Excluded fields, or calls with proxyState.getAcceptDefaultValue$realm() false, return without writing anything.
            if (!this.proxyState.getAcceptDefaultValue$realm() || this.proxyState.getExcludeFields$realm().contains("meta")) {
                return;
            }
            // An unmanaged SavMeta is first copied into this Realm, so the link always points at a
            // managed row; a managed value is linked as it is.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = (com.zensavo.mod_android_sav.api.beans.SavMeta) typedRealm.copyToRealm(value);
            }

            // During construction the link is written through the row's table, using this row's
            // object key and the target's object key, and the method returns without the
            // checkIfValid that the path below runs.
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.metaIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.metaIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // After construction, a null value clears the link and any other value must pass
        // checkValidObject before its object key is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.metaIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.metaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lazy caching as realmGet$deleted, for the objects column, typed to SavObjects.
     */
    public RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> realmGet$objects() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (objectsRealmList != null) {
            return objectsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.objectsIndex);
            objectsRealmList = new RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects>(proxyState.getRealm$realm(), osList, com.zensavo.mod_android_sav.api.beans.SavObjects.class);
            return objectsRealmList;
        }
    }

    /**
     * Same steps as realmSet$deleted applied to the objects column: replace the stored list with
     * value, and a null value empties it.
     */
    public void realmSet$objects(RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> value) {
        if (proxyState.isUnderConstruction()) {
            // Excluded fields, or calls with proxyState.getAcceptDefaultValue$realm() false, return without writing.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("objects")) {
                return;
            }
            // Copy unmanaged elements into the Realm first
            if (value != null && !value.isManaged()) {
                // Unmanaged SavObjects items are replaced by their copyToRealm results; null and
                // already managed items pass through unchanged.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> original = value;
                value = new RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects>();
                for (com.zensavo.mod_android_sav.api.beans.SavObjects item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((com.zensavo.mod_android_sav.api.beans.SavObjects) realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.objectsIndex);
        // For example, 2 new items over 2 stored ones are written in place, while 2 over 5 clears
        // the list and appends both.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, set each element in place
            int size = value.size();
            com.zensavo.mod_android_sav.api.beans.SavObjects linkedObject;
            // Element i is read and checked in the body before the update expression passes its
            // row to GeneralUtils.insertRowKeyAt and takes the next index from the return value.
            for (int i = 0; i < size; i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), modelList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Otherwise, delete the existing list and recreating it
            modelList.removeAll();

            // Then loop through all elements and add them
            if (value != null) {
                int size = value.size();
                com.zensavo.mod_android_sav.api.beans.SavObjects linkedObject;
                // Appends each validated element through GeneralUtils.appendRowKey, which also
                // yields the next index; a null value leaves the list empty after removeAll.
                for (int i = 0; i < size; i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), modelList, i, 1)) {
                    linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }

    }

    /**
     * Describes the SavDataRoot class with exactly three persisted link properties: deleted as a
     * list of SavRealmString, meta as one SavMeta, and objects as a list of SavObjects.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 3 matches the three properties added below; the empty strings are passed as
        // the first argument of the builder and of each property.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SavDataRoot", 3);
        builder.addPersistedLinkProperty("", "deleted", RealmFieldType.LIST, "SavRealmString");
        builder.addPersistedLinkProperty("", "meta", RealmFieldType.OBJECT, "SavMeta");
        builder.addPersistedLinkProperty("", "objects", RealmFieldType.LIST, "SavObjects");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a mutable column map for the three properties by looking up each property name in the
     * open schema's SavDataRoot description.
     */
    public static SavDataRootColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        SavDataRootColumnInfo columnInfo = new SavDataRootColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SavDataRoot");
        // Each property is looked up under the same name for both the Java field and the stored
        // column, so a rename must change both arguments together.
        columnInfo.deletedIndex = columnInfo.addColumnDetails("deleted", "deleted", objectSchemaInfo);
        columnInfo.metaIndex = columnInfo.addColumnDetails("meta", "meta", objectSchemaInfo);
        columnInfo.objectsIndex = columnInfo.addColumnDetails("objects", "objects", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Gives the class name used in the schema, which matches the name in
     * createExpectedObjectSchemaInfo and createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "SavDataRoot";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with default values refused and
     * nothing excluded, so setters run by the model's constructor return early and the row is not
     * changed.
     */
    public static com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class), false, Collections.EMPTY_LIST);
        com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy obj = new com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy();
        // The context is cleared right after construction so that a later proxy built on this
        // thread does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Creates a SavDataRoot from a JSONObject, filling only the keys that are present. An explicit
     * JSON null sets that field to null, and each nested item is built by the matching proxy with
     * the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.mod_android_sav.api.beans.SavDataRoot createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Every key present in the JSON is excluded from the model's defaults during
        // createObjectInternal, so a default set in the constructor cannot build link objects that
        // the JSON values would overwrite anyway.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("deleted")) {
            excludeFields.add("deleted");
        }
        if (json.has("meta")) {
            excludeFields.add("meta");
        }
        if (json.has("objects")) {
            excludeFields.add("objects");
        }
        // The object is created as managed before any field is filled, so the loops below add to
        // live lists.
        com.zensavo.mod_android_sav.api.beans.SavDataRoot obj = (com.zensavo.mod_android_sav.api.beans.SavDataRoot) realm.createObjectInternal(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class, excludeFields);

        // A deleted array is applied by clearing the managed list and then adding one nested
        // object per element; array.getJSONObject throws JSONException if an element is not an
        // object.
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                obj.realmSet$deleted(null);
            } else {
                obj.realmGet$deleted().clear();
                JSONArray array = json.getJSONArray("deleted");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.zensavo.mod_android_sav.api.beans.SavRealmString realmListObj = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$deleted().add(realmListObj);
                }
            }
        }
        // A non-null meta object is created or updated by the SavMeta proxy first and then linked;
        // a missing meta key leaves the link as createObjectInternal left it.
        if (json.has("meta")) {
            if (json.isNull("meta")) {
                obj.realmSet$meta(null);
            } else {
                com.zensavo.mod_android_sav.api.beans.SavMeta metaObj = com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("meta"), update);
                obj.realmSet$meta(metaObj);
            }
        }
        // Same clear-then-add handling as deleted, using the SavObjects proxy for each element.
        if (json.has("objects")) {
            if (json.isNull("objects")) {
                obj.realmSet$objects(null);
            } else {
                obj.realmGet$objects().clear();
                JSONArray array = json.getJSONArray("objects");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.zensavo.mod_android_sav.api.beans.SavObjects realmListObj = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$objects().add(realmListObj);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged SavDataRoot and then copies the
     * whole graph into the Realm in one step.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static com.zensavo.mod_android_sav.api.beans.SavDataRoot createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Building an unmanaged object first means the setters below only store Java values, and
        // nothing touches the Realm until copyToRealm at the end.
        final com.zensavo.mod_android_sav.api.beans.SavDataRoot obj = new com.zensavo.mod_android_sav.api.beans.SavDataRoot();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A JSON null for a list skips the token and stores null; otherwise a fresh empty list
            // is set and then filled by reading nested objects until the array ends.
            if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deleted(null);
                } else {
                    obj.realmSet$deleted(new RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.mod_android_sav.api.beans.SavRealmString item = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$deleted().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("meta")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$meta(null);
                } else {
                    com.zensavo.mod_android_sav.api.beans.SavMeta metaObj = com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$meta(metaObj);
                }
            } else if (name.equals("objects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$objects(null);
                } else {
                    obj.realmSet$objects(new RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.mod_android_sav.api.beans.SavObjects item = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$objects().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys other than deleted, meta and objects are skipped along with their whole
                // value, so unknown fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Everything read above, nested objects included, becomes managed through this single
        // copyToRealm call.
        return (com.zensavo.mod_android_sav.api.beans.SavDataRoot) realm.copyToRealm(obj);
    }

    /**
     * Returns a managed SavDataRoot for object: the same object if it is already managed by a
     * Realm at the same path, a cached result if this graph walk has already copied it, or
     * otherwise a new copy.
     */
    public static com.zensavo.mod_android_sav.api.beans.SavDataRoot copyOrUpdate(Realm realm, SavDataRootColumnInfo columnInfo, com.zensavo.mod_android_sav.api.beans.SavDataRoot object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects with no Realm skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live object owned by a Realm on another thread is refused with
            // IllegalArgumentException before any path comparison.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file path means the object already lives in this Realm, so it
            // is returned without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies and is shared through the whole
        // recursive walk.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.mod_android_sav.api.beans.SavDataRoot) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and fills its three links from the source object, recursing
     * into linked objects through their proxies' copyOrUpdate with the same cache, update flag and
     * import flags.
     */
    public static com.zensavo.mod_android_sav.api.beans.SavDataRoot copy(Realm realm, SavDataRootColumnInfo columnInfo, com.zensavo.mod_android_sav.api.beans.SavDataRoot newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.mod_android_sav.api.beans.SavDataRoot) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Because the copy is cached before any link is followed, a cycle that leads back to
        // newObject gets this same managed copy instead of starting an endless recursion.
        cache.put(newObject, managedCopy);

        RealmSchema schema = realm.getSchema();

        // A null source list leaves the new row's list as it is; a non-null one is cleared and
        // refilled in the source order.
        RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> deletedUnmanagedList = newObject.realmGet$deleted();
        if (deletedUnmanagedList != null) {
            RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> deletedManagedList = managedCopy.realmGet$deleted();
            deletedManagedList.clear();
            for (int i = 0; i < deletedUnmanagedList.size(); i++) {
                com.zensavo.mod_android_sav.api.beans.SavRealmString deletedUnmanagedItem = deletedUnmanagedList.get(i);
                // Items already copied in this walk are reused from the cache, so an item that
                // appears twice becomes two entries pointing at one row.
                com.zensavo.mod_android_sav.api.beans.SavRealmString cachedeleted = (com.zensavo.mod_android_sav.api.beans.SavRealmString) cache.get(deletedUnmanagedItem);
                if (cachedeleted != null) {
                    deletedManagedList.add(cachedeleted);
                } else {
                    deletedManagedList.add(com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.SavRealmStringColumnInfo) schema.getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavRealmString.class), deletedUnmanagedItem, update, cache, flags));
                }
            }
        }

        // A null meta clears the link; otherwise a cached copy is used when there is one, and a
        // fresh copyOrUpdate result when there is not.
        com.zensavo.mod_android_sav.api.beans.SavMeta metaObj = newObject.realmGet$meta();
        if (metaObj == null) {
            managedCopy.realmSet$meta(null);
        } else {
            com.zensavo.mod_android_sav.api.beans.SavMeta cachemeta = (com.zensavo.mod_android_sav.api.beans.SavMeta) cache.get(metaObj);
            if (cachemeta != null) {
                managedCopy.realmSet$meta(cachemeta);
            } else {
                managedCopy.realmSet$meta(com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.SavMetaColumnInfo) schema.getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavMeta.class), metaObj, update, cache, flags));
            }
        }

        // Same clear-and-refill rule as deleted, for the objects list.
        RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> objectsUnmanagedList = newObject.realmGet$objects();
        if (objectsUnmanagedList != null) {
            RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> objectsManagedList = managedCopy.realmGet$objects();
            objectsManagedList.clear();
            for (int i = 0; i < objectsUnmanagedList.size(); i++) {
                com.zensavo.mod_android_sav.api.beans.SavObjects objectsUnmanagedItem = objectsUnmanagedList.get(i);
                com.zensavo.mod_android_sav.api.beans.SavObjects cacheobjects = (com.zensavo.mod_android_sav.api.beans.SavObjects) cache.get(objectsUnmanagedItem);
                if (cacheobjects != null) {
                    objectsManagedList.add(cacheobjects);
                } else {
                    objectsManagedList.add(com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.SavObjectsColumnInfo) schema.getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavObjects.class), objectsUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes object and its links straight into the native table without creating proxies, and
     * returns the row's object key.
     */
    public static long insert(Realm realm, com.zensavo.mod_android_sav.api.beans.SavDataRoot object, Map<RealmModel, Long> cache) {
        // An object already managed by a live Realm at this path is not inserted again; its
        // existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        long tableNativePtr = table.getNativePtr();
        SavDataRootColumnInfo columnInfo = (SavDataRootColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        // A new row is created every time, since the class shown has no primary key to look up.
        long objKey = OsObject.createRow(table);
        // The key is cached before the links are walked, so a cycle back to this object reuses
        // this key rather than inserting it again.
        cache.put(object, objKey);

        RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> deletedList = object.realmGet$deleted();
        if (deletedList != null) {
            // Each list item is inserted through its own proxy unless the cache already has a key
            // for it, and that key is then appended to the row's list.
            OsList deletedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.deletedIndex);
            for (com.zensavo.mod_android_sav.api.beans.SavRealmString deletedItem : deletedList) {
                Long cacheItemIndexdeleted = cache.get(deletedItem);
                if (cacheItemIndexdeleted == null) {
                    cacheItemIndexdeleted = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insert(realm, deletedItem, cache);
                }
                deletedOsList.addRow(cacheItemIndexdeleted);
            }
        }

        com.zensavo.mod_android_sav.api.beans.SavMeta metaObj = object.realmGet$meta();
        if (metaObj != null) {
            Long cachemeta = cache.get(metaObj);
            if (cachemeta == null) {
                cachemeta = com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.insert(realm, metaObj, cache);
            }
            // The meta link is set only when meta is non-null, so an inserted row keeps an empty
            // link otherwise.
            Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, objKey, cachemeta, false);
        }

        RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> objectsList = object.realmGet$objects();
        if (objectsList != null) {
            OsList objectsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.objectsIndex);
            for (com.zensavo.mod_android_sav.api.beans.SavObjects objectsItem : objectsList) {
                Long cacheItemIndexobjects = cache.get(objectsItem);
                if (cacheItemIndexobjects == null) {
                    cacheItemIndexobjects = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.insert(realm, objectsItem, cache);
                }
                objectsOsList.addRow(cacheItemIndexobjects);
            }
        }
        return objKey;
    }

    /**
     * Same steps as insert, except that linked items go through insertOrUpdate, a null meta link
     * is cleared explicitly, and lists use the equal-length in-place write.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.mod_android_sav.api.beans.SavDataRoot object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        long tableNativePtr = table.getNativePtr();
        SavDataRootColumnInfo columnInfo = (SavDataRootColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        // As in insert, a new row is always created here; only the linked objects' own proxies
        // decide whether they update an existing row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        // The native list is opened before the source list is read so that its current size can
        // pick the branch below.
        OsList deletedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.deletedIndex);
        RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> deletedList = object.realmGet$deleted();
        // The in-place branch runs only when the source list has as many items as the row's list
        // holds now; otherwise the list is emptied and rebuilt.
        if (deletedList != null && deletedList.size() == deletedOsList.size()) {
            // For lists of equal lengths, set each element in place
            int objectCount = deletedList.size();
            Long cacheItemIndexdeleted;
            // The body first finds or creates the key for item i, and then the update expression
            // passes that key, the list and i to GeneralUtils.insertLongAt, whose return value is
            // the next index.
            for (int i = 0; i < objectCount; i = GeneralUtils.insertLongAt(cacheItemIndexdeleted, deletedOsList, i, i, 1)) {
                com.zensavo.mod_android_sav.api.beans.SavRealmString deletedItem = deletedList.get(i);
                cacheItemIndexdeleted = cache.get(deletedItem);
                if (cacheItemIndexdeleted == null) {
                    cacheItemIndexdeleted = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, deletedItem, cache);
                }
            }
        } else {
            // The list is emptied before rebuilding even when deletedList is null, so a null
            // source list leaves an empty stored list.
            deletedOsList.removeAll();
            if (deletedList != null) {
                for (com.zensavo.mod_android_sav.api.beans.SavRealmString deletedItem : deletedList) {
                    Long cacheItemIndexdeleted = cache.get(deletedItem);
                    if (cacheItemIndexdeleted == null) {
                        cacheItemIndexdeleted = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, deletedItem, cache);
                    }
                    deletedOsList.addRow(cacheItemIndexdeleted);
                }
            }
        }

        com.zensavo.mod_android_sav.api.beans.SavMeta metaObj = object.realmGet$meta();
        if (metaObj != null) {
            Long cachemeta = cache.get(metaObj);
            if (cachemeta == null) {
                cachemeta = com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.insertOrUpdate(realm, metaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, objKey, cachemeta, false);
        } else {
            // Unlike insert, a null meta explicitly clears the link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.metaIndex, objKey);
        }

        // Handled like deleted, for the objects column.
        OsList objectsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.objectsIndex);
        RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> objectsList = object.realmGet$objects();
        if (objectsList != null && objectsList.size() == objectsOsList.size()) {
            // For lists of equal lengths, set each element in place
            int objectCount = objectsList.size();
            Long cacheItemIndexobjects;
            for (int i = 0; i < objectCount; i = GeneralUtils.insertLongAt(cacheItemIndexobjects, objectsOsList, i, i, 1)) {
                com.zensavo.mod_android_sav.api.beans.SavObjects objectsItem = objectsList.get(i);
                cacheItemIndexobjects = cache.get(objectsItem);
                if (cacheItemIndexobjects == null) {
                    cacheItemIndexobjects = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.insertOrUpdate(realm, objectsItem, cache);
                }
            }
        } else {
            objectsOsList.removeAll();
            if (objectsList != null) {
                for (com.zensavo.mod_android_sav.api.beans.SavObjects objectsItem : objectsList) {
                    Long cacheItemIndexobjects = cache.get(objectsItem);
                    if (cacheItemIndexobjects == null) {
                        cacheItemIndexobjects = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.insertOrUpdate(realm, objectsItem, cache);
                    }
                    objectsOsList.addRow(cacheItemIndexobjects);
                }
            }
        }
        return objKey;
    }

    /**
     * Bulk form of insert that walks the iterator and fills in the cache as it goes; each element
     * must be a SavDataRoot, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        long tableNativePtr = table.getNativePtr();
        SavDataRootColumnInfo columnInfo = (SavDataRootColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        com.zensavo.mod_android_sav.api.beans.SavDataRoot object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.mod_android_sav.api.beans.SavDataRoot) objects.next();
            // An object already in the cache, from this batch or from a nested insert, is skipped,
            // so duplicates in the iterator produce one row.
            if(!cache.containsKey(object)) {
                // A live object already managed at this path only records its existing key and
                // gets no new row.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    // From here on each field is written exactly as in the single-object insert.
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> deletedList = object.realmGet$deleted();
                    if (deletedList != null) {
                        OsList deletedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.deletedIndex);
                        for (com.zensavo.mod_android_sav.api.beans.SavRealmString deletedItem : deletedList) {
                            Long cacheItemIndexdeleted = cache.get(deletedItem);
                            if (cacheItemIndexdeleted == null) {
                                cacheItemIndexdeleted = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insert(realm, deletedItem, cache);
                            }
                            deletedOsList.addRow(cacheItemIndexdeleted);
                        }
                    }

                    com.zensavo.mod_android_sav.api.beans.SavMeta metaObj = object.realmGet$meta();
                    if (metaObj != null) {
                        Long cachemeta = cache.get(metaObj);
                        if (cachemeta == null) {
                            cachemeta = com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.insert(realm, metaObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, objKey, cachemeta, false);
                    }

                    RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> objectsList = object.realmGet$objects();
                    if (objectsList != null) {
                        OsList objectsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.objectsIndex);
                        for (com.zensavo.mod_android_sav.api.beans.SavObjects objectsItem : objectsList) {
                            Long cacheItemIndexobjects = cache.get(objectsItem);
                            if (cacheItemIndexobjects == null) {
                                cacheItemIndexobjects = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.insert(realm, objectsItem, cache);
                            }
                            objectsOsList.addRow(cacheItemIndexobjects);
                        }
                    }

                }
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip, the same handling of managed objects
     * and the same cast requirement as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        long tableNativePtr = table.getNativePtr();
        SavDataRootColumnInfo columnInfo = (SavDataRootColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.mod_android_sav.api.beans.SavDataRoot.class);
        com.zensavo.mod_android_sav.api.beans.SavDataRoot object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.mod_android_sav.api.beans.SavDataRoot) objects.next();
            // Cached objects are skipped, so each distinct object is written at most once per
            // call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    // From here on each field is handled exactly as in the single-object
                    // insertOrUpdate, including the length check that picks between the in-place
                    // and rebuild branches.
                    OsList deletedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.deletedIndex);
                    RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> deletedList = object.realmGet$deleted();
                    if (deletedList != null && deletedList.size() == deletedOsList.size()) {
                        // For lists of equal lengths, set each element in place
                        int objectCount = deletedList.size();
                        Long cacheItemIndexdeleted;
                        for (int i = 0; i < objectCount; i = GeneralUtils.insertLongAt(cacheItemIndexdeleted, deletedOsList, i, i, 1)) {
                            com.zensavo.mod_android_sav.api.beans.SavRealmString deletedItem = deletedList.get(i);
                            cacheItemIndexdeleted = cache.get(deletedItem);
                            if (cacheItemIndexdeleted == null) {
                                cacheItemIndexdeleted = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, deletedItem, cache);
                            }
                        }
                    } else {
                        deletedOsList.removeAll();
                        if (deletedList != null) {
                            for (com.zensavo.mod_android_sav.api.beans.SavRealmString deletedItem : deletedList) {
                                Long cacheItemIndexdeleted = cache.get(deletedItem);
                                if (cacheItemIndexdeleted == null) {
                                    cacheItemIndexdeleted = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, deletedItem, cache);
                                }
                                deletedOsList.addRow(cacheItemIndexdeleted);
                            }
                        }
                    }

                    com.zensavo.mod_android_sav.api.beans.SavMeta metaObj = object.realmGet$meta();
                    if (metaObj != null) {
                        Long cachemeta = cache.get(metaObj);
                        if (cachemeta == null) {
                            cachemeta = com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.insertOrUpdate(realm, metaObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, objKey, cachemeta, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.metaIndex, objKey);
                    }

                    OsList objectsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.objectsIndex);
                    RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> objectsList = object.realmGet$objects();
                    if (objectsList != null && objectsList.size() == objectsOsList.size()) {
                        // For lists of equal lengths, set each element in place
                        int objectCount = objectsList.size();
                        Long cacheItemIndexobjects;
                        for (int i = 0; i < objectCount; i = GeneralUtils.insertLongAt(cacheItemIndexobjects, objectsOsList, i, i, 1)) {
                            com.zensavo.mod_android_sav.api.beans.SavObjects objectsItem = objectsList.get(i);
                            cacheItemIndexobjects = cache.get(objectsItem);
                            if (cacheItemIndexobjects == null) {
                                cacheItemIndexobjects = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.insertOrUpdate(realm, objectsItem, cache);
                            }
                        }
                    } else {
                        objectsOsList.removeAll();
                        if (objectsList != null) {
                            for (com.zensavo.mod_android_sav.api.beans.SavObjects objectsItem : objectsList) {
                                Long cacheItemIndexobjects = cache.get(objectsItem);
                                if (cacheItemIndexobjects == null) {
                                    cacheItemIndexobjects = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.insertOrUpdate(realm, objectsItem, cache);
                                }
                                objectsOsList.addRow(cacheItemIndexobjects);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth link levels, sharing the cache
     * across the whole walk so that each managed object maps to one unmanaged instance.
     */
    public static com.zensavo.mod_android_sav.api.beans.SavDataRoot createDetachedCopy(com.zensavo.mod_android_sav.api.beans.SavDataRoot realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source, which is how links deeper than
        // maxDepth end up as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores each copy along with the smallest depth at which it has been filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.mod_android_sav.api.beans.SavDataRoot unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.mod_android_sav.api.beans.SavDataRoot();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached before at the same or a smaller depth, it was already filled at least as
                // deeply, so it is returned as it is.
                return (com.zensavo.mod_android_sav.api.beans.SavDataRoot) cachedObject.object;
            } else {
                // Reached now at a smaller depth, the same instance is kept but its fields are
                // rewritten below so they reach deeper, and minDepth records the new depth.
                unmanagedObject = (com.zensavo.mod_android_sav.api.beans.SavDataRoot) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // At the last allowed level the lists are set to null rather than empty. For example, with
        // maxDepth 1 the root at depth 0 gets its lists copied, and each child at depth 1 has its
        // own lists set to null.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$deleted(null);
        } else {
            RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> managedlistValue = realmObject.realmGet$deleted();
            RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> unmanagedlistValue = new RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString>();
            unmanagedObject.realmSet$deleted(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                com.zensavo.mod_android_sav.api.beans.SavRealmString item = com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        // meta is always passed on at the next depth, and the SavMeta proxy returns null once that
        // depth is past maxDepth, so at the last level meta becomes null as well.
        unmanagedObject.realmSet$meta(com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.createDetachedCopy(realmObject.realmGet$meta(), currentDepth + 1, maxDepth, cache));
        // Same depth rule as deleted, for the objects list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$objects(null);
        } else {
            RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> managedlistValue = realmObject.realmGet$objects();
            RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> unmanagedlistValue = new RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects>();
            unmanagedObject.realmSet$objects(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                com.zensavo.mod_android_sav.api.beans.SavObjects item = com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Describes the object without loading linked data: the two lists show only their sizes, and
     * meta shows only whether it is set.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns a fixed text for a deleted or closed object instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SavDataRoot = proxy[");
        stringBuilder.append("{deleted:");
        // For example, 2 deleted entries, a set meta and 0 objects print as SavDataRoot =
        // proxy[{deleted:RealmList<SavRealmString>[2]},{meta:SavMeta},{objects:RealmList<SavObjects>[0]}].
        stringBuilder.append("RealmList<SavRealmString>[").append(realmGet$deleted().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meta:");
        stringBuilder.append(realmGet$meta() != null ? "SavMeta" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{objects:");
        stringBuilder.append("RealmList<SavObjects>[").append(realmGet$objects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the shared Realm code this proxy's state; it is null until realm$injectObjectContext
     * has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, a subset of what equals compares, so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17 and 31 scheme; a null path or table name counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR of its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Compares identity of the stored object rather than field values, so two proxies for one row
     * are equal, while copies with the same content are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; a plain unmanaged SavDataRoot never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy aSavDataRoot = (com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSavDataRoot.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two proxies are equal only when the realm path, realm.isFrozen(), the version id, the table
        // name and the object key all match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different Realm versions count as different even when they point at the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSavDataRoot.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, once path, frozen state, version and table name all
        // match.
        if (proxyState.getRow$realm().getObjectKey() != aSavDataRoot.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
