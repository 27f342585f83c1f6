/*
 * Maps the ContentAlertStep model onto a Realm table with four nullable string columns and one
 * list of links to ContentAlertStepResourceMedia rows. A managed instance reads and writes its row
 * through a ProxyState and a ContentAlertStepColumnInfo, both filled from a thread-local object
 * context that newProxyInstance sets just before construction. Static helpers bring data in from
 * JSON objects, JSON streams or unmanaged instances (copy, insert, insertOrUpdate), and
 * createDetachedCopy takes it back out to plain objects. Each import path carries an identity
 * cache keyed by source object, so an object reached twice maps to one row or one detached copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.content.data.model.ContentAlertStep;
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMedia;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass: every accessor is overridden so field reads and writes go to the database row
 * instead of the Java fields of ContentAlertStep.
 */
@SuppressWarnings("all")
public class com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy extends ContentAlertStep
    implements RealmObjectProxy, com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface {

    /**
     * Holds the column keys of the ContentAlertStep table in the opened schema, filled by
     * createColumnInfo and read by every accessor and import helper below.
     */
    public static final class ContentAlertStepColumnInfo extends ColumnInfo {
        /**
         * One column key per persisted property; accessors pass these to Row and Table calls
         * instead of looking columns up by name each time.
         */
        public long descriptionIndex;
        public long resourceMediasIndex;
        public long videoUrlIndex;
        public long redirectUrlIndex;
        public long redirectUrlLabelIndex;

        /**
         * Capacity is the number of columns to be registered; createColumnInfo passes 5, one for
         * each persisted property.
         */
        public ContentAlertStepColumnInfo(int capacity, boolean useContextThreadLocal) {
            super(capacity, useContextThreadLocal);
        }

        /**
         * Copies every column key from one instance to another; both arguments must be
         * ContentAlertStepColumnInfo or the casts throw ClassCastException.
         */
        @Override
        @SuppressWarnings("ObjectAllocationInLocalMethodCall")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContentAlertStepColumnInfo src = (ContentAlertStepColumnInfo) rawSrc;
            final ContentAlertStepColumnInfo dst = (ContentAlertStepColumnInfo) rawDst;
            dst.descriptionIndex = src.descriptionIndex;
            dst.resourceMediasIndex = src.resourceMediasIndex;
            dst.videoUrlIndex = src.videoUrlIndex;
            dst.redirectUrlIndex = src.redirectUrlIndex;
            dst.redirectUrlLabelIndex = src.redirectUrlLabelIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same object on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext and then only read, so all accessors of one proxy use
     * the same column keys.
     */
    private ContentAlertStepColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm instance and row; null until realm$injectObjectContext runs.
     */
    private ProxyState<ContentAlertStep> proxyState;
    /**
     * Lazily created wrapper around the native link list, reused so repeated
     * realmGet$resourceMedias calls return the same RealmList.
     */
    private RealmList<ContentAlertStepResourceMedia> resourceMediasRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run
     * before this body or the call here fails with a NullPointerException; marking construction
     * finished switches the setters from their under-construction path to their normal path.
     */
    public com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, default-value flag and excluded fields from the thread-local context
     * that newProxyInstance filled; the null check makes a second call a no-op so an already wired
     * proxy is never rebound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it must be read on the same thread that set it and before
        // newProxyInstance clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentAlertStepColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContentAlertStep>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        // Checks the owning Realm instance is still usable before reading, so a closed instance
        // fails here instead of at the native read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * While the object is still being built, the value is written straight through the table by
     * object key, and only when defaults are accepted; after construction the Realm instance is
     * checked first and the row setters are used, with null stored as a SQL-style null.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            // With default values turned off, assignments made during construction, such as field
            // initializers, are dropped and the column keeps its stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value);
            }
        } else {
            // Normal path for a finished proxy: writes fail if the owning Realm instance is no
            // longer usable.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * Builds the RealmList over the native OsList on first call and returns the same list
     * afterward; changes to it write through to the link column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias() {
        proxyState.getRealm$realm().checkIfValid();
        if (resourceMediasRealmList != null) {
            return resourceMediasRealmList;
        } else {
            // getModelList returns the live link list of this row, so the wrapper always reflects
            // the stored links.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasIndex);
            resourceMediasRealmList = new RealmList<ContentAlertStepResourceMedia>(proxyState.getRealm$realm(), osList, ContentAlertStepResourceMedia.class);
            return resourceMediasRealmList;
        }
    }

    /**
     * Replaces the stored link list with the given items; null clears it. During construction the
     * call is ignored when defaults are off or when resourceMedias is in the excluded fields, as
     * createOrUpdateUsingJsonObject arranges when JSON supplies that key.
     */
    @Override
    public void realmSet$resourceMedias(RealmList<ContentAlertStepResourceMedia> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("resourceMedias")) {
                return;
            }
            // An unmanaged list may hold unmanaged items; those are copied into the Realm so the
            // loops below can read each item's row object key, which an unmanaged item does not
            // have. Null and already managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContentAlertStepResourceMedia> original = value;
                value = new RealmList<ContentAlertStepResourceMedia>();
                for (ContentAlertStepResourceMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction and from the under-construction path when defaults are
        // accepted, since that branch does not return.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasIndex);
        // Equal sizes reuse the slots in order: stored 3 links and value of 3 items means setRow
        // at 0, 1 and 2 with no removal. Different sizes, or a null value, take the else branch.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentAlertStepResourceMedia linkedObject = value.get(i);
                // Throws unless the item is a managed object usable with this proxy's Realm, which
                // the row-key read on the next line depends on.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Unequal sizes: all links are dropped, then the new items are appended in order; a
            // null value stops right after the clear, so null empties the list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentAlertStepResourceMedia linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoUrlIndex);
    }

    @Override
    public void realmSet$videoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.videoUrlIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.videoUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.videoUrlIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$redirectUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redirectUrlIndex);
    }

    @Override
    public void realmSet$redirectUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redirectUrlIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.redirectUrlIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.redirectUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.redirectUrlIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$redirectUrlLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redirectUrlLabelIndex);
    }

    @Override
    public void realmSet$redirectUrlLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redirectUrlLabelIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.redirectUrlLabelIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.redirectUrlLabelIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.redirectUrlLabelIndex, value);
            }
        }
    }

    /**
     * Describes the five persisted properties: four optional strings, as the three false flags
     * show, and one list of links to ContentAlertStepResourceMedia. The last builder argument, 5,
     * matches that property count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentAlertStep", 5);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "resourceMedias", RealmFieldType.LIST, "ContentAlertStepResourceMedia");
        builder.addPersistedProperty("", "videoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "redirectUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "redirectUrlLabel", RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each property's column key from the schema of the opened Realm; a property missing
     * from the schema makes addColumnDetails fail rather than leaving a stale key.
     */
    public static ContentAlertStepColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ContentAlertStepColumnInfo columnInfo = new ContentAlertStepColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContentAlertStep");
        columnInfo.descriptionIndex = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
        columnInfo.resourceMediasIndex = columnInfo.addColumnDetails("resourceMedias", "resourceMedias", objectSchemaInfo);
        columnInfo.videoUrlIndex = columnInfo.addColumnDetails("videoUrl", "videoUrl", objectSchemaInfo);
        columnInfo.redirectUrlIndex = columnInfo.addColumnDetails("redirectUrl", "redirectUrl", objectSchemaInfo);
        columnInfo.redirectUrlLabelIndex = columnInfo.addColumnDetails("redirectUrlLabel", "redirectUrlLabel", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Table and class name used by the schema lookups in this file.
     */
    public static String getSimpleClassName() {
        return "ContentAlertStep";
    }

    public static final class ClassNameHelper {}

    /**
     * Creates a new managed object and copies only the keys present in json: an absent key keeps
     * the value the object was created with, and an explicit JSON null stores null. Must run
     * inside a write transaction, since it creates a row.
     */
    @SuppressWarnings("cast")
    public static ContentAlertStep createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When JSON supplies resourceMedias, that field is excluded during creation, so
        // realmSet$resourceMedias ignores any default list assigned by the model's constructor and
        // the JSON list alone fills the column.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("resourceMedias")) {
            excludeFields.add("resourceMedias");
        }
        // Creates the row and its proxy in one step; the setters below run on a finished proxy and
        // write directly to the row.
        ContentAlertStep obj = realm.createObjectInternal(ContentAlertStep.class, excludeFields);
        final com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface objProxy = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) obj;
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$description(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$description((String) json.getString("description"));
            }
        }
        // A JSON null for the list clears it; a JSON array replaces the contents.
        if (json.has("resourceMedias")) {
            if (json.isNull("resourceMedias")) {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$resourceMedias(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmGet$resourceMedias().clear();
                // Each array element must be a JSON object; getJSONObject throws JSONException for
                // any other element type, leaving the items before it already added.
                JSONArray array = json.getJSONArray("resourceMedias");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag is passed to the child helper, which decides how child
                    // objects are created or updated.
                    ContentAlertStepResourceMedia item = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmGet$resourceMedias().add(item);
                }
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$videoUrl(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        if (json.has("redirectUrl")) {
            if (json.isNull("redirectUrl")) {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$redirectUrl(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$redirectUrl((String) json.getString("redirectUrl"));
            }
        }
        if (json.has("redirectUrlLabel")) {
            if (json.isNull("redirectUrlLabel")) {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$redirectUrlLabel(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$redirectUrlLabel((String) json.getString("redirectUrlLabel"));
            }
        }
        return obj;
    }

    /**
     * Streams the JSON into a plain unmanaged ContentAlertStep and copies it into the Realm only
     * after the whole object is read, so a parse failure part way leaves no half-built row.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static ContentAlertStep createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ContentAlertStep obj = new ContentAlertStep();
        final com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface objProxy = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("description")) {
                // peek decides the branch: a string is read with nextString, while a JSON null
                // must still be consumed with skipValue so the reader moves past it before null is
                // stored.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$description(null);
                }
            } else if (name.equals("resourceMedias")) {
                // Null list: consumed and stored as null. Otherwise a fresh list is attached and
                // each array element is parsed by the child helper into it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$resourceMedias(null);
                } else {
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$resourceMedias(new RealmList<ContentAlertStepResourceMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each child is parsed by the ContentAlertStepResourceMedia helper and
                        // added to the unmanaged list before the parent is copied.
                        ContentAlertStepResourceMedia item = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmGet$resourceMedias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$videoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$videoUrl(null);
                }
            } else if (name.equals("redirectUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$redirectUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$redirectUrl(null);
                }
            } else if (name.equals("redirectUrlLabel")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$redirectUrlLabel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) objProxy).realmSet$redirectUrlLabel(null);
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object read by beginObject; the stream must be positioned at the object's end
        // here or the reader throws.
        reader.endObject();
        //noinspection unchecked
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context with this Realm, the row and its column info, then constructs
     * the proxy, whose realm$injectObjectContext reads that context. Default values are turned off
     * and no fields are excluded.
     */
    public static com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag turns off default values, so field initializers run by the model
        // constructor do not overwrite data already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContentAlertStep.class), false, Collections.EMPTY_LIST);
        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy obj = new com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy();
        // Cleared right after construction so a later proxy on this thread cannot pick up this row
        // by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm with the same path;
     * otherwise returns a cached copy from this run or makes a new one with copy.
     */
    public static ContentAlertStep copyOrUpdate(Realm realm, ContentAlertStepColumnInfo columnInfo, ContentAlertStep object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged proxies skip this shortcut and are copied instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from an instance on another thread is refused with
            // IllegalArgumentException rather than copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object reached more than once in one
        // import yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentAlertStep) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the four string columns through an OsObjectBuilder, creates the row, then fills the
     * link list item by item, reusing cached copies and copying the rest through the child's
     * copyOrUpdate.
     */
    public static ContentAlertStep copy(Realm realm, ContentAlertStepColumnInfo columnInfo, ContentAlertStep newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentAlertStep) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(ContentAlertStep.class);
        // The import flags given by the caller are handed to the builder along with the table.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.descriptionIndex, ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) newObject).realmGet$description());
        builder.addString(columnInfo.videoUrlIndex, ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) newObject).realmGet$videoUrl());
        builder.addString(columnInfo.redirectUrlIndex, ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) newObject).realmGet$redirectUrl());
        builder.addString(columnInfo.redirectUrlLabelIndex, ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) newObject).realmGet$redirectUrlLabel());

        // createNewObject adds the row with the collected string values, and newProxyInstance
        // wraps it in a managed proxy.
        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registered before the list is copied, so any later lookup of newObject in the same copy
        // run returns this managed copy instead of creating a second row.
        cache.put(newObject, managedCopy);

        RealmList<ContentAlertStepResourceMedia> resourceMediasUnmanagedList = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) newObject).realmGet$resourceMedias();
        if (resourceMediasUnmanagedList != null) {
            RealmList<ContentAlertStepResourceMedia> resourceMediasManagedList = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) managedCopy).realmGet$resourceMedias();
            // The new row's list is cleared before the items are appended, so it ends with exactly
            // the source items in source order.
            resourceMediasManagedList.clear();
            for (int i = 0; i < resourceMediasUnmanagedList.size(); i++) {
                ContentAlertStepResourceMedia resourceMediasUnmanagedItem = resourceMediasUnmanagedList.get(i);
                ContentAlertStepResourceMedia cacheresourceMedias = (ContentAlertStepResourceMedia) cache.get(resourceMediasUnmanagedItem);
                if (cacheresourceMedias != null) {
                    resourceMediasManagedList.add(cacheresourceMedias);
                } else {
                    // Items not yet in the cache are copied through the child's copyOrUpdate with
                    // the same Realm, flags and cache, so shared children stay shared.
                    resourceMediasManagedList.add(com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.ContentAlertStepResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMedia.class), resourceMediasUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Bulk-insert path without proxies: writes the object's fields into a new row by column key
     * and returns its object key. Null strings are not written, so those columns keep the new
     * row's default.
     */
    public static long insert(Realm realm, ContentAlertStep object, Map<RealmModel, Long> cache) {
        // A non-frozen object already managed by a Realm at this path is not inserted again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ContentAlertStep.class);
        long tableNativePtr = table.getNativePtr();
        ContentAlertStepColumnInfo columnInfo = (ContentAlertStepColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStep.class);
        // The row is created and cached before its list is filled, so a repeat of this object
        // inside the list graph resolves to this key instead of recursing forever.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$description = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        }

        RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$resourceMedias();
        if (realmGet$resourceMedias != null) {
            // Opened on the new row's link column; items are appended in the order the source list
            // iterates.
            OsList realmGet$resourceMediasOsList = new OsList(table.getUncheckedRow(objKey),
                columnInfo.resourceMediasIndex);
            for (ContentAlertStepResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                // The cache maps source objects to object keys; a child inserted earlier in this
                // run is linked again without another row.
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                }
                realmGet$resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
            }
        }

        String realmGet$videoUrl = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, realmGet$videoUrl, false);
        }

        String realmGet$redirectUrl = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$redirectUrl();
        if (realmGet$redirectUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, objKey, realmGet$redirectUrl, false);
        }

        String realmGet$redirectUrlLabel = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$redirectUrlLabel();
        if (realmGet$redirectUrlLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, realmGet$redirectUrlLabel, false);
        }
        return objKey;
    }

    /**
     * Same field writing as the single-object insert, applied to each object the iterator yields;
     * table, native pointer and column info are looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(ContentAlertStep.class);
        long tableNativePtr = table.getNativePtr();
        ContentAlertStepColumnInfo columnInfo = (ContentAlertStepColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStep.class);
        ContentAlertStep object = null;
        while (objects.hasNext()) {
            object = (ContentAlertStep) objects.next();
            // Objects already handled in this run, whether by an earlier element or as a linked
            // child, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // A non-frozen object already managed at this path only has its object key recorded in
            // the cache, so later links to it reuse that row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$description = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
            }

            RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$resourceMedias();
            if (realmGet$resourceMedias != null) {
                OsList realmGet$resourceMediasOsList = new OsList(table.getUncheckedRow(objKey),
                    columnInfo.resourceMediasIndex);
                for (ContentAlertStepResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                    }
                    realmGet$resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                }
            }

            String realmGet$videoUrl = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$videoUrl();
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, realmGet$videoUrl, false);
            }

            String realmGet$redirectUrl = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$redirectUrl();
            if (realmGet$redirectUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, objKey, realmGet$redirectUrl, false);
            }

            String realmGet$redirectUrlLabel = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$redirectUrlLabel();
            if (realmGet$redirectUrlLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, realmGet$redirectUrlLabel, false);
            }
        }
    }

    /**
     * Like insert, except null strings are written as explicit nulls and the link list is
     * rewritten through a size check. The object key of the row it writes is returned.
     */
    public static long insertOrUpdate(Realm realm, ContentAlertStep object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ContentAlertStep.class);
        long tableNativePtr = table.getNativePtr();
        ContentAlertStepColumnInfo columnInfo = (ContentAlertStepColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStep.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$description = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        } else {
            // Clearing with nativeSetNull, rather than skipping as insert does, makes the column
            // hold null even if it had a value before.
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
        }

        // The list of the row just created is read first so its size can be compared with the
        // source list.
        OsList realmGet$resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
        RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$resourceMedias();
        // Equal sizes overwrite each slot in place with setRow; otherwise the list is emptied and
        // the items appended. A null source list leaves the list empty.
        if (realmGet$resourceMedias != null && realmGet$resourceMedias.size() == realmGet$resourceMediasOsList.size()) {
            // Lists of equal length: set each element in place.
            int objects = realmGet$resourceMedias.size();
            for (int i = 0; i < objects; i++) {
                ContentAlertStepResourceMedia resourceMediasItem = realmGet$resourceMedias.get(i);
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    // Children missing from the cache are written with the child's insertOrUpdate,
                    // so the recursion keeps its null-writing behaviour.
                    cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                }
                realmGet$resourceMediasOsList.setRow(i, cacheItemIndexresourceMedias);
            }
        } else {
            // removeAll runs before the null check, so a null source list leaves an empty list,
            // not the old contents.
            realmGet$resourceMediasOsList.removeAll();
            if (realmGet$resourceMedias != null) {
                for (ContentAlertStepResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    realmGet$resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                }
            }
        }

        String realmGet$videoUrl = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, objKey, false);
        }

        String realmGet$redirectUrl = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$redirectUrl();
        if (realmGet$redirectUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, objKey, realmGet$redirectUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlIndex, objKey, false);
        }

        String realmGet$redirectUrlLabel = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$redirectUrlLabel();
        if (realmGet$redirectUrlLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, realmGet$redirectUrlLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: the same null and list rules applied to each object of the
     * iterator, skipping those already cached or already managed at this path.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(ContentAlertStep.class);
        long tableNativePtr = table.getNativePtr();
        ContentAlertStepColumnInfo columnInfo = (ContentAlertStepColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStep.class);
        ContentAlertStep object = null;
        while (objects.hasNext()) {
            object = (ContentAlertStep) objects.next();
            // An object seen earlier in this run, as an element or a child, has its key in the
            // cache and is not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$description = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
            }

            OsList realmGet$resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
            RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$resourceMedias();
            // Same size rule as the single-object insertOrUpdate: matching sizes reuse slots,
            // otherwise clear and append.
            if (realmGet$resourceMedias != null && realmGet$resourceMedias.size() == realmGet$resourceMediasOsList.size()) {
                // Lists of equal length: set each element in place.
                int objectCount = realmGet$resourceMedias.size();
                for (int i = 0; i < objectCount; i++) {
                    ContentAlertStepResourceMedia resourceMediasItem = realmGet$resourceMedias.get(i);
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    realmGet$resourceMediasOsList.setRow(i, cacheItemIndexresourceMedias);
                }
            } else {
                realmGet$resourceMediasOsList.removeAll();
                if (realmGet$resourceMedias != null) {
                    for (ContentAlertStepResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                        Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                        if (cacheItemIndexresourceMedias == null) {
                            cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                        }
                        realmGet$resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                    }
                }
            }

            String realmGet$videoUrl = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$videoUrl();
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, realmGet$videoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, objKey, false);
            }

            String realmGet$redirectUrl = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$redirectUrl();
            if (realmGet$redirectUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, objKey, realmGet$redirectUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlIndex, objKey, false);
            }

            String realmGet$redirectUrlLabel = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) object).realmGet$redirectUrlLabel();
            if (realmGet$redirectUrlLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, realmGet$redirectUrlLabel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain ContentAlertStep, following links down to maxDepth.
     * With maxDepth 0 the resourceMedias list is set to null; with maxDepth 1 the list is copied
     * and each item is detached at depth 1, where its own links stop.
     */
    @SuppressWarnings("cast")
    public static ContentAlertStep createDetachedCopy(ContentAlertStep realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null; the caller adds that
        // null into the parent's list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied, so an object
        // reached by several paths is copied once.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentAlertStep unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentAlertStep();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its links were followed at least
                // as far; the cached copy is returned unchanged.
                return (ContentAlertStep) cachedObject.object;
            } else {
                // First reached deeper, so fewer links were followed; the same copy object is
                // refilled from this shallower depth and the recorded depth lowered.
                unmanagedObject = (ContentAlertStep) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface unmanagedCopy = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface realmSource = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) unmanagedCopy).realmSet$description(((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) realmSource).realmGet$description());

        // Deep copy of resourceMedias
        if (currentDepth == maxDepth) {
            ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) unmanagedCopy).realmSet$resourceMedias(null);
        } else {
            // Read from the managed source, so the size and items come from the stored link list.
            RealmList<ContentAlertStepResourceMedia> managedresourceMediasList = ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) realmSource).realmGet$resourceMedias();
            RealmList<ContentAlertStepResourceMedia> unmanagedresourceMediasList = new RealmList<ContentAlertStepResourceMedia>();
            ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) unmanagedCopy).realmSet$resourceMedias(unmanagedresourceMediasList);
            // Each list item sits one level below this object, so it is detached at currentDepth +
            // 1.
            int nextDepth = currentDepth + 1;
            int size = managedresourceMediasList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache is passed down, so an item reached through two parents becomes
                // one detached copy.
                ContentAlertStepResourceMedia item = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.createDetachedCopy(managedresourceMediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedresourceMediasList.add(item);
            }
        }

        ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) unmanagedCopy).realmSet$videoUrl(((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) realmSource).realmGet$videoUrl());
        ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) unmanagedCopy).realmSet$redirectUrl(((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) realmSource).realmGet$redirectUrl());
        ((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) unmanagedCopy).realmSet$redirectUrlLabel(((com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) realmSource).realmGet$redirectUrlLabel());

        // The plain copy is returned; it has no ties to the Realm, so changes to it are not saved.
        return unmanagedObject;
    }

    /**
     * Renders every field between braces; strings appear as they are or as the word null, and the
     * link list only as its size.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because every getter below would throw on a deleted object or a closed
        // Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContentAlertStep = proxy[");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceMedias:");
        // Only the item count is printed, for example RealmList<ContentAlertStepResourceMedia>[2],
        // so the text does not follow links into other objects.
        stringBuilder.append("RealmList<ContentAlertStepResourceMedia>[").append(realmGet$resourceMedias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirectUrl:");
        stringBuilder.append(realmGet$redirectUrl() != null ? realmGet$redirectUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirectUrlLabel:");
        stringBuilder.append(realmGet$redirectUrlLabel() != null ? realmGet$redirectUrlLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other Realm code access to this proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and row object key in the usual 31-multiplier
     * pattern, so two proxies of the same row in the same file hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its halves: key 0x100000002 gives 1 xor 2
        // and then 3 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of this same class and match on Realm path, frozen
     * state, snapshot version, table name and row object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy aContentAlertStep = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aContentAlertStep.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths compared null-safely: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Instances at different versions are unequal even for the same row, so comparisons across
        // snapshots are false.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContentAlertStep.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: the same table and the same object key mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != aContentAlertStep.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
