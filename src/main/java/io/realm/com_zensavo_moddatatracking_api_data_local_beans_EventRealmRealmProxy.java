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

public class com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy extends EventRealm
        implements RealmObjectProxy, com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface {

    public static final class EventRealmColumnInfo extends ColumnInfo {
        public long eventIdIndex;
        public long eventTypeIndex;
        public long eventDateIndex;
        public long eventLibVersionIndex;
        public long eventSsidIndex;
        public long eventContextIndex;
        public long eventFlagsIndex;
        public long eventUserIndex;
        public long eventParamsJsonFormatIndex;
        public long eventSenderIndex;
        public long isAlreadySentOnSebAnalyticsIndex;
        public long isAlreadySentOnKibanaIndex;
        public long isAlreadySentOnGoogleAnaIndex;

        public EventRealmColumnInfo(int columnCount, boolean isPrimaryKeyNullable) {
            super(columnCount, isPrimaryKeyNullable);
        }

        /**
         * Copies every column index from src to dst. Both must be of this type, or the casts
         * throw.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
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
    private EventRealmColumnInfo columnInfo;
    private ProxyState<EventRealm> proxyState;
    private RealmList<EventSenderRealm> mEventSenderRealmList;

    public com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy() {
        proxyState.b();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // This only runs once. The column info and state come from the thread-local context that
        // the creators fill just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.n.get();
        this.columnInfo = (EventRealmColumnInfo) context.c;
        this.proxyState = new ProxyState<EventRealm>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventId() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.eventIdIndex);
    }

    /**
     * The key can only be given while the object is unmanaged. Once it is managed, any change
     * throws.
     */
    public void realmSet$mEventId(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.d();
        throw new RealmException("Primary key field 'mEventId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventType() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.eventTypeIndex);
    }

    /**
     * The first branch writes through the table by row key and returns without the check that the
     * managed path performs. It only writes when proxyState.f is set.
     */
    public void realmSet$mEventType(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.c;
            if (value == null) {
                row$realm.getTable().G(columnInfo.eventTypeIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().H(columnInfo.eventTypeIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.eventTypeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.eventTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventDate() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.eventDateIndex);
    }

    public void realmSet$mEventDate(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.c;
            if (value == null) {
                row$realm.getTable().G(columnInfo.eventDateIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().H(columnInfo.eventDateIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.eventDateIndex);
            return;
        }
        proxyState.c.setString(columnInfo.eventDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventLibVersion() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.eventLibVersionIndex);
    }

    public void realmSet$mEventLibVersion(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.c;
            if (value == null) {
                row$realm.getTable().G(columnInfo.eventLibVersionIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().H(columnInfo.eventLibVersionIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.eventLibVersionIndex);
            return;
        }
        proxyState.c.setString(columnInfo.eventLibVersionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventSsid() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.eventSsidIndex);
    }

    public void realmSet$mEventSsid(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.c;
            if (value == null) {
                row$realm.getTable().G(columnInfo.eventSsidIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().H(columnInfo.eventSsidIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.eventSsidIndex);
            return;
        }
        proxyState.c.setString(columnInfo.eventSsidIndex, value);
    }

    public EventContextRealm realmGet$mEventContext() {
        proxyState.e.d();
        if (proxyState.c.isNullLink(columnInfo.eventContextIndex)) {
            return null;
        }
        return proxyState.e.g(EventContextRealm.class, proxyState.c.getLink(columnInfo.eventContextIndex), Collections.emptyList());
    }

    public void realmSet$mEventContext(EventContextRealm value) {
        final BaseRealm realm = proxyState.e;
        final Realm realm$realm = (Realm) realm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // Fields listed in proxyState.g are left untouched in this branch.
            if (proxyState.g.contains("mEventContext")) {
            	return;
            }
            // An unmanaged target is first turned into a managed one through realm.K, because a
            // link can only store a row key.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm$realm.K(value);
            }
            final Row row$realm = proxyState.c;
            if (value == null) {
                row$realm.nullifyLink(columnInfo.eventContextIndex);
            } else {
                // The target must belong to the same Realm as this object, and proxyState.a is
                // called before its row key is stored.
                proxyState.a((RealmModel) value);
                row$realm.getTable().E(columnInfo.eventContextIndex, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }
        realm.d();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.eventContextIndex);
            return;
        }
        proxyState.a((RealmModel) value);
        proxyState.c.setLink(columnInfo.eventContextIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @SuppressWarnings("cast")
    public EventFlagRealm realmGet$mEventFlags() {
        proxyState.e.d();
        if (proxyState.c.isNullLink(columnInfo.eventFlagsIndex)) {
            return null;
        }
        return proxyState.e.g(EventFlagRealm.class, proxyState.c.getLink(columnInfo.eventFlagsIndex), Collections.emptyList());
    }

    public void realmSet$mEventFlags(EventFlagRealm value) {
        final BaseRealm realm = proxyState.e;
        final Realm realm$realm = (Realm) realm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("mEventFlags")) {
            	return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm$realm.K(value);
            }
            final Row row$realm = proxyState.c;
            if (value == null) {
                row$realm.nullifyLink(columnInfo.eventFlagsIndex);
            } else {
                proxyState.a((RealmModel) value);
                row$realm.getTable().E(columnInfo.eventFlagsIndex, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }
        realm.d();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.eventFlagsIndex);
            return;
        }
        proxyState.a((RealmModel) value);
        proxyState.c.setLink(columnInfo.eventFlagsIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @SuppressWarnings("cast")
    public EventUserRealm realmGet$mEventUser() {
        proxyState.e.d();
        if (proxyState.c.isNullLink(columnInfo.eventUserIndex)) {
            return null;
        }
        return proxyState.e.g(EventUserRealm.class, proxyState.c.getLink(columnInfo.eventUserIndex), Collections.emptyList());
    }

    public void realmSet$mEventUser(EventUserRealm value) {
        final BaseRealm realm = proxyState.e;
        final Realm realm$realm = (Realm) realm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("mEventUser")) {
            	return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm$realm.K(value);
            }
            final Row row$realm = proxyState.c;
            if (value == null) {
                row$realm.nullifyLink(columnInfo.eventUserIndex);
            } else {
                proxyState.a((RealmModel) value);
                row$realm.getTable().E(columnInfo.eventUserIndex, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }
        realm.d();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.eventUserIndex);
            return;
        }
        proxyState.a((RealmModel) value);
        proxyState.c.setLink(columnInfo.eventUserIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventParamsJsonFormat() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.eventParamsJsonFormatIndex);
    }

    public void realmSet$mEventParamsJsonFormat(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.c;
            if (value == null) {
                row$realm.getTable().G(columnInfo.eventParamsJsonFormatIndex, row$realm.getObjectKey());
            } else {
                row$realm.getTable().H(columnInfo.eventParamsJsonFormatIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.eventParamsJsonFormatIndex);
            return;
        }
        proxyState.c.setString(columnInfo.eventParamsJsonFormatIndex, value);
    }

    public RealmList<EventSenderRealm> realmGet$mEventSender() {
        proxyState.e.d();
        // The list wrapper is created once and then reused, so repeated reads return the same
        // instance.
        if (mEventSenderRealmList != null) {
            return mEventSenderRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.eventSenderIndex);
            mEventSenderRealmList = new RealmList<EventSenderRealm>(proxyState.e, osList, EventSenderRealm.class);
            return mEventSenderRealmList;
        }
    }

    public void realmSet$mEventSender(RealmList<EventSenderRealm> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("mEventSender")) {
            	return;
            }
            // An unmanaged incoming list is rebuilt into a new list in which every non-null
            // unmanaged item is replaced by the result of realm.K. Null items and already managed
            // items are kept as they are, in their original order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<EventSenderRealm> original = value;
                value = new RealmList<EventSenderRealm>();
                for (EventSenderRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.K(item));
                    }
                }
            }
        }
        proxyState.e.d();
        OsList osList = proxyState.c.getModelList(columnInfo.eventSenderIndex);
        // A null value skips the overwrite branch and only clears the stored list.
        if (value != null && value.size() == osList.Y()) {
            // Same size: overwrite the entries in place
            int objects = value.size();
            EventSenderRealm linkedObject;
            // The update expression runs after the body, so linkedObject is always assigned from
            // value.get(i) before its row is written into slot i. Reordering the body and the
            // update would read an unassigned variable.
            for (int i = 0; i < objects; i = GeneralUtils.setListItemKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        } else {
            // Any size mismatch, or a null value, empties the stored list. For a null value
            // nothing is appended afterwards, so null and an empty list leave the same stored
            // state.
            osList.K();
            if (value != null) {
                int objects = value.size();
                EventSenderRealm linkedObject;
                for (int i = 0; i < objects; i = GeneralUtils.addListItemKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, 1)) {
                    linkedObject = value.get(i);
                    proxyState.a(linkedObject);
                }
            }
        }
    }

    public boolean realmGet$mIsAlreadySentOnSebAnalytics() {
        proxyState.e.d();
        return (boolean) proxyState.c.getBoolean(columnInfo.isAlreadySentOnSebAnalyticsIndex);
    }

    public void realmSet$mIsAlreadySentOnSebAnalytics(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.c;
            row$realm.getTable().B(columnInfo.isAlreadySentOnSebAnalyticsIndex, row$realm.getObjectKey(), value);
            return;
        }
        proxyState.e.d();
        proxyState.c.setBoolean(columnInfo.isAlreadySentOnSebAnalyticsIndex, value);
    }

    public boolean realmGet$mIsAlreadySentOnKibana() {
        proxyState.e.d();
        return (boolean) proxyState.c.getBoolean(columnInfo.isAlreadySentOnKibanaIndex);
    }

    public void realmSet$mIsAlreadySentOnKibana(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.c;
            row$realm.getTable().B(columnInfo.isAlreadySentOnKibanaIndex, row$realm.getObjectKey(), value);
            return;
        }
        proxyState.e.d();
        proxyState.c.setBoolean(columnInfo.isAlreadySentOnKibanaIndex, value);
    }

    public boolean realmGet$mIsAlreadySentOnGoogleAna() {
        proxyState.e.d();
        return (boolean) proxyState.c.getBoolean(columnInfo.isAlreadySentOnGoogleAnaIndex);
    }

    public void realmSet$mIsAlreadySentOnGoogleAna(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.c;
            row$realm.getTable().B(columnInfo.isAlreadySentOnGoogleAnaIndex, row$realm.getObjectKey(), value);
            return;
        }
        proxyState.e.d();
        proxyState.c.setBoolean(columnInfo.isAlreadySentOnGoogleAnaIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static String getSimpleClassName() {
        return "EventRealm";
    }

    public static EventRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Thirteen columns, matching the schema builder below. The boolean argument allows a null
        // primary key.
        final EventRealmColumnInfo columnInfo = new EventRealmColumnInfo(13, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("EventRealm");
        // Each index is looked up by name in the live schema, so the column order in the file does
        // not matter.
        columnInfo.eventIdIndex = columnInfo.a("mEventId", "mEventId", objectSchemaInfo);
        columnInfo.eventTypeIndex = columnInfo.a("mEventType", "mEventType", objectSchemaInfo);
        columnInfo.eventDateIndex = columnInfo.a("mEventDate", "mEventDate", objectSchemaInfo);
        columnInfo.eventLibVersionIndex = columnInfo.a("mEventLibVersion", "mEventLibVersion", objectSchemaInfo);
        columnInfo.eventSsidIndex = columnInfo.a("mEventSsid", "mEventSsid", objectSchemaInfo);
        columnInfo.eventContextIndex = columnInfo.a("mEventContext", "mEventContext", objectSchemaInfo);
        columnInfo.eventFlagsIndex = columnInfo.a("mEventFlags", "mEventFlags", objectSchemaInfo);
        columnInfo.eventUserIndex = columnInfo.a("mEventUser", "mEventUser", objectSchemaInfo);
        columnInfo.eventParamsJsonFormatIndex = columnInfo.a("mEventParamsJsonFormat", "mEventParamsJsonFormat", objectSchemaInfo);
        columnInfo.eventSenderIndex = columnInfo.a("mEventSender", "mEventSender", objectSchemaInfo);
        columnInfo.isAlreadySentOnSebAnalyticsIndex = columnInfo.a("mIsAlreadySentOnSebAnalytics", "mIsAlreadySentOnSebAnalytics", objectSchemaInfo);
        columnInfo.isAlreadySentOnKibanaIndex = columnInfo.a("mIsAlreadySentOnKibana", "mIsAlreadySentOnKibana", objectSchemaInfo);
        columnInfo.isAlreadySentOnGoogleAnaIndex = columnInfo.a("mIsAlreadySentOnGoogleAna", "mIsAlreadySentOnGoogleAna", objectSchemaInfo);
        return columnInfo;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EventRealm", 13);
        // Only mEventId is marked as the primary key. The three boolean columns are the only
        // required ones.
        builder.b("", "mEventId", RealmFieldType.STRING, true, false, false);
        builder.b("", "mEventType", RealmFieldType.STRING, false, false, false);
        builder.b("", "mEventDate", RealmFieldType.STRING, false, false, false);
        builder.b("", "mEventLibVersion", RealmFieldType.STRING, false, false, false);
        builder.b("", "mEventSsid", RealmFieldType.STRING, false, false, false);
        builder.a("", "mEventContext", RealmFieldType.OBJECT, "EventContextRealm");
        builder.a("", "mEventFlags", RealmFieldType.OBJECT, "EventFlagRealm");
        builder.a("", "mEventUser", RealmFieldType.OBJECT, "EventUserRealm");
        builder.b("", "mEventParamsJsonFormat", RealmFieldType.STRING, false, false, false);
        // The sender list is the only list column. The three link columns each point to a single
        // object.
        builder.a("", "mEventSender", RealmFieldType.LIST, "EventSenderRealm");
        builder.b("", "mIsAlreadySentOnSebAnalytics", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "mIsAlreadySentOnKibana", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "mIsAlreadySentOnGoogleAna", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Creates or updates an EventRealm from JSON. Only fields present in the JSON are set, and a
     * present null clears a nullable field.
     */
    public static EventRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(4);
        com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.o.g(EventRealm.class);
            RealmSchema schema = realm.o;
            long pkColumnIndex = ((EventRealmColumnInfo) schema.d(EventRealm.class)).eventIdIndex;
            long rowIndex;
            // A JSON null primary key is looked up as a null key, because the schema declares that
            // column nullable.
            if (json.isNull("mEventId")) {
                rowIndex = Table.nativeFindFirstNull(table.d, pkColumnIndex);
            } else {
                rowIndex = table.g(pkColumnIndex, json.getString("mEventId"));
            }
            // -1 means no row has this key. The code then falls through to the creation branch
            // below even when update is true.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
                try {
                    // The context is filled only for the proxy constructor and always released in
                    // finally.
                    objectContext.b(realm, table.r(rowIndex), schema.d(EventRealm.class), false, Collections.<String>emptyList());
                    obj = new com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Link and list fields present in the JSON are excluded from creation defaults, because
        // they are set explicitly further down.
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
            // Creation requires the key field to be present. A present JSON null is allowed and
            // creates a row with a null key.
            if (!json.has("mEventId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mEventId'.");
            }
            if (json.isNull("mEventId")) {
                obj = (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy) realm.O(EventRealm.class, null, excludeFields);
            } else {
                obj = (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy) realm.O(EventRealm.class, json.getString("mEventId"), excludeFields);
            }
        }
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
        if (json.has("mEventContext")) {
            if (json.isNull("mEventContext")) {
                obj.realmSet$mEventContext(null);
            } else {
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
        if (json.has("mEventSender")) {
            if (json.isNull("mEventSender")) {
                obj.realmSet$mEventSender(null);
            } else {
                // A JSON array replaces the list: the old entries are cleared, and then each
                // element is created or updated in array order.
                obj.realmGet$mEventSender().clear();
                JSONArray array = json.getJSONArray("mEventSender");
                for (int i = 0; i < array.length(); i++) {
                    EventSenderRealm item = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$mEventSender().add(item);
                }
            }
        }
        // Boolean columns are not nullable, so a JSON null throws. A missing field keeps the
        // current value.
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

    @TargetApi(11)
    public static EventRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final EventRealm obj = new EventRealm();
        reader.beginObject();
        // Key presence is tracked while reading, because fields may arrive in any order. The check
        // runs only after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mEventId")) {
                // Only a null token is skipped. Any other value goes to nextString, so a
                // non-string key value raises a reader error.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mEventId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mEventId(null);
                }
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mEventSender(null);
                } else {
                    // An empty unmanaged list is installed first, so each parsed sender is
                    // appended to it in stream order.
                    obj.realmSet$mEventSender(new RealmList<EventSenderRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EventSenderRealm item = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$mEventSender().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mIsAlreadySentOnSebAnalytics")) {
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
                // Unknown names are skipped with their whole value, including nested objects and
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mEventId'.");
        }
        // The object is built unmanaged while parsing, and only this last call stores it.
        return (EventRealm) realm.L(obj);
    }

    public static long insert(Realm realm, EventRealm object, Map<RealmModel, Long> cache) {
        // A live object that is already managed by this Realm path returns its own row key, and
        // nothing is written. Frozen objects and objects from another path are copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(EventRealm.class);
        long tableNativePtr = table.d;
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.o.d(EventRealm.class);
        long primaryKeyColumnIndex = columnInfo.eventIdIndex;
        String primaryKeyValue = object.realmGet$mEventId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // In insert, an existing row with the same primary key is never overwritten. -1 means no
        // match, and only that case creates a row. Any match leads to the throw in the else
        // branch.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            Table.I(primaryKeyValue);
            throw null;
        }
        // The row is cached before the linked objects are inserted, so a cycle that leads back to
        // this object resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$mEventType = object.realmGet$mEventType();
        // insert skips null strings and null links and leaves the new row's defaults.
        // insertOrUpdate writes explicit nulls instead, because its row may already hold older
        // values.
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
        // insert only appends to the new row's list. A null list leaves it empty, and no clearing
        // is needed because the row was just created.
        if (mEventSenderList != null) {
            OsList mEventSenderOsList = new OsList(table.r(rowIndex), columnInfo.eventSenderIndex);
            for (EventSenderRealm mEventSenderItem : mEventSenderList) {
                Long cacheItemIndexmEventSender = cache.get(mEventSenderItem);
                if (cacheItemIndexmEventSender == null) {
                    cacheItemIndexmEventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insert(realm, mEventSenderItem, cache);
                }
                mEventSenderOsList.k(cacheItemIndexmEventSender);
            }
        }
        boolean realmGet$mIsAlreadySentOnSebAnalytics = object.realmGet$mIsAlreadySentOnSebAnalytics();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnSebAnalyticsIndex, rowIndex, realmGet$mIsAlreadySentOnSebAnalytics, false);
        boolean realmGet$mIsAlreadySentOnKibana = object.realmGet$mIsAlreadySentOnKibana();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnKibanaIndex, rowIndex, realmGet$mIsAlreadySentOnKibana, false);
        boolean realmGet$mIsAlreadySentOnGoogleAna = object.realmGet$mIsAlreadySentOnGoogleAna();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnGoogleAnaIndex, rowIndex, realmGet$mIsAlreadySentOnGoogleAna, false);
        return rowIndex;
    }

    /**
     * Batch form of insert. It applies the same duplicate-key rule and shares one cache across all
     * objects in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(EventRealm.class);
        long tableNativePtr = table.d;
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.o.d(EventRealm.class);
        long primaryKeyColumnIndex = columnInfo.eventIdIndex;
        EventRealm object = null;
        while (objects.hasNext()) {
            object = (EventRealm) objects.next();
            // An object already in the cache was handled earlier in this batch or through a link,
            // so it is skipped and not written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object that is already managed by this same Realm file, and is not frozen, is not
            // copied. Only its existing row key is recorded in the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.canonicalPath)) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$mEventId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // Same duplicate rule as single insert. A key already present in the table stops the
            // batch at this object, and earlier objects in the iterator stay inserted.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.I(primaryKeyValue);
                throw null;
            }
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
                OsList mEventSenderOsList = new OsList(table.r(rowIndex), columnInfo.eventSenderIndex);
                for (EventSenderRealm mEventSenderItem : mEventSenderList) {
                    Long cacheEventSenderItem = cache.get(mEventSenderItem);
                    if (cacheEventSenderItem == null) {
                        cacheEventSenderItem = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insert(realm, mEventSenderItem, cache);
                    }
                    mEventSenderOsList.k(cacheEventSenderItem);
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

    public static long insertOrUpdate(Realm realm, EventRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(EventRealm.class);
        long tableNativePtr = table.d;
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.o.d(EventRealm.class);
        long primaryKeyColumnIndex = columnInfo.eventIdIndex;
        String primaryKeyValue = object.realmGet$mEventId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // insertOrUpdate reuses the row found for the key and only creates a row on -1. Every
        // column below is then rewritten, including explicit nulls, so fields are not merged with
        // the old row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Cached before the links are written, so recursive calls that reach this object again get
        // its row from the cache.
        cache.put(object, rowIndex);
        String realmGet$mEventType = object.realmGet$mEventType();
        if (realmGet$mEventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, realmGet$mEventType, false);
        } else {
            // An existing row may hold an old value, so a null field is written as null rather
            // than skipped.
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
            // A null link is cleared so that a reused row drops its old target.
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

        OsList eventSenderOsList = new OsList(table.r(rowIndex), columnInfo.eventSenderIndex);
        RealmList<EventSenderRealm> eventSenderRealmList = object.realmGet$mEventSender();
        // Same-size overwrite, as in the setter. Each sender gets a row through the cache or
        // through insertOrUpdate, and then that row replaces slot i. A null list never reaches
        // this branch.
        if (eventSenderRealmList != null && eventSenderRealmList.size() == eventSenderOsList.Y()) {
            // Same size: overwrite the entries in place
            int objectCount = eventSenderRealmList.size();
            Long cacheindexeventSender;
            // setListItem runs after the body, so cacheindexeventSender always holds the row for
            // eventSenderRealmList.get(i) when slot i is written.
            for (int i = 0; i < objectCount; i = GeneralUtils.setListItem(cacheindexeventSender, eventSenderOsList, i, i, 1)) {
                EventSenderRealm eventSenderRealm = eventSenderRealmList.get(i);
                cacheindexeventSender = cache.get(eventSenderRealm);
                if (cacheindexeventSender == null) {
                    cacheindexeventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, eventSenderRealm, cache);
                }
            }
        } else {
            // Unlike insert, insertOrUpdate always clears the stored list on a size mismatch. An
            // object whose list is null therefore ends with an empty sender list rather than
            // keeping the old entries.
            eventSenderOsList.K();
            if (eventSenderRealmList != null) {
                for (EventSenderRealm eventSenderRealmItem : eventSenderRealmList) {
                    Long cacheItemIndexeventSender = cache.get(eventSenderRealmItem);
                    if (cacheItemIndexeventSender == null) {
                        cacheItemIndexeventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, eventSenderRealmItem, cache);
                    }
                    eventSenderOsList.k(cacheItemIndexeventSender);
                }
            }
        }
        boolean realmGet$mIsAlreadySentOnSebAnalytics = object.realmGet$mIsAlreadySentOnSebAnalytics();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnSebAnalyticsIndex, rowIndex, realmGet$mIsAlreadySentOnSebAnalytics, false);
        boolean realmGet$mIsAlreadySentOnKibana = object.realmGet$mIsAlreadySentOnKibana();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnKibanaIndex, rowIndex, realmGet$mIsAlreadySentOnKibana, false);
        boolean realmGet$mIsAlreadySentOnGoogleAna = object.realmGet$mIsAlreadySentOnGoogleAna();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlreadySentOnGoogleAnaIndex, rowIndex, realmGet$mIsAlreadySentOnGoogleAna, false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Existing rows are fully rewritten, and the cache is shared
     * across the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(EventRealm.class);
        long tableNativePtr = table.d;
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.o.d(EventRealm.class);
        long primaryKeyColumnIndex = columnInfo.eventIdIndex;
        EventRealm object = null;
        while (objects.hasNext()) {
            object = (EventRealm) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.canonicalPath)) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$mEventId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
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

            OsList eventSenderOsList = new OsList(table.r(rowIndex), columnInfo.eventSenderIndex);
            RealmList<EventSenderRealm> eventSenderRealmList = object.realmGet$mEventSender();
            // Same in-place overwrite rule as the single-object insertOrUpdate: equal sizes
            // replace the slots, and any other case clears the list and appends.
            if (eventSenderRealmList != null && eventSenderRealmList.size() == eventSenderOsList.Y()) {
                // Same size: overwrite the entries in place
                int objectCount = eventSenderRealmList.size();
                Long cacheindexeventSender;
                // The slot write runs after the body has resolved or created the row for index i.
                for (int i = 0; i < objectCount; i = GeneralUtils.setListItem(cacheindexeventSender, eventSenderOsList, i, i, 1)) {
                    EventSenderRealm eventSenderRealm = eventSenderRealmList.get(i);
                    cacheindexeventSender = cache.get(eventSenderRealm);
                    if (cacheindexeventSender == null) {
                        cacheindexeventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, eventSenderRealm, cache);
                    }
                }
            } else {
                // A null list here still clears any senders previously stored on the row.
                eventSenderOsList.K();
                if (eventSenderRealmList != null) {
                    for (EventSenderRealm eventSenderRealmItem : eventSenderRealmList) {
                        Long cacheItemIndexeventSender = cache.get(eventSenderRealmItem);
                        if (cacheItemIndexeventSender == null) {
                            cacheItemIndexeventSender = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, eventSenderRealmItem, cache);
                        }
                        eventSenderOsList.k(cacheItemIndexeventSender);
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
     * Fills the thread-local context, builds the proxy and releases the context. Nothing else may
     * build a proxy on this thread between those steps.
     */
    public static com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.n.get();
        realmObjectContext.b(realm, row, realm.o().d(EventRealm.class), false, Collections.<String>emptyList());
        com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy obj = new com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy();
        realmObjectContext.a();
        return obj;
    }

    public static EventRealm copyOrUpdate(Realm realm, EventRealmColumnInfo columnInfo, EventRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            if (otherRealm != null) {
                // Copying from a live Realm instance is refused when the two instances differ in
                // their e field. After that, an object from the same canonical path is returned
                // unchanged.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l().equals(realm.f.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // copy, for example through two links, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventRealm) cachedRealmObject;
        } else {
            EventRealm realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.o.g(EventRealm.class);
                long pkColumnIndex = columnInfo.eventIdIndex;
                String value = object.realmGet$mEventId();
                long rowIndex;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(table.d, pkColumnIndex);
                } else {
                    rowIndex = table.g(pkColumnIndex, value);
                }
                // No row with this key exists, so the update request falls back to a plain copy
                // that creates the row.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The thread-local object context is filled only for the proxy constructor
                        // and is always released in the finally block. Leaving it set would leak
                        // this row into the next proxy created on the thread.
                        objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy();
                        // The cache is filled before update runs, so linked objects that point
                        // back to this one resolve to the proxy for the existing row.
                        cache.put(object, (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            }
            else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    public static EventRealm copy(Realm realm, EventRealmColumnInfo columnInfo, EventRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventRealm) cachedRealmObject;
        } else {
            Table table = realm.o.g(EventRealm.class);
            // Only scalar columns go through the builder. Links and the sender list are set after
            // the row exists, because the linked objects need this row registered in the cache
            // first.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.w0(columnInfo.eventIdIndex, newObject.realmGet$mEventId());
            builder.w0(columnInfo.eventTypeIndex, newObject.realmGet$mEventType());
            builder.w0(columnInfo.eventDateIndex, newObject.realmGet$mEventDate());
            builder.w0(columnInfo.eventLibVersionIndex, newObject.realmGet$mEventLibVersion());
            builder.w0(columnInfo.eventSsidIndex, newObject.realmGet$mEventSsid());
            builder.w0(columnInfo.eventParamsJsonFormatIndex, newObject.realmGet$mEventParamsJsonFormat());
            builder.c0(columnInfo.isAlreadySentOnSebAnalyticsIndex, newObject.realmGet$mIsAlreadySentOnSebAnalytics());
            builder.c0(columnInfo.isAlreadySentOnKibanaIndex, newObject.realmGet$mIsAlreadySentOnKibana());
            builder.c0(columnInfo.isAlreadySentOnGoogleAnaIndex, newObject.realmGet$mIsAlreadySentOnGoogleAna());
            Row row = builder.B0();
            com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Registered before the links are copied, so a link cycle back to newObject reuses
            // realmObjectCopy instead of recursing without end.
            cache.put(newObject, realmObjectCopy);
            EventContextRealm mEventContextObj = newObject.realmGet$mEventContext();
            if (mEventContextObj == null) {
                realmObjectCopy.realmSet$mEventContext(null);
            } else {
                EventContextRealm cachemEventContext = (EventContextRealm) cache.get(mEventContextObj);
                if (cachemEventContext != null) {
                    realmObjectCopy.realmSet$mEventContext(cachemEventContext);
                } else {
                    realmObjectCopy.realmSet$mEventContext(com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.EventContextRealmColumnInfo) realm.o.d(EventContextRealm.class), mEventContextObj, update, cache, flags));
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
                    realmObjectCopy.realmSet$mEventFlags(com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.EventFlagRealmColumnInfo) realm.o.d(EventFlagRealm.class), mEventFlagsObj, update, cache, flags));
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
                    realmObjectCopy.realmSet$mEventUser(com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.EventUserRealmColumnInfo) realm.o.d(EventUserRealm.class), mEventUserObj, update, cache, flags));
                }
            }

            RealmList<EventSenderRealm> mEventSenderList = newObject.realmGet$mEventSender();
            if (mEventSenderList != null) {
                RealmList<EventSenderRealm> mEventSenderRealmList = realmObjectCopy.realmGet$mEventSender();
                // The fresh row's list is cleared and refilled in source order. Items seen before
                // in this copy come from the cache, and the others are copied with the same update
                // flag.
                mEventSenderRealmList.clear();
                for (int i = 0; i < mEventSenderList.size(); i++) {
                    EventSenderRealm mEventSenderItem = mEventSenderList.get(i);
                    EventSenderRealm cachemEventSender = (EventSenderRealm) cache.get(mEventSenderItem);
                    if (cachemEventSender != null) {
                        mEventSenderRealmList.add(cachemEventSender);
                    } else {
                        mEventSenderRealmList.add(com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.EventSenderRealmColumnInfo) realm.o.d(EventSenderRealm.class), mEventSenderItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    @SuppressWarnings("cast")
    public static EventRealm createDetachedCopy(EventRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, and also for a null source, the result is null. Example: with maxDepth 0,
        // the links of the top object are copied at depth 1 and come out as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final EventRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as it is. A copy first
            // made deeper is refilled from this shallower depth, because it may have been cut off
            // too early.
            if (currentDepth >= cachedObject.a) {
                return (EventRealm) cachedObject.b;
            } else {
                unmanagedObject = (EventRealm) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.realmSet$mEventId(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventId());
        unmanagedObject.realmSet$mEventType(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventType());
        unmanagedObject.realmSet$mEventDate(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventDate());
        unmanagedObject.realmSet$mEventLibVersion(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventLibVersion());
        unmanagedObject.realmSet$mEventSsid(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventSsid());
        unmanagedObject.realmSet$mEventContext(com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.createDetachedCopy(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventContext(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$mEventFlags(com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.createDetachedCopy(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventFlags(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$mEventUser(com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.createDetachedCopy(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventUser(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$mEventParamsJsonFormat(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventParamsJsonFormat());
        // At exactly maxDepth the sender list is set to null rather than to an empty list, so
        // callers can tell a cut-off list from an empty one.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$mEventSender(null);
        } else {
            RealmList<EventSenderRealm> managedmEventSenderList = ((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mEventSender();
            RealmList<EventSenderRealm> unmanagedmEventSenderList = new RealmList<EventSenderRealm>();
            unmanagedObject.realmSet$mEventSender(unmanagedmEventSenderList);
            int nextDepth = currentDepth + 1;
            int size = managedmEventSenderList.size();
            for (int i = 0; i < size; i++) {
                EventSenderRealm item = com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.createDetachedCopy(managedmEventSenderList.get(i), nextDepth, maxDepth, cache);
                unmanagedmEventSenderList.add(item);
            }
        }
        unmanagedObject.realmSet$mIsAlreadySentOnSebAnalytics(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mIsAlreadySentOnSebAnalytics());
        unmanagedObject.realmSet$mIsAlreadySentOnKibana(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mIsAlreadySentOnKibana());
        unmanagedObject.realmSet$mIsAlreadySentOnGoogleAna(((com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface) realmObject).realmGet$mIsAlreadySentOnGoogleAna());
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row from newObject through one builder. Linked objects
     * are always copied with update set to true, so linked rows with matching keys are updated as
     * well.
     */
    public static EventRealm update(Realm realm, EventRealmColumnInfo columnInfo, EventRealm realmObject, EventRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.o.g(EventRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.w0(columnInfo.eventIdIndex, newObject.realmGet$mEventId());
        builder.w0(columnInfo.eventTypeIndex, newObject.realmGet$mEventType());
        builder.w0(columnInfo.eventDateIndex, newObject.realmGet$mEventDate());
        builder.w0(columnInfo.eventLibVersionIndex, newObject.realmGet$mEventLibVersion());
        builder.w0(columnInfo.eventSsidIndex, newObject.realmGet$mEventSsid());

        EventContextRealm mEventContextObj = newObject.realmGet$mEventContext();
        if (mEventContextObj == null) {
            builder.q0(columnInfo.eventContextIndex);
        } else {
            EventContextRealm cachemEventContext = (EventContextRealm) cache.get(mEventContextObj);
            if (cachemEventContext != null) {
                builder.r0(columnInfo.eventContextIndex, cachemEventContext);
            } else {
                builder.r0(columnInfo.eventContextIndex, com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.EventContextRealmColumnInfo) realm.o.d(EventContextRealm.class), mEventContextObj, true, cache, flags));
            }
        }
        EventFlagRealm mEventFlagsObj = newObject.realmGet$mEventFlags();
        if (mEventFlagsObj == null) {
            builder.q0(columnInfo.eventFlagsIndex);
        } else {
            EventFlagRealm cachemEventFlags = (EventFlagRealm) cache.get(mEventFlagsObj);
            if (cachemEventFlags != null) {
                builder.r0(columnInfo.eventFlagsIndex, cachemEventFlags);
            } else {
                builder.r0(columnInfo.eventFlagsIndex, com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.EventFlagRealmColumnInfo) realm.o.d(EventFlagRealm.class), mEventFlagsObj, true, cache, flags));
            }
        }
        EventUserRealm mEventUserObj = newObject.realmGet$mEventUser();
        if (mEventUserObj == null) {
            builder.q0(columnInfo.eventUserIndex);
        } else {
            EventUserRealm cachemEventUser = (EventUserRealm) cache.get(mEventUserObj);
            if (cachemEventUser != null) {
                builder.r0(columnInfo.eventUserIndex, cachemEventUser);
            } else {
                builder.r0(columnInfo.eventUserIndex, com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.EventUserRealmColumnInfo) realm.o.d(EventUserRealm.class), mEventUserObj, true, cache, flags));
            }
        }
        builder.w0(columnInfo.eventParamsJsonFormatIndex, newObject.realmGet$mEventParamsJsonFormat());

        RealmList<EventSenderRealm> mEventSenderList = newObject.realmGet$mEventSender();
        if (mEventSenderList != null) {
            RealmList<EventSenderRealm> mEventSenderManagedCopy = new RealmList<EventSenderRealm>();
            for (int i = 0; i < mEventSenderList.size(); i++) {
                EventSenderRealm mEventSenderItem = mEventSenderList.get(i);
                EventSenderRealm cachemEventSender = (EventSenderRealm) cache.get(mEventSenderItem);
                if (cachemEventSender != null) {
                    mEventSenderManagedCopy.add(cachemEventSender);
                } else {
                    mEventSenderManagedCopy.add(com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.EventSenderRealmColumnInfo) realm.o.d(EventSenderRealm.class), mEventSenderItem, true, cache, flags));
                }
            }
            builder.t0(columnInfo.eventSenderIndex, mEventSenderManagedCopy);
        } else {
            // A null sender list on newObject stores an empty list, which replaces whatever the
            // row held before.
            GeneralUtils.putEmptyRealmList(builder, columnInfo.eventSenderIndex);
        }
        builder.c0(columnInfo.isAlreadySentOnSebAnalyticsIndex, newObject.realmGet$mIsAlreadySentOnSebAnalytics());
        builder.c0(columnInfo.isAlreadySentOnKibanaIndex, newObject.realmGet$mIsAlreadySentOnKibana());
        builder.c0(columnInfo.isAlreadySentOnGoogleAnaIndex, newObject.realmGet$mIsAlreadySentOnGoogleAna());
        // Nothing is written to the row until this call. Every column set above is applied here
        // together.
        builder.E0();
        return realmObject;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.l();
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        // Hash over the Realm path, table name and row key with the usual 17 and 31 scheme. It
        // agrees with equals, which compares the same three values.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded to an int by XOR of its high and low halves. Example: key
        // 0x1_00000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass is used rather than instanceof, so only proxies of this exact class compare
        // equal.
        if (obj == null || getClass() != obj.getClass()) return false;

        com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy aEventRealm = (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy)obj;

        final BaseRealm otherRealm = aEventRealm.proxyState.e;
        final BaseRealm thisRealm = proxyState.e;
        final String path = thisRealm.l();
        final String otherPath = otherRealm.l();
        // Two proxies are equal only if they share the Realm path, the same q() value, the same
        // version ID, the same table and the same row key. The same row seen at two versions is
        // not equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (thisRealm.q() != otherRealm.q()) return false;
        if (!thisRealm.h.getVersionID().equals(otherRealm.h.getVersionID())) return false;

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aEventRealm.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aEventRealm.proxyState.c.getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {}

}
