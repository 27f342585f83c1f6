// Stand-in for io.realm.RealmMigration (Realm Java 10.19): run when a configuration opens its
// in-memory file with a higher schema version than before in the same process.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
