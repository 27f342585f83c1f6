// Stand-in for io.realm.RealmObject (Realm Java 10.19): the base class of model classes. An object
// is managed while the in-memory store holds it, and invalid once deleted from it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient boolean realm$deleted;

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (object instanceof DynamicRealmObject) {
            deleteFromRealm((RealmModel) ((DynamicRealmObject) object).target);
            return;
        }
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(object);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || !((RealmObject) object).realm$deleted || isManaged(object);
    }

    /** The stand-in's objects are never frozen. */
    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof DynamicRealmObject || RealmStore.storeOf(object) != null;
    }
}
