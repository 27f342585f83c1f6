// Stand-in for io.realm.ImportFlag (Realm Java 10.19): options of copyToRealm/copyToRealmOrUpdate.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
