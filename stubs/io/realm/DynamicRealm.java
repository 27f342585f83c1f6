// Stand-in for io.realm.DynamicRealm (Realm Java 10.19): the string-keyed Realm a migration gets,
// over the same in-memory store.
package io.realm;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        return RealmQuery.createDynamicQuery(this, className);
    }
}
