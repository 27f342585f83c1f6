/*
 * Routes Realm's schema, copy, insert and instantiation requests for a module whose only model
 * class is CacheMetaData to the static methods of its proxy class. Each entry point first works
 * out the model's class, comparing it with CacheMetaData. A match is handed to the proxy; anything
 * else ends in the base mediator's missing-proxy exception. Name lookups map in both directions
 * between CacheMetaData and the string "CacheMetaData". newInstance fills the thread's shared
 * object context before the proxy is built and clears it afterwards.
 */
package io.realm;

import com.zensavo.modrxcache.integration.data.local.CacheMetaData;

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
class CacheRealmModuleMediator extends RealmProxyMediator {

    /**
     * Model classes this module serves, holding just CacheMetaData; it is wrapped unmodifiable so
     * callers of getModelClasses cannot change it.
     */
    public static final Set a;

    static {
        HashSet set = new HashSet(1);
        set.add(CacheMetaData.class);
        a = Collections.unmodifiableSet(set);
    }

    public CacheRealmModuleMediator() {
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel realmModel, boolean update, HashMap map, Set set) {
        // A managed object is a proxy subclass of CacheMetaData, so its superclass is the model
        // class; an unmanaged object already is the model class.
        Class superclass = realmModel instanceof RealmObjectProxy ? realmModel.getClass().getSuperclass() : realmModel.getClass();
        if (superclass.equals(CacheMetaData.class)) {
            // Column info is read from the realm's current schema; update, map and set go to the
            // proxy's copyOrUpdate unchanged.
            return (RealmModel) superclass.cast(com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.copyOrUpdate(realm, (com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.CacheMetaDataColumnInfo) realm.getSchema().getColumnInfo(CacheMetaData.class), (CacheMetaData) realmModel, update, map, set));
        }
        throw getMissingProxyClassException(superclass);
    }

    @Override
    public final ColumnInfo createColumnInfo(Class cls, OsSchemaInfo schemaInfo) {
        checkClass(cls);
        if (cls.equals(CacheMetaData.class)) {
            return com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.createColumnInfo(schemaInfo);
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmModel, HashMap map) {
        // This always takes the superclass, unlike copyOrUpdate, so a plain unmanaged
        // CacheMetaData resolves to its parent type and reaches the exception.
        Class superclass = realmModel.getClass().getSuperclass();
        if (superclass.equals(CacheMetaData.class)) {
            // Starting depth 0 with a maximum of Integer.MAX_VALUE means the copy is not cut short
            // by depth.
            return (RealmModel) superclass.cast(com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.createDetachedCopy((CacheMetaData) realmModel, 0, Integer.MAX_VALUE, map));
        }
        throw getMissingProxyClassException(superclass);
    }

    @Override
    public final Class getClazzImpl(String str) {
        checkClassName(str);
        // Only the simple name matches: "CacheMetaData" succeeds, while a fully qualified name
        // ends in the missing-proxy exception.
        if (str.equals("CacheMetaData")) {
            return CacheMetaData.class;
        }
        throw getMissingProxyClassException(str);
    }

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, sized for its one entry, so callers never share it.
        HashMap hashMap = new HashMap(1);
        hashMap.put(CacheMetaData.class, com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.getExpectedObjectSchemaInfo());
        return hashMap;
    }

    @Override
    public final Set getModelClasses() {
        return a;
    }

    @Override
    public final String getSimpleClassNameImpl(Class cls) {
        if (cls.equals(CacheMetaData.class)) {
            return "CacheMetaData";
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class cls) {
        // isAssignableFrom also accepts subclasses, so the proxy class reports a primary key just
        // like CacheMetaData; an unrelated class gives false instead of throwing.
        return CacheMetaData.class.isAssignableFrom(cls);
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel eventRealm, HashMap map) {
        Class superclass = eventRealm instanceof RealmObjectProxy ? eventRealm.getClass().getSuperclass() : eventRealm.getClass();
        if (superclass.equals(CacheMetaData.class)) {
            return com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.insertOrUpdate(realm, (CacheMetaData) (Object) eventRealm, map);
        }
        throw getMissingProxyClassException(superclass);
    }

    @Override
    public final boolean isEmbedded(Class cls) {
        if (cls.equals(CacheMetaData.class)) {
            return false;
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final RealmModel newInstance(Class cls, Object obj, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List list) {
        // The context is filled before the proxy constructor runs, and the finally block clears it
        // even when the cast or class check throws. Without that, state from this call would be
        // left for the next instantiation on the thread.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) obj, row, columnInfo, acceptDefaultValue, list);
            checkClass(cls);
            if (!cls.equals(CacheMetaData.class)) {
                throw getMissingProxyClassException(cls);
            }
            return (RealmModel) cls.cast(new com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy());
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
        // Both paths throw: an unknown class gets the missing-proxy exception, and CacheMetaData
        // gets the not-embedded one, matching isEmbedded returning false.
        Class superclass = realmModel2.getClass().getSuperclass();
        if (!superclass.equals(CacheMetaData.class)) {
            throw getMissingProxyClassException(superclass);
        }
        throw getNotEmbeddedClassException("com.zensavo.modrxcache.integration.data.local.CacheMetaData");
    }
}
