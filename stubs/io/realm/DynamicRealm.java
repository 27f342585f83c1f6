// Stand-in for io.realm.DynamicRealm (Realm Java 10.19): the string-keyed Realm a migration gets,
// over the same in-memory store.
package io.realm;

public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema = new RealmSchema(this);

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        return RealmQuery.createDynamicQuery(this, className);
    }
}
