/*
 * Binds the CacheRoom model to a Realm table row, so that every property read and write goes
 * through the row held in proxyState, using the column keys stored in CacheRoomColumnInfo. A proxy
 * is built in three steps: put a realm, row and column info into the thread-local
 * BaseRealm.objectContext, construct the proxy (realm$injectObjectContext picks the values up),
 * then clear the context. newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject all
 * follow that pattern. The static helpers bring data in from JSON objects, from JSON streams, from
 * an unmanaged object graph through OsObjectBuilder (copy and update), or by writing native table
 * cells directly (insert and insertOrUpdate). Each helper is keyed by the uniqueId primary key and
 * shares a cache map, so a model reached twice in one call tree maps to one row.
 * createDetachedCopy works the other way and builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine;
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics;
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint;
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom;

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
 * Extends CacheRoom so it can stand in wherever a CacheRoom is expected. Its overrides read and
 * write the bound row instead of Java fields, so values set on an instance of this class live only
 * in the realm. The two RealmList fields below cache list wrappers that are created the first time
 * each list is read.
 */
public class com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy extends CacheRoom
    implements RealmObjectProxy, com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface {

    /**
     * Holds one column key per persisted property. createColumnInfo fills these keys from the
     * schema by property name, and every accessor and static helper in this class addresses cells
     * through them instead of through fixed positions. A new persisted field needs a key field
     * here, a line in copy and a line in createColumnInfo.
     */
    public static final class CacheRoomColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. copyOrUpdate, createOrUpdateUsingJsonObject, insert and
         * insertOrUpdate search this column to decide whether a row for the object already exists.
         */
        public long uniqueIdIndex;
        public long roomIdIndex;
        public long mapIdIndex;
        public long metadataIndex;
        public long roomTypeIndex;
        public long roomOrdinalIndex;
        public long isEnabledIndex;
        public long areaStateIndex;
        public long areaSuctionSystemIndex;
        public long mopHumidificationLevelIndex;
        public long mopPermissionIndex;
        /**
         * Key of the single-object link column. The getter reads it with isNullLink and getLink,
         * and the setter writes it with setLink or nullifyLink.
         */
        public long mapStatisticsIndex;
        /**
         * Keys of the two list columns. The accessors open them as an OsList through getModelList,
         * and the insert helpers open them through new OsList on the row.
         */
        public long pointsIndex;
        public long doorsIndex;

        /**
         * createColumnInfo passes 14 for columnCount, one for each key field above, and passes
         * mutable as true so the keys can be assigned after construction.
         */
        public CacheRoomColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies every key from src to dst. Both arguments must really be CacheRoomColumnInfo, or
         * the casts throw ClassCastException. A key field that is left out of this method keeps
         * its old value in dst and would then point at the wrong column.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheRoomColumnInfo srcInfo = (CacheRoomColumnInfo) src;
            final CacheRoomColumnInfo dstInfo = (CacheRoomColumnInfo) dst;
            dstInfo.uniqueIdIndex = srcInfo.uniqueIdIndex;
            dstInfo.roomIdIndex = srcInfo.roomIdIndex;
            dstInfo.mapIdIndex = srcInfo.mapIdIndex;
            dstInfo.metadataIndex = srcInfo.metadataIndex;
            dstInfo.roomTypeIndex = srcInfo.roomTypeIndex;
            dstInfo.roomOrdinalIndex = srcInfo.roomOrdinalIndex;
            dstInfo.isEnabledIndex = srcInfo.isEnabledIndex;
            dstInfo.areaStateIndex = srcInfo.areaStateIndex;
            dstInfo.areaSuctionSystemIndex = srcInfo.areaSuctionSystemIndex;
            dstInfo.mopHumidificationLevelIndex = srcInfo.mopHumidificationLevelIndex;
            dstInfo.mopPermissionIndex = srcInfo.mopPermissionIndex;
            dstInfo.mapStatisticsIndex = srcInfo.mapStatisticsIndex;
            dstInfo.pointsIndex = srcInfo.pointsIndex;
            dstInfo.doorsIndex = srcInfo.doorsIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once while the class initializes and then returned unchanged by
     * getExpectedObjectSchemaInfo. NO_ALIAS is a compile-time constant, so it is already set when
     * createExpectedObjectSchemaInfo runs during static initialization.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext. Every getter and setter reads its key fields, so
     * it has to be set before any accessor runs.
     */
    private CacheRoomColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The constructor, the accessors, hashCode and
     * equals all dereference it, so an instance built without a prepared object context fails on
     * first use.
     */
    private ProxyState<CacheRoom> proxyState;
    /**
     * Filled on the first call to realmGet$points and returned on every later call, so all callers
     * share one RealmList over the same stored list.
     */
    private RealmList<CachePoint> pointsRealmList;
    /**
     * Same caching as pointsRealmList, for the doors list returned by realmGet$doors.
     */
    private RealmList<CacheLine> doorsRealmList;

    /**
     * proxyState must already be set when this body runs, or this line throws
     * NullPointerException. After setConstructionFinished, isUnderConstruction no longer holds, so
     * the setters stop taking their construction-time branches and write through the row.
     */
    public com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names from the
     * thread-local BaseRealm.objectContext into this proxy. The early return makes repeat calls
     * harmless: a proxy keeps the state from its first injection even if the thread's context
     * changes later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The caller must set the context before constructing the proxy and clear it afterwards.
        // Reading it here is the only place where a new proxy gets tied to a particular row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheRoomColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<CacheRoom>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read, so a closed realm or a call from the wrong thread throws
     * here instead of returning a cell value. Because the schema declares the key nullable, this
     * getter can return null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$uniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdIndex);
    }

    /**
     * createDetachedCopy calls realmSet$uniqueId on a plain new CacheRoom rather than on a proxy,
     * so the throw below concerns managed objects only.
     */
    @Override
    public void realmSet$uniqueId(String value) {
        // When proxyState.isUnderConstruction() is set, assigning the primary key is silently ignored. Otherwise the
        // call always throws after proxyState.getRealm$realm().checkIfValid(), so uniqueId can never be changed through this
        // setter.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'uniqueId' cannot be changed after object was created.");
    }

    /**
     * The column stores a 64-bit integer, and the (int) cast keeps only its low 32 bits. The
     * setter widens an int to a long, so any value written through this class reads back
     * unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$roomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roomIdIndex);
    }

    @Override
    public void realmSet$roomId(int value) {
        // When proxyState.isUnderConstruction() is set and proxyState.getAcceptDefaultValue$realm() is false the value is dropped. When f is true
        // it is written straight to the table by object key instead of through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.roomIdIndex, row.getObjectKey(), value);
            return;
        }
        // Outside construction the realm is validated first and the row is written by its own
        // object key. A closed realm or a wrong-thread call therefore throws before any cell
        // changes.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roomIdIndex, value);
    }

    /**
     * Reads the full 64-bit value, so no narrowing happens here, unlike roomId and roomOrdinal.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$mapId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mapIdIndex);
    }

    /**
     * Follows the same two phases as realmSet$roomId. During construction the value is dropped
     * unless default values are accepted, in which case it goes straight to the table by object
     * key. Otherwise the realm is checked and the row is written.
     */
    @Override
    public void realmSet$mapId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mapIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mapIdIndex, value);
    }

    /**
     * Returns null when the cell is null. The schema marks this string column as not required, so
     * null is a normal stored value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$metadata() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.metadataIndex);
    }

    /**
     * In both phases a null value clears the cell with setNull instead of calling setString.
     * During construction both calls go through the Table with the row's object key. After
     * construction they go through the row.
     */
    @Override
    public void realmSet$metadata(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.metadataIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.metadataIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.metadataIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.metadataIndex, value);
    }

    /**
     * Nullable string column read the same way as metadata, after the same validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$roomType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomTypeIndex);
    }

    /**
     * Same null handling as realmSet$metadata: setNull for null and setString otherwise, by object
     * key during construction and through the row afterwards.
     */
    @Override
    public void realmSet$roomType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomTypeIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.roomTypeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomTypeIndex, value);
    }

    /**
     * Same 64-to-32-bit narrowing as roomId. The column is required, so a missing value comes back
     * as a number, never as null.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$roomOrdinal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roomOrdinalIndex);
    }

    /**
     * Required integer column. Because the parameter is a primitive, this setter has no null case,
     * unlike the string setters.
     */
    @Override
    public void realmSet$roomOrdinal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.roomOrdinalIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roomOrdinalIndex, value);
    }

    /**
     * Boolean column that the schema declares required, so the read always yields true or false.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEnabledIndex);
    }

    /**
     * During construction the value is written only when default values are accepted. After
     * construction it is written through the row once the realm passes checkIfValid.
     */
    @Override
    public void realmSet$isEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEnabledIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEnabledIndex, value);
    }

    /**
     * Nullable string, read after the same validity check as the other getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$areaState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaStateIndex);
    }

    /**
     * null clears the cell and any other value is stored as given. No checks on the content of the
     * string are made here.
     */
    @Override
    public void realmSet$areaState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaStateIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.areaStateIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaStateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.areaStateIndex, value);
    }

    /**
     * Nullable string column with the same read path as areaState.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$areaSuctionSystem() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaSuctionSystemIndex);
    }

    /**
     * Same null-or-string branching as the other string setters, first in the construction phase
     * and then in the normal phase.
     */
    @Override
    public void realmSet$areaSuctionSystem(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaSuctionSystemIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.areaSuctionSystemIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaSuctionSystemIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.areaSuctionSystemIndex, value);
    }

    /**
     * Nullable string column read through the row after checkIfValid.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$mopHumidificationLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mopHumidificationLevelIndex);
    }

    /**
     * Writes the string or clears the cell, following the same phase rules as every scalar setter
     * in this class.
     */
    @Override
    public void realmSet$mopHumidificationLevel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mopHumidificationLevelIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.mopHumidificationLevelIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mopHumidificationLevelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mopHumidificationLevelIndex, value);
    }

    /**
     * Nullable string column; the value is returned exactly as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$mopPermission() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mopPermissionIndex);
    }

    /**
     * Last of the string setters. It branches on construction state and then on null, in the same
     * order as the others.
     */
    @Override
    public void realmSet$mopPermission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mopPermissionIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.mopPermissionIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mopPermissionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mopPermissionIndex, value);
    }

    /**
     * Returns null when the link is empty. Otherwise the realm builds a CacheMapStatistics bound
     * to the linked object key, with no excluded fields, so the result is a managed object of the
     * same realm.
     */
    @Override
    public CacheMapStatistics realmGet$mapStatistics() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mapStatisticsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CacheMapStatistics.class, proxyState.getRow$realm().getLink(columnInfo.mapStatisticsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to value, or clears the link when value is null. On the normal path,
     * checkValidObject runs before setLink reads the row of value, so a value it rejects never
     * gets linked.
     */
    @Override
    public void realmSet$mapStatistics(CacheMapStatistics value) {
        BaseRealm baseRealm = proxyState.getRealm$realm();
        // This cast runs before the construction check, on both paths. It assumes the owning realm
        // is a Realm and not a DynamicRealm, or it throws ClassCastException.
        final Realm realm = (Realm) baseRealm;
        
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Same rule as for the lists: if "mapStatistics" is in proxyState.getExcludeFields$realm(), the assignment is
            // dropped.
            if (proxyState.getExcludeFields$realm().contains("mapStatistics")) {
                return;
            }
            // Only during construction is an unmanaged value first copied into the realm with
            // copyToRealm. After construction the value has to be managed already.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) realm).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            // A null value clears the link with nullifyLink, which leaves nothing for
            // checkValidObject to check.
            if (value == null) {
                row.nullifyLink(columnInfo.mapStatisticsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.mapStatisticsIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }

        // Outside the proxyState.isUnderConstruction() path, baseRealm.checkIfValid() runs before any write, just as every getter
        // calls proxyState.getRealm$realm().checkIfValid() before any read.
        baseRealm.checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mapStatisticsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.mapStatisticsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<CachePoint> realmGet$points() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pointsRealmList != null) {
            return pointsRealmList;
        } else {
            // getModelList wraps the stored list column. The RealmList built on it reads and
            // writes the realm through that OsList, so edits to the returned list change the row
            // directly.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pointsIndex);
            pointsRealmList = new RealmList<CachePoint>(proxyState.getRealm$realm(), osList, CachePoint.class);
            return pointsRealmList;
        }
    }

    /**
     * Replaces the stored points with the elements of value. During construction, an unmanaged
     * value is first rebuilt as a new RealmList: unmanaged elements are copied into the realm,
     * while null and managed elements are kept as they are. Control then falls through to the same
     * write used after construction, unlike the scalar setters, which return early.
     */
    @Override
    public void realmSet$points(RealmList<CachePoint> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Field names listed in proxyState.getExcludeFields$realm() are skipped here, so this setter never touches
            // those lists.
            if (proxyState.getExcludeFields$realm().contains("points")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CachePoint> original = value;
                value = new RealmList<CachePoint>();
                for (CachePoint item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((CachePoint) realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached in both phases, so the construction-time copy above is written by the same code
        // as a normal assignment.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.pointsIndex);
        // Example: three items against a stored list of three take the in-place branch. Two items
        // against a stored three, or a null value, take the clear-and-append branch.
        int objs = (value == null) ? 0 : value.size();
        long objects = links.size();
        if (value != null && objs == objects) {
            // Element i is validated in the loop body before the update expression writes its row
            // key at position i. The next index comes from the return value of
            // GeneralUtils.insertRowKeyAt, so the loop advances only through that call.
            for (int i = 0;  i < objs; i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm(), links, i, i, 1)) {
                CachePoint linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // This branch handles a length mismatch and also a null value, because a null value
            // fails the check above even when the stored list is empty. links.removeAll() runs before the
            // null test, so a null argument still goes through that call before returning.
            links.removeAll();
            if (value == null) {
                return;
            }
            // The append loop keeps the same order: each element is validated in the body, then
            // GeneralUtils.addRowKey writes its row key and supplies the next index.
            for (int i = 0; i < objs; i = GeneralUtils.addRowKey(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm(), links, i, 1)) {
                CachePoint linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    /**
     * Same caching as realmGet$points. The first call wraps the stored doors list and later calls
     * return that same RealmList instance.
     */
    @Override
    public RealmList<CacheLine> realmGet$doors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (doorsRealmList != null) {
            return doorsRealmList;
        } else {
            // The wrapper reads and writes the stored CacheLine list directly, so changes made
            // through it need a write transaction like any other managed write.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.doorsIndex);
            doorsRealmList = new RealmList<CacheLine>(proxyState.getRealm$realm(), osList, CacheLine.class);
            return doorsRealmList;
        }
    }

    /**
     * Mirror of realmSet$points for the CacheLine list. It uses the same check for excluded
     * "doors" during construction, the same copying of unmanaged elements and the same size test
     * that picks in-place rewriting or rebuilding.
     */
    @Override
    public void realmSet$doors(RealmList<CacheLine> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("doors")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CacheLine> original = value;
                value = new RealmList<CacheLine>();
                for (CacheLine item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((CacheLine) realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.doorsIndex);
        int objs = (value == null) ? 0 : value.size();
        long objects = links.size();
        // Equal lengths with a non-null value rewrite each slot in place, validating each element
        // before GeneralUtils.insertRowKeyAt stores it.
        if (value != null && objs == objects) {
            for (int i = 0;  i < objs; i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm(), links, i, i, 1)) {
                CacheLine linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // A null value still empties the stored list before returning, as in realmSet$points.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objs; i = GeneralUtils.addRowKey(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm(), links, i, 1)) {
                CacheLine linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    /**
     * Declares the 14 properties in the order that createColumnInfo reads them back. The three
     * booleans are primary key, indexed and required. uniqueId is the primary key and may hold
     * null. The three integers and isEnabled are required, which is why the JSON readers reject
     * null for them. The strings may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheRoom", 14);
        builder.addPersistedProperty(NO_ALIAS, "uniqueId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "roomId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "mapId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "metadata", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "roomType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "roomOrdinal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "areaState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "areaSuctionSystem", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mopHumidificationLevel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mopPermission", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class: one single-object link and two lists. The copy
        // and insert helpers fill them only after the scalar fields.
        builder.addPersistedLinkProperty(NO_ALIAS, "mapStatistics", RealmFieldType.OBJECT, "CacheMapStatistics");
        builder.addPersistedLinkProperty(NO_ALIAS, "points", RealmFieldType.LIST, "CachePoint");
        builder.addPersistedLinkProperty(NO_ALIAS, "doors", RealmFieldType.LIST, "CacheLine");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each property of the stored "CacheRoom" class and records its column key.
     * addColumnDetails takes the Java field name, the stored name and the class schema. The count
     * 14 matches the calls below and the count declared in createExpectedObjectSchemaInfo.
     */
    public static CacheRoomColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CacheRoomColumnInfo columnInfo = new CacheRoomColumnInfo(14, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheRoom");
        columnInfo.uniqueIdIndex = columnInfo.addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
        columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
        columnInfo.mapIdIndex = columnInfo.addColumnDetails("mapId", "mapId", objectSchemaInfo);
        columnInfo.metadataIndex = columnInfo.addColumnDetails("metadata", "metadata", objectSchemaInfo);
        columnInfo.roomTypeIndex = columnInfo.addColumnDetails("roomType", "roomType", objectSchemaInfo);
        columnInfo.roomOrdinalIndex = columnInfo.addColumnDetails("roomOrdinal", "roomOrdinal", objectSchemaInfo);
        columnInfo.isEnabledIndex = columnInfo.addColumnDetails("isEnabled", "isEnabled", objectSchemaInfo);
        columnInfo.areaStateIndex = columnInfo.addColumnDetails("areaState", "areaState", objectSchemaInfo);
        columnInfo.areaSuctionSystemIndex = columnInfo.addColumnDetails("areaSuctionSystem", "areaSuctionSystem", objectSchemaInfo);
        columnInfo.mopHumidificationLevelIndex = columnInfo.addColumnDetails("mopHumidificationLevel", "mopHumidificationLevel", objectSchemaInfo);
        columnInfo.mopPermissionIndex = columnInfo.addColumnDetails("mopPermission", "mopPermission", objectSchemaInfo);
        columnInfo.mapStatisticsIndex = columnInfo.addColumnDetails("mapStatistics", "mapStatistics", objectSchemaInfo);
        columnInfo.pointsIndex = columnInfo.addColumnDetails("points", "points", objectSchemaInfo);
        columnInfo.doorsIndex = columnInfo.addColumnDetails("doors", "doors", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "CacheRoom";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Creates or updates a managed CacheRoom from a JSONObject. When update is set and a row with
     * the JSON's uniqueId exists, that row is bound to a new proxy; otherwise a new object is
     * created with that key. Each key present in the JSON is then written through the proxy's
     * setters. Absent keys leave the stored value alone, and a JSON null on a required field
     * throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static CacheRoom createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 fits the three link and list names that can be added below.
        final ArrayList<String> excludeFields = new ArrayList<String>(3);
        CacheRoom obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(CacheRoom.class);
            // Despite its name, this holds the table's native pointer, which nativeFindFirstNull
            // takes as its first argument.
            long pkColumnKey = table.getNativePtr();
            long colIndex = ((CacheRoomColumnInfo) realm.getSchema().getColumnInfo(CacheRoom.class)).uniqueIdIndex;
            long rowIndex;
            // JSONObject.isNull also returns true when the key is missing. A JSON without uniqueId
            // therefore looks for the row whose key is null, and if there is no such row, creation
            // below throws for the missing key.
            if (json.isNull("uniqueId")) {
                rowIndex = Table.nativeFindFirstNull(pkColumnKey, colIndex);
            } else {
                rowIndex = table.findFirstString(colIndex, json.getString("uniqueId"));
            }
            // -1 means no row holds this key. obj stays null and the creation branch runs, even
            // though update was requested.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context carries the found row with acceptDefaultValue set to false and
                    // no excluded fields. Clearing it in finally keeps a failed construction from
                    // leaving a stale context on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CacheRoom.class), false, Collections.<String> emptyList());
                    obj = new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Link and list names present in the JSON are passed as excluded fields when the object is
        // created. The construction-time link setters shown above skip names in that set, and
        // these fields are filled from the JSON further down.
        if (obj == null) {
            if (json.has("mapStatistics")) {
                excludeFields.add("mapStatistics");
            }
            if (json.has("points")) {
                excludeFields.add("points");
            }
            if (json.has("doors")) {
                excludeFields.add("doors");
            }
            if (json.has("uniqueId")) {
                if (json.isNull("uniqueId")) {
                    // A JSON null key creates the object with a null primary key, which the schema
                    // allows.
                    obj = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy) realm.createObjectInternal(CacheRoom.class, null, excludeFields);
                } else {
                    obj = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy) realm.createObjectInternal(CacheRoom.class, json.getString("uniqueId"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
            }
        }
        // Each scalar block below runs only when its key is present, so a partial JSON changes
        // only the fields it names.
        if (json.has("roomId")) {
            if (json.isNull("roomId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            } else {
                // JSONObject.getInt throws JSONException when the value cannot be read as a
                // number, so bad input fails before any write to this field.
                obj.realmSet$roomId((int) json.getInt("roomId"));
            }
        }
        if (json.has("mapId")) {
            if (json.isNull("mapId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mapId' to null.");
            } else {
                obj.realmSet$mapId((long) json.getLong("mapId"));
            }
        }
        // For nullable strings, a JSON null clears the stored value instead of throwing.
        if (json.has("metadata")) {
            if (json.isNull("metadata")) {
                obj.realmSet$metadata(null);
            } else {
                obj.realmSet$metadata((String) json.getString("metadata"));
            }
        }
        if (json.has("roomType")) {
            if (json.isNull("roomType")) {
                obj.realmSet$roomType(null);
            } else {
                obj.realmSet$roomType((String) json.getString("roomType"));
            }
        }
        if (json.has("roomOrdinal")) {
            if (json.isNull("roomOrdinal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomOrdinal' to null.");
            } else {
                obj.realmSet$roomOrdinal((int) json.getInt("roomOrdinal"));
            }
        }
        if (json.has("isEnabled")) {
            if (json.isNull("isEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEnabled' to null.");
            } else {
                obj.realmSet$isEnabled((boolean) json.getBoolean("isEnabled"));
            }
        }
        if (json.has("areaState")) {
            if (json.isNull("areaState")) {
                obj.realmSet$areaState(null);
            } else {
                obj.realmSet$areaState((String) json.getString("areaState"));
            }
        }
        if (json.has("areaSuctionSystem")) {
            if (json.isNull("areaSuctionSystem")) {
                obj.realmSet$areaSuctionSystem(null);
            } else {
                obj.realmSet$areaSuctionSystem((String) json.getString("areaSuctionSystem"));
            }
        }
        if (json.has("mopHumidificationLevel")) {
            if (json.isNull("mopHumidificationLevel")) {
                obj.realmSet$mopHumidificationLevel(null);
            } else {
                obj.realmSet$mopHumidificationLevel((String) json.getString("mopHumidificationLevel"));
            }
        }
        if (json.has("mopPermission")) {
            if (json.isNull("mopPermission")) {
                obj.realmSet$mopPermission(null);
            } else {
                obj.realmSet$mopPermission((String) json.getString("mopPermission"));
            }
        }
        // The nested object goes through CacheMapStatisticsRealmProxy with the same update flag,
        // and the object it returns is linked to this row.
        if (json.has("mapStatistics")) {
            if (json.isNull("mapStatistics")) {
                obj.realmSet$mapStatistics(null);
            } else {
                CacheMapStatistics mapStatisticsObj = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mapStatistics"), update);
                obj.realmSet$mapStatistics(mapStatisticsObj);
            }
        }
        if (json.has("points")) {
            if (json.isNull("points")) {
                obj.realmSet$points(null);
            } else {
                // The stored list is cleared first, so the JSON array replaces the items instead
                // of adding to them. An empty array leaves the list empty, and a JSON null goes
                // through realmSet$points(null) instead.
                obj.realmGet$points().clear();
                JSONArray array = json.getJSONArray("points");
                // Every array element must be a JSON object, or getJSONObject throws JSONException
                // part way through, after the earlier items have been added.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    CachePoint pointsItem = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$points().add(pointsItem);
                }
            }
        }
        if (json.has("doors")) {
            if (json.isNull("doors")) {
                obj.realmSet$doors(null);
            } else {
                // Same clear-then-refill as points. Each door comes from CacheLineRealmProxy with
                // the same update flag.
                obj.realmGet$doors().clear();
                JSONArray array = json.getJSONArray("doors");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    CacheLine doorsItem = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$doors().add(doorsItem);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static CacheRoom createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged object, so its setters are the plain CacheRoom ones and no realm validity
        // checks run while the stream is read.
        final CacheRoom obj = new CacheRoom();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uniqueId")) {
                // The stream is peeked before reading because nextString on a JSON null throws. A
                // null is consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uniqueId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uniqueId(null);
                }
                // Set for a null key as well, so an object whose uniqueId is null passes the check
                // after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("roomId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipAndCreateError is given the reader so the null value can be consumed
                    // before the error is thrown, as its name and argument suggest.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'roomId' to null.");
                } else {
                    obj.realmSet$roomId((int) reader.nextInt());
                }
            } else if (name.equals("mapId")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'mapId' to null.");
                } else {
                    obj.realmSet$mapId((long) reader.nextLong());
                }
            } else if (name.equals("metadata")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$metadata((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$metadata(null);
                }
            } else if (name.equals("roomType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$roomType((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$roomType(null);
                }
            } else if (name.equals("roomOrdinal")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'roomOrdinal' to null.");
                } else {
                    obj.realmSet$roomOrdinal((int) reader.nextInt());
                }
            } else if (name.equals("isEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'isEnabled' to null.");
                } else {
                    obj.realmSet$isEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("areaState")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$areaState((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$areaState(null);
                }
            } else if (name.equals("areaSuctionSystem")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$areaSuctionSystem((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$areaSuctionSystem(null);
                }
            } else if (name.equals("mopHumidificationLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mopHumidificationLevel((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mopHumidificationLevel(null);
                }
            } else if (name.equals("mopPermission")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mopPermission((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mopPermission(null);
                }
            } else if (name.equals("mapStatistics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mapStatistics(null);
                } else {
                    // The nested object is read from the same reader, so the child helper has to
                    // consume exactly the object value that follows the name.
                    CacheMapStatistics mapStatisticsObj = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$mapStatistics(mapStatisticsObj);
                }
            } else if (name.equals("points")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$points(null);
                } else {
                    // A new unmanaged list is installed first and then filled from the array. The
                    // loop relies on each CachePointRealmProxy.createUsingJsonStream call
                    // consuming one array element from the shared reader.
                    obj.realmSet$points(new RealmList<CachePoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CachePoint item = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$points().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("doors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$doors(null);
                } else {
                    // Same pattern as points: a fresh list is installed, then filled with one
                    // CacheLine per array element until the array ends.
                    obj.realmSet$doors(new RealmList<CacheLine>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CacheLine item = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$doors().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unrecognized name is skipped together with its whole value, whether that
                // value is a scalar, an object or an array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the position of uniqueId in the
        // stream does not matter.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed CacheRoom for object. A live proxy that already belongs to a realm with
     * the same path is returned as it is, and one from a realm on another thread is rejected.
     * Otherwise, if update is set and a row holds the same uniqueId, that row is bound to a proxy
     * and overwritten by update. In every other case copy creates a new row.
     */
    public static CacheRoom copyOrUpdate(Realm realm, CacheRoomColumnInfo columnInfo, CacheRoom object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and always go through the copy or update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the same realm file, so no copy is needed. A different path on
                // the same thread falls through and gets copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source models to managed proxies for the whole call tree. A hit returns
        // the proxy made earlier, which also stops cyclic references from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheRoom) cachedRealmObject;
        }

        CacheRoom realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(CacheRoom.class);
            long pkColumnIndex = table.getNativePtr();
            long colIndex = columnInfo.uniqueIdIndex;
            String value = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$uniqueId();
            long rowIndex;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(pkColumnIndex, colIndex);
            } else {
                rowIndex = table.findFirstString(colIndex, value);
            }
            // No row has this key, so the method switches to copy. copy still receives the
            // caller's update flag, so nested objects can still be updated.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy();
                    // Cached before update runs, so a nested reference back to this object reuses
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. The scalar fields go into one OsObjectBuilder pass, and
     * then the link and the lists are filled. Each child is copied or updated through its own
     * proxy unless the cache already holds it.
     */
    public static CacheRoom copy(Realm realm, CacheRoomColumnInfo columnInfo, CacheRoom newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheRoom) cachedRealmObject;
        }

        final Table table = realm.getSchema().getTable(CacheRoom.class);
        // flags are the caller's import options, and the builder applies them to the scalar values
        // added below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uniqueIdIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$uniqueId());
        builder.addInteger(columnInfo.roomIdIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$roomId());
        builder.addInteger(columnInfo.mapIdIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$mapId());
        builder.addString(columnInfo.metadataIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$metadata());
        builder.addString(columnInfo.roomTypeIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$roomType());
        builder.addInteger(columnInfo.roomOrdinalIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$roomOrdinal());
        builder.addBoolean(columnInfo.isEnabledIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$isEnabled());
        builder.addString(columnInfo.areaStateIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$areaState());
        builder.addString(columnInfo.areaSuctionSystemIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$areaSuctionSystem());
        builder.addString(columnInfo.mopHumidificationLevelIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$mopHumidificationLevel());
        builder.addString(columnInfo.mopPermissionIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$mopPermission());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the new row through the thread-local object context, so this step
        // must not run while another context is set on this thread.
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        CacheMapStatistics mapStatisticsObj = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$mapStatistics();
        // A null source link clears the link on the new row explicitly.
        if (mapStatisticsObj == null) {
            realmObjectCopy.realmSet$mapStatistics(null);
        } else {
            // A child already copied in this call tree is linked directly instead of being copied
            // again.
            CacheMapStatistics cachemapstatistics = (CacheMapStatistics) cache.get(mapStatisticsObj);
            if (cachemapstatistics != null) {
                realmObjectCopy.realmSet$mapStatistics(cachemapstatistics);
            } else {
                realmObjectCopy.realmSet$mapStatistics(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.CacheMapStatisticsColumnInfo) realm.getSchema().getColumnInfo(CacheMapStatistics.class), mapStatisticsObj, update, cache, flags));
            }
        }

        RealmList<CachePoint> pointsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$points();
        // A null source list leaves the new row's list as it was created. A non-null list is
        // cleared and refilled in source order.
        if (pointsList != null) {
            RealmList<CachePoint> pointsRealmList = realmObjectCopy.realmGet$points();
            pointsRealmList.clear();
            for (int i = 0; i < pointsList.size(); i++) {
                CachePoint pointsItem = pointsList.get(i);
                // Items already in the cache are reused, so the same point listed twice links to
                // one row.
                CachePoint cachepoint = (CachePoint) cache.get(pointsItem);
                if (cachepoint != null) {
                    pointsRealmList.add(cachepoint);
                } else {
                    pointsRealmList.add(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class), pointsItem, update, cache, flags));
                }
            }
        }

        RealmList<CacheLine> doorsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject).realmGet$doors();
        if (doorsList != null) {
            RealmList<CacheLine> doorsRealmList = realmObjectCopy.realmGet$doors();
            doorsRealmList.clear();
            for (int i = 0; i < doorsList.size(); i++) {
                CacheLine doorsItem = doorsList.get(i);
                // Same cache check for doors: a repeated CacheLine links to the row made the first
                // time.
                CacheLine cacheline = (CacheLine) cache.get(doorsItem);
                if (cacheline != null) {
                    doorsRealmList.add(cacheline);
                } else {
                    doorsRealmList.add(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.CacheLineColumnInfo) realm.getSchema().getColumnInfo(CacheLine.class), doorsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into native table cells without building proxies, and returns the row
     * key. A managed object from a realm with the same path just returns its own key. A new row is
     * created for the uniqueId, and an existing row with that key makes
     * Table.throwDuplicatePrimaryKeyException throw. The cache maps each written model to its row
     * key.
     */
    public static long insert(Realm realm, CacheRoom object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                String globalKey = realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath();
                if (globalKey.equals(realm.getPath())) {
                    return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getSchema().getTable(CacheRoom.class);
        // The native pointer is passed to every static Table setter below, which avoids going
        // through Row objects.
        long tableNativePtr = table.getNativePtr();
        CacheRoomColumnInfo columnInfo = (CacheRoomColumnInfo) realm.getSchema().getColumnInfo(CacheRoom.class);
        long pkColumnIndex = columnInfo.uniqueIdIndex;
        String primaryKeyValue = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$uniqueId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means the key is free, so a new row is created with the key already set.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a child that points back here finds this row
        // instead of being inserted again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mapIdIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mapId(), false);
        String realmGet$metadata = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$metadata();
        // Null strings are not written, so the cell keeps the value the new row was created with.
        if (realmGet$metadata != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataIndex, rowIndex, realmGet$metadata, false);
        }
        String realmGet$roomType = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomType();
        if (realmGet$roomType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, realmGet$roomType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roomOrdinalIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomOrdinal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$isEnabled(), false);
        String realmGet$areaState = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$areaState();
        if (realmGet$areaState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaStateIndex, rowIndex, realmGet$areaState, false);
        }
        String realmGet$areaSuctionSystem = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$areaSuctionSystem();
        if (realmGet$areaSuctionSystem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaSuctionSystemIndex, rowIndex, realmGet$areaSuctionSystem, false);
        }
        String realmGet$mopHumidificationLevel = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mopHumidificationLevel();
        if (realmGet$mopHumidificationLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mopHumidificationLevelIndex, rowIndex, realmGet$mopHumidificationLevel, false);
        }
        String realmGet$mopPermission = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mopPermission();
        if (realmGet$mopPermission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mopPermissionIndex, rowIndex, realmGet$mopPermission, false);
        }

        CacheMapStatistics mapStatisticsObj = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mapStatistics();
        // A null link is not written, so the new row's link keeps its created state.
        if (mapStatisticsObj != null) {
            Long cacheMapStatisticsNextObjectNumber = cache.get(mapStatisticsObj);
            if (cacheMapStatisticsNextObjectNumber == null) {
                cacheMapStatisticsNextObjectNumber = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.insert(realm, mapStatisticsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mapStatisticsIndex, rowIndex, cacheMapStatisticsNextObjectNumber, false);
        }

        RealmList<CachePoint> pointsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$points();
        if (pointsList != null) {
            // Opens the list column of the new row. Items are appended in source order, and each
            // one is inserted first unless the cache already holds its key.
            OsList pointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pointsIndex);
            for (CachePoint pointsItem : pointsList) {
                Long cachePointNextObjectNumber = cache.get(pointsItem);
                if (cachePointNextObjectNumber == null) {
                    cachePointNextObjectNumber = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insert(realm, pointsItem, cache);
                }
                pointsOsList.addRow(cachePointNextObjectNumber);
            }
        }

        RealmList<CacheLine> doorsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$doors();
        if (doorsList != null) {
            OsList doorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doorsIndex);
            for (CacheLine doorsItem : doorsList) {
                Long cacheLineNextObjectNumber = cache.get(doorsItem);
                if (cacheLineNextObjectNumber == null) {
                    cacheLineNextObjectNumber = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.insert(realm, doorsItem, cache);
                }
                doorsOsList.addRow(cacheLineNextObjectNumber);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, but looks up the table and column info
     * once for all objects. Objects already in the cache are skipped, so repeated entries are
     * written once. A managed object from the same realm path is only recorded in the cache under
     * its own key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheRoom.class);
        long tableNativePtr = table.getNativePtr();
        CacheRoomColumnInfo columnInfo = (CacheRoomColumnInfo) realm.getSchema().getColumnInfo(CacheRoom.class);
        long pkColumnIndex = columnInfo.uniqueIdIndex;
        CacheRoom object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (CacheRoom) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        String globalKey = realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath();
                        if (globalKey.equals(realm.getPath())) {
                            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                String primaryKeyValue = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$uniqueId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws in the middle of the batch. The objects handled
                    // before it have already been written by this point.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mapIdIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mapId(), false);
                String realmGet$metadata = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$metadata();
                if (realmGet$metadata != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.metadataIndex, rowIndex, realmGet$metadata, false);
                }
                String realmGet$roomType = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomType();
                if (realmGet$roomType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, realmGet$roomType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roomOrdinalIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomOrdinal(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$isEnabled(), false);
                String realmGet$areaState = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$areaState();
                if (realmGet$areaState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaStateIndex, rowIndex, realmGet$areaState, false);
                }
                String realmGet$areaSuctionSystem = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$areaSuctionSystem();
                if (realmGet$areaSuctionSystem != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaSuctionSystemIndex, rowIndex, realmGet$areaSuctionSystem, false);
                }
                String realmGet$mopHumidificationLevel = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mopHumidificationLevel();
                if (realmGet$mopHumidificationLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mopHumidificationLevelIndex, rowIndex, realmGet$mopHumidificationLevel, false);
                }
                String realmGet$mopPermission = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mopPermission();
                if (realmGet$mopPermission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mopPermissionIndex, rowIndex, realmGet$mopPermission, false);
                }

                CacheMapStatistics mapStatisticsObj = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mapStatistics();
                if (mapStatisticsObj != null) {
                    Long cacheMapStatisticsNextObjectNumber = cache.get(mapStatisticsObj);
                    if (cacheMapStatisticsNextObjectNumber == null) {
                        cacheMapStatisticsNextObjectNumber = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.insert(realm, mapStatisticsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mapStatisticsIndex, rowIndex, cacheMapStatisticsNextObjectNumber, false);
                }

                RealmList<CachePoint> pointsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$points();
                if (pointsList != null) {
                    // As in the single insert, list items are appended to the new row's list
                    // without clearing it first.
                    OsList pointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pointsIndex);
                    for (CachePoint pointsItem : pointsList) {
                        Long cachePointNextObjectNumber = cache.get(pointsItem);
                        if (cachePointNextObjectNumber == null) {
                            cachePointNextObjectNumber = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insert(realm, pointsItem, cache);
                        }
                        pointsOsList.addRow(cachePointNextObjectNumber);
                    }
                }

                RealmList<CacheLine> doorsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$doors();
                if (doorsList != null) {
                    OsList doorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doorsIndex);
                    for (CacheLine doorsItem : doorsList) {
                        Long cacheLineNextObjectNumber = cache.get(doorsItem);
                        if (cacheLineNextObjectNumber == null) {
                            cacheLineNextObjectNumber = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.insert(realm, doorsItem, cache);
                        }
                        doorsOsList.addRow(cacheLineNextObjectNumber);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same uniqueId is reused and overwritten
     * instead of causing an error. Every field is written, null strings as null and a null link
     * through nullifyLink, so the row ends up matching the object rather than keeping old values.
     */
    public static long insertOrUpdate(Realm realm, CacheRoom object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                String globalKey = realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath();
                if (globalKey.equals(realm.getPath())) {
                    return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getSchema().getTable(CacheRoom.class);
        long tableNativePtr = table.getNativePtr();
        CacheRoomColumnInfo columnInfo = (CacheRoomColumnInfo) realm.getSchema().getColumnInfo(CacheRoom.class);
        long pkColumnIndex = columnInfo.uniqueIdIndex;
        String primaryKeyValue = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$uniqueId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A row is created only when none has the key. Otherwise the found row is overwritten
            // in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mapIdIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mapId(), false);
        String realmGet$metadata = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$metadata();
        if (realmGet$metadata != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataIndex, rowIndex, realmGet$metadata, false);
        } else {
            // The null is written explicitly, unlike in insert, because a reused row may still
            // hold an old string here.
            Table.nativeSetNull(tableNativePtr, columnInfo.metadataIndex, rowIndex, false);
        }
        String realmGet$roomType = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomType();
        if (realmGet$roomType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, realmGet$roomType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roomOrdinalIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomOrdinal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$isEnabled(), false);
        String realmGet$areaState = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$areaState();
        if (realmGet$areaState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaStateIndex, rowIndex, realmGet$areaState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaStateIndex, rowIndex, false);
        }
        String realmGet$areaSuctionSystem = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$areaSuctionSystem();
        if (realmGet$areaSuctionSystem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaSuctionSystemIndex, rowIndex, realmGet$areaSuctionSystem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaSuctionSystemIndex, rowIndex, false);
        }
        String realmGet$mopHumidificationLevel = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mopHumidificationLevel();
        if (realmGet$mopHumidificationLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mopHumidificationLevelIndex, rowIndex, realmGet$mopHumidificationLevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mopHumidificationLevelIndex, rowIndex, false);
        }
        String realmGet$mopPermission = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mopPermission();
        if (realmGet$mopPermission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mopPermissionIndex, rowIndex, realmGet$mopPermission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mopPermissionIndex, rowIndex, false);
        }

        CacheMapStatistics mapStatisticsObj = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mapStatistics();
        if (mapStatisticsObj != null) {
            Long cacheMapStatisticsNextObjectNumber = cache.get(mapStatisticsObj);
            if (cacheMapStatisticsNextObjectNumber == null) {
                cacheMapStatisticsNextObjectNumber = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.insertOrUpdate(realm, mapStatisticsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mapStatisticsIndex, rowIndex, cacheMapStatisticsNextObjectNumber, false);
        } else {
            // Clears a link the reused row may still hold.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mapStatisticsIndex, rowIndex);
        }

        // The stored list is compared by size. Equal sizes are rewritten slot by slot, and
        // anything else is cleared and rebuilt. Example: stored 4 and source 4 overwrites slots 0
        // to 3; stored 4 and source 2 clears and then appends 2; a null source clears and appends
        // nothing.
        OsList pointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pointsIndex);
        RealmList<CachePoint> pointsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$points();
        if (pointsList != null && pointsList.size() == pointsOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = pointsList.size();
            Long cacheItemIndex;
            // cacheItemIndex is assigned in the body and read by the update expression. That
            // expression writes the value at position i through GeneralUtils.insertLongAt and
            // takes the next index from its return value.
            for (int i = 0; i < objects; i = GeneralUtils.insertLongAt(cacheItemIndex, pointsOsList, i, i, 1)) {
                CachePoint pointsItem = pointsList.get(i);
                cacheItemIndex = cache.get(pointsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, pointsItem, cache);
                }
            }
        } else {
            pointsOsList.removeAll();
            if (pointsList != null) {
                for (CachePoint pointsItem : pointsList) {
                    Long cacheItemIndex = cache.get(pointsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, pointsItem, cache);
                    }
                    pointsOsList.addRow(cacheItemIndex);
                }
            }
        }

        // The same size rule as for points decides whether the doors are rewritten in place or
        // rebuilt from scratch.
        OsList doorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doorsIndex);
        RealmList<CacheLine> doorsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$doors();
        if (doorsList != null && doorsList.size() == doorsOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = doorsList.size();
            Long cacheItemIndex;
            // As with points, each row key is resolved in the body before
            // GeneralUtils.insertLongAt stores it at position i.
            for (int i = 0; i < objects; i = GeneralUtils.insertLongAt(cacheItemIndex, doorsOsList, i, i, 1)) {
                CacheLine doorsItem = doorsList.get(i);
                cacheItemIndex = cache.get(doorsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.insertOrUpdate(realm, doorsItem, cache);
                }
            }
        } else {
            doorsOsList.removeAll();
            if (doorsList != null) {
                for (CacheLine doorsItem : doorsList) {
                    Long cacheItemIndex = cache.get(doorsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.insertOrUpdate(realm, doorsItem, cache);
                    }
                    doorsOsList.addRow(cacheItemIndex);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache skip and the same same-realm shortcut
     * as the batch insert, but overwrites existing rows instead of rejecting them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheRoom.class);
        long tableNativePtr = table.getNativePtr();
        CacheRoomColumnInfo columnInfo = (CacheRoomColumnInfo) realm.getSchema().getColumnInfo(CacheRoom.class);
        long pkColumnIndex = columnInfo.uniqueIdIndex;
        CacheRoom object = null;
        while (objects.hasNext()) {
            object = (CacheRoom) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        String globalKey = realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath();
                        if (globalKey.equals(realm.getPath())) {
                            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                String primaryKeyValue = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$uniqueId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A row is created only for a free key. A found row is reused, and all its fields
                // are rewritten below.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mapIdIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mapId(), false);
                String realmGet$metadata = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$metadata();
                if (realmGet$metadata != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.metadataIndex, rowIndex, realmGet$metadata, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.metadataIndex, rowIndex, false);
                }
                String realmGet$roomType = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomType();
                if (realmGet$roomType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, realmGet$roomType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roomOrdinalIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$roomOrdinal(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$isEnabled(), false);
                String realmGet$areaState = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$areaState();
                if (realmGet$areaState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaStateIndex, rowIndex, realmGet$areaState, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaStateIndex, rowIndex, false);
                }
                String realmGet$areaSuctionSystem = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$areaSuctionSystem();
                if (realmGet$areaSuctionSystem != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaSuctionSystemIndex, rowIndex, realmGet$areaSuctionSystem, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaSuctionSystemIndex, rowIndex, false);
                }
                String realmGet$mopHumidificationLevel = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mopHumidificationLevel();
                if (realmGet$mopHumidificationLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mopHumidificationLevelIndex, rowIndex, realmGet$mopHumidificationLevel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mopHumidificationLevelIndex, rowIndex, false);
                }
                String realmGet$mopPermission = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mopPermission();
                if (realmGet$mopPermission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mopPermissionIndex, rowIndex, realmGet$mopPermission, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mopPermissionIndex, rowIndex, false);
                }

                CacheMapStatistics mapStatisticsObj = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$mapStatistics();
                if (mapStatisticsObj != null) {
                    Long cacheMapStatisticsNextObjectNumber = cache.get(mapStatisticsObj);
                    if (cacheMapStatisticsNextObjectNumber == null) {
                        cacheMapStatisticsNextObjectNumber = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.insertOrUpdate(realm, mapStatisticsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mapStatisticsIndex, rowIndex, cacheMapStatisticsNextObjectNumber, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mapStatisticsIndex, rowIndex);
                }

                OsList pointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pointsIndex);
                RealmList<CachePoint> pointsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$points();
                // Same size-based choice between rewriting in place and rebuilding as in the
                // single insertOrUpdate.
                if (pointsList != null && pointsList.size() == pointsOsList.size()) {
                    // Same length: overwrite each element in place.
                    int objectCount = pointsList.size();
                    Long cacheItemIndex;
                    for (int i = 0; i < objectCount; i = GeneralUtils.insertLongAt(cacheItemIndex, pointsOsList, i, i, 1)) {
                        CachePoint pointsItem = pointsList.get(i);
                        cacheItemIndex = cache.get(pointsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, pointsItem, cache);
                        }
                    }
                } else {
                    pointsOsList.removeAll();
                    if (pointsList != null) {
                        for (CachePoint pointsItem : pointsList) {
                            Long cacheItemIndex = cache.get(pointsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, pointsItem, cache);
                            }
                            pointsOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList doorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doorsIndex);
                RealmList<CacheLine> doorsList = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) object).realmGet$doors();
                // Doors follow the same rule: equal length rewrites each slot, anything else
                // clears the list and appends in source order.
                if (doorsList != null && doorsList.size() == doorsOsList.size()) {
                    // Same length: overwrite each element in place.
                    int objectCount = doorsList.size();
                    Long cacheItemIndex;
                    for (int i = 0; i < objectCount; i = GeneralUtils.insertLongAt(cacheItemIndex, doorsOsList, i, i, 1)) {
                        CacheLine doorsItem = doorsList.get(i);
                        cacheItemIndex = cache.get(doorsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.insertOrUpdate(realm, doorsItem, cache);
                        }
                    }
                } else {
                    doorsOsList.removeAll();
                    if (doorsList != null) {
                        for (CacheLine doorsItem : doorsList) {
                            Long cacheItemIndex = cache.get(doorsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.insertOrUpdate(realm, doorsItem, cache);
                            }
                            doorsOsList.addRow(cacheItemIndex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed CacheRoom and follows links down to maxDepth levels.
     * It returns null beyond maxDepth or for a null input. The cache records each copy with the
     * smallest depth at which it was reached, so one managed object maps to one unmanaged copy.
     */
    public static CacheRoom createDetachedCopy(CacheRoom realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheRoom unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheRoom();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheRoom) cachedObject.object;
            } else {
                unmanagedObject = (CacheRoom) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface unmanagedCopy = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) unmanagedObject;
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface realmSource = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) realmObject;
        // Scalars are copied at every depth, including maxDepth itself.
        unmanagedCopy.realmSet$uniqueId(realmSource.realmGet$uniqueId());
        unmanagedCopy.realmSet$roomId(realmSource.realmGet$roomId());
        unmanagedCopy.realmSet$mapId(realmSource.realmGet$mapId());
        unmanagedCopy.realmSet$metadata(realmSource.realmGet$metadata());
        unmanagedCopy.realmSet$roomType(realmSource.realmGet$roomType());
        unmanagedCopy.realmSet$roomOrdinal(realmSource.realmGet$roomOrdinal());
        unmanagedCopy.realmSet$isEnabled(realmSource.realmGet$isEnabled());
        unmanagedCopy.realmSet$areaState(realmSource.realmGet$areaState());
        unmanagedCopy.realmSet$areaSuctionSystem(realmSource.realmGet$areaSuctionSystem());
        unmanagedCopy.realmSet$mopHumidificationLevel(realmSource.realmGet$mopHumidificationLevel());
        unmanagedCopy.realmSet$mopPermission(realmSource.realmGet$mopPermission());

        // Deep copy of mapStatistics
        unmanagedCopy.realmSet$mapStatistics(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.createDetachedCopy(realmSource.realmGet$mapStatistics(), currentDepth + 1, maxDepth, cache));

        // Deep copy of points
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$points(null);
        } else {
            RealmList<CachePoint> managedpointsList = realmSource.realmGet$points();
            RealmList<CachePoint> unmanagedpointsList = new RealmList<CachePoint>();
            // The empty list is installed before it is filled, so the items added below appear in
            // the copy.
            unmanagedCopy.realmSet$points(unmanagedpointsList);
            int nextDepth = currentDepth + 1;
            int size = managedpointsList.size();
            for (int i = 0; i < size; i++) {
            	CachePoint item = managedpointsList.get(i);
                // Each item is copied at the next depth, and items already copied in this call
                // come from the shared cache.
                CachePoint pointsItem = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedpointsList.add(pointsItem);
            }
        }

        // Deep copy of doors
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$doors(null);
        } else {
            RealmList<CacheLine> manageddoorsList = realmSource.realmGet$doors();
            RealmList<CacheLine> unmanageddoorsList = new RealmList<CacheLine>();
            unmanagedCopy.realmSet$doors(unmanageddoorsList);
            int nextDepth = currentDepth + 1;
            int size = manageddoorsList.size();
            for (int i = 0; i < size; i++) {
            	CacheLine item = manageddoorsList.get(i);
                CacheLine doorsItem = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanageddoorsList.add(doorsItem);
            }
        }

        return unmanagedObject;
    }

    /**
     * Binds a new proxy to row with acceptDefaultValue set to false and no excluded fields. The
     * three steps must run in this order: set the context, construct the proxy, clear the context.
     */
    public static com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheRoom.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy proxyObject = new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder pass,
     * then returns realmObject. The link and list items are resolved through the cache or through
     * copyOrUpdate with update set to true, so children whose primary keys match stored rows are
     * updated too.
     */
    public static CacheRoom update(Realm realm, CacheRoomColumnInfo columnInfo, CacheRoom realmObject, CacheRoom newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface realmObjectSource = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface) newObject;
        Table table = realm.getSchema().getTable(CacheRoom.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is given to the builder along with the other scalars, and it is
        // unchanged because copyOrUpdate found this row by that same key.
        builder.addString(columnInfo.uniqueIdIndex, realmObjectSource.realmGet$uniqueId());
        builder.addInteger(columnInfo.roomIdIndex, realmObjectSource.realmGet$roomId());
        builder.addInteger(columnInfo.mapIdIndex, realmObjectSource.realmGet$mapId());
        builder.addString(columnInfo.metadataIndex, realmObjectSource.realmGet$metadata());
        builder.addString(columnInfo.roomTypeIndex, realmObjectSource.realmGet$roomType());
        builder.addInteger(columnInfo.roomOrdinalIndex, realmObjectSource.realmGet$roomOrdinal());
        builder.addBoolean(columnInfo.isEnabledIndex, realmObjectSource.realmGet$isEnabled());
        builder.addString(columnInfo.areaStateIndex, realmObjectSource.realmGet$areaState());
        builder.addString(columnInfo.areaSuctionSystemIndex, realmObjectSource.realmGet$areaSuctionSystem());
        builder.addString(columnInfo.mopHumidificationLevelIndex, realmObjectSource.realmGet$mopHumidificationLevel());
        builder.addString(columnInfo.mopPermissionIndex, realmObjectSource.realmGet$mopPermission());

        CacheMapStatistics mapStatisticsObj = realmObjectSource.realmGet$mapStatistics();
        if (mapStatisticsObj == null) {
            // A null link is sent to the builder explicitly, so the stored link is cleared and not
            // kept.
            builder.addNull(columnInfo.mapStatisticsIndex);
        } else {
            CacheMapStatistics cachemapstatistics = (CacheMapStatistics) cache.get(mapStatisticsObj);
            if (cachemapstatistics != null) {
                builder.addObject(columnInfo.mapStatisticsIndex, cachemapstatistics);
            } else {
                builder.addObject(columnInfo.mapStatisticsIndex, com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.CacheMapStatisticsColumnInfo) realm.getSchema().getColumnInfo(CacheMapStatistics.class), mapStatisticsObj, true, cache, flags));
            }
        }

        RealmList<CachePoint> pointsList = realmObjectSource.realmGet$points();
        if (pointsList != null) {
            // Collects managed items into a new list, which the builder then sets as the stored
            // list.
            RealmList<CachePoint> pointsManagedCopy = new RealmList<CachePoint>();
            for (int i = 0; i < pointsList.size(); i++) {
                CachePoint pointsItem = pointsList.get(i);
                CachePoint cachepoint = (CachePoint) cache.get(pointsItem);
                if (cachepoint != null) {
                    pointsManagedCopy.add(cachepoint);
                } else {
                    pointsManagedCopy.add(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class), pointsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.pointsIndex, pointsManagedCopy);
        } else {
            // A null source list is passed to GeneralUtils.putEmptyRealmList for this column
            // instead of an addObjectList call.
            GeneralUtils.putEmptyRealmList(builder, columnInfo.pointsIndex);
        }

        RealmList<CacheLine> doorsList = realmObjectSource.realmGet$doors();
        if (doorsList != null) {
            RealmList<CacheLine> doorsManagedCopy = new RealmList<CacheLine>();
            for (int i = 0; i < doorsList.size(); i++) {
                CacheLine doorsItem = doorsList.get(i);
                CacheLine cacheline = (CacheLine) cache.get(doorsItem);
                if (cacheline != null) {
                    doorsManagedCopy.add(cacheline);
                } else {
                    doorsManagedCopy.add(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.CacheLineColumnInfo) realm.getSchema().getColumnInfo(CacheLine.class), doorsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.doorsIndex, doorsManagedCopy);
        } else {
            GeneralUtils.putEmptyRealmList(builder, columnInfo.doorsIndex);
        }

        // The row is not touched until this call, which applies all the builder entries to the
        // existing object.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object prints as "Invalid object" without touching the row. Otherwise each field
     * prints in schema order as {name:value}, with null strings shown as null, the link shown only
     * by its class name and each list shown by its size. For example, three points print as
     * RealmList<CachePoint>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheRoom = proxy[");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapId:");
        stringBuilder.append(realmGet$mapId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metadata:");
        stringBuilder.append(realmGet$metadata() != null ? realmGet$metadata() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomType:");
        stringBuilder.append(realmGet$roomType() != null ? realmGet$roomType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomOrdinal:");
        stringBuilder.append(realmGet$roomOrdinal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEnabled:");
        stringBuilder.append(realmGet$isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaState:");
        stringBuilder.append(realmGet$areaState() != null ? realmGet$areaState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaSuctionSystem:");
        stringBuilder.append(realmGet$areaSuctionSystem() != null ? realmGet$areaSuctionSystem() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mopHumidificationLevel:");
        stringBuilder.append(realmGet$mopHumidificationLevel() != null ? realmGet$mopHumidificationLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mopPermission:");
        stringBuilder.append(realmGet$mopPermission() != null ? realmGet$mopPermission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapStatistics:");
        stringBuilder.append(realmGet$mapStatistics() != null ? "CacheMapStatistics" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        stringBuilder.append("RealmList<CachePoint>[").append(realmGet$points().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doors:");
        stringBuilder.append("RealmList<CacheLine>[").append(realmGet$doors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key using 17 and 31 as multipliers. The two
     * 32-bit halves of the key are XORed, so key 5 contributes 5. Proxies that equals treats as
     * equal share all three parts, and therefore share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when their realms have the same path, the same frozen state and
     * the same version, and they point to the same table and object key. Because versions are
     * compared, the same row seen through frozen snapshots of different versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing getClass means a plain unmanaged CacheRoom never equals a proxy, even with
        // identical field values.
        if (getClass() != o.getClass()) return false;

        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy aCacheRoom = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCacheRoom.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheRoom.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCacheRoom.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
