/*
 * Realm proxy mediator for a module with one model class, CacheRobotActivityLog. Realm calls these
 * overrides to translate between the model class, its generated proxy class and its schema name.
 * Each method compares the incoming class or name with CacheRobotActivityLog and either delegates
 * to static helpers of the generated proxy or throws the missing-proxy exception. Managed objects
 * are instances of the proxy, a subclass of the model, so several methods compare the superclass.
 * MODEL_CLASSES is built once in the static block and exposed read-only.
 */
package io.realm;

import com.zensavo.dralalor.data.model.CacheRobotActivityLog;
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RealmModule
class ActivityLogsRealmModuleMediator extends RealmProxyMediator {
    /**
     * Unmodifiable one-element set; getModelClasses returns this same instance, so callers cannot
     * change the module's class list.
     */
    public static final Set MODEL_CLASSES;

    static {
        HashSet hashSet = new HashSet(1);
        hashSet.add(CacheRobotActivityLog.class);
        MODEL_CLASSES = Collections.unmodifiableSet(hashSet);
    }

    public ActivityLogsRealmModuleMediator() {
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final RealmModel copyOrUpdate(Realm realm, RealmModel model, boolean update, HashMap map, Set set) {
        // A managed object is an instance of the generated proxy, so the superclass is used for
        // RealmObjectProxy instances and the object's own class otherwise; a plain new
        // CacheRobotActivityLog is compared directly, one read from Realm through its superclass.
        Class superclass = model instanceof RealmObjectProxy ? model.getClass().getSuperclass() : model.getClass();
        if (superclass.equals(CacheRobotActivityLog.class)) {
            // Column info for the class is looked up in the Realm's schema and passed with update,
            // map and set to the proxy's copyOrUpdate; the result is cast back to the model class.
            return (RealmModel) superclass.cast(com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy.CacheRobotActivityLogColumnInfo) realm.getSchema().getColumnInfo(CacheRobotActivityLog.class), (CacheRobotActivityLog) model, update, map, set));
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final ColumnInfo createColumnInfo(Class cls, OsSchemaInfo osSchemaInfo) {
        RealmProxyMediator.checkClass(cls);
        if (cls.equals(CacheRobotActivityLog.class)) {
            return com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy.createColumnInfo(osSchemaInfo);
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final RealmModel createDetachedCopy(RealmModel model, HashMap hashMap) {
        // Unlike copyOrUpdate, the superclass is taken without checking for a proxy, so the
        // argument must be a managed proxy instance; a plain model object resolves to its own
        // superclass and reaches the exception.
        Class superclass = model.getClass().getSuperclass();
        if (superclass.equals(CacheRobotActivityLog.class)) {
            // Depth runs from 0 up to Integer.MAX_VALUE, so the copy is not cut short by depth;
            // hashMap is passed through to the proxy.
            return (RealmModel) superclass.cast(com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy.createDetachedCopy((CacheRobotActivityLog) model, 0, Integer.MAX_VALUE, hashMap));
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final Class getClazzImpl(String str) {
        RealmProxyMediator.checkClassName(str);
        // The schema name is the bare simple name, the same string getSimpleClassNameImpl returns,
        // so the two lookups invert each other.
        if (str.equals("CacheRobotActivityLog")) {
            return CacheRobotActivityLog.class;
        }
        throw RealmProxyMediator.getMissingProxyClassException(str);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, sized for its single entry.
        HashMap hashMap = new HashMap(1);
        hashMap.put(CacheRobotActivityLog.class, com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy.getExpectedObjectSchemaInfo());
        return hashMap;
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final Set getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final String getSimpleClassNameImpl(Class cls) {
        if (cls.equals(CacheRobotActivityLog.class)) {
            return "CacheRobotActivityLog";
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final boolean hasPrimaryKeyImpl(Class cls) {
        // isAssignableFrom makes this true for CacheRobotActivityLog and any subclass, its proxy
        // included; every other class gets false rather than the exception the other lookups
        // throw.
        return CacheRobotActivityLog.class.isAssignableFrom(cls);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final long insertOrUpdate(Realm realm, RealmModel eventRealm, HashMap hashMap) {
        Class superclass = eventRealm instanceof RealmObjectProxy ? eventRealm.getClass().getSuperclass() : eventRealm.getClass();
        if (superclass.equals(CacheRobotActivityLog.class)) {
            // Returns the long from the proxy's insertOrUpdate unchanged.
            return com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy.insertOrUpdate(realm, (CacheRobotActivityLog) (Object) eventRealm, hashMap);
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final boolean isEmbedded(Class cls) {
        if (cls.equals(CacheRobotActivityLog.class)) {
            // This model is a top-level object, so it is reported as not embedded.
            return false;
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final RealmModel newInstance(Class cls, Object obj, Row row, ColumnInfo columnInfo, boolean useDefaults, List list) {
        // The object context is set before the proxy is constructed and cleared in finally, so it
        // is emptied even when the class check throws.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            context.set((BaseRealm) obj, row, columnInfo, useDefaults, list);
            RealmProxyMediator.checkClass(cls);
            if (cls.equals(CacheRobotActivityLog.class)) {
                return (RealmModel) cls.cast(new com_zensavo_dralalor_data_model_CacheRobotActivityLogRealmProxy());
            }
            throw RealmProxyMediator.getMissingProxyClassException(cls);
        } finally {
            context.clear();
        }
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final boolean transformerApplied() {
        return true;
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final void updateEmbeddedObject(Realm realm, RealmModel model, RealmModel otherModel, HashMap map) {
        Class superclass = otherModel.getClass().getSuperclass();
        if (superclass.equals(CacheRobotActivityLog.class)) {
            // A match still throws, because this module's only model is not embedded; any other
            // class gets the missing-proxy exception.
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.data.model.CacheRobotActivityLog");
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }
}
