/*
 * Stores EventRealm objects in a Realm table. The proxy subclass reads and writes each field
 * directly on a native Row, and the static helpers create, copy, insert, update and detach
 * EventRealm objects. Column keys are resolved once per schema into EventRealmColumnInfo and
 * shared by every accessor and helper. A proxy gets its realm, row and column info from the
 * thread-local BaseRealm.objectContext, which callers set just before the constructor runs and
 * clear afterwards. Setters act one way while the proxy is under construction (default values,
 * excluded fields) and another once it is managed. Links to EventContextRealm, EventFlagRealm,
 * EventUserRealm and the EventSenderRealm list go through those classes' own proxy methods, with a
 * cache keyed by source object so that shared or cyclic references map to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moddatatracking.api.data.local.beans.EventContextRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventFlagRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventUserRealm;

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
 * Managed form of EventRealm. Each realmGet$/realmSet$ override works on the native row held in
 * proxyState instead of on Java fields, so every read and write goes to the stored row rather than
 * to fields of this object.
 */
public class com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy extends EventRealm
        implements RealmObjectProxy, com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface {

    /**
     * Column keys for the 13 persisted EventRealm fields, filled by createColumnInfo from the live
     * schema. The names end in Index, but each holds whatever addColumnDetails returned for that
     * column. Every row access in this class goes through one of them.
     */
    public static final class EventRealmColumnInfo extends ColumnInfo {
        /**
         * Key of the mEventId primary-key column. The JSON, insert and copy paths search this
         * column by string, or by null when the key is null.
         */
        public long eventIdIndex;
        public long eventTypeIndex;
        public long eventDateIndex;
        public long eventLibVersionIndex;
        public long eventSsidIndex;
        /**
         * eventContextIndex, eventFlagsIndex and eventUserIndex key single-object link columns;
         * eventSenderIndex below keys a list column.
         */
        public long eventContextIndex;
        public long eventFlagsIndex;
        public long eventUserIndex;
        public long eventParamsJsonFormatIndex;
        public long eventSenderIndex;
        public long isAlreadySentOnSebAnalyticsIndex;
        public long isAlreadySentOnKibanaIndex;
        public long isAlreadySentOnGoogleAnaIndex;

        /**
         * Passes the column count and whether the primary key may be null to ColumnInfo.
         * createColumnInfo uses 13 and true, which matches the nullable string key declared in
         * createExpectedObjectSchemaInfo.
         */
        public EventRealmColumnInfo(int columnCount, boolean isPrimaryKeyNullable) {
            super(columnCount, isPrimaryKeyNullable);
        }

        /**
         * Copies every column key from src to dst. Both must be EventRealmColumnInfo or the casts
         * throw ClassCastException. A column added to this class must also be added here, or dst
         * keeps a stale key.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final EventRealmColumnInfo srcInfo = (EventRealmColumnInfo) src;
            final EventRealmColumnInfo dstInfo = (EventRealmColumnInfo) dst;
            dstInfo.eventIdIndex = srcInfo.eventIdIndex;
            dstInfo.eventTypeIndex = srcInfo.eventTypeIndex;
            dstInfo.eventDateIndex = srcInfo.eventDateIndex;
            dstInfo.eventLibVersionIndex = srcInfo.eventLibVersionIndex;
            dstInfo.eventSsidIndex = srcInfo.eventSsidIndex;
            dstInfo.eventContextIndex = srcInfo.eventContextIndex;
            dstInfo.eventFlagsIndex = srcInfo.eventFlagsIndex;
            dstInfo.eventUserIndex = srcInfo.eventUserIndex;
            dstInfo.eventParamsJsonFormatIndex = srcInfo.eventParamsJsonFormatIndex;
            dstInfo.eventSenderIndex = srcInfo.eventSenderIndex;
            dstInfo.isAlreadySentOnSebAnalyticsIndex = srcInfo.isAlreadySentOnSebAnalyticsIndex;
            dstInfo.isAlreadySentOnKibanaIndex = srcInfo.isAlreadySentOnKibanaIndex;
            dstInfo.isAlreadySentOnGoogleAnaIndex = srcInfo.isAlreadySentOnGoogleAnaIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Column keys taken from the object context in realm$injectObjectContext; shared with the
     * schema, not computed per proxy.
     */
    private EventRealmColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this proxy. It is null
     * until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<EventRealm> proxyState;
    /**
     * Lazily built wrapper around the mEventSender list column. Once realmGet$mEventSender creates
     * it, later calls return the same RealmList instance.
     */
    private RealmList<EventSenderRealm> mEventSenderRealmList;

    /**
     * Marks construction as finished, so setters called after this point take their managed
     * branch. proxyState must already have been injected from the object context, which is why the
     * static helpers set BaseRealm.objectContext before calling new and clear it afterwards.
     */
    public com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the realm, row, column info and construction options held in the current
     * thread's object context. The early return makes a second call a no-op, so the state set
     * first is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the caller must have filled it on this same thread. The
        // column info is cast to EventRealmColumnInfo, and the cast throws if another class's info
        // was stored.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row after checkIfValid. The column is nullable, so the result
     * can be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mEventId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
    }

    /**
     * The key can only be given at creation, through createObjectInternal, OsObjectBuilder or
     * createRowWithPrimaryKey. While the proxy is under construction this call is ignored;
     * afterwards it always throws once the realm passes its validity check.
     */
    public void realmSet$mEventId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // The validity check comes before the throw, so an invalid realm is reported first.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mEventId' cannot be changed after object was created.");
    }

    /**
     * All string getters follow this pattern: a validity check on the realm, then a direct read of
     * the column for this row. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mEventType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventTypeIndex);
    }

    /**
     * The first branch writes through the table by row key and returns without the check that the
     * managed path performs. It only writes when proxyState.getAcceptDefaultValue$realm() is set.
     */
    public void realmSet$mEventType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventTypeIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().setString(columnInfo.eventTypeIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        // Managed path: after the validity check the value is written to the row itself, and null
        // is stored as a null cell rather than skipped.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventDateIndex);
    }

    /**
     * Same two-branch pattern as realmSet$mEventType. During construction it writes only when
     * default values are accepted; afterwards it checks the realm and then writes or nulls the
     * cell.
     */
    public void realmSet$mEventDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventDateIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().setString(columnInfo.eventDateIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventLibVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventLibVersionIndex);
    }

    public void realmSet$mEventLibVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventLibVersionIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().setString(columnInfo.eventLibVersionIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventLibVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventLibVersionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventSsid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventSsidIndex);
    }

    public void realmSet$mEventSsid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventSsidIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().setString(columnInfo.eventSsidIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventSsidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventSsidIndex, value);
    }

    /**
     * Returns null when the link cell is empty. Otherwise the realm builds a proxy for the linked
     * EventContextRealm row, with false and an empty excluded-field list as construction options.
     */
    public EventContextRealm realmGet$mEventContext() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.eventContextIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventContextRealm.class, proxyState.getRow$realm().getLink(columnInfo.eventContextIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to an EventContextRealm. During construction, an unmanaged value is first
     * copied into the realm so the link can point at a stored row. Once the proxy is managed, the
     * value is not copied and must already be a proxy, because its row key is read through a
     * RealmObjectProxy cast.
     */
    public void realmSet$mEventContext(EventContextRealm value) {
        final BaseRealm realm = proxyState.getRealm$realm();
        // The cast requires the proxy's realm to be a Realm, since copyToRealm below is called on
        // it.
        final Realm realm$realm = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed in proxyState.getExcludeFields$realm() are left untouched in this branch.
            if (proxyState.getExcludeFields$realm().contains("mEventContext")) {
            	return;
            }
            // copyToRealm returns the managed copy, and value is replaced by it so the key used
            // below belongs to a row in this realm.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm$realm.copyToRealm(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.eventContextIndex);
            } else {
                // The value goes to checkValidObject before its object key is read from its row
                // and stored, through the table, in this row's link column.
                proxyState.checkValidObject((RealmModel) value);
                row$realm.getTable().setLink(columnInfo.eventContextIndex, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        // Managed path: null clears the link. Any other value is passed to checkValidObject and
        // then linked by object key, without being copied.
        realm.checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.eventContextIndex);
            return;
        }
        proxyState.checkValidObject((RealmModel) value);
        proxyState.getRow$realm().setLink(columnInfo.eventContextIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public EventFlagRealm realmGet$mEventFlags() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.eventFlagsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventFlagRealm.class, proxyState.getRow$realm().getLink(columnInfo.eventFlagsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$mEventContext, applied to the EventFlagRealm link and the mEventFlags
     * exclude name.
     */
    public void realmSet$mEventFlags(EventFlagRealm value) {
        final BaseRealm realm = proxyState.getRealm$realm();
        final Realm realm$realm = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEventFlags")) {
            	return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm$realm.copyToRealm(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.eventFlagsIndex);
            } else {
                proxyState.checkValidObject((RealmModel) value);
                row$realm.getTable().setLink(columnInfo.eventFlagsIndex, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        realm.checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.eventFlagsIndex);
            return;
        }
        proxyState.checkValidObject((RealmModel) value);
        proxyState.getRow$realm().setLink(columnInfo.eventFlagsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public EventUserRealm realmGet$mEventUser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.eventUserIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventUserRealm.class, proxyState.getRow$realm().getLink(columnInfo.eventUserIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$mEventContext, applied to the EventUserRealm link and the mEventUser
     * exclude name.
     */
    public void realmSet$mEventUser(EventUserRealm value) {
        final BaseRealm realm = proxyState.getRealm$realm();
        final Realm realm$realm = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEventUser")) {
            	return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm$realm.copyToRealm(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.eventUserIndex);
            } else {
                proxyState.checkValidObject((RealmModel) value);
                row$realm.getTable().setLink(columnInfo.eventUserIndex, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        realm.checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.eventUserIndex);
            return;
        }
        proxyState.checkValidObject((RealmModel) value);
        proxyState.getRow$realm().setLink(columnInfo.eventUserIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventParamsJsonFormat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventParamsJsonFormatIndex);
    }

    /**
     * Same pattern as the other string setters, for the parameters column. The value is stored as
     * given, with no check that it is JSON.
     */
    public void realmSet$mEventParamsJsonFormat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventParamsJsonFormatIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().setString(columnInfo.eventParamsJsonFormatIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventParamsJsonFormatIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventParamsJsonFormatIndex, value);
    }

    /**
     * On the first call, wraps the list column in a RealmList and keeps it in
     * mEventSenderRealmList, so callers share one live list. Adds and removes on that list change
     * the stored list.
     */
    public RealmList<EventSenderRealm> realmGet$mEventSender() {
        proxyState.getRealm$realm().checkIfValid();
        if (mEventSenderRealmList != null) {
            return mEventSenderRealmList;
        } else {
            // getModelList returns a native handle on this row's list column, and the RealmList
            // built on it reads through that handle.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventSenderIndex);
            mEventSenderRealmList = new RealmList<EventSenderRealm>(proxyState.getRealm$realm(), osList, EventSenderRealm.class);
            return mEventSenderRealmList;
        }
    }

    /**
     * Replaces the contents of the linked EventSenderRealm list. Unlike the other setters, the
     * construction branch does not return after preparing the value; it falls through to the same
     * write code used for managed proxies.
     */
    public void realmSet$mEventSender(RealmList<EventSenderRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEventSender")) {
            	return;
            }
            // An unmanaged list is rebuilt as a new RealmList in which each unmanaged item is
            // replaced by its copyToRealm result. Managed items and null entries are kept as they
            // are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EventSenderRealm> original = value;
                value = new RealmList<EventSenderRealm>();
                for (EventSenderRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Reached both by managed proxies and after the construction branch. By this point the
        // loops below can cast each item to RealmObjectProxy, because non-null items have been
        // made managed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventSenderIndex);
        // For example, with 3 stored entries, a 3-item value rewrites each index. A 2-item value
        // empties the list and refills it with 2 entries. A null value empties the list.
        if (value != null && value.size() == osList.size()) {
            // Same size: overwrite the entries in place
            int objects = value.size();
            EventSenderRealm linkedObject;
            // The body runs first for each index and checks the item. The update expression then
            // passes that item's row, the list and the index to GeneralUtils.setListItemKey, and
            // its return value becomes the next index.
            for (int i = 0; i < objects; i = GeneralUtils.setListItemKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Different size or null value: the stored list is cleared before any item is
            // appended.
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                EventSenderRealm linkedObject;
                // Same body-then-update shape as above. GeneralUtils.addListItemKey receives each
                // checked item's row, and its return value becomes the next index.
                for (int i = 0; i < objects; i = GeneralUtils.addListItemKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1)) {
                    linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    /**
     * Reads one of the three required boolean flags. These columns cannot hold null, so there is
     * no null case.
     */
    public boolean realmGet$mIsAlreadySentOnSebAnalytics() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAlreadySentOnSebAnalyticsIndex);
    }

    /**
     * Boolean setters write through the table during construction when defaults are accepted, and
     * through the row once managed. A primitive value needs no null branch.
     */
    public void realmSet$mIsAlreadySentOnSebAnalytics(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // During construction the value is written by column key and row key through the
            // table, without the validity check done on the managed path.
            row$realm.getTable().setBoolean(columnInfo.isAlreadySentOnSebAnalyticsIndex, row$realm.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAlreadySentOnSebAnalyticsIndex, value);
    }

    public boolean realmGet$mIsAlreadySentOnKibana() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAlreadySentOnKibanaIndex);
    }

    public void realmSet$mIsAlreadySentOnKibana(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isAlreadySentOnKibanaIndex, row$realm.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAlreadySentOnKibanaIndex, value);
    }

    public boolean realmGet$mIsAlreadySentOnGoogleAna() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAlreadySentOnGoogleAnaIndex);
    }

    public void realmSet$mIsAlreadySentOnGoogleAna(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isAlreadySentOnGoogleAnaIndex, row$realm.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAlreadySentOnGoogleAnaIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Name of the class in the schema. It matches the name used to look up the object schema in
     * createColumnInfo and to build it in createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "EventRealm";
    }

    /**
     * Resolves each column key of the EventRealm object schema by field name. The 13 passed to the
     * constructor is the number of persisted fields added below, and the same string serves as
     * both Java name and column name.
     */
    public static EventRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final EventRealmColumnInfo columnInfo = new EventRealmColumnInfo(13, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventRealm");
        columnInfo.eventIdIndex = columnInfo.addColumnDetails("mEventId", "mEventId", objectSchemaInfo);
        columnInfo.eventTypeIndex = columnInfo.addColumnDetails("mEventType", "mEventType", objectSchemaInfo);
        columnInfo.eventDateIndex = columnInfo.addColumnDetails("mEventDate", "mEventDate", objectSchemaInfo);
        columnInfo.eventLibVersionIndex = columnInfo.addColumnDetails("mEventLibVersion", "mEventLibVersion", objectSchemaInfo);
        columnInfo.eventSsidIndex = columnInfo.addColumnDetails("mEventSsid", "mEventSsid", objectSchemaInfo);
        columnInfo.eventContextIndex = columnInfo.addColumnDetails("mEventContext", "mEventContext", objectSchemaInfo);
        columnInfo.eventFlagsIndex = columnInfo.addColumnDetails("mEventFlags", "mEventFlags", objectSchemaInfo);
        columnInfo.eventUserIndex = columnInfo.addColumnDetails("mEventUser", "mEventUser", objectSchemaInfo);
        columnInfo.eventParamsJsonFormatIndex = columnInfo.addColumnDetails("mEventParamsJsonFormat", "mEventParamsJsonFormat", objectSchemaInfo);
        columnInfo.eventSenderIndex = columnInfo.addColumnDetails("mEventSender", "mEventSender", objectSchemaInfo);
        columnInfo.isAlreadySentOnSebAnalyticsIndex = columnInfo.addColumnDetails("mIsAlreadySentOnSebAnalytics", "mIsAlreadySentOnSebAnalytics", objectSchemaInfo);
        columnInfo.isAlreadySentOnKibanaIndex = columnInfo.addColumnDetails("mIsAlreadySentOnKibana", "mIsAlreadySentOnKibana", objectSchemaInfo);
        columnInfo.isAlreadySentOnGoogleAnaIndex = columnInfo.addColumnDetails("mIsAlreadySentOnGoogleAna", "mIsAlreadySentOnGoogleAna", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the schema built once when the class is initialised; it describes the table this
     * proxy expects.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the EventRealm table: 13 properties in this order, with an empty alias for each.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EventRealm", 13);
        // In Realm's builder the three flags are primary key, indexed and required. mEventId is
        // the primary key and may be null, the other strings are optional, and the three booleans
        // are required.
        builder.addPersistedProperty("", "mEventId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "mEventType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mEventDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mEventLibVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mEventSsid", RealmFieldType.STRING, false, false, false);
        // Link properties name their target table. mEventContext, mEventFlags and mEventUser each
        // hold one object, while mEventSender below is a list of EventSenderRealm.
        builder.addPersistedLinkProperty("", "mEventContext", RealmFieldType.OBJECT, "EventContextRealm");
        builder.addPersistedLinkProperty("", "mEventFlags", RealmFieldType.OBJECT, "EventFlagRealm");
        builder.addPersistedLinkProperty("", "mEventUser", RealmFieldType.OBJECT, "EventUserRealm");
        builder.addPersistedProperty("", "mEventParamsJsonFormat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "mEventSender", RealmFieldType.LIST, "EventSenderRealm");
        builder.addPersistedProperty("", "mIsAlreadySentOnSebAnalytics", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "mIsAlreadySentOnKibana", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "mIsAlreadySentOnGoogleAna", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Built during class initialisation by the method above; getExpectedObjectSchemaInfo only
     * returns this instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Builds or updates a managed EventRealm from a JSONObject. With update set, the row whose key
     * equals mEventId is reused. Otherwise, or when no such row exists, a new object is created,
     * and the JSON must contain mEventId. Only keys present in the JSON are then written, so
     * absent fields keep their current or default values.
     */
    public static EventRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Filled only on the create path, with the link and list fields that the JSON will set.
        final ArrayList<String> excludeFields = new ArrayList<String>(4);
        com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy obj = null;
        // update only enables the lookup; nothing is overwritten unless a row with the key is
        // found.
        if (update) {
            Table table = realm.getSchema().getTable(EventRealm.class);
            RealmSchema schema = realm.getSchema();
            long pkColumnIndex = ((EventRealmColumnInfo) schema.getColumnInfo(EventRealm.class)).eventIdIndex;
            long rowIndex;
            // org.json's isNull is true both for an explicit null and for a missing key, so a JSON
            // without mEventId looks up the row whose key is null.
            if (json.isNull("mEventId")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mEventId"));
            }
            // -1 means no match. obj then stays null and the create path below runs, including its
            // primary-key check.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set so the proxy constructor picks up this row. The
                    // finally block clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(EventRealm.class), false, Collections.<String>emptyList());
                    obj = new com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Create path: these link and list names are excluded, so setters run during construction
        // return early for them, and only the JSON values below are written to them.
        if (obj == null) {
            if (json.has("mEventContext")) {
                excludeFields.add("mEventContext");
            }
            if (json.has("mEventFlags")) {
                excludeFields.add("mEventFlags");
            }
            if (json.has("mEventUser")) {
                excludeFields.add("mEventUser");
            }
            if (json.has("mEventSender")) {
                excludeFields.add("mEventSender");
            }
            // Unlike isNull, has is false only for a missing key. So only an absent mEventId is
            // rejected; an explicit null creates the object with a null key.
            if (!json.has("mEventId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mEventId'.");
            }
            // createObjectInternal makes the row with the given key and passes excludeFields on to
            // construction. Its result is cast to this proxy type.
            if (json.isNull("mEventId")) {
                obj = (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy) realm.createObjectInternal(EventRealm.class, null, excludeFields);
            } else {
                obj = (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy) realm.createObjectInternal(EventRealm.class, json.getString("mEventId"), excludeFields);
            }
        }
        // Each string field present in the JSON is written, with a JSON null stored as null. obj
        // is managed by now, so these calls take the setters' managed branch.
        if (json.has("mEventType")) {
            if (json.isNull("mEventType")) {
                obj.realmSet$mEventType(null);
            } else {
                obj.realmSet$mEventType(json.getString("mEventType"));
            }
        }
        if (json.has("mEventDate")) {
            if (json.isNull("mEventDate")) {
                obj.realmSet$mEventDate(null);
            } else {
                obj.realmSet$mEventDate(json.getString("mEventDate"));
            }
        }
        if (json.has("mEventLibVersion")) {
            if (json.isNull("mEventLibVersion")) {
                obj.realmSet$mEventLibVersion(null);
            } else {
                obj.realmSet$mEventLibVersion(json.getString("mEventLibVersion"));
            }
        }
        if (json.has("mEventSsid")) {
            if (json.isNull("mEventSsid")) {
                obj.realmSet$mEventSsid(null);
            } else {
                obj.realmSet$mEventSsid(json.getString("mEventSsid"));
            }
        }
        // Nested objects are created or updated by their own proxy class with the same update
        // flag, then linked. A JSON null clears the link.
        if (json.has("mEventContext")) {
            if (json.isNull("mEventContext")) {
                obj.realmSet$mEventContext(null);
            } else {
                // The nested object is created before it is linked. Because obj is managed,
                // realmSet$mEventContext needs that result to be a managed proxy.
                obj.realmSet$mEventContext(com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mEventContext"), update));
            }
        }
        if (json.has("mEventFlags")) {
            if (json.isNull("mEventFlags")) {
                obj.realmSet$mEventFlags(null);
            } else {
                obj.realmSet$mEventFlags(com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mEventFlags"), update));
            }
        }
        if (json.has("mEventUser")) {
            if (json.isNull("mEventUser")) {
                obj.realmSet$mEventUser(null);
            } else {
                obj.realmSet$mEventUser(com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mEventUser"), update));
            }
        }
        if (json.has("mEventParamsJsonFormat")) {
            if (json.isNull("mEventParamsJsonFormat")) {
                obj.realmSet$mEventParamsJsonFormat(null);
            } else {
                obj.realmSet$mEventParamsJsonFormat(json.getString("mEventParamsJsonFormat"));
            }
        }
        // A JSON null empties the list through realmSet$mEventSender. An array replaces the
        // contents: the list is cleared, then each item is created or updated by the
        // EventSenderRealm proxy and appended.
        if (json.has("mEventSender")) {
            if (json.isNull("mEventSender")) {
                obj.realmSet$mEventSender(null);
            } else {
                // clear empties the live list of obj, and items are appended in array order, so an
                // empty array leaves the list empty.
                obj.realmGet$mEventSender().clear();
                JSONArray array = json.getJSONArray("mEventSender");
                for (int i = 0; i < array.length(); i++) {
                    EventSenderRealm item = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$mEventSender().add(item);
                }
            }
        }
        // The boolean fields are required. An explicit null throws IllegalArgumentException, and
        // an absent key leaves the stored value unchanged.
        if (json.has("mIsAlreadySentOnSebAnalytics")) {
            if (json.isNull("mIsAlreadySentOnSebAnalytics")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnSebAnalytics' to null.");
            }
            obj.realmSet$mIsAlreadySentOnSebAnalytics(json.getBoolean("mIsAlreadySentOnSebAnalytics"));
        }
        if (json.has("mIsAlreadySentOnKibana")) {
            if (json.isNull("mIsAlreadySentOnKibana")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnKibana' to null.");
            }
            obj.realmSet$mIsAlreadySentOnKibana(json.getBoolean("mIsAlreadySentOnKibana"));
        }
        if (json.has("mIsAlreadySentOnGoogleAna")) {
            if (json.isNull("mIsAlreadySentOnGoogleAna")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnGoogleAna' to null.");
            }
            obj.realmSet$mIsAlreadySentOnGoogleAna(json.getBoolean("mIsAlreadySentOnGoogleAna"));
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged EventRealm, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same mEventId is updated rather than
     * rejected.
     */
    @TargetApi(11)
    public static EventRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object stays unmanaged while the stream is read; nothing is stored until
        // copyToRealmOrUpdate at the end.
        final EventRealm obj = new EventRealm();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        // Fields may come in any order. A name that matches no branch has its value skipped, so
        // extra keys are ignored.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mEventId")) {
                // For nullable fields the reader must still consume the null token, hence
                // skipValue before null is set.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mEventId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mEventId(null);
                }
                // Set for an explicit null as well, so only a missing mEventId key fails the check
                // after the object.
                jsonHasPrimaryKey = true;
            } else if (name.equals("mEventType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mEventType(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mEventType(null);
                }
            } else if (name.equals("mEventDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mEventDate(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mEventDate(null);
                }
            } else if (name.equals("mEventLibVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mEventLibVersion(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mEventLibVersion(null);
                }
            } else if (name.equals("mEventSsid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mEventSsid(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mEventSsid(null);
                }
            } else if (name.equals("mEventContext")) {
                // A non-null value goes to the linked class's createUsingJsonStream with the same
                // reader, which consumes the nested object and returns what that class builds.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mEventContext(null);
                } else {
                    obj.realmSet$mEventContext(com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("mEventFlags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mEventFlags(null);
                } else {
                    obj.realmSet$mEventFlags(com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("mEventUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mEventUser(null);
                } else {
                    obj.realmSet$mEventUser(com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("mEventParamsJsonFormat")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mEventParamsJsonFormat(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mEventParamsJsonFormat(null);
                }
            } else if (name.equals("mEventSender")) {
                // A JSON null sets the list to null. Otherwise a fresh list is set first, so
                // realmGet$mEventSender returns it while each array element is read and appended.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mEventSender(null);
                } else {
                    obj.realmSet$mEventSender(new RealmList<EventSenderRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EventSenderRealm item = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$mEventSender().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mIsAlreadySentOnSebAnalytics")) {
                // A null in a required boolean aborts the read with the error that
                // GeneralUtils.nonNullableFieldError builds for the reader.
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.nonNullableFieldError(reader, "Trying to set non-nullable field 'mIsAlreadySentOnSebAnalytics' to null.");
                }
                obj.realmSet$mIsAlreadySentOnSebAnalytics(reader.nextBoolean());
            } else if (name.equals("mIsAlreadySentOnKibana")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.nonNullableFieldError(reader, "Trying to set non-nullable field 'mIsAlreadySentOnKibana' to null.");
                }
                obj.realmSet$mIsAlreadySentOnKibana(reader.nextBoolean());
            } else if (name.equals("mIsAlreadySentOnGoogleAna")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.nonNullableFieldError(reader, "Trying to set non-nullable field 'mIsAlreadySentOnGoogleAna' to null.");
                }
                obj.realmSet$mIsAlreadySentOnGoogleAna(reader.nextBoolean());
            } else {
                // Consumes the value of an unknown name, whatever its type, so the next nextName
                // reads the following key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key is reported once the
        // reader is past the object's end.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mEventId'.");
        }
        // copyToRealmOrUpdate stores the object and its links, updating a row with the same key if
        // one exists; its result is the managed object returned.
        return (EventRealm) realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Writes one unmanaged EventRealm, and the objects it links to, as new rows and returns its
     * object key. cache maps each source object already written to its key.
     */
    public static long insert(Realm realm, EventRealm object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy already stored in a realm at the same path is not written again; its
        // existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table, its native pointer and the column info are fetched on each call; the batch
        // insert below fetches them once.
        Table table = realm.getSchema().getTable(EventRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
        long primaryKeyColumnIndex = columnInfo.eventIdIndex;
        String primaryKeyValue = object.realmGet$mEventId();
        long rowIndex;
        // A null key is looked up with the null search, and any other value with the string
        // search, on the primary-key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // No row has this key, so OsObject.createRowWithPrimaryKey creates one holding it, and its
        // result is the row key for every write below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this key is a duplicate for insert.
            // Table.throwDuplicatePrimaryKeyException raises the error, and no row is reused.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The key is cached before links are followed, so an object that links back to this one
        // resolves to this row instead of being inserted twice.
        cache.put(object, rowIndex);
        // Strings are written only when non-null. The row is new, so a skipped column keeps what
        // createRowWithPrimaryKey gave it.
        String realmGet$mEventType = object.realmGet$mEventType();
        if (realmGet$mEventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, realmGet$mEventType, false);
        }
        String realmGet$mEventDate = object.realmGet$mEventDate();
        if (realmGet$mEventDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventDateIndex, rowIndex, realmGet$mEventDate, false);
        }
        String realmGet$mEventLibVersion = object.realmGet$mEventLibVersion();
        if (realmGet$mEventLibVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventLibVersionIndex, rowIndex, realmGet$mEventLibVersion, false);
        }
        String realmGet$mEventSsid = object.realmGet$mEventSsid();
        if (realmGet$mEventSsid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSsidIndex, rowIndex, realmGet$mEventSsid, false);
        }
        EventContextRealm mEventContextObj = object.realmGet$mEventContext();
        if (mEventContextObj != null) {
            // A linked object already in cache reuses its key. Otherwise its own proxy class
            // inserts it, and its links, with the same cache before the link is set.
            Long cacheEventContextObj = cache.get(mEventContextObj);
            if (cacheEventContextObj == null) {
                cacheEventContextObj = com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.insert(realm, mEventContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventContextIndex, rowIndex, cacheEventContextObj, false);
        }
        EventFlagRealm mEventFlagsObj = object.realmGet$mEventFlags();
        if (mEventFlagsObj != null) {
            Long cacheEventFlagsObj = cache.get(mEventFlagsObj);
            if (cacheEventFlagsObj == null) {
                cacheEventFlagsObj = com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.insert(realm, mEventFlagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventFlagsIndex, rowIndex, cacheEventFlagsObj, false);
        }
        EventUserRealm mEventUserObj = object.realmGet$mEventUser();
        if (mEventUserObj != null) {
            Long cacheEventUserObj = cache.get(mEventUserObj);
            if (cacheEventUserObj == null) {
                cacheEventUserObj = com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.insert(realm, mEventUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventUserIndex, rowIndex, cacheEventUserObj, false);
        }
        String realmGet$mEventParamsJsonFormat = object.realmGet$mEventParamsJsonFormat();
        if (realmGet$mEventParamsJsonFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventParamsJsonFormatIndex, rowIndex, realmGet$mEventParamsJsonFormat, false);
        }

        // A null list leaves the column as created. Each item is looked up in cache or inserted,
        // then its key is appended, so list order and repeated items are kept.
        RealmList<EventSenderRealm> mEventSenderList = object.realmGet$mEventSender();
        if (mEventSenderList != null) {
            // The OsList is bound to the new row's list column, and addRow appends by object key.
            OsList mEventSenderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventSenderIndex);
            for (EventSenderRealm mEventSenderItem : mEventSenderList) {
                Long cacheItemIndexmEventSender = cache.get(mEventSenderItem);
                if (cacheItemIndexmEventSender == null) {
                    cacheItemIndexmEventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insert(realm, mEventSenderItem, cache);
                }
                mEventSenderOsList.addRow(cacheItemIndexmEventSender);
            }
        }
        // Booleans have no null case and are written whatever their value.
        boolean realmGet$mIsAlreadySentOnSebAnalytics = object.realmGet$mIsAlreadySentOnSebAnalytics();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnSebAnalyticsIndex, rowIndex, realmGet$mIsAlreadySentOnSebAnalytics, false);
        boolean realmGet$mIsAlreadySentOnKibana = object.realmGet$mIsAlreadySentOnKibana();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnKibanaIndex, rowIndex, realmGet$mIsAlreadySentOnKibana, false);
        boolean realmGet$mIsAlreadySentOnGoogleAna = object.realmGet$mIsAlreadySentOnGoogleAna();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnGoogleAnaIndex, rowIndex, realmGet$mIsAlreadySentOnGoogleAna, false);
        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator of EventRealm objects, sharing one table pointer and
     * one column info for the whole run. Unlike the single form it returns nothing and leaves the
     * keys in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(EventRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
        long primaryKeyColumnIndex = columnInfo.eventIdIndex;
        EventRealm object = null;
        while (objects.hasNext()) {
            object = (EventRealm) objects.next();
            // Objects already in cache are skipped, for example ones reached earlier through
            // another object's link.
            if (cache.containsKey(object)) {
                continue;
            }
            // Proxies already stored in this realm are recorded in cache with their existing key
            // and are not written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each object follows the same steps as the single-object insert, including
            // the duplicate-key error.
            String primaryKeyValue = object.realmGet$mEventId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            // Cached before its links are followed, as in the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$mEventType = object.realmGet$mEventType();
            if (realmGet$mEventType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, realmGet$mEventType, false);
            }
            String realmGet$mEventDate = object.realmGet$mEventDate();
            if (realmGet$mEventDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventDateIndex, rowIndex, realmGet$mEventDate, false);
            }
            String realmGet$mEventLibVersion = object.realmGet$mEventLibVersion();
            if (realmGet$mEventLibVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventLibVersionIndex, rowIndex, realmGet$mEventLibVersion, false);
            }
            String realmGet$mEventSsid = object.realmGet$mEventSsid();
            if (realmGet$mEventSsid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventSsidIndex, rowIndex, realmGet$mEventSsid, false);
            }

            EventContextRealm mEventContextObj = object.realmGet$mEventContext();
            if (mEventContextObj != null) {
                Long cacheEventContextObj = cache.get(mEventContextObj);
                if (cacheEventContextObj == null) {
                    cacheEventContextObj = com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.insert(realm, mEventContextObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.eventContextIndex, rowIndex, cacheEventContextObj, false);
            }

            EventFlagRealm mEventFlagsObj = object.realmGet$mEventFlags();
            if (mEventFlagsObj != null) {
                Long cacheEventFlagsObj = cache.get(mEventFlagsObj);
                if (cacheEventFlagsObj == null) {
                    cacheEventFlagsObj = com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.insert(realm, mEventFlagsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.eventFlagsIndex, rowIndex, cacheEventFlagsObj, false);
            }

            EventUserRealm mEventUserObj = object.realmGet$mEventUser();
            if (mEventUserObj != null) {
                Long cacheEventUserObj = cache.get(mEventUserObj);
                if (cacheEventUserObj == null) {
                    cacheEventUserObj = com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.insert(realm, mEventUserObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.eventUserIndex, rowIndex, cacheEventUserObj, false);
            }
            String realmGet$mEventParamsJsonFormat = object.realmGet$mEventParamsJsonFormat();
            if (realmGet$mEventParamsJsonFormat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventParamsJsonFormatIndex, rowIndex, realmGet$mEventParamsJsonFormat, false);
            }

            RealmList<EventSenderRealm> mEventSenderList = object.realmGet$mEventSender();
            if (mEventSenderList != null) {
                OsList mEventSenderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventSenderIndex);
                for (EventSenderRealm mEventSenderItem : mEventSenderList) {
                    Long cacheEventSenderItem = cache.get(mEventSenderItem);
                    if (cacheEventSenderItem == null) {
                        cacheEventSenderItem = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insert(realm, mEventSenderItem, cache);
                    }
                    mEventSenderOsList.addRow(cacheEventSenderItem);
                }
            }
            boolean realmGet$mIsAlreadySentOnSebAnalytics = object.realmGet$mIsAlreadySentOnSebAnalytics();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnSebAnalyticsIndex, rowIndex, realmGet$mIsAlreadySentOnSebAnalytics, false);
            boolean realmGet$mIsAlreadySentOnKibana = object.realmGet$mIsAlreadySentOnKibana();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnKibanaIndex, rowIndex, realmGet$mIsAlreadySentOnKibana, false);
            boolean realmGet$mIsAlreadySentOnGoogleAna = object.realmGet$mIsAlreadySentOnGoogleAna();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnGoogleAnaIndex, rowIndex, realmGet$mIsAlreadySentOnGoogleAna, false);
        }
    }

    /**
     * Like insert, but an existing row with the same mEventId is overwritten instead of raising an
     * error. Every column is written, null strings and links included, so the stored row ends up
     * matching object field for field.
     */
    public static long insertOrUpdate(Realm realm, EventRealm object, Map<RealmModel, Long> cache) {
        // Same shortcut as insert: a proxy already stored in this realm returns its own key
        // without writing.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(EventRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
        long primaryKeyColumnIndex = columnInfo.eventIdIndex;
        String primaryKeyValue = object.realmGet$mEventId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. A found row is reused, and the writes below replace
        // its contents.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Cached before links, so cycles through linked objects end at this row.
        cache.put(object, rowIndex);
        String realmGet$mEventType = object.realmGet$mEventType();
        if (realmGet$mEventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, realmGet$mEventType, false);
        } else {
            // A reused row needs an explicit null here; otherwise its previous value would stay.
            Table.nativeSetNull(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, false);
        }
        String realmGet$mEventDate = object.realmGet$mEventDate();
        if (realmGet$mEventDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventDateIndex, rowIndex, realmGet$mEventDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventDateIndex, rowIndex, false);
        }
        String realmGet$mEventLibVersion = object.realmGet$mEventLibVersion();
        if (realmGet$mEventLibVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventLibVersionIndex, rowIndex, realmGet$mEventLibVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventLibVersionIndex, rowIndex, false);
        }
        String realmGet$mEventSsid = object.realmGet$mEventSsid();
        if (realmGet$mEventSsid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSsidIndex, rowIndex, realmGet$mEventSsid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventSsidIndex, rowIndex, false);
        }
        // Linked objects are inserted or updated through their own proxy with the same cache. A
        // null link is cleared rather than left pointing at the old object.
        EventContextRealm mEventContextObj = object.realmGet$mEventContext();
        if (mEventContextObj != null) {
            Long cacheEventContextObj = cache.get(mEventContextObj);
            if (cacheEventContextObj == null) {
                cacheEventContextObj = com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.insertOrUpdate(realm, mEventContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventContextIndex, rowIndex, cacheEventContextObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventContextIndex, rowIndex);
        }
        EventFlagRealm mEventFlagsObj = object.realmGet$mEventFlags();
        if (mEventFlagsObj != null) {
            Long cacheEventFlagsObj = cache.get(mEventFlagsObj);
            if (cacheEventFlagsObj == null) {
                cacheEventFlagsObj = com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.insertOrUpdate(realm, mEventFlagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventFlagsIndex, rowIndex, cacheEventFlagsObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventFlagsIndex, rowIndex);
        }
        EventUserRealm mEventUserObj = object.realmGet$mEventUser();
        if (mEventUserObj != null) {
            Long cacheEventUserObj = cache.get(mEventUserObj);
            if (cacheEventUserObj == null) {
                cacheEventUserObj = com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.insertOrUpdate(realm, mEventUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventUserIndex, rowIndex, cacheEventUserObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventUserIndex, rowIndex);
        }
        String realmGet$mEventParamsJsonFormat = object.realmGet$mEventParamsJsonFormat();
        if (realmGet$mEventParamsJsonFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventParamsJsonFormatIndex, rowIndex, realmGet$mEventParamsJsonFormat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventParamsJsonFormatIndex, rowIndex, false);
        }

        // The list column is compared by size with the source list. Same size overwrites each
        // index; otherwise the list is emptied and rebuilt. A null source list fails the
        // comparison and leaves the column empty.
        OsList eventSenderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventSenderIndex);
        RealmList<EventSenderRealm> eventSenderRealmList = object.realmGet$mEventSender();
        if (eventSenderRealmList != null && eventSenderRealmList.size() == eventSenderOsList.size()) {
            // Same size: overwrite the entries in place
            int objectCount = eventSenderRealmList.size();
            Long cacheindexeventSender;
            // The body resolves the item's key, from cache or by insertOrUpdate. The update
            // expression then passes that key, the list and the index to GeneralUtils.setListItem,
            // and its return value becomes the next index.
            for (int i = 0; i < objectCount; i = GeneralUtils.setListItem(cacheindexeventSender, eventSenderOsList, i, i, 1)) {
                EventSenderRealm eventSenderRealm = eventSenderRealmList.get(i);
                cacheindexeventSender = cache.get(eventSenderRealm);
                if (cacheindexeventSender == null) {
                    cacheindexeventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, eventSenderRealm, cache);
                }
            }
        } else {
            // Rebuild path: all entries are removed, then each item's key is taken from cache or
            // from insertOrUpdate and appended in order.
            eventSenderOsList.removeAll();
            if (eventSenderRealmList != null) {
                for (EventSenderRealm eventSenderRealmItem : eventSenderRealmList) {
                    Long cacheItemIndexeventSender = cache.get(eventSenderRealmItem);
                    if (cacheItemIndexeventSender == null) {
                        cacheItemIndexeventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, eventSenderRealmItem, cache);
                    }
                    eventSenderOsList.addRow(cacheItemIndexeventSender);
                }
            }
        }
        // Booleans are written unconditionally, as in insert.
        boolean realmGet$mIsAlreadySentOnSebAnalytics = object.realmGet$mIsAlreadySentOnSebAnalytics();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnSebAnalyticsIndex, rowIndex, realmGet$mIsAlreadySentOnSebAnalytics, false);
        boolean realmGet$mIsAlreadySentOnKibana = object.realmGet$mIsAlreadySentOnKibana();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnKibanaIndex, rowIndex, realmGet$mIsAlreadySentOnKibana, false);
        boolean realmGet$mIsAlreadySentOnGoogleAna = object.realmGet$mIsAlreadySentOnGoogleAna();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnGoogleAnaIndex, rowIndex, realmGet$mIsAlreadySentOnGoogleAna, false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Each object that is not yet in cache and not already stored in
     * this realm is written with the same overwrite rules as the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(EventRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
        long primaryKeyColumnIndex = columnInfo.eventIdIndex;
        EventRealm object = null;
        while (objects.hasNext()) {
            object = (EventRealm) objects.next();
            // Objects written earlier in this batch, or reached through an earlier link, are
            // skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$mEventId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // As in the single form, a found row is reused without error.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$mEventType = object.realmGet$mEventType();
            if (realmGet$mEventType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, realmGet$mEventType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, false);
            }
            String realmGet$mEventDate = object.realmGet$mEventDate();
            if (realmGet$mEventDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventDateIndex, rowIndex, realmGet$mEventDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventDateIndex, rowIndex, false);
            }
            String realmGet$mEventLibVersion = object.realmGet$mEventLibVersion();
            if (realmGet$mEventLibVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventLibVersionIndex, rowIndex, realmGet$mEventLibVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventLibVersionIndex, rowIndex, false);
            }
            String realmGet$mEventSsid = object.realmGet$mEventSsid();
            if (realmGet$mEventSsid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventSsidIndex, rowIndex, realmGet$mEventSsid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventSsidIndex, rowIndex, false);
            }

            EventContextRealm mEventContextObj = object.realmGet$mEventContext();
            if (mEventContextObj != null) {
                Long cacheEventContextObj = cache.get(mEventContextObj);
                if (cacheEventContextObj == null) {
                    cacheEventContextObj = com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.insertOrUpdate(realm, mEventContextObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.eventContextIndex, rowIndex, cacheEventContextObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.eventContextIndex, rowIndex);
            }

            EventFlagRealm mEventFlagsObj = object.realmGet$mEventFlags();
            if (mEventFlagsObj != null) {
                Long cacheEventFlagsObj = cache.get(mEventFlagsObj);
                if (cacheEventFlagsObj == null) {
                    cacheEventFlagsObj = com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.insertOrUpdate(realm, mEventFlagsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.eventFlagsIndex, rowIndex, cacheEventFlagsObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.eventFlagsIndex, rowIndex);
            }

            EventUserRealm mEventUserObj = object.realmGet$mEventUser();
            if (mEventUserObj != null) {
                Long cacheEventUserObj = cache.get(mEventUserObj);
                if (cacheEventUserObj == null) {
                    cacheEventUserObj = com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.insertOrUpdate(realm, mEventUserObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.eventUserIndex, rowIndex, cacheEventUserObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.eventUserIndex, rowIndex);
            }
            String realmGet$mEventParamsJsonFormat = object.realmGet$mEventParamsJsonFormat();
            if (realmGet$mEventParamsJsonFormat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventParamsJsonFormatIndex, rowIndex, realmGet$mEventParamsJsonFormat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventParamsJsonFormatIndex, rowIndex, false);
            }

            // Same size-based replace-or-rebuild of the mEventSender list as in the single form.
            OsList eventSenderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventSenderIndex);
            RealmList<EventSenderRealm> eventSenderRealmList = object.realmGet$mEventSender();
            if (eventSenderRealmList != null && eventSenderRealmList.size() == eventSenderOsList.size()) {
                // Same size: overwrite the entries in place
                int objectCount = eventSenderRealmList.size();
                Long cacheindexeventSender;
                for (int i = 0; i < objectCount; i = GeneralUtils.setListItem(cacheindexeventSender, eventSenderOsList, i, i, 1)) {
                    EventSenderRealm eventSenderRealm = eventSenderRealmList.get(i);
                    cacheindexeventSender = cache.get(eventSenderRealm);
                    if (cacheindexeventSender == null) {
                        cacheindexeventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, eventSenderRealm, cache);
                    }
                }
            } else {
                eventSenderOsList.removeAll();
                if (eventSenderRealmList != null) {
                    for (EventSenderRealm eventSenderRealmItem : eventSenderRealmList) {
                        Long cacheItemIndexeventSender = cache.get(eventSenderRealmItem);
                        if (cacheItemIndexeventSender == null) {
                            cacheItemIndexeventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, eventSenderRealmItem, cache);
                        }
                        eventSenderOsList.addRow(cacheItemIndexeventSender);
                    }
                }
            }

            boolean realmGet$mIsAlreadySentOnSebAnalytics = object.realmGet$mIsAlreadySentOnSebAnalytics();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnSebAnalyticsIndex, rowIndex, realmGet$mIsAlreadySentOnSebAnalytics, false);
            boolean realmGet$mIsAlreadySentOnKibana = object.realmGet$mIsAlreadySentOnKibana();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnKibanaIndex, rowIndex, realmGet$mIsAlreadySentOnKibana, false);
            boolean realmGet$mIsAlreadySentOnGoogleAna = object.realmGet$mIsAlreadySentOnGoogleAna();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnGoogleAnaIndex, rowIndex, realmGet$mIsAlreadySentOnGoogleAna, false);
        }
    }

    /**
     * Creates a proxy bound to row. The context is set so the constructor's injection reads this
     * realm, row and column info, and it is cleared afterwards so the next proxy on this thread
     * does not pick it up.
     */
    public static com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // With acceptDefaultValue false, every setter called while the proxy is under construction
        // returns without writing, so the wrapped row is left as it is.
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(EventRealm.class), false, Collections.<String>emptyList());
        com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy obj = new com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy();
        realmObjectContext.clear();
        return obj;
    }

    /**
     * Returns a managed EventRealm for object in realm. A proxy from a realm on another thread is
     * rejected, and one already in a realm at the same path is returned unchanged. Otherwise, if
     * update is set and a row with the same mEventId exists, that row is overwritten through
     * update; in every other case copy creates a new row.
     */
    public static EventRealm copyOrUpdate(Realm realm, EventRealmColumnInfo columnInfo, EventRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // threadId of the two realms must match; a proxy from another thread's realm
                // throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object is already stored here, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to proxies already made in this call tree. A hit returns that
        // proxy, so a shared or cyclic object is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventRealm) cachedRealmObject;
        } else {
            EventRealm realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts as update and is cleared when no row has this key.
            if (canUpdate) {
                Table table = realm.getSchema().getTable(EventRealm.class);
                long pkColumnIndex = columnInfo.eventIdIndex;
                String value = object.realmGet$mEventId();
                long rowIndex;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // No row has this key, so control falls through to copy, which creates one.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is set so the new proxy wraps the found row, and cleared in
                        // finally even on failure.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy();
                        // The proxy is cached before update follows links, so any link back to
                        // this object resolves to this same proxy.
                        cache.put(object, (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // A found row has its fields overwritten from object; otherwise a new row is made.
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            }
            else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row for newObject. Scalar fields, including the primary key, go into one
     * OsObjectBuilder, and links and the list are set afterwards through the new proxy's managed
     * setters.
     */
    public static EventRealm copy(Realm realm, EventRealmColumnInfo columnInfo, EventRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and checks cache itself as well, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventRealm) cachedRealmObject;
        } else {
            Table table = realm.getSchema().getTable(EventRealm.class);
            // The builder collects column values for the table and receives the caller's
            // ImportFlag set.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.eventIdIndex, newObject.realmGet$mEventId());
            builder.addString(columnInfo.eventTypeIndex, newObject.realmGet$mEventType());
            builder.addString(columnInfo.eventDateIndex, newObject.realmGet$mEventDate());
            builder.addString(columnInfo.eventLibVersionIndex, newObject.realmGet$mEventLibVersion());
            builder.addString(columnInfo.eventSsidIndex, newObject.realmGet$mEventSsid());
            builder.addString(columnInfo.eventParamsJsonFormatIndex, newObject.realmGet$mEventParamsJsonFormat());
            builder.addBoolean(columnInfo.isAlreadySentOnSebAnalyticsIndex, newObject.realmGet$mIsAlreadySentOnSebAnalytics());
            builder.addBoolean(columnInfo.isAlreadySentOnKibanaIndex, newObject.realmGet$mIsAlreadySentOnKibana());
            builder.addBoolean(columnInfo.isAlreadySentOnGoogleAnaIndex, newObject.realmGet$mIsAlreadySentOnGoogleAna());
            // createNewObject inserts the row with the primary key and the scalar values gathered
            // above; no links are in the builder yet.
            Row row = builder.createNewObject();
            com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Cached before links are copied, so a cycle back to newObject ends at this copy.
            cache.put(newObject, realmObjectCopy);
            // realmObjectCopy is no longer under construction, so its link setters take the
            // managed branch and need a managed value: either a proxy from cache or the result of
            // the linked class's copyOrUpdate.
            EventContextRealm mEventContextObj = newObject.realmGet$mEventContext();
            if (mEventContextObj == null) {
                realmObjectCopy.realmSet$mEventContext(null);
            } else {
                EventContextRealm cachemEventContext = (EventContextRealm) cache.get(mEventContextObj);
                if (cachemEventContext != null) {
                    realmObjectCopy.realmSet$mEventContext(cachemEventContext);
                } else {
                    realmObjectCopy.realmSet$mEventContext(com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class), mEventContextObj, update, cache, flags));
                }
            }
            EventFlagRealm mEventFlagsObj = newObject.realmGet$mEventFlags();
            if (mEventFlagsObj == null) {
                realmObjectCopy.realmSet$mEventFlags(null);
            } else {
                EventFlagRealm cacheEventFlags = (EventFlagRealm) cache.get(mEventFlagsObj);
                if (cacheEventFlags != null) {
                    realmObjectCopy.realmSet$mEventFlags(cacheEventFlags);
                } else {
                    realmObjectCopy.realmSet$mEventFlags(com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class), mEventFlagsObj, update, cache, flags));
                }
            }
            EventUserRealm mEventUserObj = newObject.realmGet$mEventUser();
            if (mEventUserObj == null) {
                realmObjectCopy.realmSet$mEventUser(null);
            } else {
                EventUserRealm cachemEventUser = (EventUserRealm) cache.get(mEventUserObj);
                if (cachemEventUser != null) {
                    realmObjectCopy.realmSet$mEventUser(cachemEventUser);
                } else {
                    realmObjectCopy.realmSet$mEventUser(com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class), mEventUserObj, update, cache, flags));
                }
            }

            // A null source list leaves the new row's list as created. Otherwise the list is
            // cleared and filled in source order with cached or copied items.
            RealmList<EventSenderRealm> mEventSenderList = newObject.realmGet$mEventSender();
            if (mEventSenderList != null) {
                RealmList<EventSenderRealm> mEventSenderRealmList = realmObjectCopy.realmGet$mEventSender();
                mEventSenderRealmList.clear();
                for (int i = 0; i < mEventSenderList.size(); i++) {
                    EventSenderRealm mEventSenderItem = mEventSenderList.get(i);
                    EventSenderRealm cachemEventSender = (EventSenderRealm) cache.get(mEventSenderItem);
                    if (cachemEventSender != null) {
                        mEventSenderRealmList.add(cachemEventSender);
                    } else {
                        mEventSenderRealmList.add(com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(EventSenderRealm.class), mEventSenderItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Builds an unmanaged copy of a managed EventRealm, following links down to maxDepth levels.
     * cache holds the copy made for each source object and the smallest depth at which it was
     * filled, so an object reached again at a shallower depth is refilled with more of its graph.
     */
    @SuppressWarnings("cast")
    public static EventRealm createDetachedCopy(EventRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, the result is null, and the linked fields below
        // receive that null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cachedObject is null the first time realmObject is seen during this detach.
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final EventRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, an object first copied at depth 2 and met again at depth 1 is refilled,
            // and its minDepth becomes 1. Met again at depth 3, it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventRealm) cachedObject.object;
            } else {
                // The existing unmanaged instance is reused, so every reference to it sees the
                // refilled fields.
                unmanagedObject = (EventRealm) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$mEventId(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventId());
        unmanagedObject.realmSet$mEventType(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventType());
        unmanagedObject.realmSet$mEventDate(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventDate());
        unmanagedObject.realmSet$mEventLibVersion(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventLibVersion());
        unmanagedObject.realmSet$mEventSsid(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventSsid());
        // Linked objects are copied one level deeper. With maxDepth 1 and currentDepth 1, they are
        // at depth 2 and so come back null.
        unmanagedObject.realmSet$mEventContext(com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.createDetachedCopy(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventContext(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$mEventFlags(com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.createDetachedCopy(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventFlags(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$mEventUser(com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.createDetachedCopy(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventUser(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$mEventParamsJsonFormat(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventParamsJsonFormat());
        // At maxDepth the list is set to null rather than to an empty list, so an object cut off
        // here has no list at all.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$mEventSender(null);
        } else {
            RealmList<EventSenderRealm> managedmEventSenderList = ((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventSender();
            RealmList<EventSenderRealm> unmanagedmEventSenderList = new RealmList<EventSenderRealm>();
            unmanagedObject.realmSet$mEventSender(unmanagedmEventSenderList);
            // Each item is copied at the same next depth and appended in its stored order.
            int nextDepth = currentDepth + 1;
            int size = managedmEventSenderList.size();
            for (int i = 0; i < size; i++) {
                EventSenderRealm item = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.createDetachedCopy(managedmEventSenderList.get(i), nextDepth, maxDepth, cache);
                unmanagedmEventSenderList.add(item);
            }
        }
        // Scalar fields are copied at every depth that is reached; only links and the list are cut
        // off by maxDepth.
        unmanagedObject.realmSet$mIsAlreadySentOnSebAnalytics(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mIsAlreadySentOnSebAnalytics());
        unmanagedObject.realmSet$mIsAlreadySentOnKibana(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mIsAlreadySentOnKibana());
        unmanagedObject.realmSet$mIsAlreadySentOnGoogleAna(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mIsAlreadySentOnGoogleAna());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * pass, and returns realmObject. Links and list items are resolved first, from cache or by
     * copyOrUpdate with update true, so they are managed before the builder stores them.
     */
    public static EventRealm update(Realm realm, EventRealmColumnInfo columnInfo, EventRealm realmObject, EventRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(EventRealm.class);
        // The builder is created for the table with the caller's ImportFlag set.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.eventIdIndex, newObject.realmGet$mEventId());
        builder.addString(columnInfo.eventTypeIndex, newObject.realmGet$mEventType());
        builder.addString(columnInfo.eventDateIndex, newObject.realmGet$mEventDate());
        builder.addString(columnInfo.eventLibVersionIndex, newObject.realmGet$mEventLibVersion());
        builder.addString(columnInfo.eventSsidIndex, newObject.realmGet$mEventSsid());

        // A null link is written as null, clearing any previous target.
        EventContextRealm mEventContextObj = newObject.realmGet$mEventContext();
        if (mEventContextObj == null) {
            builder.addNull(columnInfo.eventContextIndex);
        } else {
            EventContextRealm cachemEventContext = (EventContextRealm) cache.get(mEventContextObj);
            if (cachemEventContext != null) {
                builder.addObject(columnInfo.eventContextIndex, cachemEventContext);
            } else {
                // An uncached link target is copied or updated with update true, so an existing
                // row with its key is overwritten rather than duplicated.
                builder.addObject(columnInfo.eventContextIndex, com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class), mEventContextObj, true, cache, flags));
            }
        }
        EventFlagRealm mEventFlagsObj = newObject.realmGet$mEventFlags();
        if (mEventFlagsObj == null) {
            builder.addNull(columnInfo.eventFlagsIndex);
        } else {
            EventFlagRealm cachemEventFlags = (EventFlagRealm) cache.get(mEventFlagsObj);
            if (cachemEventFlags != null) {
                builder.addObject(columnInfo.eventFlagsIndex, cachemEventFlags);
            } else {
                builder.addObject(columnInfo.eventFlagsIndex, com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class), mEventFlagsObj, true, cache, flags));
            }
        }
        EventUserRealm mEventUserObj = newObject.realmGet$mEventUser();
        if (mEventUserObj == null) {
            builder.addNull(columnInfo.eventUserIndex);
        } else {
            EventUserRealm cachemEventUser = (EventUserRealm) cache.get(mEventUserObj);
            if (cachemEventUser != null) {
                builder.addObject(columnInfo.eventUserIndex, cachemEventUser);
            } else {
                builder.addObject(columnInfo.eventUserIndex, com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class), mEventUserObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.eventParamsJsonFormatIndex, newObject.realmGet$mEventParamsJsonFormat());

        // A non-null source list is resolved into a new list of managed items, in the same order,
        // and handed to the builder as the whole list value.
        RealmList<EventSenderRealm> mEventSenderList = newObject.realmGet$mEventSender();
        if (mEventSenderList != null) {
            RealmList<EventSenderRealm> mEventSenderManagedCopy = new RealmList<EventSenderRealm>();
            for (int i = 0; i < mEventSenderList.size(); i++) {
                EventSenderRealm mEventSenderItem = mEventSenderList.get(i);
                EventSenderRealm cachemEventSender = (EventSenderRealm) cache.get(mEventSenderItem);
                if (cachemEventSender != null) {
                    mEventSenderManagedCopy.add(cachemEventSender);
                } else {
                    mEventSenderManagedCopy.add(com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(EventSenderRealm.class), mEventSenderItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.eventSenderIndex, mEventSenderManagedCopy);
        } else {
            // A null source list passes the column to GeneralUtils.putEmptyRealmList instead of a
            // list.
            GeneralUtils.putEmptyRealmList(builder, columnInfo.eventSenderIndex);
        }
        builder.addBoolean(columnInfo.isAlreadySentOnSebAnalyticsIndex, newObject.realmGet$mIsAlreadySentOnSebAnalytics());
        builder.addBoolean(columnInfo.isAlreadySentOnKibanaIndex, newObject.realmGet$mIsAlreadySentOnKibana());
        builder.addBoolean(columnInfo.isAlreadySentOnGoogleAnaIndex, newObject.realmGet$mIsAlreadySentOnGoogleAna());
        // Applies all collected values to the existing object. realmObject already wraps that row,
        // so the same reference is returned.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Hash built from the realm path, table name and object key, so proxies for the same stored
     * row in the same file hash alike, in line with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // For example, a path hash P, a table name hash T and key 5 give ((17 * 31 + P) * 31 + T)
        // * 31 + 5, in int arithmetic that wraps on overflow.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 adds 5, and key 0x100000002 gives 0x100000002 ^
        // 0x1 = 0x100000003, whose low 32 bits give 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of this exact class and share realm path, frozen
     * state, realm version, table name and object key; field values are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy aEventRealm = (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy)obj;

        final BaseRealm otherRealm = aEventRealm.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        // A null path equals only another null path; otherwise the strings must match.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen proxy and a live one for the same row are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Instances of the same file at different versions are also unequal, even for the same
        // row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, the object key must match, which identifies the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aEventRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {}

}
