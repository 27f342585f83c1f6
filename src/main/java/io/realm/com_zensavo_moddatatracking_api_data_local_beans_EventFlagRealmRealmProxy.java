/*
 * Maps the three boolean flags of EventFlagRealm onto a Realm table: it builds the expected
 * schema, resolves column keys, and gives managed proxy objects whose getters and setters read and
 * write the underlying row. The static helpers copy, insert, detach or parse JSON into rows. They
 * share a per-call cache map so that an object met twice in one operation is handled only once. A
 * proxy needs its state set through the thread-local object context before it is used.
 * newProxyInstance fills that context, constructs the proxy, then clears the context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moddatatracking.api.data.local.beans.EventFlagRealm;

import app.realm.util.GeneralUtils;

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

public class com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy extends EventFlagRealm
    implements RealmObjectProxy, com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxyInterface {

  /**
   * Holds the table column key for each of the three flags so that accessors do not look them up
   * by name on every read or write.
   */
  public static final class EventFlagRealmColumnInfo extends ColumnInfo {
    public long audienceColumnIndex;
    public long customColumnIndex;
    public long advertisingColumnIndex;

    public EventFlagRealmColumnInfo(int columnCount, boolean mutable) {
      super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final EventFlagRealmColumnInfo src = (EventFlagRealmColumnInfo) rawSrc;
      final EventFlagRealmColumnInfo dst = (EventFlagRealmColumnInfo) rawDst;
      dst.audienceColumnIndex = src.audienceColumnIndex;
      dst.customColumnIndex = src.customColumnIndex;
      dst.advertisingColumnIndex = src.advertisingColumnIndex;
    }
  }

  public static final class ClassNameHelper {}

  private static final String NO_ALIAS = "";
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Declares the "EventFlagRealm" class with three boolean properties; the count 3 given to the
   * builder matches the three addPersistedProperty calls.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EventFlagRealm", 3);
    RealmFieldType type = RealmFieldType.BOOLEAN;
    builder.addPersistedProperty(NO_ALIAS, "mFlagAudience", type, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "mFlagCustom", type, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "mFlagAdvertising", type, false, false, true);
    return builder.build();
  }

  /**
   * Resolves each flag's column key from the live schema by property name; the 3 passed to the
   * constructor matches the three addColumnDetails calls that follow.
   */
  public static EventFlagRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    EventFlagRealmColumnInfo columnInfo = new EventFlagRealmColumnInfo(3, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventFlagRealm");
    columnInfo.audienceColumnIndex = columnInfo.addColumnDetails("mFlagAudience", "mFlagAudience", objectSchemaInfo);
    columnInfo.customColumnIndex = columnInfo.addColumnDetails("mFlagCustom", "mFlagCustom", objectSchemaInfo);
    columnInfo.advertisingColumnIndex = columnInfo.addColumnDetails("mFlagAdvertising", "mFlagAdvertising", objectSchemaInfo);
    return columnInfo;
  }

  /**
   * @return The meta data for this Realm model.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static String getSimpleClassName() {
    return "EventFlagRealm";
  }

  private EventFlagRealmColumnInfo columnInfo;
  private ProxyState<EventFlagRealm> proxyState;

  /**
   * proxyState must already be set when this runs, by realm$injectObjectContext reading the
   * context that newProxyInstance prepared; otherwise this line throws NullPointerException.
   */
  public com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Puts the realm, row and column info into the thread-local context, constructs the proxy so it
   * can pick them up, then clears the context so later constructions on this thread do not reuse
   * the stale row.
   */
  public static com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(EventFlagRealm.class), false, Collections.EMPTY_LIST);
    com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy obj = new com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the object unchanged when it is a live proxy already managed by a Realm at the same
   * path on the same thread, so no duplicate row is written. A proxy from another thread is
   * rejected with IllegalArgumentException. Frozen objects and unmanaged objects fall through to
   * the cache and then to copy.
   */
  public static EventFlagRealm copyOrUpdate(Realm realm, EventFlagRealmColumnInfo columnInfo, EventFlagRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (EventFlagRealm) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * The cache check means an unmanaged object reached twice in one copy operation yields a single
   * managed row, not two.
   */
  public static EventFlagRealm copy(Realm realm, EventFlagRealmColumnInfo columnInfo, EventFlagRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (EventFlagRealm) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(EventFlagRealm.class);
    // All three booleans are added to the builder before createNewObject, so the new row is
    // written with its values in one step.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addBoolean(columnInfo.audienceColumnIndex, newObject.realmGet$mFlagAudience());
    builder.addBoolean(columnInfo.customColumnIndex, newObject.realmGet$mFlagCustom());
    builder.addBoolean(columnInfo.advertisingColumnIndex, newObject.realmGet$mFlagAdvertising());
    com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
    // Recording the mapping lets later references to the same unmanaged object in this operation
    // resolve to this managed copy.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Returns the existing object key, without writing, for an object already managed by a Realm at
   * the same path; otherwise creates a new row and writes the three flags directly through the
   * native table pointer, with no proxy created.
   */
  public static long insert(Realm realm, EventFlagRealm object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getSchema().getTable(EventFlagRealm.class);
    long tableNativePtr = table.getNativePtr();
    EventFlagRealmColumnInfo columnInfo = (EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class);
    long objKey = OsObject.createRow(table);
    // The key is cached before the fields are written, so the caller's map already holds it once
    // this method returns.
    cache.put(object, objKey);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.audienceColumnIndex, objKey, object.realmGet$mFlagAudience(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.customColumnIndex, objKey, object.realmGet$mFlagCustom(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.advertisingColumnIndex, objKey, object.realmGet$mFlagAdvertising(), false);
    return objKey;
  }

  /**
   * Column info and the table pointer are resolved once for the whole batch. An object already
   * present in the cache is skipped, so an iterator yielding the same object A twice creates one
   * row for it. Objects already managed in this Realm only have their existing key recorded.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getSchema().getTable(EventFlagRealm.class);
    long tableNativePtr = table.getNativePtr();
    EventFlagRealmColumnInfo columnInfo = (EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class);
    while (objects.hasNext()) {
      EventFlagRealm object = (EventFlagRealm) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.audienceColumnIndex, objKey, object.realmGet$mFlagAudience(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.customColumnIndex, objKey, object.realmGet$mFlagCustom(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.advertisingColumnIndex, objKey, object.realmGet$mFlagAdvertising(), false);
    }
  }

  /**
   * Follows the same steps as the single-object insert: an object managed by a Realm at the same
   * path returns its current key, any other gets a fresh row with all three flags written.
   */
  public static long insertOrUpdate(Realm realm, EventFlagRealm object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getSchema().getTable(EventFlagRealm.class);
    long tableNativePtr = table.getNativePtr();
    EventFlagRealmColumnInfo columnInfo = (EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.audienceColumnIndex, objKey, object.realmGet$mFlagAudience(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.customColumnIndex, objKey, object.realmGet$mFlagCustom(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.advertisingColumnIndex, objKey, object.realmGet$mFlagAdvertising(), false);
    return objKey;
  }

  /**
   * Batch form with the same per-object handling as the batch insert: cached objects are skipped,
   * same-path managed objects have their key recorded, and the rest get new rows.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getSchema().getTable(EventFlagRealm.class);
    long tableNativePtr = table.getNativePtr();
    EventFlagRealmColumnInfo columnInfo = (EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class);
    while (objects.hasNext()) {
      EventFlagRealm object = (EventFlagRealm) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.audienceColumnIndex, objKey, object.realmGet$mFlagAudience(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.customColumnIndex, objKey, object.realmGet$mFlagCustom(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.advertisingColumnIndex, objKey, object.realmGet$mFlagAdvertising(), false);
    }
  }

  /**
   * Builds an unmanaged EventFlagRealm holding the managed object's three flags. It returns null
   * past maxDepth; for example, maxDepth 0 copies at depth 0 but returns null at depth 1. A cached
   * copy made at minDepth 2 is reused as is when reached again at depth 3. When reached at depth 1
   * its fields are rewritten and minDepth drops to 1. realmObject must be a proxy, or the cast
   * below throws ClassCastException.
   */
  public static EventFlagRealm createDetachedCopy(EventFlagRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    EventFlagRealm unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new EventFlagRealm();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (EventFlagRealm) cachedObject.object;
      }
      unmanagedObject = (EventFlagRealm) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$mFlagAudience(realmObject.realmGet$mFlagAudience());
    unmanagedObject.realmSet$mFlagCustom(realmObject.realmGet$mFlagCustom());
    unmanagedObject.realmSet$mFlagAdvertising(realmObject.realmGet$mFlagAdvertising());
    return unmanagedObject;
  }

  /**
   * Creates the managed row first, then sets only the keys present in the JSON, so absent flags
   * keep the row's initial values. An explicit JSON null throws IllegalArgumentException.
   * getBoolean throws JSONException for values it cannot read as a boolean. The update argument
   * does not change the outcome here.
   */
  public static EventFlagRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
    EventFlagRealm obj = (EventFlagRealm) realm.createObjectInternal(EventFlagRealm.class, Collections.EMPTY_LIST);
    if (json.has("mFlagAudience")) {
      if (json.isNull("mFlagAudience")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mFlagAudience' to null.");
      }
      obj.realmSet$mFlagAudience(json.getBoolean("mFlagAudience"));
    }
    if (json.has("mFlagCustom")) {
      if (json.isNull("mFlagCustom")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mFlagCustom' to null.");
      }
      obj.realmSet$mFlagCustom(json.getBoolean("mFlagCustom"));
    }
    if (json.has("mFlagAdvertising")) {
      if (json.isNull("mFlagAdvertising")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mFlagAdvertising' to null.");
      }
      obj.realmSet$mFlagAdvertising(json.getBoolean("mFlagAdvertising"));
    }
    return obj;
  }

  @TargetApi(11)
  public static EventFlagRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    EventFlagRealm obj = new EventFlagRealm();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("mFlagAudience")) {
        if (reader.peek() == JsonToken.NULL) {
          throw GeneralUtils.createJsonError(reader, "Trying to set non-nullable field 'mFlagAudience' to null.");
        }
        obj.realmSet$mFlagAudience(reader.nextBoolean());
        continue;
      }
      if (name.equals("mFlagCustom")) {
        if (reader.peek() == JsonToken.NULL) {
          throw GeneralUtils.createJsonError(reader, "Trying to set non-nullable field 'mFlagCustom' to null.");
        }
        obj.realmSet$mFlagCustom(reader.nextBoolean());
        continue;
      }
      if (name.equals("mFlagAdvertising")) {
        if (reader.peek() == JsonToken.NULL) {
          throw GeneralUtils.createJsonError(reader, "Trying to set non-nullable field 'mFlagAdvertising' to null.");
        }
        obj.realmSet$mFlagAdvertising(reader.nextBoolean());
        continue;
      }
      // Consumes the value of an unrecognised key, nested objects included, so the reader stays
      // aligned on the next name.
      reader.skipValue();
    }
    reader.endObject();
    return (EventFlagRealm) realm.copyToRealm(obj);
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (EventFlagRealmColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<EventFlagRealm>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$mFlagAudience() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.audienceColumnIndex);
  }

  @Override
  public void realmSet$mFlagAudience(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.audienceColumnIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.audienceColumnIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$mFlagCustom() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.customColumnIndex);
  }

  @Override
  public void realmSet$mFlagCustom(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.customColumnIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.customColumnIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$mFlagAdvertising() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.advertisingColumnIndex);
  }

  @Override
  public void realmSet$mFlagAdvertising(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.advertisingColumnIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.advertisingColumnIndex, value);
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("EventFlagRealm = proxy[");
    stringBuilder.append("{mFlagAudience:");
    stringBuilder.append(realmGet$mFlagAudience());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mFlagCustom:");
    stringBuilder.append(realmGet$mFlagCustom());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mFlagAdvertising:");
    stringBuilder.append(realmGet$mFlagAdvertising());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy aEventFlagRealm = (com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aEventFlagRealm.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aEventFlagRealm.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aEventFlagRealm.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
