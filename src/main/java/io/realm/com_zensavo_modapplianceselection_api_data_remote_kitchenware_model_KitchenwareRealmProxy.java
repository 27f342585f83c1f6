/*
 * Backs one Kitchenware record stored in a Realm database: an instance of the proxy reads and
 * writes a single table row through the column keys held in KitchenwareColumnInfo, and the static
 * methods move Kitchenware data into and out of the Realm. A proxy gets its realm, row, column
 * info and construction flags from BaseRealm.objectContext, so every creator shown here sets that
 * context, calls the constructor and then clears it. Scalar fields map straight to columns, while
 * the four list fields hold links to KitchenwareName, KitchenwareMedias, KitchenwareAvailability
 * and KitchenwareLocalizedUrl rows whose own proxy classes handle each element. Copying, bulk
 * insert and detached copying pass a cache map down the recursion so an object reached twice maps
 * to one row or one copy.
 */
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
 * Subclasses Kitchenware so a managed row can be handed out wherever a Kitchenware is expected;
 * every realmGet$/realmSet$ accessor is overridden to go through proxyState and the row instead of
 * Java fields.
 */
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy
    extends Kitchenware
    implements RealmObjectProxy,
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxyInterface {

  /**
   * Passed as the first argument to the schema builder in createExpectedObjectSchemaInfo; being a
   * constant declared above expectedObjectSchemaInfo, it is ready before that initializer runs.
   */
  private static final String NO_ALIAS = "";
  /**
   * Built once when the class is initialised and returned unchanged by
   * getExpectedObjectSchemaInfo, so every caller sees the same 14-property description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this proxy's table; stays null until realm$injectObjectContext copies it from
   * the object context, and every accessor reads keys from it.
   */
  private KitchenwareColumnInfo columnInfo;
  /**
   * Holds the realm, row and construction flags for this proxy. It is assigned only in
   * realm$injectObjectContext, so any accessor or the constructor body running before that call
   * would dereference null.
   */
  private ProxyState<Kitchenware> proxyState;
  /**
   * Lazily built wrapper around the row's name link list; this field and the three below are
   * created on first get and then returned on every later get, so callers share one RealmList per
   * proxy.
   */
  private RealmList<KitchenwareName> nameRealmList;
  private RealmList<KitchenwareMedias> mediasRealmList;
  private RealmList<KitchenwareAvailability> availabilitiesRealmList;
  private RealmList<KitchenwareLocalizedUrl> localizedUrlsRealmList;

  /**
   * Marks the end of the construction phase; until this runs, isUnderConstruction is true and the
   * setters take their construction branch, which skips validity checks and may ignore the value.
   * proxyState has to be non-null here, and realm$injectObjectContext is the only shown code that
   * assigns it.
   */
  public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the thread's current object context into this proxy. The early return keeps the first
   * context if the method is called again, so a later context for another row can't rebind an
   * existing proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // The context must already hold this object's realm, row and column info; newProxyInstance,
    // copyOrUpdate and createOrUpdateUsingJsonObject set it just before constructing and clear it
    // right after.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (KitchenwareColumnInfo) context.getColumnInfo();

    this.proxyState = new ProxyState<Kitchenware>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The accept-default-value flag decides, in every setter below, whether values set during
    // construction reach the row or are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // The exclude list is consulted only by the four list setters, and only while the object is
    // under construction.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$id() {
    // checkIfValid runs before each read so a call on a realm that can no longer be used here
    // fails before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumnKey);
  }

  public void realmSet$id(String value) {
    // While constructing, the id is ignored rather than written, since the primary key is fixed
    // when the row is created from the id handed to createObjectInternal or
    // createRowWithPrimaryKey.
    if (proxyState.isUnderConstruction()) {
      // Primary Key
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // After construction any call throws, even one passing the current id, so the key of a stored
    // row can't change; the validity check runs first, so a closed realm reports that error
    // instead.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$key() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyColumnKey);
  }

  public void realmSet$key(String value) {
    // During construction the value is written only if acceptDefaultValue is set; it goes through
    // the row's table and object key and skips checkIfValid. After construction the realm is
    // checked and the row written directly.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // key is a nullable string column, so null is stored as an explicit null rather than an
      // empty value.
      if (value == null) {
        row.getTable().setNull(columnInfo.keyColumnKey, row.getObjectKey());
      } else {
        row.getTable().setString(columnInfo.keyColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.keyColumnKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.keyColumnKey, value);
  }

  /**
   * Returns a RealmList live-backed by the row's link list; building it once keeps repeated gets
   * cheap and returns the same instance, so changes through one reference are seen through the
   * other.
   */
  public RealmList<KitchenwareName> realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (nameRealmList != null) {
      return nameRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nameColumnKey);
      nameRealmList = new RealmList<KitchenwareName>(proxyState.getRealm$realm(), osList, KitchenwareName.class);
      return nameRealmList;
    }
  }

  /**
   * Replaces the whole name link list. During construction it may drop the value entirely
   * (acceptDefaultValue off or "name" excluded), or first turn an unmanaged list into managed
   * objects; it then rewrites the stored links to match value.
   */
  public void realmSet$name(RealmList<KitchenwareName> value) {
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue off, values set while the object is being built never reach the
      // row, which keeps an existing row's links intact when a proxy is wrapped around it.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Excluded names come from createOrUpdateUsingJsonObject, which lists each list field
      // present in the JSON because that method fills the list itself afterwards.
      if (proxyState.getExcludeFields$realm().contains("name")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        // Builds a fresh list instead of editing the caller's; null entries and already managed
        // items pass through as they are, and each unmanaged item is stored with copyToRealm so
        // the link code below sees only managed rows.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<KitchenwareName> original = value;
        value = new RealmList<KitchenwareName>();
        for (KitchenwareName item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // This check runs in both phases, so even a construction-time assignment fails on an unusable
    // realm once it gets this far.
    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.nameColumnKey);
    // Example: stored list holds 3 links and value holds 3 items, so the in-place branch runs;
    // value with 2 items, or null, goes to the branch that empties the list first. Two empty lists
    // also take this branch, and its loop simply does nothing.
    if (value != null && value.size() == links.size()) {
      // Same size: replace the links in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        KitchenwareName linkedObject = value.get(i);
        // Each item is vetted before it is cast to RealmObjectProxy and its row is read, so the
        // cast and row lookup only see objects that passed the check.
        proxyState.checkValidObject(linkedObject);
        // The loop has no increment of its own: i moves only through the value
        // GeneralUtils.setRowKeyAt returns, so that call decides how far each step advances.
        i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, i, 1);
      }
    } else {
      // Clearing first means a null value leaves the list empty rather than unchanged, and a list
      // of a different length fully replaces the old links.
      links.removeAll();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          KitchenwareName linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          // As in the in-place loop, i advances only through the value returned by
          // GeneralUtils.appendRowKey.
          i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, 1);
        }
      }
    }
  }

  /**
   * Same lazy, cached wrapper as realmGet$name, over the medias link column.
   */
  public RealmList<KitchenwareMedias> realmGet$medias() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (mediasRealmList != null) {
      return mediasRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediasColumnKey);
      mediasRealmList = new RealmList<KitchenwareMedias>(proxyState.getRealm$realm(), osList, KitchenwareMedias.class);
      return mediasRealmList;
    }
  }

  /**
   * Mirrors realmSet$name for the medias column, with "medias" as the excluded-field name checked
   * during construction.
   */
  public void realmSet$medias(RealmList<KitchenwareMedias> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("medias")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<KitchenwareMedias> original = value;
        value = new RealmList<KitchenwareMedias>();
        for (KitchenwareMedias item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.mediasColumnKey);
    // Equal sizes rewrite each position in place; otherwise the list is emptied and, if value is
    // non-null, refilled in order.
    if (value != null && value.size() == links.size()) {
      // Same size: replace the links in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        KitchenwareMedias linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // The loop step comes only from the helper's return value.
        i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, i, 1);
      }
    } else {
      // A null value therefore leaves the medias list empty.
      links.removeAll();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          KitchenwareMedias linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, 1);
        }
      }
    }
  }

  /**
   * Null is checked first so a missing value comes back as null instead of being unboxed from the
   * row's boolean read.
   */
  @SuppressWarnings("cast")
  public Boolean realmGet$isDefault() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.isDefaultColumnKey)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDefaultColumnKey);
  }

  /**
   * Nullable boolean column: null becomes an explicit null, otherwise the unboxed value is stored.
   * During construction the write happens only if acceptDefaultValue is set.
   */
  public void realmSet$isDefault(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.isDefaultColumnKey, row.getObjectKey());
      } else {
        row.getTable().setBoolean(columnInfo.isDefaultColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isDefaultColumnKey);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.isDefaultColumnKey, value);
  }

  /**
   * Same null-first read as realmGet$isDefault, over the isSelectable column.
   */
  @SuppressWarnings("cast")
  public Boolean realmGet$isSelectable() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.isSelectableColumnKey)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSelectableColumnKey);
  }

  /**
   * Same two-phase write as realmSet$isDefault: construction writes go through the table only with
   * acceptDefaultValue set; later writes check the realm and set the row.
   */
  public void realmSet$isSelectable(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.isSelectableColumnKey, row.getObjectKey());
      } else {
        row.getTable().setBoolean(columnInfo.isSelectableColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isSelectableColumnKey);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.isSelectableColumnKey, value);
  }

  /**
   * Returns null when the column holds null, otherwise the stored boolean.
   */
  @SuppressWarnings("cast")
  public Boolean realmGet$isConnectable() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.isConnectableColumnKey)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isConnectableColumnKey);
  }

  /**
   * Same two-phase nullable boolean write, for the isConnectable column.
   */
  public void realmSet$isConnectable(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.isConnectableColumnKey, row.getObjectKey());
      } else {
        row.getTable().setBoolean(columnInfo.isConnectableColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isConnectableColumnKey);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.isConnectableColumnKey, value);
  }

  /**
   * Plain string read; a null column comes back as null.
   */
  @SuppressWarnings("cast")
  public String realmGet$nature() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.natureColumnKey);
  }

  /**
   * Same two-phase nullable string write as realmSet$key, for the nature column.
   */
  public void realmSet$nature(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.natureColumnKey, row.getObjectKey());
      } else {
        row.getTable().setString(columnInfo.natureColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.natureColumnKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.natureColumnKey, value);
  }

  /**
   * Lazy, cached wrapper over the availabilities link column, as in realmGet$name.
   */
  public RealmList<KitchenwareAvailability> realmGet$availabilities() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (availabilitiesRealmList != null) {
      return availabilitiesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.availabilitiesColumnKey);
      availabilitiesRealmList = new RealmList<KitchenwareAvailability>(proxyState.getRealm$realm(), osList, KitchenwareAvailability.class);
      return availabilitiesRealmList;
    }
  }

  /**
   * Mirrors realmSet$name for availabilities; the excluded-field name checked during construction
   * is "availabilities".
   */
  public void realmSet$availabilities(RealmList<KitchenwareAvailability> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("availabilities")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<KitchenwareAvailability> original = value;
        value = new RealmList<KitchenwareAvailability>();
        for (KitchenwareAvailability item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.availabilitiesColumnKey);
    // Equal sizes rewrite the links position by position; any other size, or null, empties the
    // list before refilling.
    if (value != null && value.size() == links.size()) {
      // Same size: replace the links in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        KitchenwareAvailability linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // i is advanced by the helper's return value, not by the loop header.
        i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, i, 1);
      }
    } else {
      // A null value leaves the availabilities list empty.
      links.removeAll();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          KitchenwareAvailability linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, 1);
        }
      }
    }
  }

  /**
   * Plain string read of translatedName; null stays null.
   */
  @SuppressWarnings("cast")
  public String realmGet$translatedName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedNameColumnKey);
  }

  /**
   * Same two-phase nullable string write as realmSet$key, for translatedName.
   */
  public void realmSet$translatedName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.translatedNameColumnKey, row.getObjectKey());
      } else {
        row.getTable().setString(columnInfo.translatedNameColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.translatedNameColumnKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.translatedNameColumnKey, value);
  }

  /**
   * Lazy, cached wrapper over the localizedUrls link column.
   */
  public RealmList<KitchenwareLocalizedUrl> realmGet$localizedUrls() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (localizedUrlsRealmList != null) {
      return localizedUrlsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localizedUrlsColumnKey);
      localizedUrlsRealmList = new RealmList<KitchenwareLocalizedUrl>(proxyState.getRealm$realm(), osList, KitchenwareLocalizedUrl.class);
      return localizedUrlsRealmList;
    }
  }

  /**
   * Mirrors realmSet$name for localizedUrls, skipping construction-time writes when
   * acceptDefaultValue is off or "localizedUrls" is excluded.
   */
  public void realmSet$localizedUrls(RealmList<KitchenwareLocalizedUrl> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("localizedUrls")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<KitchenwareLocalizedUrl> original = value;
        value = new RealmList<KitchenwareLocalizedUrl>();
        for (KitchenwareLocalizedUrl item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.localizedUrlsColumnKey);
    // Example: 2 stored links and 2 new items rewrite positions 0 and 1; 2 stored and 5 new clears
    // the list and appends all 5.
    if (value != null && value.size() == links.size()) {
      // Same size: replace the links in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        KitchenwareLocalizedUrl linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // The step of this loop comes from the returned index.
        i = GeneralUtils.setRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, i, 1);
      }
    } else {
      // A null value leaves the localizedUrls list empty.
      links.removeAll();
      if (value != null) {
        int objects = value.size();
        for (int i = 0; i < objects; ) {
          KitchenwareLocalizedUrl linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), links, i, 1);
        }
      }
    }
  }

  /**
   * creationDate is kept as a string column; the value is returned exactly as stored, with no date
   * parsing.
   */
  @SuppressWarnings("cast")
  public String realmGet$creationDate() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creationDateColumnKey);
  }

  /**
   * Same two-phase nullable string write as realmSet$key, for creationDate.
   */
  public void realmSet$creationDate(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.creationDateColumnKey, row.getObjectKey());
      } else {
        row.getTable().setString(columnInfo.creationDateColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.creationDateColumnKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.creationDateColumnKey, value);
  }

  /**
   * Returns null for a null column, otherwise the stored boolean.
   */
  @SuppressWarnings("cast")
  public Boolean realmGet$isD2CVisible() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.isD2CVisibleColumnKey)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isD2CVisibleColumnKey);
  }

  /**
   * Same two-phase nullable boolean write, for isD2CVisible.
   */
  public void realmSet$isD2CVisible(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.isD2CVisibleColumnKey, row.getObjectKey());
      } else {
        row.getTable().setBoolean(columnInfo.isD2CVisibleColumnKey, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isD2CVisibleColumnKey);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.isD2CVisibleColumnKey, value);
  }

  /**
   * The timestamp column is marked required in the schema, so there is no null check and a
   * primitive long is returned.
   */
  @SuppressWarnings("cast")
  public long realmGet$timestamp() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.timestampColumnKey);
  }

  /**
   * With a primitive value there is no null branch; during construction the value is written only
   * when acceptDefaultValue is set.
   */
  public void realmSet$timestamp(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.timestampColumnKey, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.timestampColumnKey, value);
  }

  /**
   * Declares the layout this class expects for the "Kitchenware" table; 14 is the property count
   * that follows, and the same count sizes KitchenwareColumnInfo in createColumnInfo, so adding a
   * property means changing both.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS,
        "Kitchenware", 14);
    // In the builder's parameter order (primary key, indexed, required), id is the only primary
    // key and is marked required.
    builder.addPersistedProperty("", "id", io.realm.RealmFieldType.STRING,
        true, false, true);
    builder.addPersistedProperty("", "key", io.realm.RealmFieldType.STRING,
        false, false, false);
    // List properties link to other tables by class name; each name must match the table name the
    // linked class uses.
    builder.addPersistedLinkProperty("", "name", io.realm.RealmFieldType.LIST,
        "KitchenwareName");
    builder.addPersistedLinkProperty("", "medias", io.realm.RealmFieldType.LIST,
        "KitchenwareMedias");
    builder.addPersistedProperty("", "isDefault", io.realm.RealmFieldType.BOOLEAN,
        false, false, false);
    builder.addPersistedProperty("", "isSelectable", io.realm.RealmFieldType.BOOLEAN,
        false, false, false);
    builder.addPersistedProperty("", "isConnectable", io.realm.RealmFieldType.BOOLEAN,
        false, false, false);
    builder.addPersistedProperty("", "nature", io.realm.RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedLinkProperty("", "availabilities", io.realm.RealmFieldType.LIST,
        "KitchenwareAvailability");
    builder.addPersistedProperty("", "translatedName", io.realm.RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedLinkProperty("", "localizedUrls", io.realm.RealmFieldType.LIST,
        "KitchenwareLocalizedUrl");
    builder.addPersistedProperty("", "creationDate", io.realm.RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedProperty("", "isD2CVisible", io.realm.RealmFieldType.BOOLEAN,
        false, false, false);
    // timestamp is the only non-key column marked required, matching the primitive long accessors
    // and the null rejection in both JSON readers.
    builder.addPersistedProperty("", "timestamp", io.realm.RealmFieldType.INTEGER,
        false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Looks up each field's column key by name in the live schema, so the keys follow the table as
   * actually opened rather than any fixed position.
   */
  public static KitchenwareColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    final KitchenwareColumnInfo columnInfo = new KitchenwareColumnInfo(14, true);
    final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Kitchenware");
    // Each call passes the Java field name and the stored column name; here they are the same
    // string.
    columnInfo.idColumnKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
    columnInfo.keyColumnKey = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
    columnInfo.nameColumnKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
    columnInfo.mediasColumnKey = columnInfo.addColumnDetails("medias", "medias", objectSchemaInfo);
    columnInfo.isDefaultColumnKey = columnInfo.addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
    columnInfo.isSelectableColumnKey = columnInfo.addColumnDetails("isSelectable", "isSelectable", objectSchemaInfo);
    columnInfo.isConnectableColumnKey = columnInfo.addColumnDetails("isConnectable", "isConnectable", objectSchemaInfo);
    columnInfo.natureColumnKey = columnInfo.addColumnDetails("nature", "nature", objectSchemaInfo);
    columnInfo.availabilitiesColumnKey = columnInfo.addColumnDetails("availabilities", "availabilities", objectSchemaInfo);
    columnInfo.translatedNameColumnKey = columnInfo.addColumnDetails("translatedName", "translatedName", objectSchemaInfo);
    columnInfo.localizedUrlsColumnKey = columnInfo.addColumnDetails("localizedUrls", "localizedUrls", objectSchemaInfo);
    columnInfo.creationDateColumnKey = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
    columnInfo.isD2CVisibleColumnKey = columnInfo.addColumnDetails("isD2CVisible", "isD2CVisible", objectSchemaInfo);
    columnInfo.timestampColumnKey = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
    return columnInfo;
  }

  /**
   * Returns the same table name used in the schema and in createColumnInfo.
   */
  public static String getSimpleClassName() {
    return "Kitchenware";
  }

  public static final class ClassNameHelper {
  }

  /**
   * Imports one JSON object. With update set and a matching id, the existing row is wrapped and
   * patched; otherwise a new row is created with that id. Only keys present in the JSON are
   * written, so absent keys keep their stored or default values.
   */
  @SuppressWarnings("cast")
  public static Kitchenware createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 4 matches the four list fields that may be excluded below.
    final List<String> excludeFields = new ArrayList<String>(4);
    com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy obj = null;
    if (update) {
      Table table = realm.getSchema().getTable(Kitchenware.class);
      long pkColumnIndex = ((KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class)).idColumnKey;
      // Stays NO_MATCH when the id is null, so a null id never matches an existing row and always
      // leads to creation.
      long rowIndex = Table.NO_MATCH;
      if (!json.isNull("id")) {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
          // Passing false for the default-value flag makes construction-time setter calls ignore
          // their values, so wrapping a proxy around an existing row doesn't overwrite any of its
          // columns.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Kitchenware.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy();
        } finally {
          // Clearing in finally keeps this row from leaking into a later construction on the same
          // thread if the constructor throws.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false, the id is null, or no row has that id.
    if (obj == null) {
      // Each list present in the JSON is excluded from construction-time writes because the code
      // below clears and refills it anyway.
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
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy) realm.createObjectInternal(Kitchenware.class, null, excludeFields);
        } else {
          obj = (io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy) realm.createObjectInternal(Kitchenware.class, json.getString("id"), excludeFields);
        }
      } else {
        // The primary key must be present, even if null; a JSON object with no id key is rejected
        // before any row is created.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Example: {"id":"a1","key":null} stores null in key, {"id":"a1"} leaves key as it was, and
    // {"id":"a1","key":"k"} stores "k".
    if (json.has("key")) {
      if (json.isNull("key")) {
        obj.realmSet$key(null);
      } else {
        obj.realmSet$key((String) json.getString("key"));
      }
    }
    // A null name clears the stored links through realmSet$name; an array replaces them, each
    // element being created or updated by the KitchenwareName proxy with the same update flag.
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        // Clearing first makes the array the full new content rather than an addition to the old
        // links.
        obj.realmGet$name().clear();
        JSONArray array = json.getJSONArray("name");
        for (int i = 0; i < array.length(); i++) {
          KitchenwareName item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$name().add(item);
        }
      }
    }
    // Same replace-or-clear handling as name, with elements made by the KitchenwareMedias proxy.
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
    // getBoolean is cast to boolean and autoboxed into the nullable setter; a JSON null stores
    // null.
    if (json.has("isDefault")) {
      if (json.isNull("isDefault")) {
        obj.realmSet$isDefault(null);
      } else {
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
    // Same replace-or-clear handling, with elements made by the KitchenwareAvailability proxy.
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
    // Same replace-or-clear handling, with elements made by the KitchenwareLocalizedUrl proxy.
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
    // An absent timestamp is left untouched, but an explicit null is rejected; by then the object
    // exists and the earlier fields have already been written.
    if (json.has("timestamp")) {
      if (json.isNull("timestamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
      } else {
        obj.realmSet$timestamp((long) json.getLong("timestamp"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from a stream into a plain Kitchenware held in memory, then stores it
   * with copyToRealmOrUpdate, so an existing row with the same id is always updated, unlike the
   * update flag of the JSONObject reader.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static Kitchenware createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain Kitchenware rather than a proxy, so setting fields here touches no database row
    // until the final copy.
    final Kitchenware obj = new Kitchenware();
    reader.beginObject();
    // Records whether the id key appeared at all, since a JSON null id still counts as present.
    boolean jsonHasId = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // A null token has to be consumed with skipValue before moving on, or the next nextName
        // call would find the null still pending.
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$id((String) reader.nextString());
        } else {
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
        // A null list is consumed and stored as null; otherwise a new empty RealmList is set and
        // filled element by element from the stream.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$name(null);
        } else {
          obj.realmSet$name(new RealmList<KitchenwareName>());
          reader.beginArray();
          while (reader.hasNext()) {
            // The KitchenwareName proxy reads each array element from the same reader, so the
            // reader has to sit at the element's start when called.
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
          // Same pattern as name: a fresh list filled by the KitchenwareMedias proxy's stream
          // reader.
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
          // nextBoolean is used, so the stream must hold a real JSON boolean here.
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
          // Same pattern, filled by the KitchenwareAvailability proxy's stream reader.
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
          // Same pattern, filled by the KitchenwareLocalizedUrl proxy's stream reader.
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
          // The exception returned by GeneralUtils.skipAndCreateError is thrown here, ending the
          // import before any Realm write.
          throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'timestamp' to null.");
        } else {
          obj.realmSet$timestamp((long) reader.nextLong());
        }
      } else {
        // Keys this type doesn't know are skipped so extra server fields don't break the import.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object is read, so id may appear anywhere among the keys.
    if (!jsonHasId) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // The in-memory object and its lists are stored in one call, which also decides insert versus
    // update by id.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy: the context is set so realm$injectObjectContext finds
   * this realm, row and column info, and cleared so a later construction on this thread doesn't
   * reuse them.
   */
  public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // Passing false means construction-time setter calls leave the row's values alone.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Kitchenware.class), false, Collections.<String> emptyList());
    com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed Kitchenware for object: the object itself if it already lives in this realm,
   * the cached result if it was handled earlier in this call tree, an updated existing row when
   * update is set and the id matches, or a new row otherwise.
   */
  public static Kitchenware copyOrUpdate(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Only non-frozen proxies are checked for ownership; frozen and unmanaged objects fall through
    // and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // A proxy from a realm on another thread is rejected instead of being read across threads.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this realm, so it is returned without
        // copying.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps source objects to their managed results for this call tree, so shared or
    // cyclic references resolve to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Kitchenware) cachedRealmObject;
    }

    Kitchenware realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getSchema().getTable(Kitchenware.class);
      long pkColumnIndex = columnInfo.idColumnKey;
      String value = object.realmGet$id();
      // A null id is searched with nativeFindFirstNull, so a row stored with a null key can be
      // found and updated too.
      long rowIndex = (value == null) ? Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
      // No row with that id: fall back to copy, which creates one.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The false flag keeps the new proxy's constructor from writing over the existing row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy();
          // Caching the wrapped row before update runs lets child objects that link back to this
          // object resolve to it instead of recursing again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // Example: update set and id "a1" found runs update on that row; update set and no "a1" row,
    // or update unset, runs copy.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject: scalar columns go in through OsObjectBuilder, the row is
   * wrapped in a proxy and cached, then each list is rebuilt from cached or freshly copied
   * children.
   */
  public static Kitchenware copy(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (Kitchenware) realmObject;
    }

    Table table = realm.getSchema().getTable(Kitchenware.class);
    // The import flags are handed to the builder, which applies them when the row is created.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.idColumnKey, newObject.realmGet$id());
    builder.addString(columnInfo.keyColumnKey, newObject.realmGet$key());
    builder.addBoolean(columnInfo.isDefaultColumnKey, newObject.realmGet$isDefault());
    builder.addBoolean(columnInfo.isSelectableColumnKey, newObject.realmGet$isSelectable());
    builder.addBoolean(columnInfo.isConnectableColumnKey, newObject.realmGet$isConnectable());
    builder.addString(columnInfo.natureColumnKey, newObject.realmGet$nature());
    builder.addString(columnInfo.translatedNameColumnKey, newObject.realmGet$translatedName());
    builder.addString(columnInfo.creationDateColumnKey, newObject.realmGet$creationDate());
    builder.addBoolean(columnInfo.isD2CVisibleColumnKey, newObject.realmGet$isD2CVisible());
    builder.addInteger(columnInfo.timestampColumnKey, newObject.realmGet$timestamp());

    // Create the underlying object and cache it before setting any object/objectlist references
    com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Cached before any list is copied, so a child that refers back to newObject maps to this copy
    // instead of starting another one.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<KitchenwareName> nameList = newObject.realmGet$name();
    // A null source list leaves the new row's list as it was created; a non-null list replaces it.
    if (nameList != null) {
      RealmList<KitchenwareName> nameManagedCopy = realmObjectCopy.realmGet$name();
      // Cleared so the list ends up holding exactly the source items, even if something was
      // already added during creation.
      nameManagedCopy.clear();
      for (int i = 0; i < nameList.size(); i++) {
        KitchenwareName nameItem = nameList.get(i);
        // Children already handled in this call tree are reused, so a child shared by two parents
        // becomes one row.
        KitchenwareName cachenameItem = (KitchenwareName) cache.get(nameItem);
        if (cachenameItem != null) {
          nameManagedCopy.add(cachenameItem);
        } else {
          // Children not yet seen go through their own proxy's copyOrUpdate with the same update
          // flag, cache and import flags.
          nameManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.KitchenwareNameColumnInfo) realm.getSchema().getColumnInfo(KitchenwareName.class), nameItem, update, cache, flags));
        }
      }
    }

    // Same list copy as name, with children handled by the KitchenwareMedias proxy.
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
          mediasManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class), mediasItem, update, cache, flags));
        }
      }
    }

    // Same list copy, with children handled by the KitchenwareAvailability proxy.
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
          availabilitiesManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(KitchenwareAvailability.class), availabilitiesItem, update, cache, flags));
        }
      }
    }

    // Same list copy, with children handled by the KitchenwareLocalizedUrl proxy.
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
          localizedUrlsManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.KitchenwareLocalizedUrlColumnInfo) realm.getSchema().getColumnInfo(KitchenwareLocalizedUrl.class), localizedUrlsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes object to a new row and returns its object key. Managed objects of this realm return
   * their own key; an existing row with the same non-null id triggers a duplicate-key exception.
   * Only non-null values are written, because the row is new.
   */
  public static long insert(Realm realm, Kitchenware object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      // A proxy whose realm has the same path is already stored here, so its key is returned and
      // nothing is written.
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getSchema().getTable(Kitchenware.class);
    long tableNativePtr = table.getNativePtr();
    KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class);
    long pkColumnKey = columnInfo.idColumnKey;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // A null id skips the lookup, so a null key always goes straight to row creation.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // Insert never overwrites: a matching id ends in the duplicate primary key exception instead
      // of reuse.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the lists are written so children linking back to this object find its row
    // key.
    cache.put(object, rowIndex);
    String realmGet$key = object.realmGet$key();
    // Null values are skipped; a freshly created row already holds its column defaults.
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyColumnKey, rowIndex, realmGet$key, false);
    }

    RealmList<KitchenwareName> realmGet$name = object.realmGet$name();
    // A null list is left untouched; otherwise each element's row key is appended in order.
    if (realmGet$name != null) {
      OsList nameOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameColumnKey);
      for (KitchenwareName nameItem : realmGet$name) {
        // Elements already written in this call reuse their key; others are inserted through the
        // KitchenwareName proxy first.
        Long cacheItemIndexname = cache.get(nameItem);
        if (cacheItemIndexname == null) {
          cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insert(realm, nameItem, cache);
        }
        nameOsList.addRow(cacheItemIndexname);
      }
    }

    // Same append-by-key handling for medias, inserting unseen elements through the
    // KitchenwareMedias proxy.
    RealmList<KitchenwareMedias> realmGet$medias = object.realmGet$medias();
    if (realmGet$medias != null) {
      OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasColumnKey);
      for (KitchenwareMedias mediasItem : realmGet$medias) {
        Long cacheItemIndexmedias = cache.get(mediasItem);
        if (cacheItemIndexmedias == null) {
          cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insert(realm, mediasItem, cache);
        }
        mediasOsList.addRow(cacheItemIndexmedias);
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

    // Same append-by-key handling for availabilities.
    RealmList<KitchenwareAvailability> realmGet$availabilities = object.realmGet$availabilities();
    if (realmGet$availabilities != null) {
      OsList availabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availabilitiesColumnKey);
      for (KitchenwareAvailability availabilitiesItem : realmGet$availabilities) {
        Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
        if (cacheItemIndexavailabilities == null) {
          cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insert(realm, availabilitiesItem, cache);
        }
        availabilitiesOsList.addRow(cacheItemIndexavailabilities);
      }
    }

    String realmGet$translatedName = object.realmGet$translatedName();
    if (realmGet$translatedName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, realmGet$translatedName, false);
    }

    // Same append-by-key handling for localizedUrls.
    RealmList<KitchenwareLocalizedUrl> realmGet$localizedUrls = object.realmGet$localizedUrls();
    if (realmGet$localizedUrls != null) {
      OsList localizedUrlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localizedUrlsColumnKey);
      for (KitchenwareLocalizedUrl localizedUrlsItem : realmGet$localizedUrls) {
        Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
        if (cacheItemIndexlocalizedUrls == null) {
          cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insert(realm, localizedUrlsItem, cache);
        }
        localizedUrlsOsList.addRow(cacheItemIndexlocalizedUrls);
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

    // timestamp is primitive, so it is always written, 0 included.
    Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnKey, rowIndex, object.realmGet$timestamp(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insert: the table and column info are fetched once, then each object from the
   * iterator is written the same way, with duplicate ids throwing.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getSchema().getTable(Kitchenware.class);
    long tableNativePtr = table.getNativePtr();
    KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class);
    long pkColumnKey = columnInfo.idColumnKey;
    Kitchenware object = null;
    while (objects.hasNext()) {
      object = (Kitchenware) objects.next();
      // Objects already in the cache, written earlier in this run or reached as a child, are
      // skipped, so repeats in the iterator produce one row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Unlike the single-object insert, a managed object of this realm is also cached here,
            // so later links to it use its existing key.
            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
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
          // As in the single-object form, a matching id throws rather than reusing the row.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyColumnKey, rowIndex, realmGet$key, false);
        }

        RealmList<KitchenwareName> realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          OsList nameOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameColumnKey);
          for (KitchenwareName nameItem : realmGet$name) {
            Long cacheItemIndexname = cache.get(nameItem);
            if (cacheItemIndexname == null) {
              cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insert(realm, nameItem, cache);
            }
            nameOsList.addRow(cacheItemIndexname);
          }
        }

        RealmList<KitchenwareMedias> realmGet$medias = object.realmGet$medias();
        if (realmGet$medias != null) {
          OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasColumnKey);
          for (KitchenwareMedias mediasItem : realmGet$medias) {
            Long cacheItemIndexmedias = cache.get(mediasItem);
            if (cacheItemIndexmedias == null) {
              cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insert(realm, mediasItem, cache);
            }
            mediasOsList.addRow(cacheItemIndexmedias);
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
          OsList availabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availabilitiesColumnKey);
          for (KitchenwareAvailability availabilitiesItem : realmGet$availabilities) {
            Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
            if (cacheItemIndexavailabilities == null) {
              cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insert(realm, availabilitiesItem, cache);
            }
            availabilitiesOsList.addRow(cacheItemIndexavailabilities);
          }
        }

        String realmGet$translatedName = object.realmGet$translatedName();
        if (realmGet$translatedName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, realmGet$translatedName, false);
        }

        RealmList<KitchenwareLocalizedUrl> realmGet$localizedUrls = object.realmGet$localizedUrls();
        if (realmGet$localizedUrls != null) {
          OsList localizedUrlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localizedUrlsColumnKey);
          for (KitchenwareLocalizedUrl localizedUrlsItem : realmGet$localizedUrls) {
            Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
            if (cacheItemIndexlocalizedUrls == null) {
              cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insert(realm, localizedUrlsItem, cache);
            }
            localizedUrlsOsList.addRow(cacheItemIndexlocalizedUrls);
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

        // Always written, since the primitive has no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnKey, rowIndex, object.realmGet$timestamp(), false);
      }
    }
  }

  /**
   * Writes object to the row with its id, creating the row if none matches, and returns the row
   * key. Unlike insert, every column is written, nulls included, and every list is rewritten, so
   * the row ends up matching object exactly.
   */
  public static long insertOrUpdate(Realm realm, Kitchenware object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getSchema().getTable(Kitchenware.class);
    long tableNativePtr = table.getNativePtr();
    KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class);
    long pkColumnKey = columnInfo.idColumnKey;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // Unlike insert there is no duplicate check: a found row is reused and overwritten.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$key = object.realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyColumnKey, rowIndex, realmGet$key, false);
    } else {
      // Nulls are written explicitly because a reused row may still hold an old value.
      Table.nativeSetNull(tableNativePtr, columnInfo.keyColumnKey, rowIndex, false);
    }

    // The list is opened before the size test so the stored length can be compared with the new
    // one.
    OsList nameOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameColumnKey);
    RealmList<KitchenwareName> nameList = object.realmGet$name();
    // Example: 3 stored links and 3 new items rewrite each position; 3 stored and 2 new take the
    // else branch, which clears and appends 2.
    if (nameList != null && nameList.size() == nameOsList.size()) {
      // Same size: replace the rows in place
      int objects = nameList.size();
      for (int i = 0; i < objects; ) {
        KitchenwareName nameItem = nameList.get(i);
        Long cacheItemIndexname = cache.get(nameItem);
        if (cacheItemIndexname == null) {
          cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
        }
        // The loop index moves only by the value GeneralUtils.insertLongAt returns.
        i = GeneralUtils.insertLongAt(cacheItemIndexname, nameOsList, i, i, 1);
      }
    } else {
      // A null list also takes this branch, leaving the stored list empty, whereas insert would
      // leave it untouched.
      nameOsList.removeAll();
      if (nameList != null) {
        for (KitchenwareName nameItem : nameList) {
          Long cacheItemIndexname = cache.get(nameItem);
          if (cacheItemIndexname == null) {
            // Unseen children are inserted or updated through their own proxy before their key is
            // linked.
            cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
          }
          nameOsList.addRow(cacheItemIndexname);
        }
      }
    }


    // Same size-compare-then-rewrite handling for medias.
    OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasColumnKey);
    RealmList<KitchenwareMedias> mediasList = object.realmGet$medias();
    if (mediasList != null && mediasList.size() == mediasOsList.size()) {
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
      mediasOsList.removeAll();
      if (mediasList != null) {
        for (KitchenwareMedias mediasItem : mediasList) {
          Long cacheItemIndexmedias = cache.get(mediasItem);
          if (cacheItemIndexmedias == null) {
            cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
          }
          mediasOsList.addRow(cacheItemIndexmedias);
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

    // Same size-compare-then-rewrite handling for availabilities.
    OsList availabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availabilitiesColumnKey);
    RealmList<KitchenwareAvailability> availabilitiesList = object.realmGet$availabilities();
    if (availabilitiesList != null && availabilitiesList.size() == availabilitiesOsList.size()) {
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
      availabilitiesOsList.removeAll();
      if (availabilitiesList != null) {
        for (KitchenwareAvailability availabilitiesItem : availabilitiesList) {
          Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
          if (cacheItemIndexavailabilities == null) {
            cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
          }
          availabilitiesOsList.addRow(cacheItemIndexavailabilities);
        }
      }
    }

    String realmGet$translatedName = object.realmGet$translatedName();
    if (realmGet$translatedName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, realmGet$translatedName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, false);
    }

    // Same size-compare-then-rewrite handling for localizedUrls.
    OsList localizedUrlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localizedUrlsColumnKey);
    RealmList<KitchenwareLocalizedUrl> localizedUrlsList = object.realmGet$localizedUrls();
    if (localizedUrlsList != null && localizedUrlsList.size() == localizedUrlsOsList.size()) {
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
      localizedUrlsOsList.removeAll();
      if (localizedUrlsList != null) {
        for (KitchenwareLocalizedUrl localizedUrlsItem : localizedUrlsList) {
          Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
          if (cacheItemIndexlocalizedUrls == null) {
            cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insertOrUpdate(realm, localizedUrlsItem, cache);
          }
          localizedUrlsOsList.addRow(cacheItemIndexlocalizedUrls);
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

    // Always written; the returned key is the reused or newly created row.
    Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnKey, rowIndex, object.realmGet$timestamp(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate: each iterator object not yet in the cache is matched by id,
   * created if missing, and fully overwritten, nulls and lists included.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getSchema().getTable(Kitchenware.class);
    long tableNativePtr = table.getNativePtr();
    KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class);
    long pkColumnKey = columnInfo.idColumnKey;
    Kitchenware object = null;
    while (objects.hasNext()) {
      object = (Kitchenware) objects.next();
      // Objects already cached in this run are skipped, so an object listed twice is written once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object of this realm is only cached, never rewritten from itself.
            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          // A missing row is created; a found row is kept and overwritten below.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyColumnKey, rowIndex, realmGet$key, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.keyColumnKey, rowIndex, false);
        }

        OsList nameOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameColumnKey);
        RealmList<KitchenwareName> nameList = object.realmGet$name();
        if (nameList != null && nameList.size() == nameOsList.size()) {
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
          // Reached for null or differently sized lists; a null list leaves the stored list empty.
          nameOsList.removeAll();
          if (nameList != null) {
            for (KitchenwareName nameItem : nameList) {
              Long cacheItemIndexname = cache.get(nameItem);
              if (cacheItemIndexname == null) {
                cacheItemIndexname = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
              }
              nameOsList.addRow(cacheItemIndexname);
            }
          }
        }


        OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasColumnKey);
        RealmList<KitchenwareMedias> mediasList = object.realmGet$medias();
        if (mediasList != null && mediasList.size() == mediasOsList.size()) {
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
          mediasOsList.removeAll();
          if (mediasList != null) {
            for (KitchenwareMedias mediasItem : mediasList) {
              Long cacheItemIndexmedias = cache.get(mediasItem);
              if (cacheItemIndexmedias == null) {
                cacheItemIndexmedias = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
              }
              mediasOsList.addRow(cacheItemIndexmedias);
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

        OsList availabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availabilitiesColumnKey);
        RealmList<KitchenwareAvailability> availabilitiesList = object.realmGet$availabilities();
        if (availabilitiesList != null && availabilitiesList.size() == availabilitiesOsList.size()) {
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
          availabilitiesOsList.removeAll();
          if (availabilitiesList != null) {
            for (KitchenwareAvailability availabilitiesItem : availabilitiesList) {
              Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
              if (cacheItemIndexavailabilities == null) {
                cacheItemIndexavailabilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
              }
              availabilitiesOsList.addRow(cacheItemIndexavailabilities);
            }
          }
        }

        String realmGet$translatedName = object.realmGet$translatedName();
        if (realmGet$translatedName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, realmGet$translatedName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.translatedNameColumnKey, rowIndex, false);
        }

        OsList localizedUrlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localizedUrlsColumnKey);
        RealmList<KitchenwareLocalizedUrl> localizedUrlsList = object.realmGet$localizedUrls();
        if (localizedUrlsList != null && localizedUrlsList.size() == localizedUrlsOsList.size()) {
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
          localizedUrlsOsList.removeAll();
          if (localizedUrlsList != null) {
            for (KitchenwareLocalizedUrl localizedUrlsItem : localizedUrlsList) {
              Long cacheItemIndexlocalizedUrls = cache.get(localizedUrlsItem);
              if (cacheItemIndexlocalizedUrls == null) {
                cacheItemIndexlocalizedUrls = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.insertOrUpdate(realm, localizedUrlsItem, cache);
              }
              localizedUrlsOsList.addRow(cacheItemIndexlocalizedUrls);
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

        // The primitive timestamp is written for every object, 0 included.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnKey, rowIndex, object.realmGet$timestamp(), false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed Kitchenware, following list links down to maxDepth.
   * currentDepth counts from the top object; the cache records the shallowest depth each object
   * was copied at, so shared objects become one copy.
   */
  public static Kitchenware createDetachedCopy(Kitchenware realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Anything past the depth limit, or a null object, yields null; list loops below add such
    // nulls as their elements.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Kitchenware unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Kitchenware();
      // The new copy is cached before its lists are filled, so a cycle back to this object returns
      // this copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Already copied at this depth or a shallower one means its links were followed at least
        // as far, so the cached copy is returned.
        return (Kitchenware) cachedObject.object;
      } else {
        unmanagedObject = (Kitchenware) cachedObject.object;
        // Seen before only at a deeper level: the same copy is refilled from here, reaching
        // further down, and its recorded depth is lowered.
        cachedObject.minDepth = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$key(realmObject.realmGet$key());

    // Deep copy of name
    if (currentDepth == maxDepth) {
      // At the limit, lists are set to null rather than left empty, so callers can tell an empty
      // list from one that wasn't copied.
      unmanagedObject.realmSet$name(null);
    } else {
      RealmList<KitchenwareName> managednameList = realmObject.realmGet$name();
      RealmList<KitchenwareName> unmanagednameList = new RealmList<KitchenwareName>();
      unmanagedObject.realmSet$name(unmanagednameList);
      // Children are copied one level deeper. Example: maxDepth 1 from depth 0 copies each
      // KitchenwareName at depth 1, and that copy's own lists become null.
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

    // Scalar fields are copied at every depth, including the limit.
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
   * Overwrites the stored object's columns with values from newObject. Each list is rebuilt from
   * cached or updated children; a null list becomes an empty list. The proxy over the updated row
   * is returned.
   */
  public static Kitchenware update(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware realmObject, Kitchenware newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getSchema().getTable(Kitchenware.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.idColumnKey, newObject.realmGet$id());
    builder.addString(columnInfo.keyColumnKey, newObject.realmGet$key());

    // Add all 1:n relationships
    RealmList<KitchenwareName> nameList = newObject.realmGet$name();
    // Children not yet in the cache go through their proxy's copyOrUpdate with update fixed at
    // true, so nested objects with known ids are updated too.
    if (nameList != null) {
      RealmList<KitchenwareName> nameManagedCopy = new RealmList<KitchenwareName>();
      for (int i = 0; i < nameList.size(); i++) {
        KitchenwareName nameItem = nameList.get(i);
        KitchenwareName cachenameItem = (KitchenwareName) cache.get(nameItem);
        if (cachenameItem != null) {
          nameManagedCopy.add(cachenameItem);
        } else {
          nameManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy.KitchenwareNameColumnInfo) realm.getSchema().getColumnInfo(KitchenwareName.class), nameItem, true, cache, flags));
        }
      }
      // The list of managed children replaces the stored list when the builder writes.
      builder.addObjectList(columnInfo.nameColumnKey, nameManagedCopy);
    } else {
      // A null source list becomes an empty stored list rather than keeping the old links.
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
          mediasManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy.KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class), mediasItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.mediasColumnKey, mediasManagedCopy);
    } else {
      GeneralUtils.putEmptyRealmList(builder, columnInfo.mediasColumnKey);
    }

    builder.addBoolean(columnInfo.isDefaultColumnKey, newObject.realmGet$isDefault());
    builder.addBoolean(columnInfo.isSelectableColumnKey, newObject.realmGet$isSelectable());
    builder.addBoolean(columnInfo.isConnectableColumnKey, newObject.realmGet$isConnectable());
    builder.addString(columnInfo.natureColumnKey, newObject.realmGet$nature());

    RealmList<KitchenwareAvailability> availabilitiesList = newObject.realmGet$availabilities();
    if (availabilitiesList != null) {
      RealmList<KitchenwareAvailability> availabilitiesManagedCopy = new RealmList<KitchenwareAvailability>();
      for (int i = 0; i < availabilitiesList.size(); i++) {
        KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
        KitchenwareAvailability cacheavailabilitiesItem = (KitchenwareAvailability) cache.get(availabilitiesItem);
        if (cacheavailabilitiesItem != null) {
          availabilitiesManagedCopy.add(cacheavailabilitiesItem);
        } else {
          availabilitiesManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy.KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(KitchenwareAvailability.class), availabilitiesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.availabilitiesColumnKey, availabilitiesManagedCopy);
    } else {
      GeneralUtils.putEmptyRealmList(builder, columnInfo.availabilitiesColumnKey);
    }

    builder.addString(columnInfo.translatedNameColumnKey, newObject.realmGet$translatedName());

    RealmList<KitchenwareLocalizedUrl> localizedUrlsList = newObject.realmGet$localizedUrls();
    if (localizedUrlsList != null) {
      RealmList<KitchenwareLocalizedUrl> localizedUrlsManagedCopy = new RealmList<KitchenwareLocalizedUrl>();
      for (int i = 0; i < localizedUrlsList.size(); i++) {
        KitchenwareLocalizedUrl localizedUrlsItem = localizedUrlsList.get(i);
        KitchenwareLocalizedUrl cachelocalizedUrlsItem = (KitchenwareLocalizedUrl) cache.get(localizedUrlsItem);
        if (cachelocalizedUrlsItem != null) {
          localizedUrlsManagedCopy.add(cachelocalizedUrlsItem);
        } else {
          localizedUrlsManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy.KitchenwareLocalizedUrlColumnInfo) realm.getSchema().getColumnInfo(KitchenwareLocalizedUrl.class), localizedUrlsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.localizedUrlsColumnKey, localizedUrlsManagedCopy);
    } else {
      GeneralUtils.putEmptyRealmList(builder, columnInfo.localizedUrlsColumnKey);
    }

    builder.addString(columnInfo.creationDateColumnKey, newObject.realmGet$creationDate());
    builder.addBoolean(columnInfo.isD2CVisibleColumnKey, newObject.realmGet$isD2CVisible());
    builder.addInteger(columnInfo.timestampColumnKey, newObject.realmGet$timestamp());

    // Applies every value collected above to the stored row in one step; nothing is written before
    // this call.
    builder.updateExistingTopLevelObject();
    // The proxy over the existing row is returned; newObject itself stays as it was.
    return realmObject;
  }

  /**
   * Exposes the state set up by realm$injectObjectContext; the static methods use it to tell which
   * realm and row a proxy belongs to.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Holds the column key of each Kitchenware field, resolved in createColumnInfo and read by every
   * accessor and static writer; the fields carry no meaning until that lookup has run.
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

    /**
     * columnCount sizes the base class's column details; createColumnInfo passes 14, one per
     * schema property.
     */
    public KitchenwareColumnInfo(int columnCount, boolean mutable) {
      super(columnCount, mutable);
    }

    /**
     * Copies every key from src to dst; both must be KitchenwareColumnInfo, or the casts throw
     * ClassCastException, and a new column field must be added here as well or dst will keep its
     * old key.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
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
