/*
 * Maps Realm's generic model operations onto the proxy class of CacheRequest, the sole model class
 * in this module. Copy, insert and detach calls resolve the object's model class, check it against
 * CacheRequest and forward to the proxy's static methods. Schema setup goes through
 * createColumnInfo and getExpectedObjectSchemaInfoMap. Instantiation shares per-thread context
 * with the proxy constructor and resets it afterwards; any class other than CacheRequest triggers
 * the missing-proxy exception.
 */
package io.realm;

import com.zensavo.dralalor.data.model.CacheRequest;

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
class CacheRequestRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds only CacheRequest and is made unmodifiable once at class load, so getModelClasses can
     * return the same instance every time.
     */
    public static final Set a;

    static {
        HashSet set = new HashSet(1);
        set.add(CacheRequest.class);
        a = Collections.unmodifiableSet(set);
    }

    public CacheRequestRealmModuleMediator() {
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel realmModel, boolean update, HashMap map, Set set) {
        // Proxies are subclasses of CacheRequest, so a managed object needs its superclass, while
        // an unmanaged one already has the right class.
        Class superclass = realmModel instanceof RealmObjectProxy ? realmModel.getClass().getSuperclass() : realmModel.getClass();
        if (superclass.equals(CacheRequest.class)) {
            // Column info for CacheRequest is taken from the realm's schema, and the caller's
            // update flag, map and set are forwarded untouched.
            return (RealmModel) superclass.cast(com_zensavo_dralalor_data_model_CacheRequestRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_data_model_CacheRequestRealmProxy.CacheRequestColumnInfo) realm.getSchema().getColumnInfo(CacheRequest.class), (CacheRequest) realmModel, update, map, set));
        }
        throw getMissingProxyClassException(superclass);
    }

    @Override
    public final ColumnInfo createColumnInfo(Class cls, OsSchemaInfo schemaInfo) {
        checkClass(cls);
        if (cls.equals(CacheRequest.class)) {
            return com_zensavo_dralalor_data_model_CacheRequestRealmProxy.createColumnInfo(schemaInfo);
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmModel, HashMap map) {
        // The superclass is taken without the proxy check, so only a managed proxy resolves to
        // CacheRequest here.
        Class superclass = realmModel.getClass().getSuperclass();
        if (superclass.equals(CacheRequest.class)) {
            // Depth runs from 0 up to Integer.MAX_VALUE, so no depth limit cuts the detached copy
            // short.
            return (RealmModel) superclass.cast(com_zensavo_dralalor_data_model_CacheRequestRealmProxy.createDetachedCopy((CacheRequest) realmModel, 0, Integer.MAX_VALUE, map));
        }
        throw getMissingProxyClassException(superclass);
    }

    @Override
    public final Class getClazzImpl(String str) {
        checkClassName(str);
        // The name must be the simple name exactly; "CacheRequest" resolves, any other string
        // throws.
        if (str.equals("CacheRequest")) {
            return CacheRequest.class;
        }
        throw getMissingProxyClassException(str);
    }

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // Each call returns a freshly built one-entry map, so changes by a caller never reach a
        // later call.
        HashMap hashMap = new HashMap(1);
        hashMap.put(CacheRequest.class, com_zensavo_dralalor_data_model_CacheRequestRealmProxy.getExpectedObjectSchemaInfo());
        return hashMap;
    }

    @Override
    public final Set getModelClasses() {
        return a;
    }

    @Override
    public final String getSimpleClassNameImpl(Class cls) {
        if (cls.equals(CacheRequest.class)) {
            return "CacheRequest";
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class cls) {
        // A subclass such as the proxy also counts as having a primary key; other classes return
        // false rather than throw.
        return CacheRequest.class.isAssignableFrom(cls);
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel eventRealm, HashMap map) {
        Class superclass = eventRealm instanceof RealmObjectProxy ? eventRealm.getClass().getSuperclass() : eventRealm.getClass();
        if (superclass.equals(CacheRequest.class)) {
            // The double cast through Object hands the model to the proxy's insertOrUpdate, whose
            // long result is returned unchanged.
            return com_zensavo_dralalor_data_model_CacheRequestRealmProxy.insertOrUpdate(realm, (CacheRequest) (Object) eventRealm, map);
        }
        throw getMissingProxyClassException(superclass);
    }

    @Override
    public final boolean isEmbedded(Class cls) {
        if (cls.equals(CacheRequest.class)) {
            return false;
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final RealmModel newInstance(Class cls, Object obj, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List list) {
        // The context is set before the proxy is constructed and always cleared in finally,
        // including when checkClass or the class comparison throws, so one call's realm, row and
        // column info never carry over to the next.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) obj, row, columnInfo, acceptDefaultValue, list);
            checkClass(cls);
            if (!cls.equals(CacheRequest.class)) {
                throw getMissingProxyClassException(cls);
            }
            return (RealmModel) cls.cast(new com_zensavo_dralalor_data_model_CacheRequestRealmProxy());
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel realmModel, RealmModel realmModel2, HashMap map) {
        // Every path throws: a foreign class gets the missing-proxy exception, and CacheRequest
        // gets the not-embedded one, since isEmbedded says false for it.
        Class superclass = realmModel2.getClass().getSuperclass();
        if (!superclass.equals(CacheRequest.class)) {
            throw getMissingProxyClassException(superclass);
        }
        throw getNotEmbeddedClassException("com.zensavo.dralalor.data.model.CacheRequest");
    }
}
