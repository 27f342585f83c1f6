/*
 * Routes Realm's schema and object operations for the single model class CacheFavorite to its
 * proxy class, and throws the missing-proxy exception for any other class or name. Each dispatch
 * is one equality test. Schema setup builds the expected schema and column info, getClazzImpl and
 * getSimpleClassNameImpl map between the class and the name "CacheFavorite", and the copy, insert
 * and detach paths resolve a managed proxy back to CacheFavorite through its superclass before
 * forwarding. MODEL_CLASSES is the only static field, and newInstance fills BaseRealm's shared
 * object context for one construction.
 */
package io.realm;

import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite;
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
class FavoriteRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly one class, wrapped unmodifiable so callers of getModelClasses cannot change
     * it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(1);
        modelClasses.add(CacheFavorite.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public FavoriteRealmModuleMediator() {}

    /**
     * Builds a new one-entry map on each call, with the same single key as MODEL_CLASSES.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap map = new HashMap<>(1);
        map.put(CacheFavorite.class, com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(CacheFavorite.class)) {
            return com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Must stay the exact inverse of getClazzImpl: CacheFavorite.class maps to "CacheFavorite" and
     * that name maps back to CacheFavorite.class.
     */
    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        if (clazz.equals(CacheFavorite.class)) {
            return "CacheFavorite";
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final Class getClazzImpl(String className) {
        RealmProxyMediator.checkClassName(className);

        // Comparison is case-sensitive, so "cachefavorite" throws the missing-proxy exception.
        if (className.equals("CacheFavorite")) {
            return CacheFavorite.class;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // The proxy constructor takes no arguments, so the row data reaches it only through
            // this context, which is filled before checkClass and the constructor run.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(CacheFavorite.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy());
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on success and on every exception, so no realm or row stays in the context
            // after a failed construction.
            objectContext.clear();
        }
    }

    @Override
    public final Set getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // Managed objects are generated proxies extending the model class
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The column info is read from the realm's schema and downcast; this holds only if the
        // schema entry was built by createColumnInfo above.
        if (clazz.equals(CacheFavorite.class)) {
            com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy.CacheFavoriteColumnInfo columnInfo = (com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy.CacheFavoriteColumnInfo) realm.getSchema().getColumnInfo(CacheFavorite.class);
            return clazz.cast(com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy.copyOrUpdate(realm, columnInfo, (CacheFavorite) obj, update, cache, flags));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel obj, HashMap cache) {
        // Managed objects are generated proxies extending the model class
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Takes no update flag or column info, unlike copyOrUpdate; the proxy's long result is
        // returned unchanged.
        if (clazz.equals(CacheFavorite.class)) {
            return com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy.insertOrUpdate(realm, (CacheFavorite) (Object) obj, cache);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // Managed objects are generated proxies extending the model class
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(CacheFavorite.class)) {
            // Copies from depth 0 with a depth limit of Integer.MAX_VALUE, passing the cache
            // through unchanged.
            return (RealmModel) clazz.cast(com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxy.createDetachedCopy((CacheFavorite) realmObject, 0, Integer.MAX_VALUE, cache));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        // isAssignableFrom also matches subclasses, so the CacheFavorite proxy class gives true,
        // and any unrelated class gives false rather than throwing.
        return CacheFavorite.class.isAssignableFrom(clazz);
    }

    @Override
    public final boolean isEmbedded(Class clazz) {
        // Unlike hasPrimaryKeyImpl, this is an exact equals test, so a proxy subclass of
        // CacheFavorite throws here.
        if (!clazz.equals(CacheFavorite.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return false;
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache) {
        // The module's class does not support this operation
        Class clazz = managedObject.getClass().getSuperclass();

        // Both branches throw; a managed CacheFavorite gets the not-embedded exception, consistent
        // with isEmbedded returning false.
        if (clazz.equals(CacheFavorite.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite");
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
