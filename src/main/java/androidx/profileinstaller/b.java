/*
 * Runnable that works in two hops chosen by kind. Kind 0 only hands a kind-1 copy with the same
 * Context to a new executor. Kind 1 passes that Context, a new executor object, ProfileInstaller.a
 * and false to ProfileInstaller.b.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class b implements Runnable {
    public final int d;
    public final Context e;

    public b(Context context, int kind) {
        this.d = kind;
        this.e = context;
    }

    @Override
    public final void run() {
        switch (d) {
            // With zero core threads and zero keep-alive, the pool starts one worker for the
            // queued task and lets it end once idle.
            case 0:
                // Move the write onto a single background thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new b(this.e, 1));
                return;
            default:
                androidx.privacysandbox.ads.adservices.adid.a executor = new androidx.privacysandbox.ads.adservices.adid.a();
                ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
                ProfileInstaller.b(this.e, executor, diagnosticsCallback, false);
                return;
        }
    }
}
