/*
 * Runs a RoomRemovalFunction, built from the data source, key, timestamp and count, inside a
 * transaction on a Realm that the data source opens. RealmKt.runInTransaction does this each time
 * the Action's run is invoked.
 */
package app.map.cache;

import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl;
import com.zensavo.modcore.extension.realm.RealmKt;

import io.reactivex.functions.Action;
import io.realm.Realm;

public final class RealmUpdateAction implements Action {
    public final PermanentGlobalMapLocalDataSourceImpl source;
    public final String key;
    public final long timestamp;
    public final int count;

    public RealmUpdateAction(PermanentGlobalMapLocalDataSourceImpl source, String key, long timestamp, int count) {
        this.source = source;
        this.key = key;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void run() {
        Realm realm = source.openRealm();
        RealmKt.runInTransaction(realm,
                new RoomRemovalFunction(source, key, timestamp, count));
    }
}
