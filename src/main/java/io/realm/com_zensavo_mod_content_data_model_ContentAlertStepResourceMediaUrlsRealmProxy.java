/*
 * Binds the ContentAlertStepResourceMediaUrls model to a Realm table of three nullable string
 * columns, original, thumbnail and originalFilename. Column keys are looked up once per schema
 * into ContentAlertStepResourceMediaUrlsColumnInfo, and each proxy instance reads and writes its
 * row through those keys via ProxyState. newProxyInstance puts the realm, row and column info in
 * the thread's object context before it constructs a proxy, so realm$injectObjectContext can pick
 * them up during construction; the context is cleared right after. The static copy, insert and
 * JSON methods turn unmanaged instances or JSON input into rows, and use caller-supplied caches
 * that map each source object to its managed copy or row key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.content.data.model.ContentAlertStepResourceMediaUrls;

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

@SuppressWarnings("all")
public class com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy
    extends ContentAlertStepResourceMediaUrls
    implements RealmObjectProxy, com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface {

  /**
   * Holds the table column keys for one schema; createColumnInfo fills them from the live schema,
   * and copy transfers them onto another instance.
   */
  public static final class ContentAlertStepResourceMediaUrlsColumnInfo extends ColumnInfo {
    // Column keys of original, thumbnail and originalFilename
    public long e;
    public long f;
    public long g;

    /**
     * createColumnInfo passes a columnCount of 3, one for each persisted string property.
     */
    public ContentAlertStepResourceMediaUrlsColumnInfo(int columnCount, boolean mutable) {
      super(columnCount, mutable);
    }

    /**
     * Copies each key from src to dst field by field; a new column needs its own line here, or dst
     * keeps a stale key.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ContentAlertStepResourceMediaUrlsColumnInfo src = (ContentAlertStepResourceMediaUrlsColumnInfo) rawSrc;
      final ContentAlertStepResourceMediaUrlsColumnInfo dst = (ContentAlertStepResourceMediaUrlsColumnInfo) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Both fields stay null until realm$injectObjectContext runs, and every accessor uses them
   * without a null check, so a proxy must be built with an object context in place, as
   * newProxyInstance does.
   */
  private ContentAlertStepResourceMediaUrlsColumnInfo columnInfo;
  private ProxyState<ContentAlertStepResourceMediaUrls> proxyState;

  public com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy() {
    // proxyState must already be set by injection at this point; once construction is marked
    // finished, setters skip the under-construction branch and write through the row after a
    // validity check.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returning early keeps the first injected state, so a second call cannot rebind the proxy to
    // another row.
    if (this.proxyState != null) {
      return;
    }

    // Reads the realm, row, column info, default-value flag and excluded fields that
    // newProxyInstance stored in the thread's object context just before it called the
    // constructor.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (ContentAlertStepResourceMediaUrlsColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ContentAlertStepResourceMediaUrls>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$original() {
    // checkIfValid makes a read on a closed or wrong-thread realm fail instead of touching a stale
    // row; a null cell comes back as null, since the column is nullable.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
  }

  public void realmSet$original(String value) {
    // While the proxy is still being constructed, writes go straight to the table by object key
    // and skip the validity check.
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue false, as newProxyInstance sets it, any assignment made during
      // construction is dropped, so a field initializer cannot overwrite the value already stored
      // in the row.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Null is stored as a null cell rather than rejected, because the schema marks the column as
      // optional.
      if (value == null) {
        row.getTable().setNull(columnInfo.e, row.getObjectKey());
        return;
      }
      row.getTable().setString(columnInfo.e, row.getObjectKey(), value);
      return;
    }
    // After construction, each write first checks that the realm is usable and then goes through
    // the row; for example, realmSet$original(null) clears the cell.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.e);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.e, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$thumbnail() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
  }

  /**
   * Same two-phase logic as realmSet$original, applied to the thumbnail column key f.
   */
  public void realmSet$thumbnail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.f, row.getObjectKey());
        return;
      }
      row.getTable().setString(columnInfo.f, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.f);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.f, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$originalFilename() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
  }

  /**
   * Same two-phase logic as realmSet$original, applied to the originalFilename column key g.
   */
  public void realmSet$originalFilename(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.g, row.getObjectKey());
        return;
      }
      row.getTable().setString(columnInfo.g, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.g);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.g, value);
  }

  /**
   * Describes the table this proxy expects: the class name and a declared property count of 3,
   * which matches the three properties added below.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentAlertStepResourceMediaUrls", 3);
    // The three false flags leave each string column without a primary key, index or required
    // constraint, so rows may hold null and duplicate values.
    builder.addPersistedProperty("", "original", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "thumbnail", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "originalFilename", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the instance built once at class initialization, so every caller shares the same
   * schema description.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Looks up each property's column key by name in the actual schema; these keys are what every
   * accessor and every insert method in this class passes to the row or table.
   */
  public static ContentAlertStepResourceMediaUrlsColumnInfo createColumnInfo(
      OsSchemaInfo schemaInfo) {
    ContentAlertStepResourceMediaUrlsColumnInfo columnInfo = new ContentAlertStepResourceMediaUrlsColumnInfo(3, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContentAlertStepResourceMediaUrls");
    columnInfo.e = columnInfo.addColumnDetails("original", "original", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("originalFilename", "originalFilename", objectSchemaInfo);
    return columnInfo;
  }

  /**
   * Initialized once when the class loads, before any static method can run.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Returns the same class name string used by the schema builder and by the lookup in
   * createColumnInfo.
   */
  public static String getSimpleClassName() {
    return "ContentAlertStepResourceMediaUrls";
  }

  /**
   * Creates the managed row first and then fills it from json, so it must run inside a write
   * transaction on realm. Only keys present in json are touched: a missing key leaves the column
   * at its new-row value, a JSON null stores null, and any other value goes through getString,
   * which on Android turns a number such as 5 into the string "5".
   */
  @SuppressWarnings("cast")
  public static ContentAlertStepResourceMediaUrls createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    ContentAlertStepResourceMediaUrls obj = (ContentAlertStepResourceMediaUrls) realm.createObjectInternal(ContentAlertStepResourceMediaUrls.class, excludeFields);
    final com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface objProxy = (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) obj;
    if (json.has("original")) {
      if (json.isNull("original")) {
        objProxy.realmSet$original(null);
      } else {
        objProxy.realmSet$original((String) json.getString("original"));
      }
    }
    if (json.has("thumbnail")) {
      if (json.isNull("thumbnail")) {
        objProxy.realmSet$thumbnail(null);
      } else {
        objProxy.realmSet$thumbnail((String) json.getString("thumbnail"));
      }
    }
    if (json.has("originalFilename")) {
      if (json.isNull("originalFilename")) {
        objProxy.realmSet$originalFilename(null);
      } else {
        objProxy.realmSet$originalFilename((String) json.getString("originalFilename"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from the stream into a plain, unmanaged instance and copies it into
   * realm only after endObject, so a parse error throws before any row is created. Keys other than
   * the three properties are skipped along with their values, and an explicit null is consumed
   * with skipValue before the field is set to null, which keeps the reader aligned on the next
   * name.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static ContentAlertStepResourceMediaUrls createUsingJsonStream(Realm realm,
      JsonReader reader) throws IOException {
    ContentAlertStepResourceMediaUrls obj = new ContentAlertStepResourceMediaUrls();
    final com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface objProxy = (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("original")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$original(null);
        } else {
          objProxy.realmSet$original((String) reader.nextString());
        }
      } else if (name.equals("thumbnail")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$thumbnail(null);
        } else {
          objProxy.realmSet$thumbnail((String) reader.nextString());
        }
      } else if (name.equals("originalFilename")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$originalFilename(null);
        } else {
          objProxy.realmSet$originalFilename((String) reader.nextString());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return (ContentAlertStepResourceMediaUrls) realm.copyToRealm(obj);
  }

  /**
   * Order matters here: the context is filled, the constructor pulls it in through
   * realm$injectObjectContext, and clear then removes it so a later construction on this thread
   * cannot pick up this row.
   */
  public static com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // Passing false for acceptDefaultValue turns setter calls during construction into no-ops, and
    // the empty list excludes no fields.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContentAlertStepResourceMediaUrls.class), false, Collections.EMPTY_LIST);
    com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy obj = new com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns an object unchanged when it is already managed by this same realm file, and rejects
   * one managed on another thread with IllegalArgumentException; frozen objects and objects from
   * another file fall through to a fresh copy.
   */
  public static ContentAlertStepResourceMediaUrls copyOrUpdate(Realm realm,
      ContentAlertStepResourceMediaUrlsColumnInfo columnInfo, ContentAlertStepResourceMediaUrls object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // A hit means this source instance was already copied earlier in the same operation, so that
    // managed copy is returned instead of a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ContentAlertStepResourceMediaUrls) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Writes all three strings through one OsObjectBuilder and wraps the new row in a proxy; with no
   * primary key there is nothing to match on, so each call that misses the cache adds a new row.
   */
  public static ContentAlertStepResourceMediaUrls copy(Realm realm,
      ContentAlertStepResourceMediaUrlsColumnInfo columnInfo, ContentAlertStepResourceMediaUrls newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ContentAlertStepResourceMediaUrls) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(ContentAlertStepResourceMediaUrls.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, newObject.realmGet$original());
    builder.addString(columnInfo.f, newObject.realmGet$thumbnail());
    builder.addString(columnInfo.g, newObject.realmGet$originalFilename());
    com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
    // Caching before the return lets later references to newObject within the same copy reuse this
    // managed copy.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Returns the existing object key when the object is already managed by the same realm file.
   * Otherwise it creates an empty row, records its key in cache, and writes only the non-null
   * strings, so null fields keep the new row's null value.
   */
  public static long insert(Realm realm, ContentAlertStepResourceMediaUrls object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(ContentAlertStepResourceMediaUrls.class);
    // The native table pointer lets each value be written with Table.nativeSetString without going
    // through a Row object.
    long tableNativePtr = table.getNativePtr();
    ContentAlertStepResourceMediaUrlsColumnInfo columnInfo = (ContentAlertStepResourceMediaUrlsColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMediaUrls.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$original = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$original();
    if (realmGet$original != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$original, false);
    }
    String realmGet$thumbnail = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$thumbnail();
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$thumbnail, false);
    }
    String realmGet$originalFilename = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$originalFilename();
    if (realmGet$originalFilename != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$originalFilename, false);
    }
    return objKey;
  }

  /**
   * Takes the same path as insert, except that null fields are written explicitly with
   * nativeSetNull, so this call sets every column of the new row.
   */
  public static long insertOrUpdate(Realm realm, ContentAlertStepResourceMediaUrls object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(ContentAlertStepResourceMediaUrls.class);
    long tableNativePtr = table.getNativePtr();
    ContentAlertStepResourceMediaUrlsColumnInfo columnInfo = (ContentAlertStepResourceMediaUrlsColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMediaUrls.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$original = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$original();
    if (realmGet$original != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$original, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
    }
    String realmGet$thumbnail = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$thumbnail();
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$thumbnail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
    }
    String realmGet$originalFilename = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$originalFilename();
    if (realmGet$originalFilename != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$originalFilename, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
    }
    return objKey;
  }

  /**
   * Looks up the table, its native pointer and the column keys once for the whole iterator. An
   * object already in cache is skipped, so an instance that appears twice is written once, and for
   * an object managed by this realm file only its existing key is recorded.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getSchema().getTable(ContentAlertStepResourceMediaUrls.class);
    long tableNativePtr = table.getNativePtr();
    ContentAlertStepResourceMediaUrlsColumnInfo columnInfo = (ContentAlertStepResourceMediaUrlsColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMediaUrls.class);
    ContentAlertStepResourceMediaUrls object = null;
    while (objects.hasNext()) {
      object = (ContentAlertStepResourceMediaUrls) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        } else {
          long objKey = OsObject.createRow(table);
          cache.put(object, objKey);
          String realmGet$original = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$original();
          if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$original, false);
          }
          String realmGet$thumbnail = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$thumbnail();
          if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$thumbnail, false);
          }
          String realmGet$originalFilename = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$originalFilename();
          if (realmGet$originalFilename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$originalFilename, false);
          }
        }
      }
    }
  }

  /**
   * Bulk form of insertOrUpdate with the same cache skip; for the rows it creates, null fields are
   * set to null explicitly rather than left as they are.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getSchema().getTable(ContentAlertStepResourceMediaUrls.class);
    long tableNativePtr = table.getNativePtr();
    ContentAlertStepResourceMediaUrlsColumnInfo columnInfo = (ContentAlertStepResourceMediaUrlsColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMediaUrls.class);
    ContentAlertStepResourceMediaUrls object = null;
    while (objects.hasNext()) {
      object = (ContentAlertStepResourceMediaUrls) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        } else {
          long objKey = OsObject.createRow(table);
          cache.put(object, objKey);
          String realmGet$original = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$original();
          if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$original, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
          }
          String realmGet$thumbnail = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$thumbnail();
          if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$thumbnail, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
          }
          String realmGet$originalFilename = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) object).realmGet$originalFilename();
          if (realmGet$originalFilename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$originalFilename, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
          }
        }
      }
    }
  }

  /**
   * Builds a plain copy of a managed object within a depth limit: with maxDepth 0, a call at
   * currentDepth 0 copies and a call at depth 1 returns null. The cache keeps one unmanaged
   * instance per source object, along with the shallowest depth at which it was filled.
   */
  public static ContentAlertStepResourceMediaUrls createDetachedCopy(
      ContentAlertStepResourceMediaUrls realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ContentAlertStepResourceMediaUrls unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ContentAlertStepResourceMediaUrls();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // The cached copy is reused when it was made at this depth or shallower; for example, one
      // cached at minDepth 1 and reached again at depth 3 is returned as is.
      if (currentDepth >= cachedObject.minDepth) {
        return (ContentAlertStepResourceMediaUrls)cachedObject.object;
      }
      // When the object is reached at a shallower depth than before, for example cached at 3 and
      // now reached at 1, the same instance is refilled and minDepth is lowered to 1.
      unmanagedObject = (ContentAlertStepResourceMediaUrls) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Deep copy of original
    unmanagedObject.realmSet$original(((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) realmObject).realmGet$original());
    // Deep copy of thumbnail
    unmanagedObject.realmSet$thumbnail(((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) realmObject).realmGet$thumbnail());
    // Deep copy of originalFilename
    unmanagedObject.realmSet$originalFilename(((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface) realmObject).realmGet$originalFilename());
    return unmanagedObject;
  }

  /**
   * Reads each field through the accessors and prints null as the word null, e.g.
   * ContentAlertStepResourceMediaUrls =
   * proxy[{original:a.jpg},{thumbnail:null},{originalFilename:a.jpg}]; an invalid object yields
   * Invalid object without touching the row.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ContentAlertStepResourceMediaUrls = proxy[");
    stringBuilder.append("{original:");
    stringBuilder.append(realmGet$original() != null ? realmGet$original() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{thumbnail:");
    stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{originalFilename:");
    stringBuilder.append(realmGet$originalFilename() != null ? realmGet$originalFilename() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the realm and row binding that the static copy and insert methods read to tell managed
   * objects apart.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Two proxies are equal only when they point at the same object key in the same table of the
   * same realm file, are both frozen or both live, and both realms are at the same version. Field
   * values are never compared, so two rows with identical strings are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy aContentAlertStepResourceMediaUrls = (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aContentAlertStepResourceMediaUrls.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.getRealm$realm().isFrozen() != aContentAlertStepResourceMediaUrls.proxyState.getRealm$realm().isFrozen()) {
      return false;
    }
    // The version check makes a frozen snapshot differ from a live or older view of the same row.
    if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aContentAlertStepResourceMediaUrls.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aContentAlertStepResourceMediaUrls.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aContentAlertStepResourceMediaUrls.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Combines only the path, table name and object key, which equal proxies always share, so the
   * frozen and version checks in equals never split one hash. The key is folded to 32 bits by XOR
   * of its two halves; for key 5, that term is 5.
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

  public static final class ClassNameHelper {}
}
