// Stand-in for io.realm.RealmAsyncTask (Realm Java 10.19): the handle of an asynchronous transaction.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
