package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreference;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreferenceParameter;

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

public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy extends DcpPreference
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxyInterface {

    public static final class DcpPreferenceColumnInfo extends ColumnInfo {
        public long identifierColumn;
        public long keyColumn;
        public long applianceColumn;
        public long parametersColumn;
        public long orderColumn;

        public DcpPreferenceColumnInfo(int maxColumns, boolean mutable) {
            super(maxColumns, mutable);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies every column key; a new field must be added here too or copies keep a stale
            // key.
            final DcpPreferenceColumnInfo src = (DcpPreferenceColumnInfo) rawSrc;
            final DcpPreferenceColumnInfo dst = (DcpPreferenceColumnInfo) rawDst;
            dst.identifierColumn = src.identifierColumn;
            dst.keyColumn = src.keyColumn;
            dst.applianceColumn = src.applianceColumn;
            dst.parametersColumn = src.parametersColumn;
            dst.orderColumn = src.orderColumn;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private DcpPreferenceColumnInfo columnInfo;
    private ProxyState<DcpPreference> proxyState;
    private RealmList<DcpPreferenceParameter> parametersRealmList;

    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy() {
        proxyState.b();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once; a proxy that already has state keeps it.
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled by newProxyInstance before the constructor ran,
        // otherwise the column info and row read here are not this object's.
        final BaseRealm.RealmObjectContext context = BaseRealm.n.get();
        this.columnInfo = (DcpPreferenceColumnInfo) context.c;

        this.proxyState = new ProxyState<DcpPreference>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public DcpCoupleId realmGet$identifier() {
        proxyState.e.d();
        if (proxyState.c.isNullLink(columnInfo.identifierColumn)) {
            return null;
        }
        return proxyState.e.g(DcpCoupleId.class, proxyState.c.getLink(columnInfo.identifierColumn), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$identifier(DcpCoupleId value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("identifier")) {
                return;
            }
            BaseRealm baseRealm = proxyState.e;
            Realm realm = (Realm) baseRealm;
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.identifierColumn);
                return;
            }
            // An unmanaged value is copied into this Realm first, because only a managed object
            // has an object key to link to.
            if (!RealmObject.isManaged(value)) {
                value = realm.K((DcpCoupleId) value);
            }
            Row row = proxyState.c;
            proxyState.a((RealmModel) value);
            long targetObjKey = ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey();
            row.getTable().E(columnInfo.identifierColumn, row.getObjectKey(), targetObjKey);
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.identifierColumn);
            return;
        }
        // On this path the value must already be a proxy: the cast below throws ClassCastException
        // for a plain unmanaged object.
        proxyState.a((RealmModel) value);
        proxyState.c.setLink(columnInfo.identifierColumn, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public String realmGet$key() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.keyColumn);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.keyColumn, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.keyColumn, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.keyColumn);
            return;
        }
        proxyState.c.setString(columnInfo.keyColumn, value);
    }

    @Override
    public String realmGet$appliance() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.applianceColumn);
    }

    @Override
    public void realmSet$appliance(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.applianceColumn, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.applianceColumn, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.applianceColumn);
            return;
        }
        proxyState.c.setString(columnInfo.applianceColumn, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<DcpPreferenceParameter> realmGet$parameters() {
        proxyState.e.d();
        // The list wrapper is built once and then reused, so later calls return the same RealmList
        // instance.
        if (parametersRealmList != null) {
            return parametersRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.parametersColumn);
            return parametersRealmList = new RealmList<DcpPreferenceParameter>(proxyState.e, osList, DcpPreferenceParameter.class);
        }
    }

    @Override
    public void realmSet$parameters(RealmList<DcpPreferenceParameter> value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("parameters")) {
                return;
            }
            // An unmanaged list is rebuilt so every non-null unmanaged item is first copied into
            // this Realm; null and already managed items pass through unchanged.
            if (value != null && !value.isManaged()) {
                BaseRealm baseRealm = proxyState.e;
                Realm realm = (Realm) baseRealm;
                RealmList<DcpPreferenceParameter> original = value;
                value = new RealmList<DcpPreferenceParameter>();
                for (DcpPreferenceParameter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.K((DcpPreferenceParameter) item));
                    }
                }
            }
        }

        proxyState.e.d();
        OsList modelList = proxyState.c.getModelList(columnInfo.parametersColumn);
        // When the new list has as many entries as the stored one, entries are replaced position
        // by position; any other size, or null, clears the stored list and rebuilds it.
        if (value != null && value.size() == modelList.Y()) {
            int objects = value.size();
            DcpPreferenceParameter linkedObject;
            // The update expression reads linkedObject, so the body must assign it before each
            // step; each index is overwritten in place rather than appended.
            for (int i = 0; i < objects; i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, modelList, i, i, 1)) {
                linkedObject = (DcpPreferenceParameter) value.get(i);
                proxyState.a((RealmModel) linkedObject);
            }
        } else {
            // Clearing runs even for null, so setting null leaves an empty list rather than
            // keeping the old entries.
            modelList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            DcpPreferenceParameter linkedObject;
            for (int i = 0; i < objects; i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, modelList, i, 1)) {
                linkedObject = (DcpPreferenceParameter) value.get(i);
                proxyState.a((RealmModel) linkedObject);
            }
        }
    }

    @Override
    public int realmGet$order() {
        proxyState.e.d();
        // The column stores a long; values outside int range are truncated by the cast.
        return (int) proxyState.c.getLong(columnInfo.orderColumn);
    }

    @Override
    public void realmSet$order(int value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            row.getTable().F(columnInfo.orderColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.e.d();
        proxyState.c.setLong(columnInfo.orderColumn, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 5 must match the fields added below and the size used in createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpPreference", "dcp_preference", 5);
        builder.a("", "identifier", RealmFieldType.OBJECT, "dcp_couple_id");
        builder.b("", "key", RealmFieldType.STRING, false, false, false);
        builder.b("", "appliance", RealmFieldType.STRING, false, false, false);
        builder.a("", "parameters", RealmFieldType.LIST, "dcp_preference_parameter");
        // order is the only field here that may not be null, which is why both JSON readers reject
        // a null order.
        builder.b("", "order", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DcpPreferenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Column keys are looked up by name, so they follow the stored schema rather than the
        // order of fields in the class.
        DcpPreferenceColumnInfo columnInfo = new DcpPreferenceColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("dcp_preference");
        columnInfo.identifierColumn = columnInfo.a("identifier", "identifier", objectSchemaInfo);
        columnInfo.keyColumn = columnInfo.a("key", "key", objectSchemaInfo);
        columnInfo.applianceColumn = columnInfo.a("appliance", "appliance", objectSchemaInfo);
        columnInfo.parametersColumn = columnInfo.a("parameters", "parameters", objectSchemaInfo);
        columnInfo.orderColumn = columnInfo.a("order", "order", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "dcp_preference";
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static DcpPreference createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is built unmanaged and copied into the Realm only after the whole JSON object
        // has been read.
        final DcpPreference obj = new DcpPreference();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$identifier(null);
                } else {
                    final DcpCoupleId identifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$identifier(identifier);
                }
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$key(null);
                }
            } else if (name.equals("appliance")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$appliance((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$appliance(null);
                }
            } else if (name.equals("parameters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$parameters(null);
                } else {
                    // A fresh list replaces any earlier one, so a JSON array always defines the
                    // full list; an empty array gives an empty list.
                    obj.realmSet$parameters(new RealmList<DcpPreferenceParameter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DcpPreferenceParameter item = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$parameters().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the error is thrown so the reader stays
                    // positioned after the value.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'order' to null.");
                } else {
                    obj.realmSet$order((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.K(obj);
    }

    @SuppressWarnings("cast")
    public static DcpPreference createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields present in the JSON are excluded from creation because they are set explicitly
        // below; absent fields keep the values the new object starts with.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("parameters")) {
            excludeFields.add("parameters");
        }
        final DcpPreference obj = realm.P(DcpPreference.class, excludeFields);
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                obj.realmSet$identifier(null);
            } else {
                DcpCoupleId identifierObj = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update);
                obj.realmSet$identifier(identifierObj);
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.realmSet$key(null);
            } else {
                obj.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("appliance")) {
            if (json.isNull("appliance")) {
                obj.realmSet$appliance(null);
            } else {
                obj.realmSet$appliance((String) json.getString("appliance"));
            }
        }
        if (json.has("parameters")) {
            if (json.isNull("parameters")) {
                obj.realmSet$parameters(null);
            } else {
                // The existing entries are cleared first, so the JSON array replaces the list
                // instead of extending it.
                obj.realmGet$parameters().clear();
                JSONArray array = json.getJSONArray("parameters");
                for (int i = 0; i < array.length(); i++) {
                    DcpPreferenceParameter item = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$parameters().add(item);
                }
            }
        }
        // A missing order is left as created; only an explicit null is rejected.
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                obj.realmSet$order((int) json.getInt("order"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DcpPreference copyOrUpdate(Realm realm, DcpPreferenceColumnInfo columnInfo, DcpPreference object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are never returned as they are; they always go through a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // Objects from a Realm on another thread are refused outright rather than copied.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm with the same path is returned without
                // copying.
                if (otherRealm.l().equals(realm.l())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // The cache maps source objects to their copies, so an object reached twice in one call is
        // copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpPreference) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DcpPreference copy(Realm realm, DcpPreferenceColumnInfo columnInfo, DcpPreference newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpPreference) cachedRealmObject;
        }

        final Table table = realm.o.g(DcpPreference.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.w0(columnInfo.keyColumn, newObject.realmGet$key());
        builder.w0(columnInfo.applianceColumn, newObject.realmGet$appliance());
        builder.h0(columnInfo.orderColumn, newObject.realmGet$order());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objects. This is safe because the object
        // proxy is used as a pointer, so if we come back in nested calls we will get the
        // proxy we created above from "cache" instead of creating another one.
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy realmObjectCopy = newProxyInstance(realm, builder.B0());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DcpCoupleId identifierObj = newObject.realmGet$identifier();
        if (identifierObj == null) {
            realmObjectCopy.realmSet$identifier(null);
        } else {
            // Linked objects already copied in this call are reused, which keeps shared and cyclic
            // links pointing at a single copy.
            DcpCoupleId cacheidentifier = (DcpCoupleId) cache.get(identifierObj);
            if (cacheidentifier != null) {
                realmObjectCopy.realmSet$identifier(cacheidentifier);
            } else {
                realmObjectCopy.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo) realm.o.d(DcpCoupleId.class), identifierObj, update, cache, flags));
            }
        }
        RealmList<DcpPreferenceParameter> parametersList = newObject.realmGet$parameters();
        if (parametersList != null) {
            RealmList<DcpPreferenceParameter> parametersRealmList = realmObjectCopy.realmGet$parameters();
            // The new list is cleared before filling, so the copy holds exactly the source entries
            // in source order.
            parametersRealmList.clear();
            for (int i = 0; i < parametersList.size(); i++) {
                DcpPreferenceParameter parametersItem = parametersList.get(i);
                DcpPreferenceParameter cacheparameters = (DcpPreferenceParameter) cache.get(parametersItem);
                if (cacheparameters != null) {
                    parametersRealmList.add(cacheparameters);
                } else {
                    parametersRealmList.add(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.DcpPreferenceParameterColumnInfo) realm.o.d(DcpPreferenceParameter.class), parametersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, DcpPreference object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already in this Realm is not inserted again; its existing key is returned.
            if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.l().equals(realm.l())) {
                return objProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.o.g(DcpPreference.class);
        long tableNativePtr = table.d;
        DcpPreferenceColumnInfo columnInfo = (DcpPreferenceColumnInfo) realm.o.d(DcpPreference.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before linked objects are inserted, so a cycle back to this object
        // reuses the key instead of creating another row.
        cache.put(object, objKey);
        DcpCoupleId identifierObj = object.realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, objKey, cacheidentifier, false);
        }
        String realmGet$key = object.realmGet$key();
        // Null strings and a null link are simply not written, leaving the new row's initial
        // value.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, objKey, realmGet$key, false);
        }
        String realmGet$appliance = object.realmGet$appliance();
        if (realmGet$appliance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, objKey, realmGet$appliance, false);
        }
        RealmList<DcpPreferenceParameter> parametersList = object.realmGet$parameters();
        if (parametersList != null) {
            OsList parametersOsList = new OsList(table.r(objKey), columnInfo.parametersColumn);
            for (DcpPreferenceParameter parametersItem : parametersList) {
                Long cacheItemIndexparameters = cache.get(parametersItem);
                if (cacheItemIndexparameters == null) {
                    cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insert(realm, parametersItem, cache);
                }
                parametersOsList.k(cacheItemIndexparameters);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, objKey, object.realmGet$order(), false);
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.o.g(DcpPreference.class);
        long tableNativePtr = table.d;
        DcpPreferenceColumnInfo columnInfo = (DcpPreferenceColumnInfo) realm.o.d(DcpPreference.class);
        DcpPreference object = null;
        while (objects.hasNext()) {
            object = (DcpPreference) objects.next();
            // Objects already handled earlier in the same batch are skipped, so duplicates in the
            // iterator produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.l().equals(realm.l())) {
                    // Objects already in this Realm are recorded with their existing key so later
                    // links in the batch can point to them.
                    cache.put(object, objProxy.realmGet$proxyState().c.getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            DcpCoupleId identifierObj = object.realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, objKey, cacheidentifier, false);
            }
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, objKey, realmGet$key, false);
            }
            String realmGet$appliance = object.realmGet$appliance();
            if (realmGet$appliance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, objKey, realmGet$appliance, false);
            }
            RealmList<DcpPreferenceParameter> parametersList = object.realmGet$parameters();
            if (parametersList != null) {
                OsList parametersOsList = new OsList(table.r(objKey), columnInfo.parametersColumn);
                for (DcpPreferenceParameter parametersItem : parametersList) {
                    Long cacheItemIndexparameters = cache.get(parametersItem);
                    if (cacheItemIndexparameters == null) {
                        cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insert(realm, parametersItem, cache);
                    }
                    parametersOsList.k(cacheItemIndexparameters);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, objKey, object.realmGet$order(), false);
        }
    }

    public static long insertOrUpdate(Realm realm, DcpPreference object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.l().equals(realm.l())) {
                return objProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.o.g(DcpPreference.class);
        long tableNativePtr = table.d;
        DcpPreferenceColumnInfo columnInfo = (DcpPreferenceColumnInfo) realm.o.d(DcpPreference.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        DcpCoupleId identifierObj = object.realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, objKey, cacheidentifier, false);
        } else {
            // Unlike insert, null values are written explicitly here, so every column reflects the
            // source object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierColumn, objKey);
        }
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, objKey, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, objKey, false);
        }
        String realmGet$appliance = object.realmGet$appliance();
        if (realmGet$appliance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, objKey, realmGet$appliance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceColumn, objKey, false);
        }
        OsList parametersOsList = new OsList(table.r(objKey), columnInfo.parametersColumn);
        RealmList<DcpPreferenceParameter> parametersList = object.realmGet$parameters();
        // Same rule as the setter: equal sizes replace entries by position, other sizes clear and
        // re-add.
        if (parametersList != null && parametersList.size() == parametersOsList.Y()) {
            int objects = parametersList.size();
            Long cacheItemIndexparameters;
            // The update expression writes the key found in the body for index i, so the body must
            // always leave cacheItemIndexparameters set.
            for (int i = 0; i < objects; i = GeneralUtils.insertLongAt(cacheItemIndexparameters, parametersOsList, i, i, 1)) {
                DcpPreferenceParameter parametersItem = parametersList.get(i);
                cacheItemIndexparameters = cache.get(parametersItem);
                if (cacheItemIndexparameters == null) {
                    cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                }
            }
        } else {
            parametersOsList.K();
            if (parametersList != null) {
                for (DcpPreferenceParameter parametersItem : parametersList) {
                    Long cacheItemIndexparameters = cache.get(parametersItem);
                    if (cacheItemIndexparameters == null) {
                        cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                    }
                    parametersOsList.k(cacheItemIndexparameters);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, objKey, object.realmGet$order(), false);
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.o.g(DcpPreference.class);
        long tableNativePtr = table.d;
        DcpPreferenceColumnInfo columnInfo = (DcpPreferenceColumnInfo) realm.o.d(DcpPreference.class);
        DcpPreference object = null;
        while (objects.hasNext()) {
            object = (DcpPreference) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.l().equals(realm.l())) {
                    cache.put(object, objProxy.realmGet$proxyState().c.getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            DcpCoupleId identifierObj = object.realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, objKey, cacheidentifier, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierColumn, objKey);
            }
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, objKey, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, objKey, false);
            }
            String realmGet$appliance = object.realmGet$appliance();
            if (realmGet$appliance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, objKey, realmGet$appliance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.applianceColumn, objKey, false);
            }
            OsList parametersOsList = new OsList(table.r(objKey), columnInfo.parametersColumn);
            RealmList<DcpPreferenceParameter> parametersList = object.realmGet$parameters();
            if (parametersList != null && parametersList.size() == parametersOsList.Y()) {
                int objectsInner = parametersList.size();
                Long cacheItemIndexparameters;
                for (int i = 0; i < objectsInner; i = GeneralUtils.insertLongAt(cacheItemIndexparameters, parametersOsList, i, i, 1)) {
                    DcpPreferenceParameter parametersItem = parametersList.get(i);
                    cacheItemIndexparameters = cache.get(parametersItem);
                    if (cacheItemIndexparameters == null) {
                        cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                    }
                }
            } else {
                parametersOsList.K();
                if (parametersList != null) {
                    for (DcpPreferenceParameter parametersItem : parametersList) {
                        Long cacheItemIndexparameters = cache.get(parametersItem);
                        if (cacheItemIndexparameters == null) {
                            cacheItemIndexparameters = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                        }
                        parametersOsList.k(cacheItemIndexparameters);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, objKey, object.realmGet$order(), false);
        }
    }

    public static DcpPreference createDetachedCopy(DcpPreference realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, the result is null; e.g. with maxDepth 1 a
        // preference at depth 0 gets its parameters at depth 1 but their own links come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpPreference unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpPreference();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as is; one made
            // deeper is refilled from this shallower depth so it gets more levels.
            if (currentDepth >= cachedObject.a) {
                return (DcpPreference) cachedObject.b;
            }
            unmanagedObject = (DcpPreference) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        Realm realm = (Realm) baseRealm;
        // The identifier is always passed the next depth, so at maxDepth it comes back null.
        unmanagedObject.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createDetachedCopy(realmObject.realmGet$identifier(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$appliance(realmObject.realmGet$appliance());
        // At the last allowed level the list is set to null rather than to an empty list, marking
        // it as not copied.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$parameters(null);
        } else {
            RealmList<DcpPreferenceParameter> managedparametersList = realmObject.realmGet$parameters();
            RealmList<DcpPreferenceParameter> unmanagedparametersList = new RealmList<DcpPreferenceParameter>();
            unmanagedObject.realmSet$parameters(unmanagedparametersList);
            int nextDepth = currentDepth + 1;
            int size = managedparametersList.size();
            for (int i = 0; i < size; i++) {
                DcpPreferenceParameter item = managedparametersList.get(i);
                DcpPreferenceParameter unmanagedItem = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedparametersList.add(unmanagedItem);
            }
        }
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        return unmanagedObject;
    }

    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The shared context is filled before construction so the new proxy picks up this row, and
        // reset right after so the next proxy does not inherit it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        objectContext.b(realm, row, realm.o().d(DcpPreference.class), false, Collections.<String>emptyList());
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static final class ClassNameHelper {}
}
