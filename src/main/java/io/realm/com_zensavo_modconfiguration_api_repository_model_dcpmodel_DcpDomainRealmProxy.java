/*
 * Maps DcpDomain model objects onto rows of a Realm table with five columns (order, domainKey,
 * defaultApplianceId and two booleans), and moves data between JSON, plain objects and stored
 * rows. The schema is built once into expectedObjectSchemaInfo. createColumnInfo resolves the
 * column keys e through i, which every accessor and writer below indexes by. A managed proxy takes
 * its realm, row and column info from the thread-local object context, which newProxyInstance
 * fills just before construction and clears after. Writes enter through copyOrUpdate/copy, the
 * insert and insertOrUpdate families, or the two JSON readers, while createDetachedCopy copies a
 * row back out into a plain object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDomain;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy extends com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDomain
    implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface {

    private static final String NO_ALIAS = "";

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 5 matches the five addPersistedProperty calls below; adding a field means
        // raising it and adding a matching column in createColumnInfo and DcpDomainColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", getSimpleClassName(), 5);
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "domainKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "defaultApplianceId", RealmFieldType.STRING, false, false, false);
        // Only the two boolean properties pass true in the last flag, which marks them required;
        // this matches the primitive boolean accessors and the JSON readers throwing on null for
        // these two fields.
        builder.addPersistedProperty("", "personalizedAdaptationEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "ugcEnabled", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Holds the column keys for this object's table; it is set from the thread-local context in
     * realm$injectObjectContext and read by every getter and setter.
     */
    private DcpDomainColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses the null check to run its setup
     * only once.
     */
    private ProxyState<DcpDomain> proxyState;

    /**
     * Marks the proxy as fully built, which switches every setter from the under-construction
     * branch to the branch that validates the realm and writes through the row.
     */
    public com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is read from a thread-local, so this only sees the right values when called
        // on the same thread that filled it and before objectContext.clear() clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with DcpDomain column info, as newProxyInstance
        // does by asking the schema for DcpDomain.class.
        this.columnInfo = (DcpDomainColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<DcpDomain>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable integer column. A stored null is reported as null rather than 0, which is
     * why the null check must come before getLong.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.e)) {
            return null;
        }
        // The stored long is narrowed to int; values written through realmSet$order come from an
        // Integer, so they always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.e);
    }

    /**
     * Writes the nullable integer column. While the proxy is still being built and the context did
     * not accept default values (newProxyInstance passes false), the value is dropped, so an
     * assignment made during construction cannot overwrite the value already stored in the row.
     */
    @Override
    public void realmSet$order(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's object key and
            // skips checkIfValid. After construction it goes through the row after checking the
            // realm, so a closed or wrong-thread realm fails there.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e,  row.getObjectKey());
            } else {
                row.getTable().setLong(columnInfo.e, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.e);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.e, value);
            }
        }
    }

    /**
     * Returns the string column as stored, including null, since the schema does not mark it
     * required.
     */
    @Override
    public String realmGet$domainKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.f);
    }

    /**
     * Same two-phase write as realmSet$order. A null value becomes an explicit null in the column,
     * not an empty string.
     */
    @Override
    public void realmSet$domainKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.f,  row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.f, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.f);
            } else {
                proxyState.getRow$realm().setString(columnInfo.f, value);
            }
        }
    }

    /**
     * Reads defaultApplianceId from its own column key g; mixing up the keys here would read
     * another field's column.
     */
    @Override
    public String realmGet$defaultApplianceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.g);
    }

    /**
     * Follows the same construction and validity rules as the other nullable string setter.
     */
    @Override
    public void realmSet$defaultApplianceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g,  row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.g, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.g);
            } else {
                proxyState.getRow$realm().setString(columnInfo.g, value);
            }
        }
    }

    /**
     * Non-nullable column, so there is no null check and the row's boolean is returned directly.
     */
    @Override
    public boolean realmGet$personalizedAdaptationEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.h);
    }

    /**
     * Takes a primitive, so null cannot reach the column through this path; callers with nullable
     * input must reject null first, as the JSON readers do.
     */
    @Override
    public void realmSet$personalizedAdaptationEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.h, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.h, value);
        }
    }

    /**
     * Reads the second required boolean column, key i.
     */
    @Override
    public boolean realmGet$ugcEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.i);
    }

    /**
     * Same construction rule as the other setters: during construction the value is dropped unless
     * the context accepted default values.
     */
    @Override
    public void realmSet$ugcEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.i, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.i, value);
        }
    }

    /**
     * Exposes the realm and row behind this proxy; the static copy and insert helpers use it to
     * tell whether an object is already managed and by which realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys by property name from the live schema, so the keys follow the
     * stored table's real layout. Each addColumnDetails result lands in one field (e=order,
     * f=domainKey, g=defaultApplianceId, h=personalizedAdaptationEnabled, i=ugcEnabled), and all
     * accessors depend on this mapping.
     */
    public static DcpDomainColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Five columns and mutable true, so the keys can later be overwritten through
        // DcpDomainColumnInfo.copy.
        DcpDomainColumnInfo columnInfo = new DcpDomainColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpDomain");
        columnInfo.e = columnInfo.addColumnDetails("order", "order", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("domainKey", "domainKey", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("defaultApplianceId", "defaultApplianceId", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("personalizedAdaptationEnabled", "personalizedAdaptationEnabled", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("ugcEnabled", "ugcEnabled", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "DcpDomain";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Creates a new managed row first and then sets only the keys present in the JSON, so absent
     * keys keep the row's default values. Must run inside a write transaction on the given realm,
     * since the object is created at once.
     */
    @SuppressWarnings("cast")
    public static DcpDomain createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {

        final List<String> excludeFields = Collections.<String> emptyList();
        DcpDomain obj = realm.createObjectInternal(DcpDomain.class, excludeFields);
        if (json.has("order")) {
            if (json.isNull("order")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$order(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("domainKey")) {
            if (json.isNull("domainKey")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$domainKey(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$domainKey((String) json.getString("domainKey"));
            }
        }
        if (json.has("defaultApplianceId")) {
            if (json.isNull("defaultApplianceId")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$defaultApplianceId(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$defaultApplianceId((String) json.getString("defaultApplianceId"));
            }
        }
        // JSON null for a required boolean throws. By then the row and any earlier fields have
        // already been written to the realm.
        if (json.has("personalizedAdaptationEnabled")) {
            if (json.isNull("personalizedAdaptationEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'personalizedAdaptationEnabled' to null.");
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$personalizedAdaptationEnabled((boolean) json.getBoolean("personalizedAdaptationEnabled"));
            }
        }
        if (json.has("ugcEnabled")) {
            if (json.isNull("ugcEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ugcEnabled' to null.");
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$ugcEnabled((boolean) json.getBoolean("ugcEnabled"));
            }
        }
        return obj;
    }

    /**
     * Streams the JSON into a plain DcpDomain and copies it into the realm only at the end, so a
     * throw partway leaves nothing added by this call.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DcpDomain createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DcpDomain obj = new DcpDomain();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("order")) {
                // Peek before reading, because nextInt and nextString would throw on a JSON null
                // token; the null branch consumes the token with skipValue so the reader stays in
                // step.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$order((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$order(null);
                }
            } else if (name.equals("domainKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$domainKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$domainKey(null);
                }
            } else if (name.equals("defaultApplianceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$defaultApplianceId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$defaultApplianceId(null);
                }
            } else if (name.equals("personalizedAdaptationEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$personalizedAdaptationEnabled((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before throwing so the reader is left past the
                    // value, though the whole parse still fails.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'personalizedAdaptationEnabled' to null.");
                }
            } else if (name.equals("ugcEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) obj).realmSet$ugcEnabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ugcEnabled' to null.");
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects or
                // arrays, so extra fields in the input do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Keys that never appeared keep whatever the plain DcpDomain constructor set before
        // copyToRealm reads them.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context before the constructor runs, because the proxy's realm, row
     * and column info are taken from it. It then clears the context so a later construction cannot
     * pick up this row. Passing false for default values makes assignments made during
     * construction leave the row untouched.
     */
    public static com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(DcpDomain.class),
            false, Collections.<String>emptyList());
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy obj = new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the same object when it is already managed by a realm at the same path on this
     * thread. It throws for a realm on another thread, and otherwise copies, reusing a copy
     * already made in this call via the cache.
     */
    public static DcpDomain copyOrUpdate(Realm realm, DcpDomainColumnInfo columnInfo, DcpDomain object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from the same file is copied
        // into a new row rather than returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread but a different file path falls through to a copy, so an object from
            // another realm file gets a new row here.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpDomain) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all five values from the source through its accessors and creates the row in one
     * OsObjectBuilder step. It then registers the new proxy in the cache so that later references
     * to the same source object map to this row.
     */
    public static DcpDomain copy(Realm realm, DcpDomainColumnInfo columnInfo, DcpDomain newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpDomain) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpDomain.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.e, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) newObject).realmGet$order());
        builder.addString(columnInfo.f, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) newObject).realmGet$domainKey());
        builder.addString(columnInfo.g, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) newObject).realmGet$defaultApplianceId());
        builder.addBoolean(columnInfo.h, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) newObject).realmGet$personalizedAdaptationEnabled());
        builder.addBoolean(columnInfo.i, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) newObject).realmGet$ugcEnabled());

        // The row exists only after createNewObject; the proxy is made afterwards, over that row.
        Row row = builder.createNewObject();
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object with native setters and no proxy, returning the new object key. An object
     * already managed at this realm's path returns its existing key without writing.
     */
    public static long insert(Realm realm, DcpDomain object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        final Table table = realm.getSchema().getTable(DcpDomain.class);
        long tableNativePtr = table.getNativePtr();
        DcpDomainColumnInfo columnInfo = (DcpDomainColumnInfo) realm.getSchema().getColumnInfo(DcpDomain.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so a second encounter of the same
        // source object in the same call maps to this row.
        cache.put(object, objKey);
        Integer realmGet$order = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$order();
        // Null values are skipped rather than written, leaving the new row's default for that
        // column; insertOrUpdate writes an explicit null instead.
        if (realmGet$order != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, realmGet$order, false);
        }
        String realmGet$domainKey = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$domainKey();
        if (realmGet$domainKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$domainKey, false);
        }
        String realmGet$defaultApplianceId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$defaultApplianceId();
        if (realmGet$defaultApplianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$defaultApplianceId, false);
        }
        // Required booleans are always written, with no null case, since the accessor returns a
        // primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$personalizedAdaptationEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$ugcEnabled(), false);
        return objKey;
    }

    /**
     * Batch form of insert. Table, native pointer and column info are looked up once for the whole
     * iterator rather than per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpDomain.class);
        long tableNativePtr = table.getNativePtr();
        DcpDomainColumnInfo columnInfo = (DcpDomainColumnInfo) realm.getSchema().getColumnInfo(DcpDomain.class);
        DcpDomain object = null;
        while (objects.hasNext()) {
            object = (DcpDomain) objects.next();
            // Objects already in the cache, whether from an earlier item or an earlier call
            // sharing this map, are skipped, so duplicates in the iterator produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Already-managed objects at this path only have their existing key recorded, so they
            // are not duplicated.
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Integer realmGet$order = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$order();
            if (realmGet$order != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, realmGet$order, false);
            }
            String realmGet$domainKey = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$domainKey();
            if (realmGet$domainKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$domainKey, false);
            }
            String realmGet$defaultApplianceId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$defaultApplianceId();
            if (realmGet$defaultApplianceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$defaultApplianceId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$personalizedAdaptationEnabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$ugcEnabled(), false);
        }
    }

    /**
     * Same flow as insert, but each nullable column gets an explicit null when the source value is
     * null. It always creates a new row through OsObject.createRow; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, DcpDomain object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpDomain.class);
        long tableNativePtr = table.getNativePtr();
        DcpDomainColumnInfo columnInfo = (DcpDomainColumnInfo) realm.getSchema().getColumnInfo(DcpDomain.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Integer realmGet$order = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$order();
        if (realmGet$order != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, realmGet$order, false);
        } else {
            // Explicit null here, where insert leaves the column at its default.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        String realmGet$domainKey = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$domainKey();
        if (realmGet$domainKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$domainKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String realmGet$defaultApplianceId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$defaultApplianceId();
        if (realmGet$defaultApplianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$defaultApplianceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$personalizedAdaptationEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$ugcEnabled(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same cache and managed-object skipping as the batch
     * insert. It writes nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpDomain.class);
        long tableNativePtr = table.getNativePtr();
        DcpDomainColumnInfo columnInfo = (DcpDomainColumnInfo) realm.getSchema().getColumnInfo(DcpDomain.class);
        DcpDomain object = null;
        while (objects.hasNext()) {
            object = (DcpDomain) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Integer realmGet$order = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$order();
            if (realmGet$order != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, realmGet$order, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }
            String realmGet$domainKey = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$domainKey();
            if (realmGet$domainKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$domainKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            String realmGet$defaultApplianceId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$defaultApplianceId();
            if (realmGet$defaultApplianceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$defaultApplianceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$personalizedAdaptationEnabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) object).realmGet$ugcEnabled(), false);
        }
    }

    /**
     * Copies a managed row out into a plain DcpDomain that no longer needs the realm. It returns
     * null past maxDepth or for null input: with maxDepth 0, depth 0 is copied and depth 1 returns
     * null.
     */
    public static DcpDomain createDetachedCopy(DcpDomain realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpDomain unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpDomain();
            // The new object is cached before its fields are filled, so a reference back to this
            // source during the copy finds it instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, refilling it when it is now met at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If first met at depth 2, meeting it again at depth 3 returns the cached copy
                // unchanged. Meeting it at depth 1 falls to the else branch, which refills it and
                // lowers minDepth to 1.
                return (DcpDomain) cachedObject.object;
            } else {
                unmanagedObject = (DcpDomain) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // This cast assumes the source is a managed proxy; a plain DcpDomain would fail here with
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface unmanagedCopy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) unmanagedObject;
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface realmSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxyInterface) realmObject;
        // Each value goes through the source's getters, which check the realm is valid, so a
        // closed realm throws during the copy.
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$domainKey(realmSource.realmGet$domainKey());
        unmanagedCopy.realmSet$defaultApplianceId(realmSource.realmGet$defaultApplianceId());
        unmanagedCopy.realmSet$personalizedAdaptationEnabled(realmSource.realmGet$personalizedAdaptationEnabled());
        unmanagedCopy.realmSet$ugcEnabled(realmSource.realmGet$ugcEnabled());

        return unmanagedObject;
    }

    /**
     * Gives a string like DcpDomain = proxy[{order:3},{domainKey:null},...], with "null" standing
     * in for missing nullable values.
     */
    @Override
    public String toString() {
        // Checked first because the getters below call checkIfValid and would throw on a deleted
        // or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DcpDomain = proxy[");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order() != null ? realmGet$order() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domainKey:");
        stringBuilder.append(realmGet$domainKey() != null ? realmGet$domainKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultApplianceId:");
        stringBuilder.append(realmGet$defaultApplianceId() != null ? realmGet$defaultApplianceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalizedAdaptationEnabled:");
        stringBuilder.append(realmGet$personalizedAdaptationEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ugcEnabled:");
        stringBuilder.append(realmGet$ugcEnabled());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, table name and object key, starting at 17 and folding each in with
     * 31. Equal objects always share these three, so equal objects hash alike even though equals
     * also compares version and frozen state.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves: key 5 gives 5, while key
        // 4294967297 (2^32+1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only for the same row at the same realm path, frozen state and
     * version. The same row seen through a frozen snapshot and a live realm, or two different
     * versions, is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain DcpDomain never equals a proxy, even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy aDcpDomain = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpDomain.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpDomain.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDcpDomain.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds one column key per persisted field. The fields e to i are filled by createColumnInfo
     * in schema order and read by every accessor and native write in this class.
     */
    public static final class DcpDomainColumnInfo extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        public DcpDomainColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DcpDomainColumnInfo src = (DcpDomainColumnInfo) rawSrc;
            final DcpDomainColumnInfo dst = (DcpDomainColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }
}
