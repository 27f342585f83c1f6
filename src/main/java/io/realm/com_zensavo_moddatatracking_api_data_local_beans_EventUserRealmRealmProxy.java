/*
 * Maps EventUserRealm objects onto a Realm table of three nullable string columns, and back again.
 * A column-info holder keeps the native column keys for mUserId, mAnonymousId and mRcuId.
 * createColumnInfo resolves these keys, and every accessor and insert path reads them.
 * newProxyInstance makes managed instances: it parks the Realm, row and column info in a
 * thread-local context, and realm$injectObjectContext then pulls them into proxyState. Static
 * helpers build rows from JSON, from unmanaged objects via an OsObjectBuilder, or by writing cells
 * straight into the table, while createDetachedCopy goes the other way and produces plain
 * unmanaged copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moddatatracking.api.data.local.beans.EventUserRealm;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed EventUserRealm whose reads and writes go to a table row through proxyState.
 */
@SuppressWarnings("all")
public class com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy extends EventUserRealm
    implements RealmObjectProxy, com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface {

  /**
   * Holds the column keys for the three string properties; each proxy reads them through its
   * columnInfo field.
   */
  public static final class EventUserRealmColumnInfo extends ColumnInfo {
    /**
     * e, f and g hold the column keys of mUserId, mAnonymousId and mRcuId, in that order, as
     * assigned in createColumnInfo; the getters, setters and insert paths index cells with them.
     */
    public long e;
    public long f;
    public long g;

    public EventUserRealmColumnInfo(int initialColumnCount, boolean mutable) {
      super(initialColumnCount, mutable);
    }

    /**
     * Copies the three keys field by field; both arguments must be EventUserRealmColumnInfo, or
     * the casts throw ClassCastException, and a new column needs a matching line here.
     */
    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final EventUserRealmColumnInfo srcInfo = (EventUserRealmColumnInfo) src;
      final EventUserRealmColumnInfo dstInfo = (EventUserRealmColumnInfo) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Column keys for this proxy's table, taken from the thread-local context in
   * realm$injectObjectContext; null until then.
   */
  private EventUserRealmColumnInfo columnInfo;
  /**
   * Links this proxy to its Realm and row; a non-null value marks the proxy as already
   * initialised.
   */
  private ProxyState<EventUserRealm> proxyState;
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  public com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy() {
    // Ends the construction phase, after which the setters take the validated row path instead of
    // the direct table path; proxyState must already be filled from the context that
    // newProxyInstance sets.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returning early on a second call keeps the original Realm and row instead of reading
    // whatever the thread-local context holds by then.
    if (this.proxyState != null) {
      return;
    }
    // The context is a per-thread slot that holds meaningful data only between newProxyInstance's
    // set and clear calls.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (EventUserRealmColumnInfo) context.getColumnInfo();

    proxyState = new ProxyState<EventUserRealm>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // acceptDefaultValue decides whether setter calls made while the proxy is under construction
    // reach the row; newProxyInstance passes false.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$mUserId() {
    // Fails if the owning Realm instance is closed or used from the wrong thread, before any
    // native read.
    proxyState.getRealm$realm().checkIfValid();
    // Reads the cell at column key e; a null cell yields a null string.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
  }

  /**
   * Writes in two phases: while the constructor runs, it writes through the table by object key
   * with no validity check, and afterwards through the row after checkIfValid.
   */
  public void realmSet$mUserId(String value) {
    if (proxyState.isUnderConstruction()) {
      // With default values rejected, any assignment made during construction is dropped, so a
      // proxy built by newProxyInstance keeps the string its row already held.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Null is stored as a null cell, not an empty string, which the nullable column declared in
      // createExpectedObjectSchemaInfo allows.
      if (value == null) {
        row.getTable().setNull(columnInfo.e, row.getObjectKey());
      } else {
        row.getTable().setString(columnInfo.e, row.getObjectKey(), value);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.e);
        // The early return keeps setString from being called with null.
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.e, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$mAnonymousId() {
    // Same validity check, then reads the cell at column key f.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
  }

  /**
   * Same two-phase write as realmSet$mUserId, against column key f.
   */
  public void realmSet$mAnonymousId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.f, row.getObjectKey());
      } else {
        row.getTable().setString(columnInfo.f, row.getObjectKey(), value);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.f);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.f, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$mRcuId() {
    // Same validity check, then reads the cell at column key g.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
  }

  /**
   * Same two-phase write as realmSet$mUserId, against column key g.
   */
  public void realmSet$mRcuId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.g, row.getObjectKey());
      } else {
        row.getTable().setString(columnInfo.g, row.getObjectKey(), value);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.g);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.g, value);
    }
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the schema built once when the class loads; every call gets the same instance.
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the live column keys from the schema by property name; the initial count of 3 matches
   * the three addColumnDetails calls.
   */
  public static EventUserRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    EventUserRealmColumnInfo columnInfo = new EventUserRealmColumnInfo(3, true);
    // The lookup uses the class name that getSimpleClassName and the schema builder also use, so
    // all three must agree.
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventUserRealm");
    columnInfo.e = columnInfo.addColumnDetails("mUserId", "mUserId", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("mAnonymousId", "mAnonymousId", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("mRcuId", "mRcuId", objectSchemaInfo);
    return columnInfo;
  }

  @SuppressWarnings("cast")
  public static EventUserRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Creates the managed row first, with no excluded fields, so each setter below writes straight
    // to the row on the validated path; this needs an open write transaction.
    EventUserRealm obj = realm.createObjectInternal(EventUserRealm.class, Collections.<String> emptyList());
    // An absent key leaves the column as the new row holds it, while a key present with JSON null
    // clears it; for example, {"mUserId":null} clears mUserId and leaves the other two untouched.
    if (json.has("mUserId")) {
      if (json.isNull("mUserId")) {
        ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mUserId(null);
      } else {
        ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mUserId((String) json.getString("mUserId"));
      }
    }
    if (json.has("mAnonymousId")) {
      if (json.isNull("mAnonymousId")) {
        ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mAnonymousId(null);
      } else {
        ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mAnonymousId((String) json.getString("mAnonymousId"));
      }
    }
    if (json.has("mRcuId")) {
      if (json.isNull("mRcuId")) {
        ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mRcuId(null);
      } else {
        ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mRcuId((String) json.getString("mRcuId"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  @TargetApi(11)
  public static EventUserRealm createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Builds an unmanaged object first and copies it in one step at the end, so a parse failure
    // part-way writes nothing to the Realm.
    final EventUserRealm obj = new EventUserRealm();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("mUserId")) {
        // A JSON null must still be consumed with skipValue, or the reader stays on the null token
        // and the next nextName call fails.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mUserId(null);
        } else {
          ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mUserId((String) reader.nextString());
        }
      } else if (name.equals("mAnonymousId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mAnonymousId(null);
        } else {
          ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mAnonymousId((String) reader.nextString());
        }
      } else if (name.equals("mRcuId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mRcuId(null);
        } else {
          ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) obj).realmSet$mRcuId((String) reader.nextString());
        }
      } else {
        // Skips unknown keys whole, including nested objects or arrays, so extra input fields are
        // ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Returns the managed copy; the unmanaged obj built above stays unmanaged.
    return realm.copyToRealm(obj);
  }

  public static EventUserRealm copyOrUpdate(Realm realm, EventUserRealmColumnInfo columnInfo,
      EventUserRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and always go on to the cache and copy steps.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // Rejects a managed object from another thread's Realm outright instead of copying it.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Returns an object already managed by a Realm at the same path as-is, because it already
        // has a row there.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to the copy already made in this operation, so a source
    // seen twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (EventUserRealm) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from the source's three strings unless the cache already holds a copy.
   */
  public static EventUserRealm copy(Realm realm, EventUserRealmColumnInfo columnInfo,
      EventUserRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (EventUserRealm) cachedRealmObject;
    }

    Table table = realm.getSchema().getTable(EventUserRealm.class);
    // The builder collects values by column key and writes them together in createNewObject,
    // applying the import flags.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.e, newObject.realmGet$mUserId());
    builder.addString(columnInfo.f, newObject.realmGet$mAnonymousId());
    builder.addString(columnInfo.g, newObject.realmGet$mRcuId());

    com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Registering the copy lets later references to the same source reuse this proxy instead of
    // adding another row.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Returns the object key of the row that represents object; for an object already managed at
   * this Realm's path, it adds no row and returns the existing key.
   */
  public static long insert(Realm realm, EventUserRealm object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getSchema().getTable(EventUserRealm.class);
    long tableNativePtr = table.getNativePtr();
    EventUserRealmColumnInfo columnInfo = (EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class);
    long rowIndex = OsObject.createRow(table);
    // Caches the key before writing the values, so the new row is already findable from the cache
    // while it is being filled.
    cache.put(object, rowIndex);
    String realmGet$mUserId = object.realmGet$mUserId();
    // Null values are not written, so the column keeps the value the new row was created with.
    if (realmGet$mUserId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$mUserId, false);
    }
    String realmGet$mAnonymousId = object.realmGet$mAnonymousId();
    if (realmGet$mAnonymousId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$mAnonymousId, false);
    }
    String realmGet$mRcuId = object.realmGet$mRcuId();
    if (realmGet$mRcuId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$mRcuId, false);
    }
    return rowIndex;
  }

  /**
   * Batch form that looks up the table and column keys once, then for each object reuses a cached
   * key, reuses its existing row or adds a new row; callers read the resulting keys from cache.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getSchema().getTable(EventUserRealm.class);
    long tableNativePtr = table.getNativePtr();
    EventUserRealmColumnInfo columnInfo = (EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class);
    EventUserRealm object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields another model type.
      object = (EventUserRealm) objects.next();
      // Writes objects already in the cache, such as a duplicate in the iterator, only once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$mUserId = ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) object).realmGet$mUserId();
      if (realmGet$mUserId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$mUserId, false);
      }
      String realmGet$mAnonymousId = ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) object).realmGet$mAnonymousId();
      if (realmGet$mAnonymousId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$mAnonymousId, false);
      }
      String realmGet$mRcuId = ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) object).realmGet$mRcuId();
      if (realmGet$mRcuId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$mRcuId, false);
      }
    }
  }

  /**
   * Works like the single insert except that it writes null values as explicit nulls; with no key
   * lookup here, an unmanaged object always gets a new row rather than updating an existing one.
   */
  public static long insertOrUpdate(Realm realm, EventUserRealm object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getSchema().getTable(EventUserRealm.class);
    long tableNativePtr = table.getNativePtr();
    EventUserRealmColumnInfo columnInfo = (EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$mUserId = object.realmGet$mUserId();
    if (realmGet$mUserId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$mUserId, false);
    } else {
      // Writing null explicitly makes the stored cell match the object instead of depending on the
      // column's initial value.
      Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }
    String realmGet$mAnonymousId = object.realmGet$mAnonymousId();
    if (realmGet$mAnonymousId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$mAnonymousId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    String realmGet$mRcuId = object.realmGet$mRcuId();
    if (realmGet$mRcuId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$mRcuId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same cache and same-path shortcuts as the batch insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getSchema().getTable(EventUserRealm.class);
    long tableNativePtr = table.getNativePtr();
    EventUserRealmColumnInfo columnInfo = (EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class);
    EventUserRealm object = null;
    while (objects.hasNext()) {
      object = (EventUserRealm) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$mUserId = ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) object).realmGet$mUserId();
      if (realmGet$mUserId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$mUserId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
      }
      String realmGet$mAnonymousId = ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) object).realmGet$mAnonymousId();
      if (realmGet$mAnonymousId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$mAnonymousId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
      String realmGet$mRcuId = ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) object).realmGet$mRcuId();
      if (realmGet$mRcuId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$mRcuId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
      }
    }
  }

  /**
   * Produces an unmanaged copy of a managed object, and returns null when the object is null or
   * currentDepth exceeds maxDepth.
   */
  public static EventUserRealm createDetachedCopy(EventUserRealm realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // For each source, the cache records the copy and the shallowest depth at which it was
    // reached.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    EventUserRealm unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new EventUserRealm();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuses a copy made at the same or a shallower depth as-is; for example, a copy recorded at
      // minDepth 1 is returned unchanged when met again at depth 3.
      if (currentDepth >= cachedObject.minDepth) {
        return (EventUserRealm) cachedObject.object;
      } else {
        // Reached at a shallower depth than before, such as depth 1 after depth 3: the existing
        // copy is kept, minDepth becomes 1, and the fields below are copied into it again.
        unmanagedObject = (EventUserRealm) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    // Deep value copy on all non-RealmModel fields
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) unmanagedObject).realmSet$mUserId(((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) realmObject).realmGet$mUserId());
    ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) unmanagedObject).realmSet$mAnonymousId(((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) realmObject).realmGet$mAnonymousId());
    ((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) unmanagedObject).realmSet$mRcuId(((com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface) realmObject).realmGet$mRcuId());

    return unmanagedObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Combines the Realm path, table name and object key, which equals also compares, so equal
    // proxies hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // After the path step, result is 31 × 17 = 527 plus the path's hash, and the next step
    // multiplies that by 31 and adds the table name's hash.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its halves; key 5 gives 5, and key 4294967297
    // (2^32+1) gives (2^32+1) xor 1 = 2^32, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a proxy never equals an unmanaged EventUserRealm.
    if (o == null || getClass() != o.getClass()) return false;
    com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy aEventUserRealm = (com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aEventUserRealm.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live view of the same row are unequal, and so are views at different
    // transaction versions.
    if (proxyState.getRealm$realm().isFrozen() != aEventUserRealm.proxyState.getRealm$realm().isFrozen()) return false;
    if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aEventUserRealm.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aEventUserRealm.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    // Even with the same path, frozen state, version and table, the two proxies must still share
    // an object key to be equal.
    if (proxyState.getRow$realm().getObjectKey() != aEventUserRealm.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  public static String getSimpleClassName() {
    // The class name used for the schema and table lookups in this class.
    return "EventUserRealm";
  }

  /**
   * Describes the table this proxy expects: three string properties, with the builder sized for
   * exactly three.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EventUserRealm", 3);
    // The three false flags mark the property as not a primary key, not indexed and not required,
    // so it accepts null.
    builder.addPersistedProperty("", "mUserId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "mAnonymousId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "mRcuId", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Wraps an existing row in a new proxy; the context must be set before the constructor runs, so
   * that realm$injectObjectContext can read it.
   */
  public static com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    // Ignore default values
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventUserRealm.class), false, Collections.<String> emptyList());
    com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy obj = new com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy();
    // Clearing the context afterwards keeps a later construction on this thread from picking up
    // this Realm and row.
    objectContext.clear();
    return obj;
  }

  public static final class ClassNameHelper {}
}
