/*
 * Calls into a captured listener list on whichever thread runs it. When notifyFirst is set, each
 * listener's a method is called in list order. Then, when notifySecond is set, each listener's i
 * method is called. With both flags set every a call finishes before any i call, and with both
 * clear or an empty list nothing happens.
 */
package privacy.notify;

import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.tracker.privacy.profile.internal.PrivacyProfileManager;
import com.kochava.tracker.privacy.profile.internal.PrivacyProfileManagerChangedListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class PrivacyListenerNotifier implements Runnable {
    public final boolean notifyFirst;
    /**
     * Iterated in place, so changing the list while run is looping can make the iterator throw
     * ConcurrentModificationException.
     */
    public final ArrayList listeners;
    public final boolean notifySecond;

    public PrivacyListenerNotifier(boolean notifyFirst, ArrayList listeners, boolean notifySecond) {
        this.notifyFirst = notifyFirst;
        this.listeners = listeners;
        this.notifySecond = notifySecond;
    }

    @Override
    public final void run() {
        ClassLoggerApi classLoggerApi = PrivacyProfileManager.i;
        ArrayList listenerList = this.listeners;
        if (this.notifyFirst) {
            Iterator firstIterator = listenerList.iterator();
            while (firstIterator.hasNext()) {
                ((PrivacyProfileManagerChangedListener) firstIterator.next()).a();
            }
        }
        if (this.notifySecond) {
            Iterator secondIterator = listenerList.iterator();
            while (secondIterator.hasNext()) {
                ((PrivacyProfileManagerChangedListener) secondIterator.next()).i();
            }
        }
    }
}
