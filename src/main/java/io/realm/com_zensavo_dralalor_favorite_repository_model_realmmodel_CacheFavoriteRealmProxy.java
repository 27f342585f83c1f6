/*
 * Backs the CacheFavorite model with a row of the "CacheFavorite" class in a Realm, reading and
 * writing its five columns (id, name, mapId, rooms, position) through a ProxyState that holds the
 * realm and the row. The static side builds the expected schema and a CacheFavoriteColumnInfo that
 * maps each field to its column key. It then serves the ways data enters the table: JSON object or
 * stream import, copyOrUpdate (which picks copy or update), and single or bulk insert and
 * insertOrUpdate that write through native table calls. Each proxy here is constructed only after
 * BaseRealm.objectContext on the current thread has been set with realm, row and column info,
 * because realm$injectObjectContext reads it; the context is cleared right after.
 * createDetachedCopy goes the other way, filling a plain CacheFavorite from a managed one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one managed row: the realmGet$/realmSet$ overrides read and write that
 * row instead of the object's own state, and each getter first calls checkIfValid on the realm so
 * access to a closed or invalid realm fails before the row is touched.
 */
public class com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy extends CacheFavorite
    implements RealmObjectProxy, com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface {

    /**
     * Holds the column key of each persisted field. It is filled once per schema by
     * createColumnInfo and read by every accessor and by the copy, update and insert paths, so a
     * column added to the schema needs a field here, a line in copy and a line in
     * createColumnInfo.
     */
    public static final class CacheFavoriteColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long nameColumnIndex;
        public long mapIdColumnIndex;
        public long roomsColumnIndex;
        public long positionColumnIndex;

        /**
         * columnCount is the number of columns to reserve, which createColumnInfo passes as 5, one
         * per persisted field.
         */
        public CacheFavoriteColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all five column keys from src to dst; both must be CacheFavoriteColumnInfo or the
         * casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheFavoriteColumnInfo realSrc = (CacheFavoriteColumnInfo) src;
            final CacheFavoriteColumnInfo realDst = (CacheFavoriteColumnInfo) dst;
            realDst.idColumnIndex = realSrc.idColumnIndex;
            realDst.nameColumnIndex = realSrc.nameColumnIndex;
            realDst.mapIdColumnIndex = realSrc.mapIdColumnIndex;
            realDst.roomsColumnIndex = realSrc.roomsColumnIndex;
            realDst.positionColumnIndex = realSrc.positionColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, so no accessor may
     * be called before that.
     */
    private CacheFavoriteColumnInfo columnInfo;
    private ProxyState<CacheFavorite> proxyState;
    /**
     * Caches the list wrapper made on the first realmGet$rooms call so later calls return the same
     * RealmList instead of building a new one.
     */
    private RealmList<Integer> roomsRealmList;

    /**
     * Needs proxyState to be set already by realm$injectObjectContext, or this line throws
     * NullPointerException. Marking construction finished switches the setters from the
     * under-construction branch to the checked write-through branch.
     */
    public com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: a non-null proxyState means the context was already taken.
     * It copies realm, row, column info, the default-value flag and the excluded fields from the
     * thread-local context that callers set just before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (CacheFavoriteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CacheFavorite>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the id straight from the row each time; nothing is cached on the proxy.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    /**
     * The primary key can only be set on the proxyState.isUnderConstruction() branch. Otherwise the call always throws
     * after the check on proxyState.getRealm$realm(), so 'id' is fixed once the object exists.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColumnIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // On this branch a write happens only when proxyState.getAcceptDefaultValue$realm() is set, and it goes through the
        // table by object key instead of through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // name may never be null, so a null is rejected even while the object is still under
            // construction.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            Row row = proxyState.getRow$realm();
            Table table = row.getTable();
            table.setString(columnInfo.nameColumnIndex, row.getObjectKey(), value);
            return;
        }
        // The validity check comes before the null check, so on a closed realm the realm's own
        // error is raised rather than the IllegalArgumentException.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameColumnIndex, value);
    }

    @Override
    public long realmGet$mapId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mapIdColumnIndex);
    }

    @Override
    public void realmSet$mapId(long value) {
        // Same pattern as realmSet$name: during construction the value is written only when
        // defaults are accepted, otherwise the call does nothing; a long needs no null check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            Table table = row.getTable();
            table.setLong(columnInfo.mapIdColumnIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mapIdColumnIndex, value);
    }

    /**
     * The list is bound to the row, so changes made through the returned RealmList go straight to
     * the stored column.
     */
    @Override
    public RealmList<Integer> realmGet$rooms() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (roomsRealmList != null) {
            return roomsRealmList;
        } else {
            // Asks the row for the column as an integer value list; the RealmList wrapper built
            // from it is then kept in roomsRealmList.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.roomsColumnIndex, RealmFieldType.INTEGER_LIST);
            roomsRealmList = new RealmList<Integer>(proxyState.getRealm$realm(), osList, Integer.class);
            return roomsRealmList;
        }
    }

    @Override
    public void realmSet$rooms(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            // On this branch rooms is written only when proxyState.getAcceptDefaultValue$realm() is set and "rooms" is not in
            // the proxyState.getExcludeFields$realm() collection. Otherwise the call does nothing.
            if (proxyState.getAcceptDefaultValue$realm() && !proxyState.getExcludeFields$realm().contains("rooms")) {
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = this.proxyState.getRow$realm().getValueList(columnInfo.roomsColumnIndex, RealmFieldType.INTEGER_LIST);
                // The stored list is emptied first so the call replaces rather than appends; e.g.
                // a stored [1, 2] set to [3, null] ends as [3, null], and a null value leaves it
                // empty.
                osList.removeAll();
                if (value == null) {
                    return;
                }
                for (Integer item: value) {
                    if (item == null) {
                        osList.addNull();
                        continue;
                    }
                    osList.addLong((long) item);
                }
            }
            return;
        }

        // Outside construction the list is always replaced, with no excluded-field check; null
        // items are kept as null entries.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.roomsColumnIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item: value) {
            if (item == null) {
                osList.addNull();
                continue;
            }
            osList.addLong((long) item);
        }
    }

    @Override
    public int realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and is narrowed to int here; every write path in this class
        // stores an int from realmGet$position or realmSet$position, so values read back fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.positionColumnIndex);
    }

    @Override
    public void realmSet$position(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            Table table = row.getTable();
            table.setLong(columnInfo.positionColumnIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.positionColumnIndex, value);
    }

    /**
     * Returns null if realm$injectObjectContext has not run yet.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the class with five persisted properties; name, mapId, rooms and position each pair
     * the Java field name with an upper-case stored column name (mapId with MAP_ID, for example),
     * and createColumnInfo must use the same pairs or the column lookups will not match. rooms is
     * a value list of integers rather than a single column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheFavorite", 5);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("name", "NAME", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("mapId", "MAP_ID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedValueListProperty("rooms", "ROOMS", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("position", "POSITION", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Exposes the schema built at class load; callers get the shared instance, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each field's column key in the realm's actual schema for "CacheFavorite", so the
     * keys reflect the open file rather than the declared order in createExpectedObjectSchemaInfo.
     */
    public static CacheFavoriteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final CacheFavoriteColumnInfo columnInfo = new CacheFavoriteColumnInfo(5, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheFavorite");
        columnInfo.idColumnIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.nameColumnIndex = columnInfo.addColumnDetails("name", "NAME", objectSchemaInfo);
        columnInfo.mapIdColumnIndex = columnInfo.addColumnDetails("mapId", "MAP_ID", objectSchemaInfo);
        columnInfo.roomsColumnIndex = columnInfo.addColumnDetails("rooms", "ROOMS", objectSchemaInfo);
        columnInfo.positionColumnIndex = columnInfo.addColumnDetails("position", "POSITION", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "CacheFavorite";
    }

    /**
     * With update set and a non-null id that already has a row, binds a proxy to that row and
     * overwrites only the keys present in json; otherwise creates a new row keyed by the id. For
     * example json {"id":"a","name":"x"} with update and an existing "a" changes only name, while
     * without update it tries to create a new row "a". A json without an "id" key throws
     * IllegalArgumentException.
     */
    public static CacheFavorite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields that json sets itself go here so that row creation skips writing their default
        // value; realmSet$rooms checks this list during construction.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(CacheFavorite.class);
            RealmSchema schema = realm.getSchema();
            long pkColumnIndex = ((CacheFavoriteColumnInfo) schema.getColumnInfo(CacheFavorite.class)).idColumnIndex;
            // -1 means no row was found; a null id skips the lookup, so even with update a null id
            // leads to creating a row.
            long objKey = -1;
            if (!json.isNull("id")) {
                objKey = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (objKey != -1) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    // The context is set with defaults not accepted and no excluded fields, then
                    // cleared in finally so a failure here cannot leave it set for the next proxy
                    // built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(CacheFavorite.class), false, Collections.EMPTY_LIST);
                    obj = new com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("rooms")) {
                excludeFields.add("rooms");
            }
            if (json.has("id")) {
                // A JSON null primary key is passed on as a null id rather than rejected here.
                if (json.isNull("id")) {
                    obj = (com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy) realm.createObjectInternal(CacheFavorite.class, null, excludeFields);
                } else {
                    obj = (com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy) realm.createObjectInternal(CacheFavorite.class, json.getString("id"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // A JSON null for name reaches realmSet$name(null), which throws IllegalArgumentException
        // because name is non-nullable; an absent key leaves name as it is.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$name(json.getString("name"));
            }
        }
        // mapId is non-nullable, so an explicit JSON null throws, while a missing key leaves the
        // stored value unchanged.
        if (json.has("mapId")) {
            if (json.isNull("mapId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mapId' to null.");
            } else {
                ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$mapId(json.getLong("mapId"));
            }
        }
        // Called whether or not json has a "rooms" key; ProxyUtils reads json itself to decide
        // what to write into the managed list.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmGet$rooms(), json, "rooms", update);
        // position follows the same rules as mapId: null throws, absent keeps the current value,
        // and the value is read with getInt.
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$position(json.getInt("position"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static CacheFavorite createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final CacheFavorite obj = new CacheFavorite();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$id(null);
                }
                // An explicit null id still counts as present, so only a missing "id" key triggers
                // the exception after the object is read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$name(reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("mapId")) {
                // The null is detected by peeking before consuming the value, so the JSON
                // exception is raised with the reader still on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.createJsonException(reader, "Trying to set non-nullable field 'mapId' to null.");
                }
                ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$mapId(reader.nextLong());
            } else if (name.equals("rooms")) {
                ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$rooms(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.createJsonException(reader, "Trying to set non-nullable field 'position' to null.");
                }
                ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) obj).realmSet$position(reader.nextInt());
            } else {
                // Skipping the value keeps the reader positioned on the next name, which the loop
                // needs to continue.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object is consumed before a missing id is
        // reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return (CacheFavorite) realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row by setting the thread-local context, constructing, and
     * clearing it again; the constructor reads the context through realm$injectObjectContext.
     */
    public static com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheFavorite.class), false, Collections.EMPTY_LIST);
        com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy obj = new com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A managed, non-frozen object from the same realm path is returned unchanged; one whose realm
     * runs on another thread throws. Otherwise, with update set and an id already in the table,
     * the existing row is overwritten by update; in all other cases copy creates a new row. For
     * example update=true with id "a" absent falls back to copy.
     */
    public static CacheFavorite copyOrUpdate(Realm realm, CacheFavoriteColumnInfo columnInfo, CacheFavorite object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this operation, so the same
        // source object is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheFavorite) cachedRealmObject;
        }

        com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(CacheFavorite.class);
            long objKey = table.findFirstString(columnInfo.idColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$id());
            // When no row has this id, canUpdate is cleared and copy is used, but copy still
            // receives the caller's original update flag.
            if (objKey == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy();
                    // Registered before update runs so later lookups of the same source object
                    // during this operation get this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects every field of newObject into an OsObjectBuilder, creates one row from it, and
     * binds a proxy to that row with newProxyInstance.
     */
    public static CacheFavorite copy(Realm realm, CacheFavoriteColumnInfo columnInfo, CacheFavorite newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheFavorite) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(CacheFavorite.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.mapIdColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$mapId());
        builder.addIntegerList(columnInfo.roomsColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$rooms());
        builder.addInteger(columnInfo.positionColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$position());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the new proxy makes later copy or copyOrUpdate calls for the same source object
        // return it instead of creating a second row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object through native table calls and returns its row key; a managed object
     * already in this realm just returns its own key. A non-null id that is already in the table
     * throws, so insert never overwrites a row.
     */
    public static long insert(Realm realm, CacheFavorite object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheFavorite.class);
        long tableNativePtr = table.getNativePtr();
        CacheFavoriteColumnInfo columnInfo = (CacheFavoriteColumnInfo) realm.getSchema().getColumnInfo(CacheFavorite.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = -1;
        }
        if (rowIndex != -1) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            // Reached only if the helper above returns; throw null then raises a
            // NullPointerException, so a duplicate row is never created.
            throw null;
        }
        // The row is created with its primary key and cached before any other field is written.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        cache.put(object, rowIndex);

        String realmGet$name = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$name();
        // A null name is left unwritten here, unlike insertOrUpdate, which stores null explicitly.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mapIdColumnIndex, rowIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$mapId(), false);

        RealmList<Integer> roomsList = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$rooms();
        // A null rooms list leaves the new row's list empty; null items inside a list become null
        // entries.
        if (roomsList != null) {
            OsList roomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roomsColumnIndex);
            for (Integer roomsItem : roomsList) {
                if (roomsItem == null) {
                    roomsOsList.addNull();
                } else {
                    roomsOsList.addLong(roomsItem.longValue());
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.positionColumnIndex, rowIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$position(), false);
        return rowIndex;
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * causing an error. Every field is written, so stale values cannot survive: name is set to
     * null when the source has none, and rooms is cleared before refilling.
     */
    public static long insertOrUpdate(Realm realm, CacheFavorite object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheFavorite.class);
        long tableNativePtr = table.getNativePtr();
        CacheFavoriteColumnInfo columnInfo = (CacheFavoriteColumnInfo) realm.getSchema().getColumnInfo(CacheFavorite.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$name = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mapIdColumnIndex, rowIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$mapId(), false);

        OsList roomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roomsColumnIndex);
        // Clearing first makes the stored list match the source exactly; e.g. a stored [1, 2, 3]
        // and a source [4] end as [4], and a null source leaves it empty.
        roomsOsList.removeAll();
        RealmList<Integer> roomsList = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$rooms();
        if (roomsList != null) {
            for (Integer roomsItem : roomsList) {
                if (roomsItem == null) {
                    roomsOsList.addNull();
                } else {
                    roomsOsList.addLong(roomsItem.longValue());
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.positionColumnIndex, rowIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$position(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert that looks up the table and column info once for the whole iterator.
     * Objects already in cache are skipped, so an object that appears twice is written once, and
     * managed objects from this realm only record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheFavorite.class);
        long tableNativePtr = table.getNativePtr();
        CacheFavoriteColumnInfo columnInfo = (CacheFavoriteColumnInfo) realm.getSchema().getColumnInfo(CacheFavorite.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        CacheFavorite object = null;
        while (objects.hasNext()) {
            object = (CacheFavorite) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                ProxyState<?> proxyState = proxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                rowIndex = -1;
            }
            // As in the single insert, an id already stored aborts with a duplicate-key error;
            // rows written earlier in this loop remain in the table.
            if (rowIndex != -1) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            cache.put(object, rowIndex);

            String realmGet$name = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mapIdColumnIndex, rowIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$mapId(), false);

            RealmList<Integer> roomsList = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$rooms();
            if (roomsList != null) {
                OsList roomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roomsColumnIndex);
                for (Integer roomsItem : roomsList) {
                    if (roomsItem == null) {
                        roomsOsList.addNull();
                    } else {
                        roomsOsList.addLong(roomsItem.longValue());
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.positionColumnIndex, rowIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$position(), false);
        }
    }

    /**
     * Bulk form of insertOrUpdate: same skipping of cached and same-realm managed objects as the
     * bulk insert, then each remaining object either reuses the row with its id or gets a new one,
     * and every field is rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheFavorite.class);
        long tableNativePtr = table.getNativePtr();
        CacheFavoriteColumnInfo columnInfo = (CacheFavoriteColumnInfo) realm.getSchema().getColumnInfo(CacheFavorite.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        CacheFavorite object = null;
        while (objects.hasNext()) {
            object = (CacheFavorite) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                ProxyState<?> proxyState = proxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A null id always skips the lookup and goes straight to row creation.
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$name = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mapIdColumnIndex, rowIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$mapId(), false);

            OsList roomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roomsColumnIndex);
            roomsOsList.removeAll();
            RealmList<Integer> roomsList = ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$rooms();
            if (roomsList != null) {
                for (Integer roomsItem : roomsList) {
                    if (roomsItem == null) {
                        roomsOsList.addNull();
                    } else {
                        roomsOsList.addLong(roomsItem.longValue());
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.positionColumnIndex, rowIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) object).realmGet$position(), false);
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache keeps one
     * unmanaged copy per source with the smallest depth it was made at: if it was made at depth 1
     * and is requested again at depth 2, it is reused as is; if requested at depth 0, the same
     * copy is refilled and its minDepth lowered to 0.
     */
    public static CacheFavorite createDetachedCopy(CacheFavorite realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface realmObjectSource = (com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) realmObject;
        CacheFavorite unmanagedObject = null;
        if (cache.get(realmObject) == null) {
            unmanagedObject = new CacheFavorite();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            CacheData<RealmModel> cachedData = cache.get(realmObject);
            // Reuse the cached copy unless it was made at a greater depth than the current one.
            if (currentDepth >= cachedData.minDepth) {
                return (CacheFavorite) cachedData.object;
            }

            unmanagedObject = (CacheFavorite) cachedData.object;
            // Reset @currentDepth for current object.
            cachedData.minDepth = currentDepth;
        }
        // The fields below are copied from the managed source; rooms gets a fresh RealmList filled
        // by addAll so the detached object holds its own list, not the live managed one.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) unmanagedObject).realmSet$id(((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) realmObjectSource).realmGet$id());
        ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) unmanagedObject).realmSet$name(((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) realmObjectSource).realmGet$name());
        ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) unmanagedObject).realmSet$mapId(((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) realmObjectSource).realmGet$mapId());

        // Deep copy of rooms
        ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) unmanagedObject).realmSet$rooms(new RealmList<Integer>());
        ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) unmanagedObject).realmGet$rooms().addAll(((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) realmObjectSource).realmGet$rooms());
        ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) unmanagedObject).realmSet$position(((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) realmObjectSource).realmGet$position());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with the values of newObject, including id and
     * the whole rooms list, then returns the same proxy that was passed in as realmObject.
     */
    public static CacheFavorite update(Realm realm, CacheFavoriteColumnInfo columnInfo, CacheFavorite realmObject, CacheFavorite newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(CacheFavorite.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.mapIdColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$mapId());
        builder.addIntegerList(columnInfo.roomsColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$rooms());
        builder.addInteger(columnInfo.positionColumnIndex, ((com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface) newObject).realmGet$position());

        // Nothing is written until this call, which applies all values collected in the builder to
        // the existing row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints each field in order with rooms shown only by size; for example "CacheFavorite =
     * proxy[{id:a},{name:x},{mapId:3},{rooms:RealmList<Integer>[2]},{position:0}]". An invalid
     * object prints "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheFavorite = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapId:");
        stringBuilder.append(realmGet$mapId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rooms:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$rooms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they share realm path, frozen state, version and table name
     * and point at the same object key, so the same row seen through a frozen and a live realm, or
     * at two versions, is not equal. Objects of any other class, even a plain CacheFavorite, are
     * never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy aCacheFavorite = (com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aCacheFavorite.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheFavorite.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (this.proxyState.getRow$realm().getObjectKey() != aCacheFavorite.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines realm path, table name and object key with the usual 17/31 scheme; equals also
     * requires all three to match, so equal proxies always hash alike. The key is folded to int by
     * XOR of its halves, e.g. objKey 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objKey = this.proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    public static final class ClassNameHelper {}
}
