// Stand-in for io.realm.ProxyState (Realm Java 10.19): the Realm and row a generated proxy reads.
package io.realm;

public final class ProxyState<E extends RealmModel> {
    private final E model;

    public ProxyState(E model) {
        this.model = model;
    }
}
