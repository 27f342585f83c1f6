// Stand-in for io.realm.RealmSchema (Realm Java 10.19), as a migration sees it. In the stand-in the
// model classes are the schema, so classes are looked up, and created ones are only named.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class RealmSchema {
    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** The schema of a class the file holds, or null. */
    public RealmObjectSchema get(String className) {
        return realm.store.classNamed(className) == null ? null : new RealmObjectSchema((DynamicRealm) realm, className);
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema((DynamicRealm) realm, className);
    }

    /** The native table of a class, which the generated proxies use; the in-memory store has none. */
    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm's native engine is not available on the JVM; the in-memory stand-in stores model objects directly.");
    }

    /** The column keys of a class, which the generated proxies use; the in-memory store reads fields by name. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm's native engine is not available on the JVM; the in-memory stand-in stores model objects directly.");
    }
}
