/*
 * Realm proxy mediator for a module whose single model class is CacheIotAppliance. Realm uses
 * these overrides to move between that class, its generated proxy and its schema name. Each method
 * tests the incoming class or name against CacheIotAppliance, then either calls a static helper on
 * the generated proxy or throws the missing-proxy exception. Because managed objects are proxy
 * instances subclassing the model, several methods compare the superclass. MODEL_CLASSES is filled
 * once in the static block and handed out read-only.
 */
package io.realm;

import com.zensavo.dralalor.iot.appliance.CacheIotAppliance;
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
class CacheAspiIotApplianceRealmModuleMediator extends RealmProxyMediator {
    /**
     * Unmodifiable set with one class; getModelClasses returns this instance itself, so callers
     * cannot alter which classes the module holds.
     */
    public static final Set MODEL_CLASSES;

    static {
        HashSet hashSet = new HashSet(1);
        hashSet.add(CacheIotAppliance.class);
        MODEL_CLASSES = Collections.unmodifiableSet(hashSet);
    }

    public CacheAspiIotApplianceRealmModuleMediator() {
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final RealmModel copyOrUpdate(Realm realm, RealmModel model, boolean update, HashMap map, Set set) {
        // Proxy instances are compared through their superclass and plain objects through their
        // own class, so both a detached new CacheIotAppliance and one read from Realm match.
        Class superclass = model instanceof RealmObjectProxy ? model.getClass().getSuperclass() : model.getClass();
        if (superclass.equals(CacheIotAppliance.class)) {
            // The schema supplies this class's column info, which is passed with update, map and
            // set to the proxy's copyOrUpdate; the result is cast to the model class.
            return (RealmModel) superclass.cast(com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy.CacheIotApplianceColumnInfo) realm.getSchema().getColumnInfo(CacheIotAppliance.class), (CacheIotAppliance) model, update, map, set));
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final ColumnInfo createColumnInfo(Class cls, OsSchemaInfo osSchemaInfo) {
        RealmProxyMediator.checkClass(cls);
        if (cls.equals(CacheIotAppliance.class)) {
            return com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy.createColumnInfo(osSchemaInfo);
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final RealmModel createDetachedCopy(RealmModel model, HashMap hashMap) {
        // The superclass is taken for any object, with no proxy check, so only managed proxy
        // instances match; a plain model object reaches the exception.
        Class superclass = model.getClass().getSuperclass();
        if (superclass.equals(CacheIotAppliance.class)) {
            // Copying spans depth 0 to Integer.MAX_VALUE, so depth never stops it; hashMap goes to
            // the proxy as is.
            return (RealmModel) superclass.cast(com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy.createDetachedCopy((CacheIotAppliance) model, 0, Integer.MAX_VALUE, hashMap));
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final Class getClazzImpl(String str) {
        RealmProxyMediator.checkClassName(str);
        // Uses the bare simple name, the same string getSimpleClassNameImpl produces, so name and
        // class lookups round-trip.
        if (str.equals("CacheIotAppliance")) {
            return CacheIotAppliance.class;
        }
        throw RealmProxyMediator.getMissingProxyClassException(str);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // Builds a fresh single-entry map on every call.
        HashMap hashMap = new HashMap(1);
        hashMap.put(CacheIotAppliance.class, com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy.getExpectedObjectSchemaInfo());
        return hashMap;
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final Set getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final String getSimpleClassNameImpl(Class cls) {
        if (cls.equals(CacheIotAppliance.class)) {
            return "CacheIotAppliance";
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final boolean hasPrimaryKeyImpl(Class cls) {
        // True for CacheIotAppliance and any subclass, its proxy included; other classes get false
        // instead of an exception.
        return CacheIotAppliance.class.isAssignableFrom(cls);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final long insertOrUpdate(Realm realm, RealmModel eventRealm, HashMap hashMap) {
        Class superclass = eventRealm instanceof RealmObjectProxy ? eventRealm.getClass().getSuperclass() : eventRealm.getClass();
        if (superclass.equals(CacheIotAppliance.class)) {
            // The proxy's insertOrUpdate result is returned unchanged.
            return com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy.insertOrUpdate(realm, (CacheIotAppliance) (Object) eventRealm, hashMap);
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final boolean isEmbedded(Class cls) {
        if (cls.equals(CacheIotAppliance.class)) {
            // The model is top-level, so the answer is false rather than an exception.
            return false;
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public final RealmModel newInstance(Class cls, Object obj, Row row, ColumnInfo columnInfo, boolean useDefaults, List list) {
        // The object context is filled before the proxy is constructed and cleared in finally, so
        // it is reset even when checkClass or the comparison throws.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            context.set((BaseRealm) obj, row, columnInfo, useDefaults, list);
            RealmProxyMediator.checkClass(cls);
            if (cls.equals(CacheIotAppliance.class)) {
                return (RealmModel) cls.cast(new com_zensavo_dralalor_iot_appliance_CacheIotApplianceRealmProxy());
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
        if (superclass.equals(CacheIotAppliance.class)) {
            // Even a matching class throws, since CacheIotAppliance is not embedded; unknown
            // classes get the missing-proxy exception.
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.iot.appliance.CacheIotAppliance");
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }
}
