/*
 * Stores CacheGlobalMap objects in a Realm table of ten columns and moves their data between that
 * table, unmanaged Java objects and JSON. A managed instance reads and writes its own row through
 * proxyState, using the column keys held in columnInfo. The static methods copy graphs into the
 * realm (copyOrUpdate, copy, update, insert, insertOrUpdate), build objects from JSON, and make
 * detached copies back out. Nested CacheLine, CachePoint and CacheRoom lists and the single
 * CacheDockingPose link are handed to their own proxy classes, and the recursive copy, insert and
 * detach calls share one identity map so that each source object is handled once per operation.
 * realm$injectObjectContext takes its realm, row and column info from the thread's object context,
 * so callers set that context just before constructing a proxy and clear it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose;
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap;
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine;
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint;
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom;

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
 * Extends the model so that an instance can be used anywhere a CacheGlobalMap is expected. Every
 * realmGet$ and realmSet$ override here reads or writes the bound table row instead of Java
 * fields. Because of this, the plain model fields are never filled on a managed instance, and
 * callers must go through these accessors to see stored values.
 */
public class com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy extends CacheGlobalMap
    implements RealmObjectProxy, com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface {

    /**
     * Holds the table column key of each persisted field. createColumnInfo fills these keys from
     * the realm's schema. Every native read and write in this class addresses a column through one
     * of these keys rather than by its name, so a column rename must be matched here, in
     * createColumnInfo and in createExpectedObjectSchemaInfo.
     */
    public static final class CacheGlobalMapColumnInfo extends ColumnInfo {
        public long primaryKeyColKey;
        public long iotApplianceIdColKey;
        public long mapIdColKey;
        public long tileMapColKey;
        public long dockingPoseColKey;
        public long outlineColKey;
        public long suggestedOrientationColKey;
        public long timestampColKey;
        public long roomsColKey;
        public long floorNameColKey;

        public CacheGlobalMapColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo source, ColumnInfo destination) {
            CacheGlobalMapColumnInfo sourceInfo = (CacheGlobalMapColumnInfo) source;
            CacheGlobalMapColumnInfo destinationInfo = (CacheGlobalMapColumnInfo) destination;
            destinationInfo.primaryKeyColKey = sourceInfo.primaryKeyColKey;
            destinationInfo.iotApplianceIdColKey = sourceInfo.iotApplianceIdColKey;
            destinationInfo.mapIdColKey = sourceInfo.mapIdColKey;
            destinationInfo.tileMapColKey = sourceInfo.tileMapColKey;
            destinationInfo.dockingPoseColKey = sourceInfo.dockingPoseColKey;
            destinationInfo.outlineColKey = sourceInfo.outlineColKey;
            destinationInfo.suggestedOrientationColKey = sourceInfo.suggestedOrientationColKey;
            destinationInfo.timestampColKey = sourceInfo.timestampColKey;
            destinationInfo.roomsColKey = sourceInfo.roomsColKey;
            destinationInfo.floorNameColKey = sourceInfo.floorNameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then returned unchanged by
     * getExpectedObjectSchemaInfo on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the bound table. realm$injectObjectContext takes them from the thread's
     * object context, and they are null until that method has run.
     */
    private CacheGlobalMapColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and its row. Every getter and setter goes through this state,
     * and its isUnderConstruction flag picks which branch each setter takes.
     */
    private ProxyState<CacheGlobalMap> proxyState;
    /**
     * Lazily created wrapper around the row's tileMap list column. It is cached so that repeated
     * realmGet$tileMap calls return the same RealmList instance. The outline and rooms fields
     * below follow the same pattern.
     */
    private RealmList<CacheLine> tileMapRealmList;
    private RealmList<CachePoint> outlineRealmList;
    private RealmList<CacheRoom> roomsRealmList;

    public com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy() {
        // Ends the construction phase. Setter calls made before this point take the
        // isUnderConstruction branch, which honours acceptDefaultValue and the excluded fields.
        // Later calls take the branch that checks realm validity first. proxyState must already be
        // set when this body runs, or this line throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * Adds cacheGlobalMap as a new row and returns the row's object key. The key is recorded in
     * map so that an object reached twice is inserted only once. A proxy that is already managed
     * by an unfrozen realm with the same path is not copied: its existing key is returned and map
     * is left unchanged. If another row already holds the same primary key, the call throws. A
     * null key counts as a key value for this test.
     */
    public static long insert(Realm realm, CacheGlobalMap cacheGlobalMap, Map<RealmModel, Long> map) {
        long rowKey;
        if ((cacheGlobalMap instanceof RealmObjectProxy) && !RealmObject.isFrozen(cacheGlobalMap)
                && ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table pointer and the column info are looked up once and then reused by every native
        // write in this method.
        Table table = realm.getSchema().getTable(CacheGlobalMap.class);
        long tableNativePtr = table.getNativePtr();
        CacheGlobalMapColumnInfo cacheGlobalMapColumnInfo = (CacheGlobalMapColumnInfo)
                realm.getSchema().getColumnInfo(CacheGlobalMap.class);
        String primaryKey = cacheGlobalMap.realmGet$primaryKey();
        long primaryKeyColKey = cacheGlobalMapColumnInfo.primaryKeyColKey;
        // A null primary key is searched with nativeFindFirstNull. A second insert with a null key
        // therefore finds the first row and is rejected as a duplicate.
        if (primaryKey == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColKey, primaryKey);
        }
        // A result of -1 means no row holds this key, so a new row is created with the key already
        // set. Any other result is an existing row, which insert refuses to overwrite.
        if (rowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColKey, primaryKey);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKey);
            // The helper reports the duplicate by throwing. The throw null that follows lets the
            // compiler see that this branch ends, so rowKey counts as definitely assigned in the
            // code below.
            throw null;
        }
        // The key is registered before the nested objects are written, so any later lookup of this
        // same object during the operation reuses rowKey instead of inserting another row.
        map.put(cacheGlobalMap, Long.valueOf(rowKey));
        // A null optional field is skipped, so the new row keeps its default value for that
        // column. insertOrUpdate writes explicit nulls instead, because it may be reusing a row
        // that holds older values.
        String iotApplianceId = cacheGlobalMap.realmGet$iotApplianceId();
        if (iotApplianceId != null) {
            Table.nativeSetString(tableNativePtr, cacheGlobalMapColumnInfo.iotApplianceIdColKey, rowKey, iotApplianceId, false);
        }
        // mapId is a primitive long, so it is written on every call. It is also the only property
        // flagged as required in the schema.
        Table.nativeSetLong(tableNativePtr, cacheGlobalMapColumnInfo.mapIdColKey, rowKey, cacheGlobalMap.realmGet$mapId(),
                false);
        // Each list element is looked up in map first and inserted through its own proxy only if
        // it is absent there; its key is then appended. For tileMap [a, b, a], the second a reuses
        // a's key, so the list ends up with three entries that point to two rows.
        RealmList<CacheLine> tileMap = cacheGlobalMap.realmGet$tileMap();
        if (tileMap != null) {
            OsList tileMapOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.tileMapColKey);
            for (CacheLine cacheLine : tileMap) {
                Long cacheLineKey = map.get(cacheLine);
                if (cacheLineKey == null) {
                    cacheLineKey = Long.valueOf(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy
                                    .insert(realm, cacheLine, map));
                }
                tileMapOsList.addRow(cacheLineKey);
            }
        }
        // The single link is stored as the object key of the linked row. A null dockingPose leaves
        // the link column unset on the new row.
        CacheDockingPose dockingPose = cacheGlobalMap.realmGet$dockingPose();
        if (dockingPose != null) {
            Long dockingPoseKey = map.get(dockingPose);
            if (dockingPoseKey == null) {
                dockingPoseKey = Long.valueOf(
                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy
                                .insert(realm, dockingPose, map));
            }
            Table.nativeSetLink(tableNativePtr, cacheGlobalMapColumnInfo.dockingPoseColKey, rowKey, dockingPoseKey.longValue(), false);
        }
        // Same lookup-then-insert pattern as tileMap, applied to the CachePoint elements of
        // outline.
        RealmList<CachePoint> outline = cacheGlobalMap.realmGet$outline();
        if (outline != null) {
            OsList outlineOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.outlineColKey);
            for (CachePoint cachePoint : outline) {
                Long cachePointKey = map.get(cachePoint);
                if (cachePointKey == null) {
                    cachePointKey = Long.valueOf(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                    .insert(realm, cachePoint, map));
                }
                outlineOsList.addRow(cachePointKey);
            }
        }
        // suggestedOrientation and timestamp are boxed values, so null means the column is not
        // written and keeps the new row's default.
        Float suggestedOrientation = cacheGlobalMap.realmGet$suggestedOrientation();
        if (suggestedOrientation != null) {
            Table.nativeSetFloat(tableNativePtr, cacheGlobalMapColumnInfo.suggestedOrientationColKey, rowKey,
                    suggestedOrientation.floatValue(), false);
        }
        Number timestamp = cacheGlobalMap.realmGet$timestamp();
        if (timestamp != null) {
            Table.nativeSetLong(tableNativePtr, cacheGlobalMapColumnInfo.timestampColKey, rowKey, timestamp.longValue(),
                    false);
        }
        // rooms repeats the list pattern with CacheRoom rows. Elements already recorded in map are
        // only linked here, not inserted again.
        RealmList<CacheRoom> rooms = cacheGlobalMap.realmGet$rooms();
        if (rooms != null) {
            OsList roomsOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.roomsColKey);
            for (CacheRoom cacheRoom : rooms) {
                Long cacheRoomKey = map.get(cacheRoom);
                if (cacheRoomKey == null) {
                    cacheRoomKey = Long.valueOf(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy
                                    .insert(realm, cacheRoom, map));
                }
                roomsOsList.addRow(cacheRoomKey);
            }
        }
        String floorName = cacheGlobalMap.realmGet$floorName();
        if (floorName != null) {
            Table.nativeSetString(tableNativePtr, cacheGlobalMapColumnInfo.floorNameColKey, rowKey, floorName, false);
        }
        return rowKey;
    }

    /**
     * Writes cacheGlobalMap into the row that has the same primary key, creating that row if none
     * exists, and returns the row's key. Unlike insert, it writes every column and stores nulls
     * explicitly, so the row ends up matching the object instead of keeping older values. A
     * managed proxy from an unfrozen realm with the same path returns its own key at once, without
     * writing anything.
     */
    public static long insertOrUpdate(Realm realm, CacheGlobalMap cacheGlobalMap, Map<RealmModel, Long> map) {
        if ((cacheGlobalMap instanceof RealmObjectProxy) && !RealmObject.isFrozen(cacheGlobalMap)
                && ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheGlobalMap.class);
        long tableNativePtr = table.getNativePtr();
        CacheGlobalMapColumnInfo cacheGlobalMapColumnInfo = (CacheGlobalMapColumnInfo)
                realm.getSchema().getColumnInfo(CacheGlobalMap.class);
        String primaryKey = cacheGlobalMap.realmGet$primaryKey();
        long primaryKeyColKey = cacheGlobalMapColumnInfo.primaryKeyColKey;
        // Finding a row is not an error here: the found row is reused instead of rejected. This is
        // the only difference from insert in the primary-key lookup.
        long foundRowKey = primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColKey)
                : Table.nativeFindFirstString(tableNativePtr, primaryKeyColKey, primaryKey);
        long rowKey;
        if (foundRowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColKey, primaryKey);
        } else {
            rowKey = foundRowKey;
        }
        // The key is recorded before the children are written, so repeated references to this
        // object during the operation resolve to this row.
        map.put(cacheGlobalMap, Long.valueOf(rowKey));
        String iotApplianceId = cacheGlobalMap.realmGet$iotApplianceId();
        if (iotApplianceId != null) {
            Table.nativeSetString(tableNativePtr, cacheGlobalMapColumnInfo.iotApplianceIdColKey, rowKey, iotApplianceId, false);
        } else {
            // Clears any value left by an earlier write of this row. Skipping the write would keep
            // that old value.
            Table.nativeSetNull(tableNativePtr, cacheGlobalMapColumnInfo.iotApplianceIdColKey, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, cacheGlobalMapColumnInfo.mapIdColKey, rowKey, cacheGlobalMap.realmGet$mapId(), false);
        // Lists are updated in one of two ways. If the stored list and the new one differ in
        // length, or the new one is null, the stored list is emptied and rebuilt; a null source
        // leaves it empty. If the lengths match, each position is overwritten in place. A stored
        // tileMap of 3 entries and a new one of 3 gets three positions replaced; a new one of 2
        // clears the list and appends 2 keys.
        OsList tileMapOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.tileMapColKey);
        RealmList<CacheLine> tileMap = cacheGlobalMap.realmGet$tileMap();
        if (tileMap == null || tileMap.size() != tileMapOsList.size()) {
            tileMapOsList.removeAll();
            if (tileMap != null) {
                for (CacheLine cacheLine : tileMap) {
                    Long cacheLineKey = map.get(cacheLine);
                    if (cacheLineKey == null) {
                        cacheLineKey = Long.valueOf(
                                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy
                                        .insertOrUpdate(realm, cacheLine, map));
                    }
                    tileMapOsList.addRow(cacheLineKey);
                }
            }
        } else {
            int size = tileMap.size();
            Long cacheLineKey;
            // The loop body resolves the key for position i, inserting or updating the child if
            // map lacks it. The loop update then passes that key, the list and i to
            // GeneralUtils.setRowAt, and its result becomes the next i. The body must therefore
            // assign cacheLineKey before each update step runs.
            for (int i = 0; i < size; i = GeneralUtils.setRowAt(cacheLineKey, tileMapOsList, i, i, 1)) {
                CacheLine cacheLine = tileMap.get(i);
                cacheLineKey = map.get(cacheLine);
                if (cacheLineKey == null) {
                    cacheLineKey = Long.valueOf(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy
                                    .insertOrUpdate(realm, cacheLine, map));
                }
            }
        }
        // A docking pose that is already in map is linked by its recorded key. Otherwise it is
        // inserted or updated through its own proxy first.
        CacheDockingPose dockingPose = cacheGlobalMap.realmGet$dockingPose();
        if (dockingPose != null) {
            Long dockingPoseKey = map.get(dockingPose);
            if (dockingPoseKey == null) {
                dockingPoseKey = Long.valueOf(
                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy
                                .insertOrUpdate(realm, dockingPose, map));
            }
            Table.nativeSetLink(tableNativePtr, cacheGlobalMapColumnInfo.dockingPoseColKey, rowKey, dockingPoseKey.longValue(), false);
        } else {
            // A null docking pose clears the stored link. insert instead leaves the link untouched
            // for a null value.
            Table.nativeNullifyLink(tableNativePtr, cacheGlobalMapColumnInfo.dockingPoseColKey, rowKey);
        }
        // outline follows the same rule as tileMap: rebuild it when the length differs or the
        // source is null, otherwise overwrite each position.
        OsList outlineOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.outlineColKey);
        RealmList<CachePoint> outline = cacheGlobalMap.realmGet$outline();
        if (outline == null || outline.size() != outlineOsList.size()) {
            outlineOsList.removeAll();
            if (outline != null) {
                for (CachePoint cachePoint : outline) {
                    Long cachePointKey = map.get(cachePoint);
                    if (cachePointKey == null) {
                        cachePointKey = Long.valueOf(
                                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                        .insertOrUpdate(realm, cachePoint, map));
                    }
                    outlineOsList.addRow(cachePointKey);
                }
            }
        } else {
            int size = outline.size();
            Long cachePointKey;
            for (int i = 0; i < size; i = GeneralUtils.setRowAt(cachePointKey, outlineOsList, i, i, 1)) {
                CachePoint cachePoint = outline.get(i);
                cachePointKey = map.get(cachePoint);
                if (cachePointKey == null) {
                    cachePointKey = Long.valueOf(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                    .insertOrUpdate(realm, cachePoint, map));
                }
            }
        }
        Float suggestedOrientation = cacheGlobalMap.realmGet$suggestedOrientation();
        if (suggestedOrientation != null) {
            Table.nativeSetFloat(tableNativePtr, cacheGlobalMapColumnInfo.suggestedOrientationColKey, rowKey,
                    suggestedOrientation.floatValue(), false);
        } else {
            // Null is written explicitly so that an orientation stored earlier for this row does
            // not survive the update.
            Table.nativeSetNull(tableNativePtr, cacheGlobalMapColumnInfo.suggestedOrientationColKey, rowKey, false);
        }
        Number timestamp = cacheGlobalMap.realmGet$timestamp();
        if (timestamp != null) {
            Table.nativeSetLong(tableNativePtr, cacheGlobalMapColumnInfo.timestampColKey, rowKey, timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, cacheGlobalMapColumnInfo.timestampColKey, rowKey, false);
        }
        // rooms follows the same two-way list rule, with CacheRoom rows updated through their own
        // proxy.
        OsList roomsOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.roomsColKey);
        RealmList<CacheRoom> rooms = cacheGlobalMap.realmGet$rooms();
        if (rooms == null || rooms.size() != roomsOsList.size()) {
            roomsOsList.removeAll();
            if (rooms != null) {
                for (CacheRoom cacheRoom : rooms) {
                    Long cacheRoomKey = map.get(cacheRoom);
                    if (cacheRoomKey == null) {
                        cacheRoomKey = Long.valueOf(
                                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy
                                        .insertOrUpdate(realm, cacheRoom, map));
                    }
                    roomsOsList.addRow(cacheRoomKey);
                }
            }
        } else {
            int size = rooms.size();
            Long cacheRoomKey;
            for (int i = 0; i < size; i = GeneralUtils.setRowAt(cacheRoomKey, roomsOsList, i, i, 1)) {
                CacheRoom cacheRoom = rooms.get(i);
                cacheRoomKey = map.get(cacheRoom);
                if (cacheRoomKey == null) {
                    cacheRoomKey = Long.valueOf(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy
                                    .insertOrUpdate(realm, cacheRoom, map));
                }
            }
        }
        String floorName = cacheGlobalMap.realmGet$floorName();
        // floorName is the last column written. Both branches return the same rowKey; the early
        // return only skips the null write.
        if (floorName != null) {
            Table.nativeSetString(tableNativePtr, cacheGlobalMapColumnInfo.floorNameColKey, rowKey, floorName, false);
            return rowKey;
        }
        Table.nativeSetNull(tableNativePtr, cacheGlobalMapColumnInfo.floorNameColKey, rowKey, false);
        return rowKey;
    }

    /**
     * Inserts each model from the iterator. map is shared across all items and their children, so
     * an object that appears twice, or is reachable from several items, is written once. Items
     * already in map are skipped without any lookup. Managed proxies from an unfrozen realm with
     * the same path are only recorded under their existing key. For any other item, a primary key
     * that is already in the table throws, as in the single-object insert, and items after it are
     * not processed.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowKey;
        // The table, its pointer and the column keys are fetched once for the whole batch rather
        // than once per item.
        Table table = realm.getSchema().getTable(CacheGlobalMap.class);
        long tableNativePtr = table.getNativePtr();
        CacheGlobalMapColumnInfo cacheGlobalMapColumnInfo = (CacheGlobalMapColumnInfo)
                realm.getSchema().getColumnInfo(CacheGlobalMap.class);
        long primaryKeyColKey = cacheGlobalMapColumnInfo.primaryKeyColKey;
        while (it.hasNext()) {
            // Each element is cast to CacheGlobalMap, so an iterator that yields another model
            // type fails here with ClassCastException.
            CacheGlobalMap cacheGlobalMap = (CacheGlobalMap) it.next();
            if (!map.containsKey(cacheGlobalMap)) {
                if (!(cacheGlobalMap instanceof RealmObjectProxy) || RealmObject.isFrozen(cacheGlobalMap)
                        || ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm() == null
                        || !((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    String primaryKey = cacheGlobalMap.realmGet$primaryKey();
                    // The key lookup and the -1 test are combined in one condition. -1 means no
                    // row with that key exists yet, so a new row is created.
                    if ((primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColKey)
                            : Table.nativeFindFirstString(tableNativePtr, primaryKeyColKey, primaryKey)) == -1) {
                        rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColKey, primaryKey);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKey);
                        throw null;
                    }
                    map.put(cacheGlobalMap, Long.valueOf(rowKey));
                    String iotApplianceId = cacheGlobalMap.realmGet$iotApplianceId();
                    if (iotApplianceId != null) {
                        Table.nativeSetString(tableNativePtr, cacheGlobalMapColumnInfo.iotApplianceIdColKey, rowKey, iotApplianceId, false);
                    }
                    Table.nativeSetLong(tableNativePtr, cacheGlobalMapColumnInfo.mapIdColKey, rowKey, cacheGlobalMap.realmGet$mapId(), false);
                    // Nested objects reuse the single-object insert methods of the child proxies,
                    // passing the same map along.
                    RealmList<CacheLine> tileMap = cacheGlobalMap.realmGet$tileMap();
                    if (tileMap != null) {
                        OsList tileMapOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.tileMapColKey);
                        for (CacheLine cacheLine : tileMap) {
                            Long cacheLineKey = map.get(cacheLine);
                            if (cacheLineKey == null) {
                                cacheLineKey = Long.valueOf(
                                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy
                                                .insert(realm, cacheLine, map));
                            }
                            tileMapOsList.addRow(cacheLineKey);
                        }
                    }
                    CacheDockingPose dockingPose = cacheGlobalMap.realmGet$dockingPose();
                    if (dockingPose != null) {
                        Long dockingPoseKey = map.get(dockingPose);
                        if (dockingPoseKey == null) {
                            dockingPoseKey = Long.valueOf(
                                    com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy
                                            .insert(realm, dockingPose, map));
                        }
                        Table.nativeSetLink(tableNativePtr, cacheGlobalMapColumnInfo.dockingPoseColKey, rowKey, dockingPoseKey.longValue(), false);
                    }
                    RealmList<CachePoint> outline = cacheGlobalMap.realmGet$outline();
                    if (outline != null) {
                        OsList outlineOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.outlineColKey);
                        for (CachePoint cachePoint : outline) {
                            Long cachePointKey = map.get(cachePoint);
                            if (cachePointKey == null) {
                                cachePointKey = Long.valueOf(
                                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                                .insert(realm, cachePoint, map));
                            }
                            outlineOsList.addRow(cachePointKey);
                        }
                    }
                    Float suggestedOrientation = cacheGlobalMap.realmGet$suggestedOrientation();
                    if (suggestedOrientation != null) {
                        Table.nativeSetFloat(tableNativePtr, cacheGlobalMapColumnInfo.suggestedOrientationColKey, rowKey,
                                suggestedOrientation.floatValue(), false);
                    }
                    Number timestamp = cacheGlobalMap.realmGet$timestamp();
                    if (timestamp != null) {
                        Table.nativeSetLong(tableNativePtr, cacheGlobalMapColumnInfo.timestampColKey, rowKey, timestamp.longValue(), false);
                    }
                    RealmList<CacheRoom> rooms = cacheGlobalMap.realmGet$rooms();
                    if (rooms != null) {
                        OsList roomsOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.roomsColKey);
                        for (CacheRoom cacheRoom : rooms) {
                            Long cacheRoomKey = map.get(cacheRoom);
                            if (cacheRoomKey == null) {
                                cacheRoomKey = Long.valueOf(
                                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy
                                                .insert(realm, cacheRoom, map));
                            }
                            roomsOsList.addRow(cacheRoomKey);
                        }
                    }
                    String floorName = cacheGlobalMap.realmGet$floorName();
                    if (floorName != null) {
                        Table.nativeSetString(tableNativePtr, cacheGlobalMapColumnInfo.floorNameColKey, rowKey, floorName, false);
                    }
                } else {
                    // A managed item is not copied. Its own object key is stored so that later
                    // references within the batch link to it.
                    map.put(cacheGlobalMap, Long.valueOf(((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState()
                            .getRow$realm().getObjectKey()));
                }
            }
        }
    }

    /**
     * Batch version of insertOrUpdate. For each item that is not already in map and not managed by
     * this realm, it finds or creates the row by primary key and overwrites every column, nulls
     * included. Each list is rebuilt or updated in place depending on its length. An existing key
     * is not an error here: the item simply updates that row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowKey;
        Table table = realm.getSchema().getTable(CacheGlobalMap.class);
        long tableNativePtr = table.getNativePtr();
        CacheGlobalMapColumnInfo cacheGlobalMapColumnInfo = (CacheGlobalMapColumnInfo)
                realm.getSchema().getColumnInfo(CacheGlobalMap.class);
        long primaryKeyColKey = cacheGlobalMapColumnInfo.primaryKeyColKey;
        while (it.hasNext()) {
            CacheGlobalMap cacheGlobalMap = (CacheGlobalMap) it.next();
            if (!map.containsKey(cacheGlobalMap)) {
                if (!(cacheGlobalMap instanceof RealmObjectProxy) || RealmObject.isFrozen(cacheGlobalMap)
                        || ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm() == null
                        || !((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    String primaryKey = cacheGlobalMap.realmGet$primaryKey();
                    // The variable first holds the lookup result. If that result was -1, it is
                    // replaced by the key of the newly created row.
                    long nativeFindFirstString = primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColKey)
                            : Table.nativeFindFirstString(tableNativePtr, primaryKeyColKey, primaryKey);
                    if (nativeFindFirstString == -1) {
                        nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, primaryKeyColKey, primaryKey);
                    }
                    rowKey = nativeFindFirstString;
                    map.put(cacheGlobalMap, Long.valueOf(rowKey));
                    String iotApplianceId = cacheGlobalMap.realmGet$iotApplianceId();
                    if (iotApplianceId != null) {
                        Table.nativeSetString(tableNativePtr, cacheGlobalMapColumnInfo.iotApplianceIdColKey, rowKey, iotApplianceId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, cacheGlobalMapColumnInfo.iotApplianceIdColKey, rowKey, false);
                    }
                    Table.nativeSetLong(tableNativePtr, cacheGlobalMapColumnInfo.mapIdColKey, rowKey, cacheGlobalMap.realmGet$mapId(), false);
                    OsList tileMapOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.tileMapColKey);
                    RealmList<CacheLine> tileMap = cacheGlobalMap.realmGet$tileMap();
                    // If the lengths differ or the source is null, the list is cleared and
                    // rebuilt; if the lengths are equal, each position is overwritten, as in the
                    // single-object insertOrUpdate.
                    if (tileMap == null || tileMap.size() != tileMapOsList.size()) {
                        tileMapOsList.removeAll();
                        if (tileMap != null) {
                            for (CacheLine cacheLine : tileMap) {
                                Long cacheLineKey = map.get(cacheLine);
                                if (cacheLineKey == null) {
                                    cacheLineKey = Long.valueOf(
                                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy
                                                    .insertOrUpdate(realm, cacheLine, map));
                                }
                                tileMapOsList.addRow(cacheLineKey);
                            }
                        }
                    } else {
                        int size = tileMap.size();
                        Long cacheLineKey;
                        for (int i = 0; i < size; i = GeneralUtils.setRowAt(cacheLineKey, tileMapOsList, i, i, 1)) {
                            CacheLine cacheLine = tileMap.get(i);
                            cacheLineKey = map.get(cacheLine);
                            if (cacheLineKey == null) {
                                cacheLineKey = Long.valueOf(
                                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy
                                                .insertOrUpdate(realm, cacheLine, map));
                            }
                        }
                    }
                    CacheDockingPose dockingPose = cacheGlobalMap.realmGet$dockingPose();
                    if (dockingPose != null) {
                        Long dockingPoseKey = map.get(dockingPose);
                        if (dockingPoseKey == null) {
                            dockingPoseKey = Long.valueOf(
                                    com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy
                                            .insertOrUpdate(realm, dockingPose, map));
                        }
                        Table.nativeSetLink(tableNativePtr, cacheGlobalMapColumnInfo.dockingPoseColKey, rowKey, dockingPoseKey.longValue(), false);
                    } else {
                        // Clears the stored link when the item has no docking pose.
                        Table.nativeNullifyLink(tableNativePtr, cacheGlobalMapColumnInfo.dockingPoseColKey, rowKey);
                    }
                    OsList outlineOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.outlineColKey);
                    RealmList<CachePoint> outline = cacheGlobalMap.realmGet$outline();
                    if (outline == null || outline.size() != outlineOsList.size()) {
                        outlineOsList.removeAll();
                        if (outline != null) {
                            for (CachePoint cachePoint : outline) {
                                Long cachePointKey = map.get(cachePoint);
                                if (cachePointKey == null) {
                                    cachePointKey = Long.valueOf(
                                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                                    .insertOrUpdate(realm, cachePoint, map));
                                }
                                outlineOsList.addRow(cachePointKey);
                            }
                        }
                    } else {
                        int size = outline.size();
                        Long cachePointKey;
                        for (int i = 0; i < size; i = GeneralUtils.setRowAt(cachePointKey, outlineOsList, i, i, 1)) {
                            CachePoint cachePoint = outline.get(i);
                            cachePointKey = map.get(cachePoint);
                            if (cachePointKey == null) {
                                cachePointKey = Long.valueOf(
                                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                                .insertOrUpdate(realm, cachePoint, map));
                            }
                        }
                    }
                    Float suggestedOrientation = cacheGlobalMap.realmGet$suggestedOrientation();
                    if (suggestedOrientation != null) {
                        Table.nativeSetFloat(tableNativePtr, cacheGlobalMapColumnInfo.suggestedOrientationColKey, rowKey,
                                suggestedOrientation.floatValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, cacheGlobalMapColumnInfo.suggestedOrientationColKey, rowKey, false);
                    }
                    Number timestamp = cacheGlobalMap.realmGet$timestamp();
                    if (timestamp != null) {
                        Table.nativeSetLong(tableNativePtr, cacheGlobalMapColumnInfo.timestampColKey, rowKey, timestamp.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, cacheGlobalMapColumnInfo.timestampColKey, rowKey, false);
                    }
                    OsList roomsOsList = new OsList(table.getUncheckedRow(rowKey), cacheGlobalMapColumnInfo.roomsColKey);
                    RealmList<CacheRoom> rooms = cacheGlobalMap.realmGet$rooms();
                    if (rooms == null || rooms.size() != roomsOsList.size()) {
                        roomsOsList.removeAll();
                        if (rooms != null) {
                            for (CacheRoom cacheRoom : rooms) {
                                Long cacheRoomKey = map.get(cacheRoom);
                                if (cacheRoomKey == null) {
                                    cacheRoomKey = Long.valueOf(
                                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy
                                                    .insertOrUpdate(realm, cacheRoom, map));
                                }
                                roomsOsList.addRow(cacheRoomKey);
                            }
                        }
                    } else {
                        int size = rooms.size();
                        Long cacheRoomKey;
                        // As in the other in-place loops, the body must set cacheRoomKey before
                        // the setRowAt update step uses it for position i.
                        for (int i = 0; i < size; i = GeneralUtils.setRowAt(cacheRoomKey, roomsOsList, i, i, 1)) {
                            CacheRoom cacheRoom = rooms.get(i);
                            cacheRoomKey = map.get(cacheRoom);
                            if (cacheRoomKey == null) {
                                cacheRoomKey = Long.valueOf(
                                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy
                                                .insertOrUpdate(realm, cacheRoom, map));
                            }
                        }
                    }
                    String floorName = cacheGlobalMap.realmGet$floorName();
                    if (floorName != null) {
                        Table.nativeSetString(tableNativePtr, cacheGlobalMapColumnInfo.floorNameColKey, rowKey, floorName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, cacheGlobalMapColumnInfo.floorNameColKey, rowKey, false);
                    }
                } else {
                    // A managed item from the same realm is only recorded under its own key, as in
                    // the batch insert.
                    map.put(cacheGlobalMap, Long.valueOf(((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState()
                            .getRow$realm().getObjectKey()));
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed CacheGlobalMap, following links down to maxDepth
     * levels. It returns null past that depth or when the input is null. map stores each copy with
     * the shallowest depth it was made at. An object reached again at the same or a deeper level
     * returns the existing copy; one reached at a shallower level is filled in again with more
     * levels. The argument must be a proxy, because the realm is read from its proxyState.
     */
    public static CacheGlobalMap createDetachedCopy(CacheGlobalMap cacheGlobalMap, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        CacheGlobalMap detachedCopy;
        if (currentDepth > maxDepth || cacheGlobalMap == null) {
            return null;
        }
        // Example: an object first copied at depth 2, with maxDepth 3, is stored with minDepth 2.
        // When it is met again at depth 1, the same copy object is reused, minDepth drops to 1,
        // and its lists are rebuilt one level deeper.
        RealmObjectProxy.CacheData cacheData = map.get(cacheGlobalMap);
        if (cacheData == null) {
            detachedCopy = new CacheGlobalMap();
            map.put(cacheGlobalMap, new RealmObjectProxy.CacheData<>(currentDepth, detachedCopy));
        } else if (currentDepth >= cacheData.minDepth) {
            return (CacheGlobalMap) cacheData.object;
        } else {
            detachedCopy = (CacheGlobalMap) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) cacheGlobalMap).realmGet$proxyState().getRealm$realm();
        detachedCopy.realmSet$primaryKey(cacheGlobalMap.realmGet$primaryKey());
        detachedCopy.realmSet$iotApplianceId(cacheGlobalMap.realmGet$iotApplianceId());
        detachedCopy.realmSet$mapId(cacheGlobalMap.realmGet$mapId());
        // At the last allowed level, lists are set to null instead of being copied. With maxDepth
        // 0, the copy keeps its scalar fields and its three lists are null.
        if (currentDepth == maxDepth) {
            detachedCopy.realmSet$tileMap(null);
        } else {
            RealmList<CacheLine> managedTileMap = cacheGlobalMap.realmGet$tileMap();
            // A new unmanaged list is attached before it is filled. Each element is copied one
            // level deeper with the same map. The managed getter creates a RealmList on its first
            // call, so managedTileMap is not null here.
            RealmList<CacheLine> tileMap = new RealmList<>();
            detachedCopy.realmSet$tileMap(tileMap);
            int nextDepth = currentDepth + 1;
            int size = managedTileMap.size();
            for (int i = 0; i < size; i++) {
                tileMap.add(
                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.createDetachedCopy(
                                managedTileMap.get(i), nextDepth, maxDepth, map));
            }
        }
        // The link is copied with depth currentDepth + 1, without the currentDepth == maxDepth
        // test that the three lists use.
        detachedCopy.realmSet$dockingPose(
                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy
                        .createDetachedCopy(cacheGlobalMap.realmGet$dockingPose(), currentDepth + 1, maxDepth, map));
        if (currentDepth == maxDepth) {
            detachedCopy.realmSet$outline(null);
        } else {
            RealmList<CachePoint> managedOutline = cacheGlobalMap.realmGet$outline();
            RealmList<CachePoint> outline = new RealmList<>();
            detachedCopy.realmSet$outline(outline);
            int nextDepth = currentDepth + 1;
            int size = managedOutline.size();
            for (int i = 0; i < size; i++) {
                outline.add(
                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createDetachedCopy(
                                managedOutline.get(i), nextDepth, maxDepth, map));
            }
        }
        detachedCopy.realmSet$suggestedOrientation(cacheGlobalMap.realmGet$suggestedOrientation());
        detachedCopy.realmSet$timestamp(cacheGlobalMap.realmGet$timestamp());
        if (currentDepth == maxDepth) {
            detachedCopy.realmSet$rooms(null);
        } else {
            RealmList<CacheRoom> managedRooms = cacheGlobalMap.realmGet$rooms();
            RealmList<CacheRoom> rooms = new RealmList<>();
            detachedCopy.realmSet$rooms(rooms);
            int nextDepth = currentDepth + 1;
            int size = managedRooms.size();
            for (int i = 0; i < size; i++) {
                rooms.add(
                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.createDetachedCopy(
                                managedRooms.get(i), nextDepth, maxDepth, map));
            }
        }
        detachedCopy.realmSet$floorName(cacheGlobalMap.realmGet$floorName());
        return detachedCopy;
    }

    /**
     * Declares the ten persisted properties in the same order that createColumnInfo resolves them;
     * the builder capacity of 10 matches that count. In Realm's builder the three flags are
     * primary key, indexed and required. So primaryKey is the primary key, and mapId is the only
     * property flagged as required, which is why both JSON readers reject a null mapId.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheGlobalMap", 10);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty(NO_ALIAS, "primaryKey", realmFieldType, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "iotApplianceId", realmFieldType, false, false, false);
        RealmFieldType realmFieldType2 = RealmFieldType.INTEGER;
        builder.addPersistedProperty(NO_ALIAS, "mapId", realmFieldType2, false, false, true);
        RealmFieldType listFieldType = RealmFieldType.LIST;
        // List and object links name their target class. The same LIST type value is reused for
        // tileMap, outline and rooms.
        builder.addPersistedLinkProperty(NO_ALIAS, "tileMap", listFieldType, "CacheLine");
        builder.addPersistedLinkProperty(NO_ALIAS, "dockingPose", RealmFieldType.OBJECT, "CacheDockingPose");
        builder.addPersistedLinkProperty(NO_ALIAS, "outline", listFieldType, "CachePoint");
        builder.addPersistedProperty(NO_ALIAS, "suggestedOrientation", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "timestamp", realmFieldType2, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "rooms", listFieldType, "CacheRoom");
        builder.addPersistedProperty(NO_ALIAS, "floorName", realmFieldType, false, false, false);
        return builder.build();
    }

    /**
     * Creates or updates a managed CacheGlobalMap from a JSONObject within the current write. If
     * update is true and a row exists for the key, the proxy binds to that row. Otherwise a new
     * object is created with the given key, and the call throws if the JSON has no primaryKey
     * field. Only fields present in the JSON are written, so absent fields keep their stored or
     * default values. Nested objects go through their own proxies with the same update flag.
     */
    public static CacheGlobalMap createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean update)
            throws JSONException {
        // Collects the names of link and list fields present in the JSON, so createObjectInternal
        // leaves them for the code below to fill. The capacity of 4 matches the four such fields:
        // tileMap, dockingPose, outline and rooms.
        ArrayList<String> excludeFields = new ArrayList<>(4);
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy proxy = null;
        if (update) {
            Table table = realm.getSchema().getTable(CacheGlobalMap.class);
            RealmSchema realmSchema = realm.getSchema();
            long primaryKeyColKey = ((CacheGlobalMapColumnInfo) realmSchema.getColumnInfo(CacheGlobalMap.class)).primaryKeyColKey;
            // org.json's isNull returns true both for an explicit null and for a missing key. A
            // JSON object without primaryKey therefore looks up the row whose key is null at this
            // step.
            long rowKey = jsonObject.isNull("primaryKey") ? Table.nativeFindFirstNull(table.getNativePtr(), primaryKeyColKey)
                    : table.findFirstString(primaryKeyColKey, jsonObject.getString("primaryKey"));
            if (rowKey != -1) {
                // The proxy constructor reads its realm and row from the thread's object context.
                // That context is set only for this construction and cleared in finally, even if
                // construction throws.
                BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    realmObjectContext.set(realm, table.getUncheckedRow(rowKey), realmSchema.getColumnInfo(CacheGlobalMap.class), false,
                            Collections.emptyList());
                    proxy = new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy();
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row matched the key.
        if (proxy == null) {
            if (jsonObject.has("tileMap")) {
                excludeFields.add("tileMap");
            }
            if (jsonObject.has("dockingPose")) {
                excludeFields.add("dockingPose");
            }
            if (jsonObject.has("outline")) {
                excludeFields.add("outline");
            }
            if (jsonObject.has("rooms")) {
                excludeFields.add("rooms");
            }
            // The test uses has() rather than isNull(), so an explicit null key is accepted and
            // creates an object with a null primary key.
            if (!jsonObject.has("primaryKey")) {
                throw new IllegalArgumentException(
                        "JSON object doesn't have the primary key field 'primaryKey'.");
            } else if (jsonObject.isNull("primaryKey")) {
                proxy = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy)
                        realm.createObjectInternal(CacheGlobalMap.class, null, excludeFields);
            } else {
                proxy = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy)
                        realm.createObjectInternal(CacheGlobalMap.class, jsonObject.getString("primaryKey"), excludeFields);
            }
        }
        if (jsonObject.has("iotApplianceId")) {
            if (jsonObject.isNull("iotApplianceId")) {
                proxy.realmSet$iotApplianceId(null);
            } else {
                proxy.realmSet$iotApplianceId(jsonObject.getString("iotApplianceId"));
            }
        }
        if (jsonObject.has("mapId")) {
            if (jsonObject.isNull("mapId")) {
                // mapId is required, so an explicit null is rejected. An absent mapId is simply
                // not written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'mapId' to null.");
            }
            proxy.realmSet$mapId(jsonObject.getLong("mapId"));
        }
        if (jsonObject.has("tileMap")) {
            if (jsonObject.isNull("tileMap")) {
                proxy.realmSet$tileMap(null);
            } else {
                // The existing list is cleared and then refilled with the array's elements in
                // order. For an updated row, this discards the old entries in favour of the JSON
                // array.
                proxy.realmGet$tileMap().clear();
                JSONArray tileMapArray = jsonObject.getJSONArray("tileMap");
                for (int i = 0; i < tileMapArray.length(); i++) {
                    proxy.realmGet$tileMap().add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy
                                    .createOrUpdateUsingJsonObject(realm, tileMapArray.getJSONObject(i), update));
                }
            }
        }
        if (jsonObject.has("dockingPose")) {
            if (jsonObject.isNull("dockingPose")) {
                proxy.realmSet$dockingPose(null);
            } else {
                // The nested object is created or updated by its own proxy with the same update
                // flag, and the result becomes the link.
                proxy.realmSet$dockingPose(
                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy
                                .createOrUpdateUsingJsonObject(realm, jsonObject.getJSONObject("dockingPose"), update));
            }
        }
        if (jsonObject.has("outline")) {
            if (jsonObject.isNull("outline")) {
                proxy.realmSet$outline(null);
            } else {
                proxy.realmGet$outline().clear();
                JSONArray outlineArray = jsonObject.getJSONArray("outline");
                for (int i = 0; i < outlineArray.length(); i++) {
                    proxy.realmGet$outline().add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                    .createOrUpdateUsingJsonObject(realm, outlineArray.getJSONObject(i), update));
                }
            }
        }
        if (jsonObject.has("suggestedOrientation")) {
            if (jsonObject.isNull("suggestedOrientation")) {
                proxy.realmSet$suggestedOrientation(null);
            } else {
                // JSON numbers are read as double and narrowed to float, so any precision beyond
                // float is lost.
                proxy.realmSet$suggestedOrientation((float) jsonObject.getDouble("suggestedOrientation"));
            }
        }
        if (jsonObject.has("timestamp")) {
            if (jsonObject.isNull("timestamp")) {
                proxy.realmSet$timestamp(null);
            } else {
                // The value is read with getLong and stored as the nullable timestamp.
                proxy.realmSet$timestamp(jsonObject.getLong("timestamp"));
            }
        }
        if (jsonObject.has("rooms")) {
            if (jsonObject.isNull("rooms")) {
                proxy.realmSet$rooms(null);
            } else {
                proxy.realmGet$rooms().clear();
                JSONArray roomsArray = jsonObject.getJSONArray("rooms");
                for (int i = 0; i < roomsArray.length(); i++) {
                    proxy.realmGet$rooms().add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy
                                    .createOrUpdateUsingJsonObject(realm, roomsArray.getJSONObject(i), update));
                }
            }
        }
        if (jsonObject.has("floorName")) {
            if (jsonObject.isNull("floorName")) {
                proxy.realmSet$floorName(null);
            } else {
                proxy.realmSet$floorName(jsonObject.getString("floorName"));
            }
        }
        return proxy;
    }

    @TargetApi(11)
    public static CacheGlobalMap createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        CacheGlobalMap cacheGlobalMap = new CacheGlobalMap();
        jsonReader.beginObject();
        // Set for an explicit null as well, so {"primaryKey": null} passes the final check.
        boolean hasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("primaryKey")) {
                // peek() chooses between reading the value and consuming a null token with
                // skipValue(). Without skipValue, the reader would stay on the null and the next
                // nextName() call would fail.
                if (jsonReader.peek() != JsonToken.NULL) {
                    cacheGlobalMap.realmSet$primaryKey(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    cacheGlobalMap.realmSet$primaryKey(null);
                }
                hasPrimaryKey = true;
            } else if (nextName.equals("iotApplianceId")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    cacheGlobalMap.realmSet$iotApplianceId(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    cacheGlobalMap.realmSet$iotApplianceId(null);
                }
            } else if (nextName.equals("mapId")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    cacheGlobalMap.realmSet$mapId(jsonReader.nextLong());
                } else {
                    // The helper's return value is thrown, which ends the read with an error for a
                    // null mapId.
                    throw GeneralUtils.skipAndCreateError(jsonReader,
                            "Trying to set non-nullable field 'mapId' to null.");
                }
            } else if (nextName.equals("tileMap")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    cacheGlobalMap.realmSet$tileMap(null);
                } else {
                    // A fresh list is attached, then elements are parsed from the same reader
                    // until the array ends, each by the CacheLine proxy's stream reader.
                    cacheGlobalMap.realmSet$tileMap(new RealmList<>());
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        cacheGlobalMap.realmGet$tileMap().add(
                                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy
                                        .createUsingJsonStream(realm, jsonReader));
                    }
                    jsonReader.endArray();
                }
            } else if (nextName.equals("dockingPose")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    cacheGlobalMap.realmSet$dockingPose(null);
                } else {
                    cacheGlobalMap.realmSet$dockingPose(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy
                                    .createUsingJsonStream(realm, jsonReader));
                }
            } else if (nextName.equals("outline")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    cacheGlobalMap.realmSet$outline(null);
                } else {
                    cacheGlobalMap.realmSet$outline(new RealmList<>());
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        cacheGlobalMap.realmGet$outline().add(
                                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                        .createUsingJsonStream(realm, jsonReader));
                    }
                    jsonReader.endArray();
                }
            } else if (nextName.equals("suggestedOrientation")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    cacheGlobalMap.realmSet$suggestedOrientation((float) jsonReader.nextDouble());
                } else {
                    jsonReader.skipValue();
                    cacheGlobalMap.realmSet$suggestedOrientation(null);
                }
            } else if (nextName.equals("timestamp")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    cacheGlobalMap.realmSet$timestamp(jsonReader.nextLong());
                } else {
                    jsonReader.skipValue();
                    cacheGlobalMap.realmSet$timestamp(null);
                }
            } else if (nextName.equals("rooms")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    cacheGlobalMap.realmSet$rooms(null);
                } else {
                    cacheGlobalMap.realmSet$rooms(new RealmList<>());
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        cacheGlobalMap.realmGet$rooms().add(
                                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy
                                        .createUsingJsonStream(realm, jsonReader));
                    }
                    jsonReader.endArray();
                }
            } else if (!nextName.equals("floorName")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                cacheGlobalMap.realmSet$floorName(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
                cacheGlobalMap.realmSet$floorName(null);
            }
        }
        jsonReader.endObject();
        if (hasPrimaryKey) {
            // The managed instance returned by copyToRealmOrUpdate is handed back, not the
            // unmanaged object built above.
            return (CacheGlobalMap) realm.copyToRealmOrUpdate(cacheGlobalMap);
        }
        throw new IllegalArgumentException(
                "JSON object doesn't have the primary key field 'primaryKey'.");
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        return "CacheGlobalMap";
    }

    /**
     * Wraps an existing row in a new proxy. It publishes the realm, row and column info in the
     * thread's object context for the constructor, then clears the context so later constructions
     * start from an empty one.
     */
    public static com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy newProxyInstance(
            BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(CacheGlobalMap.class), false, Collections.emptyList());
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy proxy =
                new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy();
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Overwrites the existing row behind cacheGlobalMap with every field of source in one builder
     * pass, and returns cacheGlobalMap, the proxy bound to that row. Nested objects come from map
     * when they were already handled in this operation; otherwise they go through the child's
     * copyOrUpdate with update forced to true. A null source list goes to
     * GeneralUtils.addEmptyList for its column, and a null dockingPose is written as a null link.
     */
    public static CacheGlobalMap update(Realm realm, CacheGlobalMapColumnInfo columnInfo, CacheGlobalMap cacheGlobalMap,
            CacheGlobalMap source, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.getSchema().getTable(CacheGlobalMap.class);
        // The import flags in set are passed to the builder together with the target table.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(columnInfo.primaryKeyColKey, source.realmGet$primaryKey());
        osObjectBuilder.addString(columnInfo.iotApplianceIdColKey, source.realmGet$iotApplianceId());
        osObjectBuilder.addInteger(columnInfo.mapIdColKey, Long.valueOf(source.realmGet$mapId()));
        RealmSchema realmSchema = realm.getSchema();
        RealmList<CacheLine> tileMap = source.realmGet$tileMap();
        if (tileMap != null) {
            RealmList<CacheLine> managedTileMap = new RealmList<>();
            // Each element resolves to an existing proxy from map or to a managed copy made now.
            // The managed list is handed to the builder as a whole afterwards.
            for (int i = 0; i < tileMap.size(); i++) {
                CacheLine cacheLine = tileMap.get(i);
                CacheLine cachedLine = (CacheLine) map.get(cacheLine);
                if (cachedLine != null) {
                    managedTileMap.add(cachedLine);
                } else {
                    managedTileMap.add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.copyOrUpdate(
                                    realm,
                                    (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.CacheLineColumnInfo) realmSchema
                                            .getColumnInfo(CacheLine.class),
                                    cacheLine, true, map, set));
                }
            }
            osObjectBuilder.addObjectList(columnInfo.tileMapColKey, managedTileMap);
        } else {
            GeneralUtils.addEmptyList(osObjectBuilder, columnInfo.tileMapColKey);
        }
        CacheDockingPose dockingPose = source.realmGet$dockingPose();
        if (dockingPose == null) {
            osObjectBuilder.addNull(columnInfo.dockingPoseColKey);
        } else {
            CacheDockingPose cachedDockingPose = (CacheDockingPose) map.get(dockingPose);
            if (cachedDockingPose != null) {
                osObjectBuilder.addObject(columnInfo.dockingPoseColKey, cachedDockingPose);
            } else {
                osObjectBuilder.addObject(columnInfo.dockingPoseColKey,
                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.copyOrUpdate(
                                realm,
                                (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.CacheDockingPoseColumnInfo) realmSchema
                                        .getColumnInfo(CacheDockingPose.class),
                                dockingPose, true, map, set));
            }
        }
        RealmList<CachePoint> outline = source.realmGet$outline();
        if (outline != null) {
            RealmList<CachePoint> managedOutline = new RealmList<>();
            for (int i = 0; i < outline.size(); i++) {
                CachePoint cachePoint = outline.get(i);
                CachePoint cachedPoint = (CachePoint) map.get(cachePoint);
                if (cachedPoint != null) {
                    managedOutline.add(cachedPoint);
                } else {
                    managedOutline.add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                    .copyOrUpdate(realm,
                                            (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo) realmSchema
                                                    .getColumnInfo(CachePoint.class),
                                            cachePoint, true, map, set));
                }
            }
            osObjectBuilder.addObjectList(columnInfo.outlineColKey, managedOutline);
        } else {
            GeneralUtils.addEmptyList(osObjectBuilder, columnInfo.outlineColKey);
        }
        // Boxed orientation and timestamp are passed as they are, so a null source value is
        // written as null.
        osObjectBuilder.addFloat(columnInfo.suggestedOrientationColKey, source.realmGet$suggestedOrientation());
        osObjectBuilder.addInteger(columnInfo.timestampColKey, source.realmGet$timestamp());
        RealmList<CacheRoom> rooms = source.realmGet$rooms();
        if (rooms != null) {
            RealmList<CacheRoom> managedRooms = new RealmList<>();
            for (int i = 0; i < rooms.size(); i++) {
                CacheRoom cacheRoom = rooms.get(i);
                CacheRoom cachedRoom = (CacheRoom) map.get(cacheRoom);
                if (cachedRoom != null) {
                    managedRooms.add(cachedRoom);
                } else {
                    managedRooms.add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.copyOrUpdate(
                                    realm,
                                    (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.CacheRoomColumnInfo) realmSchema
                                            .getColumnInfo(CacheRoom.class),
                                    cacheRoom, true, map, set));
                }
            }
            osObjectBuilder.addObjectList(columnInfo.roomsColKey, managedRooms);
        } else {
            GeneralUtils.addEmptyList(osObjectBuilder, columnInfo.roomsColKey);
        }
        osObjectBuilder.addString(columnInfo.floorNameColKey, source.realmGet$floorName());
        // Every column collected above is written to the existing row in this one call. The row is
        // not changed before this point.
        osObjectBuilder.updateExistingTopLevelObject();
        return cacheGlobalMap;
    }

    /**
     * Creates a new row from an unmanaged object and returns the proxy bound to it, or the proxy
     * already made for this object and stored in map. Scalar columns and the primary key go into
     * the builder first. The row is then created and registered in map, and only after that are
     * the list and link columns filled, so nested objects that refer back to this object reuse the
     * new proxy instead of copying it again.
     */
    public static CacheGlobalMap copy(Realm realm, CacheGlobalMapColumnInfo columnInfo, CacheGlobalMap cacheGlobalMap,
            boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(cacheGlobalMap);
        if (realmObjectProxy != null) {
            return (CacheGlobalMap) realmObjectProxy;
        }
        Table table = realm.getSchema().getTable(CacheGlobalMap.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(columnInfo.primaryKeyColKey, cacheGlobalMap.realmGet$primaryKey());
        osObjectBuilder.addString(columnInfo.iotApplianceIdColKey, cacheGlobalMap.realmGet$iotApplianceId());
        osObjectBuilder.addInteger(columnInfo.mapIdColKey, Long.valueOf(cacheGlobalMap.realmGet$mapId()));
        osObjectBuilder.addFloat(columnInfo.suggestedOrientationColKey, cacheGlobalMap.realmGet$suggestedOrientation());
        osObjectBuilder.addInteger(columnInfo.timestampColKey, cacheGlobalMap.realmGet$timestamp());
        osObjectBuilder.addString(columnInfo.floorNameColKey, cacheGlobalMap.realmGet$floorName());
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy newProxyInstance = newProxyInstance(
                realm, osObjectBuilder.createNewObject());
        map.put(cacheGlobalMap, newProxyInstance);
        RealmSchema realmSchema = realm.getSchema();
        RealmList<CacheLine> tileMap = cacheGlobalMap.realmGet$tileMap();
        // A null source list is skipped, so the new row's list stays as it was created.
        if (tileMap != null) {
            RealmList<CacheLine> proxyTileMap = newProxyInstance.realmGet$tileMap();
            // The new row's list is cleared first, then filled in source order. Each element is
            // taken from map or copied with the caller's update flag.
            proxyTileMap.clear();
            for (int i = 0; i < tileMap.size(); i++) {
                CacheLine cacheLine = tileMap.get(i);
                CacheLine cachedLine = (CacheLine) map.get(cacheLine);
                if (cachedLine != null) {
                    proxyTileMap.add(cachedLine);
                } else {
                    proxyTileMap.add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.copyOrUpdate(
                                    realm,
                                    (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.CacheLineColumnInfo) realmSchema
                                            .getColumnInfo(CacheLine.class),
                                    cacheLine, update, map, set));
                }
            }
        }
        CacheDockingPose dockingPose = cacheGlobalMap.realmGet$dockingPose();
        if (dockingPose == null) {
            // A null source link is set explicitly as null on the new row.
            newProxyInstance.realmSet$dockingPose(null);
        } else {
            CacheDockingPose cachedDockingPose = (CacheDockingPose) map.get(dockingPose);
            if (cachedDockingPose != null) {
                newProxyInstance.realmSet$dockingPose(cachedDockingPose);
            } else {
                newProxyInstance.realmSet$dockingPose(
                        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.copyOrUpdate(
                                realm,
                                (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.CacheDockingPoseColumnInfo) realmSchema
                                        .getColumnInfo(CacheDockingPose.class),
                                dockingPose, update, map, set));
            }
        }
        RealmList<CachePoint> outline = cacheGlobalMap.realmGet$outline();
        if (outline != null) {
            RealmList<CachePoint> proxyOutline = newProxyInstance.realmGet$outline();
            proxyOutline.clear();
            for (int i = 0; i < outline.size(); i++) {
                CachePoint cachePoint = outline.get(i);
                CachePoint cachedPoint = (CachePoint) map.get(cachePoint);
                if (cachedPoint != null) {
                    proxyOutline.add(cachedPoint);
                } else {
                    proxyOutline.add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy
                                    .copyOrUpdate(realm,
                                            (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo) realmSchema
                                                    .getColumnInfo(CachePoint.class),
                                            cachePoint, update, map, set));
                }
            }
        }
        RealmList<CacheRoom> rooms = cacheGlobalMap.realmGet$rooms();
        if (rooms != null) {
            RealmList<CacheRoom> proxyRooms = newProxyInstance.realmGet$rooms();
            proxyRooms.clear();
            for (int i = 0; i < rooms.size(); i++) {
                CacheRoom cacheRoom = rooms.get(i);
                CacheRoom cachedRoom = (CacheRoom) map.get(cacheRoom);
                if (cachedRoom != null) {
                    proxyRooms.add(cachedRoom);
                } else {
                    proxyRooms.add(
                            com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.copyOrUpdate(
                                    realm,
                                    (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.CacheRoomColumnInfo) realmSchema
                                            .getColumnInfo(CacheRoom.class),
                                    cacheRoom, update, map, set));
                }
            }
        }
        return newProxyInstance;
    }

    /**
     * Entry point for copying an object into the realm. A live proxy of this same realm is
     * returned as it is, and one whose realm runs on another thread is rejected. Otherwise map is
     * checked for a copy made earlier in the operation. When update is true, the primary key is
     * then looked up: a matching row is overwritten through update, while a missing row, or update
     * false, leads to copy.
     */
    public static CacheGlobalMap copyOrUpdate(Realm realm, CacheGlobalMapColumnInfo columnInfo, CacheGlobalMap cacheGlobalMap,
            boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Frozen proxies skip this check and are copied like unmanaged objects.
        if ((cacheGlobalMap instanceof RealmObjectProxy) && !RealmObject.isFrozen(cacheGlobalMap)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cacheGlobalMap;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm objectRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so an object from another thread fails even when
                // both realms share a path.
                if (objectRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (objectRealm.getPath().equals(realm.getPath())) {
                    return cacheGlobalMap;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = map.get(cacheGlobalMap);
        if (cachedProxy != null) {
            return (CacheGlobalMap) cachedProxy;
        }
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy proxy = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getSchema().getTable(CacheGlobalMap.class);
            long primaryKeyColKey = columnInfo.primaryKeyColKey;
            String primaryKey = cacheGlobalMap.realmGet$primaryKey();
            long rowKey;
            if (primaryKey == null) {
                rowKey = Table.nativeFindFirstNull(table.getNativePtr(), primaryKeyColKey);
            } else {
                rowKey = table.findFirstString(primaryKeyColKey, primaryKey);
            }
            if (rowKey == -1) {
                canUpdate = false;
            } else {
                try {
                    realmObjectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                    proxy = new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy();
                    // Registered before update runs, so nested references back to this object
                    // resolve to the bound proxy.
                    map.put(cacheGlobalMap, proxy);
                } finally {
                    realmObjectContext.clear();
                }
                // canUpdate is true only when update is true and a row matched. With no match,
                // copy still receives update = true and passes it on to nested objects.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        if (canUpdate) {
            return update(realm, columnInfo, proxy, cacheGlobalMap, map, set);
        }
        return copy(realm, columnInfo, cacheGlobalMap, update, map, set);
    }

    /**
     * Resolves each field's column key from the schema by its name. The count of 10 passed to the
     * constructor matches the ten properties declared in createExpectedObjectSchemaInfo, and a
     * field added there needs a key resolved here too.
     */
    public static CacheGlobalMapColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        CacheGlobalMapColumnInfo columnInfo = new CacheGlobalMapColumnInfo(10, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("CacheGlobalMap");
        columnInfo.primaryKeyColKey = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
        columnInfo.iotApplianceIdColKey = columnInfo.addColumnDetails("iotApplianceId", "iotApplianceId", objectSchemaInfo);
        columnInfo.mapIdColKey = columnInfo.addColumnDetails("mapId", "mapId", objectSchemaInfo);
        columnInfo.tileMapColKey = columnInfo.addColumnDetails("tileMap", "tileMap", objectSchemaInfo);
        columnInfo.dockingPoseColKey = columnInfo.addColumnDetails("dockingPose", "dockingPose", objectSchemaInfo);
        columnInfo.outlineColKey = columnInfo.addColumnDetails("outline", "outline", objectSchemaInfo);
        columnInfo.suggestedOrientationColKey = columnInfo.addColumnDetails("suggestedOrientation", "suggestedOrientation", objectSchemaInfo);
        columnInfo.timestampColKey = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
        columnInfo.roomsColKey = columnInfo.addColumnDetails("rooms", "rooms", objectSchemaInfo);
        columnInfo.floorNameColKey = columnInfo.addColumnDetails("floorName", "floorName", objectSchemaInfo);
        return columnInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy other = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy) obj;
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant path comparison: two null paths count as equal, and a null path never
        // equals a non-null one.
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        if (thisRealm.isFrozen() != otherRealm.isFrozen() || !thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-tolerant rule as the paths, before the
        // object keys are checked.
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode() {
        // Combines the path, the table name and the object key. Version and frozen state are left
        // out, which still agrees with equals, because equal proxies share all three inputs.
        // Example: a null path, a null table name and key 5 give (527 * 31) * 31 + 5 = 506452.
        int pathHash;
        int tableNameHash = 0;
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        int result = 527;
        if (path != null) {
            pathHash = path.hashCode();
        } else {
            pathHash = 0;
        }
        result = (result + pathHash) * 31;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }
        // objectKey ^ (objectKey >>> 32) folds the 64-bit key into 32 bits, the same way
        // Long.hashCode does.
        return ((result + tableNameHash) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (CacheGlobalMapColumnInfo) realmObjectContext.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(realmObjectContext.getRealm());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    @Override
    public CacheDockingPose realmGet$dockingPose() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.dockingPoseColKey)) {
            return null;
        }
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        return (CacheDockingPose) proxyState.getRealm$realm().get(CacheDockingPose.class,
                proxyState.getRow$realm().getLink(this.columnInfo.dockingPoseColKey), false, Collections.<String>emptyList());
    }

    @Override
    public String realmGet$floorName() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The string is read straight from the row after the validity check, so a null column
        // comes back as null.
        return this.proxyState.getRow$realm().getString(this.columnInfo.floorNameColKey);
    }

    @Override
    public String realmGet$iotApplianceId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.iotApplianceIdColKey);
    }

    @Override
    public long realmGet$mapId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.mapIdColKey);
    }

    @Override
    public RealmList<CachePoint> realmGet$outline() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<CachePoint> realmList = this.outlineRealmList;
        if (realmList != null) {
            return realmList;
        }
        this.outlineRealmList = new RealmList<>(this.proxyState.getRealm$realm(),
                this.proxyState.getRow$realm().getModelList(this.columnInfo.outlineColKey), CachePoint.class);
        return this.outlineRealmList;
    }

    @Override
    public String realmGet$primaryKey() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.primaryKeyColKey);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public RealmList<CacheRoom> realmGet$rooms() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<CacheRoom> realmList = this.roomsRealmList;
        if (realmList != null) {
            return realmList;
        }
        this.roomsRealmList = new RealmList<>(this.proxyState.getRealm$realm(),
                this.proxyState.getRow$realm().getModelList(this.columnInfo.roomsColKey), CacheRoom.class);
        return this.roomsRealmList;
    }

    @Override
    public Float realmGet$suggestedOrientation() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.suggestedOrientationColKey)) {
            return null;
        }
        return Float.valueOf(this.proxyState.getRow$realm().getFloat(this.columnInfo.suggestedOrientationColKey));
    }

    @Override
    public RealmList<CacheLine> realmGet$tileMap() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<CacheLine> realmList = this.tileMapRealmList;
        if (realmList != null) {
            return realmList;
        }
        this.tileMapRealmList = new RealmList<>(this.proxyState.getRealm$realm(),
                this.proxyState.getRow$realm().getModelList(this.columnInfo.tileMapColKey), CacheLine.class);
        return this.tileMapRealmList;
    }

    @Override
    public Long realmGet$timestamp() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same null test as suggestedOrientation, returning a boxed Long only when the column
        // holds a value.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.timestampColKey)) {
            return null;
        }
        return Long.valueOf(this.proxyState.getRow$realm().getLong(this.columnInfo.timestampColKey));
    }

    @Override
    public void realmSet$dockingPose(CacheDockingPose cacheDockingPose) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction, the link is written only if default values are accepted and
        // dockingPose is not among the excluded fields. An unmanaged argument is first copied into
        // the realm with copyToRealm.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("dockingPose")) {
                return;
            }
            if (cacheDockingPose != null && !RealmObject.isManaged(cacheDockingPose)) {
                cacheDockingPose = (CacheDockingPose) realm.copyToRealm(cacheDockingPose);
            }
            ProxyState<CacheGlobalMap> currentProxyState = this.proxyState;
            Row row = currentProxyState.getRow$realm();
            if (cacheDockingPose == null) {
                row.nullifyLink(this.columnInfo.dockingPoseColKey);
                return;
            }
            // The argument is checked against this proxy before its object key is written into the
            // link column of this row.
            currentProxyState.checkValidObject(cacheDockingPose);
            row.getTable().setLink(this.columnInfo.dockingPoseColKey, row.getObjectKey(),
                    ((RealmObjectProxy) cacheDockingPose).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }
        // After construction, the realm must be valid and the argument must be a RealmObjectProxy
        // for the cast below. No copy is made of an unmanaged argument on this path.
        realm.checkIfValid();
        if (cacheDockingPose == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.dockingPoseColKey);
            return;
        }
        this.proxyState.checkValidObject(cacheDockingPose);
        this.proxyState.getRow$realm().setLink(this.columnInfo.dockingPoseColKey,
                ((RealmObjectProxy) cacheDockingPose).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void realmSet$floorName(String str) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        // During construction, the value is written through the table only when default values are
        // accepted, and is otherwise ignored. After construction, the realm's validity is checked
        // first and null clears the column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.floorNameColKey, row.getObjectKey());
                    return;
                }
                row.getTable().setString(this.columnInfo.floorNameColKey, row.getObjectKey(), str);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.floorNameColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.floorNameColKey, str);
            }
        }
    }

    @Override
    public void realmSet$iotApplianceId(String str) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.iotApplianceIdColKey, row.getObjectKey());
                    return;
                }
                row.getTable().setString(this.columnInfo.iotApplianceIdColKey, row.getObjectKey(), str);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.iotApplianceIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.iotApplianceIdColKey, str);
            }
        }
    }

    @Override
    public void realmSet$mapId(long value) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        // A primitive value has no null case. The construction path writes it only when default
        // values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(this.columnInfo.mapIdColKey, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.mapIdColKey, value);
        }
    }

    @Override
    public void realmSet$outline(RealmList<CachePoint> realmList) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("outline")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<CachePoint> managedList = new RealmList<>();
                for (CachePoint cachePoint : realmList) {
                    if (cachePoint == null || RealmObject.isManaged(cachePoint)) {
                        managedList.add(cachePoint);
                    } else {
                        managedList.add((CachePoint) realm.copyToRealm(cachePoint));
                    }
                }
                realmList = managedList;
            }
        }
        // Both paths continue here. Outside construction the list is used as given, and unmanaged
        // elements are not copied.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.outlineColKey);
        // With equal lengths, each position is overwritten in place. With different lengths or a
        // null list, the stored list is cleared and any non-null list's elements are appended.
        // Each loop body checks element i, and the loop update passes that element's row to a
        // GeneralUtils helper whose result becomes the next i, so every element must be a
        // RealmObjectProxy.
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            CachePoint cachePoint;
            for (int i = 0; i < size; i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) cachePoint).realmGet$proxyState().getRow$realm(),
                    modelList, i, i, 1)) {
                cachePoint = realmList.get(i);
                this.proxyState.checkValidObject(cachePoint);
            }
        } else {
            modelList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                CachePoint cachePoint;
                for (int i = 0; i < size; i = GeneralUtils.addRowKey(((RealmObjectProxy) cachePoint).realmGet$proxyState().getRow$realm(),
                        modelList, i, 1)) {
                    cachePoint = realmList.get(i);
                    this.proxyState.checkValidObject(cachePoint);
                }
            }
        }
    }

    @Override
    public void realmSet$primaryKey(String str) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$rooms(RealmList<CacheRoom> realmList) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("rooms")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<CacheRoom> managedList = new RealmList<>();
                for (CacheRoom cacheRoom : realmList) {
                    if (cacheRoom == null || RealmObject.isManaged(cacheRoom)) {
                        managedList.add(cacheRoom);
                    } else {
                        managedList.add((CacheRoom) realm.copyToRealmOrUpdate(cacheRoom));
                    }
                }
                realmList = managedList;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.roomsColKey);
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            CacheRoom cacheRoom;
            for (int i = 0; i < size; i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) cacheRoom).realmGet$proxyState().getRow$realm(),
                    modelList, i, i, 1)) {
                cacheRoom = realmList.get(i);
                this.proxyState.checkValidObject(cacheRoom);
            }
        } else {
            modelList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                CacheRoom cacheRoom;
                for (int i = 0; i < size; i = GeneralUtils.addRowKey(((RealmObjectProxy) cacheRoom).realmGet$proxyState().getRow$realm(),
                        modelList, i, 1)) {
                    cacheRoom = realmList.get(i);
                    this.proxyState.checkValidObject(cacheRoom);
                }
            }
        }
    }

    @Override
    public void realmSet$suggestedOrientation(Float f) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (f == null) {
                    row.getTable().setNull(this.columnInfo.suggestedOrientationColKey, row.getObjectKey());
                } else {
                    row.getTable().setFloat(this.columnInfo.suggestedOrientationColKey, row.getObjectKey(), f);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (f == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.suggestedOrientationColKey);
            } else {
                this.proxyState.getRow$realm().setFloat(this.columnInfo.suggestedOrientationColKey, f);
            }
        }
    }

    @Override
    public void realmSet$tileMap(RealmList<CacheLine> realmList) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("tileMap")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<CacheLine> managedList = new RealmList<>();
                for (CacheLine cacheLine : realmList) {
                    if (cacheLine == null || RealmObject.isManaged(cacheLine)) {
                        managedList.add(cacheLine);
                    } else {
                        managedList.add((CacheLine) realm.copyToRealm(cacheLine));
                    }
                }
                realmList = managedList;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.tileMapColKey);
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            CacheLine cacheLine;
            for (int i = 0; i < size; i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) cacheLine).realmGet$proxyState().getRow$realm(),
                    modelList, i, i, 1)) {
                cacheLine = realmList.get(i);
                this.proxyState.checkValidObject(cacheLine);
            }
        } else {
            modelList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                CacheLine cacheLine;
                for (int i = 0; i < size; i = GeneralUtils.addRowKey(((RealmObjectProxy) cacheLine).realmGet$proxyState().getRow$realm(),
                        modelList, i, 1)) {
                    cacheLine = realmList.get(i);
                    this.proxyState.checkValidObject(cacheLine);
                }
            }
        }
    }

    @Override
    public void realmSet$timestamp(Long l) {
        ProxyState<CacheGlobalMap> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (l == null) {
                    row.getTable().setNull(this.columnInfo.timestampColKey, row.getObjectKey());
                } else {
                    row.getTable().setLong(this.columnInfo.timestampColKey, row.getObjectKey(), l);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (l == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.timestampColKey);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.timestampColKey, l.longValue());
            }
        }
    }

    @Override
    public String toString() {
        if (RealmObject.isValid(this)) {
            StringBuilder stringBuilder = new StringBuilder("CacheGlobalMap = proxy[");
            stringBuilder.append("{primaryKey:");
            stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{iotApplianceId:");
            stringBuilder.append(realmGet$iotApplianceId() != null ? realmGet$iotApplianceId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mapId:");
            stringBuilder.append(realmGet$mapId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{tileMap:");
            stringBuilder.append("RealmList<CacheLine>[");
            stringBuilder.append(realmGet$tileMap().size());
            stringBuilder.append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dockingPose:");
            stringBuilder.append(realmGet$dockingPose() != null ? "CacheDockingPose" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{outline:");
            stringBuilder.append("RealmList<CachePoint>[");
            stringBuilder.append(realmGet$outline().size());
            stringBuilder.append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{suggestedOrientation:");
            stringBuilder.append(realmGet$suggestedOrientation() != null ? (Object) realmGet$suggestedOrientation() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{timestamp:");
            stringBuilder.append(realmGet$timestamp() != null ? (Object) realmGet$timestamp() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{rooms:");
            stringBuilder.append("RealmList<CacheRoom>[");
            stringBuilder.append(realmGet$rooms().size());
            stringBuilder.append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{floorName:");
            // The floor name and the closing "}]" are appended by
            // StringMathUtils.appendTwoStrings, and its result is the returned string.
            return StringMathUtils.appendTwoStrings(stringBuilder,
                    realmGet$floorName() != null ? realmGet$floorName() : "null", "}]");
        }
        return "Invalid object";
    }

    public static final class ClassNameHelper {}
}
