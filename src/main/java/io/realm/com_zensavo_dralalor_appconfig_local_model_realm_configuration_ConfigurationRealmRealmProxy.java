/*
 * Maps the ConfigurationRealm model onto a Realm table with five columns: a nullable string
 * primary key id, the nullable strings domain, brand and environment, and a required boolean
 * cdnEnable. A proxy is bound to a table row through the thread-local BaseRealm.objectContext.
 * Callers fill that context, construct the proxy and then clear the context, and
 * realm$injectObjectContext copies the realm, row, column keys and flags into a ProxyState. The
 * field accessors check that the realm is valid and then read or write that row, using the column
 * keys held in ConfigurationRealmColumnInfo. The static helpers create or update rows from a
 * JSONObject, from a JsonReader, from unmanaged objects (copyOrUpdate, copy, update) or through
 * native inserts keyed by id, and createDetachedCopy turns a managed row back into a plain
 * ConfigurationRealm.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.appconfig.local.model.realm.configuration.ConfigurationRealm;

import app.realm.util.GeneralUtils;

import io.realm.exceptions.RealmException;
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

public class com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy extends ConfigurationRealm
    implements RealmObjectProxy, com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface {

    /**
     * Holds the column key of each persisted field for the realm it was built for.
     * createColumnInfo fills it, and every accessor and helper in this class passes these keys to
     * the row or table instead of field names.
     */
    public static final class ConfigurationRealmColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key; every lookup by id in the create, copy and insert helpers
         * searches this column.
         */
        public long idColumn;
        public long domainColumn;
        public long brandColumn;
        public long environmentColumn;
        /**
         * Column key of the only required column, which is why no path here ever writes null to
         * it.
         */
        public long cdnEnableColumn;

        /**
         * createColumnInfo passes a count of 5, one for each persisted field, and mutable true.
         */
        public ConfigurationRealmColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast, so passing a ColumnInfo of another model class fails with
            // ClassCastException; only the five keys are copied.
            final ConfigurationRealmColumnInfo srcInfo = (ConfigurationRealmColumnInfo) src;
            final ConfigurationRealmColumnInfo dstInfo = (ConfigurationRealmColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.domainColumn = srcInfo.domainColumn;
            dstInfo.brandColumn = srcInfo.brandColumn;
            dstInfo.environmentColumn = srcInfo.environmentColumn;
            dstInfo.cdnEnableColumn = srcInfo.cdnEnableColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized, so each call to getExpectedObjectSchemaInfo
     * returns the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy
     * must be bound before any field is touched.
     */
    private ConfigurationRealmColumnInfo columnInfo;
    /**
     * Carries the realm, row and construction flags for this proxy; null until injection, and
     * every accessor, hashCode and equals rely on it being set.
     */
    private ProxyState<ConfigurationRealm> proxyState;

    /**
     * Calls setConstructionFinished, so proxyState must already have been injected from the object
     * context; each creation path in this class sets BaseRealm.objectContext just before the new
     * and clears it afterwards. Once this returns, setters leave their under-construction branch
     * and write to the row directly.
     */
    public com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early when state is already present, so a second call cannot rebind the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the current thread placed in the context; newProxyInstance, copyOrUpdate
        // and createOrUpdateUsingJsonObject set it right before construction, which is where these
        // values come from.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConfigurationRealmColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<ConfigurationRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their value; every context set
        // in this class passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Fails before the row is read if the owning realm cannot be used any more; the same check
        // opens every getter and setter outside construction.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    public void realmSet$id(String value) {
        // During construction a new id is ignored, because the row already received its primary
        // key when it was created.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // The validity check runs first, so an unusable realm reports that error before the
        // primary key error.
        proxyState.getRealm$realm().checkIfValid();
        // Any change after construction is rejected, even one with the same value, so an id can be
        // set only through the create paths.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$domain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainColumn);
    }

    public void realmSet$domain(String value) {
        // Writes made during construction count only when default values are accepted; with false,
        // as every context in this class sets it, the value is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                // During construction the write goes through the row's table with its object key
                // instead of through the row itself.
                proxyState.getRow$realm().getTable().setNull(columnInfo.domainColumn, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.domainColumn, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        // Outside construction the realm is checked and then the row is changed in place; null
        // clears the column, because domain is nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.domainColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandColumn);
    }

    public void realmSet$brand(String value) {
        // Same rules as the domain setter: default-value writes are dropped unless accepted, and
        // null clears the nullable column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.brandColumn, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.brandColumn, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$environment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.environmentColumn);
    }

    public void realmSet$environment(String value) {
        // Same rules as the domain setter, applied to the environment column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.environmentColumn, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.environmentColumn, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.environmentColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.environmentColumn, value);
        }
    }

    public boolean realmGet$cdnEnable() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so there is no null to handle and the primitive is returned
        // directly.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cdnEnableColumn);
    }

    @SuppressWarnings("cast")
    public void realmSet$cdnEnable(boolean value) {
        // There is no null branch, because a primitive boolean cannot be null and the column is
        // required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.cdnEnableColumn, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.cdnEnableColumn, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table the code expects: class name ConfigurationRealm and 5 persisted
        // properties, matching the count used in createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ConfigurationRealm", 5);
        // The flags mark primary key, indexed and required; id is the primary key but not
        // required, so a null id is allowed.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "domain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "environment", RealmFieldType.STRING, false, false, false);
        // cdnEnable is the one required property, which is why the JSON paths reject null for it.
        builder.addPersistedProperty("", "cdnEnable", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each column key by name in the realm's actual schema, so the keys follow the stored
     * table rather than the order of declaration.
     */
    public static ConfigurationRealmColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        ConfigurationRealmColumnInfo columnInfo = new ConfigurationRealmColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("ConfigurationRealm");
        columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.domainColumn = columnInfo.addColumnDetails("domain", "domain", objectSchemaInfo);
        columnInfo.brandColumn = columnInfo.addColumnDetails("brand", "brand", objectSchemaInfo);
        columnInfo.environmentColumn = columnInfo.addColumnDetails("environment", "environment", objectSchemaInfo);
        columnInfo.cdnEnableColumn = columnInfo.addColumnDetails("cdnEnable", "cdnEnable", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // The table name under which the schema stores this class, as used in createColumnInfo.
        return "ConfigurationRealm";
    }

    public static final class ClassNameHelper {
    }

    @SuppressWarnings("cast")
    public static ConfigurationRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(ConfigurationRealm.class);
            RealmSchema $mutableSchema = realm.getSchema();
            long pkColumnKey = ((ConfigurationRealmColumnInfo) $mutableSchema.getColumnInfo(ConfigurationRealm.class)).idColumn;
            long rowIndex = -1L;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so in update
            // mode a JSON with no id looks for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A result of -1 means no row matched, so obj stays null and the creation branch below
            // runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false with no excluded fields; the finally clears the
                    // context so a later proxy construction on this thread cannot pick up this
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), $mutableSchema.getColumnInfo(ConfigurationRealm.class), false, excludeFields);
                    obj = new com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has() is checked before isNull() because isNull() is also true for a missing key;
            // only an explicit "id": null creates an object with a null primary key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy) realm.createObjectInternal(
                    ConfigurationRealm.class, null, excludeFields);
            } else {
                obj = (com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy) realm.createObjectInternal(
                    ConfigurationRealm.class, json.getString("id"), excludeFields);
            }
        }
        // Using has() leaves the column untouched when the key is absent, while an explicit null
        // clears it.
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$domain(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj)
                    .realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$brand(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj)
                    .realmSet$brand((String) json.getString("brand"));
            }
        }
        if (json.has("environment")) {
            if (json.isNull("environment")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj)
                    .realmSet$environment(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj)
                    .realmSet$environment((String) json.getString("environment"));
            }
        }
        if (json.has("cdnEnable")) {
            // A null for the required boolean is rejected instead of falling back to false.
            if (json.isNull("cdnEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cdnEnable' to null.");
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj)
                    .realmSet$cdnEnable((boolean) json.getBoolean("cdnEnable"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ConfigurationRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ConfigurationRealm obj = new ConfigurationRealm();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeks before reading so that a JSON null is consumed with skipValue and stored
                // as null, instead of calling nextString on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$id(null);
                }
                // Set whether id was a string or null, so "id": null passes the check below and
                // only a missing id is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("domain")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$domain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$domain(null);
                }
            } else if (name.equals("brand")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$brand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$brand(null);
                }
            } else if (name.equals("environment")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$environment((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$environment(null);
                }
            } else if (name.equals("cdnEnable")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) obj).realmSet$cdnEnable((boolean) reader.nextBoolean());
                } else {
                    // A null for cdnEnable throws the exception built by skipAndCreateError
                    // instead of defaulting the flag.
                    throw GeneralUtils.skipAndCreateError(reader,
                        "Trying to set non-nullable field 'cdnEnable' to null.");
                }
            } else {
                // Unknown names are skipped, so extra keys in the stream do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so id may appear anywhere in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return (ConfigurationRealm) realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns the object itself when it is already a managed, unfrozen proxy of this realm's file,
     * and throws when it belongs to a realm on another thread. Otherwise it either updates the row
     * that has the same id or copies the object into a new row. The cache maps each source object
     * to its managed result, so the same source is never copied twice within one call tree.
     */
    public static ConfigurationRealm copyOrUpdate(Realm realm, ConfigurationRealmColumnInfo columnInfo,
                                                  ConfigurationRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from the same file but
            // another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different file falls through and is copied like an unmanaged
            // one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A source already handled in this call tree returns its earlier managed copy.
        if (cachedRealmObject != null) {
            return (ConfigurationRealm) cachedRealmObject;
        }

        ConfigurationRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(ConfigurationRealm.class);
            long pkColumnKey = columnInfo.idColumn;
            long rowIndex = -1L;
            String primaryKeyValue = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object).realmGet$id();
            // A null id is matched against the row whose primary key is null, the same as in the
            // JSON path.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                // No matching row turns the update into a copy, which creates a new row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false,
                        Collections.<String> emptyList());
                    realmObject = new com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of the same
                    // source in this call tree returns it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The original update flag is passed on to copy even when no row matched.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags)
            : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all five values of newObject and returns a proxy bound to it. The
     * cache is checked first, so a second call with the same source returns the first copy.
     */
    public static ConfigurationRealm copy(Realm realm, ConfigurationRealmColumnInfo columnInfo,
                                          ConfigurationRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ConfigurationRealm) realmObjectProxy;
        }

        Table table = realm.getSchema().getTable(ConfigurationRealm.class);
        // The builder collects the values and then creates the object in one step, with the import
        // flags passed in from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.domainColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$domain());
        builder.addString(columnInfo.brandColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$brand());
        builder.addString(columnInfo.environmentColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$environment());
        builder.addBoolean(columnInfo.cdnEnableColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$cdnEnable());

        // Create the underlying object and cache it
        com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The result is cached under the source object so that copyOrUpdate and later copies reuse
        // it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row key, without building a proxy. A managed object of
     * the same realm file returns its existing key, and an id already present in the table throws.
     * The cache maps each inserted object to its row key.
     */
    public static long insert(Realm realm, ConfigurationRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Starts at -1, which means not found after the lookups below.
        long rowIndex = -1L;
        Table table = realm.getSchema().getTable(ConfigurationRealm.class);
        long tableNativePtr = table.getNativePtr();
        ConfigurationRealmColumnInfo columnInfo = (ConfigurationRealmColumnInfo) realm.getSchema().getColumnInfo(ConfigurationRealm.class);
        long pkColumnKey = columnInfo.idColumn;
        String primaryKeyValue = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // No row has this id, so a new row is created carrying the primary key; the other
            // columns are written to it next.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A second object with an id already in the table is rejected by throwing instead of
            // being overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is recorded before the remaining fields are written.
        cache.put(object, rowIndex);
        String realmGet$domain = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
            .realmGet$domain();
        // Null strings are not written and leave the new row's column at its initial value.
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
        }
        String realmGet$brand = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
            .realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
        }
        String realmGet$environment = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
            .realmGet$environment();
        if (realmGet$environment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.environmentColumn, rowIndex, realmGet$environment, false);
        }
        // The boolean is written unconditionally, because a primitive always has a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cdnEnableColumn, rowIndex,
            ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$cdnEnable(),
            false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and primary key column are looked up once for
     * the whole iterator. Objects already in the cache are skipped, so an object repeated in the
     * iterator is inserted once; duplicate ids still throw as in the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
                              Map<RealmModel, Long> cache) {
        long rowIndex = -1L;
        Table table = realm.getSchema().getTable(ConfigurationRealm.class);
        long tableNativePtr = table.getNativePtr();
        ConfigurationRealmColumnInfo columnInfo = (ConfigurationRealmColumnInfo) realm.getSchema().getColumnInfo(ConfigurationRealm.class);
        long pkColumnKey = columnInfo.idColumn;
        ConfigurationRealm object = null;
        while (objects.hasNext()) {
            object = (ConfigurationRealm) objects.next();
            // Skips objects handled earlier in this batch or by an earlier call that shared the
            // same cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this realm file is only recorded with its key; nothing is
                // written for it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // rowIndex is reassigned by the lookup on each pass, so its value from the previous
            // object never carries over.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$domain = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
            }
            String realmGet$brand = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$brand();
            if (realmGet$brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
            }
            String realmGet$environment = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$environment();
            if (realmGet$environment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.environmentColumn, rowIndex, realmGet$environment, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cdnEnableColumn, rowIndex,
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                    .realmGet$cdnEnable(),
                false);
        }
    }

    /**
     * Like insert, but a row with the same id is reused rather than rejected, and null strings are
     * written as null, so old values are cleared. Example: an existing row "a" with brand "x" and
     * an object with id "a" and a null brand leave the row with brand null. It returns the row key
     * of the updated or newly created row.
     */
    public static long insertOrUpdate(Realm realm, ConfigurationRealm object,
                                      Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        long rowIndex = -1L;
        Table table = realm.getSchema().getTable(ConfigurationRealm.class);
        long tableNativePtr = table.getNativePtr();
        ConfigurationRealmColumnInfo columnInfo = (ConfigurationRealmColumnInfo) realm.getSchema().getColumnInfo(ConfigurationRealm.class);
        long pkColumnKey = columnInfo.idColumn;
        String primaryKeyValue = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing id creates a row; an existing row is overwritten field by field below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$domain = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
            .realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
        } else {
            // Clears the column explicitly, because the row may be an existing one that still
            // holds an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.domainColumn, rowIndex, false);
        }
        String realmGet$brand = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
            .realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandColumn, rowIndex, false);
        }
        String realmGet$environment = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
            .realmGet$environment();
        if (realmGet$environment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.environmentColumn, rowIndex, realmGet$environment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.environmentColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cdnEnableColumn, rowIndex,
            ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$cdnEnable(),
            false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules for cached objects and for managed
     * objects of this realm file, and the same overwrite of existing rows.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
                                      Map<RealmModel, Long> cache) {
        long rowIndex = -1L;
        Table table = realm.getSchema().getTable(ConfigurationRealm.class);
        long tableNativePtr = table.getNativePtr();
        ConfigurationRealmColumnInfo columnInfo = (ConfigurationRealmColumnInfo) realm.getSchema().getColumnInfo(ConfigurationRealm.class);
        long pkColumnKey = columnInfo.idColumn;
        ConfigurationRealm object = null;
        while (objects.hasNext()) {
            object = (ConfigurationRealm) objects.next();
            // An object already in the cache is not written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // An existing id reuses its row, so repeated ids in one batch leave the values of the
            // last such object.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$domain = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.domainColumn, rowIndex, false);
            }
            String realmGet$brand = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$brand();
            if (realmGet$brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.brandColumn, rowIndex, false);
            }
            String realmGet$environment = ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                .realmGet$environment();
            if (realmGet$environment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.environmentColumn, rowIndex, realmGet$environment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.environmentColumn, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cdnEnableColumn, rowIndex,
                ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) object)
                    .realmGet$cdnEnable(),
                false);
        }
    }

    /**
     * Builds an unmanaged ConfigurationRealm holding the managed row's values, or returns null
     * when realmObject is null or currentDepth exceeds maxDepth. The cache stores the depth at
     * which each source was first copied, so copies are shared when the same source is reached
     * more than once.
     */
    public static ConfigurationRealm createDetachedCopy(ConfigurationRealm realmObject, int currentDepth,
                                                        int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, depth 0 produces a copy and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ConfigurationRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ConfigurationRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ConfigurationRealm) cachedObject.object;
            } else {
                unmanagedObject = (ConfigurationRealm) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface unmanagedCopy = (com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) unmanagedObject;
        com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface realmSource = (com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) realmObject;

        ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) unmanagedCopy).realmSet$id(((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) realmSource).realmGet$id());
        ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) unmanagedCopy).realmSet$domain(((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) realmSource).realmGet$domain());
        ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) unmanagedCopy).realmSet$brand(((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) realmSource).realmGet$brand());
        ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) unmanagedCopy).realmSet$environment(((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) realmSource).realmGet$environment());
        ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) unmanagedCopy).realmSet$cdnEnable(((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) realmSource).realmGet$cdnEnable());

        return unmanagedObject;
    }

    /**
     * Binds a new proxy to the given row by setting the thread-local context, constructing the
     * proxy and clearing the context again. The column info comes from the realm's schema for this
     * class, so the row is expected to belong to the ConfigurationRealm table.
     */
    public static com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ConfigurationRealm.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy obj = new com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes all five values of newObject, nulls included, into the row that has newObject's id,
     * and returns the proxy copyOrUpdate found for it. The id is written as well, with the same
     * value the row was found by.
     */
    public static ConfigurationRealm update(Realm realm, ConfigurationRealmColumnInfo columnInfo,
                                            ConfigurationRealm realmObject, ConfigurationRealm newObject, Map<RealmModel, RealmObjectProxy> cache,
                                            Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(ConfigurationRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.domainColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$domain());
        builder.addString(columnInfo.brandColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$brand());
        builder.addString(columnInfo.environmentColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$environment());
        builder.addBoolean(columnInfo.cdnEnableColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxyInterface) newObject).realmGet$cdnEnable());
        // Applies the collected values to the existing row in one step instead of creating a new
        // object.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is described without reading its row, which would fail the validity
        // check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: ConfigurationRealm =
        // proxy[{id:a},{domain:null},{brand:b},{environment:e},{cdnEnable:true}].
        StringBuilder stringBuilder = new StringBuilder("ConfigurationRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand:");
        stringBuilder.append(realmGet$brand() != null ? realmGet$brand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{environment:");
        stringBuilder.append(realmGet$environment() != null ? realmGet$environment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cdnEnable:");
        stringBuilder.append(realmGet$cdnEnable());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext runs.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm file path, table name and object key, the same three values
        // equals compares, so objects that are equal get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; a key of 5 adds 5.
        result = 31 * result + (int) (objIndex ^ (objIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain ConfigurationRealm is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy aConfigurationRealm = (com_zensavo_dralalor_appconfig_local_model_realm_configuration_ConfigurationRealmRealmProxy)o;

        BaseRealm otherRealm = aConfigurationRealm.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different realm files are never equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (this.proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row are unequal when their realms are at different versions, or
        // when only one of them is frozen.
        if (!this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aConfigurationRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Within the same file, version and table, equality comes down to the row's object key.
        return this.proxyState.getRow$realm().getObjectKey() == aConfigurationRealm.proxyState.getRow$realm().getObjectKey();
    }
}
