package io.realm;

import com.zensavo.moddatatracking.api.data.local.beans.EventRealm;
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

/**
 * Mediator for a module whose schema holds exactly one class, CacheMetaData; every class-keyed
 * method throws via h for any other class.
 */
@RealmModule
class CacheRealmModuleMediator extends RealmProxyMediator {

    public static final Set a;

    static {
        HashSet set = new HashSet(1);
        set.add(CacheMetaData.class);
        a = Collections.unmodifiableSet(set);
    }

    public CacheRealmModuleMediator() {
    }

    @Override
    public final RealmModel c(Realm realm, RealmModel realmModel, boolean update, HashMap map, Set set) {
        // Managed objects are proxy subclasses, so their superclass names the model, while an
        // unmanaged object's own class is already the model class.
        Class superclass = realmModel instanceof RealmObjectProxy ? realmModel.getClass().getSuperclass() : realmModel.getClass();
        if (superclass.equals(CacheMetaData.class)) {
            // The column info is looked up from the realm's schema rather than built here, so it
            // matches the open file's actual column layout.
            return (RealmModel) superclass.cast(com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.copyOrUpdate(realm, (com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.CacheMetaDataColumnInfo) realm.o.d(CacheMetaData.class), (CacheMetaData) realmModel, update, map, set));
        }
        throw h(superclass);
    }

    @Override
    public final ColumnInfo d(Class cls, OsSchemaInfo schemaInfo) {
        a(cls);
        if (cls.equals(CacheMetaData.class)) {
            return com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.createColumnInfo(schemaInfo);
        }
        throw h(cls);
    }

    @Override
    public final RealmModel e(RealmModel realmModel, HashMap map) {
        // Only the superclass is checked because a detached copy is made from managed proxies; an
        // unmanaged model would fail the equality check and throw.
        Class superclass = realmModel.getClass().getSuperclass();
        if (superclass.equals(CacheMetaData.class)) {
            // Depth 0 up to Integer.MAX_VALUE copies every linked object reachable from the root;
            // the map reuses copies already made for shared references.
            return (RealmModel) superclass.cast(com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.createDetachedCopy((CacheMetaData) realmModel, 0, Integer.MAX_VALUE, map));
        }
        throw h(superclass);
    }

    @Override
    public final Class f(String str) {
        b(str);
        if (str.equals("CacheMetaData")) {
            return CacheMetaData.class;
        }
        throw i(str);
    }

    @Override
    public final HashMap g() {
        HashMap hashMap = new HashMap(1);
        hashMap.put(CacheMetaData.class, com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.getExpectedObjectSchemaInfo());
        return hashMap;
    }

    @Override
    public final Set j() {
        return a;
    }

    @Override
    public final String m(Class cls) {
        if (cls.equals(CacheMetaData.class)) {
            return "CacheMetaData";
        }
        throw h(cls);
    }

    @Override
    public final boolean n(Class cls) {
        return CacheMetaData.class.isAssignableFrom(cls);
    }

    @Override
    public final long o(Realm realm, EventRealm eventRealm, HashMap map) {
        Class superclass = eventRealm instanceof RealmObjectProxy ? eventRealm.getClass().getSuperclass() : eventRealm.getClass();
        if (superclass.equals(CacheMetaData.class)) {
            // The double cast through Object is needed because EventRealm and CacheMetaData are
            // unrelated static types, and only the runtime check above makes it valid.
            return com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.insertOrUpdate(realm, (CacheMetaData) (Object) eventRealm, map);
        }
        throw h(superclass);
    }

    @Override
    public final boolean p(Class cls) {
        if (cls.equals(CacheMetaData.class)) {
            return false;
        }
        throw h(cls);
    }

    @Override
    public final RealmModel q(Class cls, Object obj, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List list) {
        // The object context is per-thread state the new proxy reads when it is built, so it must
        // be filled before construction and cleared in finally even when h throws.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.n.get();
        try {
            objectContext.b((BaseRealm) obj, row, columnInfo, acceptDefaultValue, list);
            // The class is validated only after the context is set, so the finally block still
            // resets it if validation fails.
            a(cls);
            if (!cls.equals(CacheMetaData.class)) {
                throw h(cls);
            }
            return (RealmModel) cls.cast(new com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy());
        } finally {
            objectContext.a();
        }
    }

    @Override
    public final boolean r() {
        return true;
    }

    @Override
    public final void s(Realm realm, RealmModel realmModel, RealmModel realmModel2, HashMap map) {
        Class superclass = realmModel2.getClass().getSuperclass();
        if (!superclass.equals(CacheMetaData.class)) {
            throw h(superclass);
        }
        // This path always throws, for the one supported class as well, so updating an
        // embedded-style object is never carried out by this mediator.
        throw k("com.zensavo.modrxcache.integration.data.local.CacheMetaData");
    }
}
