/*
 * Routes schema and object operations for five model classes (EventUserRealm, EventSenderRealm,
 * EventRealm, EventFlagRealm, EventContextRealm) to each class's matching proxy type. Each
 * override tests the incoming class or name against the five in a fixed if/else chain and forwards
 * to that proxy's static method or constructor. Input outside the set ends in
 * getMissingProxyClassException. The one piece of state the methods share is the model class set
 * kept in field a. newInstance differs from the rest: it fills the shared object context before
 * building a proxy and clears it afterwards.
 */
package io.realm;

import com.zensavo.moddatatracking.api.data.local.beans.EventContextRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventFlagRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventUserRealm;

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
class RealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the five model classes returned by getModelClasses. It is filled once in the static
     * block below and wrapped as unmodifiable, so callers cannot add or remove entries through the
     * returned set.
     */
    public static final Set<Class<? extends RealmModel>> a;
    static {
        // The initial capacity of 5 matches the number of classes added. Adding a model class
        // means adding it here and to every dispatch chain below.
        final Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(EventUserRealm.class);
        modelClasses.add(EventSenderRealm.class);
        modelClasses.add(EventRealm.class);
        modelClasses.add(EventFlagRealm.class);
        modelClasses.add(EventContextRealm.class);
        a = Collections.unmodifiableSet(modelClasses);
    }

    public RealmModuleMediator() {
    }

    /**
     * The class is resolved first so that both a managed proxy and a plain model instance reach
     * the same branch. Only exact matches with a model class dispatch, through equals, so an
     * instance of some other subclass of a model class falls through to the missing-proxy
     * exception. The proxy's result is passed through clazz.cast before it is returned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // obj is either a generated RealmProxy, whose superclass is the model class, or the model class itself
        final Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(EventUserRealm.class)) {
            // realm.getSchema().d supplies the column info cached for this model class, cast to the matching
            // proxy's ColumnInfo type; update and flags pass through unchanged to copyOrUpdate.
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class), (EventUserRealm) obj, update, cache, flags));
        } else if (clazz.equals(EventSenderRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(EventSenderRealm.class), (EventSenderRealm) obj, update, cache, flags));
        } else if (clazz.equals(EventRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy.EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class), (EventRealm) obj, update, cache, flags));
        } else if (clazz.equals(EventFlagRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class), (EventFlagRealm) obj, update, cache, flags));
        } else if (clazz.equals(EventContextRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class), (EventContextRealm) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column mapping for one model class from the supplied schema info. checkClass runs
     * on the argument before any comparison is made.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);
        if (clazz.equals(EventUserRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventSenderRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventFlagRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventContextRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Calls the proxy's detached-copy routine with a starting depth of 0 and Integer.MAX_VALUE as
     * the depth limit, so no depth cap is set here, and passes cache straight through.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // Unlike copyOrUpdate, there is no instanceof test here: the class is always taken as the
        // superclass. This only reaches a model branch when realmObject is a proxy instance whose
        // direct superclass is the model class.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(EventUserRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.createDetachedCopy((EventUserRealm) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(EventSenderRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.createDetachedCopy((EventSenderRealm) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(EventRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy.createDetachedCopy((EventRealm) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(EventFlagRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.createDetachedCopy((EventFlagRealm) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(EventContextRealm.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.createDetachedCopy((EventContextRealm) realmObject, 0, Integer.MAX_VALUE, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple class name string to its model class. It is the inverse of
     * getSimpleClassNameImpl, so the five string literals in the two methods must stay identical.
     * For example, "EventRealm" returns EventRealm.class, while an unlisted name throws after
     * checkClassName has run.
     */
    @Override
    public final Class getClazzImpl(String className) {
        checkClassName(className);
        if (className.equals("EventUserRealm")) {
            return EventUserRealm.class;
        } else if (className.equals("EventSenderRealm")) {
            return EventSenderRealm.class;
        } else if (className.equals("EventRealm")) {
            return EventRealm.class;
        } else if (className.equals("EventFlagRealm")) {
            return EventFlagRealm.class;
        } else if (className.equals("EventContextRealm")) {
            return EventContextRealm.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a new map on every call, keyed by model class, with each value taken from that
     * class's proxy getExpectedObjectSchemaInfo. Nothing is cached between calls.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap infoMap = new HashMap<>(5);
        infoMap.put(EventUserRealm.class, com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventSenderRealm.class, com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventRealm.class, com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventFlagRealm.class, com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventContextRealm.class, com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
    * Get a list of the models used in this Module.
    */
    @Override
    public final Set getModelClasses(){
        // Returns the shared unmodifiable set itself rather than a copy.
        return a;
    }

    /**
    * Get the simple class name of the model (getSimpleName()) Starting from the model class.
    */
    @Override
    public final String getSimpleClassNameImpl(Class modelClass){
        // Comparison uses equals, so passing a proxy class instead of the model class itself
        // throws the missing-proxy exception.
        if (modelClass.equals(EventUserRealm.class)) {
            return "EventUserRealm";
        } else if (modelClass.equals(EventSenderRealm.class)) {
            return "EventSenderRealm";
        } else if (modelClass.equals(EventRealm.class)) {
            return "EventRealm";
        } else if (modelClass.equals(EventFlagRealm.class)) {
            return "EventFlagRealm";
        } else if (modelClass.equals(EventContextRealm.class)) {
            return "EventContextRealm";
        } else {
            throw getMissingProxyClassException(modelClass);
        }
    }

    /**
     * Reports a primary key for EventRealm and for any class assignable to it, such as its proxy
     * subclass. EventFlagRealm.class yields false, and so does any unrelated class, because this
     * method neither checks the argument nor throws.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        return EventRealm.class.isAssignableFrom(clazz);
    }

    /**
     * Resolves the model class the same way as copyOrUpdate, so a plain model object and its proxy
     * reach the same branch. The long each proxy's insertOrUpdate returns is passed back
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        // object is either a generated RealmProxy, whose superclass is the model class, or the model class itself
        final Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(EventUserRealm.class)) {
            // The cast through Object allows the conversion from the RealmModel parameter to the
            // concrete model type.
            return com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy.insertOrUpdate(realm, (EventUserRealm) (Object) object, cache);
        } else if (clazz.equals(EventSenderRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, (EventSenderRealm) (Object) object, cache);
        } else if (clazz.equals(EventRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy.insertOrUpdate(realm, (EventRealm) (Object) object, cache);
        } else if (clazz.equals(EventFlagRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy.insertOrUpdate(realm, (EventFlagRealm) (Object) object, cache);
        } else if (clazz.equals(EventContextRealm.class)) {
            return com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy.insertOrUpdate(realm, (EventContextRealm) (Object) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * All five known classes report false, so none are treated as embedded. An unknown class
     * throws instead of returning false. This keeps the method consistent with
     * updateEmbeddedObject, which rejects every known class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final boolean isEmbedded(Class clazz) {
        if (clazz.equals(EventUserRealm.class)) {
            return false;
        } else if (clazz.equals(EventSenderRealm.class)) {
            return false;
        } else if (clazz.equals(EventRealm.class)) {
            return false;
        } else if (clazz.equals(EventFlagRealm.class)) {
            return false;
        } else if (clazz.equals(EventContextRealm.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Fills the shared object context with the realm, row, column info, default-value flag and
     * excluded fields before building the proxy, so that the proxy's no-argument constructor is
     * created while that context is set.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final RealmModel newInstance(Class clazz,
                                                    Object baseRealm,
                                                    Row row,
                                                    ColumnInfo columnInfo,
                                                    boolean acceptDefaultValue,
                                                    List excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // The set happens before checkClass. That means a rejected class also fills the
            // context, and the finally block must clear it in every case.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);
            if (clazz.equals(EventUserRealm.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxy());
            } else if (clazz.equals(EventSenderRealm.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxy());
            } else if (clazz.equals(EventRealm.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxy());
            } else if (clazz.equals(EventFlagRealm.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxy());
            } else if (clazz.equals(EventContextRealm.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means a failed checkClass or a missing-proxy exception does not
            // leave this call's realm and row in the context for the next object created.
            objectContext.clear();
        }
    }
    
    @Override
    public final boolean transformerApplied() {
        // Always returns true; no other value is possible.
        return true;
    }

    /**
     * Never returns normally: each known class throws the not-embedded exception with its fully
     * qualified name, and any other class throws the missing-proxy exception. As in
     * createDetachedCopy, the class is taken from update's superclass, so update is expected to be
     * a proxy instance.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel obj, RealmModel update, HashMap cache) {
        final Class clazz = update.getClass().getSuperclass();

        if (clazz.equals(EventUserRealm.class)) {
            throw getNotEmbeddedClassException("com.zensavo.moddatatracking.api.data.local.beans.EventUserRealm");
        } else if (clazz.equals(EventSenderRealm.class)) {
            throw getNotEmbeddedClassException("com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm");
        } else if (clazz.equals(EventRealm.class)) {
            throw getNotEmbeddedClassException("com.zensavo.moddatatracking.api.data.local.beans.EventRealm");
        } else if (clazz.equals(EventFlagRealm.class)) {
            throw getNotEmbeddedClassException("com.zensavo.moddatatracking.api.data.local.beans.EventFlagRealm");
        } else if (clazz.equals(EventContextRealm.class)) {
            throw getNotEmbeddedClassException("com.zensavo.moddatatracking.api.data.local.beans.EventContextRealm");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
