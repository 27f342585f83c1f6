// Stand-in for io.realm.RealmList (Realm Java 10.19): the list type of model fields, a plain list
// in the in-memory store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    /** A managed list of the native engine, as the generated proxies make it; the in-memory store has none. */
    RealmList(BaseRealm realm, io.realm.internal.OsList osList, Class<E> clazz) {
        throw new UnsupportedOperationException("Realm's native engine is not available on the JVM; the in-memory stand-in stores model objects directly.");
    }

    RealmList(Class<E> clazz, io.realm.internal.OsList osList, BaseRealm realm) {
        this(realm, osList, clazz);
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        items.addAll(Arrays.asList(objects));
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public E remove(int location) {
        modCount++;
        return items.remove(location);
    }

    /** Lists of the in-memory store are plain lists of their model objects. */
    public boolean isManaged() {
        return false;
    }

    /** A query over the objects of this list. */
    public RealmQuery<E> where() {
        return RealmQuery.createQuery(this);
    }

    /** Deletes the objects of this list from their Realm, and empties it. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E object : new ArrayList<>(items)) {
            RealmObject.deleteFromRealm((RealmModel) object);
        }
        clear();
        return true;
    }
}
