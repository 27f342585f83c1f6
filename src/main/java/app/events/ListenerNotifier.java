/*
 * Runnable that notifies a list of listeners, with the listener type and callback chosen by which
 * constructor built it. Each constructor keeps only the list and fixes a kind. Kind 0 calls b() on
 * activity-monitor listeners, 1 calls a() on storage-prefs listeners, 2 hands the list to the
 * ddbpqbb helper, and 3 calls e() on session-manager listeners. Extra constructor arguments are
 * dropped.
 */
package app.events;

import android.app.Activity;

import com.kochava.core.activity.internal.ActivityMonitorChangedListener;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.storage.prefs.internal.StoragePrefs;
import com.kochava.core.storage.prefs.internal.StoragePrefsChangedListener;
import com.kochava.tracker.session.internal.SessionManager;
import com.kochava.tracker.session.internal.SessionManagerChangedListener;
import com.calverex.sdk.device.ddbpqbb;

import java.util.ArrayList;

final public class ListenerNotifier implements Runnable {
    public final int isInBackground;
    public final ArrayList listeners;

    /**
     * prefs and key are not stored, so the listeners are called with a() and told nothing about
     * which key changed.
     */
    public ListenerNotifier(StoragePrefs prefs, ArrayList listeners, String key) {
        super();
        this.isInBackground = 1;
        this.listeners = listeners;
    }

    public ListenerNotifier(ArrayList listeners) {
        super();
        this.isInBackground = 2;
        this.listeners = listeners;
    }

    public ListenerNotifier(ArrayList listeners, Activity activity) {
        super();
        this.isInBackground = 0;
        this.listeners = listeners;
    }

    public ListenerNotifier(ArrayList listeners, boolean value) {
        super();
        this.isInBackground = 3;
        this.listeners = listeners;
    }

    @Override
    public final void run() {
        ArrayList listeners = this.listeners;
        // The first switch handles kinds 2 and 3 and returns; 0 and 1 fall through to the second
        // switch.
        switch(this.isInBackground) {
            case 2: {
                ddbpqbb.bdpdqbp(listeners);
                return;
            }
            case 3: {
                ClassLoggerApi logger = SessionManager.j;
                for(SessionManagerChangedListener listener: (ArrayList<SessionManagerChangedListener>)listeners) {
                    listener.e();
                }

                return;
            }
            default: {
                break;
            }
        }

        switch(this.isInBackground) {
            case 0: {
                for(ActivityMonitorChangedListener listener: (ArrayList<ActivityMonitorChangedListener>)listeners) {
                    listener.b();
                }

                return;
            }
            // Kind 1 breaks out so the loop below runs; any value other than 0 to 3 returns
            // without notifying.
            case 1: {
                break;
            }
            default: {
                return;
            }
        }

        for(StoragePrefsChangedListener listener: (ArrayList<StoragePrefsChangedListener>)listeners) {
            listener.a();
        }
    }
}
