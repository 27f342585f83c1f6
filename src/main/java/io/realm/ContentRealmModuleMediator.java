/*
 * Routes Realm's schema and object operations for six model classes to each class's own proxy
 * class. Most methods compare the incoming Class or simple name against the six classes in one
 * fixed chain, forward to that proxy's static helper, and throw the missing-proxy exception when
 * nothing matches. Managed objects arrive as proxy instances, so the copy, insert, detach and
 * embedded-update paths first step up to the superclass to recover the model class. The immutable
 * MODEL_CLASSES set is the only static field, and newInstance fills BaseRealm's shared object
 * context for the span of one proxy construction.
 */
package io.realm;

import com.zensavo.mod.content.data.model.ContentAlertStep;
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMedia;
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMediaUrls;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentRealmString;
import com.zensavo.mod.content.data.model.ContentResourceMedia;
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
class ContentRealmModuleMediator extends RealmProxyMediator {

    /**
     * The six model classes this module covers, wrapped unmodifiable so callers of getModelClasses
     * cannot add or remove classes.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 6 fits the six entries added below; a HashSet keeps no order, so nothing should
        // rely on the order they are listed in.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(ContentResourceMedia.class);
        modelClasses.add(ContentRealmString.class);
        modelClasses.add(ContentObject.class);
        modelClasses.add(ContentAlertStepResourceMediaUrls.class);
        modelClasses.add(ContentAlertStepResourceMedia.class);
        modelClasses.add(ContentAlertStep.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public ContentRealmModuleMediator() {}

    /**
     * Builds a fresh map on each call from model class to the schema its proxy expects; its six
     * keys are the same six classes as MODEL_CLASSES.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap map = new HashMap<>(6);
        map.put(ContentResourceMedia.class, com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContentRealmString.class, com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContentObject.class, com_zensavo_mod_content_data_model_ContentObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContentAlertStepResourceMediaUrls.class, com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContentAlertStepResourceMedia.class, com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContentAlertStep.class, com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // The argument is validated before the chain runs; any class outside the six then falls
        // through to the missing-proxy exception.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(ContentResourceMedia.class)) {
            // The proxy turns the live schema info into the typed column info that copyOrUpdate
            // later fetches back from the realm's schema and casts.
            return com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentRealmString.class)) {
            return com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentObject.class)) {
            return com_zensavo_mod_content_data_model_ContentObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentAlertStepResourceMediaUrls.class)) {
            return com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentAlertStepResourceMedia.class)) {
            return com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentAlertStep.class)) {
            return com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a class to the bare name used for its schema entry, for example ContentAlertStep.class
     * gives "ContentAlertStep"; it must stay the exact inverse of getClazzImpl below, or a lookup
     * by name would resolve to a different class.
     */
    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        if (clazz.equals(ContentResourceMedia.class)) {
            return "ContentResourceMedia";
        } else if (clazz.equals(ContentRealmString.class)) {
            return "ContentRealmString";
        } else if (clazz.equals(ContentObject.class)) {
            return "ContentObject";
        } else if (clazz.equals(ContentAlertStepResourceMediaUrls.class)) {
            return "ContentAlertStepResourceMediaUrls";
        } else if (clazz.equals(ContentAlertStepResourceMedia.class)) {
            return "ContentAlertStepResourceMedia";
        } else if (clazz.equals(ContentAlertStep.class)) {
            return "ContentAlertStep";
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive: "contentobject" throws the
     * missing-proxy exception rather than returning ContentObject.
     */
    @Override
    public final Class getClazzImpl(String className) {
        RealmProxyMediator.checkClassName(className);

        if (className.equals("ContentResourceMedia")) {
            return ContentResourceMedia.class;
        } else if (className.equals("ContentRealmString")) {
            return ContentRealmString.class;
        } else if (className.equals("ContentObject")) {
            return ContentObject.class;
        } else if (className.equals("ContentAlertStepResourceMediaUrls")) {
            return ContentAlertStepResourceMediaUrls.class;
        } else if (className.equals("ContentAlertStepResourceMedia")) {
            return ContentAlertStepResourceMedia.class;
        } else if (className.equals("ContentAlertStep")) {
            return ContentAlertStep.class;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    /**
     * The proxy constructors take no arguments, so the realm, row, column info, default-value flag
     * and excluded fields reach the new object only through the object context filled here.
     */
    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The context is fetched once so the same instance is both filled and later cleared.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any constructor, so the
            // constructor finds the row data in it; if checkClass throws, the finally block still
            // clears it.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(ContentResourceMedia.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy());
            } else if (clazz.equals(ContentRealmString.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy());
            } else if (clazz.equals(ContentObject.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_mod_content_data_model_ContentObjectRealmProxy());
            } else if (clazz.equals(ContentAlertStepResourceMediaUrls.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy());
            } else if (clazz.equals(ContentAlertStepResourceMedia.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy());
            } else if (clazz.equals(ContentAlertStep.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy());
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs on success and on every exception, so a failed construction
            // leaves no stale realm or row behind for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Hands out the shared unmodifiable set itself rather than a copy, so every caller sees the
     * same six classes.
     */
    @Override
    public final Set getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Looks up this class's typed column info from the realm's schema and passes it to the proxy
     * with the object, the update flag, the cache and the flags, all of which go through
     * unchanged.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // Managed objects are generated proxies extending the model class
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(ContentResourceMedia.class)) {
            // The downcast to the proxy's own ColumnInfo subtype holds only if the schema built
            // this entry through createColumnInfo above; any other subtype would raise
            // ClassCastException.
            com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.ContentResourceMediaColumnInfo columnInfo = (com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.ContentResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentResourceMedia.class);
            return clazz.cast(com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.copyOrUpdate(realm, columnInfo, (ContentResourceMedia) obj, update, cache, flags));
        } else if (clazz.equals(ContentRealmString.class)) {
            com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.ContentRealmStringColumnInfo columnInfo = (com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class);
            return clazz.cast(com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.copyOrUpdate(realm, columnInfo, (ContentRealmString) obj, update, cache, flags));
        } else if (clazz.equals(ContentObject.class)) {
            com_zensavo_mod_content_data_model_ContentObjectRealmProxy.ContentObjectColumnInfo columnInfo = (com_zensavo_mod_content_data_model_ContentObjectRealmProxy.ContentObjectColumnInfo) realm.getSchema().getColumnInfo(ContentObject.class);
            return clazz.cast(com_zensavo_mod_content_data_model_ContentObjectRealmProxy.copyOrUpdate(realm, columnInfo, (ContentObject) obj, update, cache, flags));
        } else if (clazz.equals(ContentAlertStepResourceMediaUrls.class)) {
            com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.ContentAlertStepResourceMediaUrlsColumnInfo columnInfo = (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.ContentAlertStepResourceMediaUrlsColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMediaUrls.class);
            return clazz.cast(com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.copyOrUpdate(realm, columnInfo, (ContentAlertStepResourceMediaUrls) obj, update, cache, flags));
        } else if (clazz.equals(ContentAlertStepResourceMedia.class)) {
            com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.ContentAlertStepResourceMediaColumnInfo columnInfo = (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.ContentAlertStepResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMedia.class);
            return clazz.cast(com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.copyOrUpdate(realm, columnInfo, (ContentAlertStepResourceMedia) obj, update, cache, flags));
        } else if (clazz.equals(ContentAlertStep.class)) {
            com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.ContentAlertStepColumnInfo columnInfo = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.ContentAlertStepColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStep.class);
            return clazz.cast(com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.copyOrUpdate(realm, columnInfo, (ContentAlertStep) obj, update, cache, flags));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike copyOrUpdate, there is no update flag and no column-info lookup here: the proxy's
     * insertOrUpdate receives only the realm, the object and the cache, and its long result is
     * returned as is.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel obj, HashMap cache) {
        // Managed objects are generated proxies extending the model class
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(ContentResourceMedia.class)) {
            return com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, (ContentResourceMedia) (Object) obj, cache);
        } else if (clazz.equals(ContentRealmString.class)) {
            return com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, (ContentRealmString) (Object) obj, cache);
        } else if (clazz.equals(ContentObject.class)) {
            return com_zensavo_mod_content_data_model_ContentObjectRealmProxy.insertOrUpdate(realm, (ContentObject) (Object) obj, cache);
        } else if (clazz.equals(ContentAlertStepResourceMediaUrls.class)) {
            return com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.insertOrUpdate(realm, (ContentAlertStepResourceMediaUrls) (Object) obj, cache);
        } else if (clazz.equals(ContentAlertStepResourceMedia.class)) {
            return com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, (ContentAlertStepResourceMedia) (Object) obj, cache);
        } else if (clazz.equals(ContentAlertStep.class)) {
            return com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, (ContentAlertStep) (Object) obj, cache);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Asks the proxy for an unmanaged copy, starting at depth 0 with a depth limit of
     * Integer.MAX_VALUE, and passes the cache through unchanged.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // Managed objects are generated proxies extending the model class
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(ContentResourceMedia.class)) {
            return (RealmModel) clazz.cast(com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.createDetachedCopy((ContentResourceMedia) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(ContentRealmString.class)) {
            return (RealmModel) clazz.cast(com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createDetachedCopy((ContentRealmString) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(ContentObject.class)) {
            return (RealmModel) clazz.cast(com_zensavo_mod_content_data_model_ContentObjectRealmProxy.createDetachedCopy((ContentObject) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(ContentAlertStepResourceMediaUrls.class)) {
            return (RealmModel) clazz.cast(com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.createDetachedCopy((ContentAlertStepResourceMediaUrls) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(ContentAlertStepResourceMedia.class)) {
            return (RealmModel) clazz.cast(com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.createDetachedCopy((ContentAlertStepResourceMedia) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(ContentAlertStep.class)) {
            return (RealmModel) clazz.cast(com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.createDetachedCopy((ContentAlertStep) realmObject, 0, Integer.MAX_VALUE, cache));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Only ContentResourceMedia and ContentObject report a primary key; isAssignableFrom also
     * accepts their subclasses, so a proxy class of ContentObject gives true, while any other
     * class, even one from outside this module, gives false instead of throwing.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        return ContentResourceMedia.class.isAssignableFrom(clazz)
                || ContentObject.class.isAssignableFrom(clazz);
    }

    /**
     * None of the six classes is embedded, so a known class always yields false; the exact equals
     * tests mean any other class, including a proxy subclass, throws the missing-proxy exception.
     */
    @Override
    public final boolean isEmbedded(Class clazz) {
        if (!clazz.equals(ContentResourceMedia.class) && !clazz.equals(ContentRealmString.class)
                && !clazz.equals(ContentObject.class) && !clazz.equals(ContentAlertStepResourceMediaUrls.class)
                && !clazz.equals(ContentAlertStepResourceMedia.class) && !clazz.equals(ContentAlertStep.class)) {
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
        // None of the module's classes supports this operation
        Class clazz = managedObject.getClass().getSuperclass();

        // No branch returns normally: each known class gets the not-embedded exception naming its
        // fully qualified class, consistent with isEmbedded returning false for all six.
        if (clazz.equals(ContentResourceMedia.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.mod.content.data.model.ContentResourceMedia");
        } else if (clazz.equals(ContentRealmString.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.mod.content.data.model.ContentRealmString");
        } else if (clazz.equals(ContentObject.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.mod.content.data.model.ContentObject");
        } else if (clazz.equals(ContentAlertStepResourceMediaUrls.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.mod.content.data.model.ContentAlertStepResourceMediaUrls");
        } else if (clazz.equals(ContentAlertStepResourceMedia.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.mod.content.data.model.ContentAlertStepResourceMedia");
        } else if (clazz.equals(ContentAlertStep.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.mod.content.data.model.ContentAlertStep");
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
