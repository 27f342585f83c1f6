// Stand-in for io.realm.RealmChangeListener (Realm Java 10.19): told when a Realm's data changed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
