/*
 * Executes a transaction on the data source's Realm. The transaction body is an f instance built
 * from the source, key, timestamp and value, with kind deciding whether value is cast to List and
 * passed with 3, or cast to String and passed with 4.
 */
package app.map.cache;

import androidx.compose.foundation.f;

import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl;
import com.zensavo.modconfiguration.api.extension.RealmKt;

import io.reactivex.functions.Action;
import io.realm.Realm;

import java.util.List;

public final class RealmWriteAction implements Action {
    public final PermanentGlobalMapLocalDataSourceImpl source;
    public final String key;
    public final long timestamp;
    // A List for kind 0, a String otherwise
    public final Object value;
    /**
     * The value's runtime type must agree with this selector, or the cast inside run throws
     * ClassCastException only when the action executes, not at construction.
     */
    public final int kind;

    public RealmWriteAction(PermanentGlobalMapLocalDataSourceImpl source, String key, long timestamp, Object value, int kind) {
        this.kind = kind;
        this.source = source;
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PermanentGlobalMapLocalDataSourceImpl source = this.source;
                Realm realm = source.getRealm();
                RealmKt.executeInTransaction(realm,
                        new f(source, key, timestamp, (List<?>) value, 3));
                return;
            default:
                // The locals source and realm declared in case 0 are reassigned here, because all
                // cases of a switch share one scope.
                source = this.source;
                realm = source.getRealm();
                RealmKt.executeInTransaction(realm,
                        new f(source, key, timestamp, (String) value, 4));
        }
    }
}
