// Stand-in for io.realm.RealmSchema (Realm Java 10.19), as a migration sees it. In the stand-in the
// model classes are the schema, so classes are looked up, and created ones are only named.
package io.realm;

public class RealmSchema {
    private final DynamicRealm realm;

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    /** The schema of a class the file holds, or null. */
    public RealmObjectSchema get(String className) {
        return realm.store.classNamed(className) == null ? null : new RealmObjectSchema(realm, className);
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(realm, className);
    }
}
