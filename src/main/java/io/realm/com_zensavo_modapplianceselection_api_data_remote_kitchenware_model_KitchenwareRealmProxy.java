package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareLocalizedUrl;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedias;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareName;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for the Kitchenware model that routes every field read and write through a database row.
 * The schema below has 14 fields, and that count must match the builder capacity and the
 * column-info size used further down.
 */
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy
    extends Kitchenware
    implements RealmObjectProxy,
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxyInterface {

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and shared by every instance. getExpectedObjectSchemaInfo
   * returns this same object.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private KitchenwareColumnInfo columnInfo;
  private ProxyState<Kitchenware> proxyState;
  /**
   * The four list fields are built lazily by their getters and then reused, so each getter returns
   * the same list wrapper every time.
   */
  private RealmList<KitchenwareName> nameRealmList;
  private RealmList<KitchenwareMedias> mediasRealmList;
  private RealmList<KitchenwareAvailability> availabilitiesRealmList;
  private RealmList<KitchenwareLocalizedUrl> localizedUrlsRealmList;

  public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy() {
    proxyState.b();
  }

  @Override
  public void realm$injectObjectContext() {
    // Injection runs at most once. A proxy that already has its state keeps it, even if the
    // thread-local context has changed since.
    if (this.proxyState != null) {
      return;
    }

    // The context is read from a thread-local, so whoever builds the proxy must fill that context
    // on the same thread before calling the constructor and clear it afterwards (see
    // newProxyInstance).
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.n.get();
    this.columnInfo = (KitchenwareColumnInfo) context.c;

    this.proxyState = new ProxyState<Kitchenware>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.getString(columnInfo.idColumnKey);
  }

  public void realmSet$id(String value) {
    // The primary key can never be changed through this setter. In the first branch the call is
    // silently ignored, and in every other case it throws after the check on the following line.
    if (proxyState.b) {
      // Primary Key
      return;
    }

    proxyState.e.d();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$key() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.getString(columnInfo.keyColumnKey);
  }

  public void realmSet$key(String value) {
    // The same two-branch pattern is used by every scalar setter below. The first branch writes
    // through the table with the row's object key. The second branch writes through the row
    // itself, and a null value clears the column instead of storing a string.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().G(columnInfo.keyColumnKey, row.getObjectKey());
      } else {
        row.getTable().H(columnInfo.keyColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.keyColumnKey);
      return;
    }
    proxyState.c.setString(columnInfo.keyColumnKey, value);
  }

  public RealmList<KitchenwareName> realmGet$name() {
    proxyState.e.d();
    // use the cached value if available
    if (nameRealmList != null) {
      return nameRealmList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.nameColumnKey);
      nameRealmList = new RealmList<KitchenwareName>(proxyState.e, osList, KitchenwareName.class);
      return nameRealmList;
    }
  }

  public void realmSet$name(RealmList<KitchenwareName> value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      // Fields named in this exclusion list are left untouched here. createOrUpdateUsingJsonObject
      // fills that list for every list field present in the JSON, then fills those lists itself.
      if (proxyState.g.contains("name")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.e;
        final RealmList<KitchenwareName> original = value;
        value = new RealmList<KitchenwareName>();
        for (KitchenwareName item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.K(item));
          }
        }
      }
    }

    proxyState.e.d();
    OsList links = proxyState.c.getModelList(columnInfo.nameColumnKey);
    // When the new list has the same length as the stored one, each position is overwritten, so
    // the list is never emptied along the way. Otherwise the stored list is cleared and refilled.
    // A null value clears the list and leaves it empty.
    if (value != null && value.size() == links.Y()) {
      // Same size: replace the links in place
      int objects = value.size();
      // The loop index is advanced by the helper's return value, not by i++. If the helper returns
      // an index that does not move forward, the loop never ends.
      for (int i = 0; i < objects; ) {
        KitchenwareName linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, i, 1);
      }
    } else {
      // With a null value the list ends up empty. A list field is never stored as null.
      links.K();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          KitchenwareName linkedObject = value.get(i);
          proxyState.a(linkedObject);
          i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, 1);
        }
      }
    }
  }

  public RealmList<KitchenwareMedias> realmGet$medias() {
    proxyState.e.d();
    // use the cached value if available
    if (mediasRealmList != null) {
      return mediasRealmList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.mediasColumnKey);
      mediasRealmList = new RealmList<KitchenwareMedias>(proxyState.e, osList, KitchenwareMedias.class);
      return mediasRealmList;
    }
  }

  public void realmSet$medias(RealmList<KitchenwareMedias> value) {
    // Same rules as realmSet$name: the "medias" exclusion check, copying of unmanaged items,
    // in-place replacement when the sizes match, and otherwise clear and append.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (proxyState.g.contains("medias")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.e;
        final RealmList<KitchenwareMedias> original = value;
        value = new RealmList<KitchenwareMedias>();
        for (KitchenwareMedias item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.K(item));
          }
        }
      }
    }

    proxyState.e.d();
    OsList links = proxyState.c.getModelList(columnInfo.mediasColumnKey);
    if (value != null && value.size() == links.Y()) {
      // Same size: replace the links in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        KitchenwareMedias linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, i, 1);
      }
    } else {
      links.K();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          KitchenwareMedias linkedObject = value.get(i);
          proxyState.a(linkedObject);
          i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, 1);
        }
      }
    }
  }

  @SuppressWarnings("cast")
  public Boolean realmGet$isDefault() {
    proxyState.e.d();
    // The column can hold null, so it is checked before reading; getBoolean alone could not return
    // null.
    if (proxyState.c.isNull(columnInfo.isDefaultColumnKey)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.c.getBoolean(columnInfo.isDefaultColumnKey);
  }

  public void realmSet$isDefault(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().G(columnInfo.isDefaultColumnKey, row.getObjectKey());
      } else {
        row.getTable().B(columnInfo.isDefaultColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.isDefaultColumnKey);
      return;
    }
    proxyState.c.setBoolean(columnInfo.isDefaultColumnKey, value);
  }

  @SuppressWarnings("cast")
  public Boolean realmGet$isSelectable() {
    proxyState.e.d();
    if (proxyState.c.isNull(columnInfo.isSelectableColumnKey)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.c.getBoolean(columnInfo.isSelectableColumnKey);
  }

  public void realmSet$isSelectable(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().G(columnInfo.isSelectableColumnKey, row.getObjectKey());
      } else {
        row.getTable().B(columnInfo.isSelectableColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.isSelectableColumnKey);
      return;
    }
    proxyState.c.setBoolean(columnInfo.isSelectableColumnKey, value);
  }

  @SuppressWarnings("cast")
  public Boolean realmGet$isConnectable() {
    proxyState.e.d();
    if (proxyState.c.isNull(columnInfo.isConnectableColumnKey)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.c.getBoolean(columnInfo.isConnectableColumnKey);
  }

  public void realmSet$isConnectable(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().G(columnInfo.isConnectableColumnKey, row.getObjectKey());
      } else {
        row.getTable().B(columnInfo.isConnectableColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.isConnectableColumnKey);
      return;
    }
    proxyState.c.setBoolean(columnInfo.isConnectableColumnKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$nature() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.getString(columnInfo.natureColumnKey);
  }

  public void realmSet$nature(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().G(columnInfo.natureColumnKey, row.getObjectKey());
      } else {
        row.getTable().H(columnInfo.natureColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.natureColumnKey);
      return;
    }
    proxyState.c.setString(columnInfo.natureColumnKey, value);
  }

  public RealmList<KitchenwareAvailability> realmGet$availabilities() {
    proxyState.e.d();
    // use the cached value if available
    if (availabilitiesRealmList != null) {
      return availabilitiesRealmList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.availabilitiesColumnKey);
      availabilitiesRealmList = new RealmList<KitchenwareAvailability>(proxyState.e, osList, KitchenwareAvailability.class);
      return availabilitiesRealmList;
    }
  }

  public void realmSet$availabilities(RealmList<KitchenwareAvailability> value) {
    // Same rules as realmSet$name, applied to the "availabilities" column.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (proxyState.g.contains("availabilities")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.e;
        final RealmList<KitchenwareAvailability> original = value;
        value = new RealmList<KitchenwareAvailability>();
        for (KitchenwareAvailability item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.K(item));
          }
        }
      }
    }

    proxyState.e.d();
    OsList links = proxyState.c.getModelList(columnInfo.availabilitiesColumnKey);
    if (value != null && value.size() == links.Y()) {
      // Same size: replace the links in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        KitchenwareAvailability linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, i, 1);
      }
    } else {
      links.K();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          KitchenwareAvailability linkedObject = value.get(i);
          proxyState.a(linkedObject);
          i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, 1);
        }
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$translatedName() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.getString(columnInfo.translatedNameColumnKey);
  }

  public void realmSet$translatedName(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().G(columnInfo.translatedNameColumnKey, row.getObjectKey());
      } else {
        row.getTable().H(columnInfo.translatedNameColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.translatedNameColumnKey);
      return;
    }
    proxyState.c.setString(columnInfo.translatedNameColumnKey, value);
  }

  public RealmList<KitchenwareLocalizedUrl> realmGet$localizedUrls() {
    proxyState.e.d();
    // use the cached value if available
    if (localizedUrlsRealmList != null) {
      return localizedUrlsRealmList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.localizedUrlsColumnKey);
      localizedUrlsRealmList = new RealmList<KitchenwareLocalizedUrl>(proxyState.e, osList, KitchenwareLocalizedUrl.class);
      return localizedUrlsRealmList;
    }
  }

  public void realmSet$localizedUrls(RealmList<KitchenwareLocalizedUrl> value) {
    // Same rules as realmSet$name, applied to the "localizedUrls" column.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (proxyState.g.contains("localizedUrls")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.e;
        final RealmList<KitchenwareLocalizedUrl> original = value;
        value = new RealmList<KitchenwareLocalizedUrl>();
        for (KitchenwareLocalizedUrl item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.K(item));
          }
        }
      }
    }

    proxyState.e.d();
    OsList links = proxyState.c.getModelList(columnInfo.localizedUrlsColumnKey);
    if (value != null && value.size() == links.Y()) {
      // Same size: replace the links in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        KitchenwareLocalizedUrl linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, i, 1);
      }
    } else {
      links.K();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          KitchenwareLocalizedUrl linkedObject = value.get(i);
          proxyState.a(linkedObject);
          i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, 1);
        }
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$creationDate() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.getString(columnInfo.creationDateColumnKey);
  }

  public void realmSet$creationDate(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().G(columnInfo.creationDateColumnKey, row.getObjectKey());
      } else {
        row.getTable().H(columnInfo.creationDateColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.creationDateColumnKey);
      return;
    }
    proxyState.c.setString(columnInfo.creationDateColumnKey, value);
  }

  @SuppressWarnings("cast")
  public Boolean realmGet$isD2CVisible() {
    proxyState.e.d();
    if (proxyState.c.isNull(columnInfo.isD2CVisibleColumnKey)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.c.getBoolean(columnInfo.isD2CVisibleColumnKey);
  }

  public void realmSet$isD2CVisible(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().G(columnInfo.isD2CVisibleColumnKey, row.getObjectKey());
      } else {
        row.getTable().B(columnInfo.isD2CVisibleColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.isD2CVisibleColumnKey);
      return;
    }
    proxyState.c.setBoolean(columnInfo.isD2CVisibleColumnKey, value);
  }

  @SuppressWarnings("cast")
  public long realmGet$timestamp() {
    proxyState.e.d();
    return (long) proxyState.c.getLong(columnInfo.timestampColumnKey);
  }

  public void realmSet$timestamp(long value) {
    // There is no null branch because the value is a primitive.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.getTable().F(columnInfo.timestampColumnKey, row.getObjectKey(), value);
      return;
    }
    proxyState.e.d();
    proxyState.c.setLong(columnInfo.timestampColumnKey, value);
  }

  /**
   * Field order and types here must agree with createColumnInfo and with the JSON and insert code.
   * The count 14 passed to the builder equals the number of fields added below.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS,
        "Kitchenware", 14);
    // id is the only field marked as primary key. It is a string, and
    // createOrUpdateUsingJsonObject accepts null for it.
    builder.b("", "id", io.realm.RealmFieldType.STRING,
        true, false, true);
    builder.b("", "key", io.realm.RealmFieldType.STRING,
        false, false, false);
    builder.a("", "name", io.realm.RealmFieldType.LIST,
        "KitchenwareName");
    builder.a("", "medias", io.realm.RealmFieldType.LIST,
        "KitchenwareMedias");
    builder.b("", "isDefault", io.realm.RealmFieldType.BOOLEAN,
        false, false, false);
    builder.b("", "isSelectable", io.realm.RealmFieldType.BOOLEAN,
        false, false, false);
    builder.b("", "isConnectable", io.realm.RealmFieldType.BOOLEAN,
        false, false, false);
    builder.b("", "nature", io.realm.RealmFieldType.STRING,
        false, false, false);
    builder.a("", "availabilities", io.realm.RealmFieldType.LIST,
        "KitchenwareAvailability");
    builder.b("", "translatedName", io.realm.RealmFieldType.STRING,
        false, false, false);
    builder.a("", "localizedUrls", io.realm.RealmFieldType.LIST,
        "KitchenwareLocalizedUrl");
    builder.b("", "creationDate", io.realm.RealmFieldType.STRING,
        false, false, false);
    builder.b("", "isD2CVisible", io.realm.RealmFieldType.BOOLEAN,
        false, false, false);
    // timestamp is the only scalar declared non-nullable. Both JSON paths reject a null timestamp
    // to match.
    builder.b("", "timestamp", io.realm.RealmFieldType.INTEGER,
        false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static KitchenwareColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // The 14 must equal the number of keys assigned below. Each key is looked up by its field name
    // in the "Kitchenware" schema.
    final KitchenwareColumnInfo columnInfo = new KitchenwareColumnInfo(14, true);
    final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Kitchenware");
    columnInfo.idColumnKey = columnInfo.a("id", "id", objectSchemaInfo);
    columnInfo.keyColumnKey = columnInfo.a("key", "key", objectSchemaInfo);
    columnInfo.nameColumnKey = columnInfo.a("name", "name", objectSchemaInfo);
    columnInfo.mediasColumnKey = columnInfo.a("medias", "medias", objectSchemaInfo);
    columnInfo.isDefaultColumnKey = columnInfo.a("isDefault", "isDefault", objectSchemaInfo);
    columnInfo.isSelectableColumnKey = columnInfo.a("isSelectable", "isSelectable", objectSchemaInfo);
    columnInfo.isConnectableColumnKey = columnInfo.a("isConnectable", "isConnectable", objectSchemaInfo);
    columnInfo.natureColumnKey = columnInfo.a("nature", "nature", objectSchemaInfo);
    columnInfo.availabilitiesColumnKey = columnInfo.a("availabilities", "availabilities", objectSchemaInfo);
    columnInfo.translatedNameColumnKey = columnInfo.a("translatedName", "translatedName", objectSchemaInfo);
    columnInfo.localizedUrlsColumnKey = columnInfo.a("localizedUrls", "localizedUrls", objectSchemaInfo);
    columnInfo.creationDateColumnKey = columnInfo.a("creationDate", "creationDate", objectSchemaInfo);
    columnInfo.isD2CVisibleColumnKey = columnInfo.a("isD2CVisible", "isD2CVisible", objectSchemaInfo);
    columnInfo.timestampColumnKey = columnInfo.a("timestamp", "timestamp", objectSchemaInfo);
    return columnInfo;
  }

  public static String getSimpleClassName() {
    return "Kitchenware";
  }

  public static final class ClassNameHelper {
  }

  @SuppressWarnings("cast")
  public static Kitchenware createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // The capacity of 4 matches the four list fields that can be excluded below.
    final List<String> excludeFields = new ArrayList<String>(4);
    com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy obj = null;
    if (update) {
      Table table = realm.o.g(Kitchenware.class);
      long pkColumnIndex = ((KitchenwareColumnInfo) realm.o.d(Kitchenware.class)).idColumnKey;
      long rowIndex = Table.NO_MATCH;
      // A null or missing id leaves rowIndex at NO_MATCH, so a new object is created below.
      if (!json.isNull("id")) {
        rowIndex = table.g(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.n.get();
        // The context is cleared in finally so that a failed lookup does not leave a stale context
        // on this thread for the next proxy built here.
        try {
          objectContext.b(realm, table.r(rowIndex), realm.o.d(Kitchenware.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // List fields present in the JSON are excluded when the object is created, because the code
      // below fills them item by item.
      if (json.has("name")) {
        excludeFields.add("name");
      }
      if (json.has("medias")) {
        excludeFields.add("medias");
      }
      if (json.has("availabilities")) {
        excludeFields.add("availabilities");
      }
      if (json.has("localizedUrls")) {
        excludeFields.add("localizedUrls");
      }
      // Without an "id" key the import fails even though id may be null. An explicit "id": null is
      // accepted and passed on as a null key.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy) realm.O(Kitchenware.class, null, excludeFields);
        } else {
          obj = (io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy) realm.O(Kitchenware.class, json.getString("id"), excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    if (json.has("key")) {
      if (json.isNull("key")) {
        obj.realmSet$key(null);
      } else {
        obj.realmSet$key((String) json.getString("key"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        // The existing list is cleared first, so the JSON array replaces the stored contents and
        // is not merged with them. An empty array leaves the list empty.
        obj.realmGet$name().clear();
        JSONArray array = json.getJSONArray("name");
        for (int i = 0; i < array.length(); i++) {
          // Each element is imported recursively with the same update flag, so child objects with
          // primary keys can also be matched and reused.
          KitchenwareName item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$name().add(item);
        }
      }
    }
    if (json.has("medias")) {
      if (json.isNull("medias")) {
        obj.realmSet$medias(null);
      } else {
        obj.realmGet$medias().clear();
        JSONArray array = json.getJSONArray("medias");
        for (int i = 0; i < array.length(); i++) {
          KitchenwareMedias item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$medias().add(item);
        }
      }
    }
    if (json.has("isDefault")) {
      if (json.isNull("isDefault")) {
        obj.realmSet$isDefault(null);
      } else {
        // getBoolean accepts only values that org.json can convert to a boolean. Any other value
        // throws JSONException.
        obj.realmSet$isDefault((boolean) json.getBoolean("isDefault"));
      }
    }
    if (json.has("isSelectable")) {
      if (json.isNull("isSelectable")) {
        obj.realmSet$isSelectable(null);
      } else {
        obj.realmSet$isSelectable((boolean) json.getBoolean("isSelectable"));
      }
    }
    if (json.has("isConnectable")) {
      if (json.isNull("isConnectable")) {
        obj.realmSet$isConnectable(null);
      } else {
        obj.realmSet$isConnectable((boolean) json.getBoolean("isConnectable"));
      }
    }
    if (json.has("nature")) {
      if (json.isNull("nature")) {
        obj.realmSet$nature(null);
      } else {
        obj.realmSet$nature((String) json.getString("nature"));
      }
    }
    if (json.has("availabilities")) {
      if (json.isNull("availabilities")) {
        obj.realmSet$availabilities(null);
      } else {
        obj.realmGet$availabilities().clear();
        JSONArray array = json.getJSONArray("availabilities");
        for (int i = 0; i < array.length(); i++) {
          KitchenwareAvailability item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$availabilities().add(item);
        }
      }
    }
    if (json.has("translatedName")) {
      if (json.isNull("translatedName")) {
        obj.realmSet$translatedName(null);
      } else {
        obj.realmSet$translatedName((String) json.getString("translatedName"));
      }
    }
    if (json.has("localizedUrls")) {
      if (json.isNull("localizedUrls")) {
        obj.realmSet$localizedUrls(null);
      } else {
        obj.realmGet$localizedUrls().clear();
        JSONArray array = json.getJSONArray("localizedUrls");
        for (int i = 0; i < array.length(); i++) {
          KitchenwareLocalizedUrl item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$localizedUrls().add(item);
        }
      }
    }
    if (json.has("creationDate")) {
      if (json.isNull("creationDate")) {
        obj.realmSet$creationDate(null);
      } else {
        obj.realmSet$creationDate((String) json.getString("creationDate"));
      }
    }
    if (json.has("isD2CVisible")) {
      if (json.isNull("isD2CVisible")) {
        obj.realmSet$isD2CVisible(null);
      } else {
        obj.realmSet$isD2CVisible((boolean) json.getBoolean("isD2CVisible"));
      }
    }
    if (json.has("timestamp")) {
      // timestamp cannot be null. The check happens after earlier fields have already been
      // written, so a failure here leaves those writes in place.
      if (json.isNull("timestamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
      } else {
        obj.realmSet$timestamp((long) json.getLong("timestamp"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static Kitchenware createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final Kitchenware obj = new Kitchenware();
    reader.beginObject();
    // Tracks whether "id" appeared at all; an "id" of null still counts as present.
    boolean jsonHasId = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$id((String) reader.nextString());
        } else {
          // A null token must be consumed before moving on, or the next nextName call would fail
          // on the unread value.
          reader.skipValue();
          obj.realmSet$id(null);
        }
        jsonHasId = true;
      } else if (name.equals("key")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$key((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$key(null);
        }
      } else if (name.equals("name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$name(null);
        } else {
          // A fresh unmanaged list is set before reading, so a repeated "name" key in the stream
          // replaces earlier items instead of adding to them.
          obj.realmSet$name(new RealmList<KitchenwareName>());
          reader.beginArray();
          while (reader.hasNext()) {
            KitchenwareName item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$name().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("medias")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$medias(null);
        } else {
          obj.realmSet$medias(new RealmList<KitchenwareMedias>());
          reader.beginArray();
          while (reader.hasNext()) {
            KitchenwareMedias item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$medias().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("isDefault")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$isDefault((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          obj.realmSet$isDefault(null);
        }
      } else if (name.equals("isSelectable")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$isSelectable((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          obj.realmSet$isSelectable(null);
        }
      } else if (name.equals("isConnectable")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$isConnectable((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          obj.realmSet$isConnectable(null);
        }
      } else if (name.equals("nature")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$nature((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$nature(null);
        }
      } else if (name.equals("availabilities")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$availabilities(null);
        } else {
          obj.realmSet$availabilities(new RealmList<KitchenwareAvailability>());
          reader.beginArray();
          while (reader.hasNext()) {
            KitchenwareAvailability item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$availabilities().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("translatedName")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$translatedName((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$translatedName(null);
        }
      } else if (name.equals("localizedUrls")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$localizedUrls(null);
        } else {
          obj.realmSet$localizedUrls(new RealmList<KitchenwareLocalizedUrl>());
          reader.beginArray();
          while (reader.hasNext()) {
            KitchenwareLocalizedUrl item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$localizedUrls().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("creationDate")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$creationDate((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$creationDate(null);
        }
      } else if (name.equals("isD2CVisible")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$isD2CVisible((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          obj.realmSet$isD2CVisible(null);
        }
      } else if (name.equals("timestamp")) {
        if (reader.peek() == JsonToken.NULL) {
          throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'timestamp' to null.");
        } else {
          obj.realmSet$timestamp((long) reader.nextLong());
        }
      } else {
        // Unknown keys are skipped, so extra fields in the stream do not cause an error.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check runs only after the whole object is read, so the reader is already past the object
    // when this throws.
    if (!jsonHasId) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    return realm.L(obj);
  }

  public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The context is filled, the constructor reads it through realm$injectObjectContext, and then
    // the context is cleared. Constructing the proxy between these two steps is what binds it to
    // the row.
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.n.get();
    objectContext.b(realm, row, realm.o().d(Kitchenware.class), false, Collections.<String> emptyList());
    com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Returns a managed object for the given one. A live object already in this Realm is returned as
   * it is. An object that was already visited in this pass is taken from the cache. Otherwise the
   * existing row with the same id is updated when update is true, or a new row is copied.
   */
  public static Kitchenware copyOrUpdate(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
      if (otherRealm != null) {
        // Objects owned by a Realm on another thread are rejected before anything is written.
        if (otherRealm.e != realm.e) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Only objects from the same Realm are returned unchanged. A frozen object, or one from a
        // different Realm on the same thread, goes on to be copied.
        if (otherRealm.l().equals(realm.l())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.n.get();
    // The cache keeps a shared child, or a cycle, from being copied twice in one pass.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Kitchenware) cachedRealmObject;
    }

    Kitchenware realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.o.g(Kitchenware.class);
      long pkColumnIndex = columnInfo.idColumnKey;
      String value = object.realmGet$id();
      long rowIndex = table.g(pkColumnIndex, value);
      // When no row has this id, the call falls back to a plain copy that creates the row.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy();
          // The object is cached before update runs, so a cycle that reaches it again resolves to
          // this proxy instead of recursing without end.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // copy also receives the original update flag, so child objects can still be updated even when
    // this object is newly created.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static Kitchenware copy(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A cache hit returns the object that was already created for this source in the same pass.
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (Kitchenware) realmObject;
    }

    Table table = realm.o.g(Kitchenware.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.w0(columnInfo.idColumnKey, newObject.realmGet$id());
    builder.w0(columnInfo.keyColumnKey, newObject.realmGet$key());
    builder.c0(columnInfo.isDefaultColumnKey, newObject.realmGet$isDefault());
    builder.c0(columnInfo.isSelectableColumnKey, newObject.realmGet$isSelectable());
    builder.c0(columnInfo.isConnectableColumnKey, newObject.realmGet$isConnectable());
    builder.w0(columnInfo.natureColumnKey, newObject.realmGet$nature());
    builder.w0(columnInfo.translatedNameColumnKey, newObject.realmGet$translatedName());
    builder.w0(columnInfo.creationDateColumnKey, newObject.realmGet$creationDate());
    builder.c0(columnInfo.isD2CVisibleColumnKey, newObject.realmGet$isD2CVisible());
    builder.l0(columnInfo.timestampColumnKey, newObject.realmGet$timestamp());

    // Create the underlying object and cache it before setting any object/objectlist references
    com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy realmObjectCopy = newProxyInstance(realm, builder.B0());
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<KitchenwareName> nameList = newObject.realmGet$name();
    // A null source list leaves the new object's list empty. It is cleared first and then refilled
    // in source order.
    if (nameList != null) {
      RealmList<KitchenwareName> nameManagedCopy = realmObjectCopy.realmGet$name();
      nameManagedCopy.clear();
      for (int i = 0; i < nameList.size(); i++) {
        KitchenwareName nameItem = nameList.get(i);
        KitchenwareName cachenameItem = (KitchenwareName) cache.get(nameItem);
        if (cachenameItem != null) {
          nameManagedCopy.add(cachenameItem);
        } else {
          nameManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.KitchenwareNameColumnInfo) realm.o.d(KitchenwareName.class), nameItem, update, cache, flags));
        }
      }
    }

    RealmList<KitchenwareMedias> mediasList = newObject.realmGet$medias();
    if (mediasList != null) {
      RealmList<KitchenwareMedias> mediasManagedCopy = realmObjectCopy.realmGet$medias();
      mediasManagedCopy.clear();
      for (int i = 0; i < mediasList.size(); i++) {
        KitchenwareMedias mediasItem = mediasList.get(i);
        KitchenwareMedias cachemediasItem = (KitchenwareMedias) cache.get(mediasItem);
        if (cachemediasItem != null) {
          mediasManagedCopy.add(cachemediasItem);
        } else {
          mediasManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.KitchenwareMediasColumnInfo) realm.o.d(KitchenwareMedias.class), mediasItem, update, cache, flags));
        }
      }
    }

    RealmList<KitchenwareAvailability> availabilitiesList = newObject.realmGet$availabilities();
    if (availabilitiesList != null) {
      RealmList<KitchenwareAvailability> availabilitiesManagedCopy = realmObjectCopy.realmGet$availabilities();
      availabilitiesManagedCopy.clear();
      for (int i = 0; i < availabilitiesList.size(); i++) {
        KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
        KitchenwareAvailability cacheavailabilitiesItem = (KitchenwareAvailability) cache.get(availabilitiesItem);
        if (cacheavailabilitiesItem != null) {
          availabilitiesManagedCopy.add(cacheavailabilitiesItem);
        } else {
          availabilitiesManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.KitchenwareAvailabilityColumnInfo) realm.o.d(KitchenwareAvailability.class), availabilitiesItem, update, cache, flags));
        }
      }
    }

    RealmList<KitchenwareLocalizedUrl> localizedUrlsList = newObject.realmGet$localizedUrls();
    if (localizedUrlsList != null) {
      RealmList<KitchenwareLocalizedUrl> localizedUrlsManagedCopy = realmObjectCopy.realmGet$localizedUrls();
      localizedUrlsManagedCopy.clear();
      for (int i = 0; i < localizedUrlsList.size(); i++) {
        KitchenwareLocalizedUrl localizedUrlsItem = localizedUrlsList.get(i);
        KitchenwareLocalizedUrl cachelocalizedUrlsItem = (KitchenwareLocalizedUrl) cache.get(localizedUrlsItem);
        if (cachelocalizedUrlsItem != null) {
          localizedUrlsManagedCopy.add(cachelocalizedUrlsItem);
        } else {
          localizedUrlsManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.KitchenwareLocalizedUrlColumnInfo) realm.o.d(KitchenwareLocalizedUrl.class), localizedUrlsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes the object straight to the table without building a proxy and returns its row key. A
   * live object already in this Realm is only looked up. The cache maps each source object to its
   * row, so shared children are inserted once.
   */
  public static long insert(Realm realm, Kitchenware object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.l().equals(realm.l())) {
        return objProxy.realmGet$proxyState().c.getObjectKey();
      }
    }
    Table table = realm.o.g(Kitchenware.class);
    long tableNativePtr = table.d;
    KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.o.d(Kitchenware.class);
    long pkColumnKey = columnInfo.idColumnKey;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // A null id skips the search, so a new row is created with a null key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // Reached when a row with this id already exists. Plain insert does not reuse that row; this
      // call runs instead of the write that insertOrUpdate does.
      Table.I(primaryKeyValue);
    }
    // Cached before the lists are walked, so that children linking back to this object reuse its
    // row.
    cache.put(object, rowIndex);
    String realmGet$key = object.realmGet$key();
    // Only non-null values are written. A new row keeps its defaults for nullable columns that are
    // null in the source.
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyColumnKey, rowIndex, realmGet$key, false);
    }

    RealmList<KitchenwareName> realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      OsList nameOsList = new OsList(table.r(rowIndex), columnInfo.nameColumnKey);
      for (KitchenwareName nameItem : realmGet$name) {
        Long cacheItemIndexname = cache.get(nameItem);
        if (cacheItemIndexname == null) {
          cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insert(realm, nameItem, cache);
        }
        // Items are appended without clearing first. The list starts empty only because the row is
        // new.
        nameOsList.k(cacheItemIndexname);
      }
    }

    RealmList<KitchenwareMedias> realmGet$medias = object.realmGet$medias();
    if (realmGet$medias != null) {
      OsList mediasOsList = new OsList(table.r(rowIndex), columnInfo.mediasColumnKey);
      for (KitchenwareMedias mediasItem : realmGet$medias) {
        Long cacheItemIndexmedias = cache.get(mediasItem);
        if (cacheItemIndexmedias == null) {
          cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insert(realm, mediasItem, cache);
        }
        mediasOsList.k(cacheItemIndexmedias);
      }
    }

    Boolean realmGet$isDefault = object.realmGet$isDefault();
    if (realmGet$isDefault != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumnKey, rowIndex, realmGet$isDefault, false);
    }

    Boolean realmGet$isSelectable = object.realmGet$isSelectable();
    if (realmGet$isSelectable != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableColumnKey, rowIndex, realmGet$isSelectable, false);
    }

    Boolean realmGet$isConnectable = object.realmGet$isConnectable();
    if (realmGet$isConnectable != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isConnectableColumnKey, rowIndex, realmGet$isConnectable, false);
    }

    String realmGet$nature = object.realmGet$nature();
    if (realmGet$nature != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.natureColumnKey, rowIndex, realmGet$nature, false);
    }

    RealmList<KitchenwareAvailability> realmGet$availabilities = object.realmGet$availabilities();
    if (realmGet$availabilities != null) {
      OsList availabilitiesOsList = new OsList(table.r(rowIndex), columnInfo.availabilitiesColumnKey);
      for (KitchenwareAvailability availabilitiesItem : realmGet$availabilities) {
        Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
        if (cacheItemIndexavailabilities == null) {
          cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insert(realm, availabilitiesItem, cache);
        }
        availabilitiesOsList.k(cacheItemIndexavailabilities);
      }
    }

    String realmGet$translatedName = object.realmGet$translatedName();
    if (realmGet$translatedName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, realmGet$translatedName, false);
    }

    RealmList<KitchenwareLocalizedUrl> realmGet$localizedUrls = object.realmGet$localizedUrls();
    if (realmGet$localizedUrls != null) {
      OsList localizedUrlsOsList = new OsList(table.r(rowIndex), columnInfo.localizedUrlsColumnKey);
      for (KitchenwareLocalizedUrl localizedUrlsItem : realmGet$localizedUrls) {
        Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
        if (cacheItemIndexlocalizedUrls == null) {
          cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insert(realm, localizedUrlsItem, cache);
        }
        localizedUrlsOsList.k(cacheItemIndexlocalizedUrls);
      }
    }

    String realmGet$creationDate = object.realmGet$creationDate();
    if (realmGet$creationDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumnKey, rowIndex, realmGet$creationDate, false);
    }

    Boolean realmGet$isD2CVisible = object.realmGet$isD2CVisible();
    if (realmGet$isD2CVisible != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isD2CVisibleColumnKey, rowIndex, realmGet$isD2CVisible, false);
    }

    // The timestamp is always written because it is a primitive and cannot be null.
    Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnKey, rowIndex, object.realmGet$timestamp(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert. Objects already in the cache are skipped, so a duplicate in the iterator
   * is written only once, and the table and column info are looked up once for the whole batch.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.o.g(Kitchenware.class);
    long tableNativePtr = table.d;
    KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.o.d(Kitchenware.class);
    long pkColumnKey = columnInfo.idColumnKey;
    Kitchenware object = null;
    while (objects.hasNext()) {
      object = (Kitchenware) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          // A live object already in this Realm is only recorded in the cache and is not written
          // again.
          if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.l().equals(realm.l())) {
            cache.put(object, objProxy.realmGet$proxyState().c.getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
          Table.I(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyColumnKey, rowIndex, realmGet$key, false);
        }

        RealmList<KitchenwareName> realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          OsList nameOsList = new OsList(table.r(rowIndex), columnInfo.nameColumnKey);
          for (KitchenwareName nameItem : realmGet$name) {
            Long cacheItemIndexname = cache.get(nameItem);
            if (cacheItemIndexname == null) {
              cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insert(realm, nameItem, cache);
            }
            nameOsList.k(cacheItemIndexname);
          }
        }

        RealmList<KitchenwareMedias> realmGet$medias = object.realmGet$medias();
        if (realmGet$medias != null) {
          OsList mediasOsList = new OsList(table.r(rowIndex), columnInfo.mediasColumnKey);
          for (KitchenwareMedias mediasItem : realmGet$medias) {
            Long cacheItemIndexmedias = cache.get(mediasItem);
            if (cacheItemIndexmedias == null) {
              cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insert(realm, mediasItem, cache);
            }
            mediasOsList.k(cacheItemIndexmedias);
          }
        }

        Boolean realmGet$isDefault = object.realmGet$isDefault();
        if (realmGet$isDefault != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumnKey, rowIndex, realmGet$isDefault, false);
        }

        Boolean realmGet$isSelectable = object.realmGet$isSelectable();
        if (realmGet$isSelectable != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableColumnKey, rowIndex, realmGet$isSelectable, false);
        }

        Boolean realmGet$isConnectable = object.realmGet$isConnectable();
        if (realmGet$isConnectable != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isConnectableColumnKey, rowIndex, realmGet$isConnectable, false);
        }

        String realmGet$nature = object.realmGet$nature();
        if (realmGet$nature != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.natureColumnKey, rowIndex, realmGet$nature, false);
        }

        RealmList<KitchenwareAvailability> realmGet$availabilities = object.realmGet$availabilities();
        if (realmGet$availabilities != null) {
          OsList availabilitiesOsList = new OsList(table.r(rowIndex), columnInfo.availabilitiesColumnKey);
          for (KitchenwareAvailability availabilitiesItem : realmGet$availabilities) {
            Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
            if (cacheItemIndexavailabilities == null) {
              cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insert(realm, availabilitiesItem, cache);
            }
            availabilitiesOsList.k(cacheItemIndexavailabilities);
          }
        }

        String realmGet$translatedName = object.realmGet$translatedName();
        if (realmGet$translatedName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, realmGet$translatedName, false);
        }

        RealmList<KitchenwareLocalizedUrl> realmGet$localizedUrls = object.realmGet$localizedUrls();
        if (realmGet$localizedUrls != null) {
          OsList localizedUrlsOsList = new OsList(table.r(rowIndex), columnInfo.localizedUrlsColumnKey);
          for (KitchenwareLocalizedUrl localizedUrlsItem : realmGet$localizedUrls) {
            Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
            if (cacheItemIndexlocalizedUrls == null) {
              cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insert(realm, localizedUrlsItem, cache);
            }
            localizedUrlsOsList.k(cacheItemIndexlocalizedUrls);
          }
        }

        String realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumnKey, rowIndex, realmGet$creationDate, false);
        }

        Boolean realmGet$isD2CVisible = object.realmGet$isD2CVisible();
        if (realmGet$isD2CVisible != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isD2CVisibleColumnKey, rowIndex, realmGet$isD2CVisible, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnKey, rowIndex, object.realmGet$timestamp(), false);
      }
    }
  }

  /**
   * Like insert, but an existing row with the same id is reused and overwritten. Unlike insert,
   * null fields are written as null here, so the stored row matches the source exactly.
   */
  public static long insertOrUpdate(Realm realm, Kitchenware object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.l().equals(realm.l())) {
        return objProxy.realmGet$proxyState().c.getObjectKey();
      }
    }
    Table table = realm.o.g(Kitchenware.class);
    long tableNativePtr = table.d;
    KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.o.d(Kitchenware.class);
    long pkColumnKey = columnInfo.idColumnKey;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // Only a missing row is created. An existing row is taken over without any error.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$key = object.realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyColumnKey, rowIndex, realmGet$key, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.keyColumnKey, rowIndex, false);
    }

    OsList nameOsList = new OsList(table.r(rowIndex), columnInfo.nameColumnKey);
    RealmList<KitchenwareName> nameList = object.realmGet$name();
    // When the sizes are equal, each position is overwritten in order. Otherwise the list is
    // cleared and rebuilt. A null source list leaves the stored list empty.
    if (nameList != null && nameList.size() == nameOsList.Y()) {
      // Same size: replace the rows in place
      int objects = nameList.size();
      for (int i = 0; i < objects; ) {
        KitchenwareName nameItem = nameList.get(i);
        Long cacheItemIndexname = cache.get(nameItem);
        if (cacheItemIndexname == null) {
          cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
        }
        // The index comes from the helper's return value, as in the setters. If it does not move
        // forward, the loop never ends.
        i = GeneralUtils.insertLongAt(cacheItemIndexname, nameOsList, i, i, 1);
      }
    } else {
      nameOsList.K();
      if (nameList != null) {
        for (KitchenwareName nameItem : nameList) {
          Long cacheItemIndexname = cache.get(nameItem);
          if (cacheItemIndexname == null) {
            cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
          }
          nameOsList.k(cacheItemIndexname);
        }
      }
    }


    OsList mediasOsList = new OsList(table.r(rowIndex), columnInfo.mediasColumnKey);
    RealmList<KitchenwareMedias> mediasList = object.realmGet$medias();
    if (mediasList != null && mediasList.size() == mediasOsList.Y()) {
      // Same size: replace the rows in place
      int objects = mediasList.size();
      for (int i = 0; i < objects; ) {
        KitchenwareMedias mediasItem = mediasList.get(i);
        Long cacheItemIndexmedias = cache.get(mediasItem);
        if (cacheItemIndexmedias == null) {
          cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
        }
        i = GeneralUtils.insertLongAt(cacheItemIndexmedias, mediasOsList, i, i, 1);
      }
    } else {
      mediasOsList.K();
      if (mediasList != null) {
        for (KitchenwareMedias mediasItem : mediasList) {
          Long cacheItemIndexmedias = cache.get(mediasItem);
          if (cacheItemIndexmedias == null) {
            cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
          }
          mediasOsList.k(cacheItemIndexmedias);
        }
      }
    }

    Boolean realmGet$isDefault = object.realmGet$isDefault();
    if (realmGet$isDefault != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumnKey, rowIndex, realmGet$isDefault, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultColumnKey, rowIndex, false);
    }

    Boolean realmGet$isSelectable = object.realmGet$isSelectable();
    if (realmGet$isSelectable != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableColumnKey, rowIndex, realmGet$isSelectable, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isSelectableColumnKey, rowIndex, false);
    }

    Boolean realmGet$isConnectable = object.realmGet$isConnectable();
    if (realmGet$isConnectable != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isConnectableColumnKey, rowIndex, realmGet$isConnectable, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isConnectableColumnKey, rowIndex, false);
    }

    String realmGet$nature = object.realmGet$nature();
    if (realmGet$nature != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.natureColumnKey, rowIndex, realmGet$nature, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.natureColumnKey, rowIndex, false);
    }

    OsList availabilitiesOsList = new OsList(table.r(rowIndex), columnInfo.availabilitiesColumnKey);
    RealmList<KitchenwareAvailability> availabilitiesList = object.realmGet$availabilities();
    if (availabilitiesList != null && availabilitiesList.size() == availabilitiesOsList.Y()) {
      // Same size: replace the rows in place
      int objects = availabilitiesList.size();
      for (int i = 0; i < objects; ) {
        KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
        Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
        if (cacheItemIndexavailabilities == null) {
          cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
        }
        i = GeneralUtils.insertLongAt(cacheItemIndexavailabilities, availabilitiesOsList, i, i, 1);
      }
    } else {
      availabilitiesOsList.K();
      if (availabilitiesList != null) {
        for (KitchenwareAvailability availabilitiesItem : availabilitiesList) {
          Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
          if (cacheItemIndexavailabilities == null) {
            cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
          }
          availabilitiesOsList.k(cacheItemIndexavailabilities);
        }
      }
    }

    String realmGet$translatedName = object.realmGet$translatedName();
    if (realmGet$translatedName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, realmGet$translatedName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, false);
    }

    OsList localizedUrlsOsList = new OsList(table.r(rowIndex), columnInfo.localizedUrlsColumnKey);
    RealmList<KitchenwareLocalizedUrl> localizedUrlsList = object.realmGet$localizedUrls();
    if (localizedUrlsList != null && localizedUrlsList.size() == localizedUrlsOsList.Y()) {
      // Same size: replace the rows in place
      int objects = localizedUrlsList.size();
      for (int i = 0; i < objects; ) {
        KitchenwareLocalizedUrl localizedUrlsItem = localizedUrlsList.get(i);
        Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
        if (cacheItemIndexlocalizedUrls == null) {
          cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insertOrUpdate(realm, localizedUrlsItem, cache);
        }
        i = GeneralUtils.insertLongAt(cacheItemIndexlocalizedUrls, localizedUrlsOsList, i, i, 1);
      }
    } else {
      localizedUrlsOsList.K();
      if (localizedUrlsList != null) {
        for (KitchenwareLocalizedUrl localizedUrlsItem : localizedUrlsList) {
          Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
          if (cacheItemIndexlocalizedUrls == null) {
            cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insertOrUpdate(realm, localizedUrlsItem, cache);
          }
          localizedUrlsOsList.k(cacheItemIndexlocalizedUrls);
        }
      }
    }

    String realmGet$creationDate = object.realmGet$creationDate();
    if (realmGet$creationDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumnKey, rowIndex, realmGet$creationDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumnKey, rowIndex, false);
    }

    Boolean realmGet$isD2CVisible = object.realmGet$isD2CVisible();
    if (realmGet$isD2CVisible != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isD2CVisibleColumnKey, rowIndex, realmGet$isD2CVisible, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isD2CVisibleColumnKey, rowIndex, false);
    }

    Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnKey, rowIndex, object.realmGet$timestamp(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate with the same null-clearing rules. Objects already in the cache
   * are skipped, so each source object is written at most once per call.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.o.g(Kitchenware.class);
    long tableNativePtr = table.d;
    KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.o.d(Kitchenware.class);
    long pkColumnKey = columnInfo.idColumnKey;
    Kitchenware object = null;
    while (objects.hasNext()) {
      object = (Kitchenware) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.l().equals(realm.l())) {
            cache.put(object, objProxy.realmGet$proxyState().c.getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyColumnKey, rowIndex, realmGet$key, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.keyColumnKey, rowIndex, false);
        }

        OsList nameOsList = new OsList(table.r(rowIndex), columnInfo.nameColumnKey);
        RealmList<KitchenwareName> nameList = object.realmGet$name();
        if (nameList != null && nameList.size() == nameOsList.Y()) {
          // Same size: replace the rows in place
          int objectCount = nameList.size();
          for (int i = 0; i < objectCount; ) {
            KitchenwareName nameItem = nameList.get(i);
            Long cacheItemIndexname = cache.get(nameItem);
            if (cacheItemIndexname == null) {
              cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
            }
            i = GeneralUtils.insertLongAt(cacheItemIndexname, nameOsList, i, i, 1);
          }
        } else {
          nameOsList.K();
          if (nameList != null) {
            for (KitchenwareName nameItem : nameList) {
              Long cacheItemIndexname = cache.get(nameItem);
              if (cacheItemIndexname == null) {
                cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
              }
              nameOsList.k(cacheItemIndexname);
            }
          }
        }


        OsList mediasOsList = new OsList(table.r(rowIndex), columnInfo.mediasColumnKey);
        RealmList<KitchenwareMedias> mediasList = object.realmGet$medias();
        if (mediasList != null && mediasList.size() == mediasOsList.Y()) {
          // Same size: replace the rows in place
          int objectCount = mediasList.size();
          for (int i = 0; i < objectCount; ) {
            KitchenwareMedias mediasItem = mediasList.get(i);
            Long cacheItemIndexmedias = cache.get(mediasItem);
            if (cacheItemIndexmedias == null) {
              cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
            }
            i = GeneralUtils.insertLongAt(cacheItemIndexmedias, mediasOsList, i, i, 1);
          }
        } else {
          mediasOsList.K();
          if (mediasList != null) {
            for (KitchenwareMedias mediasItem : mediasList) {
              Long cacheItemIndexmedias = cache.get(mediasItem);
              if (cacheItemIndexmedias == null) {
                cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
              }
              mediasOsList.k(cacheItemIndexmedias);
            }
          }
        }

        Boolean realmGet$isDefault = object.realmGet$isDefault();
        if (realmGet$isDefault != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumnKey, rowIndex, realmGet$isDefault, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultColumnKey, rowIndex, false);
        }

        Boolean realmGet$isSelectable = object.realmGet$isSelectable();
        if (realmGet$isSelectable != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableColumnKey, rowIndex, realmGet$isSelectable, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.isSelectableColumnKey, rowIndex, false);
        }

        Boolean realmGet$isConnectable = object.realmGet$isConnectable();
        if (realmGet$isConnectable != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isConnectableColumnKey, rowIndex, realmGet$isConnectable, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.isConnectableColumnKey, rowIndex, false);
        }

        String realmGet$nature = object.realmGet$nature();
        if (realmGet$nature != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.natureColumnKey, rowIndex, realmGet$nature, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.natureColumnKey, rowIndex, false);
        }

        OsList availabilitiesOsList = new OsList(table.r(rowIndex), columnInfo.availabilitiesColumnKey);
        RealmList<KitchenwareAvailability> availabilitiesList = object.realmGet$availabilities();
        if (availabilitiesList != null && availabilitiesList.size() == availabilitiesOsList.Y()) {
          // Same size: replace the rows in place
          int objectCount = availabilitiesList.size();
          for (int i = 0; i < objectCount; ) {
            KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
            Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
            if (cacheItemIndexavailabilities == null) {
              cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
            }
            i = GeneralUtils.insertLongAt(cacheItemIndexavailabilities, availabilitiesOsList, i, i, 1);
          }
        } else {
          availabilitiesOsList.K();
          if (availabilitiesList != null) {
            for (KitchenwareAvailability availabilitiesItem : availabilitiesList) {
              Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
              if (cacheItemIndexavailabilities == null) {
                cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
              }
              availabilitiesOsList.k(cacheItemIndexavailabilities);
            }
          }
        }

        String realmGet$translatedName = object.realmGet$translatedName();
        if (realmGet$translatedName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, realmGet$translatedName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, false);
        }

        OsList localizedUrlsOsList = new OsList(table.r(rowIndex), columnInfo.localizedUrlsColumnKey);
        RealmList<KitchenwareLocalizedUrl> localizedUrlsList = object.realmGet$localizedUrls();
        if (localizedUrlsList != null && localizedUrlsList.size() == localizedUrlsOsList.Y()) {
          // Same size: replace the rows in place
          int objectCount = localizedUrlsList.size();
          for (int i = 0; i < objectCount; ) {
            KitchenwareLocalizedUrl localizedUrlsItem = localizedUrlsList.get(i);
            Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
            if (cacheItemIndexlocalizedUrls == null) {
              cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insertOrUpdate(realm, localizedUrlsItem, cache);
            }
            i = GeneralUtils.insertLongAt(cacheItemIndexlocalizedUrls, localizedUrlsOsList, i, i, 1);
          }
        } else {
          localizedUrlsOsList.K();
          if (localizedUrlsList != null) {
            for (KitchenwareLocalizedUrl localizedUrlsItem : localizedUrlsList) {
              Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
              if (cacheItemIndexlocalizedUrls == null) {
                cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insertOrUpdate(realm, localizedUrlsItem, cache);
              }
              localizedUrlsOsList.k(cacheItemIndexlocalizedUrls);
            }
          }
        }

        String realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumnKey, rowIndex, realmGet$creationDate, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumnKey, rowIndex, false);
        }

        Boolean realmGet$isD2CVisible = object.realmGet$isD2CVisible();
        if (realmGet$isD2CVisible != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isD2CVisibleColumnKey, rowIndex, realmGet$isD2CVisible, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.isD2CVisibleColumnKey, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnKey, rowIndex, object.realmGet$timestamp(), false);
      }
    }
  }

  /**
   * Builds an unmanaged copy that goes down to maxDepth levels of links. At maxDepth itself, list
   * fields are set to null instead of being copied. A null object, or a depth past the limit,
   * returns null.
   */
  public static Kitchenware createDetachedCopy(Kitchenware realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Kitchenware unmanagedObject;
    // The cache entry records the shallowest depth at which the object was seen.
    if (cachedObject == null) {
      unmanagedObject = new Kitchenware();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Kitchenware) cachedObject.b;
      } else {
        unmanagedObject = (Kitchenware) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // The cast assumes realmObject is a managed proxy whose Realm is a Realm. The resulting
    // variable is not read in this method.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$key(realmObject.realmGet$key());

    // Deep copy of name
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$name(null);
    } else {
      RealmList<KitchenwareName> managednameList = realmObject.realmGet$name();
      RealmList<KitchenwareName> unmanagednameList = new RealmList<KitchenwareName>();
      // The list is attached before it is filled, so the copy is already reachable if a child
      // leads back to it.
      unmanagedObject.realmSet$name(unmanagednameList);
      // Children are copied one level deeper. For example, with maxDepth 2, this object at depth 0
      // copies its items at depth 1, and their own lists become null at depth 2.
      int nextDepth = currentDepth + 1;
      int size = managednameList.size();
      for (int i = 0; i < size; i++) {
        KitchenwareName item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.createDetachedCopy(managednameList.get(i), nextDepth, maxDepth, cache);
        unmanagednameList.add(item);
      }
    }

    // Deep copy of medias
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$medias(null);
    } else {
      RealmList<KitchenwareMedias> managedmediasList = realmObject.realmGet$medias();
      RealmList<KitchenwareMedias> unmanagedmediasList = new RealmList<KitchenwareMedias>();
      unmanagedObject.realmSet$medias(unmanagedmediasList);
      int nextDepth = currentDepth + 1;
      int size = managedmediasList.size();
      for (int i = 0; i < size; i++) {
        KitchenwareMedias item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.createDetachedCopy(managedmediasList.get(i), nextDepth, maxDepth, cache);
        unmanagedmediasList.add(item);
      }
    }

    unmanagedObject.realmSet$isDefault(realmObject.realmGet$isDefault());
    unmanagedObject.realmSet$isSelectable(realmObject.realmGet$isSelectable());
    unmanagedObject.realmSet$isConnectable(realmObject.realmGet$isConnectable());
    unmanagedObject.realmSet$nature(realmObject.realmGet$nature());

    // Deep copy of availabilities
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$availabilities(null);
    } else {
      RealmList<KitchenwareAvailability> managedavailabilitiesList = realmObject.realmGet$availabilities();
      RealmList<KitchenwareAvailability> unmanagedavailabilitiesList = new RealmList<KitchenwareAvailability>();
      unmanagedObject.realmSet$availabilities(unmanagedavailabilitiesList);
      int nextDepth = currentDepth + 1;
      int size = managedavailabilitiesList.size();
      for (int i = 0; i < size; i++) {
        KitchenwareAvailability item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.createDetachedCopy(managedavailabilitiesList.get(i), nextDepth, maxDepth, cache);
        unmanagedavailabilitiesList.add(item);
      }
    }

    unmanagedObject.realmSet$translatedName(realmObject.realmGet$translatedName());

    // Deep copy of localizedUrls
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$localizedUrls(null);
    } else {
      RealmList<KitchenwareLocalizedUrl> managedlocalizedUrlsList = realmObject.realmGet$localizedUrls();
      RealmList<KitchenwareLocalizedUrl> unmanagedlocalizedUrlsList = new RealmList<KitchenwareLocalizedUrl>();
      unmanagedObject.realmSet$localizedUrls(unmanagedlocalizedUrlsList);
      int nextDepth = currentDepth + 1;
      int size = managedlocalizedUrlsList.size();
      for (int i = 0; i < size; i++) {
        KitchenwareLocalizedUrl item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.createDetachedCopy(managedlocalizedUrlsList.get(i), nextDepth, maxDepth, cache);
        unmanagedlocalizedUrlsList.add(item);
      }
    }

    unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
    unmanagedObject.realmSet$isD2CVisible(realmObject.realmGet$isD2CVisible());
    unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());

    return unmanagedObject;
  }

  /**
   * Overwrites every field of the existing row with values from newObject, including nulls, in one
   * builder pass. List children are copied or updated with update forced to true.
   */
  public static Kitchenware update(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware realmObject, Kitchenware newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.o.g(Kitchenware.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.w0(columnInfo.idColumnKey, newObject.realmGet$id());
    builder.w0(columnInfo.keyColumnKey, newObject.realmGet$key());

    // Add all 1:n relationships
    RealmList<KitchenwareName> nameList = newObject.realmGet$name();
    if (nameList != null) {
      // A new unmanaged list is filled with managed items and handed to the builder, which
      // replaces the stored list with it as a whole.
      RealmList<KitchenwareName> nameManagedCopy = new RealmList<KitchenwareName>();
      for (int i = 0; i < nameList.size(); i++) {
        KitchenwareName nameItem = nameList.get(i);
        KitchenwareName cachenameItem = (KitchenwareName) cache.get(nameItem);
        if (cachenameItem != null) {
          nameManagedCopy.add(cachenameItem);
        } else {
          nameManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.KitchenwareNameColumnInfo) realm.o.d(KitchenwareName.class), nameItem, true, cache, flags));
        }
      }
      builder.t0(columnInfo.nameColumnKey, nameManagedCopy);
    } else {
      GeneralUtils.putEmptyRealmList(builder, columnInfo.nameColumnKey);
    }

    RealmList<KitchenwareMedias> mediasList = newObject.realmGet$medias();
    if (mediasList != null) {
      RealmList<KitchenwareMedias> mediasManagedCopy = new RealmList<KitchenwareMedias>();
      for (int i = 0; i < mediasList.size(); i++) {
        KitchenwareMedias mediasItem = mediasList.get(i);
        KitchenwareMedias cachemediasItem = (KitchenwareMedias) cache.get(mediasItem);
        if (cachemediasItem != null) {
          mediasManagedCopy.add(cachemediasItem);
        } else {
          mediasManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.KitchenwareMediasColumnInfo) realm.o.d(KitchenwareMedias.class), mediasItem, true, cache, flags));
        }
      }
      builder.t0(columnInfo.mediasColumnKey, mediasManagedCopy);
    } else {
      GeneralUtils.putEmptyRealmList(builder, columnInfo.mediasColumnKey);
    }

    builder.c0(columnInfo.isDefaultColumnKey, newObject.realmGet$isDefault());
    builder.c0(columnInfo.isSelectableColumnKey, newObject.realmGet$isSelectable());
    builder.c0(columnInfo.isConnectableColumnKey, newObject.realmGet$isConnectable());
    builder.w0(columnInfo.natureColumnKey, newObject.realmGet$nature());

    RealmList<KitchenwareAvailability> availabilitiesList = newObject.realmGet$availabilities();
    if (availabilitiesList != null) {
      RealmList<KitchenwareAvailability> availabilitiesManagedCopy = new RealmList<KitchenwareAvailability>();
      for (int i = 0; i < availabilitiesList.size(); i++) {
        KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
        KitchenwareAvailability cacheavailabilitiesItem = (KitchenwareAvailability) cache.get(availabilitiesItem);
        if (cacheavailabilitiesItem != null) {
          availabilitiesManagedCopy.add(cacheavailabilitiesItem);
        } else {
          availabilitiesManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.KitchenwareAvailabilityColumnInfo) realm.o.d(KitchenwareAvailability.class), availabilitiesItem, true, cache, flags));
        }
      }
      builder.t0(columnInfo.availabilitiesColumnKey, availabilitiesManagedCopy);
    } else {
      GeneralUtils.putEmptyRealmList(builder, columnInfo.availabilitiesColumnKey);
    }

    builder.w0(columnInfo.translatedNameColumnKey, newObject.realmGet$translatedName());

    RealmList<KitchenwareLocalizedUrl> localizedUrlsList = newObject.realmGet$localizedUrls();
    if (localizedUrlsList != null) {
      RealmList<KitchenwareLocalizedUrl> localizedUrlsManagedCopy = new RealmList<KitchenwareLocalizedUrl>();
      for (int i = 0; i < localizedUrlsList.size(); i++) {
        KitchenwareLocalizedUrl localizedUrlsItem = localizedUrlsList.get(i);
        KitchenwareLocalizedUrl cachelocalizedUrlsItem = (KitchenwareLocalizedUrl) cache.get(localizedUrlsItem);
        if (cachelocalizedUrlsItem != null) {
          localizedUrlsManagedCopy.add(cachelocalizedUrlsItem);
        } else {
          localizedUrlsManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.KitchenwareLocalizedUrlColumnInfo) realm.o.d(KitchenwareLocalizedUrl.class), localizedUrlsItem, true, cache, flags));
        }
      }
      builder.t0(columnInfo.localizedUrlsColumnKey, localizedUrlsManagedCopy);
    } else {
      GeneralUtils.putEmptyRealmList(builder, columnInfo.localizedUrlsColumnKey);
    }

    builder.w0(columnInfo.creationDateColumnKey, newObject.realmGet$creationDate());
    builder.c0(columnInfo.isD2CVisibleColumnKey, newObject.realmGet$isD2CVisible());
    builder.l0(columnInfo.timestampColumnKey, newObject.realmGet$timestamp());

    // Nothing built up in the builder is written to the row before this call.
    builder.E0();
    return realmObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Holds the key of each of the 14 columns. The keys are assigned in createColumnInfo and copied
   * field by field in b.
   */
  public static final class KitchenwareColumnInfo extends ColumnInfo {
    public long idColumnKey;
    public long keyColumnKey;
    public long nameColumnKey;
    public long mediasColumnKey;
    public long isDefaultColumnKey;
    public long isSelectableColumnKey;
    public long isConnectableColumnKey;
    public long natureColumnKey;
    public long availabilitiesColumnKey;
    public long translatedNameColumnKey;
    public long localizedUrlsColumnKey;
    public long creationDateColumnKey;
    public long isD2CVisibleColumnKey;
    public long timestampColumnKey;

    public KitchenwareColumnInfo(int columnCount, boolean mutable) {
      super(columnCount, mutable);
    }

    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final KitchenwareColumnInfo src = (KitchenwareColumnInfo) rawSrc;
      final KitchenwareColumnInfo dst = (KitchenwareColumnInfo) rawDst;
      dst.idColumnKey = src.idColumnKey;
      dst.keyColumnKey = src.keyColumnKey;
      dst.nameColumnKey = src.nameColumnKey;
      dst.mediasColumnKey = src.mediasColumnKey;
      dst.isDefaultColumnKey = src.isDefaultColumnKey;
      dst.isSelectableColumnKey = src.isSelectableColumnKey;
      dst.isConnectableColumnKey = src.isConnectableColumnKey;
      dst.natureColumnKey = src.natureColumnKey;
      dst.availabilitiesColumnKey = src.availabilitiesColumnKey;
      dst.translatedNameColumnKey = src.translatedNameColumnKey;
      dst.localizedUrlsColumnKey = src.localizedUrlsColumnKey;
      dst.creationDateColumnKey = src.creationDateColumnKey;
      dst.isD2CVisibleColumnKey = src.isD2CVisibleColumnKey;
      dst.timestampColumnKey = src.timestampColumnKey;
    }
  }
}
