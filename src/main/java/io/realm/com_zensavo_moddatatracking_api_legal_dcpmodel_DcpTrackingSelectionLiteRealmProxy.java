/*
 * Maps the DcpTrackingSelectionLite model onto a realm table with a string primary key id, a list
 * of links to DcpTracker rows, a required integer expiration and a nullable string
 * legalWebViewVersion. Managed instances read and write their row through proxyState, which
 * realm$injectObjectContext fills from the thread-local object context; newProxyInstance,
 * copyOrUpdate and createOrUpdateUsingJsonObject set that context just before constructing a proxy
 * and clear it afterwards. Data comes in by several routes: copyOrUpdate picks copy or update by
 * primary-key lookup, insert and insertOrUpdate write straight to the native table, and two JSON
 * readers take an org.json object or a JsonReader stream. copy, update, insert and insertOrUpdate
 * pass a cache map into the DcpTracker proxy's matching methods so that an object reached twice
 * maps to one row. createDetachedCopy goes the other way, building unmanaged copies down to a
 * chosen depth.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTracker;
import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTrackingSelectionLite;

import app.naming.StringMathUtils;

import app.realm.util.GeneralUtils;

import io.realm.exceptions.RealmException;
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
 * Each getter calls checkIfValid on the realm before reading the row held in proxyState, using the
 * column keys held in columnInfo.
 */
public class com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy extends DcpTrackingSelectionLite
    implements RealmObjectProxy, com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface {

    /**
     * Holds the column key of each of the four persisted fields, filled by createColumnInfo from
     * the realm's schema; the proxy reaches every column through these keys rather than by field
     * name.
     */
    public static final class DcpTrackingSelectionLiteColumnInfo extends ColumnInfo {
        public long idIndex;
        public long dcpTrackersIndex;
        public long expirationIndex;
        public long legalWebViewVersionIndex;

        /**
         * createColumnInfo passes 4 as capacity, one slot for each field it registers, and true
         * for mutable.
         */
        public DcpTrackingSelectionLiteColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DcpTrackingSelectionLiteColumnInfo srcInfo = (DcpTrackingSelectionLiteColumnInfo) src;
            final DcpTrackingSelectionLiteColumnInfo dstInfo = (DcpTrackingSelectionLiteColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.dcpTrackersIndex = srcInfo.dcpTrackersIndex;
            dstInfo.expirationIndex = srcInfo.expirationIndex;
            dstInfo.legalWebViewVersionIndex = srcInfo.legalWebViewVersionIndex;
        }
    }
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext.
     */
    private DcpTrackingSelectionLiteColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor reaches the realm and the row
     * through it.
     */
    private ProxyState<DcpTrackingSelectionLite> proxyState;
    /**
     * Built by the first realmGet$dcpTrackers call over the row's OsList and returned as the same
     * instance by later calls.
     */
    private RealmList<DcpTracker> dcpTrackersRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run on this instance when this body runs, or the call below throws NullPointerException.
     */
    public com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Everything here comes from the thread-local context. objectContext.getRow() must have filled it
        // before the constructor runs, as newProxyInstance and the update lookups do.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Column info, realm, row, default-value flag and exclude list all come from the one
        // context the caller set, so they must all describe this table and the same row.
        this.columnInfo = (DcpTrackingSelectionLiteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DcpTrackingSelectionLite>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. It's not allowed to change.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public RealmList<DcpTracker> realmGet$dcpTrackers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dcpTrackersRealmList != null) {
            return dcpTrackersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dcpTrackersIndex);
            dcpTrackersRealmList = new RealmList<DcpTracker>(proxyState.getRealm$realm(), osList, DcpTracker.class);
            return dcpTrackersRealmList;
        }
    }

    @Override
    public void realmSet$dcpTrackers(RealmList<DcpTracker> value) {
        // When proxyState.isUnderConstruction() is set, the list is written only if proxyState.getAcceptDefaultValue$realm() is also set and the
        // field is not named in proxyState.getExcludeFields$realm(). createOrUpdateUsingJsonObject names "dcpTrackers"
        // there when the JSON has it, and fills the list from the JSON afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dcpTrackers")) {
                return;
            }
            // An unmanaged list is rebuilt into a new RealmList in which each unmanaged, non-null
            // item is replaced by the result of copyToRealm; managed items and nulls are kept as
            // they are, so the loops below see the realm copies rather than the caller's unmanaged
            // objects.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DcpTracker> original = value;
                value = new RealmList<DcpTracker>();
                for (DcpTracker item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((DcpTracker) realm.copyToRealm(item));
                    }
                }
            }
        }

        // Outside construction every call starts here; during construction, control gets here only
        // when the checks above let the value through.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.dcpTrackersIndex);
        // Example: a row holding 3 links and a value of 3 items takes the equal-length branch over
        // positions 0 to 2; a value of 2 items clears the 3 links and appends 2; a null value
        // clears the list and returns.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, set each element directly.
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, i, 1);
            }
        } else {
            // Otherwise clear the list and add every element.
            links.removeAll();
            // Null is handled after removeAll, so setting null leaves the list empty rather than
            // unchanged.
            if (value == null) {
                return;
            }
            // As above, i moves forward only by the value returned from GeneralUtils.appendRowKey.
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, 1);
            }
        }
    }

    @Override
    public long realmGet$expiration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.expirationIndex);
    }

    @Override
    public void realmSet$expiration(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writing through the table by object key works on the row the context supplied
            // without going through the proxy's validity check.
            row.getTable().setLong(columnInfo.expirationIndex, row.getObjectKey(), value);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.expirationIndex, value);
        }
    }

    @Override
    public String realmGet$legalWebViewVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.legalWebViewVersionIndex);
    }

    @Override
    public void realmSet$legalWebViewVersion(String value) {
        // Same two paths as realmSet$expiration, with an extra null case: null becomes a column
        // null, which the schema permits because this property is not marked required, whereas
        // expiration has no null path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.legalWebViewVersionIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.legalWebViewVersionIndex, row.getObjectKey(), value);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.legalWebViewVersionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.legalWebViewVersionIndex, value);
            }
        }
    }

    /**
     * Declares the table as this class expects it: four properties, matching the count 4 given to
     * the builder. The addPersistedProperty flags are primary key, indexed and required, so id is
     * the string primary key, expiration is a required integer and legalWebViewVersion is an
     * optional string.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DcpTrackingSelectionLite", 4);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        // dcpTrackers is declared as a list of links to rows of the DcpTracker table, not as a
        // stored value.
        builder.addPersistedLinkProperty(NO_ALIAS, "dcpTrackers", RealmFieldType.LIST, "DcpTracker");
        builder.addPersistedProperty(NO_ALIAS, "expiration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "legalWebViewVersion", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each field's column key by name from the given OsSchemaInfo; adding or renaming a
     * field means changing this method, createExpectedObjectSchemaInfo and the capacity 4
     * together.
     */
    public static DcpTrackingSelectionLiteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpTrackingSelectionLiteColumnInfo columnInfo = new DcpTrackingSelectionLiteColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpTrackingSelectionLite");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.dcpTrackersIndex = columnInfo.addColumnDetails("dcpTrackers", "dcpTrackers", objectSchemaInfo);
        columnInfo.expirationIndex = columnInfo.addColumnDetails("expiration", "expiration", objectSchemaInfo);
        columnInfo.legalWebViewVersionIndex = columnInfo.addColumnDetails("legalWebViewVersion", "legalWebViewVersion", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "DcpTrackingSelectionLite";
    }

    public static final class ClassNameHelper {
    }

    /**
     * With update set, the method first looks for a row whose id matches the JSON; a match is
     * wrapped in a proxy through the object context and then overwritten field by field. Otherwise
     * a new row is created with the JSON id as its primary key. Fields missing from the JSON keep
     * their current values on an existing row and their initial values on a new one.
     */
    public static DcpTrackingSelectionLite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 1 is enough, since dcpTrackers is the only name ever added.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(DcpTrackingSelectionLite.class);
            DcpTrackingSelectionLiteColumnInfo columnInfo = (DcpTrackingSelectionLiteColumnInfo) realm.getSchema().getColumnInfo(DcpTrackingSelectionLite.class);
            long pkColumnKey = columnInfo.idIndex;
            long objKey;
            // org.json's isNull is true both for an explicit null and for a missing key, so an
            // update whose JSON has no id looks up the row whose id is null.
            if (json.isNull("id")) {
                objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // -1 means no row has that key; obj stays null and the create branch below runs even
            // though update was requested.
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    // Clearing in finally means a failing constructor does not leave this row in
                    // the thread-local context for the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(DcpTrackingSelectionLite.class), false, Collections.EMPTY_LIST);
                    obj = new com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("dcpTrackers")) {
                excludeFields.add("dcpTrackers");
            }
            // The id check happens only on this create path, so an update that found its row never
            // needs the key to be present; a missing id is an error only when a new object must be
            // made.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id creates the row with a null primary key.
            if (json.isNull("id")) {
                obj = (com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy) realm.createObjectInternal(DcpTrackingSelectionLite.class, null, excludeFields);
            } else {
                obj = (com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy) realm.createObjectInternal(DcpTrackingSelectionLite.class, json.getString("id"), excludeFields);
            }
        }

        if (json.has("dcpTrackers")) {
            // An explicit null clears the list through realmSet$dcpTrackers(null); an array
            // replaces the contents, each element created or updated through the DcpTracker proxy
            // with the same update flag and appended in array order.
            if (json.isNull("dcpTrackers")) {
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$dcpTrackers(null);
            } else {
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmGet$dcpTrackers().clear();
                JSONArray array = json.getJSONArray("dcpTrackers");
                for (int i = 0; i < array.length(); i++) {
                    DcpTracker item = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmGet$dcpTrackers().add(item);
                }
            }
        }
        if (json.has("expiration")) {
            // expiration is required, so a JSON null throws IllegalArgumentException; by then the
            // row may already have been created and its tracker list changed above.
            if (json.isNull("expiration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expiration' to null.");
            }
            ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$expiration(json.getLong("expiration"));
        }
        if (json.has("legalWebViewVersion")) {
            if (json.isNull("legalWebViewVersion")) {
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$legalWebViewVersion(null);
            } else {
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$legalWebViewVersion(json.getString("legalWebViewVersion"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static DcpTrackingSelectionLite createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Values are collected on a plain DcpTrackingSelectionLite made with new, which is copied
        // into the realm only after the closing brace has been read.
        final DcpTrackingSelectionLite obj = new DcpTrackingSelectionLite();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed with skipValue and stored as null; either way
                // jsonHasPrimaryKey is set, so an id that is present but null passes the check
                // after the loop.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("dcpTrackers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$dcpTrackers(null);
                } else {
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$dcpTrackers(new RealmList<DcpTracker>());
                    // Each element is read by the DcpTracker proxy's createUsingJsonStream, which
                    // must consume exactly one array element for beginArray and endArray to stay
                    // paired.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DcpTracker item = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmGet$dcpTrackers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("expiration")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The exception built by GeneralUtils.skipValueAndBuildException is thrown
                    // here; this object itself has not yet been copied into the realm, as that
                    // happens only after the loop.
                    throw GeneralUtils.skipValueAndBuildException(reader, "Trying to set non-nullable field 'expiration' to null.");
                }
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$expiration(reader.nextLong());
            } else if (name.equals("legalWebViewVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$legalWebViewVersion(reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) obj).realmSet$legalWebViewVersion(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return (DcpTrackingSelectionLite) realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context carries the realm, row and column info
     * into realm$injectObjectContext and is cleared once the proxy exists. The false and the empty
     * list make construction-time setters ignore defaults and exclude nothing.
     */
    public static com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Row and column info are handed to the new proxy through the thread-local object context.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpTrackingSelectionLite.class), false, Collections.EMPTY_LIST);
        com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy obj = new com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns an unmanaged or foreign object into one managed by this realm. The cache maps source
     * objects to proxies already produced in the current operation, so shared or cyclic references
     * return the same proxy. With update set and a row already holding the same id, that row is
     * overwritten by update; otherwise copy creates a new row.
     */
    public static DcpTrackingSelectionLite copyOrUpdate(Realm realm, DcpTrackingSelectionLiteColumnInfo columnInfo, DcpTrackingSelectionLite object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm whose path matches this one is returned unchanged.
        // A differing realm.threadId value throws instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Checked after the realm test, so a source object met earlier in the same operation
        // resolves to the proxy made for it then.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpTrackingSelectionLite) cachedRealmObject;
        }

        com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(DcpTrackingSelectionLite.class);
            long pkColumnKey = columnInfo.idIndex;
            String value = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$id();
            long objKey;
            if (value == null) {
                objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // -1 means no row has this id, so the object falls through to copy as a new row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of this same
                    // source object in this operation, including one reached through the tracker
                    // list, returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's scalar fields, wraps it with newProxyInstance, and only
     * then links the trackers; the proxy is cached before the list is filled so references back to
     * newObject resolve to managedCopy instead of a second row.
     */
    public static DcpTrackingSelectionLite copy(Realm realm, DcpTrackingSelectionLiteColumnInfo columnInfo, DcpTrackingSelectionLite newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpTrackingSelectionLite) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpTrackingSelectionLite.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.expirationIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) newObject).realmGet$expiration());
        builder.addString(columnInfo.legalWebViewVersionIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) newObject).realmGet$legalWebViewVersion());

        // Wrapping the new row in a proxy lets the tracker list below be written through
        // realmGet$dcpTrackers on managedCopy.
        com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        RealmList<DcpTracker> dcpTrackersUnmanagedList = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) newObject).realmGet$dcpTrackers();
        if (dcpTrackersUnmanagedList != null) {
            RealmList<DcpTracker> dcpTrackersManagedList = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) managedCopy).realmGet$dcpTrackers();
            // The new row's list is cleared before appending, so it holds the source items in
            // source order and nothing else.
            dcpTrackersManagedList.clear();
            for (int i = 0; i < dcpTrackersUnmanagedList.size(); i++) {
                DcpTracker dcpTrackersUnmanagedItem = dcpTrackersUnmanagedList.get(i);
                DcpTracker cachedelement = (DcpTracker) cache.get(dcpTrackersUnmanagedItem);
                if (cachedelement != null) {
                    dcpTrackersManagedList.add(cachedelement);
                } else {
                    // Items not yet in the cache go through the DcpTracker proxy's copyOrUpdate
                    // with the same update flag and the same cache.
                    dcpTrackersManagedList.add(com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.DcpTrackerColumnInfo) realm.getSchema().getColumnInfo(DcpTracker.class), dcpTrackersUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes an object straight to the native table without building a proxy and returns its
     * object key. An object already managed by a realm with this path is not written again; its
     * key is returned. A new id gets a fresh row, while an id already present is passed to
     * Table.throwDuplicatePrimaryKeyException instead of creating a row.
     */
    public static long insert(Realm realm, DcpTrackingSelectionLite object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpTrackingSelectionLite.class);
        long tableNativePtr = table.getNativePtr();
        DcpTrackingSelectionLiteColumnInfo columnInfo = (DcpTrackingSelectionLiteColumnInfo) realm.getSchema().getColumnInfo(DcpTrackingSelectionLite.class);
        long idIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, idIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, idIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the list is written, so tracker inserts that reach this object
        // again get this key rather than inserting it a second time.
        cache.put(object, rowIndex);

        RealmList<DcpTracker> dcpTrackersList = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$dcpTrackers();
        // A null list writes no links.
        if (dcpTrackersList != null) {
            OsList dcpTrackersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dcpTrackersIndex);
            for (DcpTracker dcpTrackersItem : dcpTrackersList) {
                Long cache_dcpTrackers = cache.get(dcpTrackersItem);
                if (cache_dcpTrackers == null) {
                    cache_dcpTrackers = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.insert(realm, dcpTrackersItem, cache);
                }
                // Links are appended in the source list's order; a tracker appearing twice in the
                // list is linked twice, the second time with the key found in the cache.
                dcpTrackersOsList.addRow(cache_dcpTrackers);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.expirationIndex, rowIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$expiration(), false);
        String realmGet$legalWebViewVersion = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$legalWebViewVersion();
        // A null legalWebViewVersion is not written, leaving the new row's column at its initial
        // value.
        if (realmGet$legalWebViewVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.legalWebViewVersionIndex, rowIndex, realmGet$legalWebViewVersion, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert for this table: table, native pointer and column info are looked up once
     * for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpTrackingSelectionLite.class);
        long tableNativePtr = table.getNativePtr();
        DcpTrackingSelectionLiteColumnInfo columnInfo = (DcpTrackingSelectionLiteColumnInfo) realm.getSchema().getColumnInfo(DcpTrackingSelectionLite.class);
        long idIndex = columnInfo.idIndex;
        DcpTrackingSelectionLite object = null;
        while (objects.hasNext()) {
            object = (DcpTrackingSelectionLite) objects.next();
            // Objects already in the cache, whether from earlier in this iterator or from the
            // caller, are skipped, so a repeated object is written once; a managed object of this
            // realm only has its existing key recorded.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, idIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, idIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<DcpTracker> dcpTrackersList = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$dcpTrackers();
                if (dcpTrackersList != null) {
                    OsList dcpTrackersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dcpTrackersIndex);
                    for (DcpTracker dcpTrackersItem : dcpTrackersList) {
                        Long cache_dcpTrackers = cache.get(dcpTrackersItem);
                        if (cache_dcpTrackers == null) {
                            cache_dcpTrackers = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.insert(realm, dcpTrackersItem, cache);
                        }
                        dcpTrackersOsList.addRow(cache_dcpTrackers);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.expirationIndex, rowIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$expiration(), false);
                String realmGet$legalWebViewVersion = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$legalWebViewVersion();
                if (realmGet$legalWebViewVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.legalWebViewVersionIndex, rowIndex, realmGet$legalWebViewVersion, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected, and
     * every field is written, including an explicit null for legalWebViewVersion and a full
     * rewrite of the tracker list, so no value of the old row is kept.
     */
    public static long insertOrUpdate(Realm realm, DcpTrackingSelectionLite object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpTrackingSelectionLite.class);
        long tableNativePtr = table.getNativePtr();
        DcpTrackingSelectionLiteColumnInfo columnInfo = (DcpTrackingSelectionLiteColumnInfo) realm.getSchema().getColumnInfo(DcpTrackingSelectionLite.class);
        long idIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, idIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, idIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        OsList dcpTrackersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dcpTrackersIndex);
        RealmList<DcpTracker> dcpTrackersList = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$dcpTrackers();
        // Equal sizes use GeneralUtils.insertLongAt at each position, with the loop advanced by
        // its return value; any other size, or a null source list, clears the row's list first.
        // Example: a row linking [A, B] with source [C] is cleared and then gets C appended; with
        // a null source it ends up empty.
        if (dcpTrackersList != null && dcpTrackersList.size() == dcpTrackersOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = dcpTrackersList.size();
            for (int i = 0; i < objects; ) {
                DcpTracker dcpTrackersItem = dcpTrackersList.get(i);
                Long cache_dcpTrackers = cache.get(dcpTrackersItem);
                if (cache_dcpTrackers == null) {
                    cache_dcpTrackers = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.insertOrUpdate(realm, dcpTrackersItem, cache);
                }
                i = GeneralUtils.insertLongAt(cache_dcpTrackers, dcpTrackersOsList, i, i, 1);
            }
        } else {
            dcpTrackersOsList.removeAll();
            if (dcpTrackersList != null) {
                for (DcpTracker dcpTrackersItem : dcpTrackersList) {
                    Long cache_dcpTrackers = cache.get(dcpTrackersItem);
                    if (cache_dcpTrackers == null) {
                        cache_dcpTrackers = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.insertOrUpdate(realm, dcpTrackersItem, cache);
                    }
                    dcpTrackersOsList.addRow(cache_dcpTrackers);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.expirationIndex, rowIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$expiration(), false);
        String realmGet$legalWebViewVersion = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$legalWebViewVersion();
        if (realmGet$legalWebViewVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.legalWebViewVersionIndex, rowIndex, realmGet$legalWebViewVersion, false);
        } else {
            // An existing row may hold a value, so null is written explicitly here, unlike insert,
            // which writes nothing for null on a new row.
            Table.nativeSetNull(tableNativePtr, columnInfo.legalWebViewVersionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; objects already in the cache are skipped, so each distinct
     * object is written at most once per call, and managed objects of this realm only have their
     * key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpTrackingSelectionLite.class);
        long tableNativePtr = table.getNativePtr();
        DcpTrackingSelectionLiteColumnInfo columnInfo = (DcpTrackingSelectionLiteColumnInfo) realm.getSchema().getColumnInfo(DcpTrackingSelectionLite.class);
        long idIndex = columnInfo.idIndex;
        DcpTrackingSelectionLite object = null;
        while (objects.hasNext()) {
            object = (DcpTrackingSelectionLite) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, idIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, idIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // The OsList is opened before the source list is read so its size can be compared
                // with the source size below.
                OsList dcpTrackersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dcpTrackersIndex);
                RealmList<DcpTracker> dcpTrackersList = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$dcpTrackers();
                if (dcpTrackersList != null && dcpTrackersList.size() == dcpTrackersOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectCount = dcpTrackersList.size();
                    for (int i = 0; i < objectCount; ) {
                        DcpTracker dcpTrackersItem = dcpTrackersList.get(i);
                        Long cache_dcpTrackers = cache.get(dcpTrackersItem);
                        if (cache_dcpTrackers == null) {
                            cache_dcpTrackers = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.insertOrUpdate(realm, dcpTrackersItem, cache);
                        }
                        i = GeneralUtils.insertLongAt(cache_dcpTrackers, dcpTrackersOsList, i, i, 1);
                    }
                } else {
                    dcpTrackersOsList.removeAll();
                    if (dcpTrackersList != null) {
                        for (DcpTracker dcpTrackersItem : dcpTrackersList) {
                            Long cache_dcpTrackers = cache.get(dcpTrackersItem);
                            if (cache_dcpTrackers == null) {
                                cache_dcpTrackers = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.insertOrUpdate(realm, dcpTrackersItem, cache);
                            }
                            dcpTrackersOsList.addRow(cache_dcpTrackers);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.expirationIndex, rowIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$expiration(), false);
                String realmGet$legalWebViewVersion = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) object).realmGet$legalWebViewVersion();
                if (realmGet$legalWebViewVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.legalWebViewVersionIndex, rowIndex, realmGet$legalWebViewVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.legalWebViewVersionIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the tracker list down to maxDepth.
     * The cache records each source with the shallowest depth it was copied at: a source met again
     * at the same or a greater depth reuses that copy, while one met at a smaller depth is filled
     * in again so its list can reach further. Example: with maxDepth 1, a call at depth 0 copies
     * the scalars and each tracker at depth 1; a call at depth 1 copies the scalars and sets
     * dcpTrackers to null.
     */
    public static DcpTrackingSelectionLite createDetachedCopy(DcpTrackingSelectionLite realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null, which a caller filling a list
        // adds as a null item.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpTrackingSelectionLite unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpTrackingSelectionLite();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpTrackingSelectionLite)cachedObject.object;
            }
            unmanagedObject = (DcpTrackingSelectionLite)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm thisRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) unmanagedObject).realmSet$id(((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) realmObject).realmGet$id());
        // At the depth limit the list is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) unmanagedObject).realmSet$dcpTrackers(null);
        } else {
            RealmList<DcpTracker> managedrealmGet$dcpTrackersList = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) realmObject).realmGet$dcpTrackers();
            // The new list is attached to the unmanaged object before it is filled, so the cached
            // copy already holds it while the trackers are being copied.
            RealmList<DcpTracker> unmanagedrealmGet$dcpTrackersList = new RealmList<DcpTracker>();
            ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) unmanagedObject).realmSet$dcpTrackers(unmanagedrealmGet$dcpTrackersList);
            int nextDepth = currentDepth + 1;
            int size = managedrealmGet$dcpTrackersList.size();
            for (int i = 0; i < size; i++) {
                // Each tracker is copied one level deeper and with this same cache.
                DcpTracker item = com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.createDetachedCopy(managedrealmGet$dcpTrackersList.get(i), nextDepth, maxDepth, cache);
                unmanagedrealmGet$dcpTrackersList.add(item);
            }
        }
        ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) unmanagedObject).realmSet$expiration(((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) realmObject).realmGet$expiration());
        ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) unmanagedObject).realmSet$legalWebViewVersion(((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) realmObject).realmGet$legalWebViewVersion());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject.
     * Trackers come from the cache or from the DcpTracker proxy's copyOrUpdate, always with update
     * set to true regardless of the caller's flag.
     */
    public static DcpTrackingSelectionLite update(Realm realm, DcpTrackingSelectionLiteColumnInfo columnInfo, DcpTrackingSelectionLite realmObject, DcpTrackingSelectionLite newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(DcpTrackingSelectionLite.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) newObject).realmGet$id());
        RealmList<DcpTracker> dcpTrackersList = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) newObject).realmGet$dcpTrackers();
        if (dcpTrackersList != null) {
            RealmList<DcpTracker> managedCopy = new RealmList<DcpTracker>();
            for (int i = 0; i < dcpTrackersList.size(); i++) {
                DcpTracker linkedObject = dcpTrackersList.get(i);
                DcpTracker cachedlinkedObject = (DcpTracker) cache.get(linkedObject);
                if (cachedlinkedObject != null) {
                    managedCopy.add(cachedlinkedObject);
                } else {
                    managedCopy.add(com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy.DcpTrackerColumnInfo) realm.getSchema().getColumnInfo(DcpTracker.class), linkedObject, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.dcpTrackersIndex, managedCopy);
        } else {
            // A null source list goes to GeneralUtils.putEmptyRealmList for the list column
            // instead of addObjectList.
            GeneralUtils.putEmptyRealmList(builder, columnInfo.dcpTrackersIndex);
        }
        builder.addInteger(columnInfo.expirationIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) newObject).realmGet$expiration());
        builder.addString(columnInfo.legalWebViewVersionIndex, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxyInterface) newObject).realmGet$legalWebViewVersion());
        // All values collected above are written to the existing row in this one call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DcpTrackingSelectionLite = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dcpTrackers:");
        stringBuilder.append("RealmList<DcpTracker>[").append(realmGet$dcpTrackers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiration:");
        stringBuilder.append(realmGet$expiration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{legalWebViewVersion:");
        return StringMathUtils.appendTwoStrings(stringBuilder, realmGet$legalWebViewVersion() != null ? realmGet$legalWebViewVersion() : "null", "}]");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy aDcpTrackingSelectionLite = (com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackingSelectionLiteRealmProxy)obj;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aDcpTrackingSelectionLite.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpTrackingSelectionLite.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDcpTrackingSelectionLite.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
